/** <PRE>
 *  TSSpeed.class
 *
 *	liest einen Datensatz eines Speedposts ein und vollendet diesen
 *
 *	Benutzung:
 *	----------
 *	es stehen nur geschuetzte Routinen zur Verfuegung
 *
 *	Variable:
 *	---------
 *	static   IdStr   - Versions-String
 *	          valMsk - verfuegbare Eintraege:
 *	                   Datensatz-Id, eigene Nr. im Speedpost,
 *	                   Streckenobjekt-Nr, 'Speed_Digit_Tex'
 *	          reqMsk - jeweils notwendige Eintraege beim Schreiben
 *	  prvt	  reqNme - Namen des Datenfeldes
 *	          addMsk - Maske der optionalen Felder
 *	  prot	  ItCnt	 - Anzahl der Streckenobjekte
 *	          ItNr   - Nummern der Streckenobjekte
 *	          ItRef  - Referenz auf Streckenobjekte
 *	          Nme    - Name des Speedposts
 *	          TNme   - Text fuer Schilddigits
 *
 *	getName - Ermittle Namen des Datensatzes. Dieser Name ist die
 *	            textuelle Beschreibung des Datensatzes
 *	getCtl  - allokiere Feldnummer [0..valF-1] zu Position [0..valIx-1]
 *	setDef  - setze Default-Werte
 *	chkRfT  - pruefe Referenztyp
 *	fndTrI  - suche Streckenobjekt {0: nur Welt}
 *	addTrI  - fuege Streckenobjekt hinzu {0: nur Welt}
 *	getTrINr- Nummer des Streckenobjekts {0: Welt}
 *	chgIRef - aendere Referenz auf ein Streckenobjekt
 *	chgNme  - Setze Namen des Datensatzes
 *	chgTNme - Setze Namen fuer Schilddigits
 *	mskAdd  - zusaetzliche Sperr-Maske in addMsk setzen
 *	toStr   - String- Darstellung des Objekts
 *  protected
 *	getItem - Ermittle Datenfeld [0..valF[Ix]-1]
 *	crDef   - Erzeuge SCR-Definition fuer Position Index
 *	</PRE> */
 
 class TSSpeed extends TSUiD {
	/**
	 * Shared by all speedposts. The masks are used through getCtl, and reqNme is read by getItem.
	 */
	protected static String IdStr = " 3.2.230 01.03.2006";
	
	/* Eintraege */
	private static final int valMsk = 0x06790001;
	private static final int reqMsk = 0x00690003;
	/**
	 * addMsk is static and narrowed by mskAdd, so a change holds for every speedpost.
	 */
	private static int addMsk = 0x02000008;
	private static String[] reqNme = {"UiD","Speed_Digit_Tex","TrItemId",
		"FileName","Position","QDirection"};

    /* Klassenvariablen */
	private int ItCnt = 0;
	private int[] ItNr = null;
	private TSTrItm[] ItRef = null;
	private String Nme = null;
	private String TNme = null;

    /* Methoden */
	/* --------------------------------------------------------------------- */
	protected TSSpeed() {
		super();
	}
	/* --------------------------------------------------------------------- */
	protected TSSpeed(int oid, int sl) {
		super(oid,8,sl);
		// Room for four track item numbers. -1 marks an empty slot, and a null in ItRef marks a
		// number not yet resolved to a track item.
		ItNr = new int[4];
		for (int i = 0; i < ItNr.length; i++) ItNr[i] = -1;
		ItRef = new TSTrItm[4];
		for (int i = 0; i < ItRef.length; i++) ItRef[i] = null;
		Nme = null;
	}
	/* --------------------------------------------------------------------- */
	/* Ermittle Namen des Datensatzes */
	protected String getName(boolean full) {
		return("Speedpost");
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

		// Indexes outside reqNme give null.
		if (index >= 0 && index < reqNme.length) rslt = reqNme[index];
		return(rslt);
	}
	/* --------------------------------------------------------------------- */
	/* Setze Defaultwerte: Group=item, index=Ix */
	protected String setDef(int item, int index) {
		String rslt = null;

		// Only items 3, 25 and 26 have defaults; every other item returns null.
		switch (item) {
		case 3:
		    // As a side effect, item 3 stores a message text, padded with a space on each side, in
		    // data slot 1 before the label is returned.
		    chgDta(1," "+TSLogg.getMsg("TSUidX83",Nme,index,item)+" ");
			rslt = "Speedpost("+index+")-Speed_Text_Size";
			break;
		case 25:
			chgVKng(15);
			rslt = "Speedpost("+index+")-VDbId";
			break;
		case 26:
			rslt = "Speedpost("+index+")-StaticDetailLevel";
			break;
		}
		return(rslt);
	}
	/* --------------------------------------------------------------------- */
	/* Erzeuge SCR-Definition fuer Position Index */
	protected String crDef(int item, int index, boolean compact,
						   boolean empty) {
		String rslt = null;

		switch (item) {
		case 2:
		    if (index <= 0) rslt = "\t\tSpeed_Sign_Shape ("+getDta(0)+")";
		    break;
		case 1:
		    if (index <= 0) {
				String str = TNme;
				// A missing digit text returns a message in compact mode and writes an empty value
				// otherwise.
				if (str == null) {
			    	if (compact) return(TSLogg.getMsg("TSUidD93",getUiD(0)));
					else str = "";
				}
				// Quotes are added only where TSUtil.check accepts the text.
				if (TSUtil.check(str)) str = "\""+str+"\"";
				rslt = "\t\tSpeed_Digit_Tex ( "+str+" )";
			}
			break;
		case 3:
		    if (index <= 0) rslt = "\t\tSpeed_Text_Size ("+getDta(1)+")";
		    break;
		case 16:
		    // ItCnt can exceed the four slots, so it is clamped; indexes past the stored entries
		    // give null.
		    if (index >= Math.min(ItCnt,4)) break;
		    int no = ItNr[index];
		    // Without a resolved reference, empty mode writes -1 and otherwise the stored number
		    // is kept. Compact mode returns a message instead in both cases.
		    if (ItRef[index] == null) {
		    	if (empty) {
					if (compact) return(TSLogg.getMsg("TSUidD91",getUiD(0)));
					no = -1;
				} else if (compact) {
					return(TSLogg.getMsg("TSUidD92",getUiD(0)));
				}
			} else {
		    	// A resolved reference wins over the stored number.
		    	no = ItRef[index].getNr(false);
			}
			rslt = "\t\tTrItemId ( 0 "+no+" )";
			break;
		default:
		    rslt = super.crDef(item,index,compact,empty);
		}
        return(rslt);
	}
	/* --------------------------------------------------------------------- */
	protected int addTrI(int type, int tNo) {
		int max;
		int rtrn = 0;

		// Return codes: 0 stored, -2 type other than 0, -3 no slot array, and on overflow the new
		// count.
		if (type != 0) rtrn = -2;
		else if (ItNr == null) rtrn = -3;
		else if (((max = ItCnt++)+1) <= ItNr.length) ItNr[max] = tNo;
		else rtrn = ItCnt;
		return(rtrn);		
	}
	/* --------------------------------------------------------------------- */
	/* suche Streckenobjekt {0: nur Welt} */
	protected int fndTrI(int type, int tNo) {
		int rtrn = -3;

		if (ItNr == null) rtrn = -2;
		else if (type != 0) rtrn = -4;
		else {
			// The first match wins, so duplicates resolve to the lowest slot. -3 means not found,
			// -2 no array, -4 a type other than 0.
			for (int i = 0; i < Math.min(ItCnt,ItNr.length); i++) {
	    		if (ItNr[i] == tNo) { rtrn = i; break; }
			}
		}
		return(rtrn);
	}
	/* --------------------------------------------------------------------- */
	/* Ermittle Nummer des Streckenobjekts {0: Welt} */
	protected int getTrINr(int type, int index) {
		int rtrn = -2;

		if (ItNr == null) rtrn = -2;
		else if (type != 0) rtrn = -4;
		else if (index < 0) rtrn = Math.min(ItCnt,ItNr.length);
		else if (index >= ItNr.length) rtrn = -3;
		else rtrn = ItNr[index];
		return(rtrn);
	}
	/* --------------------------------------------------------------------- */
	/* Aendere Streckenobjekt und liefere altes zurueck */
	protected TSTrItm chgIRef(int type, int index, TSTrItm ref) {
		TSTrItm rslt = null;

		if (ItRef == null) rslt = null;
		else if (type != 0) rslt = null;
		else if (index < 0 || index >= ItRef.length) rslt = null;
		else {
			// Returns the previous reference; a null ref only reads, so a slot can't be cleared
			// here. Null also comes back for a bad type or index.
			rslt = ItRef[index];
			if (ref != null) ItRef[index] = ref;
		}
		return(rslt);
	}
	/* --------------------------------------------------------------------- */
	protected boolean chkRfT(int item) {
		// Every item except 4 passes.
		return(item != 4);
	}
	/* --------------------------------------------------------------------- */
	/* Setze Namen des Datensatzes und gib alten zurueck */
	protected String chgNme(String name) {
		String rtrn = Nme;

		// Null keeps the current name; the old one is returned either way.
		if (name != null) Nme = name;
		return(rtrn);
	}
	/* --------------------------------------------------------------------- */
	/* Setze Namen der Digits und gib alten zurueck */
	protected String chgTNme(String name) {
		String rtrn = TNme;

		if (name != null) TNme = name;
		return(rtrn);
	}
	/* --------------------------------------------------------------------- */
	/* verknuepfe 'addMsk' mit der Maske (UND) */
	protected static void mskAdd(int mask) { addMsk &= mask; }
	/* --------------------------------------------------------------------- */
	/* String-Darstellung des Objekts */
	protected String toStr() {
		// ItCnt is printed raw and can be larger than the number of entries listed.
		String rslt = super.toStr(false)+":'"+Nme+"',"+ItCnt+"[";
		if (ItNr != null) {
			for (int i = 0; i < Math.min(ItCnt,ItNr.length); i++) {
				if (i > 0) rslt = rslt+",";
				rslt = rslt+ItNr[i];
			}
		}
		rslt = rslt+"]-'"+TNme+"'}";
		return(rslt);
	}
}
