/**
 * Forms nodes of a tile tree: each node has a position and size, an optional array of four
 * children, a next link for chaining, and a TSTile that makes it a leaf. The chg methods return
 * the old link and ignore null, so they can also just read it. clear unlinks a node and returns
 * its former next, letting a caller empty a chain step by step.
 */
class TSTileC {
protected static       String IdStr = " 0.0.000 00.00.2005";
private int Qx;
private int Qz;
private int Ql;
private TSTileC Nxt;
private TSTileC Chld[];
private TSTile Tle;
protected TSTileC () {
  // No child array here, so chgChld on such a node always returns null.
  Qx=0;  Qz=0;  Ql=1;  Nxt=null;  Chld=null;  Tle=null;
}
protected TSTileC (int nQx, int nQz, int Qls) {
  Qx = nQx;  Qz = nQz;  Ql=Qls;  Nxt=null;  Tle=null;
  Chld=new TSTileC[4];  
  for(int i=0; i<Chld.length; i++) Chld[i]=null;
}
protected TSTileC (int nQx, int nQz, int Qls, TSTile nTle) {
  this(nQx,nQz,Qls);  Tle=nTle;
}
protected TSTileC chgChld (int idx, TSTileC C) {
  TSTileC Cp;
  if (Chld == null) return null;
  if ((idx < 0) || (idx >= Chld.length)) return null;
  Cp = Chld[idx];
  if (C != null) Chld[idx] = C;
  return Cp;
}
protected TSTileC chgNxt (TSTileC nNxt) {
  TSTileC TCp = Nxt;
  if (nNxt != null) Nxt = nNxt;
  return TCp;
}
protected boolean chkQl (int ql) {
  if (Ql > ql) return true;
  return false;
}
protected TSTileC clear () {
  TSTileC Np = Nxt;
  Nxt = null;  Tle = null;
  for (int i=0; Chld != null && i<Chld.length; i++) Chld[i] = null;
  Chld = null;
  return Np;
}
protected String getId (int wht) {
  switch (wht) {
    case -2:  return ("\t\tTdFile ( "+
                      (Qx/512) +" "+ (Qz/512) +" )");
    case -1:  return ("[" + Qx +","+ Qz +"]");
    // Qx 1030 becomes 1030/512 = 2 before formatting.
    case  0:  return TSUtil.prFN((Qx/512),(Qz/512),5);
    // Values below 1 become 1, avoiding division by zero.
    default:  if (wht<1) wht = 1;
              return ("( "+(Qx/wht) +" "+ (Qz/wht) +" )");
  }
}
protected boolean isLeaf () {
  return (Tle != null);
}
protected boolean isTile (int nQx, int nQz) {
  if (Qx != nQx) return false;
  if (Qz != nQz) return false;
  return true;
}
protected String toStr () {
  String Erg = "TileC{" +"["+Qx+","+Qz+"]-"+Ql+"-";
  Erg +=  (Nxt == null) ? "<null>" : Nxt.getId(-1);
  int i = 0;
  Erg += "-(";
  while (Chld != null && i < Chld.length) {
    if (i > 0) Erg += ",";
    Erg +=  (Chld[i] == null) ? "<null>" : Chld[i].getId(-1);
    i++;
  }
  Erg += ")-";
  Erg +=  (Tle == null) ? "null" : Tle.toStr();
  Erg += "}";
  return Erg;
}
}
