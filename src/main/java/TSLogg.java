import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Serializable;
import java.util.HashSet;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.Properties;
import java.util.ResourceBundle;

/**
 * <p>The class <b>TSLogg</b> implements the logging facility for 'TSUtil.java'.</p>
 * <p>The program uses the information in the file 'TSErrMsg.properties' for this operation.
 * Any error, logged by the current program will be written to the standard output stream 
 * 'stdout' and to the log file. The logging can be halted by closing the file. It is re-enabled
 * when this file is opened again.</p>
 *
 */

class TSLogg implements Serializable {
  
    /**
     * The static fields below are shared by every TSLogg instance and are set once by the static
     * block at the end of the class: the bundle, the suppression set MsgL and CRLF. Serialization
     * does not store static fields. LgF holds a BufferedWriter, which is not Serializable, so an
     * instance can be serialized only while no log file is open.
     */
    protected static String IdStr= " 3.3.03 11.01.2007";

 /** <p>The resource bundle for localizing the output. This resource bundle will be used
  * to localize the error messages that are created. The specific resource file to
  * be used depends on the language specifications in the
  * actual installation. If no appropriate resource bundle could be found, the
  * program is terminated.</p>  */

    private static ResourceBundle Msgs = null;

 /** <p>The list of message-IDs that for which no massages will be produced. The message-IDs
  * will be defined by using the method {@link #setKey(String) setKey}.</p>  */

    private static HashSet MsgL = null;

 /** <p>The prefix for messages written to output device.</p>  */

    private static String  pref = " ---> ";
    
 /**  <p>The end-of-line characters (End-Of-Line) to be used in the actual environment.</p> */

    private static StringBuffer CRLF;
    
 /** <p>The setting for the action to stop (no log file).
  * This flag is normally <b>true</b>. If the system is able to open a log file for
  * writing, this flag will be reset to <b>false</b> to indicate, that logging
  * must be performed.</p>  */

    private boolean nol = true;

 /** <p>Name of the log file.</p>  */

    private String  fn  = null;

 /** <p>The output file.</p>  */

    private BufferedWriter LgF = null;
    
 /** <p>Flag indicates generation of message-ID.</p>  */

    private boolean msgK   = false;
    
 /****** ************ *************************************************************/
 /**
  * <p>Standard initialization method.</p>
  */

    protected TSLogg() {
        // No file name is set, so Open always returns true. This instance writes to stdout only,
        // and nol stays true.
        super();
    }

 /****** ************ *************************************************************/
 /**
  * <p>Standard initialization method for class 'TSLogg'.
  * The file name for the log file will be defined.</p>
  *
  * @param  FName             the file name.
  */

    protected TSLogg( String FName ) {
        super();
        // The name is only stored, and the file is first touched by Open. A null name behaves like
        // the no-argument constructor.
        this.fn  = FName;
    }  
    
 /****** *** ****************************************************************/
 /**
  * <p>The logging will be interrupted by closing the logging file.</p>
  *
  * @return a code, indicating the failure state:<ul>
  * <li> <b>true: </b> if the routine was previously closed (no log file was opened).</li>
  * <li> <b>false:</b> if an open log file was closed.</li></ul>
  */

    protected boolean Close() {
        // nol is set first, so logging stops even when no file was open or the close fails.
        nol = true;
        if ( LgF == null ) {
            return true;
        }
        try {
            LgF.close();
        } catch ( IOException e ) {
            System.err.println();
            System.err.println( e.toString() );
            System.err.println();
        }
        // LgF is cleared even after a failed close, so a later Open can create a new writer.
        LgF = null;
        return false;
    }

 /****** *** ****************************************************************/
 /**
  * <p>The log file is opened for appending, the given number of empty lines is written
  * (to the log file and to 'stdout') and the log file is closed again.</p>
  *
  * @param   cnt              count of empty lines to write to output
  * @return a code, indicating the failure state:<ul>
  * <li> <b>true: </b> if the file could not be opened or the lines could not be written.</li>
  * <li> <b>false:</b> if the operation was successful.</li></ul>
  */

    protected boolean Dist( int cnt ) {
        // Dist needs the log to be closed. If the file is already open, Open returns true, and
        // Dist returns true without writing anything and leaves that file open. After success the
        // file is closed again, so logging stays stopped until Open is called.
        if ( Open( true ) ) {
            return true;
        }
        // A cnt of zero or less writes nothing, but the file is still opened and closed, which
        // creates it if it was missing.
        for ( int i = 0; i < cnt; i++ ) {
            // Skip returns true only when logging was already stopped on entry, for example after
            // a write error in an earlier pass of this loop. The file is closed before failure is
            // reported.
            if ( Skip( true ) ) {
                Close();
                return true;
            }
        }
        // Close returns false here because a file was open, so success is reported as false.
        return Close();
    }

 /****** *** ****************************************************************/
 /**
  * <p>Print an error message with arguments that were given to a message ID.
  * The message is prefixed and written to 'stdout' and, if logging is active, to the log file.</p>
  *
  * @param ErrMsg             the ID of the ErrMsg to be written to the log file.
  * @param  MsgT              the Arguments to replace in the string.
  * @return always <b>true</b>.
  */

    protected boolean Err( String ErrMsg, String[] MsgT ) {
        // Suppressed IDs are dropped before anything is built, so setKey silences stdout as well
        // as the file. The match is on the exact ErrMsg string, which for literal text means the
        // whole text.
        if ( MsgL.contains( ErrMsg ) ) {
            return true;
        }
        // The " ---> " prefix appears in both copies. The {ID} prefix from fmtKey is added only to
        // the file copy, after stdout has been written.
        String Msg = pref + getMsg( ErrMsg, MsgT ) + CRLF;
        System.out.print( Msg );
        // With logging stopped the message still reaches stdout, and only the file write is
        // skipped.
        if ( nol ) {
            return true;
        }
        if ( msgK ) {
            Msg = fmtKey( ErrMsg, Msg );
        }
        try {
            LgF.write( Msg );
        } catch ( IOException e ) {
            System.err.println();
            System.err.println( e.toString() );
            System.err.println();
            // After a write failure the writer stays open, but nol blocks further writes. Because
            // Open refuses while LgF is set, logging resumes only after Close followed by Open.
            nol = true;
        }
        // Always true, whether or not the file write succeeded.
        return true;
    }

 /****** *** ****************************************************************/
 /**
  * <p>Print an error message. The message is prefixed and written to 'stdout' and,
  * if logging is active, to the log file.</p>
  *
  * @param ErrMsg             the ID of the ErrMsg to be written to the log file.
  * @return always <b>true</b>.
  */

    protected boolean Err( String ErrMsg ) {
        if ( MsgL.contains( ErrMsg ) ) {
            return true;
        }
        // A null argument array removes every %0 to %9 from the text.
        String Msg = pref + getMsg( ErrMsg, (String[]) null );
        String Msg2 = Msg + CRLF;
        System.out.print( Msg2 );
        if ( nol ) {
            return true;
        }
        if ( msgK ) {
            Msg2 = fmtKey( ErrMsg, Msg2 );
        }
        try {
            LgF.write( Msg2 );
        } catch ( IOException e ) {
            System.err.println();
            System.err.println( e.toString() );
            System.err.println();
            nol = true;
        }
        return true;
    }

 /****** *** ****************************************************************/
 /**
  * <p>Print an error message with One argument that was given to a message ID.
  * The message is prefixed and written to 'stdout' and, if logging is active, to the log file.</p>
  *
  * @param ErrMsg             the ID of the ErrMsg to be written to the log file.
  * @param MsgS               the argument that had to be replaced.
  * @return always <b>true</b>.
  */

    protected boolean Err( String ErrMsg, String MsgS ) {
        if ( MsgL.contains( ErrMsg ) ) {
            return true;
        }
        String Msg = pref + getMsg( ErrMsg, MsgS ) + CRLF;
        System.out.print( Msg );
        if ( nol ) {
            return true;
        }
        if ( msgK ) {
            Msg = fmtKey( ErrMsg, Msg );
        }
        try {
            LgF.write( Msg );
        } catch ( IOException e ) {
            System.err.println();
            System.err.println( e.toString() );
            System.err.println();
            nol = true;
        }
        return true;
    }

 /****** *** ****************************************************************/
 /**
  * <p>Print an error message with One argument that was given to a message ID.
  * The number is converted to a String and passed to Err( String, String ).</p>
  *
  * @param ErrMsg             the ID of the ErrMsg to be written to the log file.
  * @param MsgN               the argument that had to be replaced.
  * @return always <b>true</b>.
  */

    protected boolean Err( String ErrMsg, int MsgN ) {
        // The number is passed as its decimal text, so 7 fills %0 as "7".
        return Err ( ErrMsg, "" + MsgN );
    }

 /****** *** ****************************************************************/
 /**
  * <p>Print an error message with Two arguments that were given to a message ID.
  * The message is prefixed and written to 'stdout' and, if logging is active, to the log file.</p>
  *
  * @param ErrMsg             the ID of the ErrMsg to be written to the log file.
  * @param MsgS               the first argument that had to be replaced.
  * @param MsgS2              the second argument that had to be replaced.
  * @return always <b>true</b>.
  */

