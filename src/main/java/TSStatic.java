/** <PRE>
 *  TSStatic.class
 *
 *	liest einen Datensatz eines statischen Objekts ein und vollendet diesen
 *
 *	Benutzung:
 *	----------
 *	es stehen nur geschuetzte Routinen zur Verfuegung
 *
 *	Variable:
 *	---------
 *	static   IdStr   - Versions-String
 *          valMsk - verfuegbare Eintraege:
 *                   Datensatzname, Dateiname, Position, visuelle Position
 *                   DetailLevel
 *          reqMsk - jeweils notwendige Eintraege beim Schreiben
 *          addMsk - Maske der optionalen Felder
 *  prvt	Nme    - Name des Objekts
 *
 *  prot	getName - Ermittle Namen des Datensatzes. Dieser Name ist die
 *	                  textuelle Beschreibung des Datensatzes
 *	        getCtl	- allokiere Feldnummer [0..valF-1] zu Position
 *                    [0..valIx-1]
 *	        setDef	- setze Default-Werte
 *	        chgNme	- setze Objektnamen
 *	        mskAdd	- zusaetzliche Sperr-Maske in addMsk setzen
 *	        toStr   - String- Darstellung des Objekts
 *  protected
 *	        getItem	- Ermittle Datenfeld [0..valF[Ix]-1]
 *	        crDef	- Erzeuge SCR-Definition fuer Position Index
 *	</PRE> */
 
 class TSStatic extends TSUiD {
	protected static String IdStr = " 3.2.230 01.03.2006";
	
	/* Eintraege */
	private static final int valMsk = 0x27F80001;
	private static final int reqMsk = 0x82280001;
	/**
	 * addMsk is static and narrowed by mskAdd, so a change holds for every static object.
	 */
	private static int addMsk = 0x04000000;
	private static String[] reqNme = {"UiD","FileName","Position","VDbId",
        				"QDirection/Matrix3x3"};

    /* Klassenvariablen */
    private String Nme = null;

    /* Methoden */
	/* --------------------------------------------------------------------- */
	protected TSStatic() {
		super();
	}
	/* --------------------------------------------------------------------- */
	protected TSStatic(int oid, int sl) {
		super(oid,3,sl);
	}
	/* --------------------------------------------------------------------- */
	/* Ermittle Namen des Datensatzes */
	protected String getName(boolean full) {
		return("Static");
	}
	/* --------------------------------------------------------------------- */
	/* allokiere Feldnummer [0..valF-1] zu Position [0..valIx-1] */
	protected int getCtl(int index) {
		int rslt = -1;

		// Index 0 gives the required mask, 1 the valid mask and 2 the optional mask after tstMsk.
		// Any other non-negative index yields 0, a negative one -1.
		switch (index) {
        case 0:
			rslt = reqMsk; break;
        case 1:
			rslt = valMsk; break;
        case 2:
			rslt = tstMsk(addMsk); break;
        default:
			if (index >= 0) rslt = 0;
		}
		return(rslt);
	}
	/* --------------------------------------------------------------------- */
	/* Ermittle Datenfeld [0..valF[Ix]-1] */
	protected String getItem(int index) {
		String rslt = null;

 		if (index >= 0 && index < reqNme.length) rslt = reqNme[index];
		return(rslt);
	}
	/* --------------------------------------------------------------------- */
	/* Setze Defaultwerte: Group=item, index=Ix */
	protected String setDef(int item, int index) {
		String rslt = null;

		// Only item 26 has a default; every other item returns null.
		switch (item) {
		case 26:
			rslt = "Static("+index+")-StaticDetailLevel";
			break;
		}
		return(rslt);
	}
	/* --------------------------------------------------------------------- */
	/* Erzeuge SCR-Definition fuer Position Index */
	protected String crDef(int item, int index, boolean compact,
														boolean empty) {
		String rslt = null;

		// Every item, including those handed to the superclass, exists only at index 0; higher
		// indexes give null.
		if (index > 0) return(null);
		switch (item) {
		// Items 23, 24 and 29 go to the two-argument crDef with fixed arguments; index and flags
		// are not passed on.
		case 23:
			rslt = crDef(3,3);
			break;
		case 24:
			rslt = crDef(4,4);
			break;
		case 29:
			rslt = crDef(5,0);
			break;
		default:
		    rslt = super.crDef(item,index,compact,empty);
		}
        return(rslt);
 	}
	/* --------------------------------------------------------------------- */
	/* setze Namen des Objekts und gib alten zurueck */
	protected String chgNme(String name) {
		String rslt = Nme;

		// Null keeps the current name; the old one is returned either way.
		if (name != null) Nme = name;
		return(rslt);
	}
	/* --------------------------------------------------------------------- */
	/* verknuepfe 'addMsk' mit der Maske (UND) */
	protected static void mskAdd(int mask) { addMsk &= mask; }
	/* --------------------------------------------------------------------- */
	/* String-Darstellung des Objekts */
	protected String toStr() {
		return(super.toStr(false)+":'"+Nme+"'}");
	}
}
