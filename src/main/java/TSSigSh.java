/** References to separate shapes of a compound signal.
 * 
 */
class TSSigSh extends TSOpts
{   //
   /** Identification */
   protected static String IdStr = " 0.0.000 00.00.2005";
   //
   /** Usage count  */
   private int Cnt = 0;
   /** Shape file name (may be previous type name) */
   private String FNme = null;
   /** Shape name */
   private String Name = null;
   /** Shape object reference */
   private TSSigSObj[] SRef = null;



   /** Constructor 1 only for serialization.
    * <BR>Initializes the instance.
    */
   protected TSSigSh()
   {
      super();
      return;
   }

   /** Constructor 2 for objects read from file.
    * @param f  File name of shape
    * @param n  Shape name
    */
   protected TSSigSh(String f,String n)
   {
      this();
      //
      FNme = f;
      Name = n;

      return;
   }

   /** Change signal sub object reference.
    * <BR>WARNING: The index must exist, no allocation is done.
    * @param i  Index to change (0 - xx)
    * @param s  Link to set (null for enquiry only)
    * @return   Old link (null: No links defined / no index)
    */
   protected TSSigSObj chgSObj(int i,TSSigSObj s)
   {   TSSigSObj old;

      // Null is returned for an unallocated list, a bad index and an empty slot alike.
      if (SRef == null) return(null);

      if ((i < 0) || (i >= SRef.length))
         return(null);

      old = SRef[i];
      if (s != null)
         SRef[i] = s;

      return(old);
   }

   /** Check shape file name.
    * @param f  File name to check
    * @return   true : correct
    */
   protected boolean chkFNme(String f)
   {

      // The comparison is case-insensitive, and a missing file name never matches.
      if (FNme == null) return(false);

      return(FNme.equalsIgnoreCase(f));
   }

    /** Create a definition item text.
    * @param p  Part number (0: file name, 1: shape name)
    * @param f  TRUE : Use language keys, if missing
    * @return Definition item line(s)
    */
   protected String crDef(int p,boolean f)
   {   String dnm;

      /** Distinguish lines */
      switch (p)
      {
         case 0:
            dnm = FNme;
            // The else belongs to the inner if. With f false a missing file name becomes a single
            // blank.
            if (dnm == null)
               if (f) return(TSLogg.getKey("TSSigSh1"));
               else
               { dnm = " "; }

            return("\t\t"+"\""+dnm+"\"");
         case 1:
            return("\t\t"+"\""+Name+"\"");
      }

      return(null);
   }

   /** Get shape file name.
    * @return   Shape file name
    */
   protected String getNme()
   {

      return(FNme);
   }

   /** Allocate objects.
    * <BR>Does nothing, if <B>i</B> is not &gt; 0
    * @param i  Nr. of signal sub objects in this shape to allocate
    * @return   &gt; 0 : Number of signal sub objects defined \nor -3 : not allocated \norr -4 : already allocated
    */
   protected int set$SO(int i)
   {   int ii;

      if (i > 0)
      {//
         // A second allocation is refused and the existing references are kept.
         if (null != SRef) return(-4);
         SRef = new TSSigSObj[i];

         for (ii = 0; ii < i; ++ii)
         {//
            SRef[ii] = null;
         }

      }

      if (SRef == null) return(-3);
      return(SRef.length);
   }

   /** Change usage count.
    * <BR><U>Usage only if changing.</U>
    * @param u   Usage increment (0: get, neg.: dec.)
    * @return    Old usage
    */
   protected int setCnt(int u)
   {   int ou;

      ou = Cnt;

      // The decrement is clamped so the count never drops below zero.
      if (u < 0)                              // Decrement
      { u = Math.max(u,-Cnt); }

      Cnt += u;

      return(ou);
   }

   /** Convert to string.
    * @return String presentation of the object including it's links.
    */
   @Override
   protected String toStr()
   {   String ds;
      int ilb = 0;

      ds = "TSSigSh{'" + FNme + "','" + Name;
      if (SRef == null)
         ds += "',0[";
      else
      {
         ds += "'," + SRef.length + "[";
         for (int i = 0; i < SRef.length; ++i)
         {
            if (i > 0) ds += ",";
            // A line break is added each time the text passes another 800 characters, so at length
            // 1650 two breaks have been added. The check runs before the next object is appended,
            // so a line can run past 800 by one object.
            if (ds.length()/800 > ilb)
            { ++ilb; ds += TSUtil.CRLF + "                "; }
            // Each sub object is shown in full through its own toStr.
            if (SRef[i] == null)
               ds += "<null>";
            else
               ds += SRef[i].toStr();
         }
      }

      ds += "]-" + Cnt + "-" + super.toStr() + "}";

      return(ds);
   }

}
