import java.io.Serializable;

/** Objects of a signal including it's links to other objects.
 * 
 */
class TSSigSObj implements Serializable
{   //
   /** Identification */
   protected static String IdStr = " 3.2.141 20.10.2005";
   //
   /** Type of signal head */
   protected static final int Tp_SHead = 1;
   /** Types names */
   private static String[] Types =
   {/* 0 */ "DECOR", "SIGNAL_HEAD", "ANUM_DISPLAY", "NUMBER_PLATE", 
    /* 4 */ "GRADIENT_PLATE", "USER1", "USER2", "USER3", "USER4"
   };
   //
   /** Number of the object  */
   private int Nr = -1;
   /** Subobject type  */
   private int Typ = -1;
   /** Subobject options (products of primes: 2: opt, 3: default)  */
   private int Opt = 1;
   /** Subobject requirements */
   private int Req = -1;
   /** Subobject name */
   private String SNme = null;
   /** Subobject reference name  */
   private String Name = null;
   /** Signal type reference */
   private TSSigTyp SRef = null;
   /** Required sub object reference */
   private TSSigSObj RqRef = null;
   /** JnLink sub object(s) of this one */
   private int[] JNLnk = null;
   private TSSigSObj[] JNRef = null;



   /** Constructor 1 only for serialization.
    * <BR>Initializes the instance.
    */
   protected TSSigSObj()
   {
      super();
      //
      SNme = null;
      Name = null;
      //
      return;
   }

   /** Constructor 2 for objects read from file.
    * @param r  Subobject number
    * @param n  Subobject name
    * @param t  Subobject reference name
   */
   protected TSSigSObj(int r,String n,String t)
   {
      this();
      Nr = r;
      SNme = n;
      Name = t;

      return;
   }

   /** Change signal sub object link.
    * @param i  Index to change
    * @param s  Link to set (-1 = no change)
    * @return   Old link (-4: No links defined,  -2: wrong index)
    */
   protected int chgJN(int i,int s)
   {   int old;

      // -4 and -2 differ from the -1 that marks an unset link, so an enquiry on an unset slot
      // returns -1.
      if (JNLnk == null) return(-4);

      if ((i < 0) || (i >= JNLnk.length))
      { return(-2); }

      old = JNLnk[i];
      // Negative values cannot be stored, so a link cannot be reset to -1 here.
      if (s >= 0)
         JNLnk[i] = s;

      return(old);
   }

   /** Change required sub object.
    * @param r   New object to set (-1 for enquiry only)
    * return    old (actual if enquiry only) object
    */
   protected int chgRq(int r)
   {   int old;

      old = Req;
        // As in chgTyp, a negative value is taken as an enquiry, so Req and Typ can never return
        // to -1.
        if (r >= 0)
            Req = r;

        return(old);
   }

   /** Change signal sub object actual reference.
    * <BR>WARNING: The index must exist, no allocation is done.
    * @param i  Index to change (0 - xx)
    * @param s  New reference to set (null for enquiry only)
    * @return   Old reference (null: No links defined / no index)
    */
   protected TSSigSObj chgSigJN(int i,TSSigSObj s)
   {   TSSigSObj old;

      if (JNRef == null) return(null);

      if ((i < 0) || (i >= JNRef.length))
         return(null);

      old = JNRef[i];
      if (s != null)
         JNRef[i] = s;

      return(old);
   }

   /** Change required sub object reference.
    * @param r  Reference to set (null for enquiry only)
    * @return   old (actual if enquiry only) reference
    */
   protected TSSigSObj chgSigRq(TSSigSObj r)
   {   TSSigSObj old;

      old = RqRef;
      if (r != null)
         RqRef = r;

      return(old);
   }

   /** Change signal sub object reference.
    * @param s  Reference to set (null for enquiry only)
    * @return   old (actual if enquiry only) reference
    */
   protected TSSigTyp chgSigT(TSSigTyp s)
   {   TSSigTyp old;

      old = SRef;
      if (s != null)
         SRef = s;

      return(old);
    }

    /** Change signal sub object type.
    * @param n  Type to set (-1 for enquiry only)
    * return    old (actual if enquiry only) type
    */
   protected int chgTyp(int n)
   {   int old;

      old = Typ;
        if (n >= 0)
            Typ = n;

        return(old);
    }

    /** Check type name.
    * @param t  Name of type to check
    * @return   Id of type (-1: type does not exist)
    */
   protected static int chkTyp(String t)
   {
      // The index in Types is the type id, so the order must not change. Tp_SHead = 1 is
      // "SIGNAL_HEAD".
      for (int i = 0; i < Types.length; ++i)
      {//
         if (Types[i].equalsIgnoreCase(t))
         { return(i); }
       }

      return(-1);
   }

