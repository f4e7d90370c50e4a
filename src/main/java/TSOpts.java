import java.io.Serializable;

/** 3dTS opts.
 */
class TSOpts implements Serializable {

/** Class Id with date. */
    protected static String IdStr=" 3.2.153 01.12.2005";

//-- internal
/** Option flags (bits 0..31). */
  private int Msk;

/** Tabs for indentation (TSScL, TSShL). */
  protected static final String FillC="\t\t\t\t\t\t\t\t\t";

//--
/** Constructor without parameter.   */
  protected   TSOpts() {
    Msk=0;
  }

/** Constructor with prefilling mask.
 * @param msk Mask with set bits
 */
  protected TSOpts (int msk) {
    Msk=msk;
  }

/** Initialize option flags.
 * @param msk start mask
 * @return old mask
 */
  protected int $init( int msk) {
    int r;
    r=Msk;
    Msk=msk;
    return r;
  }

/** Check Option Mask.
 * @param bit   Bit indicator (0:31)
 * @return true= option is set
 */
  protected boolean chkMsk(int bit) {
    // Java shifts use only the low five bits, so without this check bit 32 would act like bit 0.
    if (bit<0||bit>31) throw (
       new IllegalArgumentException(
       TSLogg.getMsg("Msg901","chkMsk",bit,1)));
    return (Msk & (1<<bit))!=0 ;
  }


/** Method chkMsk
 * @param bit  Bit nr 0-31
 * @param opt options (just checked)
 */
 protected static boolean chkMsk(int bit, int opt) {
   if (bit<0||bit>31) throw (
       new IllegalArgumentException(
       TSLogg.getMsg("Msg901","chkMsk",bit,1)));
    return (opt & (1<<bit))!=0 ;
 }

/** Clear Option Mask.
 * @param bit Bit in container to be cleared
 * @return true= option was set
 */
  protected boolean clrMsk( int bit) {
    boolean r;
    int msk;
    if (bit<0 || bit>31) throw (
       new IllegalArgumentException(
       TSLogg.getMsg("Msg901","clrMsk",bit,1)));

    msk=1<<bit;
    r=(Msk & msk) !=0 ;
    // Msk & (Msk^msk) clears only the bits of msk: Msk=1010b, msk=0010b gives 1000b.
    Msk=Msk & (Msk^msk);
    return r;
  }

/** Clear option(s).
  * @param bit Bit position to be cleared
  * @param opt options
  * @return modified options
  */
 protected static int clrMsk(int bit, int opt) {
   if (bit<0||bit>31) throw (
       new IllegalArgumentException(
       TSLogg.getMsg("Msg901","clrMsk",bit,1)));
   return opt & (opt ^ (1<<bit));
 }

/** Count set options.
 * @param msk bitcontainer with bits to be counted
 * @return number of options being set
 */
  protected int cntMsk( int msk) {
    int i,n;
    n=0;
    // The unsigned shift lets masks with bit 31 set reach zero; a signed shift would keep it set.
    for (i=msk&Msk;i!=0;i=i>>>1) {
      if ((i & 1)!=0) n++;
    }
    return n;
  }

/* Count set options.
 * @param msk bitcontainer with bits to be counted, 0 means all bits
 * @param opt options (to be checked)
 * @return number of options being set
 */
 protected static int cntMsk(int msk, int opt) {
   int i,n;
   n=0;
   // A zero mask stands for all 32 bits.
   if (msk==0) msk=0xFFFFFFFF;
   for (i=msk&opt;i!=0;i=i>>>1) {
     if ((i&1)!=0) n++;
   }
   return n;
 }

/** Extract relevant options.
 * @param msk  significant mask (input)
 * @return localy saved mask, selected by msk
 */
  protected int getMsk(int msk) {
    return Msk & msk;
  }

/** Add option Option Mask.
 * @param msk Mask of new toggled bits
 * @return msk selected new bits, from msk (resp. local mask)
 */
  protected int orMsk( int msk) {
    // Only the bits of msk that were not set before are returned: Msk=0110b, msk=0011b returns
    // 0001b.
    int r=msk & (msk^Msk);
    Msk=Msk | msk;
    return r;
  }

/** Reset Option Mask.
 * @param msk Reset options boolean AND on !msk (0=delete)
 * @return msk selected cleared bits, (resp. local mask)
 */
  protected int resMsk( int msk) {
    // The bits of msk that were set are returned before they are cleared.
    int r=msk & Msk;
    Msk=(Msk & (Msk^msk));
    return r;
  }

/** Set Option Mask.
 * @param bit bit to be set (0..31)
 * @return true= option was set
 */
  protected boolean setMsk(int bit) {
    boolean r;
    int msk;
    if (bit<0||bit>31) throw (
       new IllegalArgumentException(
       TSLogg.getMsg("Msg901","setMsk",bit,1)));
    msk=1<<bit;
    r=((Msk & msk) !=0) ;
    Msk=Msk | msk;
    return r;
  }

/** Set option.
 * @param bit bit nr.
 * @param opt set options
 * @return modified options
 */
 protected static int setMsk(int bit, int opt) {
     if (bit<0||bit>31) throw (
         new IllegalArgumentException(
         TSLogg.getMsg("Msg901","setMsk",bit,1)));
   return opt | (1<<bit);
 }

/** Test Option Mask.
 * @param msk bit fields to be checked.
 * @return bits of msk which are not set as options
 */
  protected int tstMsk(int msk) {
    // Bits requested in msk but not set in the options: msk=0110b, Msk=0100b gives 0010b.
    return msk & (msk^Msk);
  }

/** Print Mask to String.
 * @return mask (8 digit)
 */
  protected String toStr() {
    return "TSOpts{"+TSUtil.toHex(Msk,-8)+"}";
  }
}
