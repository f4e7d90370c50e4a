/**
 * Klasse enthält die Daten zu <b>Gleisanschlüssen</b> (Siding)
 * mit bis zu zwei Referenzen auf TrItems.
 *
 * <b>Arbeitshinweis:</b>
 *   - Die Referenzliste kann unvollständig sein.
 *     Beim Lesen muss also darauf geachtet werden, dass die Referenzen nicht null sind.
 */
class TSSiding extends TSUiD
{
  static protected String IdStr = " 3.2.230 01.03.2006" ;          // Versionsstring und Datum

  /**
   * Every required bit in reqMsk is also set in valMsk.
   */
  static final private int  valMsk  = 0x06710001  ;  // Maske der gültigen Definitionselemente
  static final private int  reqMsk  = 0x00610001  ;  // Maske der erforderlichen Definitionselemente
  /**
   * addMsk is static and shared by all sidings. mskAdd can only clear bits with AND, never set
   * them again.
   */
  static private   int      addMsk  = 0x2000000 ;  // RefInfo
  /**
   * The order of the names gives the index used by getItem.
   */
  static private   String[] reqNme = { "UiD" , "TrItemId" , "Position" , "QDirection" } ;
  private              int ItCnt = 0 ;             // Anzahl der hinzugefügten TrItem-Nummern
  private              int ItNr[] = null ;         // TrItem-Nummern
  private              TSTrItm ItRef[] = null ;    // Referenzen auf die TrItems

// Constructoren und Operationen:
//---------------------------------------------

/** Default-Dummy-Konstruktor
 */
  protected TSSiding()
  {
    this.ItNr  = null ;
    this.ItRef = null ;
  }



/** Constructor für normalen Gleisanschluss
 * @param oid Objekt-Identifikation
 * @param sl  StaticDetailLevel
 */

  protected TSSiding( int oid , int sl )
  {
    super( oid , 6 , sl ) ;
    // -1 marks an empty TrItem slot. getTrINr returns it for slots not yet filled.
    this.ItNr  = new int[2] ;
    this.ItNr[1] = -1 ;
    this.ItNr[0] = -1 ;
    this.ItRef = new TSTrItm[2] ;
    this.ItRef[1] = null ;
    this.ItRef[0] = null ;
  }



/** Hinzufügen einer TrItem-Nummer
 * @param kind Kind des Items
 * @param item Nr des Items
 * @return 0 bei Erfolg, sonst Fehlerwert
 */
  protected int addTrI( int kind , int item )
  {
    // Only kind 0 holds TrItem numbers. Every other kind is refused.
    if( kind != 0   ) return -2 ;        // keine TrItm-Zuordnungsart
    if( this.ItNr == null   ) return -3 ;        // Zeiger ist null
    // ItCnt is increased even when both slots are full, so it counts attempts. A third call
    // returns 3 and stores nothing. Readers therefore cap it with min(ItCnt, 2).
    int i = this.ItCnt++ ;
    if( this.ItCnt > 2 ) return this.ItCnt ;// kein Platz mehr
    this.ItNr[i] = item ;
    return 0 ;
  }


/** Aktualisierung der Referenzinformation
 * @param kind Kind des Items
 * @param Ix   Index
 * @param plc  neue Referenz, bei null bleibt die Referenz unverändert
 * @return alte Referenz ItRef[Ix] oder null
 */
  protected TSTrItm chgIRef( int kind , int Ix , TSTrItm plc )
  {
    if( this.ItRef  == null   ) return null ;    // keine Referenz
    if( kind != 0   ) return null ;        // keine TrItm-Zuordnungsart
    if( Ix  <  0 ) return null ;
    // Only slots 0 and 1 exist.
    if( Ix >= 2 ) return null ;
    final TSTrItm prev = this.ItRef[Ix] ;
    if( plc != null ) this.ItRef[Ix] = plc ;
    return prev ;
  }


