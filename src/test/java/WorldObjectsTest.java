/*
 * Builds each kind of world object, fills its fields through setters and checks the text crDef
 * gives for one field bit and line index at a time. With the third crDef argument true, missing or
 * unlinked data yields an error message instead of a line. The fourth argument changes how an
 * unlinked track item is written or reported. The lines helper gathers every line an object writes
 * by walking each bit set in any of its three control masks.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.Test;

/** World objects and their world-file lines. */
class WorldObjectsTest {

    /** The lines of every field the masks name (bit 0, the UiD, and bit 31 left out). */
    static List<String> lines(TSUiD o, boolean report, boolean added) {
        // Masking with 0x7ffffffe clears bits 0 and 31, so a combined mask of 0x80000003 leaves
        // only bit 1 to be written.
        int m = (o.getCtl(0) | o.getCtl(1) | o.getCtl(2)) & 0x7ffffffe;
        List<String> l = new ArrayList<>();
        for (int b = 1; b < 31; b++)
            if ((m & (1 << b)) != 0)
                for (int i = 0; i < 40; i++) {
                    // A field may span several lines, so the index i asks for its next line until
                    // crDef returns null; 40 lines per field is the most this helper collects.
                    String s = o.crDef(b, i, report, added);
                    if (s == null) break;
                    // Trimming drops the leading tabs so the assertions can compare bare field
                    // text.
                    l.add(s.trim());
                }
        return l;
    }

    /**
     * The number passed in is what a linked TrItemId line shows, as the signal and unresolved-item
     * tests expect.
     */
    static TSTrItm item(int ix) {
        return new TSTrItm(1, ix);
    }

    @Test
    void staticObjectInAQuadIsWritten() {
        TSQuad q = new TSQuad(-6610, 14410, null, null, null);
        TSChain c = new TSChain();
        // The chain is handed to the quad before the static is added to it, and getUid(-1) below
        // then returns that static.
        q.chgWTab(c, 0);
        TSStatic s = new TSStatic(q.getOId(), 0);
        // setUiD returns the previous id, which is -1 for a new object, and a new quad hands out 1
        // as its first id.
        assertEquals(-1, s.setUiD(q.nxtUiD(true)));
        s.chgNme("house.s");
        assertNull(s.setPos(0, 1.5, -2, 3.25));
        s.setQDir(0, 0.5, 0, 0.8660254);
        s.chgView(new TSView(4));
        c.add(s);
        TSUiD o = q.getUid(-1);
        assertSame(s, o);
        assertEquals(1, o.getUiD(0));
        int req = o.getCtl(0);
        // Bits 19, 21 and 25 (FileName, Position and VDbId in the list below) are expected in the
        // first control mask.
        for (int b : new int[] {19, 21, 25}) assertTrue((req & (1 << b)) != 0);
        assertEquals("FileName", o.getItem(1));
        assertEquals("QDirection/Matrix3x3", o.getItem(4));
        String[] want = {"FileName ( house.s )", "StaticFlags ( 00000000 )", "Position ( 1.5 -2 3.25 )",
                         "QDirection ( 0 0.5 0 0.8660254 )", "VDbId ( 4 )", "StaticDetailLevel ( 0 )"};
        int k = 0;
        // Each line is indented by two tabs, and flags and detail level come out as zero when they
        // were never set.
        for (int b : new int[] {19, 20, 21, 22, 25, 26}) assertEquals("\t\t" + want[k++], o.crDef(b, 0, true, false));
        s.chgNme("my house.s");
        // A file name containing a space is written in quotes.
        assertEquals("\t\tFileName ( \"my house.s\" )", s.crDef(19, 0, true, false));
    }

