/** 3dTS LevelCrossing referenz node.
 */
class TSLevelCr extends TSUiD {

/** Class Id with date. */
    protected static String IdStr=" 3.2.230 01.03.2006";

/** Names of items and items order.
 from $vars()-command.  */
    private static String reqNme[]={
       "UiD","LevelCrParameters","LevelCrData","TrItemId",
       "FileName","Position","QDirection"
   };

/** Mask of valid short items. */
    private static final int reqMsk=0x69000B; // '00000000011010010000000000001011'b

/** Mask of valid items (0:must,1:optional,..). */
    private static final int valMsk=0x06790001; //'00000110011110010000000000000001'b

/** Mask of terminator requests, 0:return error, 1:no error. */
    private static int addMsk=0x02000014; //'00000010000000000000000000010100'b;

//--- UiD description
/** Number of Track items for each level
  (0:level1,1:level2). */
    private int ItCnt[];
/** Id 's of Track items for each level. */
    private int[][] ItNr;
/** References to Track items. */
    private TSTrItm[][] ItRef;
/** Maximum number of track items for one level. Same for level1 and 2.
  This piece is not dumped. */
    private int ItCntS=0;

/** LevelCr parameters (no description).*/
    private String Nme; // Parameters string

/** DataOptions. */
    private int DtaOpt; //  Data options, TAG 3

//---------------
/** Constructor. */

  protected TSLevelCr() {
    // Used by the no-argument constructor: the item arrays stay null, so the item methods return
    // their error codes and toStr prints the "-1[]" form.
    ItCnt=null;
    ItNr=null;
    ItRef=null;
    Nme=null;
    DtaOpt=0;
    return;
  }

/** Constructor from parameters.
 *@param oid object id
 *@param sl StaticDetailLevel
 */
  protected TSLevelCr(int oid,int sl) {
    super(oid,10,sl);
    //---LevelItemId
    ItCnt=new int[2];
    ItCnt[0]=ItCnt[1]=0;
    ItNr=new int[2][6];
    for (int i=0;i<6;i++){
      ItNr[0][i]=ItNr[1][i]=-1;
    }

    //--- *LevelItems
    //  TrItem references
    ItRef=new TSTrItm[2][6];
    for (int i=0;i<6;i++) {
      ItRef[0][i]=ItRef[1][i]=null;
    }

    //--- LevelCrParameters
    Nme=null;

    //--- DataOptions
    DtaOpt=0; // Data options, TAG 3

    return;
  }

/** Add TrItem.
 * @param lev from TrCrItem (plan.id)
 * @param nr UiD.Nr of TrItem
 * @return \<0:error, 0:ok, >1:counter
 */
  protected int addTrI(int lev, int nr) {
    if (lev<0 || lev>1) return -2;
    if (ItCnt==null) return -3;
    int cnt=ItCnt[lev];
    // The counter rises even after the six slots are full, so readers clamp with
    // Math.min(ItCnt[lev],6) and chkItS sees the real number of adds.
    ItCnt[lev]++;
    // Past six the number is dropped and the new count is returned: the seventh add on a level
    // returns 7.
    if (ItCnt[lev]>6) return ItCnt[lev];
    ItNr[lev][cnt]=nr;
    return 0;
  }

/** Change TrItem reference.
 * @param lev from TrCrItem
 * @param cnt position number 0-5
 * @param trI Null means get
 * @return TrItem reference
 */
  protected TSTrItm chgIRef(int lev, int cnt, TSTrItm trI) {
    if (ItRef==null) return null;
    if (lev<0 || lev>=2 || cnt<0) return null;
    if (cnt>=6) return null;
    TSTrItm r=ItRef[lev][cnt];
    // A null trI only reads the slot, so a stored reference can be replaced but never cleared
    // here.
    if (trI!=null) ItRef[lev][cnt]=trI;
    return r;
  }

/** Change max. item number.
 * @param n new number, <=0:get only
 * @return former number
 */
  protected int chgItS(int n) {
    int r=ItCntS;
    // Zero or a negative value leaves ItCntS unchanged and only returns it.
    if (n>0) ItCntS=n;
    return r;
  }

/** Change Parameter.
 * @param s Parameter, NULL means get
 * @return Parameter before
 */
  protected String chgNme(String s) {
    String r=Nme;
    if (s!=null) Nme=s;
    return r;
  }

/** Compare the item count of a level with the maximum item number.
 * @param lev Level, \<0: get maximum item number
 * @return item count if it differs, -1 if equal, \<-1:error
 */
  protected int chkItS(int lev) {
    if (lev<0) return ItCntS;
    if (lev>=2) return -2;
    if (ItCnt==null) return -3;
    int n=ItCnt[lev];
    // The raw count is compared, so a level with more than six adds differs from an ItCntS of 6.
    if (n!=ItCntS) return n;
    return -1;
  }

/** Check if refernces must be checked.
  Check item
 * @param typ Item type (TrInf.i$Xxx)
 * @return true=check
 */
  protected boolean chkRfT(int typ) {
    // Type 6 is the only type whose references are not checked.
    if (typ==6) return false;
    return true;
  }

/** Create TS-Definition.
 * @param typ item type (3dTS)
 * @param nr relativ entry nr.*
 * @param trIdflg false= give UiD's if no references exist<br>
 * @return definition string, null=empty,error
 */
  protected String crDef(int typ, int nr, boolean chkSc, boolean trIdflg) {
    String shpDef;
    switch (typ) {
      case(1)://LevelCrParameters
        if (nr>0) return null;
        return "\t\tLevelCrParameters ("+getDta(0)+")";
      case(2)://CrashProbability
        if (nr>0) return null;
        return "\t\tCrashProbability ("+getDta(1)+")";
      case(3)://LevelCrData => DataOptions
        if (nr>0) return null;
        return "\t\tLevelCrData ( "+TSUtil.toHex(DtaOpt,8)+" "+ItCntS+" )" ;
      case(4)://LevelCrTiming
        if (nr>0) return null;
        return "\t\tLevelCrTiming ("+getDta(2)+")";
      case(16): {//*TrItemId
        int nr2=1; // level 2
        // nr runs through the level1 entries first, then level2. With counts {2,3}: nr 0,1 give
        // level1 slots 0,1; nr 2..4 give level2 slots 0..2; nr 5 gives cnt 3 and ends with null.
        int cnt=nr-Math.min(ItCnt[0],6); // cnt level2
        if (cnt>=Math.min(ItCnt[1],6)) return null; // end of Cnt
        if (cnt<0) {
          cnt=nr; // cnt leveL1
          nr2=0;
        }
        int trNr=ItNr[nr2][cnt];
        // Without a resolved reference: if trIdflg is set, chkSc returns a message, otherwise -1
        // is written. If trIdflg is clear, chkSc returns a message, otherwise the stored UiD is
        // written.
        if (ItRef[nr2][cnt]==null) {
          if (trIdflg) {
            if (chkSc) return TSLogg.getMsg("TSUidDB1",getUiD(0));
            trNr=-1;
          }
          else if (chkSc) return TSLogg.getMsg("TSUidDB2",getUiD(0));
        }
        else trNr=ItRef[nr2][cnt].getNr(false);
        return "\t\tTrItemId ( "+nr2+" "+trNr+" )";
        }
      default:
        shpDef=super.crDef(typ, nr, chkSc, trIdflg);
        break;
    }
    return shpDef;
  }


/** Find TrItem Nr. in Tritem-number list.
 * @param lev Level
 * @param trNr TrItem UiD
 * @return \>=0:index, \<0:error
 */
  protected int fndTrI(int lev, int trNr) {
    if (ItNr==null) return -2;
    if (lev<0 || lev>=2) return -4;
    // Only the first six entries are searched; the first match wins.
    for (int i=0;i<Math.min(ItCnt[lev],6);i++) {
      if (ItNr[lev][i]==trNr) return i;
    }
    return -3;
  }

/** Get Message flag.
 * @param typ Kind of flag (0=required,1=valid,2=terminator)
 * @return bit mask
 */
  protected int getCtl(int typ) {
    switch(typ){
      case(0): return reqMsk;
      case(1): return valMsk;
      case(2): return tstMsk(addMsk);
      default: break;
    }
    // An unknown non-negative kind gives an empty mask; a negative kind gives -1, all bits set.
    if (typ>=0) return 0;
    return -1;
  }

/** Get item name string. Special situation:not on table.
  use valMsk for test
 * @param typ item type (TrInf.i$Xxx
 * @return item name or null
 */
  protected String getItem(int typ) {
    if (typ<0 || typ>=reqNme.length) return null;
    return reqNme[typ];
  }

