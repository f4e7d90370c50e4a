/*
 * World-file variant of TSFile. A static initializer registers this format's tokens in two private
 * tables, one keyed by lower-cased name and one by key. The getTok overloads read those tables, so
 * the base class can translate names and keys in both directions. chkFKng checks a header read
 * from a file, or supplies the expected one when given null, for text or binary mode. Unlike
 * TSFileT, this class does not override open, so opening goes straight to the base class's open.
 */
import java.io.File;
import java.util.HashMap;

/** \brief world file
 *
 */
class TSFileW extends TSFile {

	protected static String IdStr = " 0.0.000 00.00.2005";

	/**
	 * Name table. Keys are stored lower-cased, so "TR_WORLDFILE" and "Tr_Worldfile" find the same
	 * entry.
	 */
	private static HashMap cmp = new HashMap();
	/**
	 * Key table. These maps are separate from TSFileT's, so a key also used there, such as 0x009e
	 * or 0x0119, names a different token here without any clash.
	 */
	private static HashMap dec = new HashMap();

	/**
	 * Header expected in text mode; chkFKng picks it when bIn is false.
	 */
	private static final String FKngU = "SIMISA@@@@@@@@@@JINX0w0t______";
	/**
	 * Header expected in binary mode; chkFKng picks it when bIn is true.
	 */
	private static final String FKngB = "JINX0w0b______";

