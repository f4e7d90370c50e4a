/**
 *<code>TSUiD</code> represents all MSTS Objects containing an UiD 
 *entry. This is the superclass for several other objects.<BR>
 */

class TSUiD extends TSCmn {

	/**
	 * K_Dta lists the record keywords that crDef(int, int) picks by index, so that index must be 0
	 * to 5.
	 */
	protected static String IdStr = " 3.2.230 01.03.2006"; private static String[] K_Dta 
		= { "Direction", "CollideFlags", "CollideFunction", "Matrix3x3", "MaxVisDistance", "NoDirLight" };
	
	/* some general datas */
		private int OID;	// the id
		/**
		 * Uid stays null until setUiD fills all three slots with one value. After that, nxtUiD
		 * rewrites slots 1 and 2 and renUiD rewrites slot 2 only, while slot 0 keeps the value
		 * used to match ids in chkId.
		 */
		private int[] Uid;	// the 3 uid's
		
	/* reference to this */
		private int OT;		// ObjectType
		/**
		 * Sl is the static detail level. chgSDL only stores values from 0 to 10, and isBefore and
		 * isEqual compare it before OID.
		 */
		private int Sl;
		
	/* fill data */
		private int StF;	// StaticFlags
		/**
		 * Opt is a set of bit flags indexed 0 to 31 through setOpt, clrOpt and isOpt. In chkId,
		 * bit 2 (value 4) decides which ft value a track object answers to.
		 */
		private int Opt;	// the options
		private int Cnt;	// temp Count
		/**
		 * VNr is used by crDef level 25 only when no TSView is attached; a negative value means
		 * unset.
		 */
		private int VNr;	// Key for view
		private double Px;
		private double Py;
		private double Pz;	// position
		private double Rx;
		private double Ry;
		private double Rz;
		/**
		 * Rw defaults to 1.0, so with Rx, Ry and Rz at zero the quaternion is the identity
		 * rotation.
		 */
		private double Rw;	// QDirection
		private TSView VId;
		
