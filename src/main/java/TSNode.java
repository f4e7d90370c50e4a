import java.util.Iterator;
import java.util.TreeSet;

/** 3dTS Node.
 */
class TSNode extends TSCmn {

/** Class Id with date. */
    protected static String IdStr=" 3.2.265 03.04.2006";

//-- internal
/** Node ID, <0:not set. */
    private int Id=-1;

/** Following quadrat number.
  1st entry: unused (id, node referenced from 1-dimension).
 */
    private int Qx[];

/** Preceding quadrat number.
 2nd entry: unused (id, node referenced from 1-dimension). */
    private int Qz[]=null;

//---- Position
/** Node Position (x,y,z) */
    private double Px,Py,Pz;

/** Node Direction (incoming). */
    private double R1,R2,R3;

/** Connectons: Algebric, Keysense orientation, keysense connection. */
    private int CoA,CoE,CoO;

//---- Pointer
/** Shape Nr.*/
    private int Sh;

/** Section Nr. */
    private int Sc;

/** Quadrat references. First entry is system­defined (id, node­referenced
  from 1-dimension), second is user­defined quadrat. */
    private TSQuad QDf[];

/** Obj3.UiD reference (if Id>0) */
    private TSUiD Uid;

/** Section reference. */
    private TSSc ScR;

/** Constructor without parameters. */

  protected TSNode() {
    Qx=null;
    Pz=Py=Px=R3=R2=R1=0D;
    CoO=CoE=CoA=0;
    Sc=Sh=-1;
    QDf=null;
    Uid=null;
    ScR=null;
    return ;
  }

/** Constructor with parameter.
 *@param sh Shape nr.
 *@param sc Section nr.
 */
  protected TSNode(int sh, int sc) {
    // Only this constructor allocates the quadrat arrays. Index 0 holds the system quadrat, index
    // 1 the user quadrat, and Integer.MIN_VALUE marks an unset one.
    this();

    Qx=new int[2];
    this.Qx[0]=this.Qx[1]=Integer.MIN_VALUE;
    this.Qz=new int[2];
    this.Qz[0]=this.Qz[1]=Integer.MIN_VALUE;

    this.Sh=sh;
    this.Sc=sc;

    QDf=new TSQuad[2];
    QDf[0]=QDf[1]=null;
    return ;
  }

/** Adjust node position.
  check -1K resp 1K limits
 * @param dx relativ x
 * @param dy relativ y
 * @param dz relativ z
 * @return null:ok, else message
 */
  protected String adjPos(double dx, double dy, double dz) {
    double nx,nz;
    // x and z are both checked before anything is stored, so a rejected move leaves the node
    // unchanged. Px=1000 with dx=30 gives 1030 and a message. y has no limit.
    nx=dx+Px;
    if (nx<-1024D) return TSLogg.getMsg("TSNdeP01",nx);
    if(nx>1024D) return TSLogg.getMsg("TSNdeP02",nx);
    nz=dz+Pz;
    if (nz<-1024D) return TSLogg.getMsg("TSNdeP03",nz);
    if(nz>1024D) return TSLogg.getMsg("TSNdeP04",nz);
    Px=nx;
    Py=Py+dy;
    Pz=nz;
    return null;
  }

/** Change Uid.
 * @param o new Uid, null keep old, ret. old.
 * @return old Uid
 */

  protected TSUiD chgUid(TSUiD o) {
    TSUiD ret;
    ret=Uid;
    if (o!=null) Uid=o;
    return ret;
  }

/** Check old ID.
 * @param qx Quadrat position x
 * @param qz Quadrat position z
 * @param nodId Old ID, -1=Id13
 * @return true=does not match
 */
  protected boolean chkId(int qx, int qz, int nodId) {
    int ix=1;
    // A negative nodId compares only the user quadrat. Otherwise the Id must match, then the
    // system quadrat is compared.
    if (nodId>=0) {
      if (Id!=nodId) return true;
      ix=0;
    }
    if (Qx[ix]!=qx) return true;
    if (Qz[ix]!=qz) return true;
    return false;
  }

/** Check link to Section Nr.
 * @param scO Sections old
 * @param actRo active route
 * @return null=ok else message
 */
  protected String chkSc(TSSect[] scO, TSRoute actRo) {
    int lim;
    if (scO==null) return TSLogg.getKey("TSNdeC01");
    if (Sc<0) return TSLogg.getMsg("TSNdeC02",Sc);
    // A null result sends the lookup to the section table of the route; a hit is linked and its
    // use count raised by one.
    if (actRo.chkScT(Sc,true)==null) {
      //Object from HashTable
      TSScL scO2;
      if ((scO2=actRo.chgScT(Sc,null))==null)  return TSLogg.getMsg("TSNdeC05",Sc);
      ScR=scO2;
      scO2.setCntS(1);
      return null;
    }
    // Numbers inside the old array are linked directly. Past its end, the message depends on
    // whether the route's section count is below the array length.
    if (Sc<scO.length) {
      if (scO[Sc]==null) return TSLogg.getMsg("TSNdeC03",Sc);
      ScR=scO[Sc];
      return null;
    }
    lim=actRo.get$Sc(true);
    if (lim<scO.length) return TSLogg.getMsg("TSNdeC06",null,Sc,scO.length);
    return TSLogg.getMsg("TSNdeC04",null,Sc,lim);
  }

/** Check link to Shape Nr.
 * @param sh Old shape Nr. (must match)
 * @return null if OK, else message
 */

