//+
// Title:         STSS Sound Source/Region
//
// ID:            @(#) STSim/TSSnd.java 3.3.01 05.11.2006
//
// Description:   To define Sound Sources and Regions
//
//+

class TSSnd extends TSCmn {

    // Identification: Last Change and Revision Number of Checkin
    protected static String IdStr = " 3.3.01 05.11.2006";

    private int OID;        // object index in object data base
    private int[] Uid;      // internal and external references
    private int OT;         // object type
    private int SL;         // static detail level
    private int StF;        // static flags
    private int VNr;        // Key counter
    private double Px, Py, Pz; // Position
    private double Rx, Ry, Rz, Rw; // Rotation
    private TSView VId;     // Vector ID
    private TSOpts Opt;     // Options, if for regions
    private TSSnd nxt;      // Chain pointer, used in sound region
    private String Nme;     // Name
    private TSCmn Chn;
     // object the sound source/region belongs to, or null


    protected TSSnd() {
      // Allocation of the object
      super();
      OID = -1;
      Uid = null;
      OT = -1;
      SL = -1;
      StF = 0x00;
      VNr = -1;
      VId = null;
      // Opt is never null, so getOpt, isOpt, resOpt and setOpt need no null check.
      Opt = new TSOpts();
      nxt = null;
      Chn = null;
      Nme = null;
      Pz = 0.0;
      Py = 0.0;
      Px = 0.0;
      Rz = 0.0;
      Ry = 0.0;
      Rx = 0.0;
      // (0,0,0,1) is the identity quaternion, meaning no rotation.
      Rw = 1.0;
    } // TSSnd


    protected TSSnd(int pOID, int pOT, int pSL) {
      // Allocation of the object
      this();
      OID = pOID;
      OT = pOT;
      SL = pSL;
    } // TSSnd


    /**
     * Copies type, flags, options, name, position and rotation. UiD, view, key counter and both
     * links start unset, and the object ID and detail level come from the arguments.
     */
    protected TSSnd(TSSnd pSnd, int pOID, int pSL) {
      // Copy constructor
      super(pSnd);
      OID = pOID;
      Uid = null;
      OT = pSnd.OT;
      SL = pSL;
      StF = pSnd.StF;
      VNr = -1;
      VId = null;
      nxt = null;
      Chn = null;
      Opt = new TSOpts(pSnd.Opt.getMsk(-1));
      Nme = pSnd.Nme;
      Px = pSnd.Px;
      Py = pSnd.Py;
      Pz = pSnd.Pz;
      Rx = pSnd.Rx;
      Ry = pSnd.Ry;
      Rz = pSnd.Rz;
      Rw = pSnd.Rw;
      clrMsk(25);
    } // TSSnd


    protected String adjPos(int pMsk, double px, double py, double pz) {
      // adjust Position by adding supplied amounts
      // check for validity
      double nx, nz;
      nx = px + Px;
      nz = pz + Pz;
      // pMsk even checks X and pMsk divisible by 3 checks Z: 6 checks both, 1 checks neither. Y is
      // never checked. On error nothing moves; e.g. Px 1000 plus 30 gives 1030, which is rejected.
      if (pMsk % 2 == 0) {
        if (nx < -1024.0)
          return TSLogg.getMsg("TSSndP01", nx);
        if (nx > 1024.0)
          return TSLogg.getMsg("TSSndP02", nx);
      } // if
      if (pMsk % 3 == 0) {
        if (nz < -1024.0)
          return TSLogg.getMsg("TSSndP03", nz);
        if (nz > 1024.0)
          return TSLogg.getMsg("TSSndP04", nz);
      } // if
      Px = nx;
      Py += py;
      Pz = nz;
      return null;
    } // adjPos


    protected boolean chainUiD(TSSnd pSnd) {
      // chain this to the region given, change chain
      if (pSnd == null)
        return true;
      // Returns true without chaining if there is no region or this object already has a
      // successor or is the tail; false means it was appended at the tail.
      if (nxt != null)
        return true;
      while (pSnd.nxt != null) {
        // chain the sound source to the end
        pSnd = pSnd.nxt;
      } // while
      if (pSnd == this)
        return true;
      pSnd.nxt = this;
      return false;
    } // chainUiD


    protected TSCmn chgChn(TSCmn pChn) {
      // replace the chain reference unless it is this object itself,
      // return the previous value
      TSCmn Old;
      Old = Chn;
      // A link to itself is ignored; null clears the link.
      if (pChn != this)
        Chn = pChn;
      return Old;
    } // chgChn


    protected String chgNme(String pNme) {
      // pNme defines new Nme
      // if null, nothing is changed,
      // Old value is returned
      String Old;
      Old = Nme;
      if (pNme != null)
        Nme = pNme;
      return Old;
    } // chgNme


    protected int chgSDL(int pNew) {
      // change static detail level, return old value
      int Old;
      Old = SL;
      // Only 0 to 10 are stored; a negative value only reads, and one above 10 is ignored.
      if (pNew > 10)
        return Old;
      if (pNew >= 0)
        SL = pNew;
      return Old;
    } // chgSDL


