import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;

/**
 TSFleOutStream.java
 Byte-Puffer mit Hilfsfunktionen zum Schreiben von Zahlen (niederwertiges
 Byte zuerst) und UTF-16LE-Strings.
 */

class TSFleOutStream
  extends ByteArrayOutputStream
{
  protected static
  String IdStr=" 3.3.05 10.04.2007";

  private int dmy;

  /**
   TSFleOutStream ()
   */
  protected
  TSFleOutStream ()
  {
    super ();                   // Initial Size = 32
  } // Ende Konstruktor

  /**
   TSFleOutStream ( int )
   @param size int - Anzahl der zur Vorbelegung zu reservierenden Datenwerte
   */
  protected
  TSFleOutStream ( int size )
  {
    super ( size );
  } // Ende Konstruktor

  /**
   putInt ( long, int )
   Haengt die niederwertigen Bytes eines Wertes an den Puffer an.
   @param value long Value to be stored
   @param bytes int Number of bytes starting at position 0 (lowest weight)
   @return String Error Message
   */
  protected
  String putInt ( long value,
                  int bytes )
  {
    // A long has 8 bytes, so 0 to 8 is the allowed range; 0 writes nothing.
    if ( bytes < 0
         || bytes > 8 ) return TSLogg.getMsg ( "TSFleM42", bytes );
    for ( int i = 0; i < bytes; i++ )
    {
      // write keeps only the low 8 bits, so bytes go out lowest first. 0x1234 with 2 bytes gives
      // 0x34, 0x12. Higher bytes beyond the count are dropped silently.
      write ( (int) value );
      value >>= 8;
    }
    return null;
  } // Ende putInt (long, int ):String

  /**
   putInt ( long, int, int )
   Ueberschreibt bereits vorhandene Bytes im Puffer.
   @param value long Value to store
   @param bytes int Number of bytes
   @param pos int Start position (zero based)
   @return String Error messages (byteCode, maxAddress, buf.length)
   */
  protected
  String putInt ( long value,
                  int   bytes,
                  int   pos  )
  {
    if ( bytes < 0
         || bytes > 8 )           return TSLogg.getMsg ( "TSFleM42", bytes );
    // Only bytes already written can be overwritten: pos + bytes must not exceed size(), and the
    // buffer never grows here.
    if ( pos < 0
         || pos + bytes > this.size () )  return TSLogg.getMsg ( "TSFleM43",
                                                                 "" + bytes,
                                                                 pos + bytes,
                                                                 this.size () );
    for ( int i = 0; i < bytes; i++ )
    {
      // This writes into the inherited buffer directly, so count and size() stay unchanged.
      this.buf[ pos++ ] = (byte) ( value & 0XFFL );
      value >>= 8;
    }
    return null;
  } // Ende putInt (long, int, int ):String

  /**
   putInt ( long, int, byte[], int )
   Schreibt die Bytes in das angegebene Feld.
   @param value long Value to store
   @param bytes int Number of bytes
   @param buf byte[] Storing the bytes in specified array
   @param pos int Start position (zero based)
   @return String Error messages (byteCode, maxAddress, buf.length)
   */
  protected static
  String putInt ( long   value,
                  int    bytes,
                  byte[] buf,
                  int    pos  )
  {
    // The static variant works on any caller array with the same range rules.
    if ( buf == null )   return TSLogg.getKey ( "TSFleM41" );
    if ( bytes < 0
         || bytes > 8 )           return TSLogg.getMsg ( "TSFleM42", bytes );
    if ( pos < 0
         || pos + bytes > buf.length )    return TSLogg.getMsg ( "TSFleM43",
                                                                 "" + bytes,
                                                                 pos + bytes,
                                                                 buf.length );
    for ( int i = 0; i < bytes; i++ )
    {
      buf[ pos++ ] = (byte) ( value & 0XFFL );
      value >>= 8;
    }
    return null;
  } // Ende putInt (long, int, byte[], int ):String

  /**
   putString
   Schreibt einen String als UTF-16LE
   @param str     String, Text
   @param withlen boolean true, wenn die Laenge (2 Byte) vor dem String folgen soll
   @return String Fehlermeldung oder null
   */
  protected
  String putString ( String str,
                     boolean withlen )
  {
    // A null str throws here. The prefix counts UTF-16 chars, not bytes, and only its low 16 bits
    // are stored.
    int k = str.length ();
    if ( withlen )
    {
      String res;
      // The prefix must go in before the text. If writing the text fails later, the prefix stays
      // in the buffer.
      if ( ( res = this.putInt ( k,
                                 2 ) ) != null ) return res;
    }
    OutputStreamWriter wrtr = null;
    try
    {
      // UTF-16LE writes no byte order mark and uses two bytes per char, so the text occupies 2 * k
      // bytes.
      wrtr = new OutputStreamWriter ( this,
                                      "UTF-16LE" );
    }
    catch ( UnsupportedEncodingException ex )
    { // Should never happen
      System.err.println ( ex.toString () );
      return TSLogg.getMsg ( "TSFleM51",
                             str );
    }

    try
    {
      wrtr.write ( str );
    }
    catch ( IOException ex )
    {
      System.err.println ( ex.toString () );
      return TSLogg.getKey ( "TSFleM52" );
    }
    try
    {
      // close flushes the encoder's buffered bytes into this stream; skipping it can lose text.
      // Closing a ByteArrayOutputStream has no effect, so this stream stays usable.
      wrtr.close ();
    }
    catch ( IOException ex )
    {
    }
    return null; // No error
  } // putString

  /**
   toStr ()
   Liste der Argumente
   */
  protected
  String toStr ()
  {
    return "TSFleOutStream{"
           + "}";
  } // Ende toStr

} // Ende class TSFleOutStream
