import java.io.File;

/**
 TSFileX.java
 Verwaltung von Dateien mit Namenserweiterungen

 These files follow the rules of all TSFile files, but are reduced by the
 extension to a (partly defined) content. The extension selects the expected
 file recognition words.

 Some files have not only one recognition word, but two of them.
 Both are accepted here; the first one is the default.
 */

class TSFileX  extends TSFile
{
  protected static
  String IdStr=" 3.2.235 10.03.2006";

  /**
   * Row i of FKng holds the accepted header words for the extensions in row i of Types, so both
   * tables must keep the same order and length. The first word of a row is the default (subtype
   * 0), and further words are alternative subtypes.
   */
  private final static
  String[][] FKng = {
    {"SIMISA@@@@@@@@@@JINX0r0t______","SIMISA@@@@@@@@@@JINX0r1t______"}  //  0
  ,{"SIMISA@@@@@@@@@@JINX0F0t______"}                                     //  1
  ,{"SIMISA@@@@@@@@@@JINX0T0t______"}                                     //  2
  ,{"SIMISA@@@@@@@@@@JINX0D0t______"}                                     //  3
  ,{"SIMISA@@@@@@@@@@JINX0d1b______"}                                     //  4
  ,{"SIMISA@@@@@@@@@@JINX0W0t______"}                                     //  5
  ,{"SIMISA@@@@@@@@@@JINX0T0t______"}                                     //  6
  ,{"SIMISA@@@@@@@@@@JINX0T0t______"}                                     //  7
  ,{"SIMISA@@@@@@@@@@JINX0G0t______"}                                     //  8
  ,{"SIMISA@@@@@@@@@@JINX0a0t______"}                                     //  9
  ,{"SIMISA@@@@@@@@@@JINX0P0t______"}                                     // 10
  ,{"SIMISA@@@@@@@@@@JINX0v0t______"}                                     // 11
  ,{"SIMISA@@@@@@@@@@JINX0f0t______"}                                     // 12
  ,{"SIMISA@@@@@@@@@@JINX0x1t______"}                                     // 13
  ,{"SIMISA@@@@@@@@@@JINX0t1t______"}                                     // 14
  ,{"SIMISA@@@@@@@@@@JINX0I0t______"}                                     // 15
  ,{"SIMISA@@@@@@@@@@JINX0r1t______"}                                     // 16
    };

  /**
   * Extensions are compared ignoring case. Several extensions in one row share the same header
   * row, for example "tdb", "rdb" and "xdb" all map to row 6.
   */
  private final static
  String[][] Types = {
                       {"trk"}             //  0
                     , {"gts"}             //  1
                     , {"lts"}             //  2
                     , {"idx"}             //  3
                     , {"td",  "tdl"}      //  4
                     , {"ws"}              //  5
                     , {"tdb", "rdb", "xdb"} //  6
                     , {"tit", "rit", "xit"} //  7
                     , {"Sig"}             //  8
                     , {"act"}             //  9
                     , {"pat"}             // 10
                     , {"srv"}             // 11
                     , {"trf"}             // 12
                     , {"sms"}             // 13
                     , {"ttp"}             // 14
                     , {"mkr"}             // 15
                     , {"ref"}             // 16
  }  ;


  private int Typ;
  private int ST;               // Subtype
  private String cID;            // file name extension

  /**
   TSFileX ()
   Konstruktor ohne Datei
   */
  protected
  TSFileX ()
  {
    super ();
    cID = null;
    Typ = - 1;
    ST = 0;
  }

  /**
   TSFileX ( String, File )
   @param id     String, Dateiennamen-Erweiterung
   @param fle    File, Abstrakter Datei-Name
   */
  protected
  TSFileX ( String id,
            File fle )
  {
    super ( fle, 8 );
    cID = id;
    Typ = - 1;
    ST = 0;
    // Bestimmen einer moeglichst einmaligen Typ-Nummer
    for ( int i = 0; i < Types.length; i++ )
      for ( int j = 0; j < Types[ i ].length; j++ )
        if ( id.equalsIgnoreCase ( Types[ i ][ j ]) )
        {
          // There is no break, so if an extension appears in more than one row, the last matching
          // row wins. If nothing matches, Typ stays -1: open and setST then fail, and chkFKng
          // accepts any header.
          Typ = i;
        }
  }

