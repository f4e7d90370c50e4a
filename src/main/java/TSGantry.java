/**
 * TSGantry.java
 * Internal version of the Gantry definition
 */

class TSGantry
    extends TSUiD {
  protected
  static
    String IdStr = " 3.2.230 01.03.2006";
  /**
   * reqMsk marks required field codes and valMsk allowed ones. reqNme lists the four required
   * field names for messages.
   */
  private final static
    int valMsk = 0X06780001, reqMsk = 0X00680001;
  /**
   * addMsk is static and shared by all gantries, and mskAdd can only narrow it.
   */
  private static
    int addMsk = 0X02000000;
  private static
    String[] reqNme = {
    "UiD", "FileName", "Position", "QDirection"};
  /**
   * The name stays null until chgNme sets it, so toStr then prints 'null'.
   */
  private String      Nme = null;           // Name

  /**
   * TSGantry ()
   */
  protected
  TSGantry () {
    super();
  }

  /**
   * TSGantry ( int, int )
   * @param oid int object id
   * @param sl int StaticDetailLevel
   */
  protected
  TSGantry(
  int oid
       , int sl
  )
  {
   super(oid, 7, sl);
  }

  /**
   * chgNme ( String )
   * @param name String, group Name
   * @return String Old name
   */
  @Override
  protected
  String chgNme(
  String name
  )
  {
    String tmp = Nme;
    // A null argument only queries, so a name cannot be cleared back to null.
    if (name != null) Nme = name;
    return tmp;
  }

  /**
   * getCtl ()
   * @param type int, Parameter 0, 1 or 2
   * @return int, Maske der Parameter-Codes
   */
  @Override
  protected
  int getCtl(
  int type
  )
  {
    switch(type)
    {
      case 0:  return reqMsk;           // mandatory codes
      case 1:  return valMsk;           // allowed codes
      case 2:  return tstMsk( addMsk ); // allowed addition codes
      // Unknown selectors give 0 when non-negative, -1 when negative.
      default: return( type >= 0 ? 0 : -1 );
    }
  }

  /**
   * getItem
   * Liefert die Bezeichnung eines Pflichtfeldes zur Fehlermeldung an den Benutzer
   * @param offs int Offset
   * @return String
   */
  @Override
  protected
  String getItem(
  int offs
  )
  {
    if (offs < 0 || offs >= reqNme.length)  return null;
    return reqNme[offs];
  }

  /**
   * getName
   * @param type boolean (unbenutzt)
   * @return String Type-Name
   */
  @Override
  protected
  String getName(
  boolean type
  )
  {
    return "Gantry";
  }

  /**
   * mskAdd (int)
   * Schraenkt die Maske der hinzufuegbaren Felder ein
   * @param  msk int, Replacement mask
   */
  protected static
  void mskAdd(
  int msk
  )
  {
    TSGantry.addMsk &= msk;
  }

  /**
   * setDef ( int, int )
   * Defaults werden abgesetzt
   * @param code Feldcode
   * @param ord  Auszufuellende Ordnungszahl
   * @return String, Log Behauptung
   */
  @Override
  protected
  String setDef(
  int code
       , int ord
  )
  {
    switch ( code )
    {
        // Only codes 25 and 26 have defaults; any other code returns null, meaning no default was
        // set.
        case 25:
          chgVKng(15);
          return "Gantry(" + ord + ")-VDbId";

        case 26:
          // Code 26 is reported but sets nothing.
          return "Gantry(" + ord + ")-StaticDetailLevel";

		    default: return null;
    } // Ende switch
  }

  /**
   * toStr ()
   * @return String
   */
  @Override
  protected
  String toStr()
  {
		return toStr (false)
				 + ":'" + Nme
				 + "'}";
  }

} // end class TSGantry
