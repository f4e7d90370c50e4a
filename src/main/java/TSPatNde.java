import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;

/** 
 * VRoute Path Node in Pathsection<br>
 * This class represents the Paths (TrPathNode) in formation Pathsection(see TSPath).
 * These nodes are the vertices of the networks formed by this paths and
 * provide references to the PDPs (see TSPatPDP) in the same path.
 * They can be collected into lists managed by the
 * navigation entity (see TSPath). These class defines the following variable object classes:<br>
 * - <i>NxtN</i>, reference to the (optional) next node.<br>
 * - <i>AltN</i>, reference to the (optional) alternative next node<br>
 * - <i>Ref</i>, reference to the (optional) PDP.
 */
class TSPatNde implements Serializable{
    //----------------------------------------------------------------
    // class variables
    // 
    /** classID to supervise streaming */
    protected static String IdStr=" 3.2.140 12.10.2005";
    /** Path node number */
    private int Ix=-1;
    /** Node options */
    private int Opt=0;
    /** next node number */
    private int Nxt=-1;
    /** alternative next node number */
    private int Alt=-1;
    /** next node reference */
    private TSPatNde NxtN;
    /** alternative next node reference */
    private TSPatNde AltN;
    /** the PDP reference */
    private TSPatPDP Ref=null;
    //----------------------------------------------------------------
    // internal
    //
    /** constructor */
    protected TSPatNde(){
        NxtN=null;
        AltN=null;
        return;
    }//TSPatNde-constructor()-2
    //----------------------------------------------------------------
    /** constructor
     * @param ix node number can also be defined via chgNr()
     * @param mode the combined (binary or'ed) options, need to be set prior to
     *  node description
     */
    protected TSPatNde(int ix, int mode){
        // Runs the no-arg constructor first so both link references start null. The number and
        // options are set afterwards, and the javadoc asks for the options to be set before the
        // node description.
        this();
        Ix=ix;
        Opt=mode;
        return;
    }//TSPatNde-constructor()-3
    //----------------------------------------------------------------
    /** set or get node number.
     * @param nr the number to set for this structure, or if < 0 the method
     * works as a getter
     * @return the number valid for this structure before the method is called
     */
    protected int chgNr(int nr){
        int iR=Ix;
        // Only a non-negative nr replaces the number. chgNr(-1) is therefore a pure read, and a
        // node number can never be set back to -1 through this method.
        if(nr >= 0) Ix=nr;
        return iR;
    }//TSPatNde-chgNr()
    //----------------------------------------------------------------
    /** Set or get the PDP reference for this node.
     * @param ref the PDP reference to set, or null to only get it
     * @return the PDP reference valid prior to the call
     */
    protected TSPatPDP chgPDP(TSPatPDP ref){
        TSPatPDP iR=Ref;
        // A null argument cannot clear the reference; it only returns the current PDP.
        if(ref != null){
            Ref=ref;
        }
        return iR;
    }//TSPatNde-chgPDP()
    //----------------------------------------------------------------
    /** create node def in textFormat<br>
     * @param level only a level <= 0 creates a definition, otherwise null
     * is returned
     * @param opt if true, a missing PDP reference is reported as message,
     *     otherwise it is written as PDP number 0
     * @return the node definition in textFormat
     */
    protected String crDef(int level, boolean opt){
        if(level <= 0){
            // Masking widens the int as unsigned 32 bits, so an unset link of -1 is written as
            // 4294967295 rather than -1.
            long iN=Nxt & 0xffffffffL;
            long iA=Alt & 0xffffffffL;
            String rS="\t\tTrPathNode ( ";
            rS+=TSUtil.toHex(Opt,8);
            rS+=(" "+iN);
            rS+=(" "+iA);
            rS+=" ";
            // With opt true, a node without a PDP yields a message text in place of the
            // definition. The result is non-null either way, so a null test cannot tell them
            // apart.
            if(Ref == null){
                if(opt == true){
                    return TSLogg.getMsg("TSPatN01",Ix);
                }else{
                    rS+="0";
                } 
            }else{
                // chgNr(-1) reads the PDP number without changing it.
                rS+=Ref.chgNr(-1);
            }
            rS+=" )";
            return rS;
        }else{
            return null;
        }
    }//TSPatNde-crDef()
    //-------------------------------------------------------------
    /** seek and link alternative next node.
     * @param path the pathsection to search
     * @return the probably issued error message or null in case of success
     */
    protected String fndAlt(TSPath path){
        // The mask check comes before the Alt test, so even a node without an alternative gets an
        // error while the path fails chkMsk(1).
        if(!path.chkMsk(1)){
            return TSLogg.getMsg("TSPatF11",Alt);
        }
        // A negative Alt means no alternative. This counts as success, and AltN is left untouched.
        if(Alt<0){
            return null;
        }
        // Size 0 only reads the node list and never allocates it.
        ArrayList pL=path.getPNde(0);
        Iterator pLI=pL.iterator();
        while(pLI.hasNext()){
            TSPatNde pN=(TSPatNde)pLI.next();
            if(pN == null){
                continue;
            }else if(pN.chgNr(-1) != Alt){
                continue;
            }else{
                // The first node with a matching number wins; later duplicates are never linked.
                AltN=pN;
                return null;
            }
        }
        // When nothing matches, AltN keeps any earlier link.
        return TSLogg.getMsg("TSPatF12",Alt);
    }//TSPatNde-fndAlt()
    //-------------------------------------------------------
    /** seek and link to next node.
     * @param path the pathsection to search
     * @return the probably issued error message or null in case of success
     */
    protected String fndNxt(TSPath path){
        // Same order as in fndAlt: the mask check runs before the Nxt test.
        if(!path.chkMsk(1)){
            return TSLogg.getMsg("TSPatF01",Nxt);
        }
        if(Nxt<0){
            return null;
        }
        ArrayList pL=path.getPNde(0);
        Iterator pLI=pL.iterator();
        while(pLI.hasNext()){
            TSPatNde pN=(TSPatNde)pLI.next();
            if(pN == null){
                continue;
            }else if(pN.chgNr(-1) != Nxt){
                continue;
            }else{
                // The first match wins, as in fndAlt.
                NxtN=pN;
                return null;
            }
        }
        return TSLogg.getMsg("TSPatF02",Nxt);
    }//TSPatNde-fndNxt()
    //----------------------------------------------------------------
    /** set next and alternative next node number.
     * @param nxt the number of the following node
     * @param alt the number of an alternative following path node
     */
    protected void setChain(int nxt, int alt){
        // Only the numbers change here. NxtN and AltN keep their old targets until fndNxt and
        // fndAlt are run again.
        Nxt=nxt;
        Alt=alt;
        return;
    }//TSPatNde-setChain()
    //----------------------------------------------------------
    /** create node info in textFormat<br>
     * @return the node information in textFormat
     */
    protected String toStr(){
        // Link and PDP references appear only as true/false, not as their contents.
        String rS="TSPatNde{";
        rS+=Ix;
        rS+=(","+Opt);
        rS+=(","+Nxt);
        rS+=(","+Alt);
        rS+=",(Nxt="+(NxtN != null)+")";
        rS+=",(Alt="+(AltN != null)+")";
        rS+=",(PDP="+(Ref != null)+")}";
        return rS;
    }//TSPatNde-toStr()
}//TSPatNde