    protected boolean Err( String ErrMsg, String MsgS, String MsgS2 ) {
        if ( MsgL.contains( ErrMsg ) ) {
            return true;
        }
        String Msg = pref + getMsg( ErrMsg, MsgS, MsgS2 ) + CRLF;
        System.out.print( Msg );
        if ( nol ) {
            return true;
        }
        if ( msgK ) {
            Msg = fmtKey( ErrMsg, Msg );
        }
        try {
            LgF.write( Msg );
        } catch ( IOException e ) {
            System.err.println();
            System.err.println( e.toString() );
            System.err.println();
            nol = true;
        }
        return true;
    }

 /****** *** ****************************************************************/
 /**
  * <p>Print an error message with One String argument and one double
  * argument that were given to a message ID.
  * The message is prefixed and written to 'stdout' and, if logging is active, to the log file.</p>
  *
  * @param ErrMsg             the ID of the ErrMsg to be written to the log file.
  * @param MsgS               the first argument that had to be replaced.
  * @param Msg1               the second argument that had to be replaced.
  * @return always <b>true</b>.
  */

    protected boolean Err( String ErrMsg, String MsgS, double Msg1 ) {
        if ( MsgL.contains( ErrMsg ) ) {
            return true;
        }
        // Msg1 is formatted by Double.toString, so 2 appears as "2.0".
        String Msg = pref + getMsg( ErrMsg, MsgS, Msg1 ) + CRLF;
        System.out.print( Msg );
        if ( nol ) {
            return true;
        }
        if ( msgK ) {
            Msg = fmtKey( ErrMsg, Msg );
        }
        try {
            LgF.write( Msg );
        } catch ( IOException e ) {
            System.err.println();
            System.err.println( e.toString() );
            System.err.println();
            nol = true;
        }
        return true;
    }

 /****** *** ****************************************************************/
 /**
  * <p>Print an error message with Three arguments that were given to a message ID.
  * The message is prefixed and written to 'stdout' and, if logging is active, to the log file.</p>
  *
  * @param ErrMsg             the ID of the ErrMsg to be written to the log file.
  * @param MsgS               the first argument that had to be replaced.
  * @param MsgS2              the second argument that had to be replaced.
  * @param MsgN               the third argument that had to be replaced.
  * @return always <b>true</b>.
  */

    protected boolean Err( String ErrMsg, String MsgS, String MsgS2, int MsgN ) {
        if ( MsgL.contains( ErrMsg ) ) {
            return true;
        }
        // Routed to the three-argument getMsg: %0 is MsgS, %1 is MsgS2, %2 is MsgN.
        String Msg = pref + getMsg( ErrMsg, MsgS, MsgS2, MsgN ) + CRLF;
        System.out.print( Msg );
        if ( nol ) {
            return true;
        }
        if ( msgK ) {
            Msg = fmtKey( ErrMsg, Msg );
        }
        try {
            LgF.write( Msg );
        } catch ( IOException e ) {
            System.err.println();
            System.err.println( e.toString() );
            System.err.println();
            nol = true;
        }
        return true;
    }

 /****** *** ****************************************************************/
 /**
  * <p>Print an error message with Three arguments that were given to a message ID.
  * The message is prefixed and written to 'stdout' and, if logging is active, to the log file.</p>
  *
  * @param ErrMsg             the ID of the ErrMsg to be written to the log file.
  * @param MsgS               the first argument that had to be replaced.
  * @param MsgN               the second argument that had to be replaced.
  * @param MsgN2              the third argument that had to be replaced.
  * @return always <b>true</b>.
  */

    protected boolean Err( String ErrMsg, String MsgS, int MsgN, int MsgN2 ) {
        if ( MsgL.contains( ErrMsg ) ) {
            return true;
        }
        // %0 is MsgS, and %1 and %2 are the two numbers as decimal text.
        String Msg = pref + getMsg( ErrMsg, MsgS, MsgN, MsgN2 ) + CRLF;
        System.out.print( Msg );
        if ( nol ) {
            return true;
        }
        if ( msgK ) {
            Msg = fmtKey( ErrMsg, Msg );
        }
        try {
            LgF.write( Msg );
        } catch ( IOException e ) {
            System.err.println();
            System.err.println( e.toString() );
            System.err.println();
            nol = true;
        }
        return true;
    }

 /****** *** ****************************************************************/
 /**
  * <p>Print an error message with Four arguments that were given to a message ID.
  * The message is prefixed and written to 'stdout' and, if logging is active, to the log file.</p>
  *
  * @param ErrMsg             the ID of the ErrMsg to be written to the log file.
  * @param MsgS               the first argument that had to be replaced.
  * @param MsgN               the second argument that had to be replaced.
  * @param MsgN2              the third argument that had to be replaced.
  * @param MsgN3              the fourth argument that had to be replaced.
  * @return always <b>true</b>.
  */

    protected boolean Err( String ErrMsg, String MsgS, int MsgN, int MsgN2, int MsgN3 ) {
        if ( MsgL.contains( ErrMsg ) ) {
            return true;
        }
        // Four values need the array form. ("x",1,2,3) gives {"x","1","2","3"} for %0 to %3.
        String[] MsgT = { MsgS, MsgN + "", MsgN2 + "", MsgN3 + "" };
        String Msg = pref + getMsg( ErrMsg, MsgT ) + CRLF;
        System.out.print( Msg );
        if ( nol ) {
            return true;
        }
        if ( msgK ) {
            Msg = fmtKey( ErrMsg, Msg );
        }
        try {
            LgF.write( Msg );
        } catch ( IOException e ) {
            System.err.println();
            System.err.println( e.toString() );
            System.err.println();
            nol = true;
        }
        return true;
    }

 /****** *** ****************************************************************/
 /**
  * <p>Print an error message with Five arguments that were given to a message ID.
  * The message is prefixed and written to 'stdout' and, if logging is active, to the log file.</p>
  *
  * @param ErrMsg             the ID of the ErrMsg to be written to the log file.
  * @param MsgS               the first argument that had to be replaced.
  * @param MsgN               the second argument that had to be replaced.
  * @param MsgN2              the third argument that had to be replaced.
  * @param MsgN3              the fourth argument that had to be replaced.
  * @param MsgN4              the fifth argument that had to be replaced.
  * @return always <b>true</b>.
  */

    protected boolean Err( String ErrMsg, String MsgS, int MsgN, int MsgN2, int MsgN3, int MsgN4 ) {
        if ( MsgL.contains( ErrMsg ) ) {
            return true;
        }
        // Five values fill %0 to %4, and %5 to %9 stay empty.
        String[] MsgT = { MsgS, MsgN + "", MsgN2 + "", MsgN3 + "", MsgN4 + "" };
        String Msg = pref + getMsg( ErrMsg, MsgT ) + CRLF;
        System.out.print( Msg );
        if ( nol ) {
            return true;
        }
        if ( msgK ) {
            Msg = fmtKey( ErrMsg, Msg );
        }
        try {
            LgF.write( Msg );
        } catch ( IOException e ) {
            System.err.println();
            System.err.println( e.toString() );
            System.err.println();
            nol = true;
        }
        return true;
    }

 /****** *** ****************************************************************/
 /**
  * <p>Prefix the message with the message-ID, padded or cut to 8 characters
  * and enclosed in '{' and '}'.</p>
  *
  * @param inp                the ID to be added.
  * @param Msg                the message to be formatted.
  * @return the formatted string.
  */

    private static String fmtKey( String inp, String Msg ) {
        // Appending eight blanks before cutting to 8 both pads short IDs and truncates long ones.
        // "E1" gives "{E1      }", and literal text of 12 characters keeps only its first 8.
        String inp2 = ( inp + "        " ).substring( 0, 8 );
        return "{" + inp2 + "}" + Msg;
    }

 /******** *** **********************************************************/
 /**
  * <p>Return a string of the given number of end-of-line sequences (at most 15).<p>
  *
  * @param  nmb               number of requested EOLs
  * @return the EOL string according to the actual environment
  */

    protected static String getEOL( int nmb ) {
        // Zero or a negative count yields an empty string because the loop never runs. The 32 is
        // only an initial capacity.
        StringBuffer eStr = new StringBuffer( 32 );
        int n = Math.min( nmb, 15 );        
        while ( n-- > 0 ) {
            eStr.append( CRLF );
        }
        return eStr.toString();
    }

 /****** *** *************************************************************/
 /**
  * <p>Get the text to the given Message-ID (resource key) from the ErrMsg file.
  * If this text is not defined, the message 'Default' is used and its place-holder
  * <b>%#</b> is replaced by the message-ID and the locale. If the default message
  * cannot be found either, the message:</p>
  * <quote>ERROR: ****** '<b>&lt;ID&gt;</b>','<b>&lt;Locale&gt;</b>' ******</quote>
  * <p>will be returned.</p>
  *
  * @param  ErrMsg            the message-ID to find.
  * @return the requested text or a suitable message
  */

