/*
 * Tests the track database: junction nodes with their pins, vector nodes, track items of each type
 * with their data lines, signal items with directions linked to nodes, and the check of node
 * sections and shapes against a route's tables. Writers take an item code, a line index, a check
 * flag and an indent switch. They return a line, null past the end, or a message when a value is
 * missing or unlinked. Setters return null on success and a message on refusal, leaving earlier
 * values in place.
 */
import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

/** The track database, nodes and items. */
class TrackDatabaseTest {

    /**
     * Builds a node at quad -6610 14410 with position 1 2 3, connection 1 2 and flags 0x1f, which
     * later tests expect.
     */
    static TSNode node(int sh, int sc) {
        TSNode n = new TSNode(sh, sc);
        assertNull(n.setID(-6610, 14410, 12));
        n.setPos(0, 1, 2, 3);
        n.setConn(1, 2, 0x1f);
        return n;
    }

    @Test
    void junctionWithSignalIsWritten() {
        TSTrNde j = new TSTrNde(3, 6, 1);
        assertNull(j.setTyp(3, 1));
        TSNode n = node(5, 7);
        j.chgNde(0, n);
        assertEquals("\t\t\tTrPins ( 1 2", j.getPin());
        // chgNde returns the node it replaces, so clearing slot 0 hands back n with its quad and
        // third id value.
        assertEquals("-6610 14410 12", j.chgNde(0, null).getId(0, false));
        assertEquals(" 1 2 3", n.getPos());
        // The flags are written in hexadecimal, 0x1f as 1f; with true only the first value is
        // written.
        assertEquals(" 1 2 1f", n.getConn(false));
        assertEquals(" 1", n.getConn(true));

        TSTrItm01 s = new TSTrItm01(4);
        // Type 8 is written as eight hex digits, 00000008, followed by the other values and the
        // quoted name.
        s.setSigT(8, 1, 2.5, "Sig A");
        s.chgDta(0, " 00000000 1.5 ");
        s.chgDta(1, " 0 0 ");
        s.setPos(0, 10, 20, 30);
        s.setQNr(0, -6610, 14410);
        // A negative count prepares that many reference slots, here one, which chgRef(0, j) then
        // fills.
        s.chgRef(-1, null);
        s.chgRef(0, j);
        s.setRPos(0, 4, 5, 6);
        s.chgKorr(0, 0.5);
        String[] tdb = {"\t\t\tTrItemId ( 4 )", "\t\t\tTrItemSData ( 00000000 1.5 )",
                        "\t\t\tTrItemRData ( 10 20 30 -6610 14410 )", "\t\t\tTrSignalType ( 00000008 1 2.5 \"Sig A\" )"};
        int[] items = {0x10, 0x11, 0x13, 0x15};
        for (int i = 0; i < items.length; i++) assertEquals(tdb[i], s.crDef(items[i], 0, true, 0));
        // Code 0x16 writes a block: the count of directions, one line per direction, then the
        // closing parenthesis; index 3 is past the end.
        assertEquals("\t\t\tTrSignalDirs ( 1", s.crDef(0x16, 0, true, 0));
        // The direction line starts with 6, the second constructor argument of the junction j.
        assertEquals("\t\t\t\tTrSignalDir ( 6 0 0 )", s.crDef(0x16, 1, true, 0));
        assertEquals("\t\t\t)", s.crDef(0x16, 2, true, 0));
        assertNull(s.crDef(0x16, 3, true, 0));
        // Indent switch 1 writes the relative position 4 5 6, the quad and the correction 0.5
        // instead, and indents one tab less.
        assertEquals("\t\t\tTrSignalRDir ( 4 5 6 -6610 14410 0.5 )", s.crDef(0x16, 1, true, 1));
        assertEquals("\t\tTrItemId ( 4 )", s.crDef(0x10, 0, true, 1));
    }

