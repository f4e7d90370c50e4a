/** 
 * TSPickup represents a pickup world object.
 * It holds at most one track item reference.
 */
class TSPickup extends TSUiD{
    protected static String IdStr=" 3.2.230 01.03.2006";
    /** available attributes mask for the parser */
    private static final int valMsk=0x67b0001;
    /** required attributes mask for the parser */
    private static final int reqMsk=0x69001d;
    /** additional (optional) attributes mask for the parser */
    private static int addMsk=0x02000000;
    /** attribute identifiers */
    private static String[]
                     reqNme = {"UiD", "PickupType", "PickupAnimData", "PickupCapacity"
                             , "TrItemId", "FileName", "Position", "QDirection"};
    //----------------------------------------------------------------
    /** the trackItem count */
    private int ItCnt=0;
    /** trackItem[0] the world Item trackItem Nr */
    private int ItNr=-1;
    /** trackItem[0] the world Item trackItem reference */
    private TSTrItm ItRef=null;
    /** the actual name of this pickup */
    private String Nme=null;
    //----------------------------------------------------------------
    // internal
    //
    /** constructor */
    protected TSPickup(){
        return;
    }//TSPick-constructor()-1
    //----------------------------------------------------------------
    /** constructor
     * @param oid the object id of this pickup
     * @param sl the StaticDetailLevel of this pickup
     */
    protected TSPickup(int oid, int sl){
        // 15 is the object type Pickup, see TSUiD.getName(int).
        super(oid, 15, sl);
        return;
    }//TSPick-constructor()-2
    //-- properties --------------------------------------------------
    /** add an track Item reference.
     * @param nNo the referenced definitions group (0: item)
     * @param trNr the trackItemNr in this structure
     * @return 0 on success, the item count if more than one item is added
     * or -2 if the definitions group is undefined
     */
    protected int addTrI(int nNo, int trNr){
        // Only definitions group 0 exists.
        if(nNo != 0){
            return -2;
        }
        // ItCnt is counted up even past 1, so the number of attempts keeps growing while ItNr
        // keeps the first number. Example: addTrI(0,7) then addTrI(0,9) leaves ItNr=7, and the
        // second call returns 2.
        if(++ItCnt>1){
            return ItCnt;
        }
        ItNr=trNr;
        return 0;
    }//TSPick-addTrI()
    //----------------------------------------------------------------
    /** set or get the trackItem reference<br>
     * @param nNo the referenced definitions group (0: item)
     * @param tIdx the trackItem index (0:item)
     * @param tRef the trackItemReference to be updated also
     * @return the actual trackItem reference valid prior to the call
     */
    protected TSTrItm chgIRef(int nNo, int tIdx, TSTrItm tRef){
        if(nNo != 0){
            return null;
        }
        // Only one track item slot exists, so any index other than 0 is rejected.
        if(tIdx != 0){
            return null;
        }
        TSTrItm iR=ItRef;
        // A null tRef only reads the current reference.
        if(tRef != null){
            ItRef=tRef;
        }
        return iR;
    }//TSPick-chgIRef()
    //----------------------------------------------------------
    /** set instance name to new value.
     * @param name the name to be set
     * @return the Name valid for this pickup prior
     * to calling chgNme
     */
    protected String chgNme(String name){
        String iR=Nme;
        // A null name leaves the name unchanged, so chgNme(null) is a pure read.
        if(name != null){
            Nme=name;
        }
        return iR;
    }//TSPick-chgNme()
    //----------------------------------------------------------
    /** return true, if checkRef should be applied to definition.
     * @param nRt the referenced definitions group number
     * @return true or false indicating the above condition
     */
    protected boolean chkRfT(int nRt){
        // Group 8 is the only group excluded from checkRef.
        return (nRt != 8);
    }//Pick-chkRfT()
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
        // Each group here produces one line, only for rLv 0 or below. Every case returns, so there
        // is no fall-through, and unhandled groups go to the superclass.
        case 1 : if(rLv>0){
                        return null;
                      }else{
                        return "\t\tSpeedRange ("+getDta(0)+")";
                      }
        case 2 : if(rLv>0){
                        return null;
                      }else{
                        return "\t\tPickupType ("+getDta(2)+")";
                      }
        case 3 : if(rLv>0){
                        return null;
                      }else{
                        return "\t\tPickupAnimData ("+getDta(3)+")";
                      }
        case 4 : if(rLv>0){
                        return null;
                      }else{
                        return "\t\tPickupCapacity ("+getDta(4)+")";
                      }
        // Math.min caps the output at one TrItemId line even when ItCnt exceeds 1; with ItCnt 0
        // nothing is written.
        case 16 : if(rLv>=Math.min(ItCnt,1)){
                        return null;
                      }else{
                        int rNr=ItNr;
                        // For an unlinked item: unq and opt give a TSUidDG1 message, unq alone
                        // gives -1, opt alone gives a TSUidDG2 message, and neither gives the
                        // stored ItNr.
                        if(ItRef == null){
                            if(unq == true){
                                if(opt == true){
                                    return TSLogg.getMsg("TSUidDG1", getUiD(0));
                                }else{
                                    rNr=-1;
                                }
                            }else if(opt == true){
                                return TSLogg.getMsg("TSUidDG2", getUiD(0));
                            }
                        }else{
                            // A linked item writes the number of the referenced item, not the
                            // stored ItNr.
                            rNr=ItRef.getNr(false);
                        }
                        return ("\t\tTrItemId ( 0 "+ rNr + " )");
                      }
        case 17 : if(rLv>0){
                        return null;
                      }else{
                        return crDef(1, 1);
                      }
        }//switch nRt
        return super.crDef(nRt, rLv, opt, unq);
    }//TSPick-crDef()
    //----------------------------------------------------------------
    /** seek for track item index in internal table<br>
     * @param nNo the referenced definitions group (0: item)
     * @param trNr   the trackItem Nr
     * @return the index in ItNr-table or -3 on unallowed trackItemNr or
     * -4 if definitions group is undefined.
     */
    protected int fndTrI(int nNo, int trNr){
        if(nNo != 0){
            return -4;
        }
        // Only slot 0 exists, so a match always returns index 0.
        if(ItNr == trNr){
            return 0;
        }else{
            return -3;
        }
    }//TSPick-fndTrI()
    //------------------------------------------------------------------
    /** oriented access to properties of this instance<br>
     * @param what the property to be retrieved<br>
     *     0: retrieve parsers required attributes string mask<br>
     *     1: retrieve parsers assigned attributes string mask<br>
     *     2: retrieve parsers additional attributes string mask (see addMsk)<br>
     * @return the property bitmask or error if < 0
     */
    protected int getCtl(int what){
        int iR=-1;
        // Selectors 0 to 2 return masks. Other non-negative values return 0, and negative values
        // return -1.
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
    }//Pick-getCtl()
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
    }//TSPick-getItem()
    //----------------------------------------------------------------
    /** get instance name.
     * @param full unused
     * @return Name
     */
    protected String getName(boolean full){
        return "Pickup";
    }//TSPick-getName()
    //----------------------------------------------------------------
    /** get trackItem Nr definitions.
     * @param nNo the referenced definitions group (0: item)
     * @param tIdx the trackItem index, or < 0 to get the trackItem count
     * @return the requestet value or an error (<0) if nNo is not defined or
     * tIdx is not valid
     */
    protected int getTrINr(int nNo, int tIdx){
        if(nNo != 0){
            return -4;
        }
        if(tIdx < 0){
            // The count is capped at 1 even when more items were offered to addTrI.
            return Math.min(ItCnt, 1);
        }
        if(tIdx > 0){
            return -3;
        }
        return ItNr;
    }//TSPick-getTrINr()
    //------------------------------------------------------------------
    /** classwide setting of optional parameters.
     * @param mask the bitmask determining optional parameters;<br>
     *    <DetailedPDI defined: 0x2000000<br>
     */
    protected static void mskAdd(int mask){
        // ANDing can only clear bits of the classwide addMsk, never set them. The change applies
        // to every pickup at once.
        addMsk &= mask;
    }//Pick-mskAdd()
    //------------------------------------------------------------------
    /** set default definition for a definition group.
     * @param nRt the definition group to initialize
     * @param key the UID to define the seriol number
     * @return a description of the set default or null if the group is unknown
     */
    protected String setDef(int nRt, int key){
        switch(nRt){
            // Group 1 stores a message text, padded with a space on each side, as data item 0.
            case 1 : chgDta(0
                                , " "
                                 +TSLogg.getMsg("TSUidXF1","",key,nRt)
                                 +" ");
                          return "Pickup("+key+")-SpeedRange";
            case 25 : chgVKng(15);
                          return "Pickup("+key+")-VDbId";
            // Group 26 only returns its description and sets nothing.
            case 26 : return "Pickup("+key+")-StaticDetailLevel";
        }
        return null;
    }//TSPick-setDef()
    //----------------------------------------------------------
    /** create object info in textFormat<br>
     * @return the PickupInformation in textFormat
     */
    protected String toStr(){
        String rS=toStr(false);
        // Nme is printed as "null" when no name was set.
        rS+=(":'"+Nme+"',"+ItCnt+"["+ItNr+"]}");
        return rS;
    }//Pick-toStr()
}//TSPick
