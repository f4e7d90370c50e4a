import java.io.File;
import java.util.HashMap;

/** Script file commands of a signal.
 * 
 */
class TSSigFle extends TSOpts
{   //
   /** Identification */
   protected static String IdStr = " 3.3.04 23.03.2007";
   //
   /** Script file name */
   private String Name;
   /** Script names and states */
   private HashMap Scrs;
   //
   /** Constructor 1 only for serialization.
    * <BR>Initializes the instance.
    */
   protected TSSigFle()
   {
      super();
      //
      Name = null;
      Scrs = null;
      //
      return;
   }

    /** Constructor 2 for objects read from file.
    * @param s  Script file name
   */
   protected TSSigFle(String s)
   {
      this();
      //
      Name = s;

      return;
   }

   /** Constructor 3 for copies.
    * @param o  The object to copy
    * @param a  Length of script file name addition
    */
   protected TSSigFle(TSSigFle o, int a)
   {
      this();
      //
      String add;
      int i;
      //
      add = "$$$$$$$$$$$$$$$";
      // The addition is a run of '$' of min(a,15) characters. a must not be negative, or substring
      // throws.
      add = add.substring(0,Math.min(a,15));
      //
      Name = o.Name;
      // The addition goes before the last dot so the extension stays: "sig.sd" with a = 3 becomes
      // "sig$$$.sd". o must have a name.
      i = Name.lastIndexOf(".");
      if (i < 0)
      { Name = Name + add; }
      else
      { Name = Name.substring(0,i)+add+Name.substring(i); }

      // The script map is shared with o, not copied.
      Scrs = o.Scrs;

      return;
   }

   /** Create a definition item text.
    * @param f  TRUE : Use language keys, if missing
    * @return Definition item
    */
   protected String crDef(boolean f)
   {   String dln;

      if ((Name == null) && f)
         dln = TSLogg.getKey("TSSigFi1");
      else
      {
         dln = Name;
         // Quoting depends only on what TSUtil.check reports for the name.
         if (TSUtil.check(dln))
         { dln = "\"" + dln + "\""; }

         dln = "\tScriptFile ( " + dln + " )";
      }

      return(dln);
   }

   /** Get script file.
    * @param rt Route to use as source
    * @param tp File type
    * @return The script file of the signal, or null
    */
   protected File getFile(TSRoute rt,int tp)
   {
      // Without a name the route is not consulted.
      if (Name == null) return(null);
      return(rt.getFile(tp,Name));
   }

   /** Convert.
    * @return String presentation of the object including it's contents.
    */
   @Override
   protected String toStr()
   {

      return("TSSigFle{'" + Name + "'-" + super.toStr() + "}");
   }

}
