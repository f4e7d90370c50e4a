/*
 * Terrain-sample variant of TSFile. A static initializer fills two private tables with TSFleTok
 * entries: one keyed by lower-cased token name, one keyed by token key. The getTok overloads read
 * those tables, so the base class can translate between names and keys. chkFKng checks a header
 * read from a file, or supplies the expected header, for text or binary mode, and open turns the
 * binary flag into the base class's integer mode. The tables are static, so they are built once
 * when the class loads and are shared by every instance.
 */
import java.io.File;
import java.util.HashMap;

/** \brief terrain sample file
 *
 */
class TSFileT extends TSFile {

	protected static String IdStr = " 0.0.000 00.00.2005";

	/**
	 * Name table. The static block and getTok(String) both lower-case the name, so lookups ignore
	 * case.
	 */
	private static HashMap cmp = new HashMap();
	/**
	 * Key table. A second put with an equal key would replace the earlier entry, so each key must
	 * be unique here.
	 */
	private static HashMap dec = new HashMap();

	/**
	 * Header expected in text mode; chkFKng picks it when bIn is false.
	 */
	private static final String FKngU = "SIMISA@@@@@@@@@@JINX0t6t______";
	/**
	 * Header expected in binary mode; chkFKng picks it when bIn is true.
	 */
	private static final String FKngB = "JINX0t6b______";

	static {
		// ---------- main chunks
		tok = new TSFleTok(0x0088, 0x00, 0, 0, true, "terrain");
		// tok is the inherited static field, reused as a scratch variable. Every entry below is
		// put into both maps, so name and key lookups stay in step.
		cmp.put(tok.getName().toLowerCase(), tok);
		dec.put(tok.getKey(), tok);

		// ----------
		tok = new TSFleTok(0x0089, 0x04, 1, 6, false, "terrain_errthreshold_scale");
		cmp.put(tok.getName().toLowerCase(), tok);
		dec.put(tok.getKey(), tok);
		tok = new TSFleTok(0x008a, 0x01, 1, 1, false, "terrain_alwaysselect_maxdist");
		cmp.put(tok.getName().toLowerCase(), tok);
		dec.put(tok.getKey(), tok);
		tok = new TSFleTok(0x008b, 0x00, 0, 0, true, "terrain_samples");
		cmp.put(tok.getName().toLowerCase(), tok);
		dec.put(tok.getKey(), tok);
		tok = new TSFleTok(0x008c, 0x01, 1, 1, false, "terrain_nsamples");
		cmp.put(tok.getName().toLowerCase(), tok);
		dec.put(tok.getKey(), tok);
		tok = new TSFleTok(0x008d, 0x04, 1, 6, false, "terrain_sample_rotation");
		cmp.put(tok.getName().toLowerCase(), tok);
		dec.put(tok.getKey(), tok);
		tok = new TSFleTok(0x008e, 0x04, 1, 3, false, "terrain_sample_floor");
		cmp.put(tok.getName().toLowerCase(), tok);
		dec.put(tok.getKey(), tok);
		tok = new TSFleTok(0x008f, 0x04, 1, 8, false, "terrain_sample_scale");
		cmp.put(tok.getName().toLowerCase(), tok);
		dec.put(tok.getKey(), tok);
		tok = new TSFleTok(0x0090, 0x04, 1, 4, false, "terrain_sample_size");
		cmp.put(tok.getName().toLowerCase(), tok);
		dec.put(tok.getKey(), tok);
		tok = new TSFleTok(0x0091, 0x07, 1, 0, false, "terrain_sample_fbuffer");
		cmp.put(tok.getName().toLowerCase(), tok);
		dec.put(tok.getKey(), tok);
		tok = new TSFleTok(0x0092, 0x07, 1, 0, false, "terrain_sample_ybuffer");
		cmp.put(tok.getName().toLowerCase(), tok);
		dec.put(tok.getKey(), tok);
		tok = new TSFleTok(0x0093, 0x07, 1, 0, false, "terrain_sample_ebuffer");
		cmp.put(tok.getName().toLowerCase(), tok);
		dec.put(tok.getKey(), tok);
		tok = new TSFleTok(0x0094, 0x07, 1, 0, false, "terrain_sample_nbuffer");
		cmp.put(tok.getName().toLowerCase(), tok);
		dec.put(tok.getKey(), tok);
		tok = new TSFleTok(0x0095, 0x07, 1, 0, false, "terrain_sample_cbuffer");
		cmp.put(tok.getName().toLowerCase(), tok);
		dec.put(tok.getKey(), tok);
		tok = new TSFleTok(0x0096, 0x07, 1, 0, false, "terrain_sample_dbuffer");
		cmp.put(tok.getName().toLowerCase(), tok);
		dec.put(tok.getKey(), tok);
		tok = new TSFleTok(0x0097, 0x01, 1, 1, true, "terrain_shaders");
		cmp.put(tok.getName().toLowerCase(), tok);
		dec.put(tok.getKey(), tok);
		tok = new TSFleTok(0x0098, 0x07, 1, 0, true, "terrain_shader");
		cmp.put(tok.getName().toLowerCase(), tok);
		dec.put(tok.getKey(), tok);
		tok = new TSFleTok(0x0099, 0x01, 1, 1, true, "terrain_texslots");
		cmp.put(tok.getName().toLowerCase(), tok);
		dec.put(tok.getKey(), tok);
		tok = new TSFleTok(0x009a, 0x18, 1, 2, false, "terrain_texslot");
		cmp.put(tok.getName().toLowerCase(), tok);
		dec.put(tok.getKey(), tok);
		tok = new TSFleTok(0x009b, 0x01, 1, 1, true, "terrain_uvcalcs");
		cmp.put(tok.getName().toLowerCase(), tok);
		dec.put(tok.getKey(), tok);
		tok = new TSFleTok(0x009c, 0x09, 3, 1, false, "terrain_uvcalc");
		cmp.put(tok.getName().toLowerCase(), tok);
		dec.put(tok.getKey(), tok);
		tok = new TSFleTok(0x009d, 0x00, 0, 0, true, "terrain_patches");
		cmp.put(tok.getName().toLowerCase(), tok);
		dec.put(tok.getKey(), tok);
		tok = new TSFleTok(0x009e, 0x01, 1, 1, true, "terrain_patchsets");
		cmp.put(tok.getName().toLowerCase(), tok);
		dec.put(tok.getKey(), tok);
		tok = new TSFleTok(0x009f, 0x00, 0, 0, true, "terrain_patchset");
		cmp.put(tok.getName().toLowerCase(), tok);
		dec.put(tok.getKey(), tok);
		tok = new TSFleTok(0x00a0, 0x01, 1, 1, false, "terrain_patchset_distance");
		cmp.put(tok.getName().toLowerCase(), tok);
		dec.put(tok.getKey(), tok);
		tok = new TSFleTok(0x00a1, 0x01, 1, 1, false, "terrain_patchset_npatches");
		cmp.put(tok.getName().toLowerCase(), tok);
		dec.put(tok.getKey(), tok);
		tok = new TSFleTok(0x00a3, 0x00, 0, 0, true, "terrain_patchset_patches");
		cmp.put(tok.getName().toLowerCase(), tok);
		dec.put(tok.getKey(), tok);
		tok = new TSFleTok(0x00a4, 0x19, 1, 8, false, "terrain_patchset_patch");
		cmp.put(tok.getName().toLowerCase(), tok);
		dec.put(tok.getKey(), tok);
		tok = new TSFleTok(0x00fb, 0x1b, 4, 3, true, "terrain_water_height_offset");
		cmp.put(tok.getName().toLowerCase(), tok);
		dec.put(tok.getKey(), tok);
		tok = new TSFleTok(0x0119, 0x1a, 0, 0, false, "terrain_sample_asbuffer");
		cmp.put(tok.getName().toLowerCase(), tok);
		dec.put(tok.getKey(), tok);
		tok = new TSFleTok(0x011a, 0x1a, 0, 0, false, "terrain_sample_usbuffer");
		cmp.put(tok.getName().toLowerCase(), tok);
		dec.put(tok.getKey(), tok);
	}

