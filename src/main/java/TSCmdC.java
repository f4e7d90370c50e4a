/*
 * Maps command names, matched case-insensitively, to shared TSCmdD definitions and models one
 * command instance. The static block fills the map once with seven definitions. An instance
 * receives its own number, a label and data at construction, and is then bound to a definition
 * through addRef. Afterwards getNme and getNr(false) read from that definition, and they return ""
 * or -1 while no definition is bound.
 */
import java.util.HashMap;

class TSCmdC extends TSOpts
{//   --------------------
	protected static String IdStr = " 3.3.01 15.11.2006";

	/**
	 * Keys are the lower-cased definition names, so lookups must lower-case too, as addRef does.
	 */
	private static HashMap CmdL = new HashMap();

	static
	{
		TSCmdD def = new TSCmdD(  "NOP",  0, TSLogg.getKey( "TSCmd000" ) );
		CmdL.put( def.getNme().toLowerCase(), def );

		def = new TSCmdD(  "GoTo", 1, TSLogg.getKey( "TSCmd001" ) );
		CmdL.put( def.getNme().toLowerCase(), def );

		def = new TSCmdD(  "Err", 9, TSLogg.getKey( "TSCmd009" ) );
		CmdL.put( def.getNme().toLowerCase(), def );

		def = new TSCmdD(  "WrldFile", 11, TSLogg.getKey( "TSCmd011" ) );
		CmdL.put( def.getNme().toLowerCase(), def );

		def = new TSCmdD(  "chgUiDFN", 12, TSLogg.getKey( "TSCmd012" ) );
		CmdL.put( def.getNme().toLowerCase(), def );

		// NOP, Log and SndFile all carry number 0, so a number alone does not tell these
		// definitions apart.
		def = new TSCmdD(  "Log", 0, "insert message to log-file" );
		CmdL.put( def.getNme().toLowerCase(), def );

		def = new TSCmdD(  "SndFile", 0, "restrict to Sound-File(s)" );
		CmdL.put( def.getNme().toLowerCase(), def );
	}

	private int    Nr;
	private String Lab;
	private String Dta;

	private TSCmdD Ref;


	protected TSCmdC()
	{
		super();

		Nr  = -1;
		Lab = null;
		Dta = null;

		Ref = null;
	}
//   ---------------------------------------------------------------------------
	protected TSCmdC( int nr, String lab, String dta )
	{
		this();

		Nr  = nr;
		Lab = lab;
		Dta = dta;
	}
//   ---------------------------------------------------------------------------
	protected boolean addRef( String key )  // true-error
	{
		if ( key == null )  return true;

		TSCmdD ref = (TSCmdD) CmdL.get( key.toLowerCase() );
		if ( ref == null )  return true;

		Ref = ref;
		return false;
	}
//   ---------------------------------------------------------------------------
	protected String getData()
	{
		return Dta;
	}
//   ---------------------------------------------------------------------------
	protected TSCmdD getDef()
	{
		return Ref;
	}
//   ---------------------------------------------------------------------------
	protected String getNme()
	{
		if ( Ref == null )  return "";
		return Ref.getNme();
	}
//   ---------------------------------------------------------------------------
	protected int getNr( boolean own )
	{
		// own picks the instance's constructor-given number; otherwise the bound definition's
		// number, or -1 when unbound.
		if ( own )  return Nr;

		if ( Ref == null )  return -1;
		return Ref.getNr();
	}
//   ---------------------------------------------------------------------------
	protected boolean isSusp( int pos )
	{
		// With Nr 5, pos 6 gives true, while pos 5 or lower gives false.
		if ( pos > Nr )  return true;

		return false;
	}
//   ---------------------------------------------------------------------------
	protected String toStr()
	{
		return "TSCmdC{" + Nr + "," +
		       "'" + ( (Ref==null) ? "<null>" : Ref.getNme() ) + "'," +
		       "'" + Dta + "'}";
	}
}

//  ==============
//    EOF TSCmdC
//  ==============
