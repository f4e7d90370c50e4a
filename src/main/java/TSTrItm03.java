/** interne Darstellung des Eintrags in der Verteilerliste innerhalb des
 * Verteilers eines Quads
 */

   class TSTrItm03 extends TSTrItm {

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

    protected TSTrItm03( ) {
      // Only the implicit base constructor runs here, so Typ is -1 and all position arrays are
      // null.
      return;
    }
  
  /** Konstruktor fuer Definition
    * @param  ix    Indexnr in der Liste
    */

    protected TSTrItm03( int ix ) {
      super( 3, ix );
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
        case 0x15  : // SidingTrItemData
          {              
            if( part > 0 ) return null;
            String buff = abst + "SidingTrItemData ( " + TSUtil.toHex( IOt, 8 ) + " ";
            // The referenced item's index number takes priority over INr. Without a reference,
            // full turns the line into an error message.
            if( IRf == null ) {
              if( full )
                return TSLogg.getMsg( "TSIt03C1", INr ); 
              else
                buff += INr + " )";
            } else {
              buff += IRf.getNr( false ) + " )";
            }
            return buff;
          }
        case 0x18  : // SidingName
          if( part > 0 ) return null;
          String name = null;
          // Data slot 2 holds the siding name. It becomes empty unless full asks for an error.
          if( (name = getDta( 2 )) == null ) {
            if( full )
              return TSLogg.getKey( "TSIt03C2" );
            else
              name = "";
          }
          return abst + "SidingName (" + name + ")";
      }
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

/* End of TSTrItm03 */