	/* chaining */
		private TSUiD nxt;	// next in chain
		private TSCmn Chn;	// common chain

/**
 */
	protected TSUiD() {
		// With Uid null, getUiD returns -2 and nxtUiD and renUiD change nothing until setUiD is
		// called.
		Uid = null;
		OID = -1;

	/* reference to this */
		OT = -1;
		Sl = -1;

	/* fill data */
		StF = 0;
		Opt = 0;
		Cnt = 0;
		VNr = -1;
		VId = null;	
		Px = Py = Pz = 0.0;
		Rx = Ry = Rz = 0.0; Rw = 1.0;

	/* chaining */
		nxt = null;
		Chn = null;
	}

/**
 */
	protected TSUiD(int oid, int type, int sl) {
		this();
		OID = oid;
		OT = type;
		Sl = sl;
	}

/**
 */
	protected TSUiD(int type, int sl) {
		this(); 
		// OID 0 marks a temporary object, whereas the no-argument constructor leaves -1.
		OID = 0;						// for temporary
		OT = type;
		Sl = sl;
	}

/**
 *	Constructor for new copied object, from type x into type y<BR>
 */
	protected TSUiD(TSUiD co, int type) {
		super(co);					// Mask

	/* some general datas */
		OID = co.OID;
		Uid = new int[3];
		// Only co's first uid is copied into all three slots, and co must already have a uid or
		// this line throws NullPointerException.
		Uid[2] = Uid[1] = Uid[0] = co.Uid[0];

	/* reference to this */
		OT = type;
		Sl = co.Sl;
		
	/* fill data */
		StF = co.StF;
		// getOpt(0xff) keeps only option bits 0 to 7 of the source, so higher bits start cleared
		// in the copy.
		Opt = co.getOpt(0xff);
		Cnt = co.Cnt;
		VNr = co.VNr;
		VId = co.VId;
		Px = co.Px; Py = co.Py; Pz = co.Pz;
		Rx = co.Rx; Ry = co.Ry; Rz = co.Rz; Rw = co.Rw;

	/* chaining */
		nxt = null;
		// The copy is not linked into co's nxt or Chn chains.
		Chn = null;
	}

/**
 */
	@Override
	protected int addTrI(int i, int j) {
				
		return -9;
	}

/**
 */
	@Override
	protected String adjPos(int i, double x, double y, double z) {
		
		// Index 1 is accepted and reported as success without moving anything; any index other
		// than 0 and 1 gets a message.
		if(i == 1) return null;						// don't change this !
		if(i != 0) {						// not yet implemented
			return TSLogg.getMsg("TSUidP00", i);
		}

		// The deltas are added to the current position and x and z must land within -1024 to 1024,
		// checked before anything is stored so a rejected move changes nothing. Example: Px 1000
		// plus x 30 gives 1030, so the TSUidP02 message returns and Px stays 1000. Py has no
		// bound.
		x += Px;									// bounding for x
		if(x < -1024.0) return TSLogg.getMsg("TSUidP01", x);
		if(x > 1024.0) 
			 return TSLogg.getMsg("TSUidP02", x);
			 
		z += Pz;
		if(z < -1024.0) 
			 return TSLogg.getMsg("TSUidP03", z);
		if(z > 1024.0) 
			 return TSLogg.getMsg("TSUidP04", z);
		
		Px = x;	Py += y;	Pz = z;
		return null;					// OK , ok
	}

/**
 */
	protected boolean chainUiD(TSUiD co) {

		// Returns true when nothing was linked: this object already has a successor or is the end
		// of the chain that starts at co. Otherwise it is appended there.
		if(co == null) return true;			// no object
		// A non-null nxt means this object is already inside some chain, so it is not appended
		// again.
		if(nxt != null) return true;		// already bound
	
		while(co.nxt != null) co = co.nxt;
		// After walking to the tail of co's chain, finding this there means it is already linked
		// and nothing changes.
		if(co == this) return true;		// already the end
		co.nxt = this;				// now bounded
		return false;
	}

/**
 */
	@Override
	protected TSCmn chgChn(TSCmn co) {

		TSCmn old = Chn;

		// Self-reference is refused, and the current value is still returned as if it had been
		// swapped.
		if(co == this) return old;		// ignore
		Chn = co;
		return old;
	}
	
/**
 */
	protected double chgElv(double f) {

		return Double.NaN;					// no elevation
	}	

/**
 */
	protected int chgItS(int i) {
		
		return -9;

	}

/**
 */
	protected String chgNme(String name) {
		
	// return only, no action here

		return null;							// no file name here
	}

/**
 */
	protected int chgSDL(int i) {

		int old;

		old = Sl;

		// Values above 10 are rejected and negative values only query, so chgSDL(-1) returns Sl
		// unchanged.
		if(i > 10) return old;		// cant change
		if(i >= 0) Sl = i;				// change
		return old;
	}

/**
 */
	protected TSSh chgShR(TSSh so) {
		// This dispatches on the runtime subclass, and the argument must be a TSShape for TSTrkObj
		// or a TSShL for TSDynTrk or the cast throws; other types get null.
		if(this instanceof TSTrkObj) return ((TSTrkObj)this).chgShR((TSShape)so);
		if(this instanceof TSDynTrk) return ((TSDynTrk)this).chgShR((TSShL)so);
		return null;
	}	

/**
 */
	protected int chgStF(int i) {

		int old;

		old = StF;

		// Zero acts as a query, so StF cannot be cleared to zero through this method.
		if(i != 0) StF = i;
		return old;
	}

/**
 */
	protected TSView chgView(TSView vo) {

		TSView old;

		old = VId;

		if(vo != null) VId = vo;

		return old;
	}
	
/**
 *	chgVKng changes VNr<BR>
 */
	protected int chgVKng(int i) {

		int old;

		old = VNr;

		// Negative values only return the current key without changing it.
		if(i < 0) return old;
		VNr = i;
		return old;
	}

/**
 */
	protected TSUiD chkId(int id, int ft, int io) {
		
		TSUiD co;
		
		// Uid must be set or this throws. With io above 1, a matching id returns this at once;
		// otherwise the nxt chain is walked and only track objects count. With io 1, the first of
		// them wins; with io 0, ft 0 picks one with option bit 2 clear and ft 1 one with it set.
		if(Uid[0] != id) return null;	// wrong id

		if(io > 1) return this;			// search all

		co = this;
		while(co != null) {				// chain
			if(co.isTrack()) {
				if(io > 0) return co;
				if((co.Opt & 4) == 0) {
					if(ft == 0) return co;
				} else {
					if(ft == 1) return co;
				}
			}
			co = co.nxt;
		}

		return null;					// no success
	}
	
/**
 */
	protected boolean clrOpt(int i) {
		
		boolean r;

		// The bit index is limited to 0 to 31 (0x1f); the return value tells whether the bit was
		// set before clearing.
		if((i < 0) || (i > 0x1f)) {
			throw new IllegalArgumentException(TSLogg.getMsg("Msg901", "clrOpt", i, 1));
		}

		i = (1 << i);
		r = ((Opt & i) != 0);
		Opt &= (~i);
		return r;
	}

/**
 */
	protected String crDef(int lvl, int dtal, boolean msk, boolean wks) {

		long vid;
		String s;

		// A positive dtal yields null to signal that no further lines follow.
		if(dtal > 0) return null;	// no more structure

		switch(lvl) {
			case 19: s = chgNme(null);
				// Without a file name a masked call returns a message, otherwise a single space
				// stands in; TSUtil.check decides whether quotes are added.
				if(s == null) {
					if(msk) return TSLogg.getMsg("TSUidD01", getUiD(0));
					s = " ";
				}
				if(TSUtil.check(s)) s = "\"" + s + "\"";
				return "\t\tFileName ( " + s + " )";

			case 20: return "\t\tStaticFlags ( " + TSUtil.toHex(StF,8) + " )";

			case 21: return "\t\tPosition (" + 
						TSUtil.putFV(Px) + TSUtil.putFV(Py) + TSUtil.putFV(Pz) + " )";

			case 22: return "\t\tQDirection (" + 
						TSUtil.putFV(Rx) + TSUtil.putFV(Ry) + TSUtil.putFV(Rz) +
						TSUtil.putFV(Rw) + " )";

			// The view's id is preferred; without one, VNr is offset from 4294967280, so VNr 3
			// writes 4294967283. With neither, a masked call returns a message key and an unmasked
			// one writes 4294967295. The sum is done in long, so it cannot overflow int.
			case 25: if(VId != null) { vid = VId.getId(); 
				} else {
					if(VNr >= 0) vid = 4294967280L + VNr; 
					else if(msk) return TSLogg.getKey("TSUidD02"); 
					else vid = 4294967295L; 
				}
				
				return "\t\tVDbId ( " + vid + " )";

			case 26: return "\t\tStaticDetailLevel ( " + Sl + " )";

			default:	if(msk) return TSLogg.getMsg("TSUidD09", getName(OT), lvl); 
					return "\t\t" + lvl; 					// all other records
		} 

	}
	
/**
 */
	protected String crDef(int i, int dta) {
		
		// getDta formats dta, and i indexes K_Dta, so i outside 0 to 5 throws.
		return "\t\t" + K_Dta[i] + " (" + getDta(dta) + ")";
	}

/**
 */
	protected String crDef(int lvl, boolean msk) { 

		if(lvl > 0) return null;					// subobjects
		
		// Only type 32 has a top-level line of its own here, written with Sl as its value.
		switch(OT) { 	
			case 32: return "\tTr_Watermark ( " + Sl + " )";

			default:	if(msk) return TSLogg.getMsg("TSUidDZZ", getName(OT), lvl); 
					return "\t\t" + OT; 				// all other objects
		} 
	}
	
/**
 */
	protected TSPos crPos() {
	
		return new TSPos(Px, Py, Pz);
	}

/**
 */
	protected TSQDir crQDir() {
	
		return new TSQDir(Rx, Ry, Rz, Rw);
	}

/**
 */
	protected int fndTrI(int i, int j) {
				
		return -9;
	}

/**
 */
	protected int getCtl(int i) {

		// Negative indexes return -1 and every other index maps to control page 0.
		if(i < 0) return -1;
		return 0;						// page 0
	}
	
/**
 */
	protected String getItem(int i) {
		
		return null;

	}

/**
 */
	protected String getName(boolean b) {

		return getName(OT);
	}

/**
 */
	protected static String getName(int i) {		

		// These are the same codes setOT parses, but setOT expects the lowercase spellings.
		switch(i) {
			case  0: return "TrackObj";
			case  1: return "Dyntrack";
			case  2: return "Signal";
			case  3: return "Static";
			case  4: return "Forest";
			case  5: return "Platform";
			case  6: return "Siding";
			case  7: return "Gantry";
			case  8: return "Speedpost";
			case  9: return "CarSpawner";
			case 10: return "LevelCr";
			case 11: return "Hazard";
			case 12: return "Transfer";
			case 13: return "CollideObject";
			case 14: return "Telepole";
			case 15: return "Pickup";
			case 32: return "Tr_Watermark";
		}
		return "<unknown>";
	}
	
/**
 */
	protected int getOpt(int i) {
		
		return (Opt & i);
	}

/**
 */
	protected String getPos(int ix) {
		
		String s;
		
		// Only index 0 is handled; any other index returns a placeholder.
		if(ix != 0) return "? ? ?";		// not yet implemented
		s = TSUtil.putFV(Px) + TSUtil.putFV(Py) + TSUtil.putFV(Pz);
		return s.substring(1);
	}

/**
 */
	protected int getTyp() {

		return OT;
	}

/**
 */
	protected int getUiD(int ix) {
		
		if(Uid == null) return -2;	// no uid
		// -2 means no uid has been set and -3 an index outside 0 to 2.
		if((ix < 0) || (ix > 2)) return -3;

		return Uid[ix];
	}

/**
 */
	@Override
	protected boolean isBefore(TSCmn co) {
		
		TSUiD uid;

		if(!(co instanceof TSUiD)) {			// not support
			throw new IllegalArgumentException(TSLogg.getMsg("Msg902", "isBefore", 1, 2));
		}
		uid = (TSUiD)co;

		// Objects are ordered by Sl first, then OID. Example: Sl 2 and OID 9 comes before Sl 3 and
		// OID 1. Two objects sharing both keys cannot be ordered and throw.
		if(Sl < uid.Sl) return true;			// use Sl as first
		if(Sl > uid.Sl) return false;

		if(OID < uid.OID) return true;			// use OID for readout order
		if(OID > uid.OID) return false;

		throw new IllegalArgumentException(TSLogg.getMsg("Msg903", "isBefore", 0, 1));
	} 
	
/**
 */
	protected boolean isCtl() {
		
		// Type codes above 31, such as 32, mark control objects rather than scenery objects.
		return (OT > 31);
	}

/**
 */
	@Override
	protected boolean isEqual(TSCmn co) {
		
		TSUiD uid;

		if(!(co instanceof TSUiD)) {			// not support
			throw new IllegalArgumentException(TSLogg.getMsg("Msg902", "equals", 1, 2));
		}
		uid = (TSUiD)co;
		
		if(Sl != uid.Sl) return false;			// use Sl as first
		return (OID == uid.OID);				// use OID for readout order
	}

/**
 */
	protected boolean isOpt(int i) {
		
		if((i < 0) || (i > 0x1f)) {
			throw new IllegalArgumentException(TSLogg.getMsg("Msg901", "isOpt", i, 1));
		}
		return ((Opt & (1 << i)) != 0);
	}

/**
 */
	protected boolean isRoad() {
		
		return false;
	}

/**
 */
	protected boolean isTrack() {
		
		return false;
	}

/**
 */
	protected int nxtUiD(TSQuad qo) {

		if(qo == null) return -1;
		
		if(Uid == null) return -2;
		// Slots 1 and 2 get the next uid from the quad while slot 0 is kept. The return is -1 for
		// a null quad and -2 when no uid exists.
		Uid[2] = Uid[1] = qo.nxtUiD(true);

		return Uid[1];						// actual value
	}

/**
 */
	protected int renUiD(int i) {

		// In a numbering pass, renUiD(7) sets Uid[2] to 7 and returns 8 for the next object; a
		// negative i or a missing uid passes i through untouched.
		if(i < 0) return i;
		if(Uid == null) return i;

		Uid[2] = i;
		i ++;
		return i;
	}

/**
 */
	protected int setCnt(int i) {
		
		int old = Cnt;

		// The decrement is clamped so Cnt never goes below zero. Example: Cnt 2 and i -5 gives i
		// -2 and Cnt 0.
		if(i < 0) i = Math.max(i, -Cnt);
		Cnt += i;
		return old;
	}

/**
 */
	protected boolean setName(String s, String t, String u) {
		
		return true;
	}

/**
 */
	protected boolean setOpt(int i) {
		
		int j; boolean b;

		if((i < 0) || (i > 0x1f)) {
			throw new IllegalArgumentException(TSLogg.getMsg("Msg901", "setOpt", i, 1));
		}
		j = (1 << i);
		b = ((Opt & j) != 0);
		Opt |= j;						// set once for all

		return b;
	}

/**
 */
	protected static int setOT(String s) {
		
		// The match is case-sensitive: null gives -2 and an unknown name gives -1.
		if(s == null) return -2;					// <null> not allowed
		
		if(s.equals("trackobj")) return  0;
		if(s.equals("dyntrack")) return  1;
		if(s.equals("signal"))	 return  2;
		if(s.equals("static"))	 return  3;
		if(s.equals("forest"))	 return  4;
		if(s.equals("platform")) return  5;
		if(s.equals("siding"))	 return  6;
		if(s.equals("gantry"))	 return  7;
		if(s.equals("speedpost"))return  8;
		if(s.equals("carspawner"))return 9;
		if(s.equals("levelcr"))	 return 10;
		if(s.equals("hazard"))	 return 11;
		if(s.equals("transfer")) return 12;
		if(s.equals("collideobject")) return 13;
		if(s.equals("telepole")) return 14;
		if(s.equals("pickup"))	 return 15;
		if(s.equals("tr_watermark"))	 return 32;

		return -1;
	}

/**
 */
	@Override
	protected String setPos(int i, double x, double y, double z) {
		
		// Unlike adjPos, absolute positions are stored without any bounds check.
		if(i != 0) return TSLogg.getMsg("TSUidP00", i);		// not yet implemented
		Px = x; Py = y; Pz = z;
		return null;
	}

/**
 */
	@Override
	protected boolean setQDir(double x, double y, double z, double w) {

	// used x,y,z,w in MSTS order !

		Rx = x; Ry = y; Rz = z; Rw = w;

		return false;
	}
	
/**
 */
	protected boolean setSc(int j, int i, int k) {

		return true;
	}

/**
 */
	protected int setUiD(int i) {
		
		// A uid is assigned only once. Later calls return the existing Uid[0] and change nothing,
		// while the first call returns -1 and also calls setMsk(0).
		if(Uid != null) {
			return Uid[0];
		}

		Uid = new int[3];
		Uid[2] = Uid[1] = Uid[0] = i;
		setMsk(0);

		return -1;
	}

/**
 */
	@Override
	protected String toStr() {
		
		return toStr(true);
	}

/**
 */
 	protected String toStr(boolean mskf) {

		String s;
		
		s = "TSUiD{" + OID;					// some general data
		if(Uid == null) {
			s += ",<null>";
		} else {
			s += "," + Uid[0] + "(" + Uid[1] + "," + Uid[2] + ")";
		}

		s += "-" + Sl;						// reference to this
		s += "-" + TSUtil.toHex(Opt,8);
		s += "-(" + Px + "," + Py + "," + Pz + ")";
		s += "-(" + Rx + "," + Ry + "," + Rz + "," + Rw + ")";

		s += "-(";							// data delta
		if(VId != null) s += "OK"; else s += "<null>";
		s += "/" + VNr + ")";

		s += "-";
		s += super.toStr();					// Mask

		s += "-" + Cnt + "-" + OT;
		// When mskf is false the closing brace is left off.
		if(mskf) s += "}";
		return s;
	}

}

/* eof */