    @Test
    void eachItemTypeWritesItsDataLine() {
        TSTrItm02 p = new TSTrItm02(3);
        p.chgINr(5, 0xffff0000);
        p.chgDta(2, " Pl1 ");
        p.chgDta(3, " Town ");
        p.chgDta(4, " 60 ");
        p.chgDta(5, " 20 ");
        assertEquals("platform item 5 not linked", p.crDef(0x15, 0, true, 0));
        // The flags 0xffff0000 are written in hex before the item number; check mode first needs a
        // linked item.
        assertEquals("\t\t\tPlatformTrItemData ( ffff0000 5 )", p.crDef(0x15, 0, false, 0));
        p.chgIRef(new TSTrItm02(8));
        String[] want = {"PlatformTrItemData ( ffff0000 8 )", "PlatformName ( Pl1 )", "Station ( Town )",
                         "PlatformMinWaitingTime ( 60 )", "PlatformNumPassengersWaiting ( 20 )"};
        // Code 0x15 writes the data line, and codes 0x18 to 0x1B write the name, station, waiting
        // time and passenger count.
        for (int i = 0; i < want.length; i++) assertEquals("\t\t" + want[i], p.crDef(i == 0 ? 0x15 : 0x17 + i, 0, true, 1));
        TSTrItm02 e = new TSTrItm02(1);
        assertEquals(java.util.List.of("platform name missing", "station name missing", "platform waiting time missing",
                                       "platform passenger count missing"),
                     java.util.List.of(e.crDef(0x18, 0, true, 0), e.crDef(0x19, 0, true, 0), e.crDef(0x1A, 0, true, 0),
                                       e.crDef(0x1B, 0, true, 0)));
        // Plain writing writes empty parentheses for a missing name.
        assertEquals("\t\t\tPlatformName ()", e.crDef(0x18, 0, false, 0));

        TSTrItm03 sd = new TSTrItm03(2);
        sd.chgINr(6, 1);
        assertEquals("siding item 6 not linked", sd.crDef(0x15, 0, true, 0));
        assertEquals("siding name missing", sd.crDef(0x18, 0, true, 0));
        sd.chgDta(2, " S1 ");
        assertEquals("\t\t\tSidingName ( S1 )", sd.crDef(0x18, 0, true, 0));
        // Flags 1 become 00000001, padded to eight hex digits.
        assertEquals("\t\t\tSidingTrItemData ( 00000001 6 )", sd.crDef(0x15, 0, false, 0));

        TSTrItm09 sr = new TSTrItm09(5);
        sr.chgSR1Dta(2);
        sr.chgSR2Dta(0.5);
        assertEquals("sound region type 2 not linked", sr.crDef(0x15, 0, true, 0));
        assertEquals("\t\t\tTrItemSRData ( 0 2 0.5 )", sr.crDef(0x15, 0, false, 0));
        TSRoute rte = new TSRoute();
        rte.addType(new TStType(9, "A", "a", "b"));
        TStType t = new TStType(9, "B", "c", "d");
        rte.addType(t);
        sr.chgTRef(t);
        // Once the type is linked, check mode writes 1 in place of the stored 2.
        assertEquals("\t\t\tTrItemSRData ( 0 1 0.5 )", sr.crDef(0x15, 0, true, 0));

        TSTrItm10 x = new TSTrItm10(6);
        x.chgINr(8, 0);
        x.chgSh(12);
        assertEquals("crossover item 8 not linked", x.crDef(0x15, 0, true, 0));
        x.chgIRef(new TSTrItm10(3));
        // Check mode needs the item link first and then the shape; plain writing writes the linked
        // item's 3 and the shape 12 without the shape check.
        assertEquals("crossover shape 12 not linked", x.crDef(0x15, 0, true, 0));
        assertEquals("\t\t\tCrossoverTrItemData ( 3 12 )", x.crDef(0x15, 0, false, 0));

        TSTrItm sp = new TSTrItm(4, 3), pk = new TSTrItm(8, 3), other = new TSTrItm(5, 3);
        sp.chgDta(1, " 1 2 ");
        pk.chgDta(1, " 3 ");
        assertEquals("\t\t\tSpeedpostTrItemData ( 1 2 )", sp.crDef(0x15, 0, true, 0));
        assertEquals("\t\tPickupTrItemData ( 3 )", pk.crDef(0x15, 0, true, 1));
        // Type 5 has no data line of its own, so code 0x15, 21 in decimal, reports a missing link,
        // and code 0x30, 48 in decimal, is unknown.
        assertTrue(other.crDef(0x15, 0, true, 0).endsWith(" 3: item 21 not linked"));
        assertTrue(other.crDef(0x30, 0, true, 0).endsWith(" 3: unknown item 48"));
    }

    @Test
    void missingSignalLinksGiveMessages() {
        TSTrItm01 s = new TSTrItm01(4);
        assertEquals("signal has no node references", s.crDef(0x16, 0, true, 0));
        assertNull(s.crDef(0x16, 0, false, 0));
        // adjRPos gives the same message while no reference exists; after chgRef(-2, null) there
        // are two slots, so index 2 is out of range.
        assertEquals("signal has no node references", s.adjRPos(0, 1, 1, 1));
        s.chgRef(-2, null);
        assertEquals("node reference 2 negative or not below 2", s.adjRPos(2, 0, 0, 0));
        assertEquals("x position above 1024: 1025.0", s.adjRPos(0, 1025, 0, 0));
        // The message for a direction changes with the last argument: 0, 15 and 7 each report a
        // different missing piece.
        assertEquals("signal direction 0 has no node", s.crDef(0x16, 1, true, 0));
        assertEquals("signal direction 0 has no link", s.crDef(0x16, 1, true, 15));
        assertEquals("signal direction 0 has no rank", s.crDef(0x16, 1, true, 7));
        s.chgRef(1, new TSTrNde(1, 3, 1));
        // A node built with type 1 is refused as a direction target, and plain writing gives null
        // for it.
        assertEquals("signal direction 1: node type 1 too low", s.crDef(0x16, 2, true, 1));
        assertNull(s.crDef(0x16, 2, false, 1));
    }

