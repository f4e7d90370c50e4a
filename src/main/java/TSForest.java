/**
 TSForest.java Internal version of the Forest description
 */

class TSForest
    extends TSUiD
{
  protected
  static
    String IdStr = " 3.2.230 01.03.2006";
  /**
   * Both masks are bit sets over field codes: reqMsk marks required fields and valMsk allowed
   * ones. reqNme gives the user-facing names of required fields, indexed by getItem's offset.
   */
  private final static
    int valMsk = 0X06F00031, reqMsk = 0X80200001;
  /**
   * addMsk is static and shared by every instance. mskAdd can only clear bits, never set them
   * again.
   */
  private static
    int addMsk = 0X0200003C;
  private static
    String[] reqNme = {
    "UiD", "Position", "QDirection/Matrix3x3"};
  private String      Nme;                       // Group name

  /**
   TSForest ()
   */
  protected
  TSForest () {
    super();
  }

  /**
   TSForest ( int, int )
   @param oid   int, object id
   @param sl    int, StaticDetailLevel
   */
  protected
  TSForest (
      int oid,
      int sl
  ) {
    super (oid,
           4,
           sl);
    Nme = null;
  }

  /**
   chgNme ( String )
   @param name String, group Name
   @return String Old name
   */
  @Override
  protected
  String chgNme (
      String name
  ) {
    String tmp = Nme;
    if (name != null) Nme = name;
    return tmp;
  }

  /**
   crDef ( int, int, boolean, boolean )
   @param code   int, Feldcode
   @param ord  int, Selecting between a number of items
   @param err  boolean, Flag requesting error messages
   @param add    boolean, Flag erlaubt Feld hinzuzufuegen
   @return String, das die Default_definition enthaelt
   */
  @Override
  protected
  String crDef (
      int code,
      int ord,
      boolean err,
      boolean add
  ) {
    // Only order 0 produces a definition; this type never has a second entry.
    if (ord > 0) return null; // never more than one
    switch (code) {
      case 1: {
        // A null argument reads the name without changing it.
        String nme = chgNme(null);              // nur abfragen
        if (nme == null) {
          // A missing name either aborts with an error message or is written as an empty texture
          // name.
          if (err)
            return TSLogg.getMsg("TSUidD51",
                                 getUiD(0));
          nme = "";
        }
        
        // Names that TSUtil.check accepts are written in quotes.
        if (TSUtil.check(nme))
          nme = "\"" + nme + "\"";
        
        return "\t\tTreeTexture ( " + nme + " )";
      } 
      // Codes 2 to 5 read data slots 1, 2, 4 and 5. setDef fills the same slots, so the two
      // switches must stay paired.
      case 2:
        return "\t\tScaleRange (" +
            getDta(1) + ")";
      case 3:
        return "\t\tArea (" +
            getDta(2) + ")";
      case 4:
        return "\t\tPopulation (" +
            getDta(4) + ")";
      case 5:
        return "\t\tTreeSize (" +
            getDta(5) + ")";
      case 23:
        return crDef(3, 3);
      default:
        return super.crDef(code,
                           ord,
                           err,
                           add);
    } // Ende switch
  }

  /**
   getCtl ()
   (0=Pflichtfelder, 1=erlaubte Felder, 2=hinzufuegbare Felder)
   @param type
   @return int, Maske der Parameter-Codes
   */
  @Override
  protected
  int getCtl (
      int type
  ) {
    switch (type) {
      case 0:
        return reqMsk;           // mandatory code mask
      case 1:
        return valMsk;           // allowed code mask
      case 2:
        return tstMsk(addMsk);   // allowed code mask for addition
      default:
        // Unknown selectors give 0 when non-negative, -1 when negative.
        return type >= 0 ? 0 : - 1;
    }
  }

  /**
   getItem
   Liefert die Bezeichnung eines Pflichtfeldes zur Fehlermeldung an den Benutzer
   @param offs int Offset
   @return String
   */
  @Override
  protected
  String getItem (
      int offs
  ) {
    if (offs < 0 || offs >= reqNme.length) return null;
    return reqNme[offs];
  }

  /**
   getName
   @param type boolean (unbenutzt)
   @return String Type-Name
   */
  @Override
  protected
  String getName (
      boolean type
  ) {
    return "Forest";
  }

  /**
   mskAdd (int)
   Schraenkt die Maske der hinzufuegbaren Felder ein
   @param msk
   */
  protected static
  void mskAdd (
      int msk
  ) {
    TSForest.addMsk &= msk;
  }

  /**
   setDef ( int, int )
   Defaults werden abgesetzt
   @param code Feldcode
   @param ord  Auszufuellende Ordnungszahl
   @return String, Log Behauptung
   */
  @Override
  protected
  String setDef (
      int code,
      int ord
  ) {
    switch (code) {
      case 2:
        // The placeholder message is padded with spaces on both sides before it is stored in the
        // slot that crDef reads for ScaleRange.
        chgDta(1,
               " " + TSLogg.getMsg("TSUidX42",
                                   Nme,
                                   ord,
                                   code) + " ");
        return "Forest(" + ord + ")-ScaleRange";
      case 3:
        chgDta(2,
               " " + TSLogg.getMsg("TSUidX43",
                                   Nme,
                                   ord,
                                   code) + " ");
        return "Forest(" + ord + ")-Area";
      case 4:
        chgDta(4,
               " " + TSLogg.getMsg("TSUidX44",
                                   Nme,
                                   ord,
                                   code) + " ");
        return "Forest(" + ord + ")-Population";
      case 5:
        chgDta(5,
               " " + TSLogg.getMsg("TSUidX45",
                                   Nme,
                                   ord,
                                   code) + " ");
        return "Forest(" + ord + ")-TreeSize";
      case 25:
        chgVKng(15);
        return "Forest(" + ord + ")-VDbId";
      case 26:
        // Code 26 is only reported; nothing is stored for it.
        return "Forest(" + ord + ")-StaticDetailLevel";
      default:
        return null;
    }
  }

  /**
   toStr ()
   @return String
   */
  @Override
  protected
  String toStr () {
    return toStr(false) + ":'" + Nme + "'}";
  }

}// Ende class TSForest
