/*
*      TumbleSIM       Section Connections
* 
* Hold possibly connected tracks
*
**/
class TSScC {

protected static String IdStr = " 3.3.01 03.11.2006";

private TSSect Sc; // Section to connect
private int zIx = -1, cc = 0; // Index of the chosen candidate, number of candidates
private TSSect ScR[]; // Candidate sections to connect to


/**
*   Konstruktor
*/
protected TSScC()
{
Sc = null; zIx = -1; cc = 0; ScR = null;
}

/**
*   Konstruktor
*
*   Purpose:
*   - with the section as main section
*/
protected TSScC( TSSect nSc)
{
// Room for 16 candidates; check refuses any beyond that.
Sc = nSc; zIx = -1; cc = 0; ScR = new TSSect[16];
}


protected int $dIx()
{
// A missing section reports 99999999 instead of calling the section.
if ( Sc == null) return 99999999;
return Sc. $dIx( 0);
}



/**
* Check for a possible new connection
*
* @param   nSc Section to add
* @return	False on problem
*/
protected boolean check( TSSect nSc)
{
					// Internal error
if ( Sc == null) return false;
					// Unachievable
if ( Sc.cmpDef( nSc, true)) return false;

// A full candidate array returns false and the section is not stored.
if ( cc >= ScR.length) return false;

ScR[cc] = nSc;	cc++;

return true;
}


/**
* Check for possible conflicts
*
* @param   nNr Nr to compare
* @return	False if a candidate has the number
*
*    Sets zIx on the first match if unset
*/
protected boolean cmpNr( int nNr)
{
for ( int i=0; i< cc; i++)
	// On existing connection
	if ( ScR[i].getNr( true) == nNr)
		{
		// Only the first match sets zIx; later matches leave it.
		if ( zIx < 0) zIx = i; return false;
		}

return true;
}


protected boolean doConn( TSScC nC)
{
	// Check this connection
	if ( nC == null)
		{
		// Not yet connected
		if ( cc == 0) return false;
		// Connection already chosen
		if ( zIx >= 0) return false; 

	// True only while candidates exist and none has been chosen yet.
	return true;
	}

	// Internal error
	if ( Sc == null) return false;
	// Non-Connection given back
	if ( nC.cc == 0) return false; 
	// Suggested link not found
	if ( nC.zIx < 0) return false;
	// beyond index
	if ( nC.zIx >= nC.cc) return false; 
	
// Uses the candidate the other side chose, at nC.zIx.
TSSect tSc = nC.ScR[nC.zIx];
					// Achieveable
if ( Sc.cmpDef( tSc, false)) return false;
					// No conflict
if ( cmpNr( tSc.getNr( true)-nC.Sc.getNr( true)+Sc.getNr( true))) return false;

// Reached only when cmpNr found a candidate numbered tSc - nC.Sc + Sc, for example 12 - 10 + 20 =
// 22; cmpNr may also set zIx.
return true;
}


/**
* Set the reference
*
* @param   set Set the reference of the chosen section
* @return	$dIx of the section
*/
protected int doRef( boolean set)
{
// Only one possible connection
if ( cc == 1) zIx = 0;
// Favourite connection
if ( set && zIx >= 0) Sc.setScR( ScR[zIx]);

// A single candidate sets zIx to 0 even when set is false.
return Sc.$dIx( 0);
}


protected TSSect getScR()
{
return Sc;
}

/**
*   Display as String
*
*   Returns : Object as string
*
*/
protected String toStr()
{
String rV;

if ( Sc == null) rV = "'null'"; else rV = ""+Sc.getNr( true);
rV += "-'"+zIx+"'-"+cc+"(";

for ( int i=0; i< cc; i++)
	{
	if ( i > 0) rV += ",";
	if ( ScR[i] == null ) rV += "'null'" ; else rV += ScR[i].getNr( true);
	}

return rV+")";
} // toString() 

}