    protected static String getKey( String ErrMsg ) {

      String Msg = null;

      try {
          // A missing key throws MissingResourceException, which becomes null so the fallback
          // below runs. Msgs is not null here because class initialization exits otherwise.
          Msg = Msgs.getString( ErrMsg );
      } catch (MissingResourceException e) {
          Msg = null;
      }
      if ( Msg != null ) {
          return Msg;
      }

      // Show that the key was not found ..

      String MsgT = "'" + ErrMsg + "','" + Msgs.getLocale() + "'";

      // The fallback is the bundle entry "Default". Only its first %# is replaced, by the quoted
      // ID and the bundle locale: "No text %#" with ID E12 and locale de gives "No text
      // 'E12','de'". The result then goes through getMsg like any message text.
      try {
          Msg = Msgs.getString( "Default" );
      } catch (MissingResourceException e) {
          Msg = null;
      }
      if ( Msg == null ) {
          // With neither the key nor "Default" in the bundle the caller still receives a string,
          // so a missing message never throws.
          return "ERROR: ****** " + MsgT + " ******";
      }
      int inx = Msg.indexOf( "%#" );
      if ( inx < 0 ) {
          return Msg;
      }
      if ( Msg.length() <= ( inx + 2 ) ) {
          Msg = Msg.substring( 0, inx ) + MsgT;
      } else {
          Msg = Msg.substring( 0, inx ) + MsgT + Msg.substring( inx + 2 );
      }
      return Msg;
    }

 /****** *** *************************************************************/
 /**
  * <p>Return a log file message for a given MsgId with an array of arguments.
  * The message will be translated as follows:</p>
  * <quote><ul>
  * <li><b>%X</b> will be replaced by the Argument <b>X</b> of the array MsgT.</li>
  * <li><b>%%</b> will be replaced by a line separator (Carriage Return/Line Feed).</li>
  * <li><b>%?</b> will be replaced by the message-ID.</li></ul>
  * <p> If there is no argument for this <b>X</b>, 
  * <b>%X</b> will be replaced by the empty string.</p></quote>
  * <p>If the parameter 'ErrMsg' is more than 8 character long, it is used as the
  * message text itself instead of a message-ID.</p>
  * <p>The message generation can be steered by the following specials:</p>
  * <p><b>%{<span style="color: rgb(51, 102, 102);">&lt;text&gt;</span>}</b> 
  * replace this string including the % and the parenthesis by the 
  * <span style="color: rgb(51, 102, 102);"><b>&lt;text&gt;</b></span> on this position.</p>
  * <p><b>%'<span style="color: rgb(51, 102, 102);">&lt;ID&gt;</span>'</b> 
  * replace this string including the % and the quotes by the message for the
  * <b><span style="color: rgb(51, 102, 102);">&lt;ID&gt;</span></b> on this position.</p>
  * <p><b>%+<span style="color: rgb(51, 102, 102);">&lt;nn&gt;</span></b> 
  * replace this string including the % character by <br/> 
  * <b><span style="color: rgb(51, 102, 102);">&lt;nn&gt;</span></b>
  * blank characters</p>
  * <p><b>%&amp;<span style="color: rgb(51, 102, 102);">&lt;nn&gt;</span></b> 
  * replace this string including the % character by <br/>
  * <b><span style="color: rgb(51, 102, 102);">&lt;nn-pos&gt;</span></b>
  * blank characters to fill up to the position 
  * <b><span style="color: rgb(51, 102, 102);">&lt;nn&gt;</span></b>.</p>
  * <p>the resource file must be called: <b>TSErrMsg.properties</b>.</p>
  *
  * @param  String ErrMsg     the Index where to find the Message.<br/>
  * @param  String[]MsgT      a string-array describing the message (Message-Text) with
  *                           place-holders for the integers (%0...%9).
  * @return the translated message
  */

    protected static String getMsg( String ErrMsg, String[] MsgT ) {

      // Format = : %%,%',%{,%<Nmb>

      String Msg    = ErrMsg;
      String Spaces = " ";

      // IDs have at most 8 characters. A string of 9 or more is the message text itself and is
      // never looked up. ErrMsg must not be null, because length() is called on it.
      if ( ErrMsg.length() < 9 ) {
          Msg = getKey( ErrMsg );
      }
      int inx = Msg.indexOf( '%' );

      // A '%' that is the last character ends the scan, so a trailing '%' stays in the result
      // unchanged. Each pass replaces the two characters at inx, plus any operand a case consumes,
      // with mTxt.
      while ( ( inx >= 0 ) && ( Msg.length() >= ( inx + 2 ) ) ) {
          String mTxt = "";
          // cx marks the first character after the part being replaced. A case that leaves mTxt
          // empty and cx unchanged just deletes the '%' and the character after it, which is what
          // happens to unknown codes and to a literal "% ".
          int    cx   = inx + 2;
          char   ch   = Msg.charAt( inx + 1 );
          switch ( ch ) {
            case 39:  // "'"
                int qx = Msg.indexOf( "'", cx );
                // %'ID' needs a closing quote and at least one character between the quotes.
                // Otherwise only the '%' and the first quote are removed, and the ID stays in the
                // text as plain characters.
                if ( qx > cx ) {
                  // A referenced ID longer than 8 characters is dropped together with its quotes
                  // and is not expanded. A shorter ID is expanded with the same arguments as the
                  // outer message. The MsgL suppression set is not consulted for such nested IDs.
                  if ( ( qx - cx ) <= 8 ) {
                      mTxt = getMsg( Msg.substring( cx, qx ), MsgT );
                  }
                  // Setting ch to a blank below keeps inx at the start of the inserted text. The
                  // loop therefore meets any '%' the expansion left behind, such as one that came
                  // from an argument value, and interprets it once more. Every other case moves
                  // inx past its inserted text instead.
                  cx = qx + 1;
                  // the inserted message is scanned again
                  ch = 32;
                }
                break;
            case 63:  // "?"
                // %? yields the ID only when ErrMsg really is an ID. For literal message text the
                // %? is removed.
                if ( ErrMsg.length() < 9 ) {
                    mTxt = ErrMsg;
                }
                break;
            case 43:  // "+"
            case 38:  // "&"
                // The count runs from cx to the index returned by TSUtil.vfy. If that index is not
                // past cx there is no count, and only the '%' and the code character are removed.
                int nx = TSUtil.vfy( Msg, "0123456789", cx );
                if ( nx > cx ) {
                    cx = nx;
                    int nmb = Integer.parseInt( Msg.substring( inx + 2, nx ) );
                    if ( ch == 38 ) {
                        // %&nn pads up to column nn of the whole message built so far. The column
                        // counts from the first character, not from the last %% line break and not
                        // including the " ---> " prefix that Err adds. Example: in "Name:%&10x"
                        // the '%' is at index 5, so 10 - 5 = 5 blanks are inserted and 'x' lands
                        // at index 10.
                        nmb = nmb - inx;
                    }
                    // A column already passed gives a negative count, which is clamped so that
                    // nothing is inserted. %+nn always inserts exactly nn blanks, independent of
                    // position.
                    if ( nmb < 0 ) {
                        nmb = 0;
                    }
                    for ( int Lx = nmb; Lx > 0; Lx-- ) {
                        mTxt += Spaces;
                    }
                }
                break;
            case 37:  // "%"
                // %% becomes the platform line separator stored in CRLF, not a fixed carriage
                // return and line feed pair.
                mTxt = CRLF.toString();
                break;
            case 123:  // "{"
                // %{text} inserts text literally up to the first '}', and an empty %{} is allowed.
                // Because inx then moves past it, a '%' inside the braces is not interpreted,
                // unless this whole message is itself inserted through %'ID' and rescanned there.
                // Without a closing brace only "%{" is removed.
                int bx = Msg.indexOf( "}", cx );
                if ( bx >= cx ) {
                    mTxt = Msg.substring( cx, bx );
                    cx = bx + 1;
                }
                break;
            default:
                // %0 to %9 select MsgT[0] to MsgT[9]. A null array, an array that is too short or
                // a null entry yields an empty string, so the placeholder simply disappears.
                int idxN = "0123456789".indexOf( ch );
                if ( idxN >= 0 ) {
                    if ( ( MsgT != null ) && ( MsgT.length > idxN ) ) {
                        mTxt = MsgT[ idxN ];
                    }
                    if ( mTxt == null ) {
                        mTxt = ""; 
                    }
                }
          }
          String P2;
          if ( Msg.length() == cx ) {
              P2 = Msg.substring( 0, inx ) + mTxt;
          } else {
              P2 = Msg.substring( 0, inx ) + mTxt + Msg.substring( cx );
          }
          Msg = P2;
          // Skipping the inserted text keeps argument values and padding from being scanned, so a
          // '%' inside an argument is printed literally. Only the %'ID' case, which forces ch to a
          // blank, is scanned again.
          if ( ch != 32 ) {
              inx = inx + mTxt.length();
          }
          inx = Msg.indexOf( '%', inx );
      }
      return Msg;
    }

