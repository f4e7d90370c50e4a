/**
 * Streckensektion aus einem oder mehreren Wegsegmenten
 * <br>
 * <pre>
 * Je Segment i:
 *   chkMsk(i) gesetzt   : Bogen,   ScW0[i] Krümmungsradius, ScW1[i] Winkel (Grad)
 *   chkMsk(i) nicht ges.: ScW0[i] >= 0 Gerade (ScW1[i] Länge),
 *                         ScW0[i] == -1 bzw. -2 Sondersegmente (K bzw. W)
 * </pre>
 */
class TSSect extends TSSc
{
  static protected String IdStr = " 3.2.155 06.12.2005" ;       // Versionsstring und Datum

  private int       Nr  ;                   // Referenznummer dieser Version
  private int       Nxt  ;                  // Folgeindex
  private double[]  ScW0 ;                  // je Segment: Radius bzw. Typkennung
  private double[]  ScW1 ;                  // je Segment: Winkel (Grad) bzw. Länge (m)

  /**
   * ScR == this marks an object that is its own base version. getNr(false) then returns its own
   * Nr.
   */
  private TSSect    ScR  ;                  // Referenz auf die Grundversion (bei eigener Version this)

// Constructoren und Operationen:
//---------------------------------------------

/** Default-Constructor
 */
  protected TSSect()
  {
    this.Nr   = -1 ;
    this.Nxt  =  1 ;
    this.ScW0 = null ;
    this.ScW1 = null ;
    this.ScR  = null ;
  }



/** Constructor für normale Varianten
 * @param nr Referenzindex
 * @param wxc Anzahl der übergebenen Wegsegmente
 * @param msk Bitmaske
 * @param w0 Werte ScW0 je Segment
 * @param w1 Werte ScW1 je Segment
 */
  protected TSSect( int nr , int wxc , int msk , double[] w0 , double[] w1 )
  {
    super( msk ) ;
    this.Nr   = nr ;
    this.Nxt  = 1  ;

    this.ScW0 = new double[wxc] ;
    this.ScW1 = new double[wxc] ;
    // Only the first wxc values are copied, so w0 and w1 need at least wxc entries.
    for( int i = 0 ; i < wxc ; i++ ) { this.ScW0[i] = w0[i] ;
                                       this.ScW1[i] = w1[i] ;
                                     }
    this.ScR = this ;
  }






/** Setzen und Abfrage des Folgeindex
 * @param x zu setzender Folgeindex dieser Version (0: unverändert)
 * @return  aktueller Folgeindex dieser Version
 */
  protected int $dIx( int x )
  {
    // 0 cannot be stored as the follow index, because 0 means "query only".
    if( x != 0 ) this.Nxt = x ;
    return this.Nxt ;
  }



/** Neustart mit Referenznr.
 * @param n neue Referenznummer der Version
 */
  protected void $reNew( int n )
  {
    this.Nr   = n ;
    this.Nxt  = 1 ;
    // Resetting also makes this object its own base version again.
    this.ScR  = this ;
  }



/** Inhaltsvergleich
 * @param src  Vergleichssektion
 * @param strg <b>true</b> : die Werte ScW1 müssen genau übereinstimmen,
 *             <b>false</b>: umgekehrtes Vorzeichen bei ScW1 ist zulässig
 * @return <b>true</b>, wenn die Sektionen voneinander abweichen
 */
  protected boolean cmpDef( TSSect src , boolean strg )
  {
    // A missing array on either side always counts as a difference.
    if( ScW0 == null ) return true ;
    if( src.ScW0 == null ) return true ;
    if( ScW0.length != src.ScW0.length ) return true ;
    // The bit masks must match as a whole before any segment is compared.
    if( getMsk(-1) != src.getMsk(-1) ) return true ;
    for( int i = 0 ; i < this.ScW0.length ; i++ )
    {
      if( this.ScW0[i] != src.ScW0[i] ) return true ;
      // In non-strict mode, ScW1 may match exactly or with the opposite sign. For example, 30
      // against -30 counts as equal, but 30 against 20 does not.
      if( this.ScW1[i] != src.ScW1[i] )
      { if( strg ) return true ;
        else { if ( this.ScW1[i] != -src.ScW1[i] ) return true ;
             }
      }
    }
    return false ;
  }



/** Liefert den Winkel des letzten Bogensegments (rad)
 * @return Winkel (rad), 0 wenn kein Bogensegment vorhanden ist
 */
  protected double getAng()
  {
    double w = 0.0 ;
    // Only the last curve segment counts. Its ScW1 is in degrees and is converted here, so 90
    // gives about 1.5708.
    for( int i = 0 ; i < this.ScW0.length ; i++ ) { if( chkMsk(i) ) { w = this.ScW1[i] ; }}
    return Math.toRadians(w) ;
  }


/** Liefert Radius (Bogen) bzw. Länge (Gerade) des letzten passenden Segments
 * @return Radius bzw. Länge (m), NaN wenn kein passendes Segment vorhanden ist
 */
  protected double getLR()
  {
    double w = Double.NaN ;
    // Special segments with negative ScW0 are skipped. A curve gives its radius from ScW0 and a
    // straight gives its length from ScW1. The last segment that matches wins.
    for( int i = 0 ; i < this.ScW0.length ; i++ ) { if( !chkMsk(i) ) { if( this.ScW0[i] < 0.0 ) continue ;
                                                                           w = this.ScW1[i] ;
                                                                         }
                                                    else                 w = this.ScW0[i] ;
                                                  }
    return w ;
  }



/** Liefert Referenznummer
 * @param attr <b>true</b>, wenn Nummer dieser Version, sonst die der Grundversion
 * @return Referenznummer (-4 ohne Grundversion)
 */
  protected int getNr( boolean attr )
  {
    if( attr ) return this.Nr ;
    else       if( ScR == null ) return -4 ;
               return ScR.getNr(true) ;
  }



/** Setzen der Referenz auf die Grundversion
 * @param s zu setzendes Objekt
 * @return alte Referenz
 */
  protected TSSect setScR( TSSect s )
  {
    TSSect v = this.ScR ;
    this.ScR = s ;
    return v ;
  }



/** Textstringdarstellung von this
 * @return Textdarstellung
 */
  protected String toStr()
  {
    // The default constructor leaves ScW0 null, and this method and the getters need it set.
    String s = "TSSect{"+this.Nr+"-"+this.Nxt+"-"+this.ScW0.length+"(" ;
    for( int i = 0 ; i < this.ScW0.length ; i++ )
    {
      if( i > 0 ) s += "," ;
      String si ;
      if( !chkMsk(i) )
      { si = "?("+this.ScW0[i]+","+this.ScW1[i] ;
             if( this.ScW0[i] == -1.0 ) si = "K("+this.ScW1[i] ;
        else if( this.ScW0[i] == -2.0 ) si = "W("+this.ScW1[i] ;
        else if( this.ScW0[i] >=  0.0 ) si = "S("+this.ScW0[i]+","+this.ScW1[i] ;
      }
      else        si = "C("+this.ScW0[i]+","+this.ScW1[i] ;
      s = s + si + ")" ;
    }
    s = s + ")-"+super.toStr() + "}--->" ;
    if    ( this.ScR == this ) s = s + "'this'" ;
    else if( this.ScR == null ) s = s + "'null'" ;
    else                        s = s + this.ScR.toStr() ;
    return s ;
  }

} // Ende class TSSect
