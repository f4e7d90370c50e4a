/*
 * Builds a tree of view nodes, each holding an id, a use count, a position, a radius and a list of
 * children. addVS appends a child and makes this node its parent. count, fndView, renID and toStr
 * all recurse depth-first over the children, and crDef writes one record line chosen by its del
 * argument.
 */
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;

/**
 *<code>TSView</code> represents a view object.<BR>
 */

class TSView implements Serializable {

	protected static String IdStr = " 3.3.04 26.02.2007";
	
	/* some general data */
		private int Id;		// VDbIndex
		private int Cnt;
		private ArrayList Chld;

	/* container stuff */
		private TSView Parnt;

	/* VDbElement */
		private double Px;
		private double Py;
		private double Pz;
		private double R;
		
/**
 */
	protected TSView() {
		
		Id  = -1;
		Cnt = 0;
		Chld = null;

	/* container stuff */
		Parnt = null;

	/* VDbElement */
		Px = Py = Pz = 0.0; 
		R = 0.0;
	}

/**
 */
	protected TSView(int i) {
		this();
		Id = i;
	}

/**
 */
	protected TSView(TSView vo) {
		// Only position and radius are copied, so the copy starts with id -1 and no parent or
		// children.
		this();

	/* fill VDbElement */
		R = vo.R; Px = vo.Px; Py = vo.Py; Pz = vo.Pz;
		
	}
	
/**
 */
	protected String addVS(TSView vo) {

		if(Chld == null) {
			Chld = new ArrayList();
		}

		Chld.add(vo);
		// chgParnt ignores null, so passing a null vo ends in a NullPointerException here.
		vo.chgParnt(this);
		return null;
	}

/**
 */
	protected String adjPos(double dx, double dy, double dz) {

		Px += dx; Py += dy; Pz += dz;
		return null;								// OK !

	}
	
/**
 */
	protected TSView chgParnt(TSView vo) {

		TSView old;

		old = Parnt;

		if(vo != null) Parnt = vo;
		return old;
	}

/**
 */
	protected int count() {

		int n; TSView el;

		// The count includes this node, so a leaf gives 1.
		if(Chld == null) return 1;

		Chld.trimToSize();
		n = 1;									// own

		for (Object aChld : Chld) {
			el = (TSView) aChld;
			n += el.count();
		}

		return n;
	}
	
/**
 */
	protected String crDef(int tab, int del) {

		String s;

		// tab must be between 0 and 20 or substring throws.
		s = "\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t".substring(0,tab);

		if(del == 0) return s + "VDbId ( " + Id + " )";
		if(del == 1) return s + "Position (" +
							 TSUtil.putFV(Px) + TSUtil.putFV(Py) + TSUtil.putFV(Pz) + " )";
		if(del == 2) return s + "Radius (" + TSUtil.putFV(R) + " )";
	
		return null;
	}
	
/**
 */
	protected TSView fndView(int id) {

		TSView co;

		// Negative ids never match. The search is depth-first and returns the first hit.
		if(id < 0) return null;

		if(Id == id) return this;
		if(Chld == null) 
			return null;

		for (Object aChld : Chld) {
			co = (TSView) aChld;
			if ((co = co.fndView(id)) != null)
				return (co);
		}

		return null;
	}
	
/**
 */
	protected long getId() {
		
		return Id;
	}

/**
 */
	protected Iterator getIt() {

		if(Chld == null) 
			return null;
		return Chld.iterator();

	}
	
/**
 */
	protected int renID(int i) {

		// Ids are assigned in pre-order. Example: a root with two leaf children called with
		// renID(0) gets 0, 1 and 2, and the call returns 3.
		Id = i ++;
		if(Chld == null) 
			return i;

		for (Object aChld : Chld) i = ((TSView) aChld).renID(i);
		return i;
	}

/**
 */
	protected int setCnt(int i) {
		
		int old = Cnt;

		// The decrement is clamped so Cnt stays at or above zero.
		if(i < 0) i = Math.max(i, -Cnt);
		Cnt += i;
		return old;
	}

/**
 */
	protected String setPos(double x, double y, double z) {
		
		Px = x; Py = y; Pz = z; 
		return null;

	}
	
/**
 */
	protected String setRad(double r) {

		// A radius is stored only once the node has an id of 0 or more.
		if(Id < 0) {
			return TSLogg.getKey("TSViewR1");
		}
		R = r;
		return null;
	}

/**
 */
	protected String toStr() {

		ArrayList chld; String s;
		TSView co;
		Iterator it; int n;

		n = 0;
		s = "TSView{" + Id + "," + Cnt + "," + 
				"(" + Px + "," + Py + "," + Pz + ")" + "," + R + "-";

		chld = Chld;
		if(chld == null) {
			s += "0[";
		} else {
			s += chld.size() + "[";
			it = chld.iterator();
			co = null;
			while(it.hasNext()) {
				if (co != null) s += ",";
				// A line break is inserted each time the text grows past another multiple of 800
				// characters.
				if(s.length() / 800 > n) {		// line break every 800 chars
					n ++;
					s += TSUtil.CRLF + "                ";
				}
				co = (TSView) it.next();
				s += co.toStr();
			}
		}

		s += "]}";
		return s;
	}
}

/* eof */
