/*
 * Checks TSFleOutStream, an output buffer that returns an error text instead of throwing. It
 * writes integers little-endian with a given byte count. putInt with a position overwrites bytes
 * already written. putString writes UTF-16LE characters, with a two-byte length in front when the
 * flag is true. A static putInt writes into the caller's own array.
 */
import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

/** The binary output buffer. */
class BinaryOutputBufferTest {

    @Test
    void intsAndStringsAreWrittenLittleEndian() {
        TSFleOutStream o = new TSFleOutStream();
        assertNull(o.putInt(0x1234, 2));
        // A byte count of 0 writes nothing, so this -1 leaves no trace in the expected bytes.
        assertNull(o.putInt(-1, 0));
        assertNull(o.putInt(0x0102030405060708L, 8));
        // Position 0 overwrites the 34 12 written first with CD AB, and the buffer does not grow.
        assertNull(o.putInt(0xABCD, 2, 0));             // back-patch
        // The true flag puts the length 2 as two bytes before 'A' 0 'b' 0.
        assertNull(o.putString("Ab", true));
        assertNull(o.putString("c", false));
        assertArrayEquals(new byte[] {(byte) 0xCD, (byte) 0xAB, 8, 7, 6, 5, 4, 3, 2, 1, 2, 0, 'A', 0, 'b', 0, 'c', 0},
                          o.toByteArray());
    }

    @Test
    void badCountOrPositionGivesAMessage() {
        TSFleOutStream o = new TSFleOutStream(4);
        o.putInt(1, 4);
        assertEquals("invalid byte count: 9", o.putInt(1, 9));
        assertEquals("invalid byte count: -1", o.putInt(1, -1, 0));
        // Position 3 plus 2 bytes reaches 5, past the 4 bytes written. The refused calls leave
        // size() at 4.
        assertEquals("2 bytes up to position 5 do not fit into 4 bytes", o.putInt(1, 2, 3));
        assertNotNull(o.putInt(1, 1, -1));
        assertEquals(4, o.size());
        byte[] b = new byte[3];
        // Writes 0x0201 little-endian from offset 1, so index 0 keeps its 0.
        assertNull(TSFleOutStream.putInt(0x0201, 2, b, 1));
        assertArrayEquals(new byte[] {0, 1, 2}, b);
        assertEquals("3 bytes up to position 4 do not fit into 3 bytes", TSFleOutStream.putInt(0, 3, b, 1));
        assertEquals("no buffer given", TSFleOutStream.putInt(0, 1, null, 0));
        assertEquals("invalid byte count: 9", TSFleOutStream.putInt(0, 9, b, 0));
    }
}