 /****** *** *************************************************************/
 /**
  * <p>Return a log file message for a given MsgId with only one argument.
  * The message will be translated as follows:</p>
  * <quote><ul>
  * <li><b>%0</b> will be replaced by the argument MsgS.</li>
  * <li><b>%%</b> will be replaced by a line separator (Carriage Return/Line Feed).</li></ul>
  * <p> If there is no argument for this <b>X</b>, 
  * <b>%X</b> will be replaced by the empty string.</p></quote>
  * <p>If the parameter 'ErrMsg' is more than 8 character long, it is used as the
  * message text itself instead of a message-ID.</p>
  * <p>See method getMsg( String, String[] ) for a detailed explanation.</p>
  * <p>the resource file must be called: <b>TSErrMsg.properties</b>.</p>
  *
  * @param  String ErrMsg     the message-ID to process.<br/>
  * @param  String MsgS       the argument to use.
  * @return the translated message
  */

    protected static String getMsg( String ErrMsg, String MsgS ) {

      // Format = : %%,%',%{,%<Nmb>

      String Msg = ErrMsg;

      if ( ErrMsg.length() < 9 ) {
          Msg = getKey( ErrMsg );
      }
      
      int inx = Msg.indexOf( '%' );
      // Same scanner as getMsg( String, String[] ) but with one argument: only %0 is filled, and
      // %1 to %9 and unknown codes are removed by the empty default.
      while ( ( inx >= 0 ) && ( Msg.length() >= ( inx + 2 ) ) ) {
          String mTxt = "";
          int    cx   = inx + 2;
          char   ch   = Msg.charAt( inx + 1 );
          switch ( ch ) {
            case 39:  // "'"
                int qx = Msg.indexOf( "'", cx );
                if ( qx > cx ) {
                  if ( ( qx - cx ) <= 8 ) {
                      // The referenced message receives the same single argument, so it can also
                      // use %0.
                      mTxt = getMsg( Msg.substring( cx, qx ), MsgS );
                  }
                  cx = qx + 1;
                  ch = 32;
                }
                break;
            case 63:  // "?"
                if ( ErrMsg.length() < 9 ) {
                    mTxt = ErrMsg;
                }
                break;
            case 48:  // "0"
                if ( MsgS != null ) {
                    mTxt = MsgS;
                }
                break;
            case 43:  // "+"
            case 38:  // "&"
                int nx = TSUtil.vfy( Msg, "0123456789", cx );
                if ( nx > cx ) {
                    cx = nx;
                    int nmb = Integer.parseInt( Msg.substring( inx + 2, nx ) );
                    if ( ch == 38 ) {
                        // Same column rule as the array version: blanks up to column nn of the
                        // whole text so far.
                        nmb = nmb - inx;
                    }
                    if ( nmb < 0 ) {
                        nmb = 0;
                    }
                    for ( int Lx = nmb; Lx > 0; Lx-- ) {
                        mTxt += " ";
                    }
                }
                break;
            case 37:  // "%"
                mTxt = CRLF.toString();
                break;
            case 123:  // "{"
                int bx = Msg.indexOf( "}", cx );
                if ( bx >= cx ) {
                    mTxt = Msg.substring( cx, bx );
                    cx = bx + 1;
                }
                break;
            default:
          }
          String P2;
          if ( Msg.length() == cx ) {
              P2 = Msg.substring( 0, inx ) + mTxt;
          } else {
              P2 = Msg.substring( 0, inx ) + mTxt + Msg.substring( cx );
          }
          Msg = P2;
          if ( ch != 32 ) {
              inx += mTxt.length();
          }
          inx = Msg.indexOf( '%', inx );
      }

      return Msg;
    }

 /****** *** **********************************************************/
 /**
  * <p>Return a log file message for a given MsgId with one numeric argument.
  * The actual number will be converted to a String.
  * The information will be passed to the message-creation method.</p>
  * <p>See method getMsg( String, String ) for a detailed explanation.</p>
  * <p>the resource file must be called: <b>TSErrMsg.properties</b>.</p>
  * <p>If no message could be found for this ID, a suitable fragment is inserted
  * into the output text.</p>
  *
  * @param  String ErrMsg     the message-ID to search.<br/>
  * @param  int MsgN          the numeric argument to insert into the message at position %0.
  * @return the created message.
  */

    protected static String getMsg( String ErrMsg, int MsgN ) {
        // The int becomes its decimal text, so -42 fills %0 as "-42".
        return getMsg ( ErrMsg, "" + MsgN );
    }

 /****** *** ********************************************************/
 /**
  * <p>Return a log file message for a given MsgId with one numeric argument.
  * The actual number will be converted to a String.
  * The information will be passed to the message-creation method.</p>
  * <p>See method getMsg( String, String ) for a detailed explanation.</p>
  * <p>the resource file must be called: <b>TSErrMsg.properties</b>.</p>
  * <p>If no message could be found for this ID, a suitable fragment is inserted
  * into the output text.</p>
  *
  * @param  String ErrMsg     the message-ID to search.<br/>
  * @param  double MsgN       the numeric argument to insert into the message at position %0.
  * @return the created message.
  */

    protected static String getMsg( String ErrMsg, double MsgN ) {
        // Double.toString is used: 0.5 gives "0.5", 12 gives "12.0", and ten million gives
        // "1.0E7".
        return getMsg ( ErrMsg, "" + MsgN );
    }

 /****** *** *************************************************************/
 /**
  * <p>Return a log file message for a given MsgId with two arguments.
  * The message will be translated as follows:</p>
  * <quote><ul>
  * <li><b>%0</b> will be replaced by the first argument.</li>
  * <li><b>%1</b> will be replaced by the second argument.</li>
  * <li><b>%%</b> will be replaced by a line separator (Carriage Return/Line Feed).</li></ul>
  * <p> If there is no argument for this <b>X</b>, 
  * <b>%X</b> will be replaced by the empty string.</p></quote>
  * <p>If the parameter 'ErrMsg' is more than 8 character long, it is used as the
  * message text itself instead of a message-ID.</p>
  * <p>See method getMsg( String, String[] ) for a detailed explanation.</p>
  * <p>the resource file must be called: <b>TSErrMsg.properties</b>.</p>
  *
  * @param  String ErrMsg     the message-ID to process.<br/>
  * @param  String MsgS       the argument to use.
  * @param  String MsgS2      the second argument to use.
  * @return the translated message
  */

    protected static String getMsg( String ErrMsg, String MsgS, String MsgS2 ) {

      // Format = : %%,%',%{,%<Nmb>

      String Msg = ErrMsg;

      if ( ErrMsg.length() < 9 ) {
          Msg = getKey( ErrMsg );
      }
      int inx = Msg.indexOf( '%' );
      // Same scanner with %0 and %1. There is no default case, but unknown codes and %2 to %9
      // still fall through with an empty mTxt and are removed.
      while ( ( inx >= 0 ) && ( Msg.length() >= ( inx + 2 ) ) ) {
          String mTxt = "";
          int    cx   = inx + 2;
          char   ch   = Msg.charAt( inx + 1 );
          switch ( ch ) {
            case 39:  // "'"
                int qx = Msg.indexOf( "'", cx );
                if ( qx > cx ) {
                  if ( ( qx - cx ) <= 8 ) {
                      // The referenced message receives both arguments.
                      mTxt = getMsg( Msg.substring( cx, qx ), MsgS, MsgS2 );
                  }
                  cx = qx + 1;
                  ch = 32;
                }
                break;
            case 63:  // "?"
                if ( ErrMsg.length() < 9 ) {
                    mTxt = ErrMsg;
                }
                break;
            case 48:  // "0"
                if ( MsgS != null ) {
                    mTxt = MsgS;
                }
                break;
            case 49:  // "1"
                if ( MsgS2 != null ) {
                    mTxt = MsgS2;
                }
                break;
            case 43:  // "+"
            case 38:  // "&"
                int nx = TSUtil.vfy( Msg, "0123456789", cx );
                if ( nx > cx ) {
                    cx = nx;
                    int nmb = Integer.parseInt( Msg.substring( inx + 2, nx ) );
                    if ( ch == 38 ) {
                        nmb = nmb - inx;
                    }
                    if ( nmb < 0 ) {
                        nmb = 0;
                    }
                    for ( int Lx = nmb; Lx > 0; Lx-- ) {
                        mTxt += " ";
                    }
                }
                break;
            case 37:  // "%"
                mTxt = CRLF.toString();
                break;
            case 123:  // "{"
                int bx = Msg.indexOf( "}", cx );
                if ( bx >= cx ) {
                    mTxt = Msg.substring( cx, bx );
                    cx = bx + 1;
                }
          }
          String P2;
          if ( Msg.length() == cx ) {
              P2 = Msg.substring( 0, inx ) + mTxt;
          } else {
              P2 = Msg.substring( 0, inx ) + mTxt + Msg.substring( cx );
          }
          Msg = P2;
          if ( ch != 32 ) {
              inx += mTxt.length();
          }
          inx = Msg.indexOf( '%', inx );
      }
      return Msg;
    }

 /****** *** **********************************************************/
 /**
  * <p>Return a log file message for a given MsgId with a string argument and one numeric argument.
  * The actual number will be converted to a String.
  * The information will be passed to the message-creation method.</p>
  * <p>See method getMsg( String, String, String ) for a detailed explanation.</p>
  * <p>the resource file must be called: <b>TSErrMsg.properties</b>.</p>
  * <p>If no message could be found for this ID, a suitable fragment is inserted
  * into the output text.</p>
  *
  * @param  String ErrMsg     the message-ID to search.<br/>
  * @param  String MsgS       the first argument to use in the search.
  * @param  int MsgN          the second numeric argument to insert into the message at position %1.
  * @return the created message.
  */

