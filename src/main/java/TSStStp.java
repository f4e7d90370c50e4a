/** <PRE>
 *  TSStStp.class
 *
 *	liest einen Datensatz eines Haltpunkts ein und vollendet diesen
 *
 *	Benutzung:
 *	----------
 *	es stehen nur geschuetzte Routinen zur Verfuegung
 *
 *	Variable:
 *	---------
 *	static   IdStr   - Versions-String
 *	  prvt   PfID    - PlatformStartID
 *	         SkCnt   - SkipCount
 *	         Dist    - DistanceDownPath
 *           Ref     - Zeiger auf Streckenobjekt
 *           ATime   - ArrivalTime (nur Zeitfahrplan)
 *           DTime   - DepartTime (nur Zeitfahrplan)
 *
 *	crDef   - setze Station-Stop mit Index zusammen
 *	getPfNr - Ermittle Plattformnummer: direkt (true) oder mittels Zeiger
 *	          (false)
 *	setVal  - kopiere Daten aus 'from' nach 'this' und gibt bei Fehlern
 *	          einen String zurueck
 *	getVal  - gib Inhalt von 'this'
 *	toStr   - String-Darstellung
 *	chkStp  - vergleiche mit 'chk' und liefere bei ungelesenem Vergleich
 *            dies (true)
 *	chkDist - liefere Distanz, falls positiv oder ersetze durch Maximum
 *	chkSkip	- liefere Anzahl der 'Skip', falls positiv oder ersetze durch
 *            Maximum
 *	chgIRef - setze Zeiger auf TrItem-Eintrag
 *  protected
 *  crDef   - setze ungelesenen Stop mit Index zusammen
 *  </PRE> */
 
 class TSStStp extends TSOpts {
	protected static String IdStr = " 3.2.420 01.06.2006";
	/**
	 * -1, Integer.MIN_VALUE and NaN mark fields not yet set.
	 */
	private	int	PfID = -1;
	private	int	SkCnt = Integer.MIN_VALUE;
	private	double	Dist = Double.NaN;
    private TSTrItm Ref = null;
    private int ATime = Integer.MIN_VALUE;
    private int DTime = Integer.MIN_VALUE;
    private double Eff = Double.NaN;

    /* Methoden */
	/* --------------------------------------------------------------------- */
	protected TSStStp() {
		super();
	}
	/* --------------------------------------------------------------------- */
	protected TSStStp(int pId, int cnt, double dst) {
		super();
		PfID = pId;
		SkCnt = cnt;
		Dist = dst;
	}
	/* --------------------------------------------------------------------- */
	protected TSStStp(int atime, int dtime, int pId, int cnt, double dst) {
		super();
		// setVal requires chkMsk(0) on the receiving stop, and this is the constructor that calls
		// setMsk(0).
		setMsk(0);
		ATime = atime;
		DTime = dtime;
		PfID = pId;
		SkCnt = cnt;
		Dist = dst;
	}
	/* --------------------------------------------------------------------- */
	/* ermittle StopStation-Daten mit Index zusammen */
	protected String crDef(int item, int index, String nme, boolean compact) {
		String rslt = null;
		String name = "\t\t";

		// Items 0 to 4 form one StationStop block in this order, matching index%5 in TSSrv. nme is
		// used only in messages.
		switch (item) {
		case 0:
		    rslt = name+"StationStop (";
			break;
		case 1:
		    int no;

			// The number from Ref.chgIx(-1) wins; a negative result falls back to PfID. In compact
			// mode a stop with only PfID still returns a message.
			if (Ref != null) no = Ref.chgIx(-1); else no = -1;

			if (no < 0) {
				no = PfID;
				if (no < 0) {
					if (compact) return(TSLogg.getMsg("TSStStp1",nme,index));
					else no = 0;
				} else {
					/* Verweis ist trotzdem notwendig */
					if (compact) return(TSLogg.getMsg("TSStStp2",nme,index));
				}
			}
		    rslt = name+"\tPlatformStartID ( "+no+" )";
			break;
		case 2:
		    double dst = Dist;
		    if (Double.isNaN(dst)) {
				if (compact) return(TSLogg.getMsg("TSStStp3",nme,index));
				else dst = 0.0;
		    }
			rslt = name+"\tDistanceDownPath ("+TSUtil.putFV(dst)+" )";
			break;
		case 3:
		    no = SkCnt;
		    if (no == Integer.MIN_VALUE) {
				if (compact) return(TSLogg.getMsg("TSStStp4",nme,index));
				else no = 0;
		    }
			rslt = name+"\tSkipCount ( "+no+" )";
			break;
		case 4:
			rslt = name+")";
			break;
		default:
			if (compact) return(TSLogg.getMsg("TSStStp0",nme,index,item));
			else return(name+item);
		}
        return(rslt);
	}
	/* --------------------------------------------------------------------- */
	/* Setze Station-Stop ungelesen (Group=item, index=Ix) */
	protected String crDef(int item, int index, boolean compact) {
		String rslt = null;
		String name = "\t";

		// This form has a different order and no opening or closing line: arrival, departure, skip
		// count, distance, platform.
		switch (item) {
		case 0:
		    int atime = ATime;
		    if (atime == Integer.MIN_VALUE) {
				if (compact) return(TSLogg.getMsg("TSStStpB",index));
				else atime = 0;
		    }
		    rslt = name+"\tArrivalTime ( "+atime+" )";
			break;
		case 1:
		    int dtime = DTime;
		    if (dtime == Integer.MIN_VALUE) {
				if (compact) return(TSLogg.getMsg("TSStStpD",index));
				else dtime = 0;
		    }
		    rslt = name+"\tDepartTime ( "+dtime+" )";
			break;
		case 2:
		    int no = SkCnt;
		    if (no == Integer.MIN_VALUE) {
				if (compact) return(TSLogg.getMsg("TSStStpF",index));
				else no = 0;
		    }
			rslt = name+"\tSkipCount ( "+no+" )";
			break;
		case 3:
		    double dst = Dist;
		    if (Double.isNaN(dst)) {
				if (compact) return(TSLogg.getMsg("TSStStpH",index));
				else dst = 0.0;
		    }
			rslt = name+"\tDistanceDownPath ("+TSUtil.putFV(dst)+" )";
			break;
		case 4:
		    if (Ref != null) no = Ref.chgIx(-1); else no = -1;

			if (no < 0) {
				no = PfID;
				if (no < 0) {
					if (compact) return(TSLogg.getMsg("TSStStpJ",index));
					else no = 0;
				} else {
					/* bei Verweis muss trotzdem das Feld gefuellt werden */
					if (compact) return(TSLogg.getMsg("TSStStpK",index));
				}
			}
		    rslt = name+"\tPlatformStartID ( "+no+" )";
			break;
		default:
			if (compact) return(TSLogg.getMsg("TSStStpA",null,index,item));
			else return("\t\t"+item);
		}
        return(rslt);
	}
	/* --------------------------------------------------------------------- */
	/* Ermittle Plattformnummer: direkt (true) oder mittels Zeiger (false) */
	protected int getPfNr(boolean direct) {
	    int rslt;
	    
	    if (direct) {
			rslt = PfID;
		} else {
			// Unlike crDef there is no fallback here: with Ref set, its result is returned even
			// when negative.
			if (Ref == null) rslt = PfID; else rslt = Ref.chgIx(-1);
		}
		return(rslt);
	}
	/* --------------------------------------------------------------------- */
	/* kopiere Daten aus 'chk' nach 'this' und gibt bei Fehlern einen String
		zurueck */
	protected String setVal(TSStStp chk) {
	    // Checks run in order and the first failure returns: **1 this not marked by mask 0, **2
	    // chk marked, **3 mask 1 already set, **4 and **5 platform or skip count differ.
	    if (!chkMsk(0)) {
			return("**1");
	    }
	    if (chk.chkMsk(0)) {
			return("**2");
	    }
	    if (chkMsk(1)) {
			return("**3");
	    }
	    if (PfID != chk.PfID) {
			return("**4");
	    }
	    if (SkCnt != chk.SkCnt) {
			return("**5");
	    }
	    // Only Dist and Ref are copied; PfID and SkCnt already match and the times stay as they
	    // are.
	    Dist = chk.Dist;
	    Ref = chk.Ref;
	    setMsk(1);
		return(null);
	}
	/* --------------------------------------------------------------------- */
	/* Werte des Objekts als String */
	protected String getVal() {
		String rslt = " "+PfID+" "+Dist+" "+SkCnt+" (";
		// Unset times print as "?".
		rslt = rslt+((ATime == Integer.MIN_VALUE) ? " ?" : " "+ATime);
		rslt = rslt+((DTime == Integer.MIN_VALUE) ? " ?" : " "+DTime);
		return(rslt+" )");
	}
	/* --------------------------------------------------------------------- */
	/* String-Darstellung des Objekts */
	protected String	toStr() {
		return("TSStStp{"+PfID+","+Dist+","+SkCnt+",<"
						+(Ref != null)+">,("+ATime+","+DTime+")-"+super.toStr()+"}");
	}
	/* --------------------------------------------------------------------- */
	/* vergleiche mit 'chk' und liefere bei ungelesenem Vergleich dies (true) */
	protected	boolean	chkStp(TSStStp chk, double acc) {
	    // True means no match: both or neither marked by mask 0, or a differing field. A NaN
	    // distance makes the difference NaN, never greater than acc, so it counts as matching.
	    if (chk.chkMsk(0) == chkMsk(0))
			return(true);		/* Entweder beide geschrieben oder beide
					           noch nicht */
	    if (chk.PfID != PfID)
			return(true);
	    if (chk.SkCnt != SkCnt)
			return(true);
	    if (Math.abs(chk.Dist-Dist) > acc)
			return(true);
	    return(false);
	}
	/* --------------------------------------------------------------------- */
	/* Liefere Distanz, falls positiv oder ersetze durch Maximum */
	protected	double	chkDist(double dst) {
		// Dist above dst is returned, otherwise the negated limit: Dist 100 with dst 150 gives
		// -150. A NaN Dist fails the comparison and comes back as NaN.
		return((Dist <= dst) ? -dst : Dist);
	}
	/* --------------------------------------------------------------------- */
	/* Liefere Anzahl der 'Skip', falls positiv oder ersetze durch Maximum */
	protected	int	chkSkip(int skp) {
		// An unset SkCnt (Integer.MIN_VALUE) is always <= skp and yields -skp; SkCnt 2 with skp 3
		// gives -3.
		return((SkCnt <= skp) ? -skp : SkCnt);
	}
	/* --------------------------------------------------------------------- */
	/* setze Referenz auf Eintrag in TrItem-Array */
	protected TSTrItm chgIRef(TSTrItm ref) {
		TSTrItm rtrn = Ref;

		// Null only reads the current reference.
		if (ref != null) Ref = ref;
		return(rtrn);
	}
}
