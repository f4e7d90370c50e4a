/**
 *TSHazard.java Internal version of the Hazard definition
 */

class TSHazard
    extends TSUiD
{
  protected
  static
    String IdStr = " 3.2.230 01.03.2006";
  private final static
    int valMsk = 0X06790001, reqMsk = 0X00690001;
  private static
    int addMsk = 0X02000000;
  private static
    String[] reqNme = {
    "UiD", "TrItemId", "FileName", "Position", "QDirection"};
  /**
   * A hazard holds at most one TrItem: ItCnt counts every add, but ItNr keeps only the first
   * number.
   */
  private int         ItCnt = 0;                 // Count of TrItems
  private int         ItNr = - 1;
  private TSTrItm     ItRef = null;
  private String      Nme = null;

  /**
   TSHazard ()
   */
  protected
  TSHazard () {
    super();
  }

  /**
   TSHazard ( int, int )
   @param oid  int, object id
   @param sl   int, StaticDetailLevel
   */
  protected
  TSHazard (
      int oid,
      int sl
  ) {
    super (oid,
           11,
           sl);
  }

  /**
   addTrI ( int, int )
   @param group int, should be 0
   @param nr int, TrItem number
   @return int 0 for the first item, the item count for further items,
           -2 for a wrong group
   */
  @Override
  protected
  int addTrI(
  int group
       , int nr
	)
	{
    // A wrong group is rejected before counting, so it does not raise ItCnt.
    if (group != 0)       return - 2; // User mistake
    // Later adds raise the count but keep the number. A second add returns 2, which lets the
    // caller detect the duplicate.
    if (++ItCnt > 1)  return ItCnt; // present value
    ItNr = nr;
    return 0;
	}

  /**
   chgIRef ( int, int, TSTrItm )
   @param group int, should be 0
   @param ord int, should be 0
   @param nref TSTrItm, new reference
   @return TSTrItm old presentation
   */
  @Override
  protected
  TSTrItm chgIRef(
  int group
       , int ord
  , TSTrItm nref
  )
  {
    if (group != 0) return null;
    if (ord != 0) return null;
    TSTrItm tmp = ItRef;
    // A null reference only queries and leaves the current one in place.
    if (nref != null) ItRef = nref;
    return tmp;
  }

  /**
   chgNme ( String )
   @param name String, group Name
   @return String Old name
   */
  @Override
  protected
  String chgNme(
  String name
  )
  {
    String tmp = Nme;
    if (name != null) Nme = name;
    return tmp;
  }

  /**
   chkRfT ( int )
   @param tp
   @return boolean, true, if from this type a reference is allowed
   */
  @Override
  protected
  boolean chkRfT(
  int tp
  )
  {
    // References from type 7 are refused; every other type is allowed.
    return tp != 7;
	}

  /**
   crDef ( int, int, boolean, boolean )
   @param code int,
   @param order int, cardinality
   @param err boolean, Flag requesting Errormessages for inconsitencies
   @param additional boolean, Flag erlaubt Feld hinzuzufuegen
   @return String, das die Default_definition enthaelt
   */
  @Override
  protected
  String crDef(
  int code
       , int order
  , boolean err
  , boolean additional
  )
  {
    switch (code)
		{
      case 16:                        // TrItemID
        // Math.min caps the count at 1. With no item every order returns null; otherwise only
        // order 0 gets a line.
        if (order >= Math.min(ItCnt,1))  return null;
        int nr = ItNr;
        // Without a resolved reference, err returns a message in both modes. Without err, an added
        // field gets -1 and an existing one keeps ItNr.
        if (ItRef == null)
        {
          if (additional)
          {
            if (err)  return TSLogg.getMsg ( "TSUidDC1",
                                             getUiD(0)       );
            nr = - 1;
          } else
          {
            if (err)  return TSLogg.getMsg ( "TSUidDC2",
                                             getUiD(0)       );
          }
        }
        else
          nr = this.ItRef.getNr (false);

        // The leading 0 is the group, the only one this class accepts.
        return "\t\tTrItemId ( 0 " + nr +" )";
      default:
        return super.crDef(code,
                           order,
                           err,
                           additional);
    }
  } // end function crDef

  /**
   fndTrI ( int, int )
   @param group  int
   @param nr     int
   @return int   0 if found, -3 if not found, -4 for a wrong group
   */
  @Override
  protected
  int fndTrI(
  int group
       , int nr
  )
  {
    if(group != 0)
    {
      return(-4);
    }
    // Only the first stored number is compared; later adds are not searchable.
    if (ItNr == nr)  return 0;
    return - 3;
  }

  /**
   getCtl ()
   (0=Pflichtfelder, 1=erlaubte Felder, 2=hinzufuegbare Felder)
   @param type
   @return int, Maske der Parameter-Codes
   */
  @Override
  protected
  int getCtl(
  int type
  )
  {
    switch(type)
    {
      case 0:  return reqMsk;           // mandatory code mask
      case 1:  return valMsk;           // allowed code mask
      case 2:  return tstMsk( addMsk ); // allowed code mask for addition
      default: return( type >= 0 ? 0 : -1 );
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
  String getItem(
  int offs
  )
  {
    if (offs < 0 || offs >= reqNme.length)  return null;
    return reqNme[offs];
  }

  /**
   getName
   @param type boolean (unbenutzt)
   @return String Type-Name
   */
  @Override
  protected
  String getName(
  boolean type
  )
  {
    return "Hazard";
  }

  /**
   getTrINr ( int, int )
   @param group  int
   @param nr     int
   @return int, count for negative nr, item number for nr 0, else negative
   */
  @Override
  protected
  int getTrINr(
  int group
       , int nr
  )
  {
    if (group != 0)  return - 4;
    // A negative nr asks for the count, capped at 1. Any nr above 0 is out of range because only
    // one entry exists.
    if (nr < 0)      return Math.min(ItCnt,1);
    if (nr > 0)      return - 3;
    return ItNr;
  }

  /**
   mskAdd (int)
   Schraenkt die Maske der hinzufuegbaren Felder ein
   @param msk
   */
  protected static
  void mskAdd(
  int msk
  )
  {
    addMsk &= msk;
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
  String setDef(
  int code
       , int ord
  )
  {
    switch ( code )
    {
        case 25:
          chgVKng(15);
          return "Hazard(" + ord + ")-VDbId";

        case 26:
          return "Hazard(" + ord + ")-StaticDetailLevel";

		    default: return null;
    } // Ende switch
  }

  /**
   toStr ()
   @return String
   */
  @Override
  protected
  String toStr()
  {
		return toStr (false)
				 + ":'" + Nme
				 + "'"
				 + "," + this.ItCnt + "[" + this.ItNr + "]"
				 + "}";
  }

}// Ende class TSHazard
