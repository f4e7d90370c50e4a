/*
 * Holds the working state of one route being converted: the simulator, route, distribution and
 * control directories, header values such as units, electrification and speed limit, and tables of
 * scenery (scl), shape (shl), track, signal, type, activity, path, service and traffic entries.
 * Tables are first sized or installed by the set$ and set methods, or created lazily by some get
 * methods. Single entries are then read or replaced through the chg accessors, most of which
 * return the old value and treat a null argument as a pure read. Most accessors report a missing
 * table or a bad index with null or a negative code instead of throwing. setVal must run before
 * the front/back track tables exist, and fndWrld needs both the position from setVal and the quad
 * set from chgQDf.
 */
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.TreeSet;

/**
 * Extends TSData: toStr appends TSData's own toStr, and setVal passes one value to its setInt. All
 * state is held per instance, and no method is synchronized.
 */
class TSRoute extends TSData {
  protected static String IdStr=" 3.3.03 11.01.2007"; // Program id and date
  private  String Nme   =null;                        // Route name sdp file
  private  String FNme  =null;                        // Route name extract files (e.g. 'Daglfing') / DB
  private  String RteID =null;                        // Route ID
  private  File   Sys   =null;                        // Path Train Simulator
  private  File   Rte   =null;                        // Path Route
  private  File   Dst   =null;                        // Path distribution
  /**
   * Holds Integer.MIN_VALUE until setVal assigns it; the no-argument fndWrld returns null while Qx
   * or Qz still holds that sentinel.
   */
  private  int    Qx;                                 // Quad position index latitude 
  private  int    Qz;                                 // Quad position index longitude
  /**
   * set$TSL may later overwrite ScN with another count while ScO stays, so get$Sc(false) and
   * get$Sc(true) can then differ.
   */
  private  int    ScN;                                // Number of scl indices
  /**
   * setScT sets ScU, ScO and ScN together. Valid scl indices run from ScU up to but excluding ScO,
   * and slot ix of ScT holds index ix+ScU. For nr=5 and sk=1 the range is 1..5 and ScO=ScN=6.
   */
  private  int    ScU;                                // Lower indices limit
  private  int    ScO;                                // Upper indices limit
  /**
   * ShN, ShU and ShO follow the same scheme for ShT that ScN, ScU and ScO follow for ScT; setShT
   * sets them, and set$TSL may later overwrite ShN alone.
   */
  private  int    ShN;                                // Number of shl indices
  private  int    ShU;                                // Lower indices limit
  private  int    ShO;                                // Upper indices limit
  private  File   Src   =null;                        // Control directory