    protected int chgStF(int pNew) {
      // change the object flags, return old value
      int Old;
      Old = StF;
      // Zero only reads the flags.
      if (pNew != 0)
        StF = pNew;
      return Old;
    } // chgStF


    protected TSView chgView(TSView pNew) {
      // change the Vector DB Object Id, return old value
      TSView Old;
      Old = VId;
      if (pNew != null)
        VId = pNew;
      return Old;
    } // chgView


    protected int chgVKng(int pNew) {
      // change the Vector DB key counter, return old value
      int Old;
      Old = VNr;
      // A negative value only reads the counter.
      if (pNew >= 0)
        VNr = pNew;
      return Old;
    } // chgVKng


    protected String crDef(int pCase, int pIdx, boolean pRpt) {
      // Create definition with different contents depending on case
      String nVal;
      // Every attribute is a single line, so only index 0 produces output.
      if (pIdx > 0)
        return null;
      switch (pCase) {
      case 19: // FileName
        nVal = chgNme(null);
        if (nVal == null) {
          if (pRpt) {
            return TSLogg.getMsg("TSSndD01", getUiD(0));
          } // if
          nVal = "";
        } // if
        if (TSUtil.check(nVal)) {
          // quote the name if required
          nVal = "\"" + nVal + "\"";
        } // if
        return "\t\tFileName ( " + nVal + " )";
      case 20: // Stf
        nVal = TSUtil.toHex(StF,8);
        return "\t\tStaticFlags ( " + nVal + " )";
      case 21: // Position
        nVal = TSUtil.putFV(Px)+TSUtil.putFV(Py)+TSUtil.putFV(Pz);
        return "\t\tPosition (" + nVal + " )";
      case 22: // QDirection
        nVal = TSUtil.putFV(Rx)+TSUtil.putFV(Ry)+TSUtil.putFV(Rz)
                   +TSUtil.putFV(Rw);
        return "\t\tQDirection (" + nVal + " )";
      case 25: // VDbId
        long LVld;
        if (VId != null) {
          LVld = VId.getId();
        } else if (VNr >= 0) {
          // This is long arithmetic, since the sums pass the int range: VNr 3 gives 4294967283,
          // and VNr 15 gives the same 4294967295 as the fallback.
          LVld = 4294967280L + VNr;
        } else {
          if (pRpt) {
            return TSLogg.getKey("TSSndD02");
          } // if
          LVld = 4294967295L;
        } // else
        return "\t\tVDbId ( "+LVld+" )";
      case 26: // StaticDetailLevel
        return "\t\tStaticDetailLevel ( " + SL +" )";
      default:
        if (pRpt) {
          return TSLogg.getMsg("TSSndD09", getName(OT), pCase);
        } // if
        // Without pRpt an unknown case yields an indent only, not null.
        return "\t\t";
      } // switch
    } // crDef


    /**
     * pInc is ignored; this overload takes an int, while TSSignal's crDef takes a boolean.
     */
    protected String crDef(int pCase, int pIdx, boolean pRpt, int pInc) {
      // signals the extended method
      return crDef(pCase, pIdx, pRpt);
    } // crDef


    protected int getCtl(int pIdx) {
      // retrieve the attribute with index the supplied number
      return (pIdx < 0) ? -1 : 0;
    } // getCtl


    protected String getItem(int pIdx) {
      // retrieve the name of mandatory attribute with index the supplied number
      return null;
    } // getItem


    protected String getName(boolean pExt) {
      // retrieve the object type
      return getName(OT);
    } // getName


    /**
     * These names start with a capital letter, so they don't map back through setOT, which only
     * knows the lowercase forms.
     */
    protected static String getName(int pOT) {
      // retrieve object type name for indicated type
      switch (pOT) {
      case 0:
        return "Soundregion";
      case 1:
        return "Soundsource";
      default:
        return "<unknown>";
      } // switch
    } // getName


    protected int getOpt(int pIdx) {
      // return option mask
      return Opt.getMsk(pIdx);
    } // getOpt


    protected String getPos() {
      // retrieve the position as a string
      String nStr = null;
      nStr = TSUtil.putFV(Px);
      nStr += TSUtil.putFV(Py);
      nStr += TSUtil.putFV(Pz);
      // skip the first blank field
      nStr = nStr.substring(1);
      return nStr;
    } // getPos


    protected int getTyp() {
      // retrieve the type of the object
      return OT;
    } // getTyp


    protected int getUiD(int pIdx) {
      // retrieve the object UiD, or error code
      if (Uid == null)
        return -2;
      // Valid indices are 0 (internal) and 1 and 2 (external).
      if (pIdx < 0 || pIdx > 2)
        return -3;
      return Uid[pIdx];
    } // getUiD


