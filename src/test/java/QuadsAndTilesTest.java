/*
 * Exercises quads, tiles and tile blocks by building them from coordinates and asserting exact
 * strings, so the tests fix the formats of world file names, tile names and limit messages. Quads
 * and tiles refuse shifts past fixed limits and keep their old coordinates. They sort by a
 * compareTo that refuses other classes. A tile hands out the quads it covers one per crQuad call
 * until it returns null.
 */
import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

/** Quads and tiles. */
class QuadsAndTilesTest {

    @Test
    void quadNamesItsWorldFiles() {
        TSQuad q = new TSQuad(-6610, 14410, "x.w", "x.ws", null);
        // The base name pads x and z to six digits after the sign, so -6610 becomes -006610.
        assertEquals("w-006610+014410", q.getInf(-9, null));
        assertEquals("world/w-006610+014410.w", q.getInf(-3, null));
        // A null return means the shift was accepted: -6610 + 2 = -6608 and 14410 - 10 = 14400,
        // which the next two names use.
        assertNull(q.shft(2, -10));
        assertEquals("world/w-006608+014400.ws", q.getInf(-5, null));
        assertEquals("-6608 14400", q.getInf(1, null));
        assertEquals("unknown quad flag 7", q.getInf(7, null));
        TSQuad n = new TSQuad(3, 5, null, null, null);
        // Without a file name, code -3 gives null; the first setNme(true) creates a name and
        // returns true, and a repeat returns false.
        assertNull(n.getInf(-3, null));
        assertTrue(n.setNme(true));
        assertFalse(n.setNme(true));
        assertEquals("world/w+000003+000005.w", n.getInf(-2, null));
    }

    @Test
    void shiftPastTheLimitsIsRefused() {
        TSQuad q = new TSQuad(0, 0, null, null, null);
        // The accepted range is -16384..16383 for x and 0..16383 for z; refused shifts leave the
        // quad at 0 0, as checked below.
        assertEquals("quad x below the limit: -16385", q.shft(-16385, 0));
        assertEquals("quad x above the limit: 16384", q.shft(16384, 0));
        assertEquals("quad z below the limit: -1", q.shft(0, -1));
        assertEquals("quad z above the limit: 16384", q.shft(0, 16384));
        assertEquals("0 0", q.getInf(1, null));
        TSTile t = new TSTile(0, 0, 1, false, "t", null);
        assertEquals("tile x below the limit: -16385", t.shft(-16385, 0));
        assertEquals("tile z above the limit: 16384", t.shft(0, 16384));
        assertEquals("0 0", t.getId(false));
    }

    @Test
    void quadsAndTilesAreOrderedNearestFirst() {
        TSQuad a = new TSQuad(-1, 0, null, null, null), b = new TSQuad(2, 0, null, null, null);
        assertEquals(-1, a.compareTo(b));
        // (3,0) sorts after (-3,0) although both lie three from the origin, so equal distance does
        // not give 0.
        assertEquals(1, new TSQuad(3, 0, null, null, null).compareTo(new TSQuad(-3, 0, null, null, null)));
        assertEquals(0, a.compareTo(new TSQuad(-1, 0, null, null, null)));
        assertThrows(IllegalArgumentException.class, () -> a.compareTo("x"));
        assertEquals(-1, new TSTile(2, 1, 1, false, null, null).compareTo(new TSTile(-3, 0, 1, false, null, null)));
    }

    @Test
    void tileNamesAndQuadsOfABlock() {
        // worked out from K_xZf, K_zZf and K_lZf: one digit a level, the last from K_lZf
        assertEquals("-10af2d9c", TSTile.getTNme(-6610, 14410, 1));
        // The level 2 name is the level 1 name without its last digit and with '_' in front.
        assertEquals("_10af2d9", TSTile.getTNme(-6610, 14410, 2));
        assertEquals("-10af2d8", TSTile.getTNme(-6610, 14408, 4));
        assertEquals("-3ffffffc", TSTile.getTNme(-16384, 0, 1));
        assertEquals("-99999991", TSTile.getTNme(-16385, 0, 1));
        assertEquals("-99999999", TSTile.getTNme(0, 0, 0));

        TSTile t = new TSTile(-6610, 14410, 2, false, "tiles/x", null);
        assertEquals("Tiles/_10af2d9_y.raw", t.getNme(7));
        assertEquals("Lo_Tiles/_10af2d9.t", new TSTile(-6610, 14410, 2, true, "x", null).getNme(5));
        java.util.Set<String> seen = new java.util.HashSet<>();
        TSQuad q;
        while ((q = t.crQuad()) != null) assertTrue(seen.add(q.getInf(0, null)));
        assertEquals(java.util.Set.of("-6610 14410", "-6610 14411", "-6609 14410", "-6609 14411"), seen);
        // A tile built with the fourth argument true yields no quads at all.
        assertNull(new TSTile(0, 0, 2, true, "x", null).crQuad());

        TSTileC c = new TSTile(-6656, 14848, 512, false, null, null).crTleC();
        // The block id divides by the block size 512: -6656 / 512 = -13 and 14848 / 512 = 29.
        assertEquals("-00013+00029", c.getId(0));
        assertEquals("\t\tTdFile ( -13 29 )", c.getId(-2));
        // clear returns null again on the second call.
        assertNull(c.clear());
        assertNull(c.clear());
    }
}