    protected static String getMsg( String ErrMsg, String MsgS, int MsgN ) {
        // %1 receives the decimal text of MsgN.
        return getMsg ( ErrMsg, MsgS, "" + MsgN );
    }

 /****** *** **********************************************************/
 /**
  * <p>Return a log file message for a given MsgId with a string argument and one numeric argument.
  * The actual number will be converted to a String.
  * The information will be passed to the message-creation method.</p>
  * <p>See method getMsg( String, String, String ) for a detailed explanation.</p>
  * <p>the resource file must be called: <b>TSErrMsg.properties</b>.</p>
  * <p>If no message could be found for this ID, a suitable fragment is inserted
  * into the output text.</p>
  *
  * @param  String ErrMsg     the message-ID to search.<br/>
  * @param  String MsgS       the string argument to use
  * @param  double MsgN       the numeric argument to insert into the message at position %1.
  * @return the created message.
  */

    protected static String getMsg( String ErrMsg, String MsgS, double MsgN ) {
        // %1 receives Double.toString of MsgN, which may carry an exponent.
        return getMsg ( ErrMsg, MsgS, "" + MsgN );
    }

 /****** *** **********************************************************/
 /**
  * <p>Return a log file message for a given MsgId with a two numeric arguments.
  * The actual numbers will be converted to a String.
  * The information will be passed to the message-creation method.</p>
  * <p>See method getMsg( String, String, String ) for a detailed explanation.</p>
  * <p>the resource file must be called: <b>TSErrMsg.properties</b>.</p>
  * <p>If no message could be found for this ID, a suitable fragment is inserted
  * into the output text.</p>
  *
  * @param  String ErrMsg     the message-ID to search.<br/>
  * @param  double MsgN       the first numeric argument to insert into the message at position %0.
  * @param  double MsgN2      the second numeric argument to insert into the message at position %1.
  * @return the created message.
  */

    protected static String getMsg( String ErrMsg, double MsgN, double MsgN2 ) {
        // Both doubles go through Double.toString, so 3 and 4 fill %0 and %1 as "3.0" and "4.0".
        return getMsg ( ErrMsg, "" + MsgN, "" + MsgN2 );
    }

 /****** *** *************************************************************/
 /**
  * <p>Return a log file message for a given MsgId with three arguments.
  * The message will be translated as follows:</p>
  * <quote><ul>
  * <li><b>%0</b> will be replaced by the first argument.</li>
  * <li><b>%1</b> will be replaced by the second argument.</li>
  * <li><b>%2</b> will be replaced by the third argument.</li>
  * <li><b>%%</b> will be replaced by a line separator (Carriage Return/Line Feed).</li></ul>
  * <p> If there is no argument for this <b>X</b>, 
  * <b>%X</b> will be replaced by the empty string.</p></quote>
  * <p>If the parameter 'ErrMsg' is more than 8 character long, it is used as the
  * message text itself instead of a message-ID.</p>
  * <p>See method getMsg( String, String[] ) for a detailed explanation.</p>
  * <p>the resource file must be called: <b>TSErrMsg.properties</b>.</p>
  *
  * @param  String ErrMsg     the message-ID to process.<br/>
  * @param  String MsgS       the argument to use.
  * @param  String MsgS2      the second argument to use.
  * @param  String MsgS3      the third argument to use.
  * @return the translated message
  */

    protected static String getMsg( String ErrMsg, String MsgS, String MsgS2, String MsgS3 ) {

      // Format = : %%,%',%{,%<Nmb>

      String Msg = ErrMsg;

      if ( ErrMsg.length() < 9 ) {
          Msg = getKey( ErrMsg );
      }

      int inx = Msg.indexOf( '%' );
      // Same scanner with %0, %1 and %2. Higher digits and unknown codes are removed.
      while ( ( inx >= 0 ) && ( Msg.length() >= ( inx + 2 ) ) ) {
          String mTxt = "";
          int    cx   = inx + 2;
          char   ch   = Msg.charAt( inx + 1 );
          switch ( ch ) {
            case 39:  // "'"
                int qx = Msg.indexOf( "'", cx );
                if ( qx > cx ) {
                  if ( ( qx - cx ) <= 8 ) {
                      // The referenced message receives all three arguments.
                      mTxt = getMsg( Msg.substring( cx, qx ), MsgS, MsgS2, MsgS3 );
                  }
                  cx = qx + 1;
                  ch = 32;
                }
                break;
            case 63:  // "?"
                if ( ErrMsg.length() < 9 ) {
                    mTxt = ErrMsg;
                }
                break;
            case 48:  // "0"
                if ( MsgS != null ) {
                    mTxt = MsgS;
                }
                break;
            case 49:  // "1"
                if ( MsgS2 != null ) {
                    mTxt = MsgS2;
                }
                break;
            case 50:  // "2"
                if ( MsgS3 != null ) {
                    mTxt = MsgS3;
                }
                break;
            case 43:  // "+"
            case 38:  // "&"
                int nx = TSUtil.vfy( Msg, "0123456789", cx );
                if ( nx > cx ) {
                    cx = nx;
                    int nmb = Integer.parseInt( Msg.substring( inx + 2, nx ) );
                    if ( ch == 38 ) {
                        nmb = nmb - inx;
                    }
                    if ( nmb < 0 ) {
                        nmb = 0;
                    }
                    for ( int Lx = nmb; Lx > 0; Lx-- ) {
                        mTxt += " ";
                    }
                }
                break;
            case 37:  // "%"
                mTxt = CRLF.toString();
                break;
            case 123:  // "{"
                int bx = Msg.indexOf( "}", cx );
                if ( bx >= cx ) {
                    mTxt = Msg.substring( cx, bx );
                    cx = bx + 1;
                }
          }
          String P2;
          if ( Msg.length() == cx ) {
              P2 = Msg.substring( 0, inx ) + mTxt;
          } else {
              P2 = Msg.substring( 0, inx ) + mTxt + Msg.substring( cx );
          }
          Msg = P2;
          if ( ch != 32 ) {
              inx += mTxt.length();
          }
          inx = Msg.indexOf( '%', inx );
      }
      return Msg;
    }

 /****** *** **********************************************************/
 /**
  * <p>Return a log file message for a given MsgId with two string arguments and one numeric argument.
  * The actual number will be converted to a String.
  * The information will be passed to the message-creation method.</p>
  * <p>See method getMsg( String, String, String, String ) for a detailed explanation.</p>
  * <p>the resource file must be called: <b>TSErrMsg.properties</b>.</p>
  * <p>If no message could be found for this ID, a suitable fragment is inserted
  * into the output text.</p>
  *
  * @param String ErrMsg      the message-ID to search.<br/>
  * @param  String MsgS       the first argument to use in the search.
  * @param  String MsgS2      the second argument to use in the search.
  * @param  int MsgN          the numeric argument to insert into the message at position %2.
  * @return the created message.
  */

    protected static String getMsg( String ErrMsg, String MsgS, String MsgS2, int MsgN ) {
        // %2 receives MsgN as decimal text.
        return getMsg ( ErrMsg, MsgS, MsgS2, "" + MsgN );
    }

 /****** *** **********************************************************/
 /**
  * <p>Return a log file message for a given MsgId with one string argument and two numeric arguments.
  * The actual numbers will be converted to Strings.
  * The information will be passed to the message-creation method.</p>
  * <p>See method getMsg( String, String, String, String ) for a detailed explanation.</p>
  * <p>the resource file must be called: <b>TSErrMsg.properties</b>.</p>
  * <p>If no message could be found for this ID, a suitable fragment is inserted
  * into the output text.</p>
  *
  * @param String ErrMsg      the message-ID to search.<br/>
  * @param  String MsgS       the first argument to use in the search.
  * @param  int MsgN          the second numeric argument to insert into the message at position %1.
  * @param  int MsgN2         the third numeric argument to insert into the message at position %2.
  * @return the created message.
  */

    protected static String getMsg( String ErrMsg, String MsgS, int MsgN, int MsgN2 ) {
        // MsgN fills %1 and MsgN2 fills %2, both as decimal text.
        return getMsg ( ErrMsg, MsgS, "" + MsgN, "" + MsgN2 );
    }

 /****** *** ********************************************************************/
 /**
  * <p>Write a line to the log file. The ID must and replacements must be provided in 
  * an array. The output will be written only to the log file, not to the
  * standard out stream ('stdout').
  * If the function was able to write the message to the log file, the return code will be <b>false</b>.</p>
  * <p>If the logging is turned off (by closing the log file or opening
  * it for updating failed) the return code will always be <b>false</b> 
  * and no output will be written.</p>
  *
  * @param ErrMsg             the ID of the ErrMsg to be written to the log file.
  * @param  MsgT              the Arguments to replace in the string.
  * @return a code, indicating whether the message was written:<ul>
  * <li> <b>false:</b> if the message was written to the log file or was not to be written.</li>
  * <li> <b>true: </b> if an IOException occured.</li></ul>
  */

