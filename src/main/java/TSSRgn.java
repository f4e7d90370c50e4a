/*
*      TumbleSIM        Sound generic - Soundregion
* 
* Definition of a sound region
*
**/
class TSSRgn 
	extends TSSnd{

protected static String IdStr = " 3.2.230 01.03.2006";

private static final int valMsk=108724224;
private static final int reqMsk=7012358;
private static int 	addMsk=0x6000000;

/**
 * Seven names; getItem returns them by index 0..6.
 */
private static String[] reqNme = 
	{	"SoundRegionRoty", "SoundregionTrackType",
		"TrItemId", "UiD", "FileName", "Position", "QDirection"};

/**
 * Fixed capacity of both item arrays; the lists never grow.
 */
private static final int K_mIt = 24;
private int Type = -1, ItCnt = 0, ItNr[];
private TStType TRef = null;
private TSTrItm ItRef[];

protected TSSRgn()
{
super();
// The arrays stay null here; the item methods then return -2, -3 or null.
ItNr = null; ItRef = null;
}


protected TSSRgn( int nOID, int nSL)
{
super( nOID, 0, nSL);

// -1 marks an unused number slot.
ItNr = new int[K_mIt]; for ( int i=0; i< K_mIt; i++) ItNr[i] = -1;
ItRef = new TSTrItm[K_mIt]; for ( int i=0; i< K_mIt; i++) ItRef[i] = null;
}
/** 
* Adds an item to a store list
*
* @param   fltg	Type, only 0 allowed
*			vNr	Number to add 
* @return	0 if added, <0 Error, the count if the list is full
*/
protected int addTrI( int fltg, int vNr)
{
						// Nicht anwendbar
if ( fltg != 0) return -2;
						// Unvollständig
if ( ItNr == null) return -3;
						// Keine Vergrösserung erlaubt
int ind = ItCnt++; if ( ItCnt > K_mIt) return ItCnt;

// ItCnt is incremented before the capacity test, so once the list is full, calls still count on:
// the 25th returns 25, the 26th 26. Other methods therefore clamp with Math.min(ItCnt, K_mIt).
ItNr[ind] = vNr;

return 0;
}
/** 
* Change a reference
*
* @param   fltg Zu suchendes Feld 0
		idx Index in Liste 0..
* @return	Old reference to the item or null
*
* Side effects: Setting a new reference
*/
protected TSTrItm chgIRef( int fltg, int idx, TSTrItm nRf)
{
						// Unvollständig
if ( ItRef == null) return null;
						// Nicht anwendbar
if ( fltg != 0) return null;
						// Keine Aussenseiter
if ( idx < 0  || idx >= K_mIt) return null;

TSTrItm rV = ItRef[idx];

// A null nRf only reads the slot.
if ( nRf != null) ItRef[idx] = nRf;

return rV;
}
/** 
* Change a reference
*
* @param   nrf	New reference of the type, ignored if null
* @return	Alte Referenz
*/
protected TStType chgTRef( TStType nrf)
{
TStType rV = TRef; 

if ( nrf != null) TRef = nrf;

return rV;
}
/** 
* Sets an type
*
* @param   nTyp Typ
* @return	Old Type or -1
*/
protected int chgType( int nTyp)
{
int rV = Type;

if ( nTyp >= 0) Type = nTyp;

return rV;
}
/** 
* Check the kind as a referenced object
*
* @param   kind	Reference type
* @return	True ok, false for a train item
*/
protected boolean chkRfT( int kind)
{
// Kind 9 is the only kind refused.
if ( kind == 9) return false;		// Train item

return true;
}
/**
* Create a definition
*
* @param   def	Definition to create
		index	Index of the entry
		chk	TRUE report missing references
		objt	UiD
* @return	Definition or null
*/
protected String crDef( int def, int index, boolean chk, int objt)
{
String rV = null;

	switch ( def)
		{
	case 1:
		// Single-entry definitions return null for any index above 0.
		if ( index > 0) return null;
		rV = "\t\tSoundregionRoty ("+getDta( 0)+")"; break;
	case 2: 
		if ( index > 0) return null;

		// A set TRef overrides Type; without TRef and with chk false, the raw Type, possibly -1,
		// is written.
		int nr = Type;
		if ( TRef == null)
			{
			if ( chk) return TSLogg.getMsg( "TSSndD12", getUiD( 0));
			}
		else nr = TRef.chgNr( -1);
		rV = "\t\tSoundregionTrackType ( "+nr+" )";
			break;
	case 16:							// TrItemId
					// Out
 		if ( index >= Math.min( ItCnt, K_mIt)) return null;
 	 	// When the slot holds a reference, the referenced item's number replaces the stored one.
 	 	nr = ItNr[index];

		if ( ItRef[ index] == null)
			{
			if ( chk) return TSLogg.getMsg( "TSSndD11", getUiD( 0));
			}
		else nr = ItRef[index].getNr( false);

		rV = "\t\tTrItemId ( 0 "+nr+" )";
			break;
	case 17: if ( index > 0) return null;
		rV = "\t\tUiD ( "+getUiD( objt)+" )"; break;
		
	// Other codes go to the three-argument crDef; objt is not passed on.
	default: 
					// Für diese Standards
		return super.crDef( def, index, chk);
		}

return rV;
}
/** 
* Find a track item
*
* @param   fltg	Zu suchendes Feld 0=TrItm
		tNr	Number to search for
* @return	Index to the list.
* -3 if not found, -2 empty list, -4 unknown list
*/
protected int fndTrI( int fltg, int tNr)
{
						// Unvollständig
if ( ItNr == null) return -2;
						// Unbekanntes Feld
if ( fltg != 0) return -4;
// Math.min keeps an overflowed ItCnt from reading past the array.
for ( int i=0; i< Math.min( ItCnt, K_mIt); i++)
	if ( ItNr[i] == tNr) return i;
return -3;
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

		// For example, 3 gives 0 and -1 gives -1.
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
* @return	Soundregion
*/
protected String getName( boolean full)
{
			
return "Soundregion";
}
/** 
* Get a Track Item number
*
* @param   fltg	Zu suchendes Feld 0="TrItm"
		tNr	Index, negative for the count
* @return	Item number, count or <0 on error
*/
protected int getTrINr( int fltg, int tNr)
{
						// Unvollständig
if ( ItNr == null) return -2;
						// Unbekanntes Feld
if ( fltg != 0) return -4;
						// Anzahl
if ( tNr < 0) return Math.min( ItCnt, K_mIt);
						// Keine Aussenseiter
if ( tNr >= K_mIt) return -3;
// Indexes up to 23 are allowed even past ItCnt; such slots return -1 from the constructor fill.
return ItNr[tNr];
}
/**
* Set a definition
*
* @param   mode	Token code
*			id	Id for the message
* @return	Definition or null
*/
protected String setDef( int mode, int id)
{
switch ( mode)
	{
// Code 25 also calls chgVKng(15); any mode other than 25 or 26 returns null.
case 25: chgVKng( 15);
	return "Soundregion("+id+")-VDbId";
case 26:
	return "Soundregion("+id+")-StaticDetailLevel";		
	}

return null;
}
/**
*   Display as String
*
*   Returns : Object as string
*
*/
protected String toStr()
{
// ItCnt is printed unclamped and can exceed the 24 numbers listed.
String rV = toStr( false)+":"+ItCnt+"[";
if ( ItNr != null)
	for ( int i=0; i< Math.min( ItCnt, K_mIt); i++)
		{ if ( i > 0) rV += ","; rV += ItNr[i]; }
return rV+"]}";
}

} // TSSRgn
