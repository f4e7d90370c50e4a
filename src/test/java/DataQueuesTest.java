/*
 * Checks TSData, a set of numbered queues that hold strings, ints or objects by position. Setters
 * return the earlier value. Writing past the end pads with nulls, and an unset int reads as
 * Integer.MIN_VALUE. Reading or overwriting a slot that holds another type throws
 * IllegalStateException. A queue number out of range, a null string or a position of -1 for getObj
 * throws IllegalArgumentException.
 */
import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

/** Data queues of strings, ints and objects. */
class DataQueuesTest {

    @Test
    void valuesAreStoredByQueueAndPosition() {
        TSData d = new TSData(3);
        assertEquals(1, d.addDta("a"));
        // Position 3 is past the single entry "a", so positions 1 and 2 become null and the size
        // becomes 4.
        assertNull(d.setDta(3, "d"));                   // pads with nulls
        assertEquals(4, d.get$Dta(true));
        assertNull(d.getDta(1));
        assertEquals("d", d.setDta(3, "e"));
        // No int was stored at position 2, so the earlier value comes back as Integer.MIN_VALUE.
        assertEquals(Integer.MIN_VALUE, d.setInt(2, 7));
        assertEquals(7, d.getInt(2));
        assertEquals(3, d.getInt(1, -1));               // size of queue 1
        // Position 5 is beyond the data and also reads as MIN_VALUE, not as an exception.
        assertEquals(Integer.MIN_VALUE, d.getInt(5));
        assertNull(d.getDta(2, 0));                     // empty queue
        d.setObj(2, 0, Double.valueOf(1.5));
        assertEquals(1.5, d.getObj(2, 0));
        assertEquals(3, d.get$Obj(-1, true));
    }

    @Test
    void wrongTypeAndBadIndexAreRefused() {
        TSData d = new TSData();
        d.setInt(0, 0, 5);
        IllegalStateException e = assertThrows(IllegalStateException.class, () -> d.getDta(0, 0));
        assertEquals("TSData.getDta(): stored value has the wrong type", e.getMessage());
        d.setDta(1, 0, "x");
        assertThrows(IllegalStateException.class, () -> d.getInt(0));
        // Slot 0 of queue 1 already holds the string "x", so an int may not replace it.
        assertThrows(IllegalStateException.class, () -> d.setInt(1, 0, 2));
        assertThrows(IllegalArgumentException.class, () -> d.getDta(2, 0));
        assertThrows(IllegalArgumentException.class, () -> d.setDta(0, null));
        assertThrows(IllegalArgumentException.class, () -> d.getObj(0, -1));
    }
}
