/**
 * Modellbasierte Gleisdefinition (Shape)<br>
 * Enthält Modellname, Positionen und die Liste der referenzierten Sektionen (TSScIdx).
 */
class TSShape extends TSSh
{
  static protected String IdStr = " 3.2.155 06.12.2005" ; // Versionsstring und Datum

  private int       Nr     = -1 ;           // Referenzindex
  private int       Nxt    =  1 ;           // Folgeindex
  private int       MRt    =  0 ;           // Matrixrotation
  private double    Clr    =  0.0 ;
  private double[]  XPx, XPy, XPz   ;       // Positionen (x, y, z)
  private TSScIdx[] Sc     = null ;         // Liste der referenzierten Sektionen
  private TSShape   Sh     = null  ;        // Referenz auf die zugeordnete Version
  private String    Nme    ;                // Modellname (null bei Pfaden)

// Constructoren und Operationen:
//---------------------------------------------

/** Default-Constructor
 */
  protected TSShape()
  {
    // Shapes always start with option 1.
    super(1) ;
    this.XPx   = null;
    this.XPy   = null;
    this.XPz   = null;
    this.Nme   = null ;
  }


/** Constructor für normale Version
 * @param nr  Shape-Index
 * @param ix  Initialisierungswert für $init
 * @param mt  Matrixrotation
 * @param ss  Liste der referenzierten Sektionen
 * @param xp  Positionen, je Eintrag [0]=x, [1]=y, [2]=z (null: keine)
 * @param cd  Wert Clr
 * @param nme Modellname
 */

