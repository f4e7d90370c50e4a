/*
 * Checks path data points (TSPatPDP) and path nodes (TSPatNde) against a small route. fndNde links
 * a point of type 1 to the quad of its tile and a point of type 2 to a track node, whose position
 * it takes. The path nodes link to their next and alternative nodes by id once path bit 1 is set.
 * crDef with true writes the linked values or names the missing link, and with false it writes the
 * values as stored.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.util.TreeSet;
import org.junit.jupiter.api.Test;

/** Paths with their PDPs and nodes. */
class PathsTest {

    /**
     * Builds a route with one quad at tile -6610 14410, shifted by 2 and -10, and one track node
     * at x 10, y 4, z 20 in that tile.
     */
    static TSRoute route() {
        TSRoute r = new TSRoute("R", null, null, null, null);
        r.setVal("R", -6610, 14410, true, new int[] {0, 0, 0}, new double[5], new String[6]);
        TSQuad q = new TSQuad(-6610, 14410, null, null, null);
        q.shft(2, -10);
        TreeSet quads = new TreeSet();
        quads.add(q);
        r.chgQDf(quads);
        TSNode n = new TSNode(1, 1);
        n.setID(-6610, 14410, 3);
        n.setPos(0, 10, 4, 20);
        r.getNdeT(0).add(n);
        return r;
    }

    @Test
    void pathIsLinkedAndWritten() {
        TSRoute r = route();
        TSPath p = new TSPath("Main.PAT");
        p.setMsk(1);
        TSPatPDP a = new TSPatPDP(0, -6610, 14410), b = new TSPatPDP(1, -6610, 14410);
        a.setPos(1.5, 0, -2);
        a.setType(1, 0);
        b.setPos(10.2, 0, 20);
        b.setType(2, 1);
        p.getPDP(2).add(a);
        p.getPDP(0).add(b);
        assertNull(a.fndNde(r));
        assertNull(b.fndNde(r));
        assertTrue(b.isCorr());
        assertFalse(a.isCorr());
        // Linked to the shifted quad, a writes the tile -6608 14400, that is -6610+2 and 14410-10.
        assertEquals("\t\tTrackPDP ( -6608 14400 1.5 0 -2 1 0 )", a.crDef(0, true));
        // b, of type 2, takes the node's position 10 4 20 in place of 10.2 0 20, which is why
        // b.isCorr() is true.
        assertEquals("\t\tTrackPDP ( -6610 14410 10 4 20 2 1 )", b.crDef(0, true));

        TSPatNde n0 = new TSPatNde(0, 0), n1 = new TSPatNde(1, 4), n2 = new TSPatNde(2, 0);
        n0.setChain(1, 2);
        n1.setChain(-1, -1);
        n2.setChain(1, -1);
        for (TSPatNde n : new TSPatNde[] {n0, n1, n2}) p.getPNde(3).add(n);
        // fndPDP finds a point by its own number, 0 for a and 1 for b, whichever list it was added
        // to.
        n0.chgPDP(p.fndPDP(0));
        n1.chgPDP(p.fndPDP(1));
        n2.chgPDP(p.fndPDP(0));
        for (TSPatNde n : new TSPatNde[] {n0, n1, n2}) {
            assertNull(n.fndNxt(p));
            assertNull(n.fndAlt(p));
        }
        assertSame(n2, p.fndPNde(2));
        assertTrue(n0.toStr().contains("(Nxt=true),(Alt=true)"));
        // The second constructor value is written as 8 hex digits, followed by the next id, the
        // alternative id and the PDP number.
        assertEquals("\t\tTrPathNode ( 00000000 1 2 0 )", n0.crDef(0, true));
        // -1 for a missing next or alternative is written as the unsigned 32-bit value 4294967295.
        assertEquals("\t\tTrPathNode ( 00000004 4294967295 4294967295 1 )", n1.crDef(0, true));
        assertNull(n1.crDef(1, true));
    }

    @Test
    void missingLinksGiveMessages() {
        TSRoute r = route();
        TSPatPDP far = new TSPatPDP(4, 0, 0);
        // Tile 0 0 has no quad in the route. After type 2 is set, the point needs a track node
        // instead.
        assertEquals("TrackPDP {0 0 0 0 0} has no quad", far.fndNde(r));
        far.setType(2, 0);
        assertEquals("TrackPDP {0 0 0 0 0} has no track node", far.fndNde(r));
        TSPatPDP high = new TSPatPDP(5, -6610, 14410);
        high.setPos(10, 20, 20);
        high.setType(2, 0);
        // The only node lies at height 4, so a point at y 20 finds none.
        assertEquals("TrackPDP {-6610 14410 10 20 20} has no track node", high.fndNde(r));
        assertEquals("TrackPDP: route has no track nodes", far.fndNde(new TSRoute()));
        // With true the missing link gives a text, and with false the stored values are written.
        assertEquals("TrackPDP 4 not linked to a node", far.crDef(0, true));
        assertEquals("\t\tTrackPDP ( 0 0 0 0 0 2 0 )", far.crDef(0, false));
        far.setType(1, 0);
        assertEquals("TrackPDP 4 not linked to a quad", far.crDef(0, true));

        // x and z are refused beyond ±1024.
        assertEquals("TrackPDP x position above 1024: 1025.0", far.adjPos(1025, 0, 0));
        assertEquals("TrackPDP x position below -1024: -1025.0", far.adjPos(-1025, 0, 0));
        assertEquals("TrackPDP z position below -1024: -1025.0", far.adjPos(0, 0, -1025));
        assertEquals("TrackPDP z position above 1024: 1025.0", far.adjPos(0, 0, 1025));
        assertFalse(far.isCorr());
        // An accepted adjPos marks the point as corrected.
        assertNull(far.adjPos(0, 1, 0));
        assertTrue(far.isCorr());

        TSPath p = new TSPath("x.pat");
        TSPatNde n = new TSPatNde(7, 0);
        n.setChain(8, 9);
        p.getPNde(1).add(n);
        // Without path bit 1 the links are reported as not ready. With it, ids 8 and 9 are
        // reported as not found.
        assertEquals("path not ready: next node 8 not linked", n.fndNxt(p));
        assertEquals("path not ready: alternative node 9 not linked", n.fndAlt(p));
        p.setMsk(1);
        assertEquals("next node 8 not found", n.fndNxt(p));
        assertEquals("alternative node 9 not found", n.fndAlt(p));
        assertEquals("path node 7 has no TrackPDP", n.crDef(0, true));
        assertEquals("\t\tTrPathNode ( 00000000 8 9 0 )", n.crDef(0, false));
    }
}
