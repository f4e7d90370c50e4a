/**
 * Describes a Telepole item on top of TSUiD. setDef formats a value through a per-item TSLogg
 * message and stores it in one of the inherited data slots, and crDef reads those slots back as
 * tab-indented definition lines, passing unknown items to the superclass. getCtl hands out the
 * class masks, where the add mask is a shared static that mskAdd can only narrow, and getItem
 * exposes the three required field names by index.
 */
class TSTelep extends TSUiD {
protected static               String IdStr = " 3.2.230 01.03.2006";

private static final int    valMsk = 119537697;
private static final int    reqMsk = 6291457;
private static       int    addMsk = 33554432;
private static       String reqNme[] = {"UiD","Position","Direction"};

private int ItCnt;

protected TSTelep () {
  super();
}
protected TSTelep (int oid, int sl) {
  super(oid,14,sl);
}
/**
 * Item numbers map to the same data slots setDef writes, e.g. item 8 reads slot 3; any index above
 * zero gives null.
 */
protected String crDef (int item, int index, boolean msk, boolean full) {
  if (index>0) return null;
  switch (item) {
    case 1: return  ("\t\tPopulation (" + getDta(0) + ")");
    case 2: return ("\t\tStartPosition (" + getDta(1) + ")");
    case 3: return ("\t\tEndPosition (" + getDta(2) + ")");
    case 4: return  ("\t\tStartType (" + getDta(5) + ")");
    case 5: return  ("\t\tEndType (" + getDta(6) + ")");
    case 6: return ("\t\tStartDirection (" + getDta(7) + ")");
    case 7: return ("\t\tEndDirection (" + getDta(8) + ")");
    case 8: return ("\t\tConfig (" + getDta(3) + ")");
    case 9: return ("\t\tQuality (" + getDta(9) + ")");
    case 22: return ("\t\tDirection (" + getDta(10) + ")");
    case 24: return crDef(4,4);
  }
  return super.crDef(item,index,msk,full);
}
protected int getCtl (int kind) {
  switch (kind) {
    case  0: return reqMsk;
    case  1: return valMsk;
    case  2: return tstMsk(addMsk);
  }
  // Kinds above 2 give 0, while negative kinds give -1.
  if (kind < 0) return -1;
  return 0;
}
protected String getItem (int idx) {
  if ((idx < 0) || (idx >= reqNme.length)) return null;
  return reqNme[idx];
}
protected String getName (boolean full) {
  return "Telepole";
}
protected static void mskAdd (int msk) {
  // ANDing can only clear bits, so a cleared bit stays cleared for every instance for the rest of
  // the run.
  addMsk &= msk;
}
/**
 * Items 1 to 9 store the TSLogg message for that item in the slot crDef reads and return a label;
 * for example setDef(8,3) fills slot 3 and returns "Telepole(3)-Config". Unknown items return null
 * and store nothing.
 */
protected String setDef (int itm, int val) {
  switch (itm) {
    case 1: chgDta(0,(" "+TSLogg.getMsg("TSUidXE1","",val,itm)+" "));
            return ("Telepole("+val+")-Population");
    case 2: chgDta(1,(" "+TSLogg.getMsg("TSUidXE2","",val,itm)+" "));
            return ("Telepole("+val+")-StartPosition");
    case 3: chgDta(2,(" "+TSLogg.getMsg("TSUidXE3","",val,itm)+" "));
            return ("Telepole("+val+")-EndPosition");
    case 4: chgDta(5,(" "+TSLogg.getMsg("TSUidXE4","",val,itm)+" "));
            return ("Telepole("+val+")-StartType");
    case 5: chgDta(6,(" "+TSLogg.getMsg("TSUidXE5","",val,itm)+" "));
            return ("Telepole("+val+")-EndType");
    case 6: chgDta(7,(" "+TSLogg.getMsg("TSUidXE6","",val,itm)+" "));
            return ("Telepole("+val+")-StartDirection");
    case 7: chgDta(8,(" "+TSLogg.getMsg("TSUidXE7","",val,itm)+" "));
            return ("Telepole("+val+")-EndDirection");
    case 8: chgDta(3,(" "+TSLogg.getMsg("TSUidXE8","",val,itm)+" "));
            return ("Telepole("+val+")-Config");
    case 9: chgDta(9,(" "+TSLogg.getMsg("TSUidXE9","",val,itm)+" "));
            return ("Telepole("+val+")-Quality");
    // Item 25 calls chgVKng(15) instead of writing a slot, and item 26 only returns its label.
    case 25: chgVKng(15); return ("Telepole("+val+")-VDbId");
    case 26: return ("Telepole("+val+")-StaticDetailLevel");
  }
  return null;
}
protected String toStr () {
  return (super.toStr(false) + ":<>}");
}
}