    protected boolean isBefore(TSCmn pCmn) {
      // check if current object is be placed before the supplied object
      // order is defined first by static detail level, second by object ID

      // check for correct type
      if (pCmn instanceof TSSnd) {
      } else {
        // typically this is triggered by an internal error
        throw new IllegalArgumentException(TSLogg.getMsg("Msg902","isBefore",1,3));
      } // else
      // compare the static detail levels
      TSSnd Snd2;
      Snd2 = ((TSSnd)pCmn);
      // Orders by static detail level, then by object ID. Two objects with equal keys throw, so a
      // caller must never compare an object with itself.
      if (SL < Snd2.SL)
        return true;
      if (SL > Snd2.SL)
        return false;
      if (OID < Snd2.OID)
        return true;
      if (OID > Snd2.OID) 
        return false;
      // typically this is triggered by an internal error
      throw new IllegalArgumentException(TSLogg.getMsg("Msg903","isBefore",0,2));
    } // isBefore


    protected boolean isEqual(TSCmn pCmn) {
      // compare current object to supplied one,
      // return true for same sequence (by static detail level, Object ID)
      // false otherwise

      // check for correct type
      if (pCmn instanceof TSSnd) {
      } else {
        // typically this is triggered by an internal error
        throw new IllegalArgumentException(TSLogg.getMsg("Msg902","equals",1,3));
      } // else
      // compare the Object ID
      if (SL != ((TSSnd)pCmn).SL)
        return false;
      return (OID == ((TSSnd)pCmn).OID);
    } // isEqual


    protected boolean isOpt(int pIdx) {
      // return true or false if option is set or not
      return Opt.chkMsk(pIdx);
    } // isOpt


    protected int nxtUiD(TSQuad pQuD) {
      // generate the next UiD for the objects
      // -1 is returned if QuaDiD is not set (pQuD == null)
      // -2 for error in setting of internal UiD
      if (pQuD == null)
        return -1;
      // setUiD must have run first.
      if (Uid == null)
        return -2;
      Uid[1] = pQuD.nxtUiD(false);
      Uid[2] = Uid[1];
      return Uid[1];
    } // nxtUiD


    protected int renUiD(int pUiD) {
      // supply the new external UiD to the sound source/region
      if (pUiD < 0)
        return pUiD;
      // Negative or unset values pass through unchanged and use up no number.
      if (Uid == null)
        return pUiD;
      // Stores pUiD and returns the next free value: pUiD 7 sets Uid[2] to 7 and returns 8.
      pUiD += 1;
      Uid[2] = pUiD - 1;
      return pUiD;
    } // renUiD


    protected int resOpt(int pMsk) {
      // reset the option bits set in pMsk
      // return the resulting mask
      return Opt.resMsk(pMsk);
    } // resOpt


    protected boolean setOpt(int pMsk) {
      // set the optional (region) attributes as supplied
      // return true if this was successful, if conflicts with
      // supporting objects occur, return false and leave flags unchanged
      return Opt.setMsk(pMsk);
    } // setOpt


    protected static int setOT(String pOT) {
      // retrieve object type code for indicated type name
      if (pOT == null)
        return -2;
      // The match is case-sensitive: -2 for null, -1 for an unknown name.
      if (pOT.equals("soundregion"))
        return 0;
      if (pOT.equals("soundsource"))
        return 1;
      return -1;
    } // setOT


    /**
     * Unlike adjPos there is no range check, and pMsk is ignored.
     */
    protected String setPos(int pMsk, double px, double py, double pz) {
      // set position
      Px = px;
      Py = py;
      Pz = pz;
      return null;
    } // setPos


    protected boolean setQDir(double px, double py, double pz, double pw) {
      // set quaternion direction of game sound source
      Rx = px;
      Ry = py;
      Rz = pz;
      Rw = pw;
      return false;
    } // setQDir


    protected int setUiD(int pUiD, int pMsk) {
      // set the internal UiD to the supplied value and the supplied mask
      // return >= 0 if already set
      if (Uid != null)
        return Uid[0];
      Uid = new int[3];
      Uid[2] = Uid[1] = Uid[0] = pUiD;
      setMsk(pMsk);
      return -1;
    } // setUiD


    protected String toStr() {
      // make a string from the contents
      return toStr(true);
    } // toStr


    protected String toStr(boolean pAll) {
      // make a string from the contents
      String Text = "TSSnd{" + OID;
      if (Uid == null) {
        Text += ",<null>";
      } else {
        Text += "," + Uid[0] + "(" + Uid[1] + "," + Uid[2] + ")";
      } // else
      Text += "-'" + Nme + "'-" + TSUtil.toHex(StF,8)
                      + "-" + TSUtil.toHex(Opt.getMsk(-1),8)
                      + "-" + "(" + Px + "," + Py + "," + Pz + ")"
                      + "-" + "(" + Rx + "," + Ry + "," + Rz + "," + Rw + ")"
                      + "-(";
      if (VId != null) {
        Text += "OK";
      } else {
        Text += "<null>";
      } // else
      Text += "/" + VNr + ")-";
      Text += super.toStr();
      Text += "-" + SL + "-" + OT;

      // false leaves out the closing brace so a caller can add more fields and close it.
      if (pAll)
        Text += "}";
      return Text;
    } // toStr


} // TSSnd
