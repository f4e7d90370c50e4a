/** interne Darstellung des Eintrags in der Verteilerliste innerhalb des
 * Verteilers eines Quads
 */

   class TSTrItm01 extends TSTrItm {

  /** Id-Kennung Klasse */

     protected static String IdStr = " 3.3.03 12.01.2007";

/*--------------------------------------------------------------------------------------*
 * Struktur
 *--------------------------------------------------------------------------------------*/

  private TSTrNde[] NdeR = null;   // Verweise auf die abhaengigen Knoten

  /**
   * These per-direction arrays hide the base class's own position arrays. The base positions are
   * neither read nor changed through them.
   */
  private double[]  Px;            // X-Positionen dieser Nodes
  private double[]  Py;            // Y-Positionen dieser Nodes
  private double[]  Pz = null;     // Z-Positionen dieser Nodes

  /**
   * NaN marks a direction without a correction value. chgRef fills the array that way.
   */
  private double[] K;          // Korrekturwerte je Richtung
  private int Kng;
  private int Pos;
  private double Abst;

  private TSSigTyp  SgR;       // Verweis auf den Signaltyp
  private String    Name;      // dessen Name falls Refadresse fehlt

/*--------------------------------------------------------------------------------------*
 * Konstruktor
 *--------------------------------------------------------------------------------------*/

  /** Konstruktor fuer interne Verwendung
    */

    protected TSTrItm01( ) {
      super( );
      Px   = null;
      Py   = null;
      Pz   = null;
      K    = null;
      Kng  = 0;
      Pos  = 0;
      Abst = 0.0;
      SgR  = null;
      Name = null;
      return;
    }
  
  /** Konstruktor fuer interne Verwendung
    */

    protected TSTrItm01( int ix ) {
      super(1,ix);
      Px   = null;
      Py   = null;
      Pz   = null;
      K    = null;
      Kng  = 0;
      Pos  = 0;
      Abst = 0.0;
      SgR  = null;
      Name = null;
      return;
    }
  
  /** Konstruktor fuer Definition
    * @param  sgn   Signaldefinition
    */

    protected TSTrItm01( TSTrItm01 sgn, int ix ) {
      super(sgn,1,ix);
      // The direction tables are not copied and stay null until chgRef is called with a negative
      // count. Kng is reset while Pos, Abst, SgR and Name are taken over.
      Px = null;
      Py = null;
      Pz = null;
      K = null;
      Kng  = 0;
      clrMsk( 0x16 );
      Pos  = sgn.Pos;
      Abst = sgn.Abst;
      SgR  = sgn.SgR;
      Name = sgn.Name;
      return;
    }


/*--------------------------------------------------------------------------------------*
 * Knoten Verwaltung
 *--------------------------------------------------------------------------------------*/

  /** Veraendern der Positionsnummer der relativen Position
    * @param  nr    Richtungsnummer
    * @param  x     Neue X-Position
    * @param  y     Neue Y-Position
    * @param  z     Neue Z-Position
    * @return Errortext oder null
    */

    protected String adjRPos( int nr, double dx, double dy, double dz ) {
      // Needs the tables from chgRef(-n). The range rules match adjPos in the base class.
      if( NdeR == null ) return TSLogg.getKey( "TSIt01P1" ); 
      if( (nr < 0) || (nr >= NdeR.length) ) 
        return TSLogg.getMsg( "TSIt01P2", null, nr, NdeR.length ); 
      double x = dx + Px[nr];
      if( x < -1024.0 ) 
        return TSLogg.getMsg( "TSIt01P3", x );
      else if( x > 1024.0 ) 
        return TSLogg.getMsg( "TSIt01P4", x );
      double z = dz + Pz[nr];
      if( z < -1024.0 ) 
        return TSLogg.getMsg( "TSIt01P5", z );
      else if( z > 1024.0 ) 
        return TSLogg.getMsg( "TSIt01P6", z );
      Px[nr] = x;
      Py[nr] += dy;
      Pz[nr] = z;
      return null;
    }

  /** Erfassen der Korrekturwerte der relativen Kreuzungen
    * @param  ix      Position
    * @param  k       Korrekturen der Abzweigung
    * @return alter Wert
    */

    protected double chgKorr( int ix, double k ) {
      if( NdeR == null ) return Double.NaN;
      if( (ix < 0) || (ix >= NdeR.length) ) return Double.NaN;
      double buff = K[ix];
      // Passing NaN only reads the current value.
      if( ! Double.isNaN(k) ) K[ix] = k;
      return buff;
    }

  /** Veraendern einer Referenz auf einen abhaengigen Knoten;
    * negative Nummer legt die Tabellen mit dieser Anzahl an
    * @param  nr    Positionsnummer
    * @param  nde   Neuer Verweis auf den Knoten
    * @return Alter Verweis auf den Knoten
    */

    protected TSTrNde chgRef( int ix, TSTrNde nde ) {
      // A negative ix allocates the tables with -ix directions, for example -3 gives three. This
      // happens only once, and later negative calls leave the tables unchanged.
      if( ix < 0 ) {
        if( NdeR != null ) return null;
        int anz = -ix;
        NdeR = new TSTrNde [anz];
        for( int i=0; i<anz; i++ ) NdeR[i] = null;
        Px = new double [anz]; 
        Py = new double [anz]; 
        Pz = new double [anz]; 
        K  = new double [anz]; 
        for( int i=0; i<anz; i++ ) Px[i] = Py[i] = Pz[i] = 0.0; 
        for( int i=0; i<anz; i++ ) K[i]  = Double.NaN; 
        return null;
      }
      if( NdeR == null ) return null;
      if( ix >= NdeR.length ) return null;
      TSTrNde buff = NdeR[ix];
      // A null node only reads the current entry.
      if( nde != null )
        NdeR[ix] = nde;
      return buff;
    }

  /** Veraendern des Signaltyps
    * @param  sgt     Neuer Signaltyp
    * @return alter Signaltyp
    */

    protected TSSigTyp chgSigT( TSSigTyp sgt ) {
      TSSigTyp buff = SgR;
      // A null type only reads the current one.
      if( sgt != null ) SgR = sgt;
      return buff;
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

      if( item == 0x15 ) { // SignalTyp
        if( part > 0 ) return null;
        String buff = abst + "TrSignalType ( " + TSUtil.toHex(Kng,8) +

              " " + Pos + TSUtil.putFV(Abst) + " ";

        String name;
        // The name of the referenced signal type takes priority over the stored Name.
        if( SgR == null ) 
          name = Name;
        else
          name = SgR.getNme();
        // Quotes are added only when TSUtil.check accepts the name.
        if( TSUtil.check(name) ) name = "\"" + name + "\"";
        buff += name + " )";

        return buff;
      }

      if( item == 0x16 ) { // SignalsDirs
        if( NdeR == null ) {
          if( ! full ) return null;
          return TSLogg.getKey( "TSIt01C1" );
        }
        // This is a multi-part block. Part 0 is the header with the count, parts 1..n are the
        // directions, part n+1 is the closing bracket, and higher parts give null. For n=2 that
        // means parts 0,1,2 give the header and directions, 3 gives ")" and 4 gives null.
        if( part == 0 ) return abst + "TrSignalDirs ( " + NdeR.length;
        part--;
        if( part == NdeR.length ) return abst + ")";
        if( part > NdeR.length ) return null;

        // With rank 0 each direction is written as a node index. A missing node is written as 0
        // unless full asks for an error.
        if( rank == 0 ) {
          int rnr;
          if( NdeR[part] == null ) {
            if( ! full ) 
              rnr = 0;
            else
              return TSLogg.getMsg( "TSIt01C2", part ); 
          } else {
            rnr = NdeR[part].getNr( false );
          }
          return "\t\t\t\tTrSignalDir ( " + rnr + getDta(part+1) + ")";
        }

        String inf = null;
        if( NdeR[part] == null ) {
          // For a missing node, a rank divisible by 3 yields " ? ?", with an error only if full is
          // set and the rank is also divisible by 5. Any other rank yields " 0 0", with an error
          // only if full is set and the rank is divisible by 7.
          if( (rank % 3) == 0 ) {
            if( full && (rank % 5) == 0 )
              return TSLogg.getMsg( "TSIt01C3", part ); 
            inf = " ? ?";
          } else {
            if( full && (rank % 7) == 0 )
              return TSLogg.getMsg( "TSIt01C4", part ); 
            inf = " 0 0";
          }
        } else {
          int typ = NdeR[part].getTyp();
          // Node types below 3 cannot be written as a relative direction.
          if( typ < 3 ) {
            if( full )
              return TSLogg.getMsg( "TSIt01C5", null, part, typ ); 
            return null;
          }

          TSNode hlp = NdeR[part].chgNde( 0, null );
          if( hlp != null ) 
            inf = " " + hlp.getId( 2, false );
          else
            inf = " 0 0";
        }

        return "\t\t\tTrSignalRDir (" +

               TSUtil.putFV( Px[part] ) +
               TSUtil.putFV( Py[part] ) +
               TSUtil.putFV( Pz[part] ) +

               inf + TSUtil.putFV(K[part]) + " )";
      }


      return super.crDef( item, part, full, rank );
    }

  /** Erfassen der Nummer eines abhaengigen Knotens
    * @param  nr     Richtungsnummer (negativ: Anzahl der Richtungen)
    * @param  flag   false falls Indexnummer verwendet werden soll
    * @return Nummer oder Fehlercode
    */

    protected int getRfNr( int nr, boolean flag ) {
      // -2 means no tables, -3 means out of range and -4 means an empty slot. A negative nr
      // returns the number of directions.
      if( NdeR == null ) return -2;
      if( nr < 0 ) return NdeR.length;
      if( nr >= NdeR.length ) return -3;
      if( NdeR[nr] == null ) return -4;
      return NdeR[nr].getNr( flag );
    }

  /** Veraendern der Positionsnummer der relativen Position
    * @param  nr    Richtungsnummer
    * @param  x     Neue X-Position
    * @param  y     Neue Y-Position
    * @param  z     Neue Z-Position
    * @return Errorflag
    */

    protected boolean setRPos( int nr, double x, double y, double z ) {
      if( NdeR == null ) return true;
      if( (nr < 0) || (nr >= NdeR.length) ) return true;
      Px[nr] = x;
      Py[nr] = y;
      Pz[nr] = z;
      return false;
    }

  /** Setzen der Signaltyp-Daten
    * @return Bisheriger Name falls name null, sonst null
    */

    protected String setSigT( int kng, int pos, double abst, String name ) {
      // A null name makes this a pure query, and nothing is changed.
      if( name == null ) return Name; 
      Kng = kng;
      Pos = pos;
      Abst = abst;
      Name = name;
      return null;
    }

  /** Erfassen aller Informationen des Eintrags
    * @return String mit allen Informationen
    */

    protected String toStr( ) {
      String buff = super.toStr( false ) + "[";

      if( NdeR == null ) {
        buff += "0(";
      } else {
        buff += NdeR.length + "(";
        for( int ix=0; ix<NdeR.length; ix++ ) {
          if( ix > 0 ) buff += ",";
          if( NdeR[ix] == null ) {
            buff += "<null>";
          } else {
            buff += NdeR[ix].getNr( true ) + "(" +

              NdeR[ix].getNr( false ) + ")-(" +

              Px[ix] + "," +
              Py[ix] + "," +
              Pz[ix] + ")-" +

              K[ix];

          }
        }
      }
      buff += ")" + "(" + Kng + "," + Pos + "," + Abst + ",'";

      if( SgR == null ) 
        buff += Name + "')]}";
      else
        buff += SgR.getNme() + "')]}";

      return buff;
    }

  }

/* End of TSTrItm01 */
