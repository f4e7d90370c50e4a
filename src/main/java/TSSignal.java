//+
// Title:         STSS Signal
//
// ID:            @(#) STSim/TSSignal.java 3.3.02 26.12.2006
//
// Description:   Representation of Signals
//
//+

class TSSignal extends TSUiD {

    // Identification: Last Change and Revision Number of Checkin
    protected static String IdStr = " 3.3.02 26.12.2006";

    /**
     * Every bit of reqMsk is also set in valMsk, so required attributes are a subset of the
     * allowed ones.
     */
    private static final int valMsk = 0x1E780001;
     // Bitmask of allowed attributes

    private static final int reqMsk = 0x08680001;
     // Bitmask of required attributes

    private static int addMsk = 0x06000000;
     // Bitmask of additional attributes

    protected static final int K_MaxIt = 32;
    // maximum number of signal sub-units

    private static String reqNme[] =
     {"UiD",
      "FileName",
      "Position",
      "QDirection",
      "SignalSubObj"
     };

    private int Msk;
    private String Nme;
    private TSSigSh SgR;
    private int suCnt;
    private int suNr[];
    private int ItNr[];
    private TSTrItm ItRef[];


    protected TSSignal() {
      super();
      Msk = 0x00000000;
      suCnt = 0;
      suNr = null;
      ItNr = null;
      ItRef = null;
      Nme = null;
      SgR = null;
    } // TSSignal


    protected TSSignal(int pOID, int pSL) {
      super(pOID,2,pSL);
      Msk = 0x00000000;
      suCnt = 0;
      suNr = null;
      ItNr = null;
      ItRef = null;
      Nme = null;
      SgR = null;
    } // TSSignal


    /**
     * setSU must run first; the item is stored in the next free slot, and suCnt never passes the
     * array length.
     */
    protected String addSgI(int pSgN, int pItN) {
      // add SU and Item number to signal
      if (ItNr == null)
        return TSLogg.getKey("TSUidSA1");
      if (suCnt >= ItNr.length)
        return TSLogg.getMsg("TSUidSA2", suCnt);
      suNr[suCnt] = pSgN;
      ItNr[suCnt] = pItN;
      suCnt += 1;
      return null;
    } // addSgI


    protected TSTrItm chgIRef(int pCnt, int pNr, TSTrItm pIRf) {
      // change an item reference to the supplied value; return Old value
      // pCnt selects the counter (only 0 for signal sub-objects is supported)

      TSTrItm Old;
      Old = null;
      if (ItRef == null)
        return Old;
      switch (pCnt) {
      case 0: // information in signal subobjects
        break;
      default:
        return Old;
      } // switch
      // Only slots already filled by addSgI (below suCnt) are accepted, even if the array is
      // larger.
      if (pNr < 0 || pNr >= suCnt)
        return Old;
      Old = ItRef[pNr];
      if (pIRf != null)
        ItRef[pNr] = pIRf;
      return Old;
    } // chgIRef


    protected int chgMsk(int pMsk) {
      // change the mask of signal; Return the Old (previous) value
      int Old;
      Old = Msk;
      // Zero only reads the mask, so a mask can't be cleared to zero here.
      if (pMsk != 0)
        Msk = pMsk;
      return Old;
    } // chgMsk


    protected String chgNme(String pNme) {
      // get and / or replace the name of the signal; Return the current name
      String Old;
      Old = Nme;
      if (pNme != null)
        Nme = pNme;
      return Old;
    } // chgNme


    protected TSSigSh chgSigS(TSSigSh pSgS) {
      // get and / or replace the signal shape assigned to the signal
      TSSigSh Old;
      Old = SgR;
      if (pSgS != null)
        SgR = pSgS;
      return Old;
    } // chgSigS


    protected boolean chkRfT(int pRfT) {
      // check the assignment of a referenced type, return the result

      switch (pRfT) {
      // Referenced type 1 is refused; every other type is accepted.
      case 1:
        return false;
      default:
        break;
      } // switch
      return true;
    } // chkRfT


    protected String crDef(int pCase, int pIdx, boolean pRpt, boolean pInc) {
      // Create definition with different contents depending on case
      String nVal;
      nVal = null;
      switch (pCase) {
      case 27: // SignalSubObj
        // create definition of initial sub object
        if (pIdx > 0)
          return null;
        return "\t\tSignalSubObj ( "
                   + TSUtil.toHex(Msk,8) +" )";
      case 28: // SignalUnits
        // create definition of sub units of signal object
        if (pIdx == 0)
          return "\t\tSignalUnits ( "+suCnt;
        // After the header at pIdx 0, each sub-unit takes three lines. For example, pIdx 5 becomes
        // 4, so i = 1 and 4 % 3 = 1, which is line 2 of the second unit.
        pIdx--;
        // pIdx means counter for
        // multiple (3) output lines per Item
        int i = (pIdx / 3);
        // differentiate between the three lines of sub-item (SUI)
        switch (pIdx % 3) {
        case 0: // SUI LINE1
          // With suCnt 2, pIdx 7 gives i = 2, which closes the block with ")"; pIdx 8 and 9 give
          // null.
          if (i >= suCnt)
            return "\t\t)";
          return "\t\t\tSignalUnit ( "+suNr[i];
        case 2: // SUI LINE3
          if (i >= suCnt)
            return null;
          return "\t\t\t)";
        default: // SUI LINE2
          if (i >= suCnt)
            return null;
          // With no item reference, pRpt returns a report text. Otherwise pInc writes -1, and no
          // pInc writes the stored item number.
          if (ItRef[i] == null) {
            if (pInc) {
              if (pRpt) {
                return TSLogg.getMsg("TSUidD31", null, getUiD(0), i);
              } // if
              nVal = " -1";
            } else { // if
              if (pRpt) {
                return TSLogg.getMsg("TSUidD32", null, getUiD(0), i);
              } // if
              nVal = " "+ItNr[i];
            } // else
          } else { // if
            nVal = " "+ItRef[i].getNr(false);
          } // else
          return "\t\t\t\tTrItemId ( 0"+nVal+" )";
        } // switch
      default:
        return super.crDef(pCase,pIdx,pRpt,pInc);
      } // switch
    } // crDef


