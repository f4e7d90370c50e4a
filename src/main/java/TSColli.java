/**
 * Models a "CollideObject" item with a name. getCtl exposes its required, valid and additional
 * masks, and getItem names the four required items. crDef maps three definition kinds onto fixed
 * calls of the two-argument crDef. setDef accepts only the VDbId and StaticDetailLevel values,
 * kinds 25 and 26. mskAdd narrows the shared additional mask for every instance.
 */
class TSColli extends TSUiD
{//   -----------------
	protected static String IdStr = " 3.2.230 01.03.2006";

	private static final int valMsk = 0x267E0001;

	private static final int reqMsk = 0x00680001;  //  UiD
	                                               //   FileName
	                                               //    Position
	                                               //     QDirection

	private static       int addMsk = 0x02000000;

	private static String[] reqNme = {
		"UiD",
		"FileName",
		"Position",
		"QDirection",
	};  // reqNme

	private String Nme;


	protected TSColli()
	{
		super();

		Nme = null;
	}
//   ---------------------------------------------------------------------------
	protected TSColli( int oid, int sl )
	{
		// Leaves Nme at its default null, so toStr prints 'null' until chgNme sets it.
		super( oid, 13, sl );
	}
//   ---------------------------------------------------------------------------
	protected String chgNme( String nme )
	{
		String nmeOld = Nme;
		if ( nme != null )  Nme = nme;

		return nmeOld;
	}
//   ---------------------------------------------------------------------------
	protected String crDef( int kind, int idx, boolean show, boolean all )
	{
		// Every kind, including those passed to the superclass, gives null for idx above 0, so
		// each definition line appears only once.
		if ( idx > 0 )  return null;

		switch ( kind )
		{
			// Kinds 17, 18 and 29 map to the fixed two-argument crDef calls (1,1), (2,2) and
			// (5,0).
			case 17 : return ( crDef( 1, 1 ) );

			case 18 : return ( crDef( 2, 2 ) );

			case 29 : return ( crDef( 5, 0 ) );
		}

		return ( super.crDef( kind, idx, show, all ) );
	}
//   ---------------------------------------------------------------------------
	protected int getCtl( int kind )
	{
		switch ( kind )
		{
			case  0 :  return reqMsk;
			case  1 :  return valMsk;
			case  2 :  return tstMsk( addMsk );
		}
		// Kinds other than 0 to 2 give -1 when negative and 0 otherwise.
		if ( kind < 0 )  return -1;

		return 0;
	}
//   ---------------------------------------------------------------------------
	protected String getItem( int idx )
	{
		if ( idx<0 || idx>=reqNme.length )  return null;
		return reqNme[idx];
	}
//   ---------------------------------------------------------------------------
	protected String getName( boolean abbr )
	{
		return "CollideObject";
	}
//   ---------------------------------------------------------------------------
	protected static void mskAdd( int msk )
	{
		addMsk &= msk;
	}
//   ---------------------------------------------------------------------------
	protected String setDef( int kind, int val )
	{
		switch ( kind )
		{
			case 25 :
			{
				// Kind 25 also calls chgVKng(15); kind 26 returns a label alone, and every other
				// kind returns null.
				chgVKng( 15 );
				return ( "CollideObject(" + val + ")-VDbId" );
			}

			case 26 :
			{
				return ( "CollideObject(" + val + ")-StaticDetailLevel" );
			}
		}

		return null;
	}
//   ---------------------------------------------------------------------------
	protected String toStr()
	{
		return toStr( false ) + ":'" + Nme + "'}";
	}
}

//  ==============
//    EOF TSColli
//  ==============