    @Test
    void trackObjectsAndDynamicTrack() {
        TSTrkObj t = new TSTrkObj(1, 0);
        t.setUiD(5);
        t.chgNme("a.s");
        // setDef returns the label of the default it applied, here the elevation of track object
        // default set 2.
        assertEquals("TrackObj(2)-Elevation", t.setDef(3, 2));
        t.setOpt(8);
        t.setQNr(-6610, 14410);
        t.setPos(1, 1, 2, 3);
        List<String> l = lines(t, false, false);
        assertTrue(l.contains("SectionIdx ( -5 )"), l.toString());
        assertTrue(l.contains("Elevation ( 0 )"));
        // JNodePosn joins the quad numbers from setQNr with the position given to setPos.
        assertTrue(l.contains("JNodePosn ( -6610 14410 1 2 3 )"), l.toString());
        // In report mode a missing section or quad gives a message naming the problem instead of a
        // line.
        assertEquals("track section a.s unknown", t.crDef(2, 0, true, false));
        assertEquals("track object 5: track node has no quad", t.crDef(4, 0, true, false));

        // A dynamic track built from a track object keeps that object's id 5.
        TSDynTrk d = new TSDynTrk(t);
        assertEquals(5, d.getUiD(0));
        d.chgScR(1, false, new TSScL(7, 10, 0));
        d.chgShR(new TSShL(9, new TSScL[0]));
        l = lines(d, true, false);
        assertEquals("TrackSections (", l.get(0));
        // Each section takes three lines after the opening one, so section 1, set through chgScR,
        // has its curve at index 5 and the list closes at index 16.
        assertEquals("SectionCurve ( 0 ) 4294967295 0 0", l.get(2));
        assertEquals("SectionCurve ( 0 ) 7 10 0", l.get(5));
        assertEquals(")", l.get(16));
        assertTrue(l.contains("SectionIdx ( 9 )"));
        // A newly built object that was never given an id reports itself as -2 in its messages.
        assertEquals("dynamic track -2 has no sections", new TSDynTrk(1, 0).crDef(2, 0, true, false));
        assertTrue(new TSDynTrk(1, 0).toStr().endsWith(":<>,0.0,[<>,<>,<>,<>,<>,<>,<>]}"));
    }

    @Test
    void eachTypeWritesItsOwnFields() {
        TSForest f = new TSForest(1, 0);
        assertEquals("forest -2 has no tree texture", f.crDef(1, 0, true, false));
        f.chgNme("pine.ace");
        assertEquals("\t\tTreeTexture ( pine.ace )", f.crDef(1, 0, true, false));

        TSLevelCr lc = new TSLevelCr(1, 0);
        lc.chgDta(0, " 1 2 3 ");
        lc.setDef(2, 0);
        lc.setDef(4, 0);
        lc.setDtaOpt(1);
        lc.addTrI(0, 11);
        lc.addTrI(1, 12);
        List<String> l = lines(lc, false, false);
        // The stored parameters come out without their outer spaces, setDef(4, 0) gives the timing
        // 60 30 90, and items of groups 0 and 1 are listed in the order they were added.
        assertEquals(List.of("LevelCrParameters ( 1 2 3 )", "CrashProbability ( 0 )", "LevelCrData ( 00000001 0 )",
                             "LevelCrTiming ( 60 30 90 )", "TrItemId ( 0 11 )", "TrItemId ( 1 12 )"), l.subList(0, 6));

        TSSpeed sp = new TSSpeed(1, 0);
        sp.chgTNme("digits.ace");
        sp.chgDta(0, " sign.s ");
        sp.setDef(3, 0);
        l = lines(sp, false, false);
        assertEquals(List.of("Speed_Digit_Tex ( digits.ace )", "Speed_Text_Size ( 0.1 0 0 )"), l.subList(0, 2));
        assertEquals("\t\tSpeed_Sign_Shape ( sign.s )", sp.crDef(2, 0, true, false));
    }

    @Test
    void signalWritesSubObjectAndUnits() {
        TSSignal sg = new TSSignal(1, 0);
        sg.chgMsk(0x10);
        // Sub-objects can only be added after setSU has sized the table, which takes a count from
        // 1 to 32 and can be set just once.
        assertEquals("signal has no sub-object table", sg.addSgI(3, 40));
        assertEquals("sub-object count 33 not in 1..32", sg.setSU(33));
        assertNull(sg.setSU(2));
        assertEquals("signal sub-object table already set", sg.setSU(2));
        assertNull(sg.addSgI(3, 40));
        assertNull(sg.addSgI(5, 41));
        assertEquals("signal sub-object table full (2)", sg.addSgI(6, 42));
        // Linking sub-object 1 to item 7 makes its unit write 7 in place of the 41 it was added
        // with.
        sg.chgIRef(0, 1, item(7));
        List<String> l = lines(sg, false, false);
        // The sub-object mask is written as eight hex digits.
        int at = l.indexOf("SignalSubObj ( 00000010 )");
        assertEquals(List.of("SignalSubObj ( 00000010 )", "SignalUnits ( 2", "SignalUnit ( 3", "TrItemId ( 0 40 )", ")",
                             "SignalUnit ( 5", "TrItemId ( 0 7 )", ")", ")"), l.subList(at, at + 9));
        assertEquals("signal -2: item of sub-object 0 not linked", sg.crDef(28, 2, true, false));
        assertEquals("signal -2: sub-object 0 has no item", sg.crDef(28, 2, true, true));
    }

