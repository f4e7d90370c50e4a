import java.io.Serializable;

/** 
 * the world position structure definition to define position structures
 */
class TSPos implements Serializable{
    //----------------------------------------------------------------
    // class variables
    // 
    /** classID to supervise streaming */
    protected static String IdStr=" 3.2.133 26.08.2005";
    //----------------------------------------------------------------
    /** world X position */
    private double Px;
    /** world Y position */
    private double Py;
    /** world Z position */
    private double Pz=0d;
    //----------------------------------------------------------------
    // internal
    //
    /** constructor */
    protected TSPos(){
        // Pz gets 0 from its initializer and Px and Py get it here, so a no-arg position is the
        // origin.
        Py=Px=0d;
        return;
    }//TSPos-constructor()-1
    //----------------------------------------------------------------
    /** constructor
     * @param x world position x part
     * @param y world position y part
     * @param z world position z part
     */
    protected TSPos(double x, double y, double z){
        this();
        Px=x;
        Py=y;
        Pz=z;
        return;
    }//TSPos-constructor()-2
    //----------------------------------------------------------------
    /** check world position for validity.
     * @return the issued message or null in case of success
     */
    protected String chkPos(){
        // Only x and z are bounded to ±1024, bounds included. y is not checked, and only the first
        // violation is reported.
        if(Px < -1024d){
            return (TSLogg.getMsg("TSPosCP1", Px));
        }else if(Px > 1024d){
            return (TSLogg.getMsg("TSPosCP2", Px));
        }else if(Pz < -1024d){
            return (TSLogg.getMsg("TSPosCP3", Pz));
        }else if(Pz > 1024d){
            return (TSLogg.getMsg("TSPosCP4", Pz));              
        }
        return null;
    }//TSPos-chkPos()
    //----------  setter ------------------------------------------------
    /** copy position values to tsCmn.
     * tsCmn.setPos is called with <nr> and the x, y, z values rounded
     * to 6 digits
     * @param tsCmn trackSideCommon binding (direct)
     * @param nr the object common attribute number
     * @return probably issued error message or null in case of success
     */
    protected String cpyPos(TSCmn tsCmn, int nr){
        return tsCmn.setPos(nr
                   , TSUtil.round(Px,6)
                   , TSUtil.round(Py,6)
                   , TSUtil.round(Pz,6));
    }//TSPos-cpyPos()
    //----------  cmd ---------------------------------------------------
    /** rotate this position by the given direction.
     * @param dir the concerning direction reference
     * @return the error message or null
     */
    protected String mul(TSQDir dir){
        double xx=dir.getTerm(1);
        double yy=dir.getTerm(2);
        double zz=dir.getTerm(3);
        double ww=dir.getTerm(4);
        // The new coordinates are built in x1, y1 and z1 from the old Px, Py and Pz, and stored
        // only at the end. Writing Px earlier would corrupt y1 and z1.
        double x1=Px*(xx+ww-yy-zz);
        double y1=Py*(yy+ww-xx-zz);
        double z1=0;
        // A zero component only skips terms that would add 0. When Pz is 0, z1 starts at 0 and is
        // filled by the Px and Py terms.
        if(Pz != 0){
            x1+=Pz*(dir.getTerm(13)-dir.getTerm(24));
            y1+=Pz*(dir.getTerm(14)+dir.getTerm(23));
            z1=Pz*(zz+ww-xx-yy);
        }
        if(Px != 0){
            y1+=Px*(dir.getTerm(12)-dir.getTerm(34));
            z1+=Px*(dir.getTerm(13)+dir.getTerm(24));
        }
        if(Py != 0){
            x1+=Py*(dir.getTerm(12)+dir.getTerm(34));
            z1+=Py*(dir.getTerm(23)-dir.getTerm(14));
        }
        Px=x1;
        Py=y1;
        Pz=z1;
        return null;
    }//TSPos-mul(dir)
    //------------------------------------------------------------------
    /** move the position to the end of a track section.
     * @param dir the correspoding direction charaters
     * @param dist the track length
     * @param arc the track arc (0d if line)
     * @return the errorMessage or null
     */
    protected String toEnd(TSQDir dir, double dist, double arc){
        double xx=dir.getTerm(1);
        double yy=dir.getTerm(2);
        double zz=dir.getTerm(3);
        double ww=dir.getTerm(4);
        if(arc != 0d){
            // For an arc, the point is first shifted sideways by dist*(1-cos(arc)), to the right
            // (+x when facing +z) for a positive arc and to the left for a negative one, and the
            // forward distance then becomes dist*sin(arc).
            double fct=-dist*(1d-Math.cos(arc))*Math.signum(arc);
            Px -= fct*(xx+ww-yy-zz);
            Py -= fct*(dir.getTerm(12)-dir.getTerm(34));
            Pz -= fct*(dir.getTerm(13)+dir.getTerm(24));
            // sin(arc+π) equals -sin(arc), so for arc in (-π,0) the forward distance stays
            // positive. Example: dist 10 with arc -π/6 gives a shift of 10*(1-0.866)=1.34 and a
            // forward distance of 10*0.5=5.
            if(arc < 0d){
                arc += Math.PI;
            }
            dist *= Math.sin(arc);
        }
        // With arc 0, the full dist is added unchanged.
        Px += dist*(dir.getTerm(13)-dir.getTerm(24));
        Py += dist*(dir.getTerm(14)+dir.getTerm(23));
        Pz += dist*(zz+ww-xx-yy);
        return null;
    }//TSPos-toEnd(dir,f,a)
    //----------------------------------------------------------
    /** create World position info in textFormat<br>
     * @return the worldPosition in textFormat
     */
    protected String toStr(){
        return "TSPos{"+Px+","+Py+","+Pz+"}";
    }//TSPos-toStr()
}//TSPos
