import java.io.Serializable;

/*
*      TumbleSIM        Scenery - Section index
*
**/

class TSScIdx 
	implements Serializable {

protected static String IdStr = " 0.0.000 00.00.2005";


private double dx,dy,dz,wy;
private TSSect Sc[];



protected TSScIdx()
{
 // Default object has no section array; chgScR returns null and get$Sc 0.
 Sc = null; dz = dy = dx = 0; wy = 0;
}



protected TSScIdx( int cc, double Sval, double nVal, double tVal, double wy)
{
dx = Sval; dy = nVal; dz = tVal; this.wy = wy;
// Fixed length cc; slots start null and are filled through chgScR.
Sc = new TSSect[cc]; for ( int i=0; i< cc; i++) Sc[i] = null;
}
/** 
* Change the Sec
*
* @param   idx	Index (0..)
*			nRef	Change
* @return	old reference or null
*/
protected TSSect chgScR( int idx, TSSect nRef)
{
						// Incomplete
if ( Sc == null) return null;
						// Out of index
if ( idx < 0 || idx >= Sc.length) return null;
TSSect rV = Sc[idx];
// A null nRef only reads the slot, so a slot cannot be cleared.
if ( nRef != null) Sc[idx] = nRef;
return rV;
}
protected int get$Sc()
{
						// Incomplete
if ( Sc == null) return 0;

// Returns 0 both for a missing array and for an empty one.
return Sc.length;
}
/**
*   Display as String
*
*   Returns : Object as string
*
*/
protected String toStr()
{
String rV = "TSScIdx{"+dx+","+dy+","+dz+","+wy+",";
if ( Sc == null) rV +="0('null'"; else
	{
	rV +=""+Sc.length+"(";
	for ( int i=0; i< Sc.length; i++) 
		{ if ( i > 0) rV += ","; if ( Sc[i] == null) rV += "'null'"; else rV += Sc[i].getNr( true); }
	}

return rV +")}";
}


} // TSScIdx