    @Test
    void unresolvedItemsInReportAndWriteMode() {
        TSUiD[] objs = {new TSHazard(1, 0), new TSPickup(1, 0), new TSPlatform(1, 0), new TSSiding(1, 0),
                        new TSCarSp(1, 0), new TSSpeed(1, 0), new TSLevelCr(1, 0)};
        // The car spawner keeps its item in group 1, the other types in group 0.
        int[] group = {0, 0, 0, 0, 1, 0, 0};
        for (int k = 0; k < objs.length; k++) {
            TSUiD o = objs[k];
            String name = o.getName(true);
            // Without an item, write mode gives null for bit 16.
            assertNull(o.crDef(16, 0, false, false), name);
            assertEquals(0, o.addTrI(group[k], 57), name);
            assertEquals("\t\tTrItemId ( " + group[k] + " 57 )", o.crDef(16, 0, false, false), name);
            // In write mode an unlinked item keeps its stored number when the last argument is
            // false and is written as -1 when it is true.
            assertEquals("\t\tTrItemId ( " + group[k] + " -1 )", o.crDef(16, 0, false, true), name);
            assertTrue(o.crDef(16, 0, true, false).endsWith(" -2: item not linked"), name);
            assertTrue(o.crDef(16, 0, true, true).endsWith(" -2: item missing"), name);
            // Once chgIRef links the item, even report mode writes its number.
            o.chgIRef(group[k], 0, item(12));
            assertEquals("\t\tTrItemId ( " + group[k] + " 12 )", o.crDef(16, 0, true, true), name);
        }
    }

    @Test
    void defaultsPositionsIdsAndNames() {
        TSStatic s = new TSStatic(3, 1);
        // x and z must lie between -1024 and 1024, and only position index 0 is accepted.
        assertEquals("x position above 1024: 1030.0", s.adjPos(0, 1030, 0, 0));
        assertEquals("x position below -1024: -1030.0", s.adjPos(0, -1030, 0, 0));
        assertEquals("z position below -1024: -1025.0", s.adjPos(0, 0, 0, -1025));
        assertEquals("z position above 1024: 1025.0", s.adjPos(0, 0, 0, 1025));
        assertEquals("invalid position index 2", s.adjPos(2, 0, 0, 0));
        assertNull(s.adjPos(0, 10, 20, 30));
        assertEquals("10 20 30", s.getPos(0));
        assertEquals(-1, s.setUiD(8));
        assertEquals(8, s.setUiD(9));
        // After the rename, slot 2 reads 11 while slot 0 still reads 8.
        assertEquals(12, s.renUiD(11));
        assertEquals(11, s.getUiD(2));
        assertEquals(8, s.getUiD(0));
        // Each listed type number maps to a name that setOT reads back in lower case; unknown
        // names give -1 and null gives -2.
        for (int t : new int[] {0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 32})
            assertEquals(t, TSUiD.setOT(TSUiD.getName(t).toLowerCase()));
        assertEquals(-1, TSUiD.setOT("nosuch"));
        assertEquals(-2, TSUiD.setOT(null));
        // Order is decided by the second constructor argument first, then by the first, and equal
        // keys throw.
        assertTrue(new TSStatic(9, 0).isBefore(new TSStatic(2, 1)));
        assertTrue(new TSStatic(2, 0).isBefore(new TSStatic(9, 0)));
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class,
                                                  () -> new TSStatic(2, 0).isBefore(new TSStatic(2, 0)));
        assertEquals("isBefore: both objects have the same key (0/1)", e.getMessage());
        assertEquals("Static: unknown item 30", s.crDef(30, 0, true, false));
        TSStatic t = new TSStatic(4, 0), u = new TSStatic(5, 0);
        // The first call returns false; linking the same object again returns true because it is
        // already the last one.
        assertFalse(t.chainUiD(s));
        assertTrue(t.chainUiD(s));                      // already the last one
        u.setUiD(6);
        assertTrue(u.chainUiD(u));
        // The five-second limit makes a hang in these calls fail the test instead of stalling the
        // run.
        assertNull(assertTimeoutPreemptively(java.time.Duration.ofSeconds(5), () -> u.chkId(6, 0, 1)));
        assertFalse(assertTimeoutPreemptively(java.time.Duration.ofSeconds(5), () -> u.chainUiD(s)));
    }
}
