/*
*      TumbleSIM        Sound generic - SoundSource
* 
* Definition for a sound source
*
**/
class TSSSrc 
	extends TSSnd{

protected static String IdStr = " 3.3.01 05.11.2006";

private static final int valMsk=539492352;
private static final int reqMsk=537427968;
/**
 * Zero mask; tstMsk is called with no bits for code 2.
 */
private static int 	addMsk=0x000000;

/**
 * Three names, index 0..2, fewer than in TSSRgn.
 */
private static String[] reqNme = 
	{	"Position", "FileName", "UiD" };

protected TSSSrc()
{
super();
}


protected TSSSrc( int nOID, int nSL)
{
// Passes 1 as the second argument where TSSRgn passes 0.
super( nOID, 1, nSL);
}


protected TSSSrc( TSSSrc src, int nOID, int nUiD, int nSL)
{
super( src, nOID, nSL);

// The copy gets its own UiD, set with code 29, the same code crDef writes as UiD.
setUiD( nUiD, 29);
}
/**
*   Create a definition
*
* @param   def	Definition to create
		index	Index of the entry
		chk	TRUE report missing references
		objt	UiD
* @return	Definition or null
*/
protected String crDef( int def, int index, boolean chk, int objt)
{
String rV;

	switch ( def)
		{
case 15: 
	// Code 15 is produced by the superclass under code 21.
	rV = super.crDef( 21, index, chk);
	break;	
case 29: 
	if ( index > 0) return null;
	// Single entry: any index above 0 returns null.
	rV = "\t\tUiD ( "+getUiD( objt)+" )"; break;
default: 
		rV = super.crDef( def, index, chk);
		}

return rV;
}
/**
* Gets the required or valid Ctrl-Mask
*
* @param	cFl	0 required mask, 1 valid mask, 2 tested additional mask
* @return		the mask, 0 for other flags >= 0, -1 for negative flags
*/
protected int getCtl( int cFl)
{
		if ( cFl == 0) return reqMsk; 
		if ( cFl == 1) return valMsk;
		if ( cFl == 2) return tstMsk( addMsk);

		return cFl >= 0 ? 0 : -1;
}
/** 
* Get requested item name
*
* @param   nr Number (0..)
*
* @return	Name or null
*/
protected String getItem( int nr)
{
if ( nr < 0 || nr >= reqNme.length) return null;
return reqNme[nr];
}
/**
* Get name
*
* @param   full	not used
* @return	Soundsource
*/
protected String getName( boolean full)
{
			
return "Soundsource";
}
/**
*   Display as String
*
*   Returns : Object as string
*
*/
protected String toStr()
{
return toStr( false)+":()}";
}

} // TSSSrc
