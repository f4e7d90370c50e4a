import java.io.Serializable;
import java.util.Iterator;

/** 
 * VRoute Path PDPs in Pathsection<br>
 * This class represents the PDPs (TrackPDP) in formation Pathsection(see TSPath).
 * These PDPs can be collected into lists managed by the navigation entity
 * (see TSPath TSPatNde). These class defines the following variable
 * object class:<br>
 * - <i>Ref</i>, reference to (optional) dependent object: quad or Node.
 */
class TSPatPDP implements Serializable{
    //----------------------------------------------------------------
    // class variables
    // 
    /** classID to supervise streaming */
    protected static String IdStr=" 3.3.01 10.10.2006";
    /** position tolerance used to find node references */
    protected static double chkTol=0.5d;
    //----------------------------------------------------------------
    /** PDP Number */
    private int Ix=-1;
    /** position type */
    private int Typ=0;
    /** PDP options */
    private int Opt=0;
    /** usage count. The connected Nodes increment decrement network count. */
    private int Cnt=0;
    /** quadruple x number */
    private int Qx;
    /** quadruple z number */
    private int Qz=Integer.MIN_VALUE;
    /** PDP local x position */
    private double Px;
    /** PDP local y position */
    private double Py;
    /** PDP local z position */
    private double Pz;
    /** the quad or Node reference */
    private Object Ref;
    //----------------------------------------------------------------
    /** private flag set true, if the y position was corrected */
    private boolean corrY;
    //----------------------------------------------------------------
    // internal
    //
    /** constructor */
    protected TSPatPDP(){
        // Qx starts at Integer.MIN_VALUE here and Qz through its initializer. crDef writes this
        // value out unchanged for a PDP that was never given quad numbers and is not linked.
        Qx=Integer.MIN_VALUE;
        Py=Pz=Px=0d;
        Ref=null;
        corrY=false;
        return;
    }//PDP-constructor()-1
    //----------------------------------------------------------------
    /** constructor
     * @param nr the PDP number
     * @param qX the quadruple x number
     * @param qZ the quadruple z number
     */
    protected TSPatPDP(int nr, int qX, int qZ){
        this();
        Ix=nr;
        Qx = qX;
        Qz = qZ;
        return;
    }//PDP-constructor()-2
    //------------------------------------------------------------------
    /** adjust position by add x,y,z-increments
     * @param dx the x-adjustment
     * @param dy the y-adjustment
     * @param dz the z-adjustment
     * @return message or null in case of success
     */
    protected String adjPos(double dx, double dy, double dz){
        // x and z are range-checked against ±1024 before any field changes, so a failing call
        // leaves the position and corrY untouched. Example: Px=1000 with dx=30 gives 1030, which
        // returns TSPatP02 and leaves Px at 1000.
        double nx = dx + Px;
        if (nx < -1024d){
            return (TSLogg.getMsg("TSPatP01", nx));
        }else if (nx > 1024d){
            return (TSLogg.getMsg("TSPatP02", nx));
        }
        double nz = dz + Pz;
        if (nz < -1024d){
            return (TSLogg.getMsg("TSPatP03", nz));
        }else if (nz > 1024d){
            return (TSLogg.getMsg("TSPatP04", nz));
        }
        Px = nx;
        // y has no bound and is only shifted.
        Py += dy;
        Pz = nz;
        // No method of this class ever clears corrY, so it records any y change since
        // construction.
        if (dy != 0d){
            corrY = true;
        }
        return (null);
    }//PDP-adjPos()
    //----------------------------------------------------------------
    /** set or get PDP number.
     * @param nr the number to set for this structure, or if < 0 the method
     * works as a getter
     * @return the number valid for this structure before the method is called
     */
    protected int chgNr(int nr){
        int iR=Ix;
        if(nr >= 0) Ix=nr;
        return iR;
    }//PDP-chgNr()
    //----------------------------------------------------------------
    /** create PDP definition in textFormat<br>
     * @param level only a level <= 0 creates a definition, otherwise null
     * is returned
     * @param opt if true, a missing reference is reported as message,
     *     otherwise the stored quadruple numbers and positions are written
     * @return the PDP definition in textFormat
     */
    protected String crDef(int level, boolean opt){
        if(level <= 0){
            String cmd="\t\tTrackPDP ( ";
            // The text layout depends on Typ: type 2 refers to a TSNode, every other type to a
            // TSQuad. The casts below follow Typ, so Ref must have been linked by fndNde under the
            // current Typ. After a setType between 2 and another value, run fndNde again.
            if(Typ != 2){
                String rS;
                if(Ref == null){
                    if(opt == true){
                        return TSLogg.getMsg("TSPatP21",Ix);
                    }else{
                        rS=(""+Qx);
                        rS+=(" "+Qz);
                    }
                }else{
                    rS=((TSQuad)Ref).getInf(1,null);
                }
                // For non-node PDPs the stored local positions are always written, whether or not
                // a quad is linked.
                rS+=TSUtil.putFV(Px);
                rS+=TSUtil.putFV(Py);
                rS+=TSUtil.putFV(Pz);
                rS+=" ";
                rS+=Typ;
                rS+=" ";
                rS+=(Opt+" )");
                return(cmd+rS);
            }else{
                String rS;
                if(Ref == null){
                    if(opt == true){
                        return TSLogg.getMsg("TSPatP22",Ix);
                    }else{
                        rS=(""+Qx);
                        rS+=(" "+Qz);
                        rS+=TSUtil.putFV(Px);
                        rS+=TSUtil.putFV(Py);
                        rS+=TSUtil.putFV(Pz);
                    }
                }else{
                    // For a linked node, the node's own id and position replace Qx, Qz and Px..Pz;
                    // the stored values are not written.
                    rS=((TSNode)Ref).getId(2,false);
                    rS+=((TSNode)Ref).getPos();
                }
                rS+=(" "+Typ+" ");
                rS+=(Opt+" )");
                return(cmd+rS);
            }
        }else{
            return null;
        }
    }//PDP-crDef()
    //-------------------------------------------------------------
    /** seek and link PDP reference.
     * @param vRt the vroute to search for node
     * @return the probably issued error message or null in case of success
     */
    protected String fndNde(TSRoute vRt){
        if(Typ != 2){
            // Ref is overwritten even with null, so a failed lookup drops any earlier link.
            Ref=vRt.fndWrld(Qx, Qz);
            if(Ref != null){
                return null;
            }
            return TSLogg.getMsg("TSPatP13",
                        "{"+Qx+" "+Qz+TSUtil.putFV(Px)
                                +TSUtil.putFV(Py)+TSUtil.putFV(Pz)+"}");
        }else{
            // Type 2 searches all nodes of the route for the one nearest the stored quad position.
            Iterator nI=vRt.getIt(4);
            if(nI == null){
                return TSLogg.getKey("TSPatP11");
            }else{
                TSNode nPM=null;
                // dslt starts at chkTol and shrinks to the best distance found. Only nodes closer
                // than chkTol qualify, and a later node must be strictly nearer to replace the
                // current pick.
                double dslt=chkTol;
                double py=Py;
                while(nI.hasNext()){
                    TSNode nI0=(TSNode)nI.next();
                    double del;
                    if((del=nI0.cmpAbs(Qx,Qz,Px,Pz)) >= dslt) continue;
                    // The result of this call is taken as the node height. A node is skipped when
                    // that height is more than 10*chkTol from Py, which is 5 with the default 0.5.
                    double ph=nI0.cmpAbs(Integer.MIN_VALUE, 0, 0, 0);
                    if(Math.abs(ph-Py) > 10d*chkTol) continue;
                    nPM=nI0;
                    dslt=del;
                    py=ph;
                }//search for nearest node point
                if(nPM != null){
                    Ref=nPM;
                    // Py is pulled to the node height only when the two differ by more than
                    // chkTol. Example: with Py=10, a node at height 12 is accepted (within 5), so
                    // Py becomes 12 and corrY is set. A node at 10.3 keeps Py at 10.
                    if(Math.abs(py-Py) > chkTol){
                        Py=py;
                        corrY=true;
                    }
                    return null;
                }else{
                    return TSLogg.getMsg("TSPatP12",
                        "{"+Qx+" "+Qz+TSUtil.putFV(Px)
                                +TSUtil.putFV(Py)+TSUtil.putFV(Pz)+"}");
                }
            }
        }//search for corresponding node
    }//PDP-fndNode()
    //-------------------------------------------------------------
    /** get the correction state of the y position.
     * @return true if the y position was changed vs. the original PDP value
     */
    protected boolean isCorr(){
        return corrY;
    }//PDP-isCorr()
    //----------------------------------------------------------------
    /** increment reference count in path modifications.
     * This method is used to update the reference usage counter within
     * path modifications and links.
     * @param nr increment (if nr>=0) or decrement (if nr<0) the
     * actual usage counter for this object. to avoid negativ counters,
     * any value is adjusted on request to equal .. 0.
     * @return the actual counter valid prior to setCnt().
     */
    protected int setCnt(int nr){
        int iR=Cnt;
        // Negative steps are clamped to -Cnt, so the counter never drops below 0. Example: Cnt=2
        // with nr=-5 gives nr=-2, Cnt=0, and returns 2.
        if(nr >= 0){
        }else{
            nr=Math.max(nr, -Cnt);
        }
        Cnt += nr;
        return iR;
    }//PDP-setCnt()
    //------------------------------------------------------------------
    /** set a new PDP position.
     * The new and old y coordinate value is compared and a change is
     * marked as y-correction.
     * @param posX the new x-position of this PDP
     * @param posY the new y-position of this PDP
     * @param posZ the new z-position of this PDP
     * @return message or null in case of success
     */
    protected String setPos(double posX, double posY, double posZ){
        // The comparison happens before the overwrite. Unlike adjPos, no ±1024 bound is applied,
        // and the result is always null.
        if(Py != posY){
            corrY=true;
        }
        Px=posX;
        Py=posY;
        Pz=posZ;
        return null;
    }//PDP-setPos()
    //------------------------------------------------------------------
    /** set a new PDP type.
     * @param typ the new type
     * @param opt the according (optional) new option set
     */
    protected void setType(int typ, int opt){
        // Changing Typ does not relink Ref; crDef relies on Ref matching Typ.
        Typ=typ;
        Opt=opt;
        return;
    }//PDP-setType()
    //----------------------------------------------------------
    /** create PDP info in textFormat<br>
     * @return the PDP information in textFormat
     */
    protected String toStr(){
        String rS="TSPatPDP{";
        rS+=Ix;
        rS+=(","+Typ);
        rS+=(","+Opt);
        rS+=(",("+Qx+","+Qz+","+Px+","+Py+","+Pz+")");
        rS+=(","+(Ref != null)+","+corrY+"}");
        return rS;
    }//PDP-toStr()
}//TSPatPDP
