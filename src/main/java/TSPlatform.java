/** 
 * TSPlatform represents a platform world object with up to two
 * track item references.
 */
class TSPlatform extends TSUiD{
    protected static String IdStr=" 3.2.230 01.03.2006";
    /** available attributes mask for the parser */
    private static final int valMsk=0x6710001;
    /** required attributes mask for the parser */
    private static final int reqMsk=0x610001;
    /** additional (optional) attributes mask for the parser */
    private static int addMsk=0x02000000;
    /** attribute identifiers */
    private static String[]
                    reqNme = {"UiD", "TrItemId", "Position", "QDirection"};
    //----------------------------------------------------------------
    /** trackItem list count (max=2) */
    private int ItCnt=0;
    /** the world Item trackItem Nrs */
    private int[] ItNr;
    /** the world Item trackItem references */
    private TSTrItm[] ItRef;
    //----------------------------------------------------------------
    // internal
    //
    /** constructor */
    protected TSPlatform(){
        // The no-arg form leaves both tables null. addTrI then returns -3 without counting, so
        // ItCnt stays 0. crDef returns null for any non-negative rLv, and fndTrI and getTrINr
        // return -2.
        ItNr=null;
        ItRef=null;
        return;
    }//TSPlat-constructor()-1
    //----------------------------------------------------------------
    /** constructor
     * @param oid the object id of this Platform
     * @param sl the StaticDetailLevel of this Platform
     */
    protected TSPlatform(int oid, int sl){
        // 5 is the object type Platform, see TSUiD.getName(int).
        super(oid, 5, sl);
        ItNr=new int[2];
        // -1 marks an empty slot; toStr and getTrINr show it for slots never filled.
        ItNr[0]=ItNr[1]=-1;
        ItRef=new TSTrItm[2];
        ItRef[1]=ItRef[0]=null;
        return;
    }//TSPlat-constructor()-2
    //-- properties --------------------------------------------------
    /** add an track Item reference.
     * @param nNo the referenced definitions group (0: item)
     * @param nNr the trackItemNr in this structure
     * @return 0 on success, the item count if more than two items are added,
     * -2 if the definitions group is undefined or -3 if no table exists
     */
    protected int addTrI(int nNo, int nNr){
        if(nNo != 0){
            return -2;
        }
        if(ItNr == null){
            return -3;
        }
        // nCnt takes the count before the increment and is the slot to fill. ItCnt grows on every
        // call, so a third call returns 3 and leaves both slots unchanged. Checking after the
        // increment keeps nCnt at 0 or 1 when storing.
        int nCnt=ItCnt++;
        if(ItCnt > 2){
            return ItCnt;
        }
        ItNr[nCnt]=nNr;
        return 0;
    }//TSPlat-addTrINr()
    //-------------------------------------------------------------------
    /** set or get a trackItem reference<br>
     * @param nNo the referenced definitions group (0: item)
     * @param tIdx the trackItem index (0 or 1)
     * @param tRef the trackItemReference to be updated also
     * @return the actual trackItem reference valid prior to the call
     */
    protected TSTrItm chgIRef(int nNo, int tIdx, TSTrItm tRef){
        if(ItRef == null){
            return null;
        }
        if(nNo != 0){
            return null;
        }
        // Only slots 0 and 1 exist.
        if((tIdx < 0) || (tIdx >= 2)){
            return null;
        }
        TSTrItm iR=ItRef[tIdx];
        // A null tRef only reads the slot.
        if(tRef != null){
            ItRef[tIdx]=tRef;
        }
        return iR;
    }//TSPlat-chgIRef()
    //----------------------------------------------------------
    /** return true, if checkRef should be applied to definition.
     * @param nRt the referenced definitions group number
     * @return true or false indicating the above condition
     */
    protected boolean chkRfT(int nRt){
        // Group 2 is the only group excluded from checkRef.
        return (nRt != 2);
    }//Plat-chkRfT()
    //----------------------------------------------------------------
   /** create the definition text of an attribute group
     * @param nRt the referenced definitions group number
     * @param rLv the reference level (index of the requested line);
     *     only lines with a valid index are created
     * @param opt if true, unresolved track items are reported as message
     * @param unq if true, unresolved track items are written as -1
     * @return defText or null in case of missing object
     */
    protected String crDef(int nRt, int rLv, boolean opt, boolean unq){
        switch (nRt){
        case 1 : if(rLv>0){
                        return null;
                      }else{
                        return "\t\tPlatformData ("+getDta(0)+")";
                      }
        // At most two TrItemId lines are written, one per filled slot. rLv indexes the slots
        // directly and must not be negative.
        case 16 : if(rLv>=Math.min(ItCnt,2)){
                        return null;
                      }else{
                        int rNr=ItNr[rLv];
                        // Same rule as in TSPickup: unq with opt gives TSUidD61, unq alone gives
                        // -1, opt alone gives TSUidD62, and neither gives the stored number.
                        if(ItRef[rLv] == null){
                            if(unq == true){
                                if(opt == true){
                                    return TSLogg.getMsg("TSUidD61", getUiD(0));
                                }else{
                                    rNr=-1;
                                }
                            }else if(opt == true){
                                return TSLogg.getMsg("TSUidD62", getUiD(0));
                            }
                        }else{
                            rNr=ItRef[rLv].getNr(false);
                        }
                        return ("\t\tTrItemId ( 0 "+ rNr + " )");
                      }
        }//switch nRt
        return super.crDef(nRt, rLv, opt, unq);
    }//TSPlat-crDef()
    //----------------------------------------------------------------
    /** seek for track item index in internal table<br>
     * @param nNo the referenced definitions group (0: item)
     * @param nNr   the trackItem Nr
     * @return the index in ItNr-table or -2 if no table exists, -3 on
     * unallowed trackItemNr or -4 if definitions group is undefined.
     */
   protected int fndTrI(int nNo, int nNr){
        if(ItNr == null)return -2;
        if(nNo != 0){
            return -4;
        }
        // Only filled slots are searched, so the -1 marker of an unused slot never matches. If
        // both slots hold the same number, the lower index wins.
        for(int nL=0;nL < Math.min(ItCnt,2);nL++){
            if(ItNr[nL] == nNr){
                return nL;
            }
        }
        return -3;
    }//TSPlat-fndTrItmNr()
    //------------------------------------------------------------------
    /** oriented access to properties of this instance<br>
     * @param what the property to be retrieved<br>
     *     0: retrieve parsers required attributes string mask<br>
     *     1: retrieve parsers assigned attributes string mask<br>
     *     2: retrieve parsers additional mask for attributes string mask (addMsk)<br>
     * @return the property bitmask or error if < 0
     */
    protected int getCtl(int what){
        int iR=-1;
        switch(what){
            case 0 : return reqMsk; 
            case 1 : return valMsk; 
            case 2 : return tstMsk(addMsk);
        }
        if(what >= 0){
            return 0;
        }else{
            return iR;
        }
    }//Plat-getCtl()
    //----------------------------------------------------------
    /** get the attribute identifier.
     * @param item the item to be checked
     * @return the identifier belonging to item or null if item is unused
     */
    protected String getItem(int item){
        if((item >= 0) && (item < reqNme.length)){
            return reqNme[item];
        }else{
            return null;
        }
    }//TSPlat-getItem()
    //----------------------------------------------------------------
    /** get instance name.
     * @param full unused
     * @return Name
     */
    protected String getName(boolean full){
        return "Platform";
    }//TSPlat-getName()
    //----------------------------------------------------------------
    /** get trackItem Nr definitions.
     * @param nNo the referenced definitions group (0: item)
     * @param tIdx the trackItem index, or < 0 to get the trackItem count
     * @return the requestet value or an error (<0) if no table exists, nNo
     * is not defined or tIdx is not valid
     */
    protected int getTrINr(int nNo, int tIdx){
        if(ItNr == null){
            return -2;
        }
        if(nNo != 0){
            return -4;
        }
        if(tIdx < 0){
            // The count is capped at 2 even when more items were offered.
            return Math.min(ItCnt, 2);
        }
        if(tIdx >= 2){
            return -3;
        }
        // Index 0 or 1 is returned even if that slot was never filled, giving -1.
        return ItNr[tIdx];
    }//TSPlat-getTrINr()
    //------------------------------------------------------------------
    /** classwide setting of optional parameters.
     * @param mask the bitmask determining optional parameters;<br>
     *    <DetailedPDI defined: 0x02000000<br>
     */
    protected static void mskAdd(int mask){
        // ANDing only clears bits of the classwide addMsk, which is shared by all platforms.
        addMsk &= mask;
    }//Plat-mskAdd()
    //------------------------------------------------------------------
    /** set default definition for a definition group.
     * @param nRt the definition group to initialize
     * @param key the UID to define the seriol number
     * @return a description of the set default or null if the group is unknown
     */
    protected String setDef(int nRt, int key){
        switch(nRt){
            case 25 : chgVKng(5);
                          return "Platform("+key+")-VDbId";
            case 26 : return "Platform("+key+")-StaticDetailLevel";
        }
        return null;
    }//TSPlat-setDef()
    //----------------------------------------------------------
    /** create object info in textFormat<br>
     * @return the platformInformation in textFormat
     */
    protected String toStr(){
        String rS=toStr(false);
        rS+=(":"+ItCnt);
      if(ItNr == null){
        rS+="[-1,-1]}";  
      }else{
        // Both slots are printed regardless of ItCnt.
        rS+=("["+ItNr[0]+","+ItNr[1]+"]}");
      }
      return rS;
    }//TSPlat-toStr()
}//TSPlatform