    protected boolean Log( String ErrMsg, String[] MsgT ) {
        // nol is tested before suppression or formatting. With logging stopped nothing is built
        // and false is returned, the same value as after a successful write.
        if ( nol ) {
            return false;
        }
        if ( MsgL.contains( ErrMsg ) ) {
            return false;
        }
        String Msg = getMsg( ErrMsg, MsgT ) + CRLF;
        // Log writes no " ---> " prefix, unlike Err, and never writes to stdout.
        if ( msgK ) {
            Msg = fmtKey( ErrMsg, Msg );
        }
        try {
            LgF.write( Msg );
        } catch ( IOException e ) {
            System.err.println();
            System.err.println( e.toString() );
            System.err.println();
            nol = true;
            // Only the call that hits the IOException returns true. It also sets nol, so every
            // later Log call returns false without writing until the file is closed and reopened.
            return true;
        }
        return false;
    }

 /****** *** ********************************************************/
 /**
  * <p>Write a line to the log file. The ID must be provided as a String.
  * The output will be written only to the log file, not to the
  * standard out stream ('stdout').
  * If the function was able to write the message to the log file, the return code will be <b>false</b>.
  * If the logging is turned off (by closing the log file or opening
  * it for updating failed) the return code will always be <b>false</b> 
  * and no output will be written.</p>
  *
  * @param ErrMsg             the ID of the ErrMsg to be written to the log file.
  * @return a code, indicating whether the message was written:<ul>
  * <li> <b>false:</b> if the message was written to the log file or was not to be written.</li>
  * <li> <b>true: </b> if an IOException occured.</li></ul>
  */

    protected boolean Log( String ErrMsg ) {
        if ( nol ) {
            return false;
        }
        if ( MsgL.contains( ErrMsg ) ) {
            return false;
        }
        // A null argument array removes every %0 to %9 from the text.
        String Msg = getMsg( ErrMsg, (String[]) null );
        String Msg2 = Msg + CRLF;
        if ( msgK ) {
            Msg2 = fmtKey( ErrMsg, Msg2 );
        }
        try {
            LgF.write( Msg2 );
        } catch ( IOException e ) {
            System.err.println();
            System.err.println( e.toString() );
            System.err.println();
            nol = true;
            return true;
        }
        return false;
    }

 /****** *** ********************************************************/
 /**
  * <p>Write a line to the log file with one argument.
  * The output will be written only to the log file, not to the
  * standard out stream ('stdout').
  * If the function was able to write the message to the log file, the return code will be <b>false</b>.</p>
  * <p>If the logging is turned off (by closing the log file or opening
  * it for updating failed) the return code will always be <b>false</b> 
  * and no output will be written.</p>
  *
  * @param ErrMsg             the ID of the ErrMsg to be written to the log file.
  * @param  MsgS              the Argument to replace in the string.
  * @return a code, indicating whether the message was written:<ul>
  * <li> <b>false:</b> if the message was written to the log file or was not to be written.</li>
  * <li> <b>true: </b> if an IOException occured.</li></ul>
  */

    protected boolean Log( String ErrMsg, String MsgS ) {
        if ( nol ) {
            return false;
        }
        if ( MsgL.contains( ErrMsg ) ) {
            return false;
        }
        String Msg = getMsg( ErrMsg, MsgS ) + CRLF;
        if ( msgK ) {
            Msg = fmtKey( ErrMsg, Msg );
        }
        try {
            LgF.write( Msg );
        } catch ( IOException e ) {
            System.err.println();
            System.err.println( e.toString() );
            System.err.println();
            nol = true;
            return true;
        }
        return false;
    }

 /****** *** *******************************************************/
 /**
  * <p>Write a line to the log file with one numeric argument. The number is
  * converted to a String and passed to Log( String, String ).</p>
  *
  * @param ErrMsg             the ID of the ErrMsg to be written to the log file.
  * @param  MsgN              the Argument to replace in the string.
  * @return a code, indicating whether the message was written:<ul>
  * <li> <b>false:</b> if the message was written to the log file or was not to be written.</li>
  * <li> <b>true: </b> if an IOException occured.</li></ul>
  */

    protected boolean Log( String ErrMsg, int MsgN ) {
        return Log( ErrMsg, "" + MsgN );
    }

 /****** *** *********************************************************/
 /**
  * <p>Write a line to the log file with two string arguments and one numeric argument.
  * The output will be written only to the log file, not to the
  * standard out stream ('stdout').
  * If the function was able to write the message to the log file, the return code will be <b>false</b>.</p>
  * <p>If the logging is turned off (by closing the log file or opening
  * it for updating failed) the return code will always be <b>false</b> 
  * and no output will be written.</p>
  *
  * @param ErrMsg             the ID of the ErrMsg to be written to the log file.
  * @param  MsgS              the first String Argument to replace in the string.
  * @param  MsgS2             the second String Argument to replace in the string.
  * @param  MsgN              the Parameter to replace in the string as an int.
  * @return a code, indicating whether the message was written:<ul>
  * <li> <b>false:</b> if the message was written to the log file or was not to be written.</li>
  * <li> <b>true: </b> if an IOException occured.</li></ul>
  */

    protected boolean Log( String ErrMsg, String MsgS, String MsgS2, int MsgN ) {
        if ( nol ) {
            return false;
        }
        if ( MsgL.contains( ErrMsg ) ) {
            return false;
        }
        // Routed to the three-argument getMsg: %0 is MsgS, %1 is MsgS2, %2 is MsgN.
        String Msg = getMsg( ErrMsg, MsgS, MsgS2, MsgN ) + CRLF;
        if ( msgK ) {
            Msg = fmtKey( ErrMsg, Msg );
        }
        try {
            LgF.write( Msg );
        } catch ( IOException e ) {
            System.err.println();
            System.err.println( e.toString() );
            System.err.println();
            nol = true;
            return true;
        }
        return false;
    }

 /****** *** *************************************************************/
 /**
  * <p>Write a line to the log file with one string argument and two numeric arguments.
  * The output will be written only to the log file, not to the
  * standard out stream ('stdout').
  * If the function was able to write the message to the log file, the return code will be <b>false</b>.</p>
  * <p>If the logging is turned off (by closing the log file or opening
  * it for updating failed) the return code will always be <b>false</b> 
  * and no output will be written.</p>
  *
  * @param ErrMsg             the ID of the ErrMsg to be written to the log file.
  * @param  MsgS              the String Argument to replace in the string.
  * @param  MsgN              the first Parameter to replace in the string as an int.
  * @param  MsgN2             the second Parameter to replace in the string as an int.
  * @return a code, indicating whether the message was written:<ul>
  * <li> <b>false:</b> if the message was written to the log file or was not to be written.</li>
  * <li> <b>true: </b> if an IOException occured.</li></ul>
  */

    protected boolean Log( String ErrMsg, String MsgS, int MsgN, int MsgN2 ) {

        if ( nol ) {
            return false;
        }
        if ( MsgL.contains( ErrMsg ) ) {
            return false;
        }
        // %0 is MsgS, and %1 and %2 are the two numbers as decimal text.
        String Msg = getMsg( ErrMsg, MsgS, MsgN, MsgN2 ) + CRLF;
        if ( msgK ) {
            Msg = fmtKey( ErrMsg, Msg );
        }
        try {
            LgF.write( Msg );
        } catch ( IOException e ) {
            System.err.println();
            System.err.println( e.toString() );
            System.err.println();
            nol = true;
            return true;
        }
        return false;
    }
 /****** *** *************************************************************/
 /**
  * <p>Write a line to the log file with one string argument and three numeric arguments.
  * The output will be written only to the log file, not to the
  * standard out stream ('stdout').
  * If the function was able to write the message to the log file, the return code will be <b>false</b>.</p>
  * <p>If the logging is turned off (by closing the log file or opening
  * it for updating failed) the return code will always be <b>false</b> 
  * and no output will be written.</p>
  *
  * @param ErrMsg             the ID of the ErrMsg to be written to the log file.
  * @param  MsgS              the String Argument to replace in the string.
  * @param  MsgN              the first Parameter to replace in the string as an int.
  * @param  MsgN2             the second Parameter to replace in the string as an int.
  * @param  MsgN3             the third Parameter to replace in the string as an int.
  * @return a code, indicating whether the message was written:<ul>
  * <li> <b>false:</b> if the message was written to the log file or was not to be written.</li>
  * <li> <b>true: </b> if an IOException occured.</li></ul>
  */

    protected boolean Log( String ErrMsg, String MsgS, int MsgN, int MsgN2, int MsgN3 ) {

        if ( nol ) {
            return false;
        }
        if ( MsgL.contains( ErrMsg ) ) {
            return false;
        }
        // Four values fill %0 to %3. For example ("x",1,2,3) gives {"x","1","2","3"}, and %4 to %9
        // stay empty.
        String[] MsgT = { MsgS, MsgN + "", MsgN2 + "", MsgN3 + "" };
        String Msg = getMsg( ErrMsg, MsgT ) + CRLF;
        if ( msgK ) {
            Msg = fmtKey( ErrMsg, Msg );
        }
        try {
            LgF.write( Msg );
        } catch ( IOException e ) {
            System.err.println();
            System.err.println( e.toString() );
            System.err.println();
            nol = true;
            return true;
        }
        return false;
    }

