/**
 * Models a track object made of five track sections, each described by a section curve, together
 * with a section reference, an elevation and a name, and writes it out as indented text lines.
 * crDef is called with an increasing line index and returns one line per call, or null when the
 * block for that key is done. getCtl and getItem report the fixed key masks and the required item
 * names, and setDef applies values for single keys. The chg methods return the old value and
 * replace it only for a non-null or non-NaN argument, so passing null or NaN only reads.
 */
class TSDynTrk extends TSUiD {
    protected static String IdStr = " 3.2.230 01.03.2006";
    /**
     * Fixed masks that getCtl returns for kVal 1 and kVal 0.
     */
    private static final int valMsk = 108134415;

    private static final int reqMsk = 6291463;

    /**
     * Shared by every instance and only ever narrowed by mskAdd; getCtl(2) passes it through
     * tstMsk.
     */
    private static int addMsk = 100663304;

    /**
     * Item names that getItem returns for indices 0 to 4.
     */
    private static String[] reqNme = { "UiD",
                                       "Tracksections",
                                       "SectionIdx",
                                       "Position",
                                       "QDirection" };

    private double Elv;

    private TSShL Sh;

    /**
     * Seven curve slots: 0 to 4 by direction, 5 and 6 for the reversed curves of directions 1 and
     * 3; null when built by the no-argument constructor.
     */
    private TSScL[] Sc;
    
    private String Nme;

    protected TSDynTrk() {
        super();
        this.Elv = 0;
        this.Sh = null;
        this.Sc = null;
        this.Nme = null;
    }

    protected TSDynTrk (int qOID, int qSL) {
        super(qOID,1,qSL);
        this.Elv = 0.0;
        this.Sh = null;
        this.Nme = null;
        this.Sc = new TSScL[7];
        for (int i = 0; i < this.Sc.length; ++i) {
            this.Sc[i] = null;
        }
    }

    /**
     * Reads the name from old without changing it, since chgNme(null) only reads, and carries over
     * options 9 and 10 only.
     */
    protected TSDynTrk(TSTrkObj old) {
        super(old,1);
        this.Elv = 0.0;
        this.Sh = null;
        this.Nme = old.chgNme(null);
        this.Sc = new TSScL[7];
        for (int i = 0; i < this.Sc.length; ++i) {
            this.Sc[i] = null;
        }
        if (old.isOpt(9))
            this.setOpt(9);
        if (old.isOpt(10))
            this.setOpt(10);
    }

    @Override
    protected double chgElv(double qElv) {
        double oElv = this.Elv;
        if (!Double.isNaN(qElv)) this.Elv = qElv;
        return oElv;
    }
    
    @Override
    protected String chgNme(String qNme) {
    	String oNme = this.Nme;
    	if (qNme != null) this.Nme = qNme;
    	return oNme;
    }
    
    /**
     * Accepts directions 0 to 4; with qRev only 1 and 3 are valid, mapping to slots 5 and 6.
     * Returns the previous curve and replaces it only for a non-null qSc, so a null argument just
     * reads the slot.
     */
    protected TSScL chgScR(int qDir, boolean qRev, TSScL qSc) {
        int pos = qDir;
        if (pos < 0) return null;
        if (pos > 4) return null;
        if (this.Sc == null) return null;
        TSScL dt;
        // reversed curves are kept in the slots after the forward ones
        if (qRev) {
            switch (pos) {
            case 1:
                pos += 4;
                break;
            case 3:
                pos += 3;
                break;
            default:
                pos = -1;
            }
            if (pos < 0) return null;
        }
        dt = this.Sc[pos];
        if (qSc != null) this.Sc[pos] = qSc;
        return dt;
    }

    protected TSShL chgShR(TSShL qShR) {
        TSShL dt = this.Sh;
        if (qShR != null) this.Sh = qShR;
        return dt;
    }
    
