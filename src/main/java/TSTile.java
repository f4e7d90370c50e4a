/*
 * Models one terrain tile whose creation coordinates stay fixed while a second, shiftable pair
 * moves with shft; getTNme packs a position and size into a quadtree name that getNme turns into
 * tile file paths. crQuad walks the TSQuad chain held in QDef and prepends one entry per call for
 * the first uncovered cell of the tile's Ql by Ql area, and crTleC wraps the tile in a TSTileC
 * node at its shifted position.
 */
import java.io.Serializable;

class TSTile implements Serializable, Comparable {
protected static       String IdStr = " 3.2.480 31.08.2006";
private   static final int[]  K_xZf = {15,14,11,10};
private   static final int[]  K_zZf = {0,3,12, 15};
private   static final int[][] K_lZf = {{12, 0},{ 8, 4}};
/**
 * Shifted x; Qx keeps the position the tile was created at.
 */
private int nQx;
private int nQz = 0;
private int Qx;
private int Qz;
private int Ql;
private String tNme;
private TSQuad QDef;
private boolean loT;
/**
 * Stays -9 until chgMde first stores a non-negative mode.
 */
private int Mde = -9;
private int Cnt;
protected TSTile () {
  nQx = 0;
  Qz=0;  Qx=0;  Ql=0;  tNme = null;  QDef = null;  loT = false;
  Mde = -9;
  Cnt = 0;
}
protected TSTile (int nx, int nz, int ql, boolean loTle, 
                  String nNme, TSQuad nQDf) {
  this();
  nQx = nx;  Qx = nx;
  nQz = nz;  Qz = nz;
  Ql = ql; 
  tNme = nNme;
  QDef = nQDf;
  loT = loTle;
}
protected int chgMde (int m) {
  int v = Mde;
  if (m >= 0) Mde = m;
  return v;
}
protected TSQuad chgQDf (TSQuad nQDf) {
  TSQuad ov = QDef;
  if (nQDf != null) QDef = nQDf;
  return ov;
}
public int compareTo (Object o) {
  if (!(o instanceof TSTile)) throw new IllegalArgumentException
    (TSLogg.getMsg("Msg902","compareTo",1,0));
  int d;
  TSTile T = (TSTile)o;
  // Sorts by magnitude before sign: Qx -1 comes before 2, and Qx -3 against 3 is decided by |Qz|
  // and then by the signed values. Shifted coordinates and Ql play no part.
  if ((d = Math.abs(Qx)-Math.abs(T.Qx))<0) return -1;
  if (d>0) return 1;
  if ((d = Math.abs(Qz)-Math.abs(T.Qz))<0) return -1;
  if (d>0) return 1;
  if (Qx<T.Qx) return -1;
  if (Qx>T.Qx) return 1;
  if (Qz<T.Qz) return -1;
  if (Qz>T.Qz) return 1;
  return 0;
}
protected TSTileC crTleC () {
  return new TSTileC(nQx,nQz,Ql,this);
}
protected TSQuad crQuad () {
  // Each call adds at most one entry, so callers repeat it until it returns null; low-resolution
  // tiles never get any.
  if (loT) return null;
  for (int lx=0; lx<Ql; lx++) {
    lz: for (int lz=0; lz<Ql; lz++) {
      int nxWr = Qx+lx;
      int nzWr = Qz+lz;
      TSQuad nx = QDef;
      while (nx != null) {
        // A cell already matched by any entry in the chain is skipped.
        if (nx.isWrld (nxWr,nzWr)) continue lz;
        nx = nx.chgQDf(null);
      }
      String wNme = "world/w" + TSUtil.prFN(nxWr,nzWr,6) + ".w";
      // The new entry becomes the head, with the old chain as its successor.
      QDef = new TSQuad (nxWr,nzWr,wNme,null,QDef);
      return QDef;
    }
  }
  return null;
}
/**
 * Ignores the shifted position, name, mode and QDef.
 */
protected boolean equals (TSTile T) {
  if (Qx != T.Qx) return false;
  if (Qz != T.Qz) return false;
  if (Ql != T.Ql) return false;
  if (loT != T.loT) return false;
  return true;
}
protected String getId (boolean abs) {
  return (abs) ? ("" + Qx + " " + Qz) : ("" + nQx + " " + nQz);
}
protected int getK (boolean abs) {
  // true gives the shifted x, false the shifted z.
  return (abs) ? nQx : nQz;
}
protected int getLen (int minQl) {
  return Math.max(minQl,Ql);
}
protected String getNme (int ext) {
  if (tNme == null) return null;
  String pth = (loT) ? "Lo_Tiles/" : "Tiles/";
  switch (ext) {
    // Even extensions from 4 append a suffix to tNme, while odd ones from 5 prefix Tiles/ or
    // Lo_Tiles/ to the shifted quadtree name; for example ext 7 on a low tile gives
    // Lo_Tiles/<name>_y.raw.
    case -2: return getTNme(Qx,Qz,Ql);
    case -1: return getTNme(nQx,nQz,Ql);
    case 4: return (tNme+".t");
    case 5: return (pth+getTNme(nQx,nQz,Ql)+".t");
    case 6: return (tNme+"_y.raw");
    case 7: return (pth+getTNme(nQx,nQz,Ql)+"_y.raw");
    case 8: return (tNme+"_f.raw");
    case 9: return (pth+getTNme(nQx,nQz,Ql)+"_f.raw");
    case 10: return (tNme+"_e.raw");
    case 11: return (pth+getTNme(nQx,nQz,Ql)+"_e.raw");
    case 12: return (tNme+"_n.raw");
    case 13: return (pth+getTNme(nQx,nQz,Ql)+"_n.raw");
  }
  return null;
}
// Builds the quadtree tile name: one hex digit per subdivision level
protected static String getTNme (int tx, int tz, int ql) {
  // Out-of-range input yields a fixed negative-number string instead of a name.
  if (tx < -16384) return "-99999991";
  if (tx >  16383) return "-99999993";
  if (tz < 0) return "-99999995";
  if (tz >  16383) return "-99999997";
  if (ql < 1) return "-99999999";
  tx += 16384;  tz += 16384;
  int qzs = 8192;
  int erg = 0;
  int dcr = 0;
  // Each pass emits one hex digit from the quadrant column and row at the current step, which
  // shrinks by four. For ql 1 the loop runs seven times (8192 down to 2) and the final step adds
  // an eighth digit with a - prefix. For ql 2 the step ends at 0, below 1, so the seven digits get
  // a _ prefix.
  while (qzs > (ql/2)) {
    erg = erg*16;
    int kx = tx/qzs;
    tx = tx%qzs;
    erg += K_xZf[kx];
    int kz = tz/qzs;
    tz = tz%qzs;
    erg = erg^K_zZf[kz];
    qzs = qzs/4;
    dcr++;
  }
  if (qzs < (ql/2)) return ("_" + TSUtil.toHex(erg,dcr));
  erg = erg*16;
  int kx = tx/ql;
  int kz = tz/ql;
  erg += K_lZf[kx][kz];
  dcr++;
  return ("-" + TSUtil.toHex(erg,dcr));
}
protected String shft (int dx, int dz) {
  int nnx = nQx + dx;
  if (nnx < -16384)   return TSLogg.getMsg("TSTleS01",nnx);
  if (nnx >  16383) return TSLogg.getMsg("TSTleS02",nnx);
  int nnz = nQz + dz;
  if (nnz < (0))               return TSLogg.getMsg("TSTleS03",nnz);
  if (nnz >  16383) return TSLogg.getMsg("TSTleS04",nnz);
  // Both coordinates move only after all four checks pass, so a rejected shift changes nothing.
  nQx += dx;  nQz += dz;
  return null;
}
protected String toStr () {
  String Erg="Tile{["+Qx+","+Qz+"]," + Ql +",["+nQx+","+nQz+"]-";
  Erg += (QDef == null) ? "<N>" : "<Y>";
  Erg += "-" + loT + "-(" + Mde + ")-" + Cnt + "}";
  return Erg;
}
}