	static {
		// tok is the inherited static field, used as a scratch variable. Each registration writes
		// it to both maps. The maps are declared above this block because the block reads them. A
		// name or key repeated later would silently replace the earlier entry in that map.
		tok = new TSFleTok(0x0003, 0x00, 0, 0, true, "Static");
		cmp.put(tok.getName().toLowerCase(), tok);
		dec.put(tok.getKey(), tok);

		tok = new TSFleTok(0x0005, 0x00, 0, 0, true, "TrackObj");
		cmp.put(tok.getName().toLowerCase(), tok);
		dec.put(tok.getKey(), tok);

		tok = new TSFleTok(0x0006, 0x00, 0, 0, true, "Dyntrack");
		cmp.put(tok.getName().toLowerCase(), tok);
		dec.put(tok.getKey(), tok);

		tok = new TSFleTok(0x0008, 0x00, 0, 0, true, "Forest");
		cmp.put(tok.getName().toLowerCase(), tok);
		dec.put(tok.getKey(), tok);

		tok = new TSFleTok(0x0009, 0x00, 0, 0, true, "Telepole");
		cmp.put(tok.getName().toLowerCase(), tok);
		dec.put(tok.getKey(), tok);

		tok = new TSFleTok(0x000b, 0x00, 0, 0, true, "CollideObject");
		cmp.put(tok.getName().toLowerCase(), tok);
		dec.put(tok.getKey(), tok);

		tok = new TSFleTok(0x0011, 0x00, 0, 0, true, "Signal");
		cmp.put(tok.getName().toLowerCase(), tok);
		dec.put(tok.getKey(), tok);

		tok = new TSFleTok(0x0038, 0x00, 0, 0, true, "Gantry");
		cmp.put(tok.getName().toLowerCase(), tok);
		dec.put(tok.getKey(), tok);

		tok = new TSFleTok(0x0039, 0x00, 0, 0, true, "CarSpawner");
		cmp.put(tok.getName().toLowerCase(), tok);
		dec.put(tok.getKey(), tok);

		tok = new TSFleTok(0x003b, 0x00, 0, 0, true, "Pickup");
		cmp.put(tok.getName().toLowerCase(), tok);
		dec.put(tok.getKey(), tok);

		tok = new TSFleTok(0x003c, 0x00, 0, 0, true, "Platform");
		cmp.put(tok.getName().toLowerCase(), tok);
		dec.put(tok.getKey(), tok);

		tok = new TSFleTok(0x003d, 0x00, 0, 0, true, "Siding");
		cmp.put(tok.getName().toLowerCase(), tok);
		dec.put(tok.getKey(), tok);

		tok = new TSFleTok(0x003e, 0x00, 0, 0, true, "LevelCr");
		cmp.put(tok.getName().toLowerCase(), tok);
		dec.put(tok.getKey(), tok);

		tok = new TSFleTok(0x003f, 0x00, 0, 0, true, "Transfer");
		cmp.put(tok.getName().toLowerCase(), tok);
		dec.put(tok.getKey(), tok);

		tok = new TSFleTok(0x0040, 0x00, 0, 0, true, "Speedpost");
		cmp.put(tok.getName().toLowerCase(), tok);
		dec.put(tok.getKey(), tok);

		tok = new TSFleTok(0x0041, 0x00, 0, 0, true, "Hazard");
		cmp.put(tok.getName().toLowerCase(), tok);
		dec.put(tok.getKey(), tok);

		// Registration order does not matter for lookup, because both tables are hash maps; this
		// entry can sit among the object entries without effect.
		tok = new TSFleTok(0x004b, 0x00, 0, 0, true, "Tr_Worldfile");
		cmp.put(tok.getName().toLowerCase(), tok);
		dec.put(tok.getKey(), tok);

		tok = new TSFleTok(0x004c, 0x01, 1, 1, false, "Tr_Watermark");
		cmp.put(tok.getName().toLowerCase(), tok);
		dec.put(tok.getKey(), tok);

		// getTok("FILENAME") lower-cases to "filename" and returns this entry, as does
		// getTok(0x005f).
		tok = new TSFleTok(0x005f, 0x07, 1, 0, false, "FileName");
		cmp.put(tok.getName().toLowerCase(), tok);
		dec.put(tok.getKey(), tok);

		tok = new TSFleTok(0x0061, 0x04, 3, 4, false, "Position");
		cmp.put(tok.getName().toLowerCase(), tok);
		dec.put(tok.getKey(), tok);

		tok = new TSFleTok(0x0062, 0x04, 3, 6, false, "Direction");
		cmp.put(tok.getName().toLowerCase(), tok);
		dec.put(tok.getKey(), tok);

		tok = new TSFleTok(0x0063, 0x04, 1, 3, false, "MaxVisDistance");
		cmp.put(tok.getName().toLowerCase(), tok);
		dec.put(tok.getKey(), tok);

		tok = new TSFleTok(0x0065, 0x02, 1, 0, false, "StaticDetailLevel");
		cmp.put(tok.getName().toLowerCase(), tok);
		dec.put(tok.getKey(), tok);

		tok = new TSFleTok(0x0068, 0x03, 1, 0, false, "StaticFlags");
		cmp.put(tok.getName().toLowerCase(), tok);
		dec.put(tok.getKey(), tok);

		tok = new TSFleTok(0x0069, 0x01, 1, 1, false, "CollideFlags");
		cmp.put(tok.getName().toLowerCase(), tok);
		dec.put(tok.getKey(), tok);

		tok = new TSFleTok(0x006a, 0x01, 1, 1, false, "CollideFunction");
		cmp.put(tok.getName().toLowerCase(), tok);
		dec.put(tok.getKey(), tok);

		tok = new TSFleTok(0x006c, 0x01, 1, 1, false, "UiD");
		cmp.put(tok.getName().toLowerCase(), tok);
		dec.put(tok.getKey(), tok);

		tok = new TSFleTok(0x006d, 0x00, 0, 0, true, "TrackSections");
		cmp.put(tok.getName().toLowerCase(), tok);
		dec.put(tok.getKey(), tok);

		tok = new TSFleTok(0x006e, 0x0b, 1, 2, true, "TrackSection");
		cmp.put(tok.getName().toLowerCase(), tok);
		dec.put(tok.getKey(), tok);

		tok = new TSFleTok(0x0077, 0x01, 1, 1, false, "SectionIdx");
		cmp.put(tok.getName().toLowerCase(), tok);
		dec.put(tok.getKey(), tok);

		tok = new TSFleTok(0x0078, 0x01, 1, 2, false, "SectionCurve");
		cmp.put(tok.getName().toLowerCase(), tok);
		dec.put(tok.getKey(), tok);

		tok = new TSFleTok(0x007c, 0x06, 2, 3, false, "JNodePosN");
		cmp.put(tok.getName().toLowerCase(), tok);
		dec.put(tok.getKey(), tok);

		tok = new TSFleTok(0x009e, 0x03, 1, 0, false, "SignalSubObj");
		cmp.put(tok.getName().toLowerCase(), tok);
		dec.put(tok.getKey(), tok);

		tok = new TSFleTok(0x00ba, 0x01, 1, 1, true, "SignalUnits");
		cmp.put(tok.getName().toLowerCase(), tok);
		dec.put(tok.getKey(), tok);

		tok = new TSFleTok(0x00bb, 0x01, 1, 1, true, "SignalUnit");
		cmp.put(tok.getName().toLowerCase(), tok);
		dec.put(tok.getKey(), tok);

		tok = new TSFleTok(0x00c1, 0x04, 1, 3, false, "Elevation");
		cmp.put(tok.getName().toLowerCase(), tok);
		dec.put(tok.getKey(), tok);

		tok = new TSFleTok(0x00c8, 0x01, 1, 1, false, "Population");
		cmp.put(tok.getName().toLowerCase(), tok);
		dec.put(tok.getKey(), tok);

		tok = new TSFleTok(0x00c9, 0x04, 2, 3, false, "Area");
		cmp.put(tok.getName().toLowerCase(), tok);
		dec.put(tok.getKey(), tok);

		tok = new TSFleTok(0x00cb, 0x04, 2, 3, false, "ScaleRange");
		cmp.put(tok.getName().toLowerCase(), tok);
		dec.put(tok.getKey(), tok);

		tok = new TSFleTok(0x00cc, 0x04, 3, 3, false, "StartPosition");
		cmp.put(tok.getName().toLowerCase(), tok);
		dec.put(tok.getKey(), tok);

		tok = new TSFleTok(0x00cd, 0x04, 3, 3, false, "EndPosition");
		cmp.put(tok.getName().toLowerCase(), tok);
		dec.put(tok.getKey(), tok);

		tok = new TSFleTok(0x00ce, 0x01, 1, 1, false, "StartType");
		cmp.put(tok.getName().toLowerCase(), tok);
		dec.put(tok.getKey(), tok);

		tok = new TSFleTok(0x00cf, 0x01, 1, 1, false, "EndType");
		cmp.put(tok.getName().toLowerCase(), tok);
		dec.put(tok.getKey(), tok);

		tok = new TSFleTok(0x0115, 0x04, 1, 3, false, "StartDirection");
		cmp.put(tok.getName().toLowerCase(), tok);
		dec.put(tok.getKey(), tok);

		tok = new TSFleTok(0x0116, 0x04, 1, 3, false, "EndDirection");
		cmp.put(tok.getName().toLowerCase(), tok);
		dec.put(tok.getKey(), tok);

		tok = new TSFleTok(0x0117, 0x00, 0, 0, true, "ViewDbSphere");
		cmp.put(tok.getName().toLowerCase(), tok);
		dec.put(tok.getKey(), tok);

		tok = new TSFleTok(0x0118, 0x04, 1, 3, false, "Radius");
		cmp.put(tok.getName().toLowerCase(), tok);
		dec.put(tok.getKey(), tok);

		// Key 0x0119 is also registered in TSFileT under a different name. The per-class maps keep
		// them apart.
		tok = new TSFleTok(0x0119, 0x01, 1, 3, false, "NoDirLight");
		cmp.put(tok.getName().toLowerCase(), tok);
		dec.put(tok.getKey(), tok);

		tok = new TSFleTok(0x011b, 0x01, 1, 1, false, "VDbId");
		cmp.put(tok.getName().toLowerCase(), tok);
		dec.put(tok.getKey(), tok);

		tok = new TSFleTok(0x011c, 0x01, 1, 1, false, "VDbIdCount");
		cmp.put(tok.getName().toLowerCase(), tok);
		dec.put(tok.getKey(), tok);

		tok = new TSFleTok(0x012a, 0x04, 9, 6, false, "Matrix3x3");
		cmp.put(tok.getName().toLowerCase(), tok);
		dec.put(tok.getKey(), tok);

		tok = new TSFleTok(0x026e, 0x01, 2, 1, false, "TrItemId");
		cmp.put(tok.getName().toLowerCase(), tok);
		dec.put(tok.getKey(), tok);

		tok = new TSFleTok(0x0285, 0x04, 4, 6, false, "QDirection");
		cmp.put(tok.getName().toLowerCase(), tok);
		dec.put(tok.getKey(), tok);

		tok = new TSFleTok(0x0317, 0x01, 1, 1, false, "Config");
		cmp.put(tok.getName().toLowerCase(), tok);
		dec.put(tok.getKey(), tok);

		tok = new TSFleTok(0x0327, 0x03, 1, 0, false, "PlatformData");
		cmp.put(tok.getName().toLowerCase(), tok);
		dec.put(tok.getKey(), tok);

		tok = new TSFleTok(0x032b, 0x04, 2, 3, false, "SpeedRange");
		cmp.put(tok.getName().toLowerCase(), tok);
		dec.put(tok.getKey(), tok);

		tok = new TSFleTok(0x032c, 0x01, 2, 1, false, "PickupType");
		cmp.put(tok.getName().toLowerCase(), tok);
		dec.put(tok.getKey(), tok);

		tok = new TSFleTok(0x032d, 0x09, 1, 1, false, "PickupAnimData");
		cmp.put(tok.getName().toLowerCase(), tok);
		dec.put(tok.getKey(), tok);

		tok = new TSFleTok(0x032e, 0x04, 2, 3, false, "PickupCapacity");
		cmp.put(tok.getName().toLowerCase(), tok);
		dec.put(tok.getKey(), tok);

		tok = new TSFleTok(0x0330, 0x04, 1, 3, false, "CarFrequency");
		cmp.put(tok.getName().toLowerCase(), tok);
		dec.put(tok.getKey(), tok);

		tok = new TSFleTok(0x0331, 0x04, 1, 3, false, "CarAvSpeed");
		cmp.put(tok.getName().toLowerCase(), tok);
		dec.put(tok.getKey(), tok);

		tok = new TSFleTok(0x0334, 0x03, 1, 0, false, "SidingData");
		cmp.put(tok.getName().toLowerCase(), tok);
		dec.put(tok.getKey(), tok);

		tok = new TSFleTok(0x0336, 0x04, 2, 3, false, "LevelCrParameters");
		cmp.put(tok.getName().toLowerCase(), tok);
		dec.put(tok.getKey(), tok);

		tok = new TSFleTok(0x0337, 0x0a, 1, 1, false, "LevelCrData");
		cmp.put(tok.getName().toLowerCase(), tok);
		dec.put(tok.getKey(), tok);

		tok = new TSFleTok(0x0338, 0x04, 3, 3, false, "LevelCrTiming");
		cmp.put(tok.getName().toLowerCase(), tok);
		dec.put(tok.getKey(), tok);

		tok = new TSFleTok(0x033f, 0x05, 1, 6, false, "Speed_Sign_Shape");
		cmp.put(tok.getName().toLowerCase(), tok);
		dec.put(tok.getKey(), tok);

		tok = new TSFleTok(0x0342, 0x07, 1, 0, false, "Speed_Digit_Tex");
		cmp.put(tok.getName().toLowerCase(), tok);
		dec.put(tok.getKey(), tok);

		tok = new TSFleTok(0x0347, 0x04, 3, 2, false, "Speed_Text_Size");
		cmp.put(tok.getName().toLowerCase(), tok);
		dec.put(tok.getKey(), tok);

		tok = new TSFleTok(0x0354, 0x04, 1, 3, false, "Width");
		cmp.put(tok.getName().toLowerCase(), tok);
		dec.put(tok.getKey(), tok);

		tok = new TSFleTok(0x0355, 0x04, 1, 3, false, "Height");
		cmp.put(tok.getName().toLowerCase(), tok);
		dec.put(tok.getKey(), tok);

		tok = new TSFleTok(0x0356, 0x07, 1, 0, false, "TreeTexture");
		cmp.put(tok.getName().toLowerCase(), tok);
		dec.put(tok.getKey(), tok);

		tok = new TSFleTok(0x0357, 0x04, 2, 3, false, "TreeSize");
		cmp.put(tok.getName().toLowerCase(), tok);
		dec.put(tok.getKey(), tok);
		// This is the highest key in the table at 0x04cf, still below 0x10000, so the mask in
		// getTok(int) keeps it intact. A key added at or above 0x10000 could never be found by
		// key.
		tok = new TSFleTok(0x04cf, 0x04, 1, 3, false, "CrashProbability");
		cmp.put(tok.getName().toLowerCase(), tok);
		dec.put(tok.getKey(), tok);
	}

