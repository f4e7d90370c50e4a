/** interne Darstellung des Eintrags in der Verteilerliste innerhalb des
 * Verteilers eines Quads
 */

   class TSTrItm02 extends TSTrItm {

  /** Id-Kennung Klasse */

     protected static String IdStr = " 3.3.03 12.01.2007";

/*--------------------------------------------------------------------------------------*
 * Struktur
 *--------------------------------------------------------------------------------------*/

  private int     IOt = 0;           // Verhalten der Knoten (R)
  /**
   * -1 means no index set yet. crDef falls back to it while IRf is still null.
   */
  private int     INr = -1;          // Indexnummer fuer Verweis aus dem Item (L)
  private TSTrItm IRf = null;        // Querverweis auf ein anderes Item (R)

/*--------------------------------------------------------------------------------------*
 * Konstruktor
 *--------------------------------------------------------------------------------------*/

  /** Konstruktor ohne Spezifikation */

    protected TSTrItm02( ) {
      // Only the implicit base constructor runs here, so Typ is -1 and all position arrays are
      // null.
      return;
    }
  
  /** Konstruktor fuer Definition
    * @param  ix    Indexnr in der Liste
    */

    protected TSTrItm02( int ix ) {
      super( 2, ix );
      return;
    }


/*--------------------------------------------------------------------------------------*
 * Knoten Verwaltung
 *--------------------------------------------------------------------------------------*/

  /** Veraendern der Indexnummer fuer den Verweis aus dem Item
    * @param  nr    Neue Indexnummer
    * @param  ot    Neues Verhalten der Knoten im Item
    * @return Alte Indexnummer
    */

    protected int chgINr( int nr, int ot ) {
      int onr = INr;
      // A negative number only reads the current index, and IOt is left unchanged.
      if( nr < 0 ) return onr;
      INr = nr;
      IOt = ot;
      return onr;
    }

  /** Veraendern der internen Referenz innerhalb des Items
    * @param  otr   Referenz auf anderes Item
    * @return Alter Verweis
    */

    protected TSTrItm chgIRef( TSTrItm otr ) {
      TSTrItm iref = IRf;
      // A null argument only reads the current reference.
      if( otr == null ) return iref;
      IRf = otr;
      return iref;
    }

  /** Generieren der Definition
    * @param item Art des Eintrags
    * @param part Teilnummer (nur falls mehrteilig)
    * @param full Alles ausgeben
    * @param rank Gewichtung (falls unvollstaendig)
    * @return Zeilen der Definition oder null
    */

    protected String crDef( int item, int part, boolean full, int rank ) {
      String abst = (rank == 0) ? "\t\t\t" : "\t\t";
      switch( item ) {
        case 0x15  : // PlatformTrItemData
          {              
            if( part > 0 ) return null;
            String buff = abst + "PlatformTrItemData ( " + TSUtil.toHex( IOt, 8 ) + " ";
            // The referenced item's index number takes priority over the stored INr. Without a
            // reference, full turns the line into an error message.
            if( IRf == null ) {
              if( full )
                return TSLogg.getMsg( "TSIt02C1", INr ); 
              else
                buff += INr + " )";
            } else {
              buff += IRf.getNr( false ) + " )";
            }
            return buff;
          }
        case 0x18  : // PlatformName
          if( part > 0 ) return null;
          String name = null;
          // Data slots 2 to 5 hold name, station, waiting time and passenger count. A missing
          // value becomes an empty field unless full asks for an error.
          if( (name = getDta( 2 )) == null ) {
            if( full )
              return TSLogg.getKey( "TSIt02C2" );
            else
              name = "";
          }
          return abst + "PlatformName (" + name + ")";
        case 0x19  : // Station
          if( part > 0 ) return null;
          String dta = null;
          if( (dta = getDta( 3 )) == null ) { 
            if( full )
              return TSLogg.getKey( "TSIt02C3" );
            else
              dta = "";
          }
          return abst + "Station (" + dta + ")";
        case 0x1A  : // PlatformMinWaitingTime
          if( part > 0 ) return null;
          String dte = null;
          if( (dte = getDta( 4 )) == null ) { 
            if( full )
              return TSLogg.getKey( "TSIt02C4" );
            else
              dte = "";
          }
          return abst + "PlatformMinWaitingTime (" + dte + ")";
        case 0x1B  : // PlatformNumPassengersWaiting
          if( part > 0 ) return null;
          String act = null;
          if( (act = getDta( 5 )) == null ) {
            if( full ) 
              return TSLogg.getKey( "TSIt02C5" );
            else
              act = "";
          }
          return abst + "PlatformNumPassengersWaiting (" + act + ")";
      }
      // Every other item, including TrItemId and the position lines, is handled by the base class.
      return super.crDef( item, part, full, rank );
    }

  /** Erfassen aller Informationen des Eintrags
    * @return String mit allen Informationen
    */

    protected String toStr( ) {
      // Completes the open string from the base toStr(false) and closes it with "]}".
      String buff = super.toStr( false ) + "[";
      if( IRf == null ) {
        buff += "<null>";
      } else {
        buff += IRf.getNr( true ) + "(" + IRf.getNr( false ) + ")";
      }
      buff += "]}";
      return buff;
    }

  }

/* End of TSTrItm02 */
