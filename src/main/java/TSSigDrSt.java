import java.io.Serializable;

/** One drawing state of a signal with several aspects
 * 
 */
class TSSigDrSt implements Serializable
{   //
   /** Identification */
   protected static String IdStr = " 0.0.000 00.00.2005";
   //
   /** Number of the state */
   private int Nr = -1;
   /** Usage count */
   private int Cnt = 0;
   /** State name */
   private String Name;
   /** Position on track */
   private double SPos;
   /** Options */
   private long LOpt = 0;
   /** List of lights for all aspects */
   private TSSigSgL[] SLi;

   /** Constructor 1 only for serialization.
    * <BR>Initializes the instance.
    */
   protected TSSigDrSt()
   {   //
      // NaN marks an unset position. isSDef and chgSPos both rely on it, so a real position must
      // never be NaN.
      SPos = Double.NaN;
      Name = null;
      SLi = null;
      //
      return;
   }

   /** Constructor 2 for objects read from file.
    * @param nr   Number of the state
    * @param nme  Name of the state
    */
   protected TSSigDrSt(int nr, String nme)
   {   //
      this();
      Nr = nr;
      Name = nme;

      return;
   }

   /** Change a light link.
    * <BR>WARNING: The index must exist, no allocation is done.
    * @param ind  Index to change (0 - xx)
    * @param l    Link to set (null for enquiry only)
    * @return     Old link (null -> wrong index)
    */
   protected TSSigSgL chgLight(int ind, TSSigSgL l)
   {   TSSigSgL old;

      // Null is returned for an unallocated list, a bad index and an empty slot alike, so callers
      // cannot tell them apart.
      if (SLi == null) return (null);
      if ((ind < 0) || (ind >= SLi.length))
         return (null);
      old = SLi[ind];
      if (l != null)
         SLi[ind] = l;

      return (old);
   }

   /** Change signal name.
    * @param n  Name to set (null for enquiry only)
    * @return   old (actual if enquiry only) name
    */
   protected String chgNme(String n)
   {   String old;

      // While no name is set, this neither stores n nor returns anything. Only constructor 2 gives
      // a state its first name.
      if (Name == null) return (null);
      old = Name;
      if (n != null)
         Name = n;

      return (old);
   }

   /** Change position.
    * @param p  Position to set (NaN for enquiry only)
    * @return   old (actual if enquiry only) position
    */
   protected double chgSPos(double p)
   {   double old;

      old = SPos;
      if (! Double.isNaN(p))
         SPos = p;

      return (old);
   }

   /** Check name.
    * @param n  Name to check
    * @return   true : correct
    */
   protected boolean chkNme(String n)
   {

      if (Name == null) return (false);

      return (Name.equalsIgnoreCase(n));
   }

   /** Check option.
    * @param o   Option (0..63)
    * @return    true : is set
    */
   protected boolean isLOpt(int o)
   {
      // A long has only 64 bits, and Java reduces the shift count modulo 64, so larger values
      // would alias lower bits.
      if ((o < 0) || (o > 63)) throw new IllegalArgumentException(
            TSLogg.getMsg("Msg901","isLOpt",o,1));

      // Example: o = 3 tests the mask 0x8.
      return((LOpt & (1L << o)) != 0);
   }

   /** Check for default values
    * @return true : is default (=nothing set)
    */
   protected boolean isSDef()
   {

      // Only the light list and the position count here. Name, number, options and usage count are
      // ignored.
      if ((SLi != null) && (SLi.length > 0)) return(false);

      if (! Double.isNaN(SPos)) return(false);

      return(true);
   }

   /** Allocate links.
    * <BR>Does nothing, if <B>i</B> is not &gt; 0
    * @param i  Nr. of lights in this state to allocate
    * @return   &gt; 0 : Number of lights defined \nor -3 : not allocated \norr -4 : allready allocated
    */
   protected int set$SgLi(int i)
   {   int ii;

      if (i > 0)
      {//
         // A second allocation is refused and the existing links are kept.
         if (null != SLi ) return(-4);
         SLi = new TSSigSgL[i];

         for (ii = 0; ii < i; ++ii)
         {//
            SLi[ii] = null;
         }

      }

      if (SLi == null) return(-3);
      return(SLi.length);
   }

   /** Change usage count.
    * <BR><U>Usage only if changing.</U>
    * @param u   Usage increment (0: get, neg.: dec.)
    * @return    Old usage
    */
   protected int setCnt(int u)
   {   int ou;

      ou = Cnt;

      // The decrement is clamped so the count never drops below zero. With Cnt 2 and u -5 the
      // count becomes 0 and 2 is returned.
      if (u < 0)                              // Decrement
      { u = Math.max(u,-Cnt); }

      Cnt += u;

      return(ou);
   }

   /** Set an option.
    * @param o   Option (0..63)
    * @return    false
    */
   protected boolean setLOpt(int o)
   {
      if ((o < 0) || (o > 63)) throw new IllegalArgumentException(
            TSLogg.getMsg("Msg901","setLOpt",o,1));

      LOpt |= (1L << o);

      return(false);
   }

   /** Convert to string.
    * @return The state converted into a string including it's data.
    */
   protected String toStr()
   {   String str;

      str = "TSSigDrSt{" + Nr + ",'" + Name + "'-(" + SPos + ")-" +
         TSUtil.toHex(LOpt,-16);

      if (SLi == null)
         str += "-0[";
      else
      {//
         str += "-" + SLi.length + "[";
         // Each light is shown by its number only, or as <null> for an empty slot.
         for (int i = 0; i < SLi.length; ++i)
         {//
            if (i > 0) str += ",";
            if (SLi[i] == null)
               str += "<null>";
            else
               str += SLi[i].getNr();
         }
      }

      str += "]-" + Cnt + "}";

      return(str);
   }

}
