/**
 * Base for elements kept in TSChain and similar lists, extending TSData with default hooks that
 * subclasses override. The copy constructor rebuilds the TSData object table from another
 * instance. chgDta guards access to the data slots. isBefore and isEqual throw, so sorting or
 * searching needs a subclass that overrides them. chgChn returns null here, so a plain TSCmn never
 * has a chain successor. The track-item and position hooks return error codes, error strings or
 * fixed booleans.
 */
class TSCmn extends TSData  //  ---------------------------
{
	protected static String IdStr = " 3.3.03 28.12.2006";


	protected TSCmn()
	{
		super();
	}
//   ---------------------------------------------------------------------------
	protected TSCmn( int mask )
	{
		super(mask);
	}
//   ---------------------------------------------------------------------------
	protected TSCmn( TSCmn obj )
	{
		// get$Obj(-1,true) supplies the number of object groups; each group's size then comes from
		// get$Obj(ot,true), and every entry is copied across with getObj and setObj.
		super(  obj.getMsk(-1), obj.get$Obj(-1,true) );

		int tCnt = obj.get$Obj(-1,true);
		int oCnt = 0;
		for ( int ot=0; ot<tCnt; ot++ )
		{
			oCnt = obj.get$Obj( ot, true );

			for ( int o=0; o<oCnt; o++ ) setObj( ot, o, obj.getObj( ot, o ) );
		}
	}
//   ---------------------------------------------------------------------------
	protected int addTrI( int kind, int nr )
	{
		return -9;  // to be overwritten
	}
//   ---------------------------------------------------------------------------
	protected String adjPos( int val, double dx, double dy, double dz )
	{
		return ( "*** Error: adjPos(" + val + "," + dx + "," + dy + "," + dz + ") ***" );
	}
//   ---------------------------------------------------------------------------
	protected TSCmn chgChn( TSCmn elm )
	{
		return null;
	}
//   ---------------------------------------------------------------------------
	protected String chgDta( int idx, String dta )
	{
		// A negative get$Dta(false) makes chgDta throw instead of writing.
		if ( get$Dta(false) < 0 )
			throw new IllegalStateException( TSLogg.getMsg( "Msg904", "TSCmn.chgDta()" ) );

		if ( idx < 0 )
			throw new IllegalArgumentException( TSLogg.getMsg( "Msg901", "chgDta", idx, 1 ) );

		String dOld = getDta( idx );
		// A null dta only reads, returning the current slot value without changing it.
		if ( dta != null )  setDta( idx, dta );

		return dOld;
	}
//   ---------------------------------------------------------------------------
	protected TSTrItm chgIRef( int kind, int idx, TSTrItm itm )
	{
		return null;  // to be overwritten
	}
//   ---------------------------------------------------------------------------
	protected boolean chkMsk( int mask )
	{
		// Inverts the TSData result, so callers of this class get the opposite sense of the
		// inherited check.
		return ( ! super.chkMsk( mask ) );
	}
//   ---------------------------------------------------------------------------
	protected boolean chkRfT( int grp )
	{
		return true;
	}
//   ---------------------------------------------------------------------------
	protected int getTrINr( int kind, int idx )
	{
		return -9;  // to be overwritten
	}
//   ---------------------------------------------------------------------------
	protected boolean isBefore( TSCmn obj )
	{
		// TSChain.add calls isBefore as soon as a second element is added, so a class that does
		// not override this cannot live in a chain of more than one element.
		throw new IllegalArgumentException( TSLogg.getMsg( "Msg903", "isBefore", 0, 0 ) );
	}
//   ---------------------------------------------------------------------------
	protected boolean isEqual( TSCmn obj )
	{
		throw new IllegalArgumentException( TSLogg.getMsg( "Msg903", "isEqual", 0, 0 ) );
	}
//   ---------------------------------------------------------------------------
	protected String setDef( int kind, int val )
	{
		return ( "*** Error: setDef(" + kind + "," + val + ") ***" );
	}
//   ---------------------------------------------------------------------------
	protected String setPos( int val, double dx, double dy, double dz )
	{
		return ( "*** Error: setPos(" + val + "," + dx + "," + dy + "," + dz + ") ***" );
	}
//   ---------------------------------------------------------------------------
	protected boolean setQDir( double qx, double qy, double qz, double qw )
	{
		return true;
	}
//   ---------------------------------------------------------------------------
	protected String toStr()
	{
		return "TSCmn{" + super.toStr() + "}";
	}
}

//  ===============
//    EOF TSCmn
//  ===============
