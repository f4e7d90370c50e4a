import java.util.HashSet;

/** Text entries in LightSourceFile of a signal.
 * 
 */
class TSSigLTx extends TSOpts
{   //
   /** Identification */
   protected static String IdStr = " 0.0.000 00.00.2005";
   //
   /** Usage count */
   private int Cnt = 0;
   /** Position of the text */
   private float top = Float.NaN;
   private float left = Float.NaN;
   private float bottom = Float.NaN;
   private float right = Float.NaN;
   /** Entry name */
   private String Name = null;
   /** File name */
   private String FNme = null;



   /** Constructor 1 only for serialization.
    * <BR>Initializes the instance.
    */
   protected TSSigLTx()
   {
      super();
      //
      bottom = Float.NaN;
      left = Float.NaN;
      right = Float.NaN;
      top = Float.NaN;
      Name = null;
      FNme = null;
      //
      return;
   }

   /** Constructor 2 for objects read from file.
    * @param ln Line number (unused)
    * @param nme The name of the entry
    * @param fnm The file name of the entry
    */
   protected TSSigLTx(int ln,String nme,String fnm)
   {
      this();
      //
      Name = nme;
      FNme = fnm;

      return;
   }

    /** Change text entry name.
    * @param n  Name to set (null for enquiry only)
    * @return   old (actual if enquiry only) name
    */
   protected String chgNme(String n)
   {   String old;

      old = Name;
      if (n != null)
         Name = n;

      return(old);
   }

   /** Check entry name.
    * @param n  Name to check
    * @return   true : correct
    */
   protected boolean chkNme(String n)
   {

      if (Name == null) return(false);

      return(Name.equalsIgnoreCase(n));
   }

   /** Create definition lines.
    * @param f  TRUE : Use language keys, if missing
    * @return   Text entry definition line(s)
    */
   protected String crDef(boolean f)
   {   String dne;

      // A NaN top marks a position never set. Only top is tested, because setPos always sets all
      // four values together.
      if (Float.isNaN(top) && f)
         return(TSLogg.getKey("TSSigLT1"));

      // With f false an unset position is written out as NaN values.
      dne = "\tLightTex ( \"" + Name + "\"\t\"" + FNme + "\"\t" + top;
      // Remove .0 (if whole number)
      if (dne.endsWith(".0"))
         dne = dne.substring(0,dne.length()-2);
      // Floats print through Float.toString, so whole values would end in .0. Each strip runs
      // right after a number is appended and shortens only that number: 12.0 is written as 12,
      // while 12.5 stays.
      dne += " "+left;
      if (dne.endsWith(".0"))
         dne = dne.substring(0,dne.length()-2);
      dne += " "+bottom;
      if (dne.endsWith(".0"))
         dne = dne.substring(0,dne.length()-2);
      dne += " "+right;
      if (dne.endsWith(".0"))
         dne = dne.substring(0,dne.length()-2);
      dne += " ) ";

      return(dne);
   }

   /** Equal checking.
    * @param o  Text entry to check
    * @return   true : equal
    */
   protected boolean equals(TSSigLTx o)
   {
      // This overloads rather than overrides Object.equals. The entry name is ignored and the file
      // name compares case-insensitively. o.FNme must not be null.
      if (! o.FNme.equalsIgnoreCase(FNme)) return(false);
      // Float comparison means an unset NaN position is never equal, not even to itself.
      if (o.top != top) return(false);
      if (o.left != left) return(false);
      if (o.bottom != bottom) return(false);
      if (o.right != right) return(false);

      return(true);
   }

   /** Check for known file names.
    * @param s  Set of file names found so far
    * @return   TRUE : File already in set
    */
   protected boolean incFNme(HashSet s)
   {

      // Lowercasing makes the set case-insensitive. HashSet.add returns false for a name already
      // present, so true means a duplicate.
      return(!s.add(FNme.toLowerCase()));
   }

   /** Change usage count.
    * <BR><U>Usage only if changing.</U>
    * @param u   Usage increment (0: get, neg.: dec.)
    * @return    Old usage
    */
   protected int setCnt(int u)
   {   int ou;

      ou = Cnt;

      if (u < 0)                              // Decrement
      { u = Math.max(u,-Cnt); }

      Cnt += u;

      return(ou);
   }

   /** Set light placement.
    * @param t  Top value
    * @param l  Left value
    * @param b  Bottom value
    * @param r  Right value
    * @return   false : new, true : already set
    */
   protected boolean setPos(double t,double l,double b,double r)
   {   boolean swpd;

      // Only top decides whether the position counts as already set.
      swpd = !Float.isNaN(top);
      // Values are narrowed to float, so digits beyond float precision are lost.
      top = (float)t;
      left = (float)l;
      bottom = (float)b;
      right = (float)r;

      return(swpd);
   }

   /** Convert.
    * @return String presentation of the object including it's contents.
    */
   @Override
   protected String toStr()
   {

      return("TSSigLTx{'" + Name + "','" + FNme + "'-(" + top + "," + left + "," +
         bottom + "," + right + ")-" + Cnt + "-" + super.toStr() + "}");
   }

}