 /****** ****** *************************************************************/
 /**
  * <p>The message defined by the parameters ErrMsg and MsgT will be written, followed by
  * a line separator, to 'stdout' and, if logging is active, to the log file.</p>
  * <p>For detailed descriptions of the parameters a refer to the very similar method 
  * getMsg( ... ).</p>
  * <p>If the message-ID option is set, the message ID is prefixed to the line in the
  * log file. The message ID will take 8 positions, padded with blanks if required.
  * The ID will be enclosed in '{' and '}'. </p>
  *
  * @param  String ErrMsg  the ID of the ErrMsg to be written to the log file.
  * @param  String[] MsgT  the Arguments to replace in the string.
  * @return always <b>false</b>.
  */

    protected boolean Msg( String ErrMsg, String[] MsgT ) {
        // There is no " ---> " prefix: stdout gets the built text plus a line separator. The
        // result is false in every case, including a failed file write.
        if ( MsgL.contains( ErrMsg ) ) {
            return false;
        }
        String Msg = getMsg( ErrMsg, MsgT );
        String Msg2 = Msg + CRLF;
        System.out.print( Msg2 );
        if ( nol ) {
            return false;
        }
        if ( msgK ) {
            Msg2 = fmtKey( ErrMsg, Msg2 );
        }
        try {
            LgF.write( Msg2 );
        } catch ( IOException e ) {
            System.err.println();
            System.err.println( e.toString() );
            System.err.println();
            nol = true;
        }
        return false;
    }

 /****** *** ****************************************************************/
 /**
  * <p>The message defined by the parameter ErrMsg will be written, followed by
  * a line separator, to 'stdout' and, if logging is active, to the log file.
  * The message is translated according to the rules of the method 'getMsg'.</p>
  * <p>If the message-ID option is set, the message ID is prefixed to the line in the
  * log file. The message ID will take 8 positions, padded with blanks if required.
  * The ID will be enclosed in '{' and '}'. </p>
  *
  * @param  String ErrMsg  the ID of the ErrMsg to be written to the log file.
  * @return always <b>false</b>.
  */

    protected boolean Msg( String ErrMsg ) {
        if ( MsgL.contains( ErrMsg ) ) {
            return false;
        }
        // A null array removes every %0 to %9.
        String Msg = getMsg( ErrMsg, (String[]) null );
        String Msg2 = Msg + CRLF;
        System.out.print( Msg2 );
        if ( nol ) {
            return false;
        }
        if ( msgK ) {
            Msg2 = fmtKey( ErrMsg, Msg2 );
        }
        try {
            LgF.write( Msg2 );
        } catch ( IOException e ) {
            System.err.println();
            System.err.println( e.toString() );
            System.err.println();
            nol = true;
        }
        return false;
    }

 /****** ****** *************************************************************/
 /**
  * <p>The message defined by the parameters ErrMsg and MsgS will be written, followed by
  * a line separator, to 'stdout' and, if logging is active, to the log file.</p>
  * <p>For detailed descriptions of the parameters a refer to the very similar method 
  * getMsg( ... ).</p>
  * <p>If the message-ID option is set, the message ID is prefixed to the line in the
  * log file. The message ID will take 8 positions, padded with blanks if required.
  * The ID will be enclosed in '{' and '}'. </p>
  *
  * @param  String ErrMsg  the ID of the ErrMsg to be written to the log file.
  * @param  String MsgS    the Argument to replace in the string.
  * @return always <b>false</b>.
  */

    protected boolean Msg( String ErrMsg, String MsgS ) {
        if ( MsgL.contains( ErrMsg ) ) {
            return false;
        }
        String Msg = getMsg( ErrMsg, MsgS );
        String Msg2 = Msg + CRLF;
        System.out.print( Msg2 );
        if ( nol ) {
            return false;
        }
        if ( msgK ) {
            Msg2 = fmtKey( ErrMsg, Msg2 );
        }
        try {
            LgF.write( Msg2 );
        } catch ( IOException e ) {
            System.err.println();
            System.err.println( e.toString() );
            System.err.println();
            nol = true;
        }
        return false;
    }

 /****** ****** *************************************************************/
 /**
  * <p>The number MsgN is converted to a String and passed to Msg( String, String ).</p>
  *
  * @param  String ErrMsg  the ID of the ErrMsg to be written to the log file.
  * @param  int MsgN       the Argument to replace in the string.
  * @return always <b>false</b>.
  */

    protected boolean Msg( String ErrMsg, int MsgN ) {
        return Msg( ErrMsg, "" + MsgN );
    }

 /****** ****** *************************************************************/
 /**
  * <p>The message defined by the parameters ErrMsg, MsgS and MsgS2 will be written, followed by
  * a line separator, to 'stdout' and, if logging is active, to the log file.</p>
  * <p>For detailed descriptions of the parameters a refer to the very similar method 
  * getMsg( ... ).</p>
  * <p>If the message-ID option is set, the message ID is prefixed to the line in the
  * log file. The message ID will take 8 positions, padded with blanks if required.
  * The ID will be enclosed in '{' and '}'. </p>
  *
  * @param  String ErrMsg  the ID of the ErrMsg to be written to the log file.
  * @param  String MsgS    the first Argument to replace in the string.
  * @param  String MsgS2   the second Argument to replace in the string.
  * @return always <b>false</b>.
  */

    protected boolean Msg( String ErrMsg, String MsgS, String MsgS2 ) {
        if ( MsgL.contains( ErrMsg ) ) {
            return false;
        }
        String Msg = getMsg( ErrMsg, MsgS, MsgS2 );
        String Msg2 = Msg + CRLF;
        System.out.print( Msg2 );
        if ( nol ) {
            return false;
        }
        if ( msgK ) {
            Msg2 = fmtKey( ErrMsg, Msg2 );
        }
        try {
            LgF.write( Msg2 );
        } catch ( IOException e ) {
            System.err.println();
            System.err.println( e.toString() );
            System.err.println();
            nol = true;
        }
        return false;
    }

 /****** ****** *************************************************************/
 /**
  * <p>The message defined by the parameters ErrMsg, MsgS, MsgN and MsgN2 will be written, followed by
  * a line separator, to 'stdout' and, if logging is active, to the log file.</p>
  * <p>For detailed descriptions of the parameters a refer to the very similar method 
  * getMsg( ... ).</p>
  * <p>If the message-ID option is set, the message ID is prefixed to the line in the
  * log file. The message ID will take 8 positions, padded with blanks if required.
  * The ID will be enclosed in '{' and '}'. </p>
  *
  * @param  String ErrMsg  the ID of the ErrMsg to be written to the log file.
  * @param  String MsgS    the messag as a string.
  * @param  int MsgN       the Arguments to replace in the string.
  * @param  int MsgN2      the Arguments to replace in the string.
  * @return always <b>false</b>.
  */

    protected boolean Msg( String ErrMsg, String MsgS, int MsgN, int MsgN2 ) {
        if ( MsgL.contains( ErrMsg ) ) {
            return false;
        }
        // Routed to the three-argument getMsg with %1 and %2 as decimal text.
        String Msg = getMsg( ErrMsg, MsgS, MsgN, MsgN2 );
        String Msg2 = Msg + CRLF;
        System.out.print( Msg2 );
        if ( nol ) {
            return false;
        }
        if ( msgK ) {
            Msg2 = fmtKey( ErrMsg, Msg2 );
        }
        try {
            LgF.write( Msg2 );
        } catch ( IOException e ) {
            System.err.println();
            System.err.println( e.toString() );
            System.err.println();
            nol = true;
        }
        return false;
    }
    
 /****** *** ****************************************************************/
 /**
  * <p>Returns the current stop flag for the logging of messages.
  * If a routine tries to produce other messages like numeric values
  * this success of this additional operation can be contingent upon the result of this method.
  * Refer to {@link #Open Open}.</p>
  *
  * @return flag, indicating the logging status (<b>true</b> = stop (no log file)).
  */

    protected boolean noLog() {
        return nol;
    }

 /****** *** ****************************************************************/
 /**
  * <p>The logging can be restarted by opening the log file for writing.
  * If no file name was defined, this method does nothing except returning a 
  * return code of <b>true</b>.</p>
  * <p>If the same object is opened again without closing it, 
  * any open operations will be ignored and a return code of <b>true</b> is returned.
  * <p>Please note: If the file cannot be opened, the logging stays stopped.</p>
  * <p>After this operation the success of other logging operations can be affected.
  * Refer to {@link #Close Close}.</p>
  *
  * @param  Append            if <b>true</b>, the data may be written at the end of the existing log file.
  * @return a code, indicating the failure state:<ul>
  * <li> <b>true: </b> if the new file could not be opened.</li>
  * <li> <b>false:</b> if the operation was successful.</li></ul>
  */

