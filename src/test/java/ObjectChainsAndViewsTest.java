/*
 * Checks TSChain, which keeps objects sorted by detail level and then by id and steps through them
 * with cursors. Add and replace keep that order, and remove returns an error text for a missing
 * object or an empty chain. A null argument throws IllegalArgumentException naming the argument.
 * Checks TSView trees, which number their spheres in pre-order and write Position, Radius and
 * VDbId lines.
 */
import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

/** Sorted object chains and the view-sphere tree. */
class ObjectChainsAndViewsTest {

    /**
     * Walks the chain from next(-2) through next(2) and takes the id as the first field after "{"
     * in toStr.
     */
    static String ids(TSChain c) {
        String s = "";
        for (TSCmn o = c.next(-2); o != null; o = c.next(2)) s += ((TSStatic) o).toStr().split("[{,]")[1] + " ";
        return s.trim();
    }

    @Test
    void chainKeepsObjectsSorted() {
        TSChain c = new TSChain();
        TSStatic a = new TSStatic(5, 1), b = new TSStatic(9, 0), d = new TSStatic(2, 1), e = new TSStatic(7, 0);
        for (TSStatic o : new TSStatic[] {a, b, d, e}) assertNull(c.add(o));
        // The second constructor argument is the level, so the level-0 objects 7 and 9 come before
        // the level-1 objects 2 and 5.
        assertEquals("7 9 2 5", ids(c));                // detail level, then id
        assertSame(e, c.next(-1));                      // cursor 1 now on b
        // Removing the object under cursor 1 clears that cursor, so next(1) then gives null.
        assertNull(c.remove(b));                        // and is cleared
        assertNull(c.next(1));
        assertEquals("7 2 5", ids(c));
        assertEquals("object not found in the chain", c.remove(b));
        TSStatic f = new TSStatic(3, 0);
        // f (id 3, level 0) takes its sorted place before 7, not d's old place.
        assertNull(c.replace(d, f));
        assertEquals("3 7 5", ids(c));
        assertEquals(3, c.size());
        // isEqual needs the same id and level, and add throws for an object equal to one already
        // held.
        assertTrue(c.isEqual(new TSStatic(7, 0)));
        assertFalse(c.isEqual(new TSStatic(7, 1)));
        assertThrows(IllegalArgumentException.class, () -> c.add(new TSStatic(7, 0)));
        assertEquals("chain is empty", new TSChain().remove(a));
    }

    @Test
    void nullArgumentsAreRefused() {
        TSChain c = new TSChain();
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class, () -> c.add(null));
        assertEquals("TSChain.add(): argument 1 has an invalid value (<null>)", e.getMessage());
        e = assertThrows(IllegalArgumentException.class, () -> c.replace(new TSStatic(1, 0), null));
        assertEquals("TSChain.replace(): argument 2 has an invalid value (<null>)", e.getMessage());
        assertThrows(IllegalArgumentException.class, () -> c.reSort(null));
    }

    @Test
    void viewTreeNumbersAndWritesItsSpheres() {
        TSView root = new TSView(), a = new TSView(), b = new TSView(), a1 = new TSView();
        // A sphere without an id refuses a radius.
        assertEquals("view sphere has no id yet", a.setRad(3));
        root.addVS(a);
        root.addVS(b);
        a.addVS(a1);
        assertEquals(4, root.count());
        // Pre-order numbering from 10 gives root 10, a 11, a1 12 and b 13, and returns the next
        // free id, 14.
        assertEquals(14, root.renID(10));
        assertSame(a1, root.fndView(12));
        assertSame(b, root.fndView(13));
        assertNull(root.fndView(14));
        assertNull(a1.setRad(2.5));
        a1.setPos(1, -2, 0.25);
        // The second argument removes tabs from a base of two (0, 1, 2), and 3 gives null.
        assertEquals("\t\tVDbId ( 12 )", a1.crDef(2, 0));
        assertEquals("\tPosition ( 1 -2 0.25 )", a1.crDef(1, 1));
        assertEquals("Radius ( 2.5 )", a1.crDef(0, 2));
        assertNull(a1.crDef(0, 3));
        TSStatic s = new TSStatic(1, 0);
        s.chgView(a1);
        // A static linked to a view writes that view's id as its field 25.
        assertEquals("\t\tVDbId ( 12 )", s.crDef(25, 0, true, false));
    }
}
