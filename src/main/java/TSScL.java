/**
 * Sektion des Gleisnetzes (Gerade oder Bogen) mit Referenz auf den zugeordneten TSShL
 * <pre>
 * Meldungen:
 * TSScL101 + Nr + NrA        - Strukturverlust, Indexänderung (Nr/NrA)
 * TSScL102 + NrA             - Strukturverlust, Sektionstyp (Str. / Crv.)
 * TSScL103 + NrA             - Strukturverlust, Abweichung Krümmungsradius (akt./Def.)
 * TSScL104 + NrA             - Strukturverlust, Abweichung Länge/Winkel (akt./Def.)
 * </pre>
 */
class TSScL extends TSSc
{
  /**
   * Same sentinel -4 as setNr uses for "no number". The normal constructor sets NrA and Nr to the
   * same value, so getNr(true) and getNr(false) agree until setNr changes Nr.
   */
  static protected String IdStr = " 3.3.06 12.07.2007" ;       // Versionsstring und Datum

  private int     Nr   ;                      // Referenzindex
  private int     NrA   = -4;                 // Astindex (UrsprungsIndex)

  private double  ScW0  ;                     // Länge (m) bei Geraden, Winkel bei Bögen
  private double  ScW1  ;                     // Krümmungsradius (m), 0 bei Geraden

  private TSShL   ShR   ;                     // Referenz auf die zugeordnete ShR
  private TSScL   ScR   ;

// Constructoren und Operationen:
//---------------------------------------------

/** Default-Constructor
 */
  protected TSScL()
  {
    Nr    = -4 ;
    ShR   = null ;
    ScW1  = 0;
    ScW0  = 0;
    ScR   = null ;
  }

/** Constructor für normale Version
 * @param nr  Sektionsnummer
 * @param l   Länge (m) bzw. Winkel bei Bögen
 * @param r   Krümmungsradius (0 bei Geraden)
 */
  protected TSScL( int nr , double l , double r )
  {
    this() ;
    NrA   = nr ;
    Nr    = nr ;
    ScW0  = l  ;                        // Länge (m) oder Winkel
    ScW1  = r  ;                        // Krümmungsradius (m)
  }



/** Austausch der Referenz zum referenzierten ScR
 * @param r neue Referenz (bei null bleibt die Referenz unverändert)
 * @return bisherige Referenz
 */
  protected TSScL chgScR( TSScL r )
  {
    TSScL k = ScR ;
    if( r != null ) ScR = r ;
    return k ;
  }



/** Austausch der Referenz zum zugeordneten TSShL
 * @param k neue Referenz (bei null bleibt die Referenz unverändert)
 * @return bisherige Referenz
 */
  protected TSShL chgShR( TSShL k )
  {
    TSShL h = ShR ;
    if( k != null ) ShR = k ;
    return h ;
  }



/** Konsistenzprüfung der Definition
 * @param nr  erwartete Strecken-Nr.
 * @param w0  erwartete Länge bzw. erwarteter Winkel
 * @param w1  erwarteter Krümmungsradius
 * @return    Fehlertext oder null
 */
  protected String chkDef( int nr , double w0 , double w1 )
  {
    String s = null ;
    // Checks run in a fixed order and only the first mismatch is reported: index, then section
    // type, then radius, then length or angle.
    if     ( nr  != NrA    ) s = TSLogg.getMsg( "TSScL101" , null   , nr  , NrA  );
    else if( w1   != 0.0 && ScW1==0.0 ) s = TSLogg.getMsg( "TSScL102" , "Str" , nr , NrA );
    else if( w1   == 0.0 && ScW1!=0.0 ) s = TSLogg.getMsg( "TSScL102" , "Crv" , nr , NrA );
    else if( Math.abs(ScW1 - w1) > 0.005 ) s = TSLogg.getMsg( "TSScL103" , ""+ScW1 , ""+w1 , NrA );
    else if( Math.abs(ScW0 - w0) > 0.005 ) s = TSLogg.getMsg( "TSScL104" , ""+ScW0 , ""+w0 , NrA );
    return s ;
  }



/** Erzeugung Def.element
 * @param ind Anzahl der Tabulatoren zur Einrückung
 * @return defString
 */
  protected String crDef( int ind )
  {
    // An indentation outside the length of FillC falls back to 2 tabs.
    if( ind < 0 || ind > FillC.length() ) ind = 2 ;
    String s     = FillC.substring( 0 , ind ) ;
    // The flag is "1" only for a positive radius. A negative radius is written with "0", like a
    // straight.
    String First = ScW1 > 0.0 ? "1" : "0";
    return s+"SectionCurve ( "+First+" ) " + Nr + TSUtil.putFV(ScW0)+TSUtil.putFV(ScW1);
  }



/** Liefert den Winkel eines Bogens
 * @return Winkel bei Bögen, 0 bei Geraden, NaN bei negativem Radius
 */
  protected double getAng()
  {
    double w = ScW1 ;
    // A negative radius gives NaN. A straight returns its radius 0, so its angle is 0. Only curves
    // return ScW0.
    if     ( w <  0.0 ) return Double.NaN ;
    else if( w >  0.0 ) w = ScW0 ;
    return w ;
  }


/** Liefert Länge (Gerade) bzw. Krümmungsradius (Bogen)
 * @return Länge (m) bzw. Krümmungsradius (m), NaN bei negativem Radius
 */
  protected double getLR()
  {
    double w = ScW1 ;
    // A negative radius gives NaN. A straight returns its length from ScW0, and a curve returns
    // its radius.
    if     ( w <  0.0 ) return Double.NaN ;
    else if( w == 0.0 ) w = ScW0 ;
    return w ;
  }



/** Liefert Sektionsreferenznummer
 * @param attr <b>true</b>  : original Ursprungs-Sektionsreferenznummer
 *             <b>false</b> : aktuelle Sektionsreferenznummer
 * @return Sektionsreferenznummer
 */
  protected int getNr( boolean attr )
  {
    return attr ? NrA : Nr ;
  }



/** liefert <b>true</b>, wenn der Krümmungsradius > 0 ist
 */
  protected boolean isCurve()
  {
    return ScW1 > 0.0 ;
  }



/** fixiert die Streckenreferenznummer
 * @param nr Sektionsnummernwert ( Werte < 1 werden zu -4 für <b>null</b> )
 * @return bisheriger Wert
 */
  protected int setNr( int nr )
  {
    // Any value below 1 is stored as -4. toStr then prints 'null', because Nr is negative.
    if( nr < 1 ) nr = -4 ;
    final int prev = Nr ;
    Nr = nr ;
    return prev ;
  }



/** Listeninformation zurückgeben
 * @return Listeninformation Sektion
 */
  protected String toStr()
  {
      String s ;
      s = "TSScL{"+NrA+"-"+super.toStr()+"-" ;
      s = s + ( ShR==null ? "<null>" : ShR.getNr(true)+"" ) ;
      String g ;
           if( ScW1 > 0.0 ) g = "C(" ;
           else if( ScW1 == 0 ) g = "S(" ;
           else g = "?(" ;
      s = s + "-"+g+ScW0+","+ScW1+")----";
      // 'this' means the current number still equals the original one.
      if     ( Nr  <  0   ) s = s + "'null'" ;
      else if( Nr == NrA  ) s = s + "'this'" ;
      else                  s = s + "("+Nr+")" ;
      return s+"}" ;
  }

}                              // Ende class TSScL
