import java.util.ArrayList;
import java.util.Iterator;

/** <PRE>
 *  TSSrv.class
 *
 *	liest einen Datensatz eines Beitragsfahrzeugs ein und vollendet diesen
 *
 *	Benutzung:
 *	----------
 *	reqMsk  - jeweils notwendige Eintraege beim Schreiben:
 *	          bit 0 = Serial, bit 1 = Name, bit 2 = Train_Config,
 *	          bit 3 = PathID, bit 4 = MaxWheelAcceleration,
 *	          bit 5 = Efficiency
 *	reqNme  - Namen des Datenfeldes
 *
 *	Variable:
 *	---------
 *	static   IdStr   - Versions-String
 *	  prvt   FNme    - Dateiname
 *	         Name    - Name des Beitragsfahrzeugs
 *	         PNme    - Dateiname fuer Pfaddefinition
 *	         TNme    - Dateiname fuer Fahrzeugdefinition
 *	         SCnf[]  - reelle Parameter {Effizienz, Beschl., Anfangs.,
 *	                   Endgeschw. }
 *	         Cnt     - Anzahl des Datensatzes
 *	         Stop    - Liste von Haltpunkten
 *	         Path    - alternativer 'Path'-Datensatz
 *
 *	toStr	- String-Darstellung
 *	crDef	- setze den Datensatz bei 'optional' zusammen
 *	getNme	- ermittle Namen zum Datensatz
 *	chgPNme	- setze Pfadnamen
 *	chgTNme	- setze Fahrzeugnamen
 *	chgNme  - setze Name
 *	chgCnf	- setze Parameter [0..3]
 *	chgPat  - setze Pfad
 *	setCnt	- gib aktuellen Wert zurueck und aendere ihn ggf.
 *	getIt	- erzeuge einen Iterator zum Lesen der Stops
 *	crStStp	- Stophalt hinzufuegen (PfId, Count, Dist)
 *  </PRE> */
 
 class TSSrv extends TSData {
	protected static String IdStr = " 3.2.440 08.06.2006";

	/* Eintraege */
	protected static final int reqMsk = 0x0003F;
	/**
	 * reqMsk 0x3F sets bits 0 to 5, one per name in reqNme, so all six fields are required.
	 */
	protected static String[] reqNme = {"Serial","Name","Train_Config","PathID",
		"MaxWheelAcceleration","Efficiency"};

    /* Klassenvariable */
	private	String	FNme = null;
	private	String	Name = null;
	private	String	PNme = null;
	private	String	TNme = null;
	private	double	SCnf[] = null;
	private	int	    Cnt = 0;
	private	ArrayList Stop = null;
	private	TSPath  Path = null;

    /* Methoden */
	/* --------------------------------------------------------------------- */
	protected TSSrv() {
		super();
	}
	/* --------------------------------------------------------------------- */
	protected TSSrv(String nme) {
		super();
		FNme = nme;
		// Only this constructor creates SCnf and Stop; after the no-argument one both are null and
		// crStStp and getIt throw. SCnf holds 0 efficiency, 1 max wheel acceleration, 2 starting
		// speed, 3 ending speed; NaN marks a value not yet set.
		SCnf = new double[4];
		for (int i = 0; i < SCnf.length; i++) SCnf[i] = Double.NaN;
		Stop = new ArrayList();
	}
	/* --------------------------------------------------------------------- */
	/* Ermittle den Dateinamen des srv-Korridors im path (true) oder
	   den des Korridors (false) */
	protected String getNme(boolean path) {
		String nme;

		if (path) {
			nme = FNme;
		} else {
			// FNme must contain ".srv" in any letter case, otherwise substring throws; "Main.SRV"
			// gives "main".
			nme = FNme.toLowerCase();
			nme = nme.substring(0,nme.indexOf(".srv"));
		}
		return(nme);
	}
	/* --------------------------------------------------------------------- */
	/* Ermittle den Datensatz fuer Group=item, index=Ix */
	protected String crDef(int item, int index, boolean compact) {
		String rslt = null;

		if (item == 11) {
			/* item StationStop zusammenbauen */
			if (Stop == null) {
				if (compact) rslt = TSLogg.getKey("TSSrvCB1");
				return(rslt);
			}
			// For item 11 the index packs stop and field, five fields per stop: index 12 is field
			// 2 (DistanceDownPath) of stop 2. Null once the stop index passes the list.
			int stIx = index/5;
			int stIt = index % 5;
			if (stIx >= Stop.size()) return(null);
			return(((TSStStp)Stop.get(stIx))
						.crDef(stIt,stIx,"TimeTable",compact));
		} else {
			// All other items exist once, only at index 0.
			if (index > 0) return(null);
			/* Format ohne item Nr. */
			switch (item) {
			case 1:
		    	String str = Name;
				if (str == null) {
			    	if (compact) return(TSLogg.getKey("TSSrvC11"));
					else str = " ";
				}
				if (TSUtil.check(str)) str = "\""+str+"\"";
				rslt = "\tName ( "+str+" )";
			    break;
			case 2:
		    	str = TNme;
				if (str == null) {
			    	if (compact) return(TSLogg.getKey("TSSrvC21"));
					else str = " ";
				}
				if (TSUtil.check(str)) str = "\""+str+"\"";
				rslt = "\tTrain_Config ( "+str+" )";
			    break;
			case 3:
			    // A linked path's data wins over PNme. When only PNme is known, compact mode still
			    // returns a message and non-compact writes PNme.
			    if (Path != null) str = Path.getDta(0);
			    else str = null;

			    if (str == null) {
			    	if ((str = PNme) == null) {
			    		if (compact) return(TSLogg.getKey("TSSrvC31"));
			    		else str = " ";
			    	} else {
			    		/* kein Pfad gesetzt */
			    		if (compact) return(TSLogg.getKey("TSSrvC32"));
			    	}
			    }
				if (TSUtil.check(str)) str = "\""+str+"\"";
				rslt = "\tPathID ( "+str+" )";
			    break;
			case 4:
			    double dbl = SCnf[1];
				if (Double.isNaN(dbl)) {
			    	if (compact) return(TSLogg.getKey("TSSrvC41"));
					else dbl = 0.0;
				}
				/* ohne Parameterangabe! */
				rslt = "\tMaxWheelAcceleration ("+TSUtil.putFV(dbl)+" )";
			    break;
			case 5:
			    dbl = SCnf[0];
				if (Double.isNaN(dbl)) {
			    	if (compact) return(TSLogg.getKey("TSSrvC51"));
					else dbl = 0.0;
				}
				/* ohne Parameterangabe! */
				rslt = "\tEfficiency ("+TSUtil.putFV(dbl)+" )";
				break;
			case 6:
				// Opens the TimeTable bracket that item 12 closes.
				rslt = "\tTimeTable (";
				break;
			case 7:
			    dbl = SCnf[2];
				if (Double.isNaN(dbl)) {
			    	if (compact) return(TSLogg.getKey("TSSrvC71"));
					else dbl = 0.0;
				}
				rslt = "\t\tStartingSpeed ("+TSUtil.putFV(dbl)+" )";
				break;
			case 8:
			    dbl = SCnf[3];
				if (Double.isNaN(dbl)) {
			    	if (compact) return(TSLogg.getKey("TSSrvC81"));
					else dbl = 0.0;
				}
				rslt = "\t\tEndingSpeed ("+TSUtil.putFV(dbl)+" )";
				break;
			case 9:
			    // Integer.MIN_VALUE from getInt marks an unset value.
			    int int0 = getInt(2);
				if (int0 == Integer.MIN_VALUE) {
			    	if (compact) return(TSLogg.getKey("TSSrvC91"));
					else int0 = 0;
				}
				rslt = "\t\tStartInWorld ( "+int0+" )";
				break;
			case 10:
			    int0 = getInt(3);
				if (int0 == Integer.MIN_VALUE) {
			    	if (compact) return(TSLogg.getKey("TSSrvCA1"));
					else int0 = 0;
				}
				rslt = "\t\tEndInWorld ( "+int0+" )";
				break;
			case 12:
				rslt = "\t)";
				break;
			default:
				// Unknown items give a message in compact mode, else the bare item number after
				// two tabs.
				if (compact) return(TSLogg.getMsg("TSSrvC01",item));
				else return("\t\t"+item);
			}
        }
        return(rslt);
	}
	/* --------------------------------------------------------------------- */
	/* Stophalt hinzufuegen (PfId, Count, Dist) */
	protected int crStStp(int pId, int cnt, double dst) {
		// Returns the new number of stops, 1 after the first call.
		if (Stop == null) {
			throw new IllegalArgumentException(
                TSLogg.getMsg("Msg904","TSSrv.crStStp"));
		}
		TSStStp stp = new TSStStp(pId,cnt,dst);

		Stop.add(stp);
		return(Stop.size());
	}
	/* --------------------------------------------------------------------- */
	/* Iterator fuer Stop-Liste erzeugen und ggf. trimToSize ausfuehren */
	protected	Iterator getIt(boolean trim) {
		if (Stop == null) {
			throw new IllegalArgumentException(
                TSLogg.getMsg("Msg904","TSSrv.getIt"));
		}
		// trimToSize only frees spare capacity. The iterator is live on the list, so adding stops
		// while iterating makes ArrayList throw ConcurrentModificationException.
		if (trim) Stop.trimToSize();
		return(Stop.iterator());
	}
	/* --------------------------------------------------------------------- */
	/* setze Namen des srv-Korridors und gib alten zurueck */
	protected String chgNme(String nme) {
		String rtrn = Name;

		if (nme != null) Name = nme;
		return(rtrn);
	}
	/* --------------------------------------------------------------------- */
	/* setze Namen des path-Korridors und gib alten zurueck */
	protected String chgPNme(String nme) {
		String rtrn = PNme;

		if (nme != null) PNme = nme;
		return(rtrn);
	}
	/* --------------------------------------------------------------------- */
	/* setze Namen der Fahrzeugdefinition und gib alten zurueck */
	protected String chgTNme(String nme) {
		String rtrn = TNme;

		if (nme != null) TNme = nme;
		return(rtrn);
	}
	/* --------------------------------------------------------------------- */
	/* setze Paramater Ix und gib alten zurueck */
	protected double chgCnf(int ix, double dta) {
		double rslt;

		// The index must lie in 0..3, else IllegalArgumentException. A NaN value only reads; the
		// old value, NaN if unset, is returned.
		if (ix >= 0 && ix < SCnf.length) {
			rslt = SCnf[ix];
			if (!Double.isNaN(dta)) SCnf[ix] = dta;
		} else {
			throw new IllegalArgumentException(
				TSLogg.getMsg("Msg901","chgCnf",ix,1));
		}
		return(rslt);
	}
	/* --------------------------------------------------------------------- */
	/* setze path und gib alten zurueck */
	protected TSPath chgPat(TSPath pth) {
		TSPath rtrn = Path;

		// Null only reads the current path.
		if (pth != null) Path = pth;
		return(rtrn);
	}
	/* --------------------------------------------------------------------- */
	/* validiere Zaehler und gib alten zurueck */
	protected int setCnt(int no) {
		int rtrn = Cnt;

		// A negative step is clamped to -Cnt so the count stops at 0: Cnt 3 with -5 gives 0.
		// setCnt(0) just reads.
		if (no < 0) no = Math.max(no,-Cnt);
		Cnt += no;
		return(rtrn);
	}
	/* --------------------------------------------------------------------- */
	/* String-Darstellung des Objekts */
	protected String toStr() {
		String rslt = "TSSrv{'"+FNme+"'-"+Cnt+"-'";
		if (Name == null) rslt = rslt+"<null>"; else rslt = rslt+Name;
		rslt = rslt+"','";
		if (PNme == null) rslt = rslt+"<null>"; else rslt = rslt+PNme;
		rslt = rslt+"','";
		if (TNme == null) rslt = rslt+"<null>"; else rslt = rslt+TNme;
		if (Stop == null) {
			rslt = rslt+"'-0(";
		} else {
			int xct = 0;
			rslt = rslt+"'-"+Stop.size()+"(";
			for (int i = 0; i < Stop.size(); i++) {
				if (i > 0) rslt = rslt+",";
				// A line break is inserted each time the text length passes another multiple of
				// 768; xct counts the breaks already made.
				if ((rslt.length()/768) > xct) {
					xct++;
					rslt = rslt+TSUtil.CRLF+"                ";
				}
				TSStStp ts;
				if ((ts = (TSStStp)Stop.get(i)) == null) rslt = rslt+"<null>";
				else rslt = rslt+ts.toStr();
			}
		}
		rslt = rslt+")-"+super.toStr()+"}";
		return(rslt);
	}
}