  protected String getName(boolean full) {
    return "LevelCr";
  }

/** Get Nr of TrItem
 * @param lev Level
 * @param trNr TrItem index, \<0: get item count
 * @return \>=0: UiD Nr.,\<0:error
 */
  protected int getTrINr(int lev, int trNr) {
    if (ItNr==null) return -2;
    if (lev<0 || lev>=2) return -4;
    // A negative index returns the item count capped at six.
    if (trNr<0) return Math.min(ItCnt[lev],6);
    if (trNr>=6) return -3;
    return ItNr[lev][trNr];
  }

/** Make LevelCr Mask.
 * @param msk Mask
 */
  protected static void mskAdd(int msk) {
    // AND can only clear bits. addMsk is static, so this changes the terminator mask of every
    // LevelCr, and no cleared bit can be set again.
    addMsk=addMsk&msk;
    return;
  }

/** Add LevelCr defaults.
 * @param typ item type (3dTS.i$Xxx)
 * @param nr spezification (length,width layer..)
 * @return Name or NULL if not exist
 * @see TSInf
 */
  protected String setDef(int typ, int nr) {
    switch (typ){
      case(2): //CrashProbability
        // Slot 1 is the one crDef reads for CrashProbability; the text is padded with one blank on
        // each side.
        chgDta(1," "+TSLogg.getMsg("TSUidXA2",Nme,nr,typ)+
                                   " ");
        return "LevelCr("+nr+")-CrashProbability";
      case(4)://LevelCrTiming
        chgDta(2," "+TSLogg.getMsg("TSUidXA4",Nme,nr,typ)+
                                   " ");
        return "LevelCr("+nr+")-LevelCrTiming";

      case(25)://VDbId
        chgVKng(15);
        return "LevelCr("+nr+")-VDbId";

      case(26):
        return "LevelCr("+nr+")-StaticDetailLevel";

      default:break;
    }
    return null;
  }

/** change DataOptions.*/
 protected int setDtaOpt(int opt) {
   int r=DtaOpt;
   // The old options are returned so the caller can restore them.
   DtaOpt=opt;
   return r;
 }

/** String representation.*/
  protected String toStr() {
   if (ItCnt==null)
     return toStr(false)+":'"+Nme+"',-1[],-1[]}";
   String s = toStr(false)+":'"+Nme+"',"+ItCnt[0]+"[";
   // The raw count is printed before the brackets, but at most six numbers are listed.
   for(int i=0;i<Math.min(ItCnt[0],6);i++) {
      if (i>0) s+=",";
      s+=ItNr[0][i];
    }
    s+="],"+ItCnt[1]+"[";
    for(int i=0;i<Math.min(ItCnt[1],6);i++) {
       if (i>0) s+=",";
       s+=ItNr[1][i];
    }
    s+="]}";
    return s;
  }

}
