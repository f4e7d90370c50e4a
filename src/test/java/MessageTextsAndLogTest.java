/*
 * Checks TSLogg message texts and the log. getMsg looks up a key in the bundle or takes a long
 * text as the message itself, then fills placeholders from the arguments. While the log is open,
 * Err (prefixed " ---> ") and Msg go to stdout and the file. Log goes to the file only, carrying
 * its key in braces once setOpt(true) is given. After Close, Msg goes to stdout alone. Open and
 * Close return false on success and true when the log is already in that state.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Message texts from the bundle and the log. */
class MessageTextsAndLogTest {

    static final String NL = System.lineSeparator();

    @Test
    void placeholdersAndSpecials() {
        // The arguments fill the text in order, so 40 appears as the value and 1 as the argument
        // number.
        assertEquals("chkMsk: argument 1 has an invalid value (40)",
                     TSLogg.getMsg("Msg901", "chkMsk", 40, 1));
        // Tracing the text: %0 and %1 take a and b, %% gives a line separator, %? gives nothing,
        // %{in} gives in, and %7 has no argument and gives nothing.
        assertEquals("a-b-" + NL + "--in-", TSLogg.getMsg("%0-%1-%%-%?-%{in}-%7", new String[] {"a", "b"}));
        // %&10 pads to column 10: "Name:" is 5 characters, then 5 blanks, then x. %+3 inserts 3
        // blanks before y.
        assertEquals("Name:     x|   y", TSLogg.getMsg("Name:%&10x|%+3y", (String[]) null));
        // %'TSFle001' inserts that key's text with the same arguments.
        assertEquals("<file not found: q>", TSLogg.getMsg("<%'TSFle001'>", "q"));
        assertEquals("chain is empty", TSLogg.getKey("TSChnR01"));
        // a text of 9 or more characters is the message itself, %? gives nothing there
        assertEquals("long text ", TSLogg.getMsg("long text %?", (String[]) null));
        // An unknown key gives a text that starts with its name and does not throw.
        assertTrue(TSLogg.getKey("NoSuch1").startsWith("No message text for 'NoSuch1','"));
    }

    @Test
    void logWritesToStdoutAndFile(@TempDir Path dir) throws Exception {
        Path f = dir.resolve("log.txt");
        PrintStream old = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out, true));
        try {
            TSLogg lg = new TSLogg(f.toString());
            assertTrue(lg.noLog());
            assertFalse(lg.Open(false));
            assertTrue(lg.Open(false));                 // already open
            lg.Err("TSFle001", "e1");
            lg.Msg("TSFle001", "m1");
            // l1 reaches the file but not stdout, as the expected output below shows.
            assertFalse(lg.Log("TSFle001", "l1"));
            lg.setOpt(true);
            lg.Log("TSChnR01");
            // setKey returns false the first time a key is set and true once it is already set.
            assertFalse(TSLogg.setKey("TSChnR02"));
            assertTrue(TSLogg.setKey("TSChnR02"));
            lg.Err("TSChnR02");
            lg.Msg("TSChnR02");
            assertFalse(lg.Close());
            assertTrue(lg.Close());
            // After Close, m2 appears on stdout only.
            lg.Msg("TSFle001", "m2");                   // stdout only
            assertFalse(lg.Dist(2));
            assertTrue(lg.noLog());
            assertTrue(new TSLogg().Open(true));
        } finally {
            System.setOut(old);
        }
        assertEquals(" ---> file not found: e1" + NL + "file not found: m1" + NL + "file not found: m2" + NL
                     + NL + NL, out.toString());
        assertEquals(" ---> file not found: e1" + NL + "file not found: m1" + NL + "file not found: l1" + NL
                     + "{TSChnR01}chain is empty" + NL + NL + NL, Files.readString(f));
    }
}
