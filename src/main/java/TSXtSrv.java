import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;

/**
 *<code>TSXtSrv</code> represents an extended train service<br>
*/

class TSXtSrv implements Serializable {

	protected static String IdStr = " 3.2.420 01.06.2006";

	private String Name;	// reference to name
	private int Time;		// total time for this
	private int UiD;		// start UiD
	private ArrayList Stop;	// the different steps
	private TSSrv Ref;		// reference to Service

/**
 *	constructor<br>
 */
	protected TSXtSrv() {

		Name = null;
		// MIN_VALUE marks time and start uid as not yet set.
		Time = Integer.MIN_VALUE;
		UiD  = Integer.MIN_VALUE;
		Stop = null;
		Ref  = null;
	}

/**
 *	constructor for existing service<br>
 */
	protected TSXtSrv(String name) {

		this();

		Name = name;
		// Only this constructor creates the step list. crStStp and getIt throw on objects made
		// without a name.
		Stop = new ArrayList();
	}

/**
 *	chgNme changes file name and returns the old one<br>
 */
	protected String chgNme(String s) {

		String old;

		old = Name;
		if(s != null) Name = s;

		return old;
	}
	
/**
 *	chgRef changes reference to Service and returns the old one<br>
 */
	protected TSSrv chgRef(TSSrv so) {

		TSSrv old;

		old = Ref;
		if(so != null) Ref = so;

		return old;
	}
	
/**
 *	chgUiD changes start UiD and returns the old one<br>
 */
	protected int chgUiD(int id) {

		int old;

		old = UiD;
		// A negative id leaves the start uid unchanged and only reads it.
		if(id < 0) return old;

		UiD = id;
		return old;
	}
	
/**
 *	crDef creates the data for the Service Definition structure<br>
 */
	protected String crDef(int lin, boolean msk) {

		String s; int n, m; TSStStp el;

		if(lin == 0) {
			if((Ref == null) && msk) return TSLogg.getKey("TSXSrvC1");

			s = Name;
			if(s == null) s = " ";
			if(TSUtil.check(s)) s = "\"" + s + "\"";
			s = "\tService_Definition ( " + s;

			n = Time;
			// An unset time is written as 0 unless mask mode reports it.
			if(n < 0) {
				if(msk) return TSLogg.getKey("TSXSrvC2");
				n = 0;
			}
			s += " " + n;
			// The header closes itself only when there are no steps. Otherwise "\t)" after the
			// last step closes it.
			if((Stop == null) || (Stop.size() == 0))
				s += " )";
			return s;
		}

		lin --;
		if(Stop != null) {
			n = Stop.size();
		} else {
			if(msk) return TSLogg.getKey("TSXSrvC3");
			else n = 0;
		}
		if(n == 0) return null;

		// After the header, each step takes five lines. With 2 steps, lin 11 (10 after the
		// decrement) gives the closing "\t)", and lin 12 gives null.
		m = lin/5;								// 5 lines per step
		if(m >= n) {
			if((lin%5) > 0) return null;
			return "\t)";		// empty list
		}
		el = (TSStStp)(Stop.get(m));
		return el.crDef((lin%5), m, msk);

	}

/**
 *	crStStp creates a new extended service step<br>
 */
	protected int crStStp(int tp, int rsv, int id, int tim, double dst) {

		TSStStp el;

		if(Stop == null) {
			throw new IllegalArgumentException(TSLogg.getMsg("Msg904", "TSXtSrv.crStStp"));
		}

		el = new TSStStp(tp, rsv, id, tim, dst);
		Stop.add(el);

		return Stop.size();
	}

/**
 *	getIt gives access to the extended service steps<br>
 */
	protected Iterator getIt(boolean f) {
		
		if(Stop == null) {
			throw new IllegalArgumentException(TSLogg.getMsg("Msg904", "TSXtSrv.getIt"));
		}
		if(f) Stop.trimToSize();						// avoid unused ArrayList

		return Stop.iterator();
	}

/**
 *	setTime sets the total time for this train service, and returns the old one<br>
 */
	protected int setTime(int time) {

		int old;

		old = Time;
		Time = time;
				
		return old;
	}

/**
 *	make a string representation of this<br>
 */
	protected String toStr() {
		
		String s; int n, m;
		TSStStp el;

		s = "TSXtSrv{'";
		if(Name == null) s += "<null>";
		else s += Name; s += "'";

		n = Time; if(n < 0) n = 0; s += "-" + n;

		if(Stop == null) {
			s += "-0(";
		} else {
			s += "-" + Stop.size() + "(";
			for(m = 0; m < Stop.size(); m += 1) {
				if(m > 0) s += ",";
				el = (TSStStp)(Stop.get(m));
				if(el == null) s += "<null>";
				else s += el.toStr();
			}
		}
		s += ")";
		s += ",(" + (Ref != null) + ")";

		s += "}";
		return s;
	}

}

/* eof */
