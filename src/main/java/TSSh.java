/**
 * Basisklasse für Gleisdefinitionen (TrackPath, Shape)<br>
 * Verwaltet Zähler für Sektionen und Referenzen.
 */
class TSSh extends TSOpts
{
  static protected String IdStr = " 3.2.155 06.12.2005" ; // Versionsstring und Datum

  private int       CntS  ;                 // Zähler der Sektionen
  private int       CntW  = 0 ;             // Zähler der Referenzen

// Constructoren und Operationen:
//---------------------------------------------

/** Default-Constructor
 */
  protected TSSh()
  {
    this.CntS  = 0 ;
  }


/** Constructor mit Option
 * @param opt Bitoption
 */
  protected TSSh( int opt )
  {
    super(opt) ;
    this.CntS  = 0 ;
  }



/** liefert die Strecken-/Gleisnummer ( hier Dummyoperation ! )
 * @param attr Attribut
 * @return Dummywert -9
 */
  protected int getNr( boolean attr )
  {
    // Always -9 here. Subclasses return their own numbers.
    return -9 ;
  }



/** ändert die Sektionsanzahl, der Zähler wird nicht negativ
 * @param delta Wert, negativ möglich
 * @return alte Sektionsanzahl
 */
  protected int setCntS( int delta )
  {
    final int prev = this.CntS ;
    // The delta is clamped so the counter cannot drop below zero. For example, CntS 3 with delta
    // -5 becomes delta -3, which gives 0.
    if( delta < 0 ) delta = Math.max( delta,-this.CntS ) ;
    this.CntS = this.CntS + delta ;
    return prev ;
  }



/** ändert die Referenzanzahl, der Zähler wird nicht negativ
 * @param delta Wert, negativ möglich
 * @return alte Referenzanzahl
 */
  protected int setCntW( int delta )
  {
    final int prev = this.CntW ;
    // Same clamping as setCntS. For example, CntW 1 with delta -4 ends at 0, and 1 is returned.
    if( delta < 0 ) delta = Math.max( delta,-this.CntW ) ;
    this.CntW = this.CntW + delta ;
    return prev ;
  }


/** Textdarstellung eines Objektes
 * @return Textdarstellung von this
 */
  protected String toStr()
  {
    return "TSSh{"+this.CntS+"-"+this.CntW+"-"+super.toStr()+"}";
  }

}                      // Ende class TSSh
