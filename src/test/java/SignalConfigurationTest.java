/*
 * Writes the entries of the signal configuration: light colours, light textures, signal types,
 * signal lights, aspects, sub-objects, shapes and script files. Each entry's crDef returns one
 * line per part, null for a part with nothing to write, or a message when a required value is
 * unset. The route keeps tables of types, shapes, lights and textures, sized first and then filled
 * by index. It finds entries by name ignoring case, or by equal colour or texture file.
 */
import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

/** The signal configuration (sigcfg.dat). */
class SignalConfigurationTest {

    @Test
    void signalTypeWithLightsStatesAndAspectsIsWritten() {
        TSSigLiT red = new TSSigLiT(0, "Red");
        red.setCol(255, 255, 0, 0);
        // These entry lines end with a space after the closing parenthesis.
        assertEquals("\tLightsTabEntry ( \"Red\"\t\tcolour ( 255 255 0 0 )\t) ", red.crDef(true));
        TSSigLTx tex = new TSSigLTx(0, "ltex", "ltex.ace");
        tex.setPos(0, 0, 1, 0.5);
        assertEquals("\tLightTex ( \"ltex\"\t\"ltex.ace\"\t0 0 1 0.5 ) ", tex.crDef(true));

        TSSigTyp t = new TSSigTyp("MyType");
        // chgTyp(1) is written as Distance; the two setMsk calls each add one flag name to
        // SignalFlags.
        t.chgTyp(1);
        t.chgLTx(tex);
        t.chgSInf(3.0);
        t.setMsk(18);
        t.setMsk(20);
        t.chgNCA(2);
        assertEquals("\t\tSignalFnType ( Distance ) ", t.crDef(0, true));
        assertEquals("\t\tSignalLightTex ( \"ltex\" ) ", t.crDef(1, true));
        assertEquals("\t\tSemaphoreInfo ( 3 ) ", t.crDef(2, true));
        assertEquals("\t\tSignalFlags ( SEMAPHORE ABS ) ", t.crDef(3, true));
        // Part 4 has nothing set and returns null, while part 9 still writes.
        assertNull(t.crDef(4, true));
        assertEquals("\t\tSignalNumClearAhead ( 2 ) ", t.crDef(9, true));

        TSSigSgL l = new TSSigSgL(0, red);
        l.setLPos(0, 1.5, 0);
        l.setLRad(0.25);
        l.setOpt(2);
        String[] light = {"\t\t\tSignalLight ( 0 \"Red\" ", "\t\t\t\tPosition ( 0 1.5 0 ) ", "\t\t\t\tRadius ( 0.25 ) ",
                          "\t\t\t\tSignalFlags ( SEMAPHORE_CHANGE ) ", "\t\t\t) "};
        // Parts 0 to 4 give the opening line, position, radius, flags and closing parenthesis;
        // part 5 is past the end.
        for (int p = 0; p < light.length; p++) assertEquals(light[p], l.crDef(p, true));
        assertNull(l.crDef(5, true));

        TSSigDrSt st = new TSSigDrSt(0, "Red");
        TSSigAsp a = new TSSigAsp(0, 0, st);
        // The opening line stays open because flags or a speed may follow in part 1.
        assertEquals("\t\t\tSignalAspect ( STOP\t\t\"Red\"", a.crDef(0, true));
        a.setOpt(2);
        a.setOpt(5);
        a.chgSpd(40);
        assertEquals("\t\t\t\tSignalFlags ( ASAP ) SpeedKPH ( 40 ) ", a.crDef(1, true));
        assertEquals("\t\t\t) ", a.crDef(2, true));
        TSSigAsp c = new TSSigAsp(1, 6, st);
        // For this aspect the opening line closes itself, so part 1 returns null.
        assertTrue(c.sumOpt());
        assertEquals("\t\t\tSignalAspect ( CLEAR_1\t\t\"Red\"\t) ", c.crDef(0, true));
        assertNull(c.crDef(1, true));
        assertEquals("signal aspect has no draw state", new TSSigAsp(1, 0, null).crDef(0, true));
        // In plain writing an empty aspect uses -1 and a quoted blank instead of messages.
        assertEquals("\t\t\tSignalAspect ( -1\t\t\t\" \"", new TSSigAsp().crDef(0, false));
        assertEquals("\t\tSignalFnType ( -1 ) ", new TSSigTyp("x").crDef(0, true));
    }

