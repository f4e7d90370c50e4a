/*
 * Checks the section and shape records of the track database: how curves and track paths are
 * written with their indentation, how a section definition is compared against given values, and
 * how candidate sections are chosen and linked to their neighbours. Shapes match only when each of
 * their sections resolves to a current candidate through an array indexed by section number.
 */
import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

/** Track sections and shapes. */
class SectionsAndShapesTest {

    /**
     * Builds a one-entry section with mask 0 and length 10, whose only varying values are its
     * number and w1.
     */
    static TSSect sect(int nr, double w1) {
        return new TSSect(nr, 1, 0, new double[] {10}, new double[] {w1});
    }

    @Test
    void sectionCurvesAndTrackPathsAreWritten() {
        TSScL str = new TSScL(7, 10, 0), crv = new TSScL(8, 0.5, 300);
        assertEquals("\t\tSectionCurve ( 1 ) 8 0.5 300", crv.crDef(10));  // outside: 2 tabs
        // An argument of 9 indents by nine tabs, while 10 gives two; curves write ( 1 ) and
        // straights write ( 0 ).
        assertEquals("\t\t\t\t\t\t\t\t\tSectionCurve ( 0 ) 7 10 0", str.crDef(9));
        crv.setNr(12);
        // After setNr(12) the path writes 12 for the curve: shape 4, two sections, then 7 and 12.
        TSShL sh = new TSShL(4, new TSScL[] {str, crv});
        assertEquals("\tTrackPath ( 4 2 7 12 )", sh.crDef(10));
        assertEquals("\t\t\t\t\t\t\t\t\tTrackPath ( 4 2 7 12 )", sh.crDef(9));
        assertNull(new TSShL().crDef(1));
    }

    @Test
    void sectionDefinitionIsChecked() {
        TSScL crv = new TSScL(8, 0.5, 300);
        // A radius that differs by 0.004 is still accepted.
        assertNull(crv.chkDef(8, 0.5, 300.004));
        assertEquals("section 9 expected, 8 found", crv.chkDef(9, 0.5, 300));
        assertEquals("section 8 (8): found type Crv", crv.chkDef(8, 0.5, 0));
        assertEquals("section 8 (8): found type Str", new TSScL(8, 10, 0).chkDef(8, 10, 50));
        assertEquals("section 8: radius 300.0, expected 290.0", crv.chkDef(8, 0.5, 290));
        assertEquals("section 8: length 0.5, expected 0.6", crv.chkDef(8, 0.6, 300));
    }

    @Test
    void versionsAreComparedStrictAndSignTolerant() {
        TSSect a = sect(1, 30), b = sect(2, -30);
        // cmpDef returns true when the definitions differ; with true the sign counts, so 30 and
        // -30 differ, while with false they do not.
        assertTrue(a.cmpDef(b, true));
        assertFalse(a.cmpDef(b, false));
        assertTrue(a.cmpDef(sect(3, 20), false));
        assertTrue(a.cmpDef(new TSSect(4, 1, 1, new double[] {10}, new double[] {30}), false));  // mask
        assertTrue(a.cmpDef(new TSSect(), false));
        // The same value 30 in strict mode: the sections compare equal although their numbers, 1
        // and 5, differ.
        assertFalse(a.cmpDef(sect(5, 30), true));
    }

    @Test
    void candidatesAreChosenAndLinked() {
        TSSect main = sect(20, 0), mine = sect(22, 0);
        TSScC me = new TSScC(main);
        // A section with the same definition becomes a candidate, and check returns true.
        assertTrue(me.check(mine));
        assertFalse(me.check(sect(23, 5)));             // another definition
        TSScC other = new TSScC(sect(10, 0));
        for (int nr : new int[] {30, 31, 12}) other.check(sect(nr, 0));
        assertTrue(other.cmpNr(99));                    // no candidate has it
        assertFalse(other.cmpNr(12));                   // chooses the third candidate
        assertTrue(me.doConn(other));                   // 12 - 10 + 20 = 22 is one of mine
        assertEquals(1, me.doRef(true));
        // Linking rewrote main's number to the chosen candidate 22.
        assertEquals(22, main.getNr(false));
        assertFalse(me.doConn(null));                   // already chosen
        assertFalse(new TSScC(sect(1, 0)).doConn(null));
        assertFalse(me.doConn(new TSScC(sect(2, 0))));   // neighbour has no candidates
    }

    @Test
    void shapesMatchWhenTheirSectionsAreCurrent() {
        TSSect s1 = sect(1, 0), s2 = sect(2, 0);
        TSScC[] conn = {null, new TSScC(s1), null, null};
        conn[1].check(s2);
        TSScIdx ia = new TSScIdx(1, 0, 0, 0, 0), ib = new TSScIdx(1, 0, 0, 0, 0);
        ia.chgScR(0, s1);
        ib.chgScR(0, s2);
        TSShape a = new TSShape(1, 0, 0, new TSScIdx[] {ia}, null, 0, "Pt.s");
        TSShape b = new TSShape(2, 0, 0, new TSScIdx[] {ib}, null, 0, "pt.S");
        // File names match regardless of case, and a passing check gives a the number 2 of b.
        assertTrue(a.check(b, conn));
        assertEquals(2, a.getNr(false));
        assertFalse(a.check(new TSShape(3, 0, 0, new TSScIdx[] {ib}, null, 0, "other.s"), conn));
        // A failed check leaves a with a negative number.
        assertEquals(-4, a.getNr(false));
        // An array with no entry for section 1 makes the check fail.
        assertFalse(a.check(b, new TSScC[] {null, null}));
        assertFalse(a.check(null, conn));
        assertFalse(new TSShape(4, 0, 0, new TSScIdx[] {ia}, null, 0, null).check(b, conn));
    }
}
