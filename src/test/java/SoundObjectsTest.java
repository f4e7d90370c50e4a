/*
 * Checks sound regions and sound sources kept in a chain attached to a quad. Each gets its id from
 * the quad and links track items and a track type. Each writes its definition line by line, or
 * returns a message for a missing link, a missing name or a position outside ±1024. Sources and
 * regions also walk the chain of ids through chainUiD.
 */
import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

/** Sound regions and sound sources. */
class SoundObjectsTest {

    @Test
    void soundRegionAndSourceAreWritten() {
        TSQuad q = new TSQuad(-6610, 14410, null, null, null);
        TSChain c = new TSChain();
        q.chgSTab(c, 0);
        TSSRgn r = new TSSRgn(1, 0);
        assertEquals(-1, r.setUiD(7, 0));
        // The quad hands out consecutive ids: 100001 here and 100002 for the source.
        assertEquals(100001, r.nxtUiD(q));
        r.chgDta(0, " 0 ");
        r.chgTRef(new TStType(3, "A", "a.wav", "b.wav"));
        r.addTrI(0, 55);
        r.addTrI(0, 56);
        // Replacing the second track item with a linked item writes its number 14 instead of 56.
        r.chgIRef(0, 1, new TSTrItm(9, 14));
        r.chgNme("rain.sms");
        r.setPos(0, 1, 2, 3);
        TSSSrc s = new TSSSrc(2, 0);
        s.setUiD(8, 0);
        assertEquals(100002, s.nxtUiD(q));
        s.chgNme("bell wav");
        s.setPos(0, -4, 0.5, 6);
        c.add(r);
        c.add(s);
        // The region is found through the quad once the chain is attached.
        assertSame(r, q.getSnd(-1));
        String[] want = {"SoundregionRoty ( 0 )", "SoundregionTrackType ( 3 )", "TrItemId ( 0 55 )", "TrItemId ( 0 14 )",
                         "UiD ( 100001 )", "FileName ( rain.sms )", "Position ( 1 2 3 )"};
        int[][] at = {{1, 0}, {2, 0}, {16, 0}, {16, 1}, {17, 0}, {19, 0}, {21, 0}};
        // Each pair gives the item and the line index; item 16 has one line per track item, so
        // index 2 returns null.
        for (int i = 0; i < want.length; i++) assertEquals("\t\t" + want[i], r.crDef(at[i][0], at[i][1], false, 1));
        assertNull(r.crDef(16, 2, false, 1));
        assertEquals("\t\tUiD ( 100002 )", s.crDef(29, 0, true, 1));
        assertEquals("\t\tFileName ( \"bell wav\" )", s.crDef(19, 0, true, 1));
        assertEquals("\t\tPosition ( -4 0.5 6 )", s.crDef(15, 0, true, 1));
        assertFalse(s.chainUiD(r));
        assertTrue(s.chainUiD(r));                      // already the last one
        assertTrue(r.chainUiD(r));
        TSSSrc s2 = new TSSSrc(3, 0);
        assertFalse(assertTimeoutPreemptively(java.time.Duration.ofSeconds(5), () -> s2.chainUiD(r)));
    }

    @Test
    void missingLinksAndPositionLimits() {
        TSSRgn r = new TSSRgn(1, 0);
        r.setUiD(7, 0);
        r.addTrI(0, 55);
        assertEquals("sound region 7: TrItemId not linked", r.crDef(16, 0, true, 0));
        // Plain writing writes the stored item id 55 where check mode wanted a link.
        assertEquals("\t\tTrItemId ( 0 55 )", r.crDef(16, 0, false, 0));
        assertEquals("sound region 7: track type not linked", r.crDef(2, 0, true, 0));
        assertEquals("sound object 7 has no file name", r.crDef(19, 0, true, 0));
        assertEquals("sound object has no view sphere", r.crDef(25, 0, true, 0));
        assertEquals("Soundregion: unknown item 30", r.crDef(30, 0, true, 0));
        // Mask 6 checks both x and z against ±1024; 1025 is just over.
        assertEquals("sound x position above 1024: 1025.0", r.adjPos(6, 1025, 0, 0));
        assertEquals("sound x position below -1024: -1025.0", r.adjPos(6, -1025, 0, 0));
        assertEquals("sound z position below -1024: -1025.0", r.adjPos(6, 0, 0, -1025));
        assertEquals("sound z position above 1024: 1025.0", r.adjPos(6, 0, 0, 1025));
        assertNull(r.adjPos(1, 2000, 0, 2000));         // mask 1 checks neither
        // With mask 2 the reported value, 3000.0, differs from the argument 1000.
        assertEquals("sound x position above 1024: 3000.0", r.adjPos(2, 1000, 0, 0));
    }
}
