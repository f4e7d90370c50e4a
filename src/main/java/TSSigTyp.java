//+
// Title:         STSIM Signal Type
//
// ID:            @(#) STSim/TSSigTyp.java 3.2.141 20.10.2005
//
// Description:   To hold data of signal types
//
//+

class TSSigTyp extends TSData {

    // Identification: Last Change and Revision Number of Checkin
    protected static String IdStr = " 3.2.141 20.10.2005";

    /**
     * The position in this list is the Typ value: chkTyp returns it and crDef case 0 turns it back
     * into the name.
     */
    private static String Types[] = {
	"Normal"
       ,"Distance"
       ,"Repeater"
       ,"Shunting"
       ,"Info"};

    private int Typ;
    private int NCA;
    private int Cnt;
    private double SInf;
    private String Name;
    private TSSigLTx LTxt;
    private TSSigSgL LRef[];
    private TSSigDrSt DRef[];
    private TSSigAsp ARef[];


    /**
     * Typ and NCA at -1 and SInf at NaN mean "not set"; crDef leaves out the NCA and SInf lines
     * while they keep these values.
     */
    protected TSSigTyp() {
      super();
      Typ = -1;
      NCA = -1;
      Cnt = 0;
      SInf = Double.NaN;
      Name = null;
      LTxt = null;
      LRef = null;
      DRef = null;
      ARef = null;
    } // TSSigTyp


    protected TSSigTyp(String pNme) {
      this();
      Name = pNme;
    } // TSSigTyp


    // ARef operations
    protected TSSigAsp chgAsp(int pNr, TSSigAsp pAsp) {
      // change reference to aspect number pNr in current signal type
      TSSigAsp Old;
      // Returns null if the array was never sized or pNr is outside it. A null pAsp only reads the
      // slot, so null can't be stored this way.
      if (ARef == null)
        return null;
      if (pNr < 0 )
        return null;
      if (pNr >= ARef.length)
        return null;
      Old=ARef[pNr];
      if (pAsp != null)
        ARef[pNr] = pAsp;
      return Old;
    } // chgAsp


    // LTxt operations
    protected TSSigLTx chgLTx(TSSigLTx pLTx) {
      // change reference to lighttext attribute in current signal type
      TSSigLTx Old;
      // A null argument only reads the current value; a light text, once set, can't be cleared
      // here.
      Old = LTxt;
      if (pLTx != null)
        LTxt = pLTx;
      return Old;
    } // chgLTx


    // DRef operations
    protected TSSigDrSt chgDrSt(int pNr, TSSigDrSt pDrSt) {
      // change reference to drive status number pNr in current signal type
      TSSigDrSt Old;
      if (DRef == null)
        return null;
      if (pNr < 0 )
        return null;
      if (pNr >= DRef.length)
        return null;
      Old=DRef[pNr];
      if (pDrSt != null)
        DRef[pNr] = pDrSt;
      return Old;
    } // chgDrSt


    // LRef operations
    protected TSSigSgL chgSgL(int pNr, TSSigSgL pSgL) {
      // change reference to signal light number pNr in current signal type
      TSSigSgL Old;
      if (LRef == null)
        return null;
      if (pNr < 0 )
        return null;
      if (pNr >= LRef.length)
        return null;
      Old=LRef[pNr];
      if (pSgL != null)
        LRef[pNr] = pSgL;
      return Old;
    } // chgSgL


    // NCA operations
    protected int chgNCA(int pNCA) {
      // change the number of clear aspects
      int Old;
      Old = NCA;
      // A negative argument only reads the value, so NCA can't be put back to the unset -1.
      if (pNCA >= 0 ) {
        NCA = pNCA;
      } // if
      return Old;
    } // chgNCA


    // SInf operations
    protected double chgSInf(double pInf) {
      // change the semaphore info
      double Old;
      Old = SInf;
      // NaN only reads the value, so SInf can't be put back to its unset state.
      if (! Double.isNaN(pInf) ) {
        SInf = pInf;
      } // if
      return Old;
    } // chgSInf


    // Typ operations
    protected int chgTyp(int pTyp) {
      // change the signal type
      int Old;
      Old = Typ;
      if (pTyp >= 0 )
        Typ = pTyp;
      return Old;
    } // chgTyp


    protected boolean chkNme(String pNme) {
      // check the name of the current signal type against the supplied
      if (Name == null)
        return false;
      // The match ignores case, and a type with no name never matches.
      return Name.equalsIgnoreCase(pNme);
    } // chkNme


    /**
     * The match ignores case. Returns the index into Types, or -1 if the name is not known.
     */
    protected static int chkTyp(String pType) {
      // check the supplied type against the known ones
      for (int i=0; i < Types.length; i++) {
        if (Types[i].equalsIgnoreCase(pType))
          return i;
      } // for i
      return -1;
    } // chkTyp