	protected TSFileT() {
	}

	protected TSFileT(final File file) {
		super(file, 32);
	}

	@Override
	protected String chkFKng(final String fKng, final boolean bIn) {
		// With no header to check, this returns the header the requested mode expects, so the
		// caller can use it.
		if (fKng == null) {
			return ((bIn) ? FKngB : FKngU);
		} else if (fKng.equals((bIn) ? FKngB : FKngU)) {
			// Null means the header matched. For example, bIn true with fKng equal to FKngB lands
			// here, while FKngU with bIn true falls through to the message branch.
			return null;
		} else {    // unable to continue
			// Any other header, including the other mode's, yields the TSLogg message for key
			// TSFle0T1 with the header as its argument.
			return TSLogg.getMsg("TSFle0T1", fKng);
		}
	}

	// file type id
	@Override
	protected int getFle() {
		return 0;
	}

	@Override
	protected TSFleTok getTok(final int key) {
		// Only the low 16 bits of key select the token: 0x20088 & 0xffff = 0x0088, which returns
		// the terrain entry. An unregistered key returns null. Every key registered above fits in
		// 16 bits, so the mask loses none of them.
		return (TSFleTok) dec.get(key & 0xffff);
	}

	@Override
	protected TSFleTok getTok(final String name) {
		// A null name throws NullPointerException from toLowerCase, and an unregistered name
		// returns null.
		return (TSFleTok) cmp.get(name.toLowerCase());
	}

	/** Opens file
	 *  \param  create  create a new file
	 *  \param  bIn binary mode
	 *  \return Exception message if cannot open (else null)
	 *
	 */
	protected String open(final boolean create, final boolean bIn) {
		// Translates the binary flag into the integer mode that super.open takes: 3 when binary, 0
		// otherwise.
		return super.open(create, (bIn) ? 3 : 0);
	}

	/** Returns descriptive string
	 *  \return Descriptive string
	 *
	 */
	@Override
	protected String toStr() {
		// Appends both header strings after the base description, so this variant can be told
		// apart in output.
		return "TSFileT{" + super.toStr() + ",'" + FKngU + "','" + FKngB + "'}";
	}

}

// TSFileT