  /**
   chkFKng ( String, boolean )
   Prueft, ob der wirkliche Dateiheader mit dem angenommenen uebereinstimmt
   @param s         String, Tatsaechlicher Dateiheader
   @param suppress  boolean, Pruefung unterdrueckt
   @return     String, Error Message (What went wrong)
   */
  @Override
  protected
  String chkFKng ( String s, boolean suppress )
  {
    // With checks suppressed or an unknown type, the header is handed back unchanged and not
    // judged.
    if ( suppress )  return s;          // Checks are suppressed
    if ( Typ < 0 )   return s;
    // A missing header yields the expected header for the current subtype, so a setST call
    // beforehand picks which word is written.
    if ( s == null )  return FKng[ Typ ][ ST ];
    // ST itself is the loop index, so a match leaves ST on the matching subtype. For example, the
    // second word of row 0 sets ST to 1.
    for ( ST = 0; ST < FKng[ Typ ].length; ST++ )
      if ( s.equals ( FKng[ Typ ][ ST ]) )   return null;
    // On a mismatch the subtype falls back to the default 0 before the error is reported.
    ST = 0;
    return TSLogg.getMsg ( "TSFle0X1",
                           s,
                           cID );
  }

  /**
   getST ()
   Liefert den eigenen Subtyp
   @return int
   */
  protected
  int getST ()
  {
    return this.ST;
  }

  /**
   open ( boolean )
   Oeffnet die Datei, wenn der Typ bekannt ist
   @param create boolean
   @return String
   */
  protected
  String open ( boolean create )
  {
    if ( Typ < 0 )  return TSLogg.getMsg ( "TSFle0X2",
                                           cID );
    // Only this entry point opens these files, and it always passes size 0.
    return super.open ( create,
                        0 );
  }

  /**
   open ( boolean, int )
   Nicht erlaubt
   @param extend boolean
   @param size   int
   @return String
   */
  @Override
  protected
  String open ( boolean extend,
                int size )
  {
    // The two-argument open is refused for extension files and returns only a message key.
    return TSLogg.getKey ( "TSFle0X9" );
  }

  /**
   setST ( int )
   Setzt den Dateitype
   @param st     int, Subtyp
   @return String, Fehlermeldung oder null
   */
  protected
  String setST ( int st )
  {
    if ( Typ < 0 )  return TSLogg.getMsg ( "TSFle0X2",
                                           cID );
    // Valid subtypes run from 0 to the row length minus 1; row 0 allows 0 or 1. The message
    // reports that upper bound.
    if ( st < 0
      || st >= FKng[ Typ ].length ) return TSLogg.getMsg ( "TSFle0X3",
                                                           cID,
                                                           st,
                                                           FKng[ Typ ].length - 1 );
    ST = st;
    return null;
  } // Ende setST

  /**
   toStr ()
   Liste der Argumente
   @return String
   */
  @Override
  protected
  String toStr ()
  {
    String tmp;
    tmp = "TSFileX{" + super.toStr ()
    + "-" + "" + FKng.length + "[";
    for ( int i = 0; i < FKng.length; i++ )
    {
      if ( i > 0 ) tmp += ",";
      tmp += "" + FKng[ i ].length + "[";
      for ( int j = 0; j < FKng[ i ].length; j++ )
      {
        if ( j > 0 ) tmp += ",";
        tmp += "'" + FKng[ i ][ j ] + "'";
      }
      tmp += "]";
    }
    return tmp
    + "]"
    + "-"  + "'" + cID + "'(" + Typ + ")"
    + "-" + ST
    + "}";
  } // Ende toStr

} // Ende Klasse TSFileX