    /** Create a definition item text.
    * @param p  Part number (set of lines)
    * @param f  TRUE : Use language keys, if missing
    * @return Definition item line(s)
    */
   protected String crDef(int p,boolean f)
   {   String dsu;
      int dtp;

      /** Distinguish lines */
      switch (p)
      {
         case 0:
            dsu = SNme;
            // The else belongs to the inner if. With f true a missing name yields the message key;
            // with f false it yields an empty name.
            if (dsu == null)
               if (f) return(TSLogg.getKey("TSSigSO1"));
               else
               { dsu = ""; }

            return("\t\t\tSignalSubObj ( " + Nr + " \""+ dsu + "\" ");
         case 1:
            dsu = Name;
            if (dsu == null)
               if (f) return(TSLogg.getKey("TSSigSO2"));
               else
               { dsu = " "; }

            return("\t\t\t\t\"" + dsu + "\" ");
         case 2:
            dtp = Typ;
            // Without a type and with f false, SIGNAL_HEAD is written. Typ must stay below
            // Types.length (9), since chgTyp does no range check.
            if (dtp < 0)
               if (f) return(TSLogg.getMsg("TSSigSO3",dtp));
               else
               { dtp = 1; }

            return("\t\t\t\tSigSubType ( "+Types[dtp]+" ) ");
         case 3:
            if (JNRef == null)
               return(null);

            // The count comes first, then one number per link: links to 4 and 7 give
            // "SigSubJnLinkIf ( 2 4 7 ) ".
            dsu = "\t\t\t\tSigSubJnLinkIf ( " + JNRef.length;
            for (int i = 0; i < JNRef.length; ++i)
            {
               // With f true, an unresolved link turns the whole line into a message key.
               // Otherwise its raw number from JNLnk is written, which relies on JNLnk and JNRef
               // having the same length.
               if (JNRef[i] == null)          // Not found
                  if (f) return(TSLogg.getKey("TSSigSO4"));
                  else
                     dsu += " " + JNLnk[i];
               else
                  dsu += " " + JNRef[i].getNr();
            }
            dsu += " ) ";
            return(dsu);
         case 4:
            dsu = "";
            // Each flag is a prime factor of Opt: 2, 3, 5 and 7.
            if (isOpt(2))
               dsu += " OPTIONAL";
            if (isOpt(3))
               dsu += " DEFAULT";
            if (isOpt(5))
               dsu += " BACK_FACING";
            if (isOpt(7))
               dsu += " JN_LINK";
            if (dsu.length() == 0)
               return(null);

            return("\t\t\t\tSignalFlags (" + dsu + " ) ");
         case 5:
            if (RqRef == null)
               return(null);

            return("\t\t\t\tSigSubRequires ( " + RqRef.getNr() + " ) ");
         case 6:
         case 7:
           // Null means no line for this part, and parts 6 and 7 never produce one.
           return(null);
         case 8:
            // The sub type line is written only once a signal type is linked.
            if (SRef == null)
               return(null);

            dsu = SRef.getNme();
            if (dsu == null)
               if (f) return(TSLogg.getKey("TSSigSO5"));
               else
               { dsu = ""; }

            return("\t\t\t\tSigSubSType ( \"" + dsu +  "\" ) ");
         case 9:
            return("\t\t\t) ");
      }

      return(null);
   }

   /** Get number.
    * @return   Sub object number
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
      // Opt is a product of primes, so a flag is set when its prime divides Opt: Opt 6 has 2 and 3
      // set. Values below 2 divide everything and are refused.
      if (o < 2) return(false);
      return(Opt % o == 0);
   }

   /** Allocate links.
    * <BR>Does nothing, if <B>i</B> is not &gt; 0
    * @param i  Nr. of links in this signal sub object to allocate
    * @return   &gt; 0 : Number of links defined \nor -3 : not allocated \norr -4 : allready allocated
    */
   protected int set$SgJN(int i)
   {   int ii;

      if (i > 0)
      {//
         // Only JNLnk is tested, so both arrays must always be allocated together and keep the
         // same length.
         if (null != JNLnk) return(-4);
         JNLnk = new int[i];
         JNRef = new TSSigSObj[i];

         for (ii = 0; ii < i; ++ii)
         {//
            // -1 marks a link number not yet read.
            JNLnk[ii] = -1;
              JNRef[ii] = null;
         }
      }

      if (JNLnk == null) return(-3);
      return(JNLnk.length);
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
      // Option values must be prime to get their own factor. All four written flags together give
      // 210, far from int overflow.
      Opt *= o;

      return(false);
   }

   /** Convert to string.
    * @return The SigSub-Object converted into a string including it's data.
    */
   protected String toStr()
   {   String str;

      str = "TSSigSObj{'" + SNme + "','" + Name + "'-" + Opt + "-" + Typ + ":";

      if (SRef == null)
         str += "<null>";
        else
            str += "'" + SRef.getNme() + "'";

      // Linked objects are shown by their type, read through chgTyp(-1) as an enquiry, not by
      // their number.
      if (RqRef == null)
        str += "-(<null>";
      else
         str += "-(" + RqRef.chgTyp(-1);

      str += "/" + Req;
      if (JNLnk == null)
         str += ")-0[";
      else
      {
         str += ")-" + JNLnk.length + "[";
         for (int i = 0; i < JNLnk.length; ++i)
         {
            if (i > 0) str += ",";
            if (JNRef[i] == null)
               str += "(" + JNLnk[i] + ",<null>)";
            else
               str += "(" + JNLnk[i] + "," + JNRef[i].chgTyp(-1) + ")";
         }
      }

      return(str + "]}");
   }

}
