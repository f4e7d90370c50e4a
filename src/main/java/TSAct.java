/**
 * Holds one action's descriptive data on top of TSData: a file name fixed at construction, plus a
 * name, path, path id, server and two string-array note sets that can be swapped later. Each chg
 * method ignores a null argument and returns the previous value, so callers can swap a value and
 * still keep the old one. The two note setters do accept null, which clears the notes. toStr
 * builds a debug dump that appends the TSData dump.
 */
class TSAct extends TSData
{//   -------------
	protected static String IdStr = " 3.2.xxx xx.06.2006";

	private String   FNme;
	private String   Name;
	private String[] Desc;
	private String[] Brief;
	private String   PatID;
	private TSPath   Path;
	private TSXtSrv  Srv;

	protected TSAct()
	{
		super();
		// The no-argument constructor always calls setInt(0,-1), so the named constructor, which
		// calls this(), does too.
		setInt( 0, -1 );

		FNme  = null;
		Name  = null;  PatID = null;
		Path  = null;
		Brief = null;  Desc  = null;
	}
//   ---------------------------------------------------------------------------
	protected TSAct( String name )
	{
		this();
		FNme = name;
	}
//   ---------------------------------------------------------------------------
	protected String chgNme( String name )  // return oldNme
	{
		String oldNme = Name;
		if ( name != null )  Name = name;

		return oldNme;
	}
//   ---------------------------------------------------------------------------
	protected TSPath chgPat( TSPath pat )  // return oldPat
	{
		TSPath oldPat = Path;
		if ( pat != null )  Path = pat;

		return oldPat;
	}
//   ---------------------------------------------------------------------------
	protected String chgPNme( String pNme )  // return oldPNme
	{
		String oldPNme = PatID;
		if ( pNme != null )  PatID = pNme;

		return oldPNme;
	}
//   ---------------------------------------------------------------------------
	protected TSXtSrv chgSrv( TSXtSrv xSrv )  // return oldSrv
	{
		TSXtSrv oldSrv = Srv;
		if ( xSrv != null )  Srv = xSrv;

		return oldSrv;
	}
//   ---------------------------------------------------------------------------
	protected String[] setBrief( String[] notes )  // return oldNotes
	{
		String[] oldNotes = Brief;
		Brief = notes;

		return oldNotes;
	}
//   ---------------------------------------------------------------------------
	protected String[] setDesc( String[] notes )  // return oldNotes
	{
		String[] oldNotes = Desc;
		Desc = notes;

		return oldNotes;
	}
//   ---------------------------------------------------------------------------
	protected String toStr()
	{
		String dStr = "TSAct{'" + FNme + "','";
		if ( Name == null )  dStr += "<null>";
		else                 dStr += Name;
		dStr += "'-0(";
		// When Desc is null, only the closing ")-0(" is added, so a null array and an empty array
		// both print a count of 0.
		if ( Desc == null )  dStr += ")-0(";
		else
		{
			// With Desc {"a","b"} this adds ")-2(" and then each entry quoted on a new indented
			// line, comma-separated, before Brief starts its own ")-n(" group.
			dStr += ")-" + Desc.length + "(";
			for ( int i=0; i<Desc.length; i++ )
			{
				if ( i > 0 )  dStr += ",";
				dStr += TSUtil.CRLF + "                \"" + Desc[i] + "\"";
			}
		}
		if ( Brief == null )  dStr += ")-0(";
		else
		{
			dStr += ")-" + Brief.length + "(";
			for ( int i=0; i<Brief.length; i++ )
			{
				if ( i > 0 )  dStr += ",";
				dStr += TSUtil.CRLF + "                \"" + Brief[i] + "\"";
			}
		}

		return ( dStr + ")-" + super.toStr() + "}" );
	}
}

//  ==============
//    EOF TSAct
//  ==============
