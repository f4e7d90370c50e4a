import java.io.Serializable;

/**
 * Signalaspekt
 * <pre>
 * Optionen werden als Produkt von Primfaktoren in Opt gehalten:
 *   2  SpeedKPH
 *   3  SpeedMPH
 *   5  ASAP
 *  29  keine weiteren Angaben (wird von sumOpt() gesetzt)
 * </pre>
 */
class TSSigAsp implements Serializable
{
  static protected String IdStr = " 0.0.000 00.00.2005" ; // Versionsstring und Datum

  static private String[] Types = { "STOP",                // Typen
                                    "STOP_AND_PROCEED",
                                    "RESTRICTING",
                                    "APPROACH_1",
                                    "APPROACH_2",
                                    "APPROACH_3",
                                    "CLEAR_1",
                                    "CLEAR_2"
                                  } ;

  /**
   * Parallel to Types, so both tables must keep the same length and order.
   */
  static private String[] TypesD = { "\t\t",               // Einrückung je Typ
                                     "\t",
                                     "\t",
                                     "\t",
                                     "\t",
                                     "\t",
                                     "\t\t",
                                     "\t\t"
                                   } ;

  private int       Nr  = -1 ;              // Parameterwertetabellenindex
  private int       Id  = -1 ;              // Signalaspektindex
  /**
   * 1 means no options. Each option is a prime factor stored once, so ASAP with SpeedKPH gives 5 *
   * 2 = 10.
   */
  private int       Opt = 1  ;              // Optionen als Produkt von Primfaktoren
  private int       Spd = 0  ;              // Geschwindigkeitsbegrenzung aus Signalsicht
  private TSSigDrSt DrSt     = null ;       // Darstellungsreferenz

// Constructoren und Operationen:
//---------------------------------------------

/** Default-Konstruktor
 */
  protected TSSigAsp()
  {
  }



/** Constructor für normales Signalaspektelement
 * @param nr Initialisierungswert Nr
 * @param id Signalaspektindex
 * @param drst Darstellungsreferenz
 */
  protected TSSigAsp( int nr , int id , TSSigDrSt drst )
  {
    this() ;
    this.Nr    = nr ;
    this.Id    = id ;
    this.DrSt  = drst ;
  }



/** Änderung der Geschwindigkeitsangabe
 * @param spd neuer Wert (negativ: unverändert)
 * @return alter Wert
 */
  protected int chgSpd( int spd )
  {
    final int prev = this.Spd ;
    // A negative value leaves the speed unchanged.
    if( spd >= 0 ) this.Spd = spd ;
    return prev ;
  }



/** Typnamenidentifikation
 * @param St Name eines Typs
 * @return >=0, wenn in der Liste enthalten, -1 sonst
 */
  protected static int chkTyp( String St )
  { for( int i = 0 ; i < Types.length ; i++ ) { if( Types[i].equalsIgnoreCase( St ) ) return i ; }
    return -1 ;
  }



/** Erzeugung einer Textzeile der Definition
 * @param mode Zeile 0, 1 oder 2
 * @param rqDef <b>true</b>: ohne Darstellungsreferenz wird ein Fehlertext geliefert
 * @return Textausgabe oder null
 */
  protected String crDef( int mode , boolean rqDef )
  { String s ;
    switch( mode )
    { case 0:   { if( Id < 0 || Id >= Types.length ) s = "" + Id + "\t\t\t" ;
                  else                     s = Types[Id]+TypesD[Id] ;
                  String t = "\t\t\tSignalAspect ( "+s+"\"" ;
                  // Without a display reference, strict mode returns a message instead of the
                  // line. Otherwise an empty name is written.
                  if( DrSt == null ) { if( rqDef ) return TSLogg.getKey("TSSigTA1") ;
                                                  t = t+" \"" ;
                                     }
                  else             {                t = t+DrSt.chgNme(null)+"\"" ; }
                  // Option 29 closes the aspect on this line, so lines 1 and 2 return null.
                  if( isOpt(29) ) t = t+"\t) " ;
                  return t ;
                 }

      case 1:   { if( isOpt(29) ) return null ;
                  s = "" ;
                  if( isOpt(5) ) s = s + " ASAP" ;
                  // SignalFlags is written only for ASAP. KPH and MPH both write the same Spd
                  // value.
                  if( s.length() > 0 ) s = "SignalFlags ("+s+" ) " ;
                  if( isOpt(2) ) s = s + "SpeedKPH ( "+this.Spd+" ) " ;
                  if( isOpt(3) ) s = s + "SpeedMPH ( "+this.Spd+" ) " ;
                  return "\t\t\t\t"+s ;
                }

      case 2:   { if( isOpt(29) ) return null ;
                           else                   return "\t\t\t) " ;
                }
    }
    return null ;
  }



/** Abfrage einer Option
 * @param  opt Optionsfaktor
 * @return <b>true</b>, wenn diese Option gesetzt ist
 */
  protected boolean isOpt( int opt )
  { if( opt < 2 ) return false ;                // Kriterium nicht zugelassen
    else return this.Opt % opt == 0 ;
  }



/** Option setzen
 * @param  opt Optionsfaktor
 * @return <b>true</b>, wenn diese Option bisher gesetzt war oder unzulässig ist
 */
  protected boolean setOpt( int opt )
  { if( opt < 2 ) return true ;                // Kriterium nicht zugelassen
    // A factor already present is not multiplied again, so Opt stays a product of distinct
    // factors. A composite such as 6 counts as set once 2 and 3 are set.
    if( this.Opt % opt == 0 ) return true ;
                         else this.Opt *= opt ;
    return false ;
  }



/** Zusammenfassung der Optionen: 29 wird gesetzt, wenn keine der Optionen 2, 3 und 5 gesetzt ist
 * @return <b>true</b>, wenn 29 gesetzt wurde
 */
  protected boolean sumOpt()
  { if( this.Opt % 29 == 0 ) this.Opt /= 29 ;
    if( this.Opt % 2 == 0 ) return false ;
    if( this.Opt % 3 == 0 ) return false ;
    if( this.Opt % 5 == 0 ) return false ;
    this.Opt *= 29 ;
    return true;
  }



/** Listeninformation zurückgeben
 * @return Listeninformation TSSigAsp
 */
  protected String toStr()
  { String s = "TSSigAsp{"+this.Nr+"-"+this.Id+"-"+this.Opt+",'" ;
           if  ( this.DrSt == null ) s = s + "<null>" ;
    else                             s = s + this.DrSt.chgNme(null) ;
    s = s  + "'-"+this.Spd+"}" ;
    return s ;
  }

} // Ende class TSSigAsp
