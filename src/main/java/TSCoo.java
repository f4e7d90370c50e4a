/*
 * Converts a point given as two integer tile indices plus in-tile offsets into latitude and
 * longitude in radians by inverting a projection split into twelve zones. The constructor only
 * stores the raw position. The first call to getLat or getLon runs toLatLon, which builds global x
 * and z, picks a zone from them, inverts that zone's formulas and checks the longitude against the
 * zone's band. Lat and Lon are cached only when every check passes. On failure the message goes to
 * EMsg for getErr, the cache stays NaN and the next getter call tries again.
 */
import java.io.Serializable;

class TSCoo implements Serializable {
    protected static String IdStr = " 3.2.245 15.03.2006";

    protected static double PI2 = 2*Math.PI;

    /**
     * Half of pi: the largest valid absolute latitude, and the reference for the near-pole test in
     * toLatLon.
     */
    protected static double HPI = PI2/4;

    /**
     * Tolerance below which a latitude counts as lying at a pole, where dividing by its cosine
     * would blow up.
     */
    private static double eps = 1E-10;

    /**
     * Scale that turns the radian constants below into the linear units of x and z, so zone limits
     * and base longitudes compare directly with coordinates.
     */
    private static double R = 0.6370997E7;

    /**
     * Row limits on z: z at or above Z1 falls in the top row and z at or below Z2 in the bottom
     * row, with zero between them.
     */
    private static double Z1 = R*0.710987989993;
    
    private static double Z2 = R*(-0.710987989993);
    
    /**
     * Column limits on x: X1 splits the two zones of the upper rows, while X2, X3 and X4 split the
     * four zones of the lower rows.
     */
    private static double X1 = R*(-0.698131700798);
    
    private static double X2 = R*(-1.74532925199);
    
    private static double X3 = R*(-0.349065850399);
    
    private static double X4 = R*(+1.3962634016);
    
    /**
     * Base longitude in radians for each of the twelve zones, indexed by the zone number chosen in
     * toLatLon; the easting dx is measured from R times this value.
     */
    private static double [] LC = { -1.74532925199, 0.523598775598, -2.79252680319,
                                    -1.0471975512, 0.349065850399, 2.44346095279,
                                    -2.79252680319, -1.0471975512, -1.74532925199,
                                    0.523598775598, 0.349065850399, 2.44346095279 };
    
    /**
     * Tile indices; Integer.MIN_VALUE, set by the no-argument constructor, marks an object without
     * a position, which toLatLon rejects.
     */
    private int Qx;
    
    private int Qz;
    
    private double Px;

    private double Pz;
    
    /**
     * Cached results in radians; they stay NaN until toLatLon succeeds, and that NaN is what makes
     * the getters convert again.
     */
    private double Lat;

    private double Lon;

    /**
     * Carried through unchanged; it stays NaN unless the five-argument constructor sets it.
     */
    private double Hgt = Double.NaN;

    private String EMsg;

    protected TSCoo() {
        this.Qx = Integer.MIN_VALUE;
        this.Qz = Integer.MIN_VALUE;
        this.Px = Double.NaN;
        this.Pz = Double.NaN;
        this.Lat = Double.NaN;
        this.Lon = Double.NaN;
        this.EMsg = null;
    }

    /**
     * Chains to the no-argument constructor first, so Lat, Lon and EMsg start in the
     * not-yet-converted state.
     */
    protected TSCoo(int qx, int qz, double px, double hgt, double pz) {
        this();
        this.Qx = qx;
        this.Qz = qz;
        this.Px = px;
        this.Hgt = hgt;
        this.Pz = pz;
    } 

    protected String getErr() {
        return this.EMsg;
    }

    protected double getHgt() {
        return this.Hgt;
    }

    /**
     * Converts lazily: only a NaN cache triggers toLatLon, and on failure NaN is returned with the
     * reason left for getErr. Because toLatLon fills Lat and Lon together, one successful call
     * serves both getters.
     */
    protected double getLat() {
        if (Double.isNaN(this.Lat)) {
            this.EMsg = this.toLatLon();
            if (this.EMsg != null) {
            	return Double.NaN;
            }
        }
        return this.Lat;
    }

    protected double getLon() {
        if (Double.isNaN(this.Lon)) {
            this.EMsg = this.toLatLon();
            if (this.EMsg != null) {
            	return Double.NaN;
            }
        }
        return this.Lon;
    }

    /**
     * Converts radians in the closed range minus pi to pi into degrees, for example pi/2 to 90.0;
     * NaN or any value outside that range gives NaN.
     */
    protected static double R2D(double rad) {
    	if (Double.isNaN(rad)) return Double.NaN;
        if (rad < -Math.PI) {
        	return Double.NaN;
        }
        if (rad > Math.PI) {
        	return Double.NaN;
        }
        return 180.0*rad/Math.PI;
    }

