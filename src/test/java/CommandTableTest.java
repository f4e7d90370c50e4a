/*
 * Checks that TSCmdC.addRef resolves a command name in the command table without regard to case.
 * It returns false on a match, and then the number and definition text come from that table entry.
 * An unknown or null name returns true and keeps whatever definition was found before.
 */
import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

/** The control command table. */
class CommandTableTest {

    @Test
    void commandNamesResolveInAnyCase() {
        String[][] cmds = {{"wrldfile", "11", "select world file(s)"}, {"sndFILE", "0", "restrict to Sound-File(s)"}};
        for (String[] c : cmds) {
            TSCmdC cmd = new TSCmdC(5, "L", "data");
            assertFalse(cmd.addRef(c[0]), c[0]);
            // The table number is 11 for wrldfile and 0 for sndFILE.
            assertEquals(Integer.parseInt(c[1]), cmd.getNr(false));
            assertTrue(cmd.getDef().toStr().endsWith("'" + c[2] + "'}"), cmd.getDef().toStr());
            assertTrue(c[0].equalsIgnoreCase(cmd.getNme()));
        }
    }

    @Test
    void unknownNameKeepsTheEarlierDefinition() {
        TSCmdC cmd = new TSCmdC(5, "L", "data");
        assertTrue(cmd.addRef("nosuch"));
        assertTrue(cmd.addRef(null));
        // After two failures a known name still resolves, and the later unknown name leaves GoTo
        // in place.
        assertFalse(cmd.addRef("GoTo"));
        assertTrue(cmd.addRef("nosuch"));
        assertEquals("GoTo", cmd.getNme());
        assertTrue(cmd.isSusp(6));
        assertFalse(cmd.isSusp(5));
    }
}
