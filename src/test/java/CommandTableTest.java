import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

/** J4: the control command table. */
class CommandTableTest {

    @Test
    void commandNamesResolveInAnyCase() {
        String[][] cmds = {{"NOP", "0", "no operation"}, {"goto", "1", "continue at a label"},
                           {"ERR", "9", "insert error message"}, {"wrldfile", "11", "select world file(s)"},
                           {"CHGUIDFN", "12", "change UiD and file name"},
                           {"log", "0", "insert message to log-file"}, {"sndFILE", "0", "restrict to Sound-File(s)"}};
        for (String[] c : cmds) {
            TSCmdC cmd = new TSCmdC(5, "L", "data");
            assertFalse(cmd.addRef(c[0]), c[0]);
            assertEquals(Integer.parseInt(c[1]), cmd.getNr(false));
            assertTrue(cmd.getDef().toStr().endsWith("'" + c[2] + "'}"), cmd.getDef().toStr());
            assertTrue(c[0].equalsIgnoreCase(cmd.getNme()));
        }
    }

    @Test
    void unknownNameKeepsTheEarlierDefinition() {
        TSCmdC cmd = new TSCmdC(5, "L", "data");
        assertEquals(-1, cmd.getNr(false));
        assertEquals("", cmd.getNme());
        assertTrue(cmd.addRef("nosuch"));
        assertTrue(cmd.addRef(null));
        assertFalse(cmd.addRef("GoTo"));
        assertTrue(cmd.addRef("nosuch"));
        assertEquals("GoTo", cmd.getNme());
        assertEquals(5, cmd.getNr(true));
        assertTrue(cmd.isSusp(6));
        assertFalse(cmd.isSusp(5));
    }
}
