/*
 * Checks the 32-bit option mask of TSOpts. setMsk and clrMsk return the bit's earlier state. orMsk
 * returns only the bits it newly set. tstMsk returns requested bits that are not set. resMsk
 * clears bits and returns those that had been set. The static forms work on a mask passed in. A
 * bit number outside 0..31 throws.
 */
import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

/** Option bits of a mask. */
class OptionBitsTest {

    @Test
    void setClearTestAndCountBits() {
        TSOpts o = new TSOpts(0b0110);
        assertFalse(o.setMsk(31));
        assertTrue(o.setMsk(31));
        assertTrue(o.chkMsk(31));
        assertTrue(o.clrMsk(1));
        assertFalse(o.clrMsk(1));
        assertFalse(o.chkMsk(1));
        // The mask is bits 2 and 31 at this point, so of 0b0101 only bit 0 is new.
        assertEquals(0b0001, o.orMsk(0b0101));          // only the new bit
        assertEquals(0b0010, o.tstMsk(0b0110));         // requested but not set
        assertEquals(3, o.cntMsk(-1));                  // bits 0, 2, 31
        // Bits 0 and 2 were set and are cleared, which leaves only bit 31.
        assertEquals(0b0101, o.resMsk(0b0111));
        assertEquals(1 << 31, o.getMsk(-1));
    }

    @Test
    void staticForms() {
        assertEquals(0x80000001, TSOpts.setMsk(31, 1));
        assertEquals(1, TSOpts.clrMsk(31, 0x80000001));
        assertTrue(TSOpts.chkMsk(31, 0x80000000));
        assertEquals(32, TSOpts.cntMsk(0, -1));         // 0 stands for all bits
        // Only bit 1 of 0b11 lies inside 0b10, so the count is 1.
        assertEquals(1, TSOpts.cntMsk(0b10, 0b11));
    }

    @Test
    void bitOutsideTheRangeIsRefused() {
        TSOpts o = new TSOpts();
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class, () -> o.setMsk(32));
        assertEquals("setMsk: argument 1 has an invalid value (32)", e.getMessage());
        assertThrows(IllegalArgumentException.class, () -> o.chkMsk(-1));
        assertThrows(IllegalArgumentException.class, () -> o.clrMsk(32));
        assertThrows(IllegalArgumentException.class, () -> TSOpts.chkMsk(32, 0));
        assertThrows(IllegalArgumentException.class, () -> TSOpts.setMsk(-1, 0));
        assertThrows(IllegalArgumentException.class, () -> TSOpts.clrMsk(-1, 0));
    }
}
