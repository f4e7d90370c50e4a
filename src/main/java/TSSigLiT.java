/** Entries in LightSourceFile of a signal.
 * 
 */
class TSSigLiT extends TSOpts
{   //
   /** Identification */
   protected static String IdStr = " 0.0.000 00.00.2005";
   //
   /** Usage count */
   private int Cnt = 0;
   /** Color values */
   private int al;
   private int rt;
   private int gn;
   /**
    * bl starts at -1 here and the other colour values in constructor 1. Alpha below zero marks an
    * unset colour throughout.
    */
   private int bl = -1;
   /** Entry name */
   private String Name = null;



   /** Constructor 1 only for serialization.
    * <BR>Initializes the instance.
    */
   protected TSSigLiT()
   {
      super();
      //
      al = -1;
      rt = -1;
      gn = -1;
      Name = null;
      //
      return;
   }

   /** Constructor 2 for objects read from file.
    * @param ln Line number (unused)
    * @param nme The name of the entry
    */
   protected TSSigLiT(int ln,String nme)
   {
      this();
      //
      Name = nme;

      return;
   }

    /** Change light table entry name.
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

   /** Check light entry name.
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
    * @return   Light table entry definition line(s)
    */
   protected String crDef(boolean f)
   {   String dne;

      // With f false an unset colour is written as -1 values.
      if ((al < 0) && f)
         return(TSLogg.getKey("TSSigLi1"));

      dne = "\tLightsTabEntry ( \"" + Name + "\"\t";
      // The extra tab aligns the colour column. The prefix is 21 characters plus the name, so
      // names shorter than 5 characters get it.
      if (dne.length() < 26)
         dne += "\t";
      dne += "colour ( "+al+" "+rt+" "+gn+" "+bl+" )\t) ";

      return(dne);
   }

   /** Equal checking.
    * @param o  Light entry to check
    * @return   true : equal
    */
   protected boolean equals(TSSigLiT o)
   {
      // An unset colour never equals anything, not even the same entry. The name is not compared.
      if (al < 0) return(false);

      if (o.al != al) return(false);
      if (o.rt != rt) return(false);
      if (o.gn != gn) return(false);
      if (o.bl != bl) return(false);

      return(true);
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

   /** Set light color.
    * @param a  Alpha value
    * @param r  Red value
    * @param g  Green value
    * @param b  Blue value
    * @return   false : new, true : already set
    */
   protected boolean setCol(int a,int r,int g,int b)
   {   boolean swpd;

      // Only alpha decides whether the colour counts as already set. No value range is checked.
      swpd = al >= 0;
      al = a;
      rt = r;
      gn = g;
      bl = b;

      return(swpd);
   }

   /** Convert.
    * @return String presentation of the object including it's contents.
    */
   @Override
   protected String toStr()
   {

      return("TSSigLiT{'" + Name + "'-(" + al + "," + rt + "," + gn + "," + bl +
         ")-" + Cnt + "-" + super.toStr() + "}");
   }

}
