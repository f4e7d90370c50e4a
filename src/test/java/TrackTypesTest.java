/*
 * Checks a track type's TrackType line with and without a padding width, its file-name equality
 * and what its count setter returns.
 */
import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

/** Track types. */
class TrackTypesTest {

    @Test
    void trackTypeLineAndEquality() {
        TStType t = new TStType(4, "A", "a.wav", "b.wav");
        assertEquals("TrackType ( \"A\"     \"a.wav\" \"b.wav\" ) ", t.crLine(20));
        assertEquals("TrackType ( \"A\" \"a.wav\" \"b.wav\" ) ", t.crLine(0));
        // Equality ignores the first number and the name, and compares the file names without
        // regard to case.
        assertTrue(t.equals(new TStType(9, "Other", "A.WAV", "B.Wav")));
        assertFalse(t.equals(new TStType(4, "A", "a.wav", "c.wav")));
        t.setCnt(2);
        assertEquals(2, t.setCnt(-5));
        assertEquals(0, t.setCnt(0));
    }
}