    protected int getCtl(int pIdx) {
      // retrieve the attribute mask with index the supplied number
      switch (pIdx) {
      case 0: // required attributes
        return reqMsk;
      case 1: // valid other attributes
        return valMsk;
      case 2: // additionally accepted attributes
        // Only the bits that tstMsk lets through are returned.
        return tstMsk(addMsk);
      default:
        // Any other non-negative index has no attributes (0); a negative one gives -1.
        if (pIdx >= 0)
          return 0;
      } // switch
      return -1;
    } // getCtl


    protected String getItem(int pIdx) {
      // retrieve the name of mandatory attribute with index the supplied number
      if (pIdx >= 0 && pIdx < reqNme.length)
        return reqNme[pIdx];
      return null;
    } // getItem


    protected String getName(boolean pExt) {
      // retrieve the object type
      return "Signal";
    } // getName


    protected int getSU(int pIdx) {
      // get the SU number of sub-unit item with index pIdx, or size of map
      // for pIdx < 0, -2 if not initialised or -3 if pIdx is out of range

      if (ItNr == null)
        return -2;
      // Returns the capacity, not suCnt; getTrINr returns suCnt for a negative index.
      if (pIdx < 0)
        return suNr.length;
      if (pIdx >= suCnt)
        return -3;
      return suNr[pIdx];
    } // getSU


    protected int getTrINr(int pD1, int pD2) {
      // get the TrackItem number for with type D1 and index D2,
      // or the number of items if D2 is negative, or -2 if not initialised,
      // -3 if argument D2 is out of range, -4 if argument D1 not supported
      // pD1 must be 0 to get TrItmN

      if (ItNr== null)
        return -2;
      if (pD1 != 0)
        return -4;
      if (pD2 < 0)
        return suCnt;
      if (pD2 >= suCnt)
        return -3;
      return ItNr[pD2];
    } // getTrINr


    protected static void mskAdd(int pMsk) {
      // remove some options from additional attribute list
      addMsk &= pMsk;
    } //mskAdd


    protected String setDef(int pCase, int pVal) {
      // change the value from default depending on case
      switch (pCase) {
      case 25: // VDbId
        // change assignment of vector object database
        chgVKng(15);
        return "Signal(" + pVal + ")-VDbId";
      case 26: // StaticDetailLevel
        return "Signal(" + pVal + ")-StaticDetailLevel";
      default:
        return null;
      } // switch
    } // setDef


    protected String setSU(int pCnt) {
      // set the size of the array for sub-unit items
      // return null if successful,
      // return message if failure occurred,
      // return message if already set (and pCnt > 0)

      if (pCnt < 0) {
        ItNr = null;
        pCnt = -pCnt;
      } // if
      if (ItNr != null)
        return TSLogg.getKey("TSUidSU1");
      // The accepted range is 1 to K_MaxIt.
      if (pCnt < 1 || pCnt>K_MaxIt)
        return TSLogg.getMsg("TSUidSU2", null, pCnt, K_MaxIt);
      // suNr, ItNr and ItRef always have the same length; addSgI checks only ItNr.length before
      // writing to suNr.
      suCnt = 0;
      suNr = new int[pCnt];
      for (int i=0;i<pCnt;i++){
        suNr[i]=-1;
      }
      ItNr = new int[pCnt];
      for (int i=0;i<pCnt;i++){
        ItNr[i]=-1;
      }
      ItRef = new TSTrItm[pCnt];
      for (int i=0;i<pCnt;i++){
        ItRef[i]=null;
      }
      return null;
    } // setSU


    protected String toStr() {
      // create a printable string with current content
      String Text = toStr(false);
      Text += ":'" + Nme + "',"+TSUtil.toHex(Msk,-8)+","+suCnt+"[";
      if (ItNr != null) {
        // Loops over the whole capacity, so unused slots print as -1/-1.
        for (int i=0;i<ItNr.length;i++) {
          if ( i > 0 )
            Text += ",";
          Text += suNr[i]+"/"+ItNr[i];
        } // for i
      } // if
      return Text + "]}";
    } // toStr


} // TSSignal
