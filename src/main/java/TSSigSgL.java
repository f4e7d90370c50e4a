import java.io.Serializable;

/** Light sources of a signal state.
 * 
 */
class TSSigSgL implements Serializable
{   //
   /** Identification */
   protected static String IdStr = " 0.0.000 00.00.2005";
   //
   /** Light number */
   private int Nr = -1;
   /** Options */
   private int Opt = 1;
   /** Usage count */
   private int Cnt = 0;
   /** Reference to light source */
   private TSSigLiT LRef = null;
   /** Light position */
   private double Px = Double.NaN;
   private double Py = Double.NaN;
   private double Pz = Double.NaN;
   /** Light radius */
   private double R = Double.NaN;



   /** Constructor 1 only for serialization.
    * <BR>Initializes the instance.
    */
   protected TSSigSgL()
   {   //
      // All fields get their defaults from their initializers. NaN marks an unset position or
      // radius.
      return;
   }

   /** Constructor 2 for objects read from file.
    * @param r  Light record number
    * @param l  Light source reference
    */
   protected TSSigSgL(int r,TSSigLiT l)
   {
      this();
      //
      Nr = r;
      LRef = l;

      return;
   }

   /** Change light source.
    * @param l  Light source to set (null for enquiry only)
    * @return   old light source (actual if enquiry only) object
    */
   protected TSSigLiT chgLRef(TSSigLiT l)
   {   TSSigLiT old;

      // While no light source is linked, this neither stores l nor returns anything. Only
      // constructor 2 links the first one.
      if (LRef == null) return(null);

      old = LRef;
      if (l != null)
         LRef = l;

      return(old);
   }

      /** Create a definition item text.
    * @param p  Part number (set of lines)
    * @param f  TRUE : Use language keys, if missing
    * @return Definition item line(s)
    */
   protected String crDef(int p,boolean f)
   {   String dln;

      /** Distinguish lines */
      switch (p)
      {
         case 0:
            // The else belongs to the inner if. With f false a missing light source is written as
            // a blank name.
            if (LRef == null)
               if (f) return(TSLogg.getKey("TSSigTL1"));
               else
               { dln = " "; }
            else
            { dln = LRef.chgNme(null); }

            return("\t\t\tSignalLight ( " + Nr + " \""+ dln + "\" ");
         case 1:
            dln = "\t\t\t\tPosition (";
            // An unset coordinate is written as 0, while set ones are formatted by TSUtil.putFV.
            if (Double.isNaN(Px))
               dln += " 0";
            else
            { dln += TSUtil.putFV(Px); }
            if (Double.isNaN(Py))
               dln += " 0";
            else
            { dln += TSUtil.putFV(Py); }
            if (Double.isNaN(Pz))
               dln += " 0";
            else
            { dln += TSUtil.putFV(Pz); }
            dln += " ) ";

            return(dln);
         case 2:
            dln = "\t\t\t\tRadius (";
            // An unset radius is written as 0.0.
            if (Double.isNaN(R))
               dln += " 0.0";
            else
            { dln += TSUtil.putFV(R); }
            dln += " ) ";
            return(dln);
         case 3:
            dln = "";
            // Option 2 is the only flag a light writes.
            if (isOpt(2))
               dln += " SEMAPHORE_CHANGE";
            if (dln.length() == 0)
               return(null);

            return("\t\t\t\tSignalFlags (" + dln + " ) ");
         case 4:
            return("\t\t\t) ");
      }

      return(null);
   }

   /** Get number.
    * @return   Light number
    */
   protected int getNr()
   {

      return(Nr);
   }

   /** Check option.
    * @param o   Option
    * @return    true : is set
    */
   protected boolean isOpt(int o)
   {
      // This uses the same prime scheme as TSSigSObj: a flag is set when its value divides Opt, so
      // values should be prime.
      if (o < 2) return(false);
      return(Opt % o == 0);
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

   /** Set light position.
    * @param x Coordinate
    * @param y Coordinate
    * @param z Coordinate
    * @return  false
    */
   protected boolean setLPos(double x,double y,double z)
   {

      // NaN is not checked here. Passing NaN makes the coordinate unset again, and it is then
      // written as 0.
      Px = x;
      Py = y;
      Pz = z;

      return(false);
   }

   /** Set radius.
    * @param d Light radius
    * @return  false
    */
   protected boolean setLRad(double d)
   {

      R = d;

      return(false);
   }

   /** Set an option.
    * @param o   Option
    * @return    true : already set
    */
   protected boolean setOpt(int o)
   {
      if (o < 2) return(true);

      if (Opt % o == 0)
          return(true);
      Opt *= o;

      return(false);
   }

   /** Convert to string.
    * @return Value converted into a string, including it's number.
    */
   protected String toStr()
   {   String str;

      str = "TSSigSgL{" + Nr + "-" + Opt + "-" + Cnt;
      if (LRef == null)
         str += "-(<null>";
      else
        str += "-('" + LRef.chgNme(null) + "'";

      return(str + ",(" + Px + "," + Py + "," + Pz + ")," + R + ")}");
   }

}
