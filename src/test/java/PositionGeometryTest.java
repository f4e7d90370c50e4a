/*
 * Checks TSPos, which moves a position along straight or curved track in the direction of a TSQDir
 * quaternion and checks x and z against ±1024 (y is not limited). Positions are written rounded to
 * 6 decimals. Checks the quaternion operations turn, raise, mul and inv. Checks TSCoo, which turns
 * a tile and offset into latitude and longitude by a sinusoidal projection and yields NaN and an
 * error text when it cannot.
 */
import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

/** Positions, directions and coordinates. */
class PositionGeometryTest {

    /**
     * Reads a position back the way it is written, by copying it into a static.
     */
    static String pos(TSPos p) {
        TSStatic s = new TSStatic(1, 0);
        assertNull(p.cpyPos(s, 0));
        return s.getPos(0);
    }

    @Test
    void advanceAlongStraightAndCurvedSections() {
        TSPos p = new TSPos(1, 2, 3);
        // With angle 0 the distance is a length: 10 along +z moves z from 3 to 13.
        assertNull(p.toEnd(new TSQDir(), 10, 0));
        assertEquals("1 2 13", pos(p));
        // sideways 10 * (1 - cos 30deg) = 1.339746, forward 10 * sin 30deg = 5
        TSPos left = new TSPos(), right = new TSPos();
        // With an angle, 10 acts as the curve radius (forward 10·sin 30° = 5). A positive angle
        // curves toward +x and a negative one toward -x.
        right.toEnd(new TSQDir(), 10, Math.PI / 6);
        left.toEnd(new TSQDir(), 10, -Math.PI / 6);
        assertEquals("1.339746 0 5", pos(right));
        assertEquals("-1.339746 0 5", pos(left));
        TSQDir q = new TSQDir();
        // After a quarter turn the direction is +x, so 10 straight from (0,0,10) ends at
        // (10,0,10).
        q.turn(Math.PI / 2);
        TSPos t = new TSPos(0, 0, 10);
        t.toEnd(q, 10, 0);
        assertEquals("10 0 10", pos(t));
        TSPos east = new TSPos();                       // facing +x, a right curve ends at -z
        east.toEnd(q, 10, Math.PI / 6);
        assertEquals("5 0 -1.339746", pos(east));
    }

    @Test
    void quaternionTurnRaiseMulAndInv() {
        TSQDir q = new TSQDir();
        assertNull(q.turn(Math.PI / 2));
        assertEquals(0.5, q.getTerm(2), 1e-12);
        assertEquals(-1.0, q.getTerm(24), 1e-12);
        TSPos p = new TSPos(1, 0, 0);
        p.mul(q);
        // The quarter turn carries +x to -z, which matches the right curve that ends at -z.
        assertEquals("0 0 -1", pos(p));
        TSQDir r = new TSQDir();
        r.raise(Math.PI);
        assertEquals(1.0, r.getTerm(1), 1e-12);
        assertEquals(0.0, r.getTerm(4), 1e-12);
        // 0.6² + 0.8² = 1, so both factors have unit length, and chkVals gives 0 for their
        // product.
        TSQDir m = new TSQDir(0, 0.6, 0, 0.8);
        m.mul(new TSQDir(0, 0.6, 0, 0.8));              // doubles the angle
        assertEquals(2 * 0.96 * 0.28, m.getTerm(24), 1e-12);
        assertEquals(0.0, m.chkVals(), 1e-12);
        TSQDir i = new TSQDir(1, 2, 3, 4);
        i.inv();
        TSStatic s = new TSStatic(1, 0);
        i.cpyQDir(s);
        assertEquals("\t\tQDirection ( -3 -4 1 2 )", s.crDef(22, 0, false, false));
        TSQDir neg = new TSQDir(0, -0.5, 0, 0);
        assertNull(neg.inv());                          // (-0,-0,0,-0.5): no positive part, signs flipped
        neg.cpyQDir(s);
        assertEquals("\t\tQDirection ( 0 0 0 0.5 )", s.crDef(22, 0, false, false));
    }

    @Test
    void positionBoundsAndRounding() {
        // The bounds include ±1024 itself. 1024 and -1024 pass, and y values of 9999 or 5000 are
        // never checked.
        assertEquals("x position below -1024: -1024.5", new TSPos(-1024.5, 0, 0).chkPos());
        assertEquals("x position above 1024: 1025.0", new TSPos(1025, 0, 0).chkPos());
        assertEquals("z position below -1024: -2000.0", new TSPos(0, 0, -2000).chkPos());
        assertEquals("z position above 1024: 1024.1", new TSPos(0, 5000, 1024.1).chkPos());
        assertNull(new TSPos(1024, 9999, -1024).chkPos());
        // Rounding to 6 decimals turns 1.1234567 into 1.123457 and -2.0000001 into -2.
        assertEquals("1.123457 -2 0.5", pos(new TSPos(1.1234567, -2.0000001, 0.5)));
    }

    @Test
    void tileAndOffsetGiveLatitudeAndLongitude() {
        // Earth radius in metres, as used by the projection.
        double r = 0.6370997E7;
        // on the equator the sinusoidal projection gives lon = x / R
        TSCoo c = new TSCoo(-6610 + 100, 12149, 24, 5, 0);
        assertEquals(0.0, c.getLat(), 1e-12);
        assertEquals((100 * 2048.0 + 24) / r, c.getLon(), 1e-12);
        assertNull(c.getErr());
        // north of it: lon = lon0 + (x/R - lon0) / cos(lat), lon0 the zone meridian (30 degrees)
        TSCoo n = new TSCoo(-6610, 12149 + 100, 0, 0, 0);
        double lat = 100 * 2048.0 / r, lon0 = Math.toRadians(30);
        assertEquals(lat, n.getLat(), 1e-12);
        assertEquals(lon0 - lon0 / Math.cos(lat), n.getLon(), 1e-12);
        // 6400 tiles south is 6400·2048/R ≈ 2.06 rad, more than a quarter circle, so latitude is
        // NaN.
        TSCoo far = new TSCoo(-6610, 12149 - 6400, 0, 0, 0);
        assertTrue(Double.isNaN(far.getLat()));
        assertTrue(far.getErr().startsWith("zone 10: value out of range: -1.4"), far.getErr());
        // Without a tile both angles are NaN and the error says so.
        TSCoo none = new TSCoo();
        assertTrue(Double.isNaN(none.getLon()));
        assertEquals("no tile set for the coordinates", none.getErr());
    }
}