    protected String crDef(int pCase, boolean pRpt) {
      // Create definition with different contents depending on case
      String nVal;
      nVal = null;
      switch (pCase) {
      case 0:
        // create definition of signal type
        if (Typ < 0 || Typ >= Types.length)
          nVal = "" + Typ;
        else
          nVal = Types[Typ];
          return "\t\tSignalFnType ( "+ nVal +" ) ";
      case 1:
        // create definition of light text
        if (LTxt == null)
          return null;
          return "\t\tSignalLightTex ( \""
                     + LTxt.chgNme(null) +"\" ) ";
      case 2:
        // create definition of Semaphore Info
        if (Double.isNaN(SInf))
          return null;
          // A whole value loses its ".0": 3.0 gives "3", while 2.5 stays "2.5".
          nVal = ""+SInf;
          if (nVal.endsWith(".0") )
            nVal = nVal.substring(0,nVal.length()-2);
          return "\t\tSemaphoreInfo ( "+ nVal+" ) ";
      case 3:
        // create definition of signal flags
        nVal = "";
        // Each set flag adds a leading blank in this fixed order, e.g. bits 18 and 20 give
        // "SignalFlags ( SEMAPHORE ABS ) ".
        if (chkMsk(18) )
          nVal += " SEMAPHORE";
        if (chkMsk(19) )
          nVal += " NO_GANTRY";
        if (chkMsk(20) )
          nVal += " ABS";
        if (chkMsk(21) )
          nVal += " DIR_DISPLAY";
        if (nVal.length() == 0)
          return null;
        return "\t\tSignalFlags ("+ nVal +" ) ";
      case 4:
        // create definition of signal flash duration
        if (! chkMsk(5) )
          return null;
        return "\t\tSigFlashDuration ("+getDta(0)+") ";
      case 9:
        // create definition of signal number of clear aspects ahead
        if (NCA < 0)
          return null;
        return "\t\tSignalNumClearAhead ( "+NCA+" ) ";
      // Cases 5 to 8 and any other case produce no line.
      default:
        return null;
      } // switch
    } // crDef


    protected String getNme() {
      // retrieve name of the current signal type
      return Name;
    } // getNme


    // ARef operations
    protected int set$SgA(int pLen) {
      // set size of signal alternative aspect array
      if (pLen >= 0) {
        // Each array can be sized only once; a later try returns -4. A negative pLen only asks for
        // the length: -3 if unsized.
        if (ARef != null)
          return -4;
        ARef = new TSSigAsp[pLen];
        for (int i=0;i<pLen;i++){
          ARef[i]=null;
        }
      } // if
      if (ARef == null)
        return -3;
      return ARef.length;
    } // $SgA


    // DRef operations
    protected int set$SgD(int pLen) {
      // set size of drive status reference array
      if (pLen >= 0) {
        // Same rules as set$SgA: sized once (-4 after that), and a negative pLen only asks for the
        // length.
        if (DRef != null)
          return -4;
        DRef = new TSSigDrSt[pLen];
        for (int i=0;i<pLen;i++){
          DRef[i]=null;
        }
      } // if
      if (DRef == null)
        return -3;
      return DRef.length;
    } // $SgD


    // LRef operations
    protected int set$SgL(int pLen) {
      // set size of signal light reference array
      if (pLen > 0) {
        // Unlike set$SgA and set$SgD, zero does not allocate here, so set$SgL(0) on an unsized
        // array returns -3.
        if (LRef != null)
          return -4;
        LRef = new TSSigSgL[pLen];
        for (int i=0;i<pLen;i++){
          LRef[i]=null;
        }
      } // if
      if (LRef == null)
        return -3;
      return LRef.length;
    } // $SgL


    protected int setCnt(int pCnt) {
      // set number of references to current signal type, return current value
      int Old;
      Old=Cnt;
      // A decrease is capped so Cnt never drops below zero: Cnt 2 and pCnt -5 gives max(-5,-2) =
      // -2, leaving Cnt at 0.
      if (pCnt < 0)
        pCnt = Math.max(pCnt,-Cnt);
      Cnt += pCnt;
      return Old;
    } // setCnt


    protected String toStr() {
      // create a printable string with current content
      String Text = "TSSigT{";
      Text += Typ + ",'" + Name + "'-" + NCA + "-" + SInf + "-" + Cnt + "-(";
      if (LTxt == null) {
        Text += "<null>";
      } else {
        Text += LTxt.toStr();
      } // else
      if (LRef == null) {
        Text += ")-0[";
      } else {
        Text += ")-" + LRef.length + "[";
        for (int i=0; i < LRef.length; i++) {
          if (i > 0)
            Text += ",";
          if (LRef[i] == null) {
            Text += "<null>";
          } else {
            Text += LRef[i].toStr();
          } // else
        } // for i
      } // if
      if (DRef == null) {
        Text += "]-0[";
      } else {
        Text += "]-" + DRef.length + "[";
        for (int i=0; i < DRef.length; i++) {
          if (i > 0)
            Text += ",";
          if (DRef[i] == null) {
            Text += "<null>";
          } else {
            Text += DRef[i].toStr();
          } // else
        } // for i
      } // if
      if (ARef == null) {
        Text += "]-0[";
      } else {
        Text += "]-" + ARef.length + "[";
        for (int i=0; i < ARef.length; i++) {
          if (i > 0)
            Text += ",";
          if (ARef[i] == null) {
            Text += "<null>";
          } else {
            Text += ARef[i].toStr();
          } // else
        } // for i
      } // if
      return Text + "]-" + super.toStr() + "}";
    } // toStr


} // TSSigTyp
