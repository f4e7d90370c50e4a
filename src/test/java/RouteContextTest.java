/*
 * Builds a route over four temporary directories and checks how it maps numeric codes to files,
 * how its section and shape tables bound indices, and how it stores track types, nodes, items and
 * quads. Lookups report failure by returning a message or null rather than throwing. The node
 * iterator is the exception and throws on an unknown table.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.TreeSet;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The route context. */
class RouteContextTest {

    /**
     * Shared route whose setVal puts the home quad at -6610 14410, which fndWrld relies on below,
     * and names the database files after its first string.
     */
    static TSRoute route(Path dir) {
        TSRoute r = new TSRoute("Route1", dir.resolve("ts").toFile(), dir.resolve("rte").toFile(),
                                dir.resolve("dst").toFile(), dir.resolve("ctl").toFile());
        r.setVal("Daglfing", -6610, 14410, true, new int[] {1, 0, 3}, new double[] {6, 160, 0, 10, 0},
                 new String[] {"ID1", "a.scr", "b.crd", "w.scr", "c.scr", "d.scr"});
        return r;
    }

    @Test
    void routeResolvesFilesAndCreatesTheDistribution(@TempDir Path dir) {
        TSRoute r = route(dir);
        File rte = dir.resolve("rte").toFile(), dst = dir.resolve("dst").toFile();
        assertEquals(new File(rte, "Daglfing.tdb"), r.getFile(5));
        // Codes 5 and 35 give the same file name, in the route and in the distribution folder.
        assertEquals(new File(dst, "Daglfing.tdb"), r.getFile(35));
        assertEquals(new File(dst, "Route1.trk"), r.getFile(31));
        assertEquals(new File(dir.resolve("ts").toFile(), "global/tsection.dat"), r.getFile(-1));
        assertEquals(dir.resolve("ctl").toFile(), r.getFile(1));
        assertNull(r.getFile(99));
        // Asking for code 32 also creates the TD folder, checked on the next line.
        assertEquals(new File(dst, "TD/td_idx.dat"), r.getFile(32));
        assertTrue(new File(dst, "TD").isDirectory());
        // Each code from -13 to -3 returns null, and afterwards the five distribution folders
        // exist.
        for (int c = -13; c <= -3; c++) assertNull(r.getInfo(c));
        for (String d : new String[] {"World", "Tiles", "LO_Tiles", "Paths", "Terrtex"})
            assertTrue(new File(dst, d).isDirectory(), d);
        assertEquals("Route1", r.getInfo(1));
        // A route without directories reports the missing one instead of throwing, and returns
        // null for files.
        TSRoute none = new TSRoute("R", null, null, null, null);
        assertEquals("no directory for code -3", none.getInfo(-3));
        assertNull(none.getFile(33));
    }

    @Test
    void sectionAndShapeTablesCheckTheirRange() {
        TSRoute r = new TSRoute();
        assertEquals("no section table", r.chkScT(5, false));
        assertNull(r.setScT(3, 10));                    // indices 10..12
        // A second setScT on the same route still succeeds but returns a warning.
        assertEquals("section table replaced", r.setScT(3, 10));
        assertEquals("section 9 below the first index 10", r.chkScT(9, false));
        assertEquals("section 13 not below 13", r.chkScT(13, false));
        assertEquals("section 11 not defined", r.chkScT(11, false));
        // With the second argument true, an undefined entry inside the range passes.
        assertNull(r.chkScT(11, true));
        TSScL s = new TSScL();
        assertNull(r.chgScT(11, s));
        assertNull(r.chkScT(11, false));
        // chgScT returns the entry it replaced, so clearing index 11 hands back s.
        assertSame(s, r.chgScT(11, null));
        assertNull(r.chgScT(13, s));
        // The section count is the first index plus the count: 10 + 3 = 13.
        assertEquals(13, r.get$Sc(true));
        assertEquals("invalid section count -1", r.setScT(-1, 1));
        assertEquals("invalid shape start 0", r.setShT(2, 0));
        assertEquals("shape 2 not below 2", r.chkShT(2, false));
        assertEquals("shape 1 not defined", r.chkShT(1, false));
        assertEquals("no shape table", new TSRoute().chkShT(0, true));
    }

    @Test
    void trackTypesNodesItemsAndQuads() {
        TSRoute r = route(Path.of("x"));
        assertEquals(-1, r.addType(new TStType(7, "A", "a.wav", "b.wav")));
        assertEquals(-2, r.addType(new TStType(8, "B", "c.wav", "d.wav")));
        // addType returns a negative value for a new type and 0 for this one, whose sound files
        // equal the first type's apart from case.
        assertEquals(0, r.addType(new TStType(9, "C", "A.WAV", "B.wav")));
        assertEquals(1, r.chgType(1, null).chgNr(-1));

        TSTrNde[] nodes = {new TSTrNde(1), new TSTrNde(2)};
        assertNull(r.getIt(1));
        // setTrNdeT returns the number of nodes stored; before the call, getIt(1) gives null.
        assertEquals(2, r.setTrNdeT(1, nodes));
        Iterator it = r.getIt(1);
        assertSame(nodes[0], it.next());
        assertSame(nodes[1], it.next());
        assertFalse(it.hasNext());
        assertSame(nodes[1], r.getTrNde(1, 1));
        assertThrows(IllegalArgumentException.class, () -> r.getIt(7));

        ArrayList items = new ArrayList();
        items.add(new TSTrItm(1, 4));
        items.add(new TSTrItm(2, 9));
        assertEquals(-1, r.get$TrI(0, null));
        // get$TrI gives -1 with no list and the list size otherwise; fndTrI matches an item by its
        // second constructor argument, within list 0 only.
        assertEquals(2, r.get$TrI(0, items));
        assertSame(items.get(1), r.fndTrI(0, 9));
        assertNull(r.fndTrI(0, 5));
        assertNull(r.fndTrI(1, 9));

        TreeSet quads = new TreeSet();
        TSQuad home = new TSQuad(-6610, 14410, null, null, null);
        quads.add(new TSQuad(-6611, 14410, null, null, null));
        quads.add(home);
        r.chgQDf(quads);
        // fndWrld() picks the quad at the route's home coordinates out of the set.
        assertSame(home, r.fndWrld());
        assertNull(r.fndWrld(0, 0));
        assertNull(new TSRoute().fndWrld());
    }
}