  protected String chkSh(int sh) {
    if (sh==Sh) return null;
    return TSLogg.getMsg("TSNdeH11",""+Qx[0]+","+Qz[0]+","+Id,Sh,sh);
  }

/** Check link to Shape Nr.
  * @param shO Shapes old
  * @param actRo active route
  * @return null=ok else message
  */

  protected String chkSh(TSShape[] shO, TSRoute actRo) {
    int lim;
    if (shO==null) return TSLogg.getKey("TSNdeH01");
    if (Sh<0) return TSLogg.getMsg("TSNdeH02",Sh);
    // Same lookup order as chkSc, but no shape reference is kept; only the use count is raised.
    if (actRo.chkShT(Sh,true)==null) {
      //Object from HashTable
      TSShL shO2;
      if ((shO2=actRo.chgShT(Sh,null))==null) {
        return TSLogg.getMsg("TSNdeH05",Sh);
      }
      shO2.setCntS(1);
      return null;
    }
    if (Sh<shO.length) {
      if (shO[Sh]==null) return TSLogg.getMsg("TSNdeH03",Sh);
       return null;
    }
    lim=actRo.get$Sh(true);
    if (lim<shO.length) return TSLogg.getMsg("TSNdeH06",null,Sh,shO.length);
    return TSLogg.getMsg("TSNdeH04",null,Sh,lim);
  }


/** Clear shape pointers of one node.
 * @param lMin start No. for clear
 * @param route active route
 * @return true if empty
 */
  protected boolean clrS(int lMin, TSRoute route) {
    TSScL scT;
    // The section use count is lowered before the shape checks, whatever the result.
    if (ScR!=null && ScR instanceof TSScL) {
      scT=(TSScL)ScR;
      scT.setCntS(-1);
    }
    if (Sh<0) return true; // no shape reference
    // Shapes below lMin belong to the main set and are kept, so the node is not empty.
    if (Sh<lMin) return false; // save in main shapes
//  check shapes from HashTable
    if (route.get$Sh(true)<=Sh) return true;
    TSShL shT;
    if ((shT=route.chgShT(Sh,null))==null) return true; // obj. is not in HashTable
    shT.setCntS(-1);
    return false;
  }

/** Compute absolute difference.
 * @param Qx Quadrat position x
 * @param Qz QuadratposittionZ
 * @param x  Coord. x
 * @param z  Coord. Z
 * @return distance  (infty if different quads, Py if Qx=-1M)
 */
  protected double cmpAbs(int Qx, int Qz, double x, double z) {
    double ret,dif;
    // MIN_VALUE as quadrat x asks for the height Py instead of a distance.
    if (Qx==Integer.MIN_VALUE) {
      ret=Py;
    }
    else if (this.Qx[0]!=Qx) {
       // Nodes in another quadrat count as infinitely far, so they lose any nearest-node
       // comparison.
       ret=Double.MAX_VALUE;
    }
    else if (this.Qz[0]!=Qz) {
      ret=Double.MAX_VALUE;
    }
    else {
      // Planar distance that ignores y: offsets 3 and 4 give 5.
      dif=Px-x;
      dif=dif*dif;
      dif=dif+((Pz-z)*(Pz-z));
      ret=Math.sqrt(dif);
    }
    return ret;
  }

/** Create a TSPos from this node.
 * @return position
 */
   protected TSPos crPos() {
     return new TSPos(Px,Py,Pz);
   }

/** Create a TSCoo from this node.
  * @return TSCoo object, null if no quadrat is set
  */
   protected TSCoo crCoo() {
     // Without a system quadrat no coordinate can be built.
     if (Qx[0]==Integer.MIN_VALUE) return null;
     return new TSCoo(Qx[0],Qz[0],Px,Py,Pz);
   }

/** Find Quad for User.qu400 matching node coordinates.
  Must have 0 index
 * @param pool quads
 * @return corres. quad or null
 */
  protected TSQuad fndQuad(TreeSet pool) {
    Iterator it;
    TSQuad qu;
    if (QDf==null) return null;
    // Only the system quadrat is matched here, and QDf is not filled, unlike fndWrld.
    if (Qx[0]==Integer.MIN_VALUE) return null;
    if (Qz[0]==Integer.MIN_VALUE) return null;
    it=pool.iterator();
    while(it.hasNext()) {
      qu=(TSQuad)it.next();
      if (qu.isWrld(Qx[0],Qz[0])) return qu;
    }
    return null;
  }

/** Find Quad from User.qu400 matching node coordinates,
   fill reference.
   fill input or system quad (Qx)
 * @param pool collect quads to check, sorted
 * @param typ 0:system quadrat, 1: user quadrat
 * @return handle to quad. Null if not found or missing
 */
  protected TSQuad fndWrld(TreeSet pool, int typ) {
    Iterator it;
    TSQuad qu;
    if (typ<0 || typ>1) throw(new IllegalArgumentException(
       TSLogg.getMsg("Msg901","fndWrld",typ,2)));
    if (QDf==null) return null;
    if (Qx[typ]==Integer.MIN_VALUE) return null;
    if (Qz[typ]==Integer.MIN_VALUE) return null;
    it=pool.iterator();
    while(it.hasNext()) {
      qu=(TSQuad)it.next();
      if (qu.isWrld(Qx[typ],Qz[typ])) {
        // The match is kept as the quadrat reference for this slot and ends the search; the pool
        // order decides which match wins.
        QDf[typ]=qu;
        return qu;
      }
    }
    return null;
  }

/** Return necessary connectons.
 *@param flg true(1): only absolute number, false(0),
 * abs number, keysense number, keysense connection hex
 * @return string with content
 */
  protected String getConn(boolean flg) {
    String ret;
    ret=" "+CoA;
    // true returns only the algebraic number.
    if (flg==true) return ret;
    //--- must converted
    ret=ret+" "+CoE+" "+ TSUtil.toHex(CoO,2);
    return ret;
  }

/** Return the current directions.
  1,2: components normal to node (cross product)
  3  : rotation
 * @return string with 3 bin directions (12 hex-digits
 * @see TSUtil#putFV
 */
  protected String getDir() {
    return TSUtil.putFV(R1)+TSUtil.putFV(R2)+TSUtil.putFV(R3);
  }

/** Retun direction component.
 * @param ix Component index (0:2)
 * @return direction component index ix
 */
  protected double getDir(int ix) {
    if (ix==0) return R1;
    if (ix==1) return R2;
    if (ix==2) return R3;
    // Any index other than 0..2 yields NaN.
    return Double.NaN;
  }

/** Give Id number.
 * @param typ Incremental Id1-5 (5-0),
 *            0: whole Id, 1:Qw.Id13 2: Qw,3: Qw
 * @param full true=give shortest name, false=Uid (Qw)
 * @return whole or incremental Id (Qw)
 */
  protected String getId(int typ, boolean full) {
    String ret;
    int ix;
    if (typ<0 || typ>5) return "? ? ?";
    // Even types use the system quadrat, odd types the user quadrat.
    ix=typ%2;
    if (QDf[ix]!=null) {
      // With a quadrat reference, types 4 and 5 give null.
      if (typ>3) return null;
      ret=QDf[ix].getInf(1,null);
    }
    else ret=""+ Qx[ix]+" "+ Qz[ix];
    // Types 1..5 give the quadrat part only; type 0 adds the node Id, or the Uid text when a Uid
    // is linked.
    if (typ>0) return ret;
    //--- Node Id 1-3
    if (Uid==null) {
      return ret+" "+Id;
    }
    return ret+" "+ Uid.getUiD(full?2:0);
  }

/** get Make a message.
 * @param typ Messagetyp (0..6)
 *  0: Link to Section (Sc) missing
 *  1: Link to Shape (Sh) missing
 *  2: Missing quadrat
 *  3: Missing quadrat , Msg10 (NSec>1)
 * @return generated message
 */
  protected String getMsg(int typ, String msg) {
    String msg1;
    msg1=""+Qx[0]+","+Qz[0]+","+Id;
    switch (typ) {
      case (0):
        return TSLogg.getMsg("TSNdeM01",msg1,msg);
      case (1):
        return TSLogg.getMsg("TSNdeM02",msg1,msg);
      case (2):
        return TSLogg.getMsg("TSNdeM03",null,Qx[0],Qz[0]);
      case (3):
        return TSLogg.getMsg("TSNdeM03",null,Qx[1],Qz[1]);
      case (4):
        return TSLogg.getMsg("TSNdeM04",msg1);
      case (5):
        return TSLogg.getMsg("TSNdeM05",msg1,msg);
      case (6):
        return TSLogg.getKey("TSNdeM06");
      default: break;
    }
    return TSLogg.getMsg("TSNdeM09",typ);
  }

/** Give node position.
 * @return node position (3 bin.floating numbers )
 * @see TSUtil#putFV
 */
  protected String getPos() {
    return TSUtil.putFV(Px)+TSUtil.putFV(Py)+TSUtil.putFV(Pz);
  }

/** Get Nr. of Section
 * @param raw
 *        true=give Section Nr.
 *        false=give Sectionreference UiD Nr.
 * @return Nr. of section or -(errornumber)
 */
  protected int getSc(boolean raw) {
   if (ScR==null) {
     if (raw) return Sc;
     // -3 means no section is linked yet; with raw set the stored number is returned instead.
     return -3; // no reference yet
   }
   return ScR.getNr(raw);
  }

/** Get spiral value or angle.
 * @param linear  true =spiral, false=angle
 * @return spiral value or angle (dgr)
 */
  protected double getScV(boolean linear) {
   if (ScR==null) {
     return Double.NaN;
   }
   if (linear) return ScR.getLR(); //spiral value
   return ScR.getAng(); // angle
  }

/** Get Nr. of shape
 * @param raw
 *        true=give Nr. of shape (<0 missing)
 *        else shape reference Nr., <0:error
 * @return -(\<1000) shape Nr, -(>1000) error
 */
  protected int getSh(boolean raw) {
   TSSh  sh;
   if (raw) return Sh;
   if (Uid==null) return -3;  // node míss 2 Uid
   if ((sh=Uid.chgShR(null))==null) return-4;
   return sh.getNr(false);
  }

/** Give UiD number (Id13).
 * @return Uid number, <0 = Id is not available
 */
  protected int getUid() {
    return Id;
  }

/** Check, if node is trailing.
 * @return true = trailing
 */
  protected boolean isT() {
    // Trailing when the keysense orientation number is below the algebraic one.
    return (CoE<CoA);
  }

/** Set connections.
 * @param coA  Algebric node number
 * @param coE  Keysense node orientation
 * @param coO  Keysense connection (hex)
 * @return error message or NULL
 */
  protected String setConn(int coA,int coE,int coO) {
    CoA=coA;
    CoE=coE;
    CoO=coO;
    return null;
  }

/** Set the actual directions.
 *  1,2: components normal to node (cross product)
 *  3  : rotation
 * @param a1 first direction component
 * @param a2 second
 * @param a3 third
 * @return message or null = ok
 */
  protected String setDir(double a1,double a2,double a3) {
    R1=a1;
    R2=a2;
    R3=a3;
    return null;
  }

/** Set node ID. System and user quadrat are compared.
  Set internal ID and reference Qx
 * @param qx Quadrat position x
 * @param qz Quadrat position z
 * @param nodId Node ID (0=absolute ID,else ID13)
 * @return null:ok, else message
 */
  protected String setID(int qx, int qz, int nodId) {
    int ix=1;
    String err=null;
    if (QDf==null) {
      return TSLogg.getKey("TSNdeI01");
    }
    // A non-negative nodId sets the Id and the system quadrat; otherwise only the user quadrat is
    // set.
    if(nodId>=0) {
      //--- Node ID
      if(Id>=0) {
        //--- exist already
        err=TSLogg.getKey("TSNdeI02");
      }
      Id=nodId;
      ix=0;
    }
    // Values already set are still overwritten. Only the last conflict found is returned: z wins
    // over x, and x over a duplicate Id.
    if(Qx[ix]!=Integer.MIN_VALUE) { // -1M
      err=TSLogg.getMsg("TSNdeI03",ix);
    }
    if(Qz[ix]!=Integer.MIN_VALUE) { // -1M
      err=TSLogg.getMsg("TSNdeI04",ix);
    }
    Qx[ix]=qx;
    Qz[ix]=qz;
    return err;
  }

/** Set position.
 *@param flg not used
 *@param px x-position
 *@param py y
 *@param pz z position
 *@return message, null:ok
 */
  protected String setPos(int flg,double px, double py, double pz) {
    Px=px;
    Py=py;
    Pz=pz;
    return null;
  }

/** String representation.
 * @return key values (node id, node position, shape id)
 */
  protected String toStr() {
    // Needs the quadrat arrays, so only nodes from the two-argument constructor can be printed.
    String ret="TSNode{(" + Qx[0]+","+Qz[0]+","+Id+"/"+Sh;
    ret+= ","+ Sc+ "/"+Qx[1]+","+Qz[1]+","+ Px+ ","+ Py+ "," +Pz+")-";
    if (Uid==null) ret+="<NoUiD>-";
    else ret+=Uid.toStr()+"-";
    if (ScR==null) ret+="<NoSect>";
    else ret+=ScR.getNr(true);
    ret+="}";
    return ret;
  }
}
