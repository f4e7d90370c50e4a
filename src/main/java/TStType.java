import java.io.Serializable;

/**
 *		definition of a track type.
*/

class TStType implements Serializable {
	
	protected static String IdStr = " 0.0.000 00.00.2005";
	
	private int Nr;		// TrType number
	private int Cnt;	// use count
	private String Name;// name of TrType 
	private String FNme1, FNme2;// file names

/**
 *		constructor for empty<BR>
 */
	protected TStType() {
		
		Nr = -1;
		Cnt = 0;
		Name = null;
		FNme1 = FNme2 = null;            
	}

/**
 *		constructor for TrType<BR>
 */
	protected TStType(int n, String s, String f1, String f2) {
		
		this();     
		Nr = n;
		Name = s;               
		FNme1 = f1;
		FNme2 = f2;
	}

/**
 *		chgNr changes TrType number and returns the old one<BR>
 */
	protected int chgNr(int n) {
		
		int old;
		
		old = Nr;
		if(n >= 0) Nr = n;
		
		return old; 
	}
 
/**
 *		crLine creates the TrType line.<BR>
 */
	protected String crLine(int len) {
		
		String s;
		  
		s = "TrackType ( \"" + Name + "\" "; 
	 	// The name part is padded with up to 30 spaces to width len. "TrackType ( \"A\" " has 16
	 	// characters, so len 20 adds 4 spaces.
	 	len = Math.max(len, s.length());
	 	s += "                              ";
		s = s.substring(0, Math.min(len, s.length()));
		s += "\"" + FNme1 + "\" \"" + FNme2 + "\" ) ";
				
		return s;
	}
  
/**
 *		equals<BR>
 */
	protected boolean equals(TStType el) {
 		
		// Two types match on file names alone, ignoring case and Name. This overloads
		// Object.equals rather than overriding it, so collections do not use it.
		if(!FNme1.equalsIgnoreCase(el.FNme1)) return false;
		if(!FNme2.equalsIgnoreCase(el.FNme2)) return false;
		
		return true;
	}
 
/**
 *		getNme gives you name<BR>
 */
	protected String getNme(int n) {
		
		if(n == 0) return Name;
		if(n == 1) return FNme1;
		if(n == 2) return FNme2;
		// Any other index gives an empty string.
		return "";
	}
 
/**
 *		setCnt <BR>
 */
	protected int setCnt(int chg) {

		int old = Cnt;

		// Clamped so the use count never goes below zero.
		if(chg < 0) chg = Math.max(chg, - Cnt);
		Cnt += chg;

		return old;
	}
	
/**
 *		convert to string<BR>
 */
	protected String toStr() {
		
		String s;
	 
		s = "TStType{'" + Name;
		
		s += "','" + FNme1;
		s += "','" + FNme2;
		s += "'-"  + Cnt;
	    
		s += "}";
		return s;
	}
 
}

/* eof */