    protected boolean Open( boolean Append ) {
        // A file name is set only by the one-argument constructor. Without one, logging can never
        // start.
        if ( fn == null ) {
            return true;
        }
        // An open writer is kept and the call reports failure. This also covers a writer left open
        // after a write error, so logging resumes only after Close has cleared LgF.
        if ( LgF != null ) {
            return true;
        }
        try {
            // With Append false an existing file is truncated. With true, new lines are added at
            // its end. A missing file is created either way.
            LgF = new BufferedWriter ( new FileWriter ( fn, Append ) );
        } catch ( IOException e ) {
            System.err.println();
            System.err.println( e.toString() );
            System.err.println();
            LgF = null;
            return true;
        }
        // nol is cleared only after the writer exists. nol is false only while LgF holds an open
        // writer, so the writing methods never reach a null LgF.
        nol = false;
        return false;
    }
    
 /**** %**** *************************************************************/
 /**
  * <p>Print a console message with arguments that were given to a message ID.
  * The translation is the same like that for the 'Log(..)' method. No line separator is added.</p>
  *
  * @param ErrMsg             the ID of the ErrMsg to be written to the log file.
  * @param  MsgT              the Arguments to replace in the string.
  * @return always <b>true</b>.
  */

    protected static boolean Print( String ErrMsg, String[] MsgT ) {
        // Console only: the open state of the log file is ignored and no prefix or line separator
        // is added. Being static, it also works without an instance.
        if ( MsgL.contains( ErrMsg ) ) {
            return true;
        }
        String Msg = getMsg( ErrMsg, MsgT );
        System.out.print( Msg );
        return true;
    }
    
 /****** *** ************************************************************/
 /**
  * <p>Print the text of the message ID to the console, without any replacements.
  * No line separator is added.</p>
  *
  * @param ErrMsg             the ID of the ErrMsg to be written to the log file.
  * @return always <b>true</b>.
  */

    protected static boolean Print( String ErrMsg ) {
        if ( MsgL.contains( ErrMsg ) ) {
            return true;
        }
        // Unlike the other Print methods, the text is not passed through getMsg. Placeholders such
        // as %% are printed as they stand, and an ErrMsg of 9 or more characters is still looked
        // up as a key, so it ends in the Default fallback.
        String Msg = getKey( ErrMsg );
        System.out.print( Msg );
        return true;
    }
    
 /****** *** ***********************************************************/
 /**
  * <p>Print a console message with one argument that was given to a message ID.
  * The translation is the same like that for the 'Log(..)' method. No line separator is added.</p>
  *
  * @param ErrMsg             the ID of the ErrMsg to be written to the log file.
  * @param MsgS               the Argument to replace in the string.
  * @return always <b>true</b>.
  */

    protected static boolean Print( String ErrMsg, String MsgS ) {
        if ( MsgL.contains( ErrMsg ) ) {
            return true;
        }
        String Msg = getMsg( ErrMsg, MsgS );
        System.out.print( Msg );
        return true;
    }
    
 /****** *** **********************************************************/
 /**
  * <p>Print a console message with one argument that was given to a message ID.
  * The parameter MsgN is converted to a String and passed to the Print method with one argument.</p>
  *
  * @param ErrMsg             the ID of the ErrMsg to be written to the log file.
  * @param MsgN               the Argument to replace in the string.
  * @return always <b>true</b>.
  */

    protected static boolean Print( String ErrMsg, int MsgN ) {
        return Print ( ErrMsg, "" + MsgN );
    }
    
 /****** *** **********************************************************/
 /**
  * <p>Print a console message with three arguments that were given to a message ID.
  * The translation is the same like that for the 'Log(..)' method. No line separator is added.</p>
  *
  * @param ErrMsg             the ID of the ErrMsg to be written to the log file.
  * @param  MsgS              the Arguments to replace in the string.
  * @param  MsgI1             the Arguments to replace in the string.
  * @param  MsgI2             the Arguments to replace in the string.
  * @return always <b>true</b>.
  */

    protected static boolean Print( String ErrMsg, String MsgS, int MsgI1, int MsgI2 ) {
        if ( MsgL.contains( ErrMsg ) ) {
            return true;
        }
        String Msg = getMsg( ErrMsg, MsgS, MsgI1, MsgI2 );
        System.out.print( Msg );
        return true;
    }

 /***** **** ************************************************************/
 /**
  * <p>Print a console message with one String argument and one double argument
  * that were given to a message ID. No line separator is added.</p>
  *
  * @param ErrMsg             the ID of the ErrMsg to be written to the log file.
  * @param MsgS               the String Arguments to replace in the given String.
  * @param MsgD1              the Arguments to replace in the string.
  * @return always <b>true</b>.
  */

    protected static boolean Print( String ErrMsg, String MsgS, double MsgD1 ) {
        if ( MsgL.contains( ErrMsg ) ) {
            return true;
        }
        // MsgD1 is formatted by Double.toString, so 2 prints as "2.0" and ten million as "1.0E7".
        String Msg = getMsg( ErrMsg, MsgS, MsgD1 );
        System.out.print( Msg );
        return true;
    }
    
 /****** *** ***********************************************************/
 /**
  * <p>Register a message ID for which no messages will be produced any more.</p>
  * <p>If the list of message IDs is not initialized yet, this method will do nothing
  * and return <b>true</b>.</p>
  *
  * @param ErrMsg             the ID at present used.
  * @return a flag, indication whether the message identified by ErrMsg has been added:<ul>
  * <li><b>false:</b> the message was registered.</li>
  * <li><b>true:</b>  storage for message IDs was not available or the message already registered.</li></ul>
  */

    protected static boolean setKey( String ErrMsg ) {
        // MsgL is created at the end of class initialization, so it is not null here afterwards.
        // The set is static, so an ID suppressed through one instance is suppressed for every
        // instance and for the static Print methods.
        if ( MsgL == null ) {
            return true;
        }
        // HashSet.add returns false for an ID already present, so a duplicate also yields true.
        return !(MsgL.add( ErrMsg ));

    }
    
 /****** ****** *************************************************************/
 /**
  * <p>Sets whether the message-ID is prefixed to the messages written to the log file
  * (default '<b>false</b>' when the object is created).</p>
  *
  * @param  messageIDs        to be logged
  */

    protected void setOpt( boolean messageIDs ) {
        // Only the log file copy of this instance is affected. stdout never carries the {ID}
        // prefix.
        msgK = messageIDs;
    }

 /** ***** ************ **********************************************/
 /**
  * <p>Write one line separator to the log file and, if requested, to 'stdout'.</p>
  *
  * @param stdO               if <b>true</b>, the line separator is written to 'stdout' as well.
  * @return a code, indicating the failure state:<ul>
  * <li> <b>true: </b> if the file wasn't open.</li>
  * <li> <b>false:</b> otherwise.</li></ul>
  */

    protected boolean Skip( boolean stdO ) {

        // The separator reaches stdout before the log state is checked, so it is printed even when
        // logging is stopped.
        String EOL = CRLF.toString();
        if ( stdO ) {
            System.out.print( EOL );
        }
        if ( nol ) {
            // Only a stop that was in effect on entry returns true. A write failure below stops
            // logging but still returns false, and the next call reports it.
            return true;
        }
        try {
            LgF.write( EOL );
        } catch ( IOException e ) {
            System.err.println();
            System.err.println( e.toString() );
            System.err.println();
            nol = true;
        }
        return false;
    }

 /******* ********* **********************************************************/
 /** <p>Initialize the class and load the actual error messages from the resource.</p> */

    static {
       Properties sysProp = System.getProperties();
        Locale defLoc = Locale.getDefault();
        // The previous default is saved first and kept for the fallback below. Setting the default
        // locale to English changes it for the whole JVM, so every later locale-dependent call in
        // the program sees English. getBundle also consults the default locale before settling on
        // the base TSErrMsg bundle, so an English bundle is preferred when the requested language
        // has none.
        Locale.setDefault( Locale.ENGLISH );
        // Set the Language for the File TSErrMsg according to the system property 'Lang'.
        // If nothing is provided, the former default locale is used.
            String  langHpt = sysProp.getProperty( "Lang" );
            Locale Lang = defLoc;
            // Lang must be exactly two characters and is lower-cased, so -DLang=DE selects "de".
            // Any other length is ignored, and the original default locale saved above is used.
            if ( ( langHpt != null ) && ( langHpt.length() == 2 ) ) {
                Lang = new Locale( langHpt.toLowerCase() );
            }
       try {
            // getBundle throws rather than returning null when no bundle matches. The catch turns
            // that into the null tested below.
            Msgs = ResourceBundle.getBundle ( "TSErrMsg", Lang );
        } catch ( MissingResourceException e ) {
            Msgs = null;
        } 
        if ( Msgs == null ) {
            System.err.println();
            System.err.println( "ERROR: Language-Definition not correct!" );
            System.err.println( "       Please check file 'TSErrMsg.properties'!" );
            System.err.println( "       'TSUtil' cannot continue! (RC=99)" );
            System.err.println();
            // Exit code 99 ends the whole JVM during class initialization, so no TSLogg method
            // ever runs without a bundle.
            System.exit( 99 );
        }
        // CRLF and MsgL are assigned only after the bundle check, and every method that uses them
        // relies on this block having finished. line.separator is for instance "\r\n" on Windows
        // and "\n" on Unix-like systems.
        CRLF = new StringBuffer( sysProp.getProperty( "line.separator" ) );
        MsgL = new HashSet();
    }

}
// TSLogg