 /** Prüfung auf Typen einer Referenzart
 * @param kind Kind des Items
 * @return <b>true</b>, wenn der Typ zulässig ist
 */
  protected boolean chkRfT( int kind )
  {
    // Every kind except 3 is allowed.
    if( kind !=  3 ) return true ;
    return false ;
  }



/** Erzeugung Def.element
 * @param mode Art des Elements
 * @param i    Index
 * @param strg <b>true</b>: bei fehlender Referenz wird ein Fehlertext geliefert
 * @param roll <b>true</b>: fehlende Referenz wird als -1 ausgegeben
 */
  protected String crDef( int mode , int i , boolean strg , boolean roll )
  { String s ;
    switch( mode )
    { case 1: { if( i > 0 ) return null ;
                s = "\t\tSidingData ("+getDta(0)+")" ;
                return s ;
              }

      // Only filled slots produce a TrItemId line.
      case 16: { if( i >= Math.min(ItCnt,2) ) return null ; // aktueller Index
                int nr   = this.ItNr[i] ;
                // For a missing reference, roll with strg gives TSUidD71 and roll alone writes -1.
                // strg alone gives TSUidD72, and neither writes the stored number. A present
                // reference writes the item's current number.
                if( this.ItRef[i] == null ) { if( roll ) { if( strg ) return TSLogg.getMsg( "TSUidD71" , getUiD(0) ) ;
                                                           nr = -1 ;
                                                         }
                                              else if( strg ) return TSLogg.getMsg( "TSUidD72" , getUiD(0) ) ;
                                            }
                else                      {                      nr = this.ItRef[i].getNr(false) ;
                                        }
                s = "\t\tTrItemId ( "+0+" "+nr+" )" ;
              break ;
              }
      default: s = super.crDef( mode , i , strg , roll ) ;
    }
    return s ;
  }



/** Aufspüren einer Referenznummer
 * @param kind Kind des Items
 * @param ref gesuchte TrItem-Nummer
 * @return Index, <0 bei Fehler
 */
  protected int fndTrI( int kind , int ref )
  {
    if( this.ItNr   == null   ) return -2  ;   // Zeiger ist null
    if( kind != 0   ) return -4 ;           // keine TrItm-Zuordnungsart
    // Searches only filled slots and returns the first matching index.
    for( int i = 0 ; i < Math.min(this.ItCnt,2) ; i++ ) { if( this.ItNr[i] == ref ) { return i ; } }
    return -3 ;
  }



/** Anforderung der Definitionselemente
 * @param mode Index der Auswahlart
 * @return Maske der Definitionselemente
 */
  protected int getCtl( int mode )
  {
    switch( mode )
    { case 0: return reqMsk ;
      case 1: return valMsk ;
      case 2: return tstMsk( addMsk ) ;
      // An unknown non-negative mode gives an empty mask, and a negative mode gives -1.
      default: if( mode >= 0 ) return 0 ;
               return -1 ;
    }
  }



/** Liefert Name eines Elementes
 * @param  i Index des Element
 * @return Name des Element
 */
  protected String getItem( int i )
  {
    if( i <0 || i >= reqNme.length ) return null ;
    else return reqNme[i] ;
  }


/** Anforderung des Typnamens
 * @param attr Attribut
 * @return  Name "Siding"
 */
  protected String getName( boolean attr )
  {
    return "Siding" ;
  }



/** Anforderung einer TrItem-Nummer
 * @param kind Kriterium
 * @param i Index, bei negativem Wert wird die Anzahl geliefert
 * @return TrItem-Nummer bzw. Anzahl, <0 bei Fehler
 */
  protected int getTrINr( int kind , int i )
  {
    if( this.ItNr   == null   ) return -2 ;   // Zeiger ist null
    if( kind != 0   ) return -4 ;           // keine TrItm-Zuordnungsart
    // A negative index returns the count, at most 2.
    if( i <  0 ) return Math.min(this.ItCnt,2)  ;
    if( i >= 2 ) return -3 ;
    return this.ItNr[i] ;
  }



/** Anpassen der internen Ausgabemaske
 * @param m Maske
 */
     protected static void mskAdd( int m )
    { addMsk &= m ; }



/** Verarbeitung eines Definitionselements
 * @param code Index des Elements
 * @param data Inhalt des Parameters
 * @return Meldungstext oder <b>null</b>
 */
  protected String setDef( int code , int data )
  {
    // Codes 25 and 26 return a message text. Every other code returns null.
    switch( code )
    { case 25: chgVKng(15) ;
                                      return "Siding("+data+")-VDbId" ;
      case 26: {                                     // DetailLevel
                            return "Siding("+data+")-StaticDetailLevel" ;
                           }

      default:  break ;
    }
    return null ;
  }



/** Liefert alle Informationen über TSSiding
 * @return Listeninformation TSSiding
 */
  protected String toStr()
  { String s = toStr(false)+":"+this.ItCnt ;
    // Both slots are printed even when they are unfilled.
    if( this.ItNr == null ) s += "[-1,-1]}" ;
    else                    s += "["+ItNr[0]+","+ItNr[1]+"]}" ;
    return s ;
  }

} // Ende class TSSiding