    @Test
    void nodeTypesPositionsAndIds() {
        TSTrNde j = new TSTrNde(3, 1, 1);
        assertEquals("invalid node type 3", new TSTrNde(4, 1, 1).setTyp(3, 0));
        assertNull(j.setTyp(5, 2));
        // Type 5 cannot become 4, and 32 is out of range.
        assertEquals("node type 5 cannot become 4", j.setTyp(4, 0));
        assertEquals("invalid node type 32", j.setTyp(32, 0));
        j.chgNdNr(2, 7);
        // Once chgNdNr has used pin 2, a type needing that pin is refused.
        assertEquals("pin 2 is already used", j.setTyp(6, 0));
        assertEquals("node type 1 already in use", new TSTrNde(1, 1, 1).setTyp(4, 0));

        TSNode n = node(5, 7);
        assertEquals("quad z of entry 0 already set", n.setID(-6610, 14410, 13));
        // Entry 1 is free and takes the new quad; setting it again is refused like entry 0.
        assertNull(n.setID(1, 2, -1));
        assertEquals("quad z of entry 1 already set", n.setID(1, 2, -1));
        assertEquals("no quad given", new TSNode().setID(0, 0, 1));
        // adjPos adds its arguments to the stored position 1 2 3 before the ±1024 check: 1024 + 1
        // = 1025, -1026 + 1 = -1025, -1028 + 3 = -1025 and 1022 + 3 = 1025.
        assertEquals("node x position above 1024: 1025.0", n.adjPos(1024, 0, 0));
        assertEquals("node x position below -1024: -1025.0", n.adjPos(-1026, 0, 0));
        assertEquals("node z position below -1024: -1025.0", n.adjPos(0, 0, -1028));
        assertEquals("node z position above 1024: 1025.0", n.adjPos(0, 0, 1022));
        // Refused adjustments leave the position unchanged.
        assertEquals(" 1 2 3", n.getPos());
    }

    @Test
    void nodesResolveSectionsAndShapesThroughTheRoute() {
        TSRoute r = new TSRoute();
        r.setScT(3, 10);
        r.setShT(3, 10);
        TSScL scl = new TSScL(11, 10, 0);
        TSShL shl = new TSShL(11, new TSScL[] {scl});
        r.chgScT(11, scl);
        r.chgShT(11, shl);
        TSSect[] old = {new TSSect(), new TSSect()};
        TSShape[] olds = {new TSShape(), new TSShape()};
        TSNode n = new TSNode(11, 11);
        // Section and shape 11 lie inside the route tables 10..12, so both checks pass and count a
        // use on the route entries.
        assertNull(n.chkSc(old, r));
        assertNull(n.chkSh(olds, r));
        assertEquals(11, n.getSc(false));
        // Each check raised the use count to 1; clrS releases both and returns false, and the
        // counts fall back to 0.
        assertEquals(1, scl.setCntS(0));
        assertEquals(1, shl.setCntS(0));
        assertFalse(n.clrS(5, r));
        assertEquals(0, scl.setCntS(0));
        assertEquals(0, shl.setCntS(0));
        // Numbers below the length of the old table are checked there, so 1 passes while that
        // table holds entries.
        assertNull(new TSNode(1, 1).chkSc(old, r));
        assertEquals("section 0 not defined", new TSNode(0, 0).chkSc(new TSSect[] {null, null}, r));
        assertEquals("section 5 not below the route count 13", new TSNode(5, 5).chkSc(old, r));
        // 12 is inside the route range 10..12 but has no entry.
        assertEquals("route section 12 not defined", new TSNode(12, 12).chkSc(old, r));
        assertEquals("invalid section number -1", new TSNode(-1, -1).chkSc(old, r));
        assertEquals("no section table", n.chkSc(null, r));
        assertEquals("route shape 12 not defined", new TSNode(12, 12).chkSh(olds, r));
        assertEquals("shape 5 not below the route count 13", new TSNode(5, 5).chkSh(olds, r));
        assertEquals("no shape table", n.chkSh(null, r));
        // chkSh with a number compares it with the node's shape 11: null when they are equal,
        // otherwise a message naming both.
        assertNull(n.chkSh(11));
        assertEquals("node -2147483648,-2147483648,-1: shape 11 expected, 4 found", n.chkSh(4));
    }
}
