/*
 * Checks that the file classes write and check the header that starts every MSTS file. A text
 * header is the BOM FF FE followed by the 30 characters and a line separator in UTF-16LE. A binary
 * header is the same 30 characters as plain bytes. TSFileX chooses the expected header from the
 * extension and its subtype, while TSFileT, TSFileW and TSFileS check their own headers. Every
 * open returns null or an error text. The token tables resolve by name or by numeric id.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** MSTS file headers and token tables. */
class FileHeadersAndTokensTest {

    /**
     * Builds the exact bytes that TSFile.open writes when it creates a text file, for comparison
     * with the file on disk.
     */
    static byte[] textFile(String header) {
        byte[] t = (header + System.lineSeparator()).getBytes(StandardCharsets.UTF_16LE);
        byte[] b = new byte[t.length + 2];
        b[0] = (byte) 0xFF;
        b[1] = (byte) 0xFE;
        System.arraycopy(t, 0, b, 2, t.length);
        return b;
    }

    @Test
    void createdFileHasTheHeaderAndOpensAgain(@TempDir Path dir) throws Exception {
        File f = dir.resolve("a.pat").toFile();
        assertNull(new TSFileX("pat", f).open(true));
        assertArrayEquals(textFile("SIMISA@@@@@@@@@@JINX0P0t______"), Files.readAllBytes(f.toPath()));
        // The extension is matched without regard to case, so "PAT" accepts the header written for
        // "pat".
        assertNull(new TSFileX("PAT", f).open(false));
        assertEquals("wrong file header SIMISA@@@@@@@@@@JINX0P0t______ for extension srv",
                     new TSFileX("srv", f).open(false));
        File t = dir.resolve("b.t").toFile();
        // The true second flag selects the binary form, so the file holds the 30 single bytes with
        // no BOM and no line end.
        assertNull(new TSFileT(t).open(true, true));
        assertEquals("SIMISA@@@@@@@@@@JINX0t6b______", Files.readString(t.toPath(), StandardCharsets.ISO_8859_1));
        assertNull(new TSFileT(t).open(false, true));
    }

    @Test
    void wrongOrMissingHeaderGivesAMessage(@TempDir Path dir) throws Exception {
        Path t = dir.resolve("a.t");
        Files.write(t, textFile("SIMISA@@@@@@@@@@JINX0t6t______"));
        assertNull(new TSFileT(t.toFile()).open(false, false));
        // In binary mode the 16-character lead is cut off before the check, so only the 14
        // characters t6t appear in the message. In text mode the same file passes.
        assertEquals("wrong terrain file header: JINX0t6t______", new TSFileT(t.toFile()).open(false, true));
        Files.write(t, textFile("SIMISA@@@@@@@@@@JINX0w0t______"));
        // In text mode the whole 30-character header is reported.
        assertEquals("wrong terrain file header: SIMISA@@@@@@@@@@JINX0w0t______",
                     new TSFileT(t.toFile()).open(false, false));
        // Without a BOM the bytes are read as ISO-8859-1.
        Files.write(t, "SIMISA@@@@@@@@@@JINX0w0b______".getBytes(StandardCharsets.ISO_8859_1));
        assertEquals("wrong terrain file header: JINX0w0b______", new TSFileT(t.toFile()).open(false, true));
        // Mode 3 expects the binary world header w0b, so this file passes there but fails in mode
        // 0.
        assertNull(new TSFileW(t.toFile()).open(false, 3));
        assertEquals("wrong world file header: SIMISA@@@@@@@@@@JINX0w0b______", new TSFileW(t.toFile()).open(false, 0));
        // Only 5 bytes are present, so the shape check reports a header that is too short.
        Files.write(t, "SIMIS".getBytes(StandardCharsets.ISO_8859_1));
        assertEquals("shape file header too short: SIMIS", new TSFileS(t.toFile()).open(false, 0));
        Files.write(t, "SIMISA@@@@@@@@@@JINX0s1t______".getBytes(StandardCharsets.ISO_8859_1));
        assertEquals("wrong shape file header: JINX0s1t______", new TSFileS(t.toFile()).open(false, 3));
        File none = dir.resolve("none.w").toFile();
        // A missing file is reported with its path before any header is read.
        assertEquals("file not found: " + none.getPath(), new TSFileW(none).open(false, 0));
        assertEquals("unknown file extension: abc", new TSFileX("abc", none).open(false));
        // TSFileX refuses the open form that also takes a size.
        assertEquals("open with size is not allowed for this file", new TSFileX("w", none).open(false, 0));
    }

    @Test
    void subtypesOfTrackFiles(@TempDir Path dir) throws Exception {
        Path p = dir.resolve("a.trk");
        TSFileX x = new TSFileX("trk", p.toFile());
        // trk allows subtypes 0 and 1. Subtype 1 changes the written header to r1t, and a fresh
        // TSFileX reads the subtype back from the header.
        assertNull(x.setST(1));
        assertEquals("extension trk: subtype 2 not in 0..1", x.setST(2));
        assertNull(x.open(true));
        assertArrayEquals(textFile("SIMISA@@@@@@@@@@JINX0r1t______"), Files.readAllBytes(p));
        TSFileX y = new TSFileX("trk", p.toFile());
        assertNull(y.open(false));
        assertEquals(1, y.getST());
        assertEquals("unknown file extension: abc", new TSFileX("abc", p.toFile()).setST(0));
    }

    @Test
    void tokensByNameAndId() {
        TSFileS s = new TSFileS();
        // Names resolve without regard to case. 0x00010046 has 0x46 = 70 in its low 16 bits, and
        // the stored name is lower case.
        assertEquals(70, s.getTok("SHAPE_Header").getKey());
        assertEquals("shape_header", s.getTok(0x00010046).getName());
        assertEquals(209, s.getTok("uv_op_nonuniformscale").getKey());
        assertNull(s.getTok("nosuch"));
        TSFileT t = new TSFileT();
        assertEquals(0x0088, t.getTok("TERRAIN").getKey());
        assertEquals("terrain_sample_asbuffer", t.getTok(0x20119).getName());
        // An id with no table entry gives null instead of an exception.
        assertNull(t.getTok(0x00a2));
        TSFileW w = new TSFileW();
        assertEquals("NoDirLight", w.getTok(0x0119).getName());
        assertEquals(0x026e, w.getTok("tritemid").getKey());
        assertNull(w.getTok(0x026f));
    }
}