	protected TSFileW() {
	}

	protected TSFileW(final File file) {
		// Passes the file and a fixed integer to the base constructor; TSFileT passes 32 in the
		// same place.
		super(file, 16);
	}

	@Override
	protected String chkFKng(final String fKng, final boolean bIn) {
		// With no header to check, this returns the header the requested mode expects, so the
		// caller can use it.
		if (fKng == null) {
			return ((bIn) ? FKngB : FKngU);
		} else if (fKng.equals((bIn) ? FKngB : FKngU)) {
			// Null means the header matched. For example, bIn false with fKng equal to FKngU
			// returns here, while FKngB with bIn false falls through to the message branch.
			return null;
		} else {    // unable to continue
			// Any other header, including the other mode's, yields the TSLogg message for key
			// TSFle0W1 with the header as its argument.
			return TSLogg.getMsg("TSFle0W1", fKng);
		}
	}

	// file type id
	@Override
	protected int getFle() {
		// Returns 4 here, where TSFileT returns 0, so each variant answers with its own id.
		return 4;
	}

	@Override
	protected TSFleTok getTok(final int key) {
		// Only the low 16 bits select the token: 0x1004b & 0xffff = 0x004b, which returns
		// Tr_Worldfile. A key not registered returns null.
		return (TSFleTok) dec.get(key & 0xffff);
	}

	@Override
	protected TSFleTok getTok(final String name) {
		// A null name throws NullPointerException from toLowerCase, and a name not registered
		// returns null.
		return (TSFleTok) cmp.get(name.toLowerCase());
	}

	/** Returns descriptive string
	 *  \return Descriptive string
	 *
	 */
	@Override
	protected String toStr() {
		// Appends both header strings after the base description, so this variant can be told
		// apart from TSFileT in output.
		return "TSFileW{" + super.toStr() + ",'" + FKngU + "','" + FKngB + "'}";
	}

}

// TSFileW
