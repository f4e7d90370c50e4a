import java.util.ArrayList;
import java.util.Iterator;

/** 
 * TSPath represents the definitions of a path file ("pathName".pat).<br>
 * The PDPs and Nodeelements are stored as browsable lists
 */
class TSPath extends TSData{
    protected static String IdStr=" 3.3.04 20.03.2007";
    /** identifiers used in error message */
    protected static String[]
                     reqNme = {"Serial", "TrackPDPs", "TrPathName"
                             , "Name", "TrPathStart", "TrPathEnd"
                             , "TrPathNodes"};
    /** a combined identifier marking the require-mask */
    protected static final int reqMsk = 0x3d3;
    //----------------------------------------------------------
    /** path flag */
    private int Flag=0;
    /** path usage count */
    private int Cnt=0;
    /** path name */
    private String FNme=null;
    //----------------------------------------------------------
    /** path Positions as arrayList */
    private ArrayList PDPs=null;
    /** path nodes as arrayList */
    private ArrayList Ndes=null;
    //----------------------------------------------------------------
    // internal
    //
    /** constructor */
    protected TSPath(){
        return;
    }//TSPath-constructor()-1
    //----------------------------------------------------------
    /** constructor
     * @param name the path file name
     */
    protected TSPath(String name){
        this();
        FNme=name;
        return;
    }//TSPath-constructor()-2
    //----------------------------------------------------------------
    /** seek for pdp index in path pdp-table<br>
     * @param pNo the path-pdp id
     * @return a pointer to the path pdp or null if not found
     */
    protected TSPatPDP fndPDP(int pNo){
        // A null list and a missing number both give null. Null entries are skipped, and the first
        // PDP with that number is returned.
        if(PDPs == null) return null;
        Iterator wNI=PDPs.iterator();
        while(wNI.hasNext()){
            TSPatPDP nRf=(TSPatPDP)wNI.next();
            if(nRf == null){
                continue;
            }else if(nRf.chgNr(-1) == pNo){
                return nRf;
            }else{
                continue;
            }
        }
        return null;   
    }//TSPath-fndPDP()
   //----------------------------------------------------------------
    /** seek for path node index in path nodes-table<br>
     * @param nNo the path-node id
     * @return a pointer to the path node or null if not found
     */
    protected TSPatNde fndPNde(int nNo){
        // Same search rules as fndPDP, applied to the node list.
        if(Ndes == null) return null;
        Iterator wNI=Ndes.iterator();
        while(wNI.hasNext()){
            TSPatNde nRf=(TSPatNde)wNI.next();
            if(nRf == null){
                continue;
            }else if(nRf.chgNr(-1) == nNo){
                return nRf;
            }else{
                continue;
            }
        }
        return null;   
    }//TSPath-fndPNde()
    //----------------------------------------------------------------
    /** accessor to get filename definiton.
     * @param full if true, filename name is returned with extension otherwise 
     * lowercased and without extension
     * @return the pathFilename.
     */
    protected String getNme(boolean full){
        if(full==true){
            return FNme;
        }else{
            // Lowercasing first makes the cut also match ".PAT". The name must contain ".pat" in
            // some case, otherwise indexOf gives -1 and substring throws
            // StringIndexOutOfBoundsException. Example: "Main.PAT" gives "main".
            String fNme=FNme.toLowerCase();
            fNme=fNme.substring(0,fNme.indexOf(".pat"));
            return(fNme);
        }
    }//TSPath-getNme()
    //----------------------------------------------------------------
    /** access the pdp table (Pds defined in Pathsection)
     * @param size the table required size
     * @return the structures PDP-arrayList pointer
     */
    protected ArrayList getPDP(int size){
        // size is only the initial capacity of a new list, not an element count. An existing list
        // is returned unchanged whatever its size.
        if(size < 0){
            size=0;
        }
        // With size 0 this is a pure read and may return null.
        if((PDPs == null) && (size > 0)){
            PDPs=new ArrayList(size);
        }
        return PDPs;
    }//TSPath-getPDP()
    //----------------------------------------------------------------
    /** access the path node table (nodes defined in Pathsection)
     * @param size the table required size
     * @return the structures node-arrayList pointer
     */
    protected ArrayList getPNde(int size){
        if(size < 0){
            size=0;
        }
        // Same allocation rule as getPDP; fndAlt and fndNxt pass 0 to read only.
        if((Ndes == null) && (size > 0)){
            Ndes=new ArrayList(size);
        }
        return Ndes;
    }//TSPath-getPNde()
    //----------------------------------------------------------------
    /** change the usage count<br>
     * @param cnt the value to add to the usage count of this pathsection;
     * if cnt is < 0, the counter is decremented by abs(cnt) or 0
     * if the actual count is less than abs(cnt).
     *     Commonly used values to be added are<br>
     *     +n: increment the semaphor count by n<br>
     *     -n: decrement the semaphor count by n
     * @return the actual counter valid prior to the call
     */
    protected int setCnt(int cnt){
        int iR=Cnt;
        // Same clamp as TSPatPDP.setCnt: Cnt=3 with cnt=-5 gives cnt=-3 and Cnt=0.
        if(cnt < 0){
            cnt=Math.max(cnt,-Cnt);
        }
        Cnt += cnt;
        return iR;
     }//TSPath-setCnt()
    //----------------------------------------------------------------
    /** set Flag<br>
     * @param num the actual Flag value
     * @return the previous Flag value of this structure
     */
    protected int setFlag(int num){
        int iR=Flag;
        Flag=num;
        return iR;
     }//TSPath-setFlag()
   //------------------------------------------------------------------
    /** create path info in textFormat.
     * @return current path information string
     */
    protected String toStr(){
        int iLn=0;
        String rS="TSPath{'"+FNme+"'-"+Cnt+"-"+Flag;
        if(PDPs == null){
            rS+="-0(";
        }else{
            rS+=("-"+PDPs.size()+"(");
            Iterator pLi=PDPs.iterator();
            TSPatPDP pTc=null;
            while(pLi.hasNext()){
                if(pTc != null) rS+=",";
                // A line break and indentation are added each time the text grows past another
                // multiple of 768 characters, checked before each entry. iLn counts the breaks
                // already made and is shared by both lists.
                if(rS.length()/768 > iLn){
                    iLn++;
                    rS+=TSUtil.CRLF+"                ";
                }
                pTc=(TSPatPDP)pLi.next();
                rS+=pTc.toStr();
             }
        }
        // A missing list is shown with count 0, the same as an empty one.
        if(Ndes == null){
            rS+=")-0(";
        }else{
            rS+=(")-"+Ndes.size()+"(");
            Iterator pLi=Ndes.iterator();
            TSPatNde pTc=null;
            while(pLi.hasNext()){
                if(pTc != null) rS+=",";
                if(rS.length()/768 > iLn){
                    iLn++;
                    rS+=TSUtil.CRLF+"                ";
                }
                pTc=(TSPatNde)pLi.next();
                rS+=pTc.toStr();
             }
        }
        rS+=(")-"+super.toStr()+"}");
        return rS;
    }//TSPath-toStr()
}//TSPath
