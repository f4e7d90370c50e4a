import java.io.Serializable;

/*
*      TumbleSIM        Quaternion
* 
* Definition for a quaternion
*
* SQDr{[si],"["{(<x>,<y>,<z>,<w>}chkVals()"]"}
*
**/

class TSQDir 
	implements Serializable {

/**
 * Version tag string; nothing in this class reads it.
 */
protected static String IdStr = " 3.2.133 26.08.2005";

					// x,y,z,w -components ((x,y,z,w)*(x,y,z,w)=1)
private double Vx, Vy, Vz = 0.0, W;



/**
 * Identity quaternion (0,0,0,1); Vz is already 0.0 from its field initializer.
 */
protected TSQDir()
{
						// Identity
Vx = 0.0; Vy = 0.0; W = 1.0;
}



protected TSQDir(double nx, double ny, double nz, double nw)
{
// Runs the identity setup first, but the next line overwrites all four components.
this();
Vx = nx; Vy = ny; Vz = nz; W = nw;
}

/**
*   Check the values
*
*   Returns : the deviation from the requirement (root of sum of squares == 1)
*
*/
protected double chkVals()
{
// Zero for a unit quaternion: (0,0,0,1) gives 0, (1,1,1,1) gives sqrt(4)-1 = 1.
return Math.sqrt( Vx*Vx+Vy*Vy+Vz*Vz+W*W)-1.0;
}
/**
*   Copies the Quaternion to a drawable dir-object
*
*   Values are rounded to 8 digits
*
*   Returns : result of setQDir
*
*/
protected boolean cpyQDir( TSCmn dr)
{
	return dr.setQDir( TSUtil.round( Vx, 8), TSUtil.round( Vy, 8), 
		 TSUtil.round( Vz, 8), TSUtil.round( W, 8));
}
/**
*   Get a term
*
*   Purpose:
*   - Depending on the flag calculates
*     1..4 : Squared term for x,y,z or w
*     12,13,14,23,24,34 : Doubled product of two components
*     -1: atan(x/w)
*
*   Calling:
*   - TSQDir.getTerm( idx);
*
*   Returns : the term or NaN for an unknown flag
*
*/
protected double getTerm( int idx)
{
switch ( idx)
	{							// Atan(x/w)
	// With W of 0 this returns TSCoo.HPI signed by Vx, so (0,..,0) gives +TSCoo.HPI instead of the
	// NaN of 0/0.
	case -1: return ( W == 0.0 ? ( Vx < 0 ? -TSCoo.HPI : TSCoo.HPI) : Math.atan( Vx/W));
						// Squared values
   	case 1: return Vx * Vx;
 	case 2: return Vy * Vy;
 	case 3: return Vz * Vz;
 	case 4: return W * W;
						// Product values
 	case 12: return 2 * Vx * Vy;
 	case 13: return 2 * Vx * Vz;
 	case 14: return 2 * Vx * W;
 	case 23: return 2 * Vy * Vz;
 	case 24: return 2 * Vy * W;
 	case 34: return 2 * Vz * W;
	}

return Double.NaN;
}
/**
*   Invert the Quaternion
*
*   Purpose:
*   - x becomes -z, z becomes x, y becomes -w, w becomes y
*     If no component is positive afterwards, all are made positive
*
*   Calling:
*   - TSQDir.inv();
*
*   Returns : Error message or null
*
*/
protected String inv()
{
// Result is (-z,-w,x,y): (1,2,3,4) becomes (-3,-4,1,2). Temporaries are needed because each new
// value reads a component that would already be overwritten.
double	nX = -Vz, nZ = Vx;
Vx = nX; Vz = nZ;
nX = -W; W = Vy;
Vy = nX;

// Any positive component ends here; only an all non-positive result gets every sign flipped.
if ( Vx > 0) return null;
if ( Vy > 0) return null;
if ( Vz > 0) return null;
if ( W > 0) return null;

Vx = Math.abs( Vx); Vy = Math.abs( Vy); Vz = Math.abs( Vz); W = Math.abs( W);
return null;
}
/**
*   Rotate the Quaternion with an angle
*
*   Purpose:
*   -  multiply with (sin(angle/-2),0,0,cos(angle/-2))
*
*   Calling:
*   - TSQDir.raise( angle )
*
*   Returns : Error message or null
*
*/
protected String raise ( double nAng)
{
// A zero angle skips the multiplication and leaves the components unchanged.
if ( nAng == 0) return null;

// The half angle is negated: an angle of PI multiplies by (-1,0,0,0).
nAng	/= -2;
double nSin = Math.sin( nAng);
return mul( new TSQDir( nSin, 0, 0, Math.cos( nAng )));
}
/**
*   Multiply with a second Quaternion
*
*   Calling:
*   - TSQDir.mul();
*
*   Returns : Error message or null
*/
protected String mul( TSQDir mQDr)
{
// Computes mQDr times this (argument on the left), with W as the scalar part; the result replaces
// this quaternion.
double	nX = Vx*mQDr.W + Vz*mQDr.Vy + W*mQDr.Vx - Vy*mQDr.Vz,
		nY = Vx*mQDr.Vz + Vy*mQDr.W + W*mQDr.Vy - Vz*mQDr.Vx,
		nZ = Vy*mQDr.Vx + Vz*mQDr.W + W*mQDr.Vz - Vx*mQDr.Vy;

// W must be computed before Vx..Vz are overwritten, since it reads their old values.
W = W*mQDr.W - Vx*mQDr.Vx-Vy*mQDr.Vy-Vz*mQDr.Vz; Vx = nX; Vy = nY; Vz = nZ;

return null;
}
/**
*   Turn the Quaternion with an angle
*
*   Purpose:
*   -  multiply with (0,sin(angle/-2),0,cos(angle/-2))
*
*   Calling:
*   - TSQDir.turn( angle )
*
*   Returns : Error message or null
*
*/
protected String turn ( double nAng)
{
if ( nAng == 0) return null;

nAng	/= -2;
double nSin = Math.sin( nAng);
return mul( new TSQDir( 0, nSin, 0, Math.cos( nAng )));
}
/**
*   toString
*
*   Purpose:
*   - Get string
*
*   Calling:
*   - TSQDir.toStr();
*
*   Returns : String
*
*/
protected String toStr()
{
// The trailing number is the chkVals deviation, 0 for a unit quaternion.
return "TSQDir{"+"("+Vx+","+Vy+","+Vz+","+W+")"+chkVals()+"}";
}

} // TSQDir main class