    protected String toLatLon() {
        if (this.Qx == Integer.MIN_VALUE)
            return TSLogg.getKey("TSCoo01");
            
        // Example: Qx = -6610, Px = 0, Qz = -12149, Pz = 0 give x = z = 0. Then z lies between 0
        // and Z1 and x exceeds X1, so pos is 1, dx = -R*LC[1], lat = 0 and lon = LC[1] + dx/R = 0,
        // which passes the zone 1 check.
        double x = (this.Qx+6610)*2048.0 + this.Px;
        double z = (this.Qz-12149)*2048.0 + this.Pz;
        // select the projection zone the point lies in
        int pos;
        // Zone numbers by row: top 8 and 9, upper middle 0 and 1, lower middle 2 to 5, bottom 6,
        // 7, 10 and 11, each row read along increasing x.
        if (z >= Z1)
            pos = (x <= X1)? 8 : 9;
        else if (z >= 0) 
            pos = (x <= X1)? 0 : 1;
        else if (z > Z2)
            if (x <= X2)
                pos = 2;
            else if (x <= X3)
                pos = 3;
            else if (x <= X4)
                pos = 4;
            else
                pos = 5;
        else
            if (x <= X2)
                pos = 6;
            else if (x <= X3)
                pos = 7;
            else if (x <= X4)
                pos = 10;
            else
                pos = 11;
        
        double dx = x-R*LC[pos];
        double lat;
        double lon;
        // Zones 0 to 5 use lat = z/R and lon = base + dx/(R cos lat); the remaining zones use the
        // relation 2t + sin 2t = pi sin(lat) with an auxiliary angle t.
        if (pos < 6)
        {
            double mx;
            lat = z/R;
            if (Math.abs(lat) > HPI) {
                return TSLogg.getMsg("TSCoo02", lat);
            }

            mx = HPI-Math.abs(lat);
            lon = LC[pos];
            // Within eps of a pole the cosine is nearly zero, so the longitude is left at the
            // zone's base instead of dividing by it.
            if (mx > eps) {
                lon += dx/(R*Math.cos(lat));
                // Adds or subtracts 2 pi until the longitude lies within minus pi to pi.
                for (;Math.abs(lon) > Math.PI; lon = (lon < 0)? lon+PI2 : lon-PI2)
                    ;
            }
        }
        else {
            // z is shifted by a fixed amount away from zero, in the direction of its sign, and
            // scaled to the sine of the auxiliary angle; outside minus one to one asin would give
            // NaN, hence the check.
            double sz = (z+0.0528035274542*R*((z < 0)? -1.0 : 1.0))/(1.4142135623731*R);
            if (Math.abs(sz) > 1) {
                return TSLogg.getMsg("TSCoo03", "" + pos, sz);
            }
            double asz = Math.asin(sz);
            lon = LC[pos]+dx/(0.900316316158*R*Math.cos(asz));
            if (lon < -Math.PI) {
            	return TSLogg.getMsg("TSCoo04", lon);
            }
            // Sine of the latitude computed from the auxiliary angle; a value outside minus one to
            // one has no latitude.
            double sl = (2.0*asz+Math.sin(2.0*asz))/Math.PI;
            if (Math.abs(sl) > 1) {
            	return TSLogg.getMsg("TSCoo05", sl);
            }
            lat = Math.asin(sl);
        }

        // Each zone accepts only longitudes inside its own band, so a point whose inverted
        // longitude falls outside that band is reported instead of cached.
        switch (pos) {

            case 0:
                if (!(lon >= -Math.PI && lon <= -0.698131700798))
                    return TSLogg.getMsg("TSCoo06", "0/1", lon);
                break;
            case 1:
                if (!(lon >= -0.698131700798 && lon <= Math.PI))
                    return TSLogg.getMsg("TSCoo06", "1/3", lon);
                break;
            case 2:
                if (!(lon >= -Math.PI && lon <= -1.74532925199))
                    return TSLogg.getMsg("TSCoo06", "2/4", lon);
                break;
            case 3:
                if (!(lon >= -1.74532925199 && lon <= -0.349065850399))
                    return TSLogg.getMsg("TSCoo06", "3/5", lon);
                break;
            case 4:
                if (!(lon >= -0.349065850399 && lon <= 1.3962634016))
                    return TSLogg.getMsg("TSCoo06", "4/8", lon);
                break;
            case 5:
                if (!(lon >= 1.3962634016 && lon <= Math.PI))
                    return TSLogg.getMsg("TSCoo06", "5/9", lon);
                break;
            case 6:
                if (!(lon >= -Math.PI && lon <= -1.74532925199))
                    return TSLogg.getMsg("TSCoo06", "6/6", lon);
                break;
            case 7:
                if (!(lon >= -1.74532925199 && lon <= -0.349065850399))
                    return TSLogg.getMsg("TSCoo06", "7/7", lon);
                break;
            case 8:
                if (!(lon >= -Math.PI && lon <= -0.698131700798))
                    return TSLogg.getMsg("TSCoo06", "8/0", lon);
                break;
            case 9:
                if (!(lon >= -0.698131700798 && lon <= Math.PI))
                    return TSLogg.getMsg("TSCoo06", "9/2", lon);
                break;
            case 10:
                if (!(lon >= -0.349065850399 && lon <= 1.3962634016))
                    return TSLogg.getMsg("TSCoo06", "10/10", lon);
                break;
            case 11:
                if (!(lon >= 1.3962634016 && lon <= Math.PI))
                    return TSLogg.getMsg("TSCoo06", "11/11", lon);
                break;
            default:
                return TSLogg.getMsg("TSCoo09", pos);
        }
        this.Lat = lat;
        this.Lon = lon;
        return null;
    } 

    /**
     * The height appears in both the raw and the converted group; Lat and Lon show NaN until a
     * conversion has succeeded.
     */
    protected String toStr() {
        return "TSCoo{[" + this.Qx + "," + this.Qz + ",(" + this.Px + "," + this.Hgt + "," + this.Pz + ")],[" + this.Lat + "," + this.Lon + "," + this.Hgt + "]}";
    }
}