  protected TSShape( int nr , int ix , int mt , TSScIdx[] ss , double xp[][] , double cd ,
                     String nme )
  {
    this() ;
    // $init runs before the fields are set.
    $init( ix ) ;
    this.Nr  = nr ;             // Referenzindex
    this.MRt = mt ;
    this.Clr = cd ;
    this.Sc  = ss ;
    // A new shape refers to itself until check or setShR assigns another version.
    this.Sh  = this ;
    this.Nme = nme ;
    // Without positions the three XP arrays stay null. toStr then prints "0[()".
    if( xp == null ) return ;
    this.XPx = new double[xp.length] ;
    this.XPy = new double[xp.length] ;
    this.XPz = new double[xp.length] ;
    // Each xp entry needs at least three values: x, y and z.
    for( int i = 0 ; i < xp.length ; i++ ) {
                                            this.XPx[i] = xp[i][0] ;
                                            this.XPy[i] = xp[i][1] ;
                                            this.XPz[i] = xp[i][2] ;
                                           }
  }

/** Setzen und Abfrage des Folgeindex
 * @param x zu setzender Folgeindex dieser Version (0: unverändert)
 * @return  aktueller Folgeindex dieser Version
 */
  protected int $dIx( int x )
  {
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
    this.Sh   = this ;
  }



/** Vergleich mit einer anderen Version
 * @param s Vergleichsversion
 * @param o Sektionsliste, nach Sektionsnummer indiziert
 * @return <b>true</b>, wenn die Versionen übereinstimmen; s wird dann als Referenz übernommen
 */
  protected boolean check( TSShape s , TSScC[] o )
  {
    // Sh is cleared first, so any failed comparison leaves no assigned version, and getNr(false)
    // then returns -4.
    this.Sh = null ;
    if( s ==  null ) return false ;
    if( o == null ) return false ;
    if( s.Nme == null ) return false ;
    // Model names are compared ignoring case.
    if( !s.Nme.equalsIgnoreCase(Nme) ) return false ;        // Modellbenennung passt nicht
    if( Sc.length != s.Sc.length ) return false ;
    // Only the lower 16 mask bits are compared.
    if( getMsk(0xFFFF) != s.getMsk(0xFFFF) ) return false ;
    for( int i = 0 ; i < this.Sc.length ; i++ )
    {
      TSScIdx t = this.Sc[i] ;
      TSScIdx k = s.Sc[i] ;
      if( t.get$Sc() != k.get$Sc() )         return false ;
      for( int ix = 0 ; ix < t.get$Sc() ; ix++ )
      { TSSect q = t.chgScR(ix,null) ;
        final int nr = q.getNr(true) ;
        // The section number indexes o directly, so a number beyond o's range rejects the match.
        if(  nr >= o.length )                return false ;
        TSScC h  = o[nr] ;
        if(  h  == null )                    return false ;
        // The section must be the current version registered under its number in o.
        if(  h.getScR() != q )               return false ;      // aktuelle Streckenversion nicht gefunden
        if(  h.cmpNr( k.chgScR(ix,null).getNr(true) ) ) return false ;
      }
    }
    // s is taken over only after every section has matched.
    this.Sh = s ;
    return true ;
  }



/** Austausch einer Sektionsreferenz
 * @param x Index in der Sektionsliste
 * @param r neue Referenz (bei null unverändert)
 * @return alte Referenz oder null bei ungültigem Index
 */
  protected TSScIdx chgScI( int x , TSScIdx r )
  {
    if( this.Sc == null ) return null ;
    if( x  <  0 ) return null ;
    if( x >= this.Sc.length ) return null ;
    TSScIdx y = this.Sc[x] ;
    if( r != null ) this.Sc[x] = r ;
    return y ;
  }



/** Prüfung des Modellnamens
 * @param name Vergleichsname
 * @return "" ohne eigenen Namen, null bei Übereinstimmung, sonst der eigene Name
 */
  protected String chkNme( String name )
  {
    // Three outcomes: "" when the shape has no name of its own, null on a case-insensitive match,
    // otherwise its own name. A null name never matches.
    if( this.Nme == null ) return "" ;
    else if( name != null && this.Nme.equalsIgnoreCase( name ) ) return null  ;
     else return this.Nme ;
  }



/** Liefert Referenznummer
 * @param attr <b>true</b>, wenn Nummer dieser Version, sonst die der zugeordneten Version
 * @return Referenznummer (-4 ohne zugeordnete Version)
 */
  protected int getNr( boolean attr )
  {
    // With attr false, this gives the assigned version's own number, or -4 after a failed check.
    if( attr )  return this.Nr ;
                else if( this.Sh == null ) return -4 ;
                    else                   return this.Sh.getNr(true) ;
  }



/** Fixierung einer Referenz auf eine Version
 * @param s Versionsreferenz
 * @return alte Referenz
 */
  protected TSShape setShR( TSShape s )
  {
    TSShape v = this.Sh ;
    this.Sh = s ;
    return v ;
  }



/** Textstringdarstellung von this
 * @return Textdarstellung
 */
  protected String toStr()
  {
    String s  = "TSShape{"+this.Nr+"-"+this.Nxt+"-'"+(this.Nme == null ? "<Pfad>" : this.Nme)+"'-("+this.MRt+","+this.Clr+")-" ;
    if( this.XPx == null ) s = s + "0[()" ;
    else { int i ;
           s = s + this.XPx.length + "[" ;
           for( i = 0 ; i < this.XPx.length ; i++ )
           { if( i > 0 ) s = s + "," ;
             s = s + "(" + this.XPx[i] + "," + this.XPy[i] + "," + this.XPz[i] + ")" ;
           }
         }
    s = s + "]-"+this.Sc.length+"(" ;
    for( int i = 0 ; i < this.Sc.length ; i++ )
    {
      if( i > 0 ) s += "," ;
      if( this.Sc[i] == null ) s += "'null'" ;
      else                     s += this.Sc[i].toStr() ;
    }
    s = s + ")-" + super.toStr() + "}--->" ;
    if    ( this.Sh == this ) s = s + "'this'" ;
    else if( this.Sh == null ) s = s + "'null'" ;
    else                        s = s + this.Sh.toStr() ;
    return s ;
  }

}                                 // Ende class TSShape
