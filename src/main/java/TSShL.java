/**
 * Gleis-/Streckenzonendefinition (TrackPath)<br>
 * Ein TrackPath besteht aus einer Liste von Referenzen auf Sektionen (TSScL).
 */
class TSShL extends TSSh
{
  static protected String IdStr = " 3.2.460 13.08.2006" ; // Versionsstring und Datum

  private int       Nr  ;                   // Referenznummer
  /**
   * NrA is fixed by the constructor. Only Nr changes, through setNr.
   */
  private int       NrA = -4 ;              // Ursprungsreferenznummer
  private TSShL     ShR ;                   // Referenz auf einen zugeordneten TrackPath
  private TSScL[]   ScR  ;                  // Liste der referenzierten Sektionen

// Constructoren und Operationen:
//---------------------------------------------

/** Default-Constructor
 */
  protected TSShL()
  {
    this.Nr   = -4 ;
    this.ShR  = null ;
    this.ScR  = null ;
  }



/** Constructor für normale Gleisdefinition
 * @param nr Grundgleisnummer
 * @param r  Liste der referenzierten Sektionen
 */
  protected TSShL( int nr , TSScL[] r )
  {
    this() ;
    this.Nr   = nr ;
    this.NrA  = nr ;
    // The array is kept, not copied, so chgScR writes into the caller's array.
    this.ScR  = r ;
  }



/** Austausch der Referenz zu einer referenzierten Sektion
 * @param x  Index im Array
 * @param r  neue Sektionsreferenz (bei null unverändert)
 * @return alte Sektionsreferenz oder null bei ungültigem Index
 */
  protected TSScL chgScR( int x , TSScL r )
  {
    if( this.ScR == null ) return null ;
    if( x  <  0 ) return null ;
    if( x >= this.ScR.length ) return null ;
    TSScL h = this.ScR[x] ;
    if( r != null ) this.ScR[x] = r ;
    return h ;
  }



/** Austausch der Referenz auf den zugeordneten TrackPath
 * @param k zu setzende Referenz (bei null unverändert)
 * @return  alte Referenz
 */
  protected TSShL chgShR( TSShL k )
  {
    final TSShL prev = this.ShR ;
    if( k != null ) this.ShR = k ;
    return prev ;
  }



/** Erzeugung Def.element
 * @param ind Anzahl der Tabulatoren zur Einrückung
 * @return defString
 */
  protected String crDef( int ind )
  {
    if( this.ScR == null  ) return null ;
    // Indentation outside 0..9 falls back to one tab.
    if( ind < 0 || ind > 9 ) ind = 1 ;
    final String s = FillC.substring( 0 , ind ) ;
    String sa = s+"TrackPath ( "+this.Nr+" "+this.ScR.length ;
    // Each section is written with its current number, getNr(false), not its original one.
    for( int i = 0 ; i < this.ScR.length ; i++ ) sa += " " + this.ScR[i].getNr(false) ;
    sa += " )" ;
    return sa ;
  }



/** Liefert die Anzahl der Sektionsreferenzen
 * @return Anzahl der Sektionsreferenzen
 */
  protected int get$Sc()
  {
    if( this.ScR == null ) return 0 ;
    return this.ScR.length ;
  }



/** liefert Strecken-/Gleisnummer
 * @param attr <b>true</b>: Ursprungsnummer, <b>false</b>: aktuelle Nummer
 * @return Referenznummer
 */
  protected int getNr( final boolean attr )
  {
    return attr ? this.NrA : this.Nr ;
  }



/** fixiert die Referenzstreckennummer
 * @param nr Nummernwert ( Werte < 1 werden zu -4 )
 * @return bisheriger Nummernwert
 */
  protected int setNr( int nr )
  {
    if( nr < 1 ) nr = -4 ;
    final int prev = this.Nr ;
    this.Nr = nr ;
    return prev ;
  }




/** Textdarstellung eines Objektes
 * @return Textdarstellung von this
 */
  protected String toStr()
  {
    String s ;
    // ScR must be set here. The default constructor leaves it null.
    s = "TSShL{"+this.NrA+"-"+super.toStr()+","+this.ScR.length+"(" ;
    for( int x = 0 ; x < this.ScR.length ; x++ )
    { if( x > 0 ) s += "," ;
      if( this.ScR[x] == null )s += "'null'" ;
      else                     s += this.ScR[x].getNr(true) ;
    }
    s += ")----" ;
    // 'null' when setNr stored -4, and 'this' when the number is unchanged.
    if     ( this.Nr  <  0   ) s = s + "'null'" ;
    else if( this.NrA == this.Nr  ) s = s + "'this'" ;
    else                            s = s + "("+this.Nr+")" ;
    return s+"}" ;
  }

} // Ende class TSShL (TrackPath)
