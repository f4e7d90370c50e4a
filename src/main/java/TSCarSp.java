/**
 * Models a "CarSpawner" item that refers to at most two track items of kind 1, stored by number in
 * ItNr and resolved to objects in ItRef. Numbers arrive through addTrI, fndTrI and getTrINr read
 * them, and chgIRef attaches resolved objects. crDef then writes definition lines and prefers the
 * resolved object's number. setDef receives parsed values: kinds 1 and 2 go into data slots 0 and
 * 1, which crDef kinds 1 and 2 echo back. getCtl exposes the class's masks, and mskAdd narrows the
 * additional mask for all instances.
 */
class TSCarSp extends TSUiD
{//   -----------------
	protected static String IdStr = " 3.2.230 01.03.2006";

	private static final int valMsk = 0x06710001;

	private static final int reqMsk = 0x00610001;  //  UiD
	                                               //   TrItemId
	                                               //    Position
	                                               //     QDirection

	private static       int addMsk = 0x02000006;

	/**
	 * getItem returns these names by index, 0 to 3, and null outside that range.
	 */
	private static String[] reqNme = {
		"UiD",
		"TrItemId",
		"Position",
		"QDirection",
	};  // reqNme

	/**
	 * Counts addTrI calls and may exceed 2; every reader caps it with Math.min(ItCnt,2).
	 */
	private int  ItCnt;
	private int[] ItNr;
	private TSTrItm[] ItRef;


	/**
	 * Leaves ItNr and ItRef null, so the track-item methods return their -2, -3 or null codes on
	 * such an instance.
	 */
	protected TSCarSp()
	{
		super();

		ItCnt = 0;
		ItNr  = null;
		ItRef = null;
	}
//   ---------------------------------------------------------------------------
	protected TSCarSp( int oid, int sl )
	{
		super( oid, 9, sl );

		ItCnt = 0;
		ItNr = new int[2];  ItNr[0] = -1;  ItNr[1] = -1;
		ItRef = new TSTrItm[2];  ItRef[0] = null;  ItRef[1] = null;
	}
//   ---------------------------------------------------------------------------
	protected int addTrI( int kind, int nr )
	{
		// Only kind 1 is accepted.
		if ( kind != 1 )      return -2;
		if ( ItNr == null )   return -3;

		int idx = ItCnt;
		// A third or later call still raises ItCnt and returns it, for example 3, without storing
		// nr; 0 means the number was stored.
		ItCnt++;  if ( ItCnt > 2 )  return ItCnt;

		ItNr[idx] = nr;
		return 0;
	}
//   ---------------------------------------------------------------------------
	protected TSTrItm chgIRef( int kind, int idx, TSTrItm itm )  // return oldItm
	{
		if ( ItRef == null )          return null;
		if ( kind != 1 )              return null;
		// Only the two slots 0 and 1 exist; a null itm leaves the slot unchanged but still returns
		// its current content.
		if ( idx<0   ||  idx>= 2 )   return null;

		TSTrItm oldItm = ItRef[idx];
		if ( itm != null )  ItRef[idx] = itm;

		return oldItm;
	}
//   ---------------------------------------------------------------------------
	protected boolean chkRfT( int kind )
	{
		if ( kind == 5 )  return false;

		return true;
	}
//   ---------------------------------------------------------------------------
	protected String crDef( int kind, int idx, boolean show, boolean all )
	{
		switch ( kind )
		{
			case 16 :
			{
				// Slots at or past the number actually stored yield null, which lets a caller loop
				// idx upward until null.
				if ( idx >= Math.min( ItCnt, 2 ) )  return null;

				int nr = ItNr[idx];
				if ( ItRef[idx] == null )
				{
					// Without a resolved reference, all together with show returns message
					// TSUidDA1, all alone prints -1, and show alone returns TSUidDA2. With
					// neither, the raw stored number is printed; for example, ItNr[0]=42 gives
					// "\t\tTrItemId ( 1 42 )".
					if ( all )
					{
						if ( show )  return TSLogg.getMsg( "TSUidDA1", getUiD(0) );
						else         nr = -1;
					}
					else if ( show )  return TSLogg.getMsg( "TSUidDA2", getUiD(0) );
				}
				else
				{
					nr = ItRef[idx].getNr( false );
				}
				return ( "\t\tTrItemId ( 1 " + nr + " )" );
			}

			case 1 :
			{
				if ( idx > 0 )  return null;
				return ( "\t\tCarFrequency (" + getDta(0) + ")" );
			}

			case 2 :
			{
				if ( idx > 0 )  return null;
				return ( "\t\tCarAvSpeed (" + getDta(1) + ")" );
			}
		}

		return super.crDef( kind, idx, show, all );
	}
//   ---------------------------------------------------------------------------
	protected int fndTrI( int kind, int nr )
	{
		if ( ItNr == null )   return -2;
		if ( kind != 1 )      return -4;

		// Returns the first slot holding nr, so if a number was added twice its first slot wins.
		for ( int idx=0; idx<Math.min(ItCnt,2); idx++ )
		{
			if ( ItNr[idx] == nr )  return idx;
		}

		return -3;  // not found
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
		return "CarSpawner";
	}
//   ---------------------------------------------------------------------------
	protected int getTrINr( int kind, int idx )
	{
		if ( ItNr == null )   return -2;
		if ( kind != 1 )      return -4;

		// A negative idx asks for the count of stored numbers, never more than 2.
		if ( idx < 0 )  return Math.min( ItCnt, 2 );
		if ( idx >= 2 ) return -3;

		return ( ItNr[idx] );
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
				// Only the VDbId value, kind 25, calls chgVKng(15); the other kinds return a label
				// alone or also fill a data slot.
				chgVKng( 15 );
				return ( "CarSpawner(" + val + ")-VDbId" );
			}

			case 26 :
			{
				return ( "CarSpawner(" + val + ")-StaticDetailLevel" );
			}

			case 1 :
			{
				// The formatted message is padded with a space on each side before it is stored in
				// data slot 0.
				chgDta( 0, " " + TSLogg.getMsg(  "TSUidX91", "",   val, kind ) + " " );
				return ( "CarSpawner(" + val + ")-CarFrequency" );
			}

			case 2 :
			{
				chgDta( 1, " " + TSLogg.getMsg(  "TSUidX92", "",   val, kind ) + " " );
				return ( "CarSpawner(" + val + ")-CarAvSpeed" );
			}
		}

		return null;
	}
//   ---------------------------------------------------------------------------
	protected String toStr()
	{
		String dStr = toStr( false ) + ":" + ItCnt;

		// A default-constructed instance prints [-1,-1], matching the placeholders the
		// two-argument constructor puts into ItNr.
		if ( ItNr == null )    dStr += "[-1,-1]}";
		else                   dStr += "[" + ItNr[0] + "," + ItNr[1] + "]}";

		return dStr;
	}
}

//  ==============
//    EOF TSCarSp
//  ==============
