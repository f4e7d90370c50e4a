import java.io.File;
import java.io.FilenameFilter;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

/**
 TSFleMask.java
 Filtermaske fuer Datei-Namen auf Basis regulaerer Ausdruecke.
 */

class TSFleMask
implements FilenameFilter
{
  protected static
  String IdStr=" 3.3.04 27.03.2007";

  private Pattern FP;
  private boolean Dir;
  private String Err;

  /**
   TSFleMask ()
   Ohne Muster; accept liefert immer false
   */
  protected
  TSFleMask ()
  {
    super ();
    FP = null;
    // Without a pattern FP stays null, so accept returns false for everything and Dir has no
    // effect.
    Dir = true;
    Err = null;
  }

  /**
   TSFleMask ( boolean, String )
   @param dir boolean Auch Unterdirectories erlaubt
   @param str String, regulaerer Ausdruck (ohne Beachtung der Gross-/Kleinschreibung)
   */
  protected
  TSFleMask ( boolean dir, String str )
  {
    this ();
    Dir = dir;
    try
    {
      // Matching ignores case. On a bad pattern FP stays null and Err holds the message, so
      // callers must check getErr.
      FP = Pattern.compile ( str,
                             Pattern.CASE_INSENSITIVE );
    }
    catch ( PatternSyntaxException ex )
    { // Ungueltiges Dateimuster
      this.Err = TSLogg.getMsg ( "TSFMask0",
                                 str,
                                 ex.getDescription () );
      this.FP = null;
    }
  } // Ende Konstruktor TSFleMask

  /**
   accept
   @param f Datei-Verzeichnis
   @param nme Dateiname
   @return boolean
   */
  public
  boolean accept ( File f,
                   String nme )
  {
    if ( this.FP == null ) return false;            // Fehler
    // Directories are judged by the Dir flag alone, before and regardless of the pattern.
    if ( new File ( f,
                    nme ).isDirectory () ) return Dir;      // Schneller Test
    Matcher m = FP.matcher ( nme );
    // matches() needs the whole name to match, not just a part of it.
    if ( m.matches () ) return true; // Zeichenkette akzeptiert
    else
      return false;
    // falsche Dateierweiterung
  } // Ende Function accept


  /**
   convert ( String, boolean )
   Wandelt eine Dateimaske in einen regulaeren Ausdruck
   @param str  String "*.*", "datei.ext", "datei.*"
   @param both boolean, bei unerlaubten Zeichen Fehlermeldung statt null
   @return String wie benoetigt
   */
  protected static
  String convert ( String str,
                   boolean both )
  {
    int k = str.length ();
    // "*.*" is cut back to its first "*", so names without a dot match as well. "*.*" has k = 1
    // and becomes ".*".
    if ( str.endsWith ( "*.*" ) ) k -= 2; // Kurzes *
    // Each input character produces at most two output characters, so twice the length always
    // fits. For example, "datei.*" becomes "datei\..*".
    char[] sbuf = new char[ k * 2 ];       // Sicherheitsabstand
    int sz = 0;
    for ( int i = 0; i < k; i++ )
    {                         // compile Dateinamensfiler
      char c = str.charAt ( i );
      if ( c == '*' )
      {
        sbuf[ sz++ ] = '.';
        // "*" -> ".*"
      } else if ( c == '?' )
      {
        // The dot is stored by the common write below.
        c = '.';                      // "?" -> "."
      } else if ( ".()[]+$^{}".indexOf ( c ) >= 0 )
      {
        sbuf[ sz++ ] = '\\';
        // Sonderzeichen maskieren
      } else if ( "\\/<>|:\"".indexOf ( c ) >= 0 )
      {
        // Path characters end the conversion. With both set the result is a message text,
        // otherwise null.
        if ( both )  return TSLogg.getMsg ( "TSFMask1",
                                            str,
                                            "" + c );
        return null;
      }
      sbuf[ sz++ ] = c;
    } // Ende for i
    return new String ( sbuf,
                        0,
                        sz );
  } // Ende convert (String):String

  /**
   getErr ()
   Liefert eine Fehlermeldung ( kein Fehler, wenn <P>null</P> )
   @return String
   */
  protected
  String getErr ()
  {
    return Err;
  }

  /**
   toStr ()
   Liste der Argumente
   @return String
   */
  protected
  String toStr ()
  {
    return "TSFleMask{"
           + ( FP == null ? "null" : FP.toString () )
           + "-" + Dir
           + "-" + ( this.Err == null )
           + "}";
  } // Ende toStr

} // Ende class TSFleMask
