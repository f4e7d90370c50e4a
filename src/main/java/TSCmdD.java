/**
 * Immutable command definition holding a name, number and description, registered by TSCmdC in its
 * name map and read back through getNme and getNr. toStr prints all three for debugging.
 */
class TSCmdD extends TSOpts
{//   --------------------
	protected static String IdStr = " 3.2.400 18.05.2006";

	private String Nme;
	private String Desc;
	private int Nr;


	protected TSCmdD()
	{
		super();

		Nme  = null;
		Desc = null;
		Nr   = -1;
	}
//   ---------------------------------------------------------------------------
	protected TSCmdD( String nme, int nr, String desc )
	{
		this();

		Nme  = nme;
		Desc = desc;
		Nr   = nr;
	}
//   ---------------------------------------------------------------------------
	protected String getNme()
	{
		return Nme;
	}
//   ---------------------------------------------------------------------------
	protected int getNr()
	{
		return Nr;
	}
//   ---------------------------------------------------------------------------
	protected String toStr()
	{
		return "TSCmdD{'" + Nme + "'," + Nr + ",'" + Desc + "'}";
	}
}

//  ==============
//    EOF TSCmdD
//  ==============