    @Test
    void signalShapeWithSubObjectsAndScriptFile() {
        TSSigSh sh = new TSSigSh("sig.s", "Home signal");
        assertEquals("\t\t\"sig.s\"", sh.crDef(0, true));
        assertEquals("\t\t\"Home signal\"", sh.crDef(1, true));
        TSSigSObj head = new TSSigSObj(0, "HEAD1", "Upper head"), req = new TSSigSObj(3, "PLATE", "Plate");
        head.chgTyp(1);
        head.set$SgJN(2);
        head.chgJN(0, 4);
        head.chgJN(1, 7);
        // The second junction link is replaced by the linked sub-object, so its number 3 is
        // written instead of 7: SigSubJnLinkIf ( 2 4 3 ).
        head.chgSigJN(1, req);
        head.setOpt(2);
        head.setOpt(7);
        head.chgSigRq(req);
        head.chgSigT(new TSSigTyp("MyType"));
        String[] want = {"\t\t\tSignalSubObj ( 0 \"HEAD1\" ", "\t\t\t\t\"Upper head\" ", "\t\t\t\tSigSubType ( SIGNAL_HEAD ) ",
                         "\t\t\t\tSigSubJnLinkIf ( 2 4 3 ) ", "\t\t\t\tSignalFlags ( OPTIONAL JN_LINK ) ",
                         "\t\t\t\tSigSubRequires ( 3 ) ", null, null, "\t\t\t\tSigSubSType ( \"MyType\" ) ", "\t\t\t) "};
        // Parts 6 and 7 have nothing set and return null, and the last part closes the block.
        for (int p = 0; p < want.length; p++) assertEquals(want[p], head.crDef(p, false), "part " + p);
        // In check mode the same part reports that the linked sub-object is not found.
        assertEquals("linked signal sub-object not found", head.crDef(3, true));
        TSSigSObj bare = new TSSigSObj();
        assertEquals(java.util.List.of("signal sub-object has no name", "signal sub-object has no description",
                                       "signal sub-object type -1 unknown"),
                     java.util.List.of(bare.crDef(0, true), bare.crDef(1, true), bare.crDef(2, true)));
        assertNull(bare.crDef(5, true));
        bare.chgSigT(new TSSigTyp());
        assertEquals("signal type of the sub-object has no name", bare.crDef(8, true));

        TSSigFle f = new TSSigFle("sig.sd");
        assertEquals("\tScriptFile ( sig.sd )", f.crDef(true));
        // The copying constructor with 3 writes a derived file name with $$$ before the extension.
        assertEquals("\tScriptFile ( sig$$$.sd )", new TSSigFle(f, 3).crDef(true));
        assertEquals("signal script file has no name", new TSSigFle().crDef(true));
        assertEquals("signal shape has no name", new TSSigSh().crDef(0, true));
        assertEquals("light colour not set", new TSSigLiT(0, "x").crDef(true));
        assertEquals("light texture position not set", new TSSigLTx(0, "x", "x.ace").crDef(true));
        assertEquals("signal light has no definition", new TSSigSgL().crDef(0, true));
    }

    @Test
    void routeFindsEqualEntries() {
        TSRoute r = new TSRoute();
        assertNull(r.fndSigT("a"));
        // Each table is sized before chgSig* stores an entry at index 1.
        r.set$SgT(2);
        r.set$SgS(2);
        r.set$SgLT(2);
        r.set$SgLTx(2);
        TSSigTyp t = new TSSigTyp("Main");
        TSSigSh sh = new TSSigSh("Sig.s", "x");
        TSSigLiT red = new TSSigLiT(0, "Red");
        red.setCol(255, 255, 0, 0);
        TSSigLTx tex = new TSSigLTx(0, "ltex", "ltex.ace");
        tex.setPos(0, 0, 1, 1);
        r.chgSigT(1, t);
        r.chgSigS(1, sh);
        r.chgSigLT(1, red);
        r.chgSigLTx(1, tex);
        // Lookups by name ignore case.
        assertSame(t, r.fndSigT("MAIN"));
        assertNull(r.fndSigT("other"));
        assertSame(sh, r.fndSigS("sig.S"));
        assertSame(red, r.fndSigL("red"));
        assertSame(tex, r.fndSigTx("LTEX"));
        TSSigLiT red2 = new TSSigLiT(1, "Rot");
        red2.setCol(255, 255, 0, 0);
        // isSigL matches by colour alone, so a light with another name but the same four values
        // returns the stored one; changing one value gives null.
        assertSame(red, r.isSigL(red2));
        red2.setCol(255, 254, 0, 0);
        assertNull(r.isSigL(red2));
        TSSigLTx tex2 = new TSSigLTx(1, "other", "LTEX.ACE");
        tex2.setPos(0, 0, 1, 1);
        // isSigTx matches the texture file name ignoring case, whatever the entry's own name.
        assertSame(tex, r.isSigTx(tex2));
        assertNull(r.chgSigT(2, t));
    }
}
