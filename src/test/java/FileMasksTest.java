/*
 * Checks TSFleMask, which turns DOS masks into regular expressions with convert and serves as a
 * filename filter for File.list. Matching ignores case. With the first constructor flag true,
 * directories are listed whether or not they match. A mask that holds a path character is refused:
 * dir/a.w with false gives null, and c:a with true gives an error text. A pattern that does not
 * compile accepts no name.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** DOS file masks as filters. */
class FileMasksTest {

    @Test
    void directoryIsListedThroughTheMask(@TempDir Path dir) throws Exception {
        for (String n : new String[] {"a.w", "B.W", "a.ws", "ab.w", "x.txt"}) Files.createFile(dir.resolve(n));
        Files.createDirectory(dir.resolve("sub.w"));
        Files.createDirectory(dir.resolve("other"));
        // ? stands for exactly one character, so ab.w is left out. B.W matches, and the directory
        // sub.w is not listed when the flag is false.
        String rx = TSFleMask.convert("?.w", true);
        String[] names = dir.toFile().list(new TSFleMask(false, rx));
        Arrays.sort(names);
        assertArrayEquals(new String[] {"B.W", "a.w"}, names);
        // With true, the directories other and sub.w appear although only a.ws fits *.ws.
        names = dir.toFile().list(new TSFleMask(true, TSFleMask.convert("*.ws", false)));
        Arrays.sort(names);
        assertArrayEquals(new String[] {"a.ws", "other", "sub.w"}, names);
    }

    @Test
    void masksBecomeRegularExpressions() {
        // *.* becomes .*, which takes every name, including names without a dot.
        assertEquals(".*", TSFleMask.convert("*.*", true));
        assertEquals("datei\\..*", TSFleMask.convert("datei.*", true));
        // Regex metacharacters in the mask are escaped, and ? becomes a dot.
        assertEquals("a\\(.\\)\\[x\\]\\+", TSFleMask.convert("a(?)[x]+", true));
        assertNull(TSFleMask.convert("dir/a.w", false));
        assertEquals("mask \"c:a\" holds the path character :", TSFleMask.convert("c:a", true));
    }

    @Test
    void badPatternAcceptsNothing(@TempDir Path dir) throws Exception {
        Files.createFile(dir.resolve("a.w"));
        // The bad pattern leaves its message in getErr, and accept then rejects every name.
        TSFleMask m = new TSFleMask(true, "a[");
        assertTrue(m.getErr().startsWith("invalid pattern \"a[\": "), m.getErr());
        assertEquals(0, dir.toFile().list(m).length);
        assertNull(new TSFleMask(true, ".*").getErr());
        assertFalse(new TSFleMask().accept(dir.toFile(), "a.w"));
    }
}