  /**
   * Both tile sets are swapped in and out through chgTle, which selects TleL when passed true and
   * TleH when passed false.
   */
  private  TreeSet TleH ;                             // Tile list, high resolution
  private  TreeSet TleL ;                             // Tile list, low resolution
  private  TreeSet QDef ;                             // Quad list, Quads in .sdp file
  /**
   * Only the no-argument fndWrld writes this field, caching the quad it found for Qx,Qz.
   */
  private  TSQuad  SQDf ;                             // Quad     , Quad at position
  private  TSScL  [] ScT;                             // World3dItem indizes
  private  TSScL   Sc  ;                              // list of .scl
  private  TSShL  [] ShT;                             // Shape3dItem indizes      
  private  TSShL   Sh  ;                              // list of .shl
  /**
   * The outer array has two slots, 0 front and 1 back, and setVal creates it. Each slot is an
   * array of nodes installed through setTrNdeT or chgNde.
   */
  private  TSTrNde[][] TrNdeT;                        // TrNode  node indices
  /**
   * Uses the same two-slot front/back layout as TrNdeT and is created by setVal. Its slots hold
   * lists of TSTrItm, installed through get$TrI.
   */
  private  ArrayList [] TrItmT;                       // TrItme  trackItem indices
  /**
   * Two slots created by setVal; getNdeT creates each slot's list on first request.
   */
  private  ArrayList [] NdeT;                         // TrNode
  private  TSSigSh[] SigShT;                          // SignalShape index
  private  TSSigTyp[] SigTT;                          // SignalType index
  private  TSSigLTx   [] SigLTx;                      // SignalLightTexture indizes
  private  TSSigLiT   [] SigLT;                       // SignalLight indizes
  /**
   * Created lazily by getSigF. The insertion order of the LinkedHashMap is the order in which
   * getIt(20) yields the signal files.
   */
  private  LinkedHashMap SigFle;                      // SignalFile
  /**
   * addType grows this array by one slot per new type, whereas set$Type allocates a fixed number
   * of empty slots at once.
   */
  private  TStType[] tType;                           // Array of Type
  /**
   * Act, Pat, Srv and Trf are created on the first call of getAct, getPath, getServ and getTrf.
   * getIt returns their values, not their keys.
   */
  private  HashMap Act;                               // Activities             
  private  HashMap Pat;                               // Paths
  private  HashMap Srv;                               // Services   
  private  HashMap Trf;                               // Traffic flows
  private  boolean Km    ;                            // Units KM, MH
  /**
   * The constructor stores Integer.MIN_VALUE here until setVal copies iV[0]. isElec treats every
   * value other than 0 as electrified.
   */
  private  int     Elec  ;                            // -1 unknown, 0 no, 1 yes
  private  int     Mnt   ;                            // -1 unknown, 0 no, 1 yes
  private  double  OWH   ;                            // Overhead height (m) unknown=NaN
  private  double  SpL   ;                            // Speed limit (km/h) unknown=NaN
  private  double  TESc  ;                            // Temperatur range (deg: units)
  private  double  LV    ;                            // Tile pixel size  (m) unknown=NaN
  private  double  RSp   ;                            // Replacement speed limit ? 
  private  String  SigSMS;                            // Signal script name (e.g. CPS1_AutoSig.Scr)
  private  String  CrsSMS;                            // Cross section name (e.g. CPS1.crd)
  private  String  WTSMS ;                            // West texture script name (e.g. CPS1_WestTexture_ConTex.Scr)
  private  String  CTSMS ;                            // Center texture script name (e.g. CPS1_CenterTexture_AllTex.Scr)
  private  String  DTSMS ;                            // Distant texture script name (e.g. CPS1_DistantTexture_Map.Scr)

/*--------------------------------------------------------------------------*
 *                      TSRoute                                             *
 *--------------------------------------------------------------------------*/
  protected TSRoute() {
    // MIN_VALUE marks the quad position as not yet known, and the no-argument fndWrld checks for
    // it.
    Qz=Integer.MIN_VALUE; Qx=Integer.MIN_VALUE; 
    ScO=0; ScU=0; ScN=0; ShO=0; ShU=0; ShN=0;
    TleH=null; TleL=null; QDef=null; SQDf=null;   
    Sc=null; ScT=null;                            
    Sh=null; ShT=null; TrNdeT=null;               
    TrItmT=null; NdeT=null; SigShT=null; SigTT=null;   
    SigLTx=null; SigLT=null; SigFle=null; tType=null;    
    Act=null; Pat=null; Srv=null; Trf=null;    
    // The units default to kilometres until setVal supplies the real flag.
    Km  =true;
    // Both flags start at Integer.MIN_VALUE. toStr prints this raw value, and isElec reports true
    // for it.
    Elec=Integer.MIN_VALUE; Mnt =Integer.MIN_VALUE;
    // NaN marks these measurements as unknown until setVal runs; toStr prints them as NaN.
    OWH =Double.NaN; SpL =Double.NaN;
    TESc=Double.NaN; LV  =Double.NaN; RSp =Double.NaN;
    SigSMS=null; CrsSMS  =null; WTSMS=null; CTSMS=null; DTSMS=null;
  }

/*--------------------------------------------------------------------------*
 *                      TSRoute                                             *
 *--------------------------------------------------------------------------*/
  protected TSRoute(String n,File t,File r,File o,File s) {
    // this() resets every field first. Nme and FNme both start as the given name. setVal later
    // replaces FNme, which names the extracted route files in getFile, while Nme stays for the
    // .trk file and getInfo(1). A null n throws NullPointerException from the String constructor.
    this(); Nme=FNme=new String(n); RteID="?";
    // t is the simulator directory, r the route, o the output distribution and s the control
    // directory. Any of them may be null; getFile then returns null for paths under it, and
    // getInfo returns null or an error message.
    Sys=t; Rte=r; Dst=o; Src=s;
  }               

/*--------------------------------------------------------------------------*
 *                      addType                                             *
 *--------------------------------------------------------------------------*/
  protected int addType(TStType e) {
    // Returns the index of an equal entry already in tType. For a new entry it returns -(new
    // index)-1, so callers can tell the two cases apart and still recover the index. Example: with
    // 3 entries and no match, the new type lands at index 3 and the result is -4; decoding -(-4)-1
    // gives 3.
    TStType[] j;
    int l=0,i;
    if (tType!= null) {
      l=tType.length;
      // Equality comes from TStType.equals. The first equal entry wins, and the argument is then
      // not stored.
      for (i=0;i<l;i++) if (tType[i].equals(e)) return i;
    };
    // Copies into an array one slot longer, so each new type costs a full copy of the table.
    j=new TStType[l+1];
    for (i=0;i<l;i++) j[i]=tType[i]; 
    j[l]=e;
    tType=j;
    // chgNr receives the new index l before the negative code is returned.
    tType[l].chgNr(l);
    return -l-1;
  }

/*--------------------------------------------------------------------------*
 *                      chgNde                                              *
 *--------------------------------------------------------------------------*/
  protected TSTrNde[] chgNde(int fr,TSTrNde[] ele) {
                                             // fr  0=Front, 1=Back          

    TSTrNde[] j=null;
    // Swaps one side of TrNdeT: returns the array previously at slot fr and installs ele only when
    // it is not null, so passing null only reads. Returns null before setVal has created TrNdeT,
    // or when fr is not 0 or 1.
    if (TrNdeT == null) return null;
    if ((fr >= 0) && (fr <= 1)) j=TrNdeT[fr] ; else return null; 
    if (ele != null) TrNdeT[fr]=ele; 
    return j;
  }

/*--------------------------------------------------------------------------*
 *                      chgNde                                              *
 *--------------------------------------------------------------------------*/
  protected ArrayList chgNde(int fr,int in) {
                                             // fr  0=Front, 1=Back      
                                             // in  <0 - clear list      
    if (TrNdeT == null) return null;
    // A negative in empties slot fr. The result is null on every path, including after clearing.
    if ((fr >= 0) && (fr <= 1)) {
      if (in < 0) TrNdeT[fr] = null; 
    }
    return null;
  }

/*--------------------------------------------------------------------------*
 *                      chgQDf                                              *
 *--------------------------------------------------------------------------*/
  protected TreeSet chgQDf(TreeSet ele) {
    // Returns the previous quad set and replaces it only with a non-null argument, so chgQDf(null)
    // reads QDef. Both fndWrld methods iterate the set installed here.
    TreeSet j=QDef;
    if (ele != null) QDef=ele;
    return j;
  }

/*--------------------------------------------------------------------------*
 *                      chgRte                                              *
 *--------------------------------------------------------------------------*/
  protected String chgRte(String ele) {
    // Follows the same read-or-replace pattern: the old ID is returned, and null leaves RteID
    // unchanged, so RteID cannot be cleared here.
    String e=RteID;
    if (ele != null) RteID=ele;
    return e;
  }

/*--------------------------------------------------------------------------*
 *                      chgScR                                              *
 *--------------------------------------------------------------------------*/
  protected TSScL chgScR(TSScL ele) {
    // Returns the old scl list and installs ele only when it is not null.
    TSScL j=Sc;
    if (ele != null) Sc=ele;
    return j;
  }

/*--------------------------------------------------------------------------*
 *                      chgScT                                              *
 *--------------------------------------------------------------------------*/
  protected TSScL chgScT(int ix,TSScL ele) {
    // ix is an scl index, not an array position, so ScU is subtracted first. With ScU=1, index 1
    // reads ScT[0]; index 0, or any index at or past ScU plus the table length, gives null and
    // stores nothing.
    TSScL j=null;
    if (ScT == null) return null;
    ix=ix-ScU;
    if ((ix < 0) || (ix >= ScT.length)) return j;
    j=ScT[ix]; if (ele != null) ScT[ix]=ele; 
    return j;
  }

/*--------------------------------------------------------------------------*
 *                      chgShR                                              *
 *--------------------------------------------------------------------------*/
  protected TSShL chgShR(TSShL ele) {
    // Shape-list counterpart of chgScR, with the same read-or-replace rule.
    TSShL j=Sh;
    if (ele != null) Sh=ele;
    return j;
  }

/*--------------------------------------------------------------------------*
 *                      chgShT                                              *
 *--------------------------------------------------------------------------*/
  protected TSShL chgShT(int ix,TSShL ele) {
    // Shape counterpart of chgScT: ShU is subtracted, so ix is a shl index. A null element means
    // read only.
    TSShL j=null;
    if (ShT == null) return null;
    ix=ix-ShU;
    if ((ix < 0) || (ix >= ShT.length)) return j;
    j=ShT[ix]; if (ele != null) ShT[ix]=ele; 
    return j;
  }

/*--------------------------------------------------------------------------*
 *                      chgSigLT                                            *
 *--------------------------------------------------------------------------*/
  protected TSSigLiT chgSigLT(int ix,TSSigLiT ele) {
    // Unlike chgScT, the signal tables use ix directly as array position 0..length-1. An
    // out-of-range index yields null, and a null ele only reads.
    TSSigLiT j=null;
    if (SigLT == null) return null;
    if ((ix < 0) || (ix >= SigLT.length)) return j;
    j=SigLT[ix]; if (ele != null) SigLT[ix]=ele; 
    return j;
  }

/*--------------------------------------------------------------------------*
 *                      chgSigLTx                                           *
 *--------------------------------------------------------------------------*/
  protected TSSigLTx chgSigLTx(int ix,TSSigLTx ele) {
    // Same direct-index read-or-replace as chgSigLT, on the light texture table sized by
    // set$SgLTx.
    TSSigLTx j=null;
    if (SigLTx == null) return null;
    if ((ix < 0) || (ix >= SigLTx.length)) return j;
    j=SigLTx[ix]; if (ele != null) SigLTx[ix]=ele; 
    return j;
  }

/*--------------------------------------------------------------------------*
 *                      chgSigS                                             *
 *--------------------------------------------------------------------------*/
  protected TSSigSh chgSigS(int ix,TSSigSh ele) {
    // Works on the signal shape table sized by set$SgS, with the same direct-index and
    // read-or-replace rules.
    TSSigSh j=null;
    if (SigShT == null) return null;
    if ((ix < 0) || (ix >= SigShT.length)) return j;
    j=SigShT[ix]; if (ele != null) SigShT[ix]=ele; 
    return j;
  }

/*--------------------------------------------------------------------------*
 *                      chgSigT                                             *
 *--------------------------------------------------------------------------*/
  protected TSSigTyp chgSigT(int ix,TSSigTyp ele) {
    // Works on the signal type table sized by set$SgT, with the same rules.
    TSSigTyp j=null;
    if (SigTT == null) return null;
    if ((ix < 0) || (ix >= SigTT.length)) return j;
    j=SigTT[ix]; if (ele != null) SigTT[ix]=ele; 
    return j;
  }

/*--------------------------------------------------------------------------*
 *                      chgTle                                              *
 *--------------------------------------------------------------------------*/
  protected TreeSet chgTle(boolean fl,TreeSet ele) {
    // The previous set is returned, and only a non-null ele replaces it.
    TreeSet j=fl ? TleL: TleH;
    if (ele != null) if (fl) TleL=ele; else TleH=ele;
    return j;
  }

/*--------------------------------------------------------------------------*
 *                      chgType                                             *
 *--------------------------------------------------------------------------*/
  protected TStType chgType(int in,TStType ele) {
    // Uses a direct index into tType. Slots allocated by set$Type may still be null, and null then
    // comes back.
    TStType j=null;
    if (tType == null) return null;
    if ((in < 0) || (in >= tType.length)) return j;
    j=tType[in]; if (ele != null) tType[in]=ele; 
    return j;
  }

/*--------------------------------------------------------------------------*
 *                      chkScT                                              *
 *--------------------------------------------------------------------------*/
  protected String chkScT(int ix,boolean sk) {
                                             // ix   index to lookup         
                                             // sk   true OK if not found    

    String s=null ;
    // Returns null when ix is acceptable, otherwise a message from TSLogg. The checks run in this
    // order: missing table, index below ScU, index at or above ScO, empty slot. With sk true an
    // empty slot is acceptable, so only the range is checked.
    if (ScT == null) return TSLogg.getKey("TSRteC01");
    if (ix < ScU) return TSLogg.getMsg("TSRteC02",null,ix,ScU);
    // ScO is exclusive: after setScT(5,1), index 6 fails here while index 5 reads ScT[4].
    if (ix >= ScO) return TSLogg.getMsg("TSRteC03",null,ix,ScO);
    if (sk ) return s;
    // ix-ScU maps the scl index to its array slot.
    if (ScT[ix-ScU] == null) s=TSLogg.getMsg("TSRteC04",ix);
    return s;
  }

/*--------------------------------------------------------------------------*
 *                      chkScT                                              *
 *--------------------------------------------------------------------------*/
  protected String chkScT(int ix,double lo,double la) {
                                             // ix    found index            
                                             // lo    latitude               
                                             // la    longitude              

    String s=null ;
    // Runs the same range checks as chkScT(int,boolean), but an empty slot is always an error. For
    // a filled slot, the result of that entry's chkDef is returned.
    if (ScT == null) return TSLogg.getKey("TSRteC01");
    if (ix < ScU) return TSLogg.getMsg("TSRteC02",null,ix,ScU);
    if (ix >= ScO) return TSLogg.getMsg("TSRteC03",null,ix,ScO);
    if (ScT[ix-ScU] == null) 
      return TSLogg.getMsg("TSRteC04",ix);
    // The entry's own chkDef receives the index and both coordinates, and its result is returned
    // unchanged.
    s=ScT[ix-ScU].chkDef(ix,lo,la);
    return s;
  }

/*--------------------------------------------------------------------------*
 *                      chkShT                                              *
 *--------------------------------------------------------------------------*/
  protected String chkShT(int ix,boolean sk) {
                                             // ix   index to lookup         
                                             // sk   true OK if not found    

    String s=null ;
    // Shape-table version of chkScT(int,boolean) with its own message keys; bounds are ShU
    // inclusive and ShO exclusive.
    if (ShT == null) return TSLogg.getKey("TSRteH01");
    if (ix < ShU) return TSLogg.getMsg("TSRteH02",null,ix,ShU);
    if (ix >= ShO) return TSLogg.getMsg("TSRteH03",null,ix,ShO);
    if (sk ) return s;
    if (ShT[ix-ShU] == null) s=TSLogg.getMsg("TSRteH04",ix);
    return s;
  }

/*--------------------------------------------------------------------------*
 *                      fndSigL                                             *
 *--------------------------------------------------------------------------*/
  protected TSSigLiT fndSigL(String nme) {
    // Searches SigLT linearly, skipping null slots. Returns the first entry whose chkNme accepts
    // nme, or null if none matches or no table exists.
    if (SigLT == null) return null;
    for (int i=0 ;i < SigLT.length ; i++) {
      if (SigLT[i] == null) continue;
      if (SigLT[i].chkNme(nme) ) return SigLT[i];
    }; return null;
  }

/*--------------------------------------------------------------------------*
 *                      fndSigTx                                            *
 *--------------------------------------------------------------------------*/
  protected TSSigLTx fndSigTx(String nme) {
    // Runs the same first-match search on SigLTx.
    if (SigLTx == null) return null;
    for (int i=0 ;i < SigLTx.length ; i++) {
      if (SigLTx[i] == null) continue;
      if (SigLTx[i].chkNme(nme) ) return SigLTx[i];
    }; return null;
  }

/*--------------------------------------------------------------------------*
 *                      fndSigS                                             *
 *--------------------------------------------------------------------------*/
  protected TSSigSh fndSigS(String fnm) {
                                             // fnm  File name               

    TSSigSh s=null;
    // Matches by file name through chkFNme rather than by name; the loop stops at the first hit.
    if (SigShT == null) return s;
    for (int i=0 ;i < SigShT.length ; i++) {
      if (SigShT[i] == null) continue;
      if (SigShT[i].chkFNme(fnm) )  { s=SigShT[i]; break; };
    }; return s;
  }

/*--------------------------------------------------------------------------*
 *                      fndSigT                                             *
 *--------------------------------------------------------------------------*/
  protected TSSigTyp fndSigT(String nme) {
    // Runs a first-match name search on SigTT.
    if (SigTT == null) return null;
    for (int i=0 ;i < SigTT.length ; i++) {
      if (SigTT[i] == null) continue;
      if (SigTT[i].chkNme(nme) ) return SigTT[i];
    }; return null;
  }

/*--------------------------------------------------------------------------*
 *                      fndTrI                                              *
 *--------------------------------------------------------------------------*/
  protected TSTrItm fndTrI(int fr,int nr) {
                                             // fr  0=Front, 1=Back          
                                             // nr  number to search         

    TSTrItm e=null;
    // Returns the first non-null item in list fr whose getNr(true) equals nr. A missing table, a
    // bad fr, a missing list or no match all give null. The search is linear in the list length.
    if (TrItmT == null) return e;
    if ((fr >= 0) && (fr <= 1)) {
      if (TrItmT[fr] == null) return e;
      for (Iterator it = TrItmT[fr].iterator() ; it.hasNext();) {
        TSTrItm ele=(TSTrItm )it.next();
        if (ele == null) continue;
        if ( ele.getNr(true) != nr) continue;
        e=ele; break;
      }
    } else return e;
    return e;
  }

/*--------------------------------------------------------------------------*
 *                      fndWrld                                             *
 *--------------------------------------------------------------------------*/
  protected TSQuad fndWrld() {
                                             // Finds quad containing        
                                             // Quad.Qx,Quad.Qz.             
                                             // Value set to SQDf.           

    if (Qx == Integer.MIN_VALUE) return null;    
    if (Qz == Integer.MIN_VALUE) return null;    
                                             
    // Stores in SQDf and returns the first quad in QDef's iteration order whose isWrld accepts the
    // position. QDef must have been installed through chgQDf first, since iterating a null set
    // throws NullPointerException.
    for (Iterator it = QDef.iterator() ;it.hasNext();) {
      TSQuad q=(TSQuad )it.next();
      if (q.isWrld(Qx,Qz) ) { SQDf=q; return SQDf; };
    }; return null;
  }

/*--------------------------------------------------------------------------*
 *                      fndWrld                                             *
 *--------------------------------------------------------------------------*/
  protected TSQuad fndWrld(int Qx,int Qz) {
                                             // Finds quad containing a      
                                             // position.                    
                                             // Qx   latitude index position 
                                             // Qz   longitude index position
                                             //                              
                                             // Value not changed.           

    if (Qx == Integer.MIN_VALUE) return null;    
    // The parameters shadow the fields, so this searches for any given position and leaves Qx, Qz
    // and SQDf untouched.
    if (Qz == Integer.MIN_VALUE) return null;    
                                             
    for (Iterator it = QDef.iterator() ;it.hasNext();) {
      TSQuad q=(TSQuad )it.next();
      // Returns the first quad of QDef that accepts the position; QDef must be non-null here too.
      if (q.isWrld(Qx,Qz) ) return q;
    }; return null;
  }

/*--------------------------------------------------------------------------*
 *                      get$Sc                                              *
 *--------------------------------------------------------------------------*/
  protected int get$Sc(boolean fl) {
                                             // fl   true max                

    if (ScT == null) return -4;
    // fl true gives the exclusive upper bound ScO, and false gives the count ScN; -4 means setScT
    // has not run. After setScT(5,1) both are 6 until set$TSL changes ScN.
    if (fl) return ScO;
    return ScN;
  }

/*--------------------------------------------------------------------------*
 *                      get$Sh                                              *
 *--------------------------------------------------------------------------*/
  protected int get$Sh(boolean fl) {
                                             // fl   true max                

    if (ShT == null) return -4;
    // Shape counterpart: returns ShO or ShN, or -4 before setShT.
    if (fl) return ShO;
    return ShN;
  }

/*--------------------------------------------------------------------------*
 *                      get$TrI                                             *
 *--------------------------------------------------------------------------*/
  protected int get$TrI(int fr,ArrayList te) {
                                             // fr  0=Front, 1=Back          

    if (TrItmT == null) return -3;
    // Installs te in slot fr when it is not null and reports the size of the slot's list. -3 means
    // setVal has not run, -2 means a bad fr, and -1 means an empty slot. Passing null only
    // queries.
    if ((fr >= 0) && (fr <= 1)) {
      if (te != null) TrItmT[fr]=te;
      if (TrItmT[fr] == null) return -1;
      return TrItmT[fr].size();
    } else return -2;
  }

/*--------------------------------------------------------------------------*
 *                      getAct                                              *
 *--------------------------------------------------------------------------*/
  protected HashMap getAct(int sz) {
    // The map is created once, with capacity sz; later calls ignore sz and return the same map,
    // which callers fill in place. A negative sz on the first call throws IllegalArgumentException
    // from HashMap.
    if (Act == null) Act=new HashMap(sz);
    return Act;
  }

/*--------------------------------------------------------------------------*
 *                      getFile                                             *
 *--------------------------------------------------------------------------*/
  protected File getFile(int fn) {
                                             // fn   1=Source                
                                             //      2=Td_Index              
                                             //      3=LO_Td_Index           
                                             //      4=Tsection (route)      
                                             //      5=TDB (route)           
                                             //      6=RDB (route)           
                                             //      7=TIT (route)           
                                             //      8=RIT (route)           
                                             //      10=World                
                                             //      11=Activities           
                                             //      12=Paths                
                                             //      13=Services             
                                             //      14=Traffic              
                                             //      15=Shapes               
                                             //      16=Sound                
                                             //      17=Textures             
                                             //      18=Terrtex              
                                             //      21=SigCfg.dat           
                                             //      22=ttype.dat            
                                             //      29=.mkr                 
                                             //      30=.ref                 
                                             //                              
                                             //      -1=Tsection (TS exe)    
                                             //      -2=Shapes               
                                             //      -5=Sound                
                                             //      -9=Consists             

    File f=null,t;
    // Codes 2 to 30 resolve under the route directory, and 31 to 59 under the distribution
    // directory, most of them mirroring the route code plus 30. Negative codes resolve under the
    // simulator directory, and 0 returns that directory itself. Unlisted codes and a null base
    // give null. Example: with FNme 'Daglfing', code 5 yields route/Daglfing.tdb and 35 yields
    // distribution/Daglfing.tdb.
    switch (fn) {                            // File name                    
        case  0 : f=Sys; break ;
        case  1 : f=Src; break ;             // Source
        case  2 : f=getFile(Rte,"TD/td_idx.dat") ; break ;
        case  3 : f=getFile(Rte,"TD/lo_td_idx.dat") ; break ;
        case  4 : f=getFile(Rte,"tsection.dat") ; break ;
        case  5 : f=getFile(Rte,FNme + ".tdb") ; break ;
        case  6 : f=getFile(Rte,FNme + ".rdb") ; break ;
        case  7 : f=getFile(Rte,FNme + ".tit") ; break ;
        case  8 : f=getFile(Rte,FNme + ".rit") ; break ;
        case 10 : f=getFile(Rte,"World") ; break ;         
        case 11 : f=getFile(Rte,"Activities") ; break ;    
        case 12 : f=getFile(Rte,"Paths") ; break ;         
        case 13 : f=getFile(Rte,"Services") ; break ;      
        case 14 : f=getFile(Rte,"Traffic") ; break ;       
        case 15 : f=getFile(Rte,"Shapes") ; break ;        
        case 16 : f=getFile(Rte,"Sound") ; break ;         
        case 17 : f=getFile(Rte,"Textures") ; break ;      
        case 18 : f=getFile(Rte,"Terrtex") ; break ;       
        case 21 : f=getFile(Rte,"SigCfg.dat") ; break ;    
        case 22 : f=getFile(Rte,"ttype.dat") ; break ;     
        case 29 : f=getFile(Rte,FNme + ".mkr") ; break ;
        case 30 : f=getFile(Rte,FNme + ".ref") ; break ;
        // The track file uses Nme, not FNme, so it keeps the constructor's name even after setVal
        // changes FNme.
        case 31 : f=getFile(Dst,Nme + ".trk") ; break ;
        // For the two distribution index files, the TD parent directory is created if it is
        // absent. Null comes back when Dst is null or mkdirs fails. These cases return directly
        // instead of reaching the final return.
        case 32 : if (Dst != null) f=new File(Dst,"TD/td_idx.dat") ; 
                  if (f == null) return null;
                  t=f.getParentFile(); if (t.exists()) return f;
                  if (t.mkdirs() )  return f; else return null;
        case 33 : if (Dst != null) f=new File(Dst,"TD/lo_td_idx.dat") ;
                  if (f == null) return null;
                  t=f.getParentFile(); if (t.exists()) return f;
                  if (t.mkdirs() )  return f; else return null;
        case 34 : f=getFile(Dst,"tsection.dat") ; break ;
        case 35 : f=getFile(Dst,FNme + ".tdb") ; break ;
        case 36 : f=getFile(Dst,FNme + ".rdb") ; break ;
        case 37 : f=getFile(Dst,FNme + ".tit") ; break ;
        case 38 : f=getFile(Dst,FNme + ".rit") ; break ;
        case 40 : f=getFile(Dst,"World") ; break ;         
        case 41 : f=getFile(Dst,"Activities") ; break ;    
        case 42 : f=getFile(Dst,"Paths") ; break ;         
        case 43 : f=getFile(Dst,"Services") ; break ;      
        case 44 : f=getFile(Dst,"Traffic") ; break ;       
        case 45 : f=getFile(Dst,"Shapes") ; break ;        
        case 46 : f=getFile(Dst,"Sound") ; break ;         
        case 47 : f=getFile(Dst,"Textures") ; break ;      
        case 48 : f=getFile(Dst,"Terrtex") ; break ;       
        case 51 : f=getFile(Dst,"SigCfg.dat") ; break ;    
        case 52 : f=getFile(Dst,"ttype.dat") ; break ;     
        case 59 : f=getFile(Dst,FNme + ".mkr") ; break ;
        // Unlike the neighbouring codes, this one lies under the route directory.
        case 60 : f=getFile(Rte,"NewRoute/TSObjL.dat") ; break ;
        case -1 : f=getFile(Sys,"global/tsection.dat") ; break ;
        case -2 : f=getFile(Sys,"global/Shapes") ; break ;
        case -5 : f=getFile(Sys,"Sound"); break;         
        case -9 : f=getFile(Sys,"Trains/Consists"); break;
    };                         

    return f;
  }

/*--------------------------------------------------------------------------*
 *                      getFile                                             *
 *--------------------------------------------------------------------------*/
  protected File getFile(int od,String child) {
                                             // od   0=TS                    
                                             //      1=Route                 
                                             //      2=Dist                  
                                             // child Ergänzung              

    File f=null;
    // Any od other than the three listed, or a base still null, gives null. Otherwise child is
    // resolved against the base and may itself contain subdirectories.
    switch (od) {
        case  0 : f=Sys; break ;
        case  1 : f=Rte; break ;
        case  2 : f=Dst; break ;
        default : return f;   
    };
    if (f == null) return null;
    f = new File(f,child);
    return f;
  }

/*--------------------------------------------------------------------------*
 *                      getFile                                             *
 *--------------------------------------------------------------------------*/
  protected File getFile(File od,String child) {
                                             // od   Directory               
                                             // child Ergänzung              

    if (od== null) return null;   
    // Only builds the path; nothing is checked or created on disk.
    return new File(od,child);
  }

/*--------------------------------------------------------------------------*
 *                      getInfo                                             *
 *--------------------------------------------------------------------------*/
  protected String getInfo(int in) {
                                             // in   1=Name                  
                                             //      0=Train                 
                                             //      2=Route                 
                                             //      3=world                 
                                             //      -2=Newroute dir.        
                                             //      -3=Name dist world dir. 
                                             //      -4=Name dist Tiles file 
                                             //      -5=Name dist LO_Tiles   
                                             //      -6=Name dist Activities 
                                             //      -7=Name dist Paths      
                                             //      -8=Name dist Services   
                                             //      -9=Name dist Traffic    
                                             //      -10=Name dist Shapes    
                                             //      -11=Name dist Sound     
                                             //      -12=Name dist Textures  
                                             //      -13=Name dist Terrtex   
    String s;     
    File f;
    // Codes 0 to 3 return a name or an absolute path, null if the directory is unknown, and touch
    // nothing on disk. Negative codes make sure a directory exists, creating it with its parents,
    // and return null on success. They return a message if the base is null or creation fails.
    // Unlisted codes also give null.
    switch (in) {                            // File name                    
        case  0 : return Sys==null?null:Sys.getAbsolutePath();
        case  1 : return Nme;
        case  2 : return Rte==null?null:Rte.getAbsolutePath();
        case  3 : f=getFile(Rte,"world");                     
                  return f==null?null:f.getAbsolutePath();    
                                             // .. NewRoute Directory        
        case -2 : f=getFile(Rte,"NewRoute"); break ;
                                             // Directories of distribution  
        case -3 : f=getFile(Dst,"World") ; break ;
        case -4 : f=getFile(Dst,"Tiles") ; break ;
        case -5 : f=getFile(Dst,"LO_Tiles") ; break ;
        case -6 : f=getFile(Dst,"Activities") ; break ;
        case -7 : f=getFile(Dst,"Paths") ; break ;
        case -8 : f=getFile(Dst,"Services") ; break ;
        case -9 : f=getFile(Dst,"Traffic") ; break ;
        case -10: f=getFile(Dst,"Shapes") ; break ;
        case -11: f=getFile(Dst,"Sound") ; break ;
        case -12: f=getFile(Dst,"Textures") ; break ;
        case -13: f=getFile(Dst,"Terrtex") ; break ;
      default : return null;     
    }; 
    s=null;
    // An existing directory is left alone; mkdirs also creates missing parents such as the
    // distribution root.
    if (f != null) if (! f.exists()) if (! f.mkdirs() ) 
      s=TSLogg.getMsg("TSRteI02",f.getPath()) ;
    // Reached only when the base directory was null, since getFile(File,String) otherwise returns
    // a File.
    if (f == null) s=TSLogg.getMsg("TSRteI01",in); 

    return s;
  }

/*--------------------------------------------------------------------------*
 *                      getIt                                            *
 *--------------------------------------------------------------------------*/
  protected Iterator getIt(int el) {
                                             // el   0-1 TrNde               
                                             //      2-3 TrItm               
                                             //      4-5 Nde                 
                                             //      10  Tile(TleH)          
                                             //      11  Tile(TleL)          
                                             //      12  Quads               
                                             //      16  Activities          
                                             //      17  Paths               
                                             //      18  Services            
                                             //      19  Traffic             
                                             //      20  SignalFiles         
    // A missing collection gives null rather than an empty iterator, so callers must test the
    // result. Unlisted codes throw IllegalArgumentException.
    switch (el) {
      // Front and back node arrays are wrapped by Arrays.asList, so the iterator walks the live
      // array, and its remove throws UnsupportedOperationException.
      case 0 :
      case 1 : 
        if (TrNdeT == null) return null;
        if (TrNdeT[el] == null) return null;
        return Arrays.asList(TrNdeT[el]).iterator();
      case 2 :
      case 3 : 
        if (TrItmT == null) return null;
        // Codes 2 and 3 are shifted to slots 0 and 1 of TrItmT. The iterator is the list's own, so
        // removing through it changes the route's list.
        el=el-2;
        if (TrItmT[el] == null) return null;
                                             
        return TrItmT[el].iterator();
      case 4 :
      case 5 : 
        if (NdeT == null) return null;
        // Codes 4 and 5 map to NdeT slots 0 and 1 in the same way.
        el=el-4;
        if (NdeT[el] == null) return null;
                                             // list                         
        return NdeT[el].iterator();
      case 10 : if (TleH== null) return null;
                return TleH.iterator();
      case 11 : if (TleL== null) return null;
                return TleL.iterator();
      case 12 : if (QDef== null) return null;
                return QDef.iterator();
      case 16 : if (Act== null) return null;
                // Only map values are visited, in HashMap order, which is not insertion order.
                return Act.values().iterator();
      case 17 : if (Pat== null) return null;
                return Pat.values().iterator();
      case 18 : if (Srv== null) return null;
                return Srv.values().iterator();
      case 19 : if (Trf== null) return null;
                return Trf.values().iterator();
      case 20 : if (SigFle== null) return null;
                // An empty signal-file map is reported as null, like a missing one; the other maps
                // yield an empty iterator when empty.
                if (SigFle.size() <= 0) return null;
                return SigFle.values().iterator();
    };                         
    throw new IllegalArgumentException(TSLogg.getMsg("Msg902",
                                                     "TSRoute.getIt",1,el));

  }

/*--------------------------------------------------------------------------*
 *                      getNdeT                                             *
 *--------------------------------------------------------------------------*/
  protected ArrayList getNdeT(int fr) {
                                             // fr  0=Front, 1=Back          

    if (NdeT == null) return null;
    // Unlike getTrI, this creates an empty list with capacity 100 for a missing slot, so after
    // setVal a valid fr always gets a list. Before setVal, or with a bad fr, the result is null.
    if ((fr >= 0) && (fr <= 1)) {
      if (NdeT[fr] == null) NdeT[fr]=new ArrayList(100);
      return NdeT[fr];
    } else return null;
  }

/*--------------------------------------------------------------------------*
 *                      getPath                                             *
 *--------------------------------------------------------------------------*/
  protected HashMap getPath(int sz) {
    // Created lazily as in getAct; sz counts only on the first call.
    if (Pat == null) Pat=new HashMap(sz);
    return Pat;
  }

/*--------------------------------------------------------------------------*
 *                      getServ                                             *
 *--------------------------------------------------------------------------*/
  protected HashMap getServ(int sz) {
    // Created lazily as in getAct; later calls return the same map whatever sz is.
    if (Srv == null) Srv=new HashMap(sz);
    return Srv;
  }

/*--------------------------------------------------------------------------*
 *                      getSigF                                             *
 *--------------------------------------------------------------------------*/
  protected LinkedHashMap getSigF(int nr) {
                                             // nr  > 0 with size            
    if (nr < 0) nr=0;
    // The map is created only if it is missing and nr is above zero. nr 0 or below returns the
    // current map, which may be null. An existing map is never replaced or resized.
    if (SigFle == null) if (nr > 0) { SigFle=new LinkedHashMap(nr);
    };
    return SigFle;
  }

/*--------------------------------------------------------------------------*
 *                      getTrf                                              *
 *--------------------------------------------------------------------------*/
  protected HashMap getTrf(int sz) {
    // Created lazily as in getAct; sz counts only on the first call.
    if (Trf == null) Trf=new HashMap(sz);
    return Trf;
  }

/*--------------------------------------------------------------------------*
 *                      getTrI                                              *
 *--------------------------------------------------------------------------*/
  protected ArrayList getTrI(int fr) {

    if (TrItmT == null) return null;
    // Reads slot fr without creating it, so null means either setVal has not run, fr is bad, or no
    // list has been installed through get$TrI.
    if ((fr >= 0) && (fr <= 1)) { return TrItmT[fr]; } 
    else return null;
  }

/*--------------------------------------------------------------------------*
 *                      getTrNde                                            *
 *--------------------------------------------------------------------------*/
  protected TSTrNde getTrNde(int fr,int ix) {
                                             // fr  0=Front, 1=Back          
                                             // ix  index                    

    if (TrNdeT == null) return null;
    // Checks bounds on two levels, side fr and then position ix in that side's array; any miss
    // gives null rather than an exception.
    if ((fr < 0) || (fr > 1)) return null;
    TSTrNde[] n=TrNdeT[fr];
    if (n == null) return null;
    if ((ix < 0) || (ix >= n.length)) return null;
    return n[ix];
  }

/*--------------------------------------------------------------------------*
 *                      isElec                                              *
 *--------------------------------------------------------------------------*/
  protected boolean isElec() {
    // Any value other than 0 counts, so both -1 and the initial Integer.MIN_VALUE give true.
    return Elec != 0;
  }

/*--------------------------------------------------------------------------*
 *                      isSigL                                              *
 *--------------------------------------------------------------------------*/
  protected TSSigLiT isSigL(TSSigLiT obj) {
    // Searches by equals rather than by name and returns the stored instance, so callers get the
    // existing entry that equals obj.
    if (SigLT == null) return null;
    for (int i=0 ;i < SigLT.length ; i++) {
      if (SigLT[i] == null) continue;
      if (SigLT[i].equals(obj) ) return SigLT[i];
    }; return null;
  }

/*--------------------------------------------------------------------------*
 *                      isSigTx                                             *
 *--------------------------------------------------------------------------*/
  protected TSSigLTx isSigTx(TSSigLTx obj) {
    // Same equals-based lookup on SigLTx.
    if (SigLTx == null) return null;
    for (int i=0 ;i < SigLTx.length ; i++) {
      if (SigLTx[i] == null) continue;
      if (SigLTx[i].equals(obj) ) return SigLTx[i];
    }; return null;
  }

/*--------------------------------------------------------------------------*
 *                      set$SgLT                                            *
 *--------------------------------------------------------------------------*/
  protected int set$SgLT(int nr) {
    int j;
    // A positive nr replaces the table with nr empty slots and drops all earlier entries. nr 0 or
    // below keeps the current table, so set$SgLT(0) works as a size query. -3 means no table
    // exists.
    if (nr > 0) { SigLT=new TSSigLiT[nr]; 
      for (j=0;j < nr;j++) SigLT[j]=null; 
    };
    if (SigLT == null) return -3;
    return SigLT.length;
  }

/*--------------------------------------------------------------------------*
 *                      set$SgLTx                                           *
 *--------------------------------------------------------------------------*/
  protected int set$SgLTx(int nr) {
    int j;
    // Follows the same allocate-or-query contract as set$SgLT, for the light texture table.
    if (nr > 0) { SigLTx=new TSSigLTx[nr]; 
      for (j=0;j < nr;j++) SigLTx[j]=null; 
    };
    if (SigLTx == null) return -3;
    return SigLTx.length;
  }

/*--------------------------------------------------------------------------*
 *                      set$SgS                                             *
 *--------------------------------------------------------------------------*/
  protected int set$SgS(int nr) {
    int j=0;
    // Follows the same allocate-or-query contract as set$SgLT, for the signal shape table.
    if (nr > 0) { SigShT=new TSSigSh[nr]; 
      for (j=0;j < nr;j++) SigShT[j]=null; 
    };
    if (SigShT == null) return -3;
    return SigShT.length;
  }

/*--------------------------------------------------------------------------*
 *                      set$SgT                                             *
 *--------------------------------------------------------------------------*/
  protected int set$SgT(int nr) {
    int j;
    // Follows the same allocate-or-query contract as set$SgLT, for the signal type table.
    if (nr > 0) { SigTT=new TSSigTyp[nr]; 
      for (j=0;j < nr;j++) SigTT[j]=null; 
    };
    if (SigTT == null) return -3;
    return SigTT.length;
  }

/*--------------------------------------------------------------------------*
 *                      set$TSL                                             *
 *--------------------------------------------------------------------------*/
  protected boolean set$TSL(int rw,int rS) {
                                             // rw  no rw.ldNde.size         
                                             // rS  no Signal files          


    boolean fl=false;
    // Reports whether either count was already non-zero before both are overwritten. setScT and
    // setShT set these counts to sk+nr, so after they run with sk of 1 or more the result is true.
    // Only ScN and ShN change; the bounds ScO and ShO stay.
    if (ScN != 0) fl=true;
    if (ShN != 0) fl=true;
    ScN=rw;
    ShN=rS;
    return fl;
  }

/*--------------------------------------------------------------------------*
 *                      set$Type                                            *
 *--------------------------------------------------------------------------*/
  protected int set$Type(int nr) {
    int j;
    // Allocates or queries as set$SgLT does. An allocated table has null slots, which chgType can
    // fill, whereas addType appends after them.
    if (nr > 0) { tType=new TStType[nr]; 
      for (j=0;j < nr;j++) tType[j]=null; 
    };
    if (tType == null) return -3;
    return tType.length;
  }

/*--------------------------------------------------------------------------*
 *                      setScT                                              *
 *--------------------------------------------------------------------------*/
  protected String setScT(int nr,int sk) {
    String s;

    // A negative nr is rejected before any field changes.
    if (nr < 0) return TSLogg.getMsg("TSRteC11",nr);
    s=null;
    // Replacing an existing table and a lower bound below 1 are only reported: the new table is
    // installed anyway. The returned message is the last one set, so sk<1 hides the replacement
    // notice. Null means no remark.
    if (ScT != null) s=TSLogg.getKey("TSRteC12"); 
    if (sk < 1) s=TSLogg.getMsg("TSRteC13",sk);
    ScU=sk;
    // Example: nr=5 and sk=1 give ScU=1, ScO=ScN=6 and five empty slots for indices 1 to 5;
    // earlier entries are lost.
    ScN = ScO = sk+nr;
    ScT=new TSScL[nr];
    for (int j=0;j < nr;j++) ScT[j]=null; 

    return s;
  }

/*--------------------------------------------------------------------------*
 *                      setShT                                              *
 *--------------------------------------------------------------------------*/
  protected String setShT(int nr,int sk) {
    String s;

    // Shape counterpart of setScT, with the same reporting order and range rules.
    if (nr < 0) return TSLogg.getMsg("TSRteH11",nr);
    s=null;
    if (ShT != null) s=TSLogg.getKey("TSRteH12"); 
    if (sk < 1) s=TSLogg.getMsg("TSRteH13",sk);
    ShU=sk;
    ShN = ShO = sk+nr;
    ShT=new TSShL[nr];
    for (int j=0;j < nr;j++) ShT[j]=null; 
    return s;
  }

/*--------------------------------------------------------------------------*
 *                      setTrNdeT                                           *
 *--------------------------------------------------------------------------*/
  protected int setTrNdeT(int fr,TSTrNde[] ele) {
                                             // fr  0=Front, 1=Back          

    if (TrNdeT == null)        return -3;
    // Installs ele when given and reports the slot's length: -3 before setVal, -2 for a bad fr, -1
    // for an empty slot.
    if ((fr < 0) || (fr > 1)) return -2;
    if (ele != null) TrNdeT[fr]=ele; 
    if (TrNdeT[fr] == null) return -1;
    return TrNdeT[fr].length;
  }

/*--------------------------------------------------------------------------*
 *                      setVal                                              *
 *--------------------------------------------------------------------------*/
  protected boolean setVal(String nme,int qx,int qz,boolean km,int[] iV,
                           double[] dV,String[] sV) {

    // Copies header values from parallel arrays by fixed position. iV needs at least 3 entries, dV
    // 5 and sV 6; otherwise ArrayIndexOutOfBoundsException is thrown part way through, after
    // earlier fields are already set. The result is always false.
    FNme = new String(nme) ;
    // sV[0] is the route ID, and sV[1] to sV[5] fill the script and cross-section names in field
    // order.
    RteID=sV[0];
    Qx=qx; Qz=qz ; Km=km;  
    Elec=iV[0]; Mnt=iV[1];  
    OWH=dV[0];  SpL=dV[1];  
    TESc=dV[2]; LV=dV[3];   RSp=dV[4];  
    SigSMS=sV[1];           CrsSMS=sV[2];  
    WTSMS=sV[3];            CTSMS=sV[4];  
    DTSMS=sV[5];            
    // iV[2] goes to TSData through setInt with code 6, not to a field of this class.
    setInt(6,iV[2]);
    // These two-slot tables are created fresh, so calling setVal again drops any track nodes,
    // track items and nodes loaded earlier. Until the first call, the accessors for them return
    // null or -3.
    TrNdeT=new TSTrNde[2][]; TrNdeT[0]=TrNdeT[1]=null;
    TrItmT=new ArrayList [2]; TrItmT[0]=TrItmT[1]=null; 
    NdeT=new ArrayList [2]; NdeT[0]=NdeT[1]=null;         
    return false;
  }

/*--------------------------------------------------------------------------*
 *                      toStr                                               *
 *--------------------------------------------------------------------------*/
  @Override
  protected String toStr() {
    // Fields appear in declaration order with strings in quotes, so nulls print as 'null' and
    // unknown numbers as NaN or Integer.MIN_VALUE. The TSData part follows after a dash.
    String s="Route{" 
      + "('"+Nme+"','"+RteID+"','"+FNme+"'),"
      + "(" + Qx + "," + Qz + ")"
      + "," + (Km?"KM":"MH")
      + "," + Elec + "," + Mnt + "," + OWH + "," + SpL
      + "," + TESc + "," + LV  + "," + RSp + ",'" + SigSMS
      + "','" + CrsSMS + "','" + WTSMS + "','" + CTSMS
      + "','" + DTSMS + "'"
      + "-" + super.toStr() + "}";
    return s;
  }

}
