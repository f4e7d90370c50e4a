import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 TSFile.java
 Basis der MSTS-Dateien mit Dateikennung (Header)

 A text file starts with the BOM FF FE and the 30 character header in UTF-16LE,
 a binary file with the 16 character lead and the 14 character header as bytes.
 The subclasses know the expected header (chkFKng) and their tokens.
 */

abstract class TSFile extends TSOpts
{
  /** Scratch entry for the token tables of the subclasses. */
  protected static TSFleTok tok;

  /** Lead of every header, written in front of a binary header. */
  private final static String Lead = "SIMISA@@@@@@@@@@";

  private File Fle;

  /**
   TSFile ()
   Konstruktor ohne Datei
   */
  protected
  TSFile ()
  {
    super ();
    Fle = null;
  }

  /**
   TSFile ( File, int )
   @param file   File, Abstrakter Datei-Name
   @param n      int, Optionen
   */
  protected
  TSFile ( File file, int n )
  {
    super ( n );
    Fle = file;
  }

  /**
   chkFKng ( String, boolean )
   Prueft den Dateiheader; bei null liefert er den erwarteten Header
   @param s      String, Tatsaechlicher Dateiheader
   @param flag   boolean
   @return       String, Fehlermeldung oder null
   */
  protected abstract
  String chkFKng ( String s, boolean flag );

  /**
   getFle ()
   @return int, Dateityp
   */
  protected
  int getFle ()
  {
    return 0;
  }

  /**
   getTok ( int )
   @param key    int, Token-Nr.
   @return       TSFleTok oder null
   */
  protected
  TSFleTok getTok ( int key )
  {
    return null;
  }

  /**
   getTok ( String )
   @param name   String, Token-Name
   @return       TSFleTok oder null
   */
  protected
  TSFleTok getTok ( String name )
  {
    return null;
  }

  /**
   open ( boolean, int )
   Legt die Datei mit dem erwarteten Header an oder prueft den Header der vorhandenen Datei
   @param create boolean, neue Datei anlegen
   @param mode   int, 0 Textform, 3 Binaerform
   @return       String, Fehlermeldung oder null
   */
  protected
  String open ( boolean create, int mode )
  {
    boolean bin = ( mode == 3 );
    if ( Fle == null )  return TSLogg.getMsg ( "TSFle001", "<null>" );
    try
    {
      if ( create )
      {
        String h = chkFKng ( null, bin );
        try ( OutputStream os = new FileOutputStream ( Fle ) )
        {
          if ( bin )  os.write ( ( Lead + h ).getBytes ( StandardCharsets.ISO_8859_1 ) );
          else
          {
            os.write ( new byte[] { (byte) 0xFF, (byte) 0xFE } );
            os.write ( ( h + TSUtil.CRLF ).getBytes ( StandardCharsets.UTF_16LE ) );
          }
        }
        return null;
      }
      if ( ! Fle.isFile () )  return TSLogg.getMsg ( "TSFle001", Fle.getPath () );
      byte[] b;
      try ( InputStream is = new FileInputStream ( Fle ) )
      {
        b = is.readNBytes ( 62 );
      }
      String h;
      // Text files: UTF-16LE after the BOM; else single bytes
      if ( b.length >= 2 && b[ 0 ] == (byte) 0xFF && b[ 1 ] == (byte) 0xFE )
        h = new String ( b, 2, b.length - 2, StandardCharsets.UTF_16LE );
      else
        h = new String ( b, StandardCharsets.ISO_8859_1 );
      h = h.substring ( 0, Math.min ( 30, h.length () ) );
      if ( bin )  h = h.substring ( Math.min ( Lead.length (), h.length () ) );
      return chkFKng ( h, bin );
    }
    catch ( IOException e )
    {
      return TSLogg.getMsg ( "TSFle002", Fle.getPath (), e.toString () );
    }
  }

  /**
   toStr ()
   Liste der Argumente
   @return String
   */
  @Override
  protected
  String toStr ()
  {
    return "TSFile{" + super.toStr ()
    + "-'" + Fle + "'"
    + "}";
  }

} // Ende Klasse TSFile
