import java.util.Iterator;
import java.util.TreeSet;

/** interne Darstellung des Eintrags in der Verteilerliste innerhalb des
 * Verteilers eines Quads
 */

   class TSTrItm extends TSCmn {

  /** Id-Kennung Klasse */

     protected static String IdStr = " 3.3.03 12.01.2007";

/*--------------------------------------------------------------------------------------*
 * Struktur
 *--------------------------------------------------------------------------------------*/

  private int     Typ;     // Art der Definition 
  private int     Nr;      // Nummer des Eintrags (ProxyNr)
  private int     Ix;      // Indexnummer in der TrItemTabelle
  private int     Cnt;     // Zugriffszaehler

  private TSTrNde Nde;     // Kopfknoten der TrNodes-Tabelle

  /**
   * Each position array has two slots. Slot 0 is the R position, with X, Y and Z, and slot 1 is
   * the P position, of which only X and Z are written out by crDef and getPos.
   */
  private double[]  Px;    // X-Position in der Welt (X)
  private double[]  Py;    // Y-Position in der Welt (Y)
  private double[]  Pz;    // Z-Position in der Welt (Z)
  /**
   * Integer.MIN_VALUE in Qx or Qz means the quad coordinate is not set yet. fndWrld and setQNr
   * test for it.
   */
  private int[]     Qx;    // X-Position des Weltquadrats (L)
  private int[]     Qz;    // Z-Position des Weltquadrats (L)
  /**
   * Filled by fndWrld. When set, getId prints the quad's own info instead of the raw Qx/Qz pair.
   */
  private TSQuad[]  QDf;   // Referenz auf das Quad (R)


/*--------------------------------------------------------------------------------------*
 * Konstruktor
 *--------------------------------------------------------------------------------------*/

  /** Konstruktor ohne Spezifikation */

    protected TSTrItm( ) {
      // All arrays stay null here. Only fndWrld and setQNr check for that, so the other position
      // methods need one of the sized constructors.
      Typ   = -1;
      Nr    = 0;
      Ix    = 0;
      Cnt   = 0;
      Nde   = null;
      Px    = null;
      Py    = null;
      Pz    = null;
      Qx    = null;
      Qz    = null;
      QDf   = null;
      return;
    }
  
  /** Konstruktor fuer Definition
    * @param  Typ   Art des Eintrags
    * @param  Ix    Indexnr in der Liste
    */

    protected TSTrItm( int typ, int ix ) {
      Typ = typ;
      // Nr and Ix start equal, and setID refuses to run once they differ.
      Nr  = ix;
      Ix  = ix;
      Cnt = 0;
      Nde = null;
      Px  = new double [2];
      Px[0] = 0.0;
      Px[1] = 0.0;
      Py  = new double [2];
      Py[0] = 0.0;
      Py[1] = 0.0;
      Pz  = new double [2];
      Pz[0] = 0.0;
      Pz[1] = 0.0;
      Qx  = new int [2];
      Qx[0] = Integer.MIN_VALUE;
      Qx[1] = Integer.MIN_VALUE;
      Qz  = new int [2];
      Qz[0] = Integer.MIN_VALUE;
      Qz[1] = Integer.MIN_VALUE;
      QDf = new TSQuad [2];
      QDf[0] = null;
      QDf[1] = null;
      return;
    }

  /** Konstruktor als Kopie eines vorhandenen Eintrags
    * @param  itm   Vorlage
    * @param  Typ   Art des Eintrags
    * @param  Ix    Indexnr in der Liste
    */

    protected TSTrItm( TSTrItm itm, int typ, int ix ) {
      // The arrays are new, but QDf[0] and QDf[1] point to the same TSQuad objects as the
      // template. Cnt and Nde start fresh and are not taken over.
      super( itm );
      Typ = typ;
      Nr  = ix;
      Ix  = ix;
      Cnt = 0;
      Nde = null;
      Px  = new double [2];
      Px[0] = itm.Px[0];
      Px[1] = itm.Px[1];
      Py  = new double [2];
      Py[0] = itm.Py[0];
      Py[1] = itm.Py[1];
      Pz  = new double [2];
      Pz[0] = itm.Pz[0];
      Pz[1] = itm.Pz[1];
      Qx  = new int [2];
      Qx[0] = itm.Qx[0];
      Qx[1] = itm.Qx[1];
      Qz  = new int [2];
      Qz[0] = itm.Qz[0];
      Qz[1] = itm.Qz[1];
      QDf = new TSQuad [2];
      QDf[0] = itm.QDf[0];
      QDf[1] = itm.QDf[1];
      return;
    }


/*--------------------------------------------------------------------------------------*
 * Knoten Verwaltung
 *--------------------------------------------------------------------------------------*/

  /** Veraendern der Position
    * @param  nr    Positionsnummer
    * @param  dx    Zuwachs in der X-Achse
    * @param  dy    Zuwachs in der Y-Achse
    * @param  dz    Zuwachs in der Z-Achse
    * @return Errortext oder null
    */

    protected String adjPos( int nr, double dx, double dy, double dz ) {
      // Only slots 0 and 1 exist.
      if( (nr < 0) || (nr > 1) ) 
        return TSLogg.getMsg( "TSTrItP0", nr );
      // X and Z must stay within -1024..1024, while Y is unchecked. Each error returns before
      // anything is written, so a failed call leaves all three values unchanged. For example,
      // Px=1000 and dx=30 gives 1030, the call fails and Px stays 1000.
      double x = dx + Px[nr];
      if( x < -1024.0 ) 
        return TSLogg.getMsg( "TSTrItP1", x );
      else if( x > 1024.0 ) 
        return TSLogg.getMsg( "TSTrItP2", x );
      double z = dz + Pz[nr];
      if( z < -1024.0 ) 
        return TSLogg.getMsg( "TSTrItP3", z );
      else if( z > 1024.0 ) 
        return TSLogg.getMsg( "TSTrItP4", z );
      Px[nr] = x;
      Py[nr] += dy;
      Pz[nr] = z;
      return null;
    }

  /** Veraendern der Indexnummer fuer den Verweis aus dem Item
    * @param  nr    Neue Indexnummer
    * @param  ot    Neues Verhalten der Knoten im Item
    * @return Alte Indexnummer
    */

    protected int chgINr( int nr, int ot ) {
      // The base version changes nothing and answers -9. Subclasses with an item reference
      // override it.
      return -9;
    }

  /** Veraendern der internen Referenz innerhalb des Items
    * @param  otr   Referenz auf anderes Item
    * @return Alter Verweis
    */

    protected TSTrItm chgIRef( TSTrItm otr ) {
      return null;
    }

  /** Veraendern der Indexnummer des Eintrags
    * @param  nr    Neue Indexnummer
    * @return Alte Indexnummer
    */

    protected int chgIx( int nr ) {
      int nrx = Ix;
      // A negative number only reads the current index.
      if( nr < 0 ) return nrx;
      Ix = nr;
      return nrx;
    }

  /** Veraendern einer Referenz
    * @param  nr    Positionsnummer
    * @param  nde   Referenz auf anderes Element
    * @return Alter Verweis auf Element
    */

    protected TSTrNde chgRef( int nr, TSTrNde nde ) {
      return null;
    }

  /** Pruefen des Eintragstyps
    * @param mask Maske mit den gewuenschten Definitionsarten 
    * @return true: falscher Typ
    */

    protected boolean chkTyp( int mask ) {
      // The result is inverted: true means the type is not in the mask.
      return ! TSOpts.chkMsk( Typ, mask );
    }

  /** Generieren der Definition
    * @param item Art des Eintrags
    * @param part Teilnummer (nur falls mehrteilig)
    * @param full Alles ausgeben
    * @param rank Gewichtung (falls unvollstaendig)
    * @return Zeilen der Definition oder null
    */

    protected String crDef( int item, int part, boolean full, int rank ) {
      // Every line built here is single-part, so any part above 0 yields null.
      if( part > 0 ) return null;
      // rank 0 indents by three tabs, any other rank by two.
      String abst = (rank == 0) ? "\t\t\t" : "\t\t";
      String buff = null;
      switch( item ) {
        case 0x10  : // TrItemID
          buff = abst + "TrItemId ( " + Ix + " )";
          break;
        case 0x11  : // TrItemSData
          buff = abst + "TrItemSData (" + getDta( 0 ) + ")";
          break;
        case 0x12  : // TrItemPData
          // P data writes only X and Z of slot 1.
          buff = abst + "TrItemPData (" +
                 TSUtil.putFV( Px[1] ) + TSUtil.putFV( Pz[1] ) + " " +
                 getId( 1 ) + " )";
          break;
        case 0x13  : // TrItemRData
          buff = abst + "TrItemRData (" +
                 TSUtil.putFV( Px[0] ) + TSUtil.putFV( Py[0] ) + TSUtil.putFV( Pz[0] ) + " " +
                 getId( 0 ) + " )";
          break;
        case 0x15  : // ...TrItemData
          // Only speedpost (4) and pickup (8) items are handled at this level. Other types give a
          // message when full is set, otherwise a placeholder line.
          if( Typ == 4 ) {
            buff = abst + "SpeedpostTrItemData (" +
                   getDta( 1 ) + ")";
          } else if( Typ == 8 ) {
            buff = abst + "PickupTrItemData (" +
                   getDta( 1 ) + ")";
          } else {
            if( full )
              buff = TSLogg.getMsg( "TSTrItC1", getName(Typ), Nr, item ); 
            else
              buff = abst + "??? ( ??? )";
          }
          break;
        default :
          if( full )
            buff = TSLogg.getMsg( "TSTrItC2", getName(Typ), Nr, item );
          else
            buff = abst + "Error(" + item + ")";
      }
      return buff;
    }

  /** Suchen des Quads zu den gespeicherten Weltkoordinaten
    * @param  tree  Baum der Quads
    * @param  ix    Positionsnummer
    * @return Gefundenes Quad oder null
    */

    protected TSQuad fndWrld( TreeSet tree, int ix ) {
      if( (ix < 0) || (ix > 1) ) return null;
      if( QDf == null ) return null;
      // Searching needs both quad coordinates. The first quad in iteration order that matches is
      // cached in QDf.
      if( Qx[ix] == Integer.MIN_VALUE ) return null;
      if( Qz[ix] == Integer.MIN_VALUE ) return null;
      TSQuad quad;
      Iterator tIter = tree.iterator();
      while( tIter.hasNext() ) {
        quad = (TSQuad) tIter.next();
        if( quad.isWrld( Qx[ix], Qz[ix] ) ) {
          QDf[ix] = quad;
          return quad;
        }
      }
      return null;
    }

  /** Erfassen der ID's des Eintrags
    * @param  nr   Art des Eintrags
    * @return String mit den Koordinaten oder null
    */

    protected String getId( int nr ) {
      // An out-of-range slot yields the literal "? ?" rather than null.
      if( (nr < 0) || (nr > 1) ) return "? ?";
      String dta;
      if( QDf[nr] != null )
        dta = QDf[nr].getInf( 1, null );
      else
        dta = "" + Qx[nr] + " " + Qz[nr];
      return dta;
    }

  /** Ermitteln von spezifischeen Textausgaben
    * @return Text falls vorhanden
    */

    protected String getMsg( int item ) {
      switch( item ) {
        case 0x00  : // Quadrat-Id
          return TSLogg.getMsg( "TSTrItM1", null, Qx[0], Qz[0] ); 
        case 0x01  : // Quadrat-Id
          return TSLogg.getMsg( "TSTrItM1", null, Qx[1], Qz[1] ); 
        case 0x02  : // Traffic-Id
          return TSLogg.getMsg( "TSTrItM2", null, Qx[0], Qz[0] ); 
        case 0x03  : // Traffic-Id
          return TSLogg.getMsg( "TSTrItM2", null, Qx[1], Qz[1] ); 
        default:
          return TSLogg.getMsg( "TSTrItM9", item );
      }
    }

  /** Erfassen des Tabellennamens des Eintrags
    * @return Statisch eingebauter Tabellennname
    */

    protected String getName( ) {
      return getName(Typ);
    }

  /** Erfassen des Tabellennamens zu einem Eintragstyp
    * @return Statisch eingebauter Tabellennname
    */

    protected static String getName( int typ ) {
      // Must stay in step with setTyp, which maps the lower-case forms of these names back to the
      // same numbers.
      switch( typ ) {
        case  0 : return "EmptyItem";
        case  1 : return "SignalItem";
        case  2 : return "PlatformItem";
        case  3 : return "SidingItem";
        case  4 : return "SpeedpostItem";
        case  5 : return "CarSpawnerItem";
        case  6 : return "LevelCrItem";
        case  7 : return "HazzardItem";
        case  8 : return "PickupItem";
        case  9 : return "SoundRegionItem";
        case 10 : return "CrossoverItem";
      }
      return "<unknown>";
    }

  /** Erfassen der Nummer des Eintrags
    * @param  flag   true: Nummer des Eintrags, false: Indexnummer
    * @return Nummer oder Indexnummer
    */

    protected int getNr( boolean flag ) {
      if( flag ) return Nr;
      return Ix;
    }

  /** Erfassen von Positionsdaten
    * @param  nr  Art des Eintrags
    * @return String mit den Koordinaten oder null
    */

    protected String getPos( int nr ) {
      String buff;
      if( nr == 0 ) {
        buff = TSUtil.putFV( Px[0] ) +
               TSUtil.putFV( Py[0] ) +
               TSUtil.putFV( Pz[0] );
      } else if( nr == 1 ) {
        buff = TSUtil.putFV( Px[1] ) +
               TSUtil.putFV( Pz[1] );
      } else {
        return null;
      }
      return buff;
    }

  /** Erfassen des Eintragstyps
    * @return Eintragstyp
    */

    protected int getTyp( ) {
      return Typ;
    }

  /** Veraendern des Zugriffszaehlers
    * @param  nr  Zuwachs des Zaehlers (nicht unter 0)
    * @return alter Zaehlerwert
    */

    protected int setCnt( int nr ) {
      int onr = Cnt;
      // A negative increment is capped at the current count, so Cnt never drops below 0. For
      // example, Cnt=3 and nr=-5 becomes -3, giving Cnt=0. The old value is returned.
      if( nr < 0 ) nr = Math.max( nr, -Cnt );
      Cnt += nr;
      return onr;
    }

  /** Veraendern der Indexnummer fuer den Verweis aus dem Item
    * @param  nr      Neue Indexnummer
    * @param  mode    true: Markierungen unveraendert lassen
    * @return Alte Indexnummer oder Fehlermeldung
    */

    protected int setID( int nr, boolean mode ) {

      // Renumbering is only allowed while Nr equals Ix. Otherwise Integer.MIN_VALUE signals
      // refusal and nothing changes.
      if( Nr != Ix ) return Integer.MIN_VALUE;
      int  ix = Nr;
      Ix = nr;
      Nr = nr;

      if( mode ) return ix;

      // Runs only when mode is false: mask bit 2 is cleared and 0x10 is set.
      clrMsk( 2 );
      setMsk( 0x10 );

      return ix;
    }

  /** Veraendern des Kopfknotens
    * @param  nde   Neuer Kopfknoten
    * @return Altes Element
    */

    protected TSTrNde setTrNde( TSTrNde nde ) {
      TSTrNde basis = Nde;
      Nde = nde;
      return basis;
    }

  /** Veraendern der Positionsnummer
    * @param  nr    Positionsnummer
    * @param  x     Neue X-Position
    * @param  y     Neue Y-Position
    * @param  z     Neue Z-Position
    * @return Errortext oder null
    */

    protected String setPos( int nr, double x, double y, double z ) {
      if( (nr < 0) || (nr > 1) ) 
        return TSLogg.getMsg( "TSTrItP0", nr );
      Px[nr] = x;
      Py[nr] = y;
      Pz[nr] = z;
      return null;
    }

  /** Positionieren von Querverweisen
    * @param  nr   Art des Eintrags
    * @param  ix   Quad oder Segmentnummer
    * @param  iz   Quad oder Segmentnummer
    * @return String mit den Koordinaten oder null
    */

    protected String setQNr( int nr, int ix, int iz ) {

      if( QDf == null ) return TSLogg.getKey( "TSTrItS1" );
      if( (nr < 0) || (nr > 1) ) return TSLogg.getKey( "TSTrItS2" );

      String s = null;
      // The new values are written even when old ones exist. The returned message only reports the
      // overwrite, and if both coordinates were set, the Qz message replaces the Qx message.
      if( Qx[nr] != Integer.MIN_VALUE ) s = TSLogg.getMsg( "TSTrItS3", nr );
      if( Qz[nr] != Integer.MIN_VALUE ) s = TSLogg.getMsg( "TSTrItS4", nr );

      Qx[nr] = ix;
      Qz[nr] = iz;
      QDf[nr] = null;

      return s;
    }

  /** Veraendern des Eintragstyps
    * @param  typ   Symbolischer Typ
    * @return Statisch eingebauter Wert
    */

    protected static int setTyp( String typ ) {
      // null gives -2 and an unknown name gives -1. Matching is case-sensitive against lower-case
      // names.
      if( typ == null ) return -2;
      if( typ.equals("emptyitem") ) return 0;
      if( typ.equals("signalitem") ) return 1;
      if( typ.equals("platformitem") ) return 2;
      if( typ.equals("sidingitem") ) return 3;
      if( typ.equals("speedpostitem") ) return 4;
      if( typ.equals("carspawneritem") ) return 5;
      if( typ.equals("levelcritem") ) return 6;
      if( typ.equals("hazzarditem") ) return 7;
      if( typ.equals("pickupitem") ) return 8;
      if( typ.equals("soundregionitem") ) return 9;
      if( typ.equals("crossoveritem") ) return 10;
      return -1;
    }

  /** Erfassen aller Informationen des Eintrags
    * @return String mit allen Informationen
    */

    protected String toStr( ) {
      return toStr( true );
    }

  /** Erfassen aller Informationen des Eintrags
    * @param  tail   true falls Endemarkierungen anfuegen
    * @return String mit allen Informationen
    */

    protected String toStr( boolean tail ) {
      String buff = "TSTrItm{" + Nr + "(" + Ix + ")-" +
                    "R(" + Qx[0] + "," + Qz[0] + "," + Px[0] + "," + Py[0] + "," + Pz[0] + ")-" +
                    "P(" + Qx[1] + "," + Qz[1] + "," + Px[1] + "," + Pz[1] + ")-" +
                    Cnt + "-";
      buff += super.toStr() + "-" + Typ + ":";
      // With tail false the braces stay open, so subclasses can append their own part and close
      // with "]}".
      if( tail ) buff += "[]}";
      return buff;
    }

  }

/* End of TSTrItm */