    /**
     * Dispatches on the key qCnt and returns one output line per qIdl, or null when that key has
     * no more lines; keys other than 1, 2, 3 and 17 go to TSUiD.
     */
    @Override
    protected String crDef(int qCnt, int qIdl, boolean qDSc, boolean qExt) {
        switch (qCnt) {
        default:
            return super.crDef(qCnt,qIdl,qDSc,qExt);
        case 1:
            // Option 8 suppresses the whole block. Index 0 opens it and 16 closes it; qIdl%3 == 1
            // opens a section and qIdl%3 == 0 closes one. The remaining indices 2, 5, 8, 11 and 14
            // write the curve of slot qIdl/3, so slots 0 to 4. An empty slot writes a placeholder
            // curve whose flag alternates between 0 and 1.
            if (this.isOpt(8)) return null;
            if (qIdl > 16) return null;
            if (qIdl == 0) return "\t\tTrackSections (";
            if (qIdl == 16) return "\t\t)";
            if (qIdl%3 == 1) return "\t\t\tTrackSection (";
            if (qIdl%3 == 0) return "\t\t\t)";
            int pos = qIdl/3;
            if (this.Sc[pos] == null) {
                return "\t\t\t\tSectionCurve ( " + pos%2 + " ) " + "4294967295 0 0";
            } 
            else {
                return this.Sc[pos].crDef(4);
            }
        case 2:
            if (qIdl > 0) return null;
            int shi;
            if (this.Sh == null) {
                // Without a section reference, qDSc turns the line into a message naming the UiD;
                // otherwise -5 is written as the index.
                if (qDSc) return TSLogg.getMsg("TSUidD21",this.getUiD(0));
                shi = -5;
            }
            else {
                shi = this.Sh.getNr(false);
            }
            return "\t\tSectionIdx ( "+shi+" )";
        case 3:
            if (qIdl > 0) return null;
            return "\t\tElevation (" + TSUtil.putFV(this.Elv) + " )";
        case 17:
            // Key 17 yields a single line, produced by the two-argument crDef with (1,1).
            if (qIdl > 0) return null;
            return this.crDef(1,1);
        }
    }

    /**
     * kVal 9 gives a fixed mask; other non-negative keys give 0 and negative keys give -1.
     */
    @Override
    protected int getCtl(int kVal) {
        switch (kVal) {
        case 0:
            return reqMsk;
        case 1:
            return valMsk;
        case 2:
            return this.tstMsk(addMsk);
        case 9:
            return 524288;
        default:
            if (kVal >= 0) return 0;
            return -1;
        }
    }

    @Override
    protected String getItem(int kNo) {
        if (kNo >= 0) {
            if (kNo < reqNme.length)
                return reqNme[kNo];
        }
        return null;
    }
    
    /**
     * zName forces "Dyntrack"; otherwise option 8 switches the name to "Static" when option 10 is
     * set, or to "TrackObj" when it is not.
     */
    @Override
    protected String getName(boolean zName) {
    	if (zName) return "Dyntrack";
        if (this.isOpt(8)) {
            if (this.isOpt(10))
                return "Static";
            else
                return "TrackObj";
        }
        else {
            return "Dyntrack";
        }
    }

    @Override
    protected boolean isTrack() {
        return true;
    }

    /**
     * Clears in the shared addMsk every bit that is not set in qKey; a cleared bit stays cleared
     * for all instances.
     */
    protected static void mskAdd(int qKey) {
        addMsk &= qKey;
    }

    /**
     * Key 3 gets the elevation text from TSLogg.getMsg and parses it, falling back to 0.0 when it
     * is not a number. Key 25 calls chgVKng(15), and key 26 only reports its label. Each handled
     * key returns a label containing pos; other keys return null.
     */
    @Override
    protected String setDef(int kNo, int pos) {
        switch (kNo) {
        case 3:
            try {
                this.Elv = Double.parseDouble(TSLogg.getMsg("TSUidX13","",pos,kNo));
            }
            catch (NumberFormatException e) {
                this.Elv = 0.0;
            }
            return "DynTrack("+pos+")-Elevation";
        case 25:
            this.chgVKng(15);
            return "DynTrack("+pos+")-VDbId";
        case 26:
            return "DynTrack("+pos+")-StaticDetailLevel";
        default:
            return null;
        }
    }

    /**
     * The arguments are ignored; the result depends only on option 8 and is true when that option
     * is not set.
     */
    @Override
    protected boolean setName(String qTyp, String qNme, String qLoc) {
        if (!this.isOpt(8)) return true;
        return false;
    }

    /**
     * Appends to the text of toStr(false) the section number or <>, the elevation, and each curve
     * slot's number or <>.
     */
    @Override
    protected String toStr() {
        String r = this.toStr(false) + ":"+ (this.Sh == null ? "<>" : ""+this.Sh.getNr(true)) + ","+this.Elv +",[";
        for (int i = 0; this.Sc != null && i < this.Sc.length; ++i) {
            if (i > 0) r+=",";
            if (this.Sc[i] == null) {
                r += "<>";
            }
            else {
                r += this.Sc[i].getNr(true);
            }
        }
        r += "]}";
        return r;
    }
}
