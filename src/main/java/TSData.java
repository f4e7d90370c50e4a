/*
 * Holds a fixed number of independent lists, called queues, addressed by queue number and
 * position, with typed access for String and Integer entries on top of untyped getObj and setObj.
 * Each list is created only when first written, so an unused queue stays null and reads of it
 * return null, 0 or Integer.MIN_VALUE instead of failing. The set methods pad a list with nulls up
 * to the requested position, while addObj appends. The typed getters and setters throw
 * IllegalStateException when the slot holds another type. The String shortcuts use queue 0 and the
 * int shortcuts queue 1.
 */
import java.util.ArrayList;

class TSData extends TSOpts {
    protected static String IdStr = " 3.3.03 28.12.2006";
    /**
     * One list per queue; the array length is fixed at construction, while each list appears on
     * first write and may stay null.
     */
    private ArrayList[] Dta;

    protected TSData() {
        this.Dta = new ArrayList[2];
        this.Dta[0] = this.Dta[1] = null;
    }

    /**
     * A request for fewer than two queues becomes three: qCnt 1 gives three queues, qCnt 2 gives
     * two.
     */
    protected TSData(int qCnt) {
        if (qCnt < 2) qCnt = 3;
        this.Dta = new ArrayList[qCnt];
        for (int i = 0; i < this.Dta.length; ++i) this.Dta[i] = null;
    }

    protected TSData(int opt, int qCnt) {
        super(opt);
        if (qCnt < 2) qCnt = 3;
        this.Dta = new ArrayList[qCnt];
        for (int i = 0; i < this.Dta.length; ++i) this.Dta[i] = null;
    }

    /**
     * Takes over the options of another TSOpts through getMsk(-1), with the same queue-count rule.
     */
    protected TSData(TSOpts opt, int qCnt) {
        super(opt.getMsk(-1));
        if (qCnt < 2) qCnt = 3;
        this.Dta = new ArrayList[qCnt];
        for (int i = 0; i < this.Dta.length; ++i) this.Dta[i] = null;
    }

    /**
     * Copies the options and the queue count, then every entry by position through setObj. The
     * lists are new, but their entries are the same objects as in orig, and null slots are copied
     * as null.
     */
    protected TSData(TSData orig) {
        super(orig.getMsk(-1));
        this.Dta = new ArrayList[orig.Dta.length];
        for (int i = 0; i < this.Dta.length; ++i) this.Dta[i] = null;
        for (int i = 0; i < this.Dta.length; ++i) {
            for (int j = 0; j < orig.get$Obj(i,true); ++j) {
                this.setObj(i,j,orig.getObj(i,j));
            }
        }
    }

    protected int addDta(String val) {
        return this.addObj(0,val);
    }
    
    /**
     * Appends val, creating the queue if needed, and returns the new size, which is the one-based
     * position of the entry; the first add to an empty queue returns 1. An index outside the queue
     * array throws IllegalArgumentException.
     */
    protected int addObj(int idx, Object val) {
        if (this.Dta == null) throw new IllegalStateException(
        		TSLogg.getMsg("Msg904", 
                                  "TSData.addObj()" ));
        if (idx < 0 || idx  >= this.Dta.length)  throw new IllegalArgumentException(
                TSLogg.getMsg("Msg901",
                              "addObj", idx, 1 ));
        if (this.Dta[idx] == null) {
            this.Dta[idx] = new ArrayList();
        }
        return this.Dta[idx].add(val)?
                            this.Dta[idx].size() :
                            Integer.MIN_VALUE;
    }

    protected int get$Dta(boolean notEmpty) {
        return this.get$Obj(0,notEmpty);
    }
    
    /**
     * Counts the entries of queue qIdx, treating a never-written queue as 0; a negative qIdx
     * returns the number of queues instead. notEmpty matters only when there is no array at all,
     * choosing 0 over -1. qIdx must be below the queue count.
     */
    protected int get$Obj(int qIdx, boolean notEmpty) {
        if (this.Dta == null) {
            return (notEmpty)? 0 : -1;
        }
        if (qIdx < 0) {
            return this.Dta.length;
        }
        else if (this.Dta[qIdx] == null) {
            return 0; 
        }
        else {
            return this.Dta[qIdx].size();
        }
    }

    protected String getDta(int idx) {
        return this.getDta(0,idx);
    }
    
    /**
     * Reads a String: a missing queue, a position past the end and a null slot all give null,
     * while a negative position throws IllegalArgumentException and a non-String entry throws
     * IllegalStateException.
     */
    protected String getDta(int qIdx, int qPos) {
        if (this.Dta == null) throw new IllegalStateException(
                    TSLogg.getMsg("Msg904", "TSData.getDta()" ));
        if (qIdx < 0 || qIdx  >= this.Dta.length) throw new IllegalArgumentException(
                    TSLogg.getMsg("Msg901", "getDta", qIdx,1));
        if (qPos < 0) throw new IllegalArgumentException(
                    TSLogg.getMsg("Msg901", "getDta", qPos,2));
        ArrayList dQueue = this.Dta[qIdx];
        if (dQueue == null) return null;
        if (qPos >= dQueue.size()) return null;
        Object r = dQueue.get(qPos);
        if (r == null) return null;
        if (!(r instanceof String)) throw new IllegalStateException( 
                    TSLogg.getMsg("Msg906", "TSData.getDta()" ));
        return (String)r;
    }

    /**
     * Unlike the String shortcuts, the int shortcuts work on queue 1.
     */
    protected int getInt(int qPos) {
        return this.getInt(1,qPos);
    }

    /**
     * Integer.MIN_VALUE stands for a missing queue, position or value, so a stored
     * Integer.MIN_VALUE reads the same as an empty slot. A negative qPos returns the queue size
     * rather than throwing.
     */
    protected int getInt(int qIdx, int qPos) {
        if (this.Dta == null) throw new IllegalStateException(
            TSLogg.getMsg("Msg904",
                          "TSData.getInt()" ));
        if (qIdx < 0 || qIdx  >= this.Dta.length)  throw new IllegalArgumentException(
            TSLogg.getMsg("Msg901",
                          "getInt", qIdx, 1));
        ArrayList dQueue = this.Dta[qIdx];
        if (dQueue == null) return Integer.MIN_VALUE;
        if (qPos < 0) return dQueue.size();
        if (qPos >= dQueue.size()) return Integer.MIN_VALUE;
        Object r = dQueue.get(qPos);
        if (r == null) return Integer.MIN_VALUE;
        if (!(r instanceof Integer)) throw new IllegalStateException(
                TSLogg.getMsg("Msg906",
                                "TSData.getInt()" ));
        return ((Integer)r).intValue();
    }

    /**
     * Untyped read with the same range rules as getDta but no type check.
     */
    protected Object getObj(int qIdx, int qPos) {
        if (this.Dta == null) throw new IllegalStateException(
            TSLogg.getMsg("Msg904",
                          "TSData.getObj()" ));
        if (qIdx < 0 || qIdx  >= this.Dta.length)  throw new IllegalArgumentException(
            TSLogg.getMsg("Msg901",
                          "getObj", qIdx, 1));
        if (qPos < 0) throw new IllegalArgumentException(
            TSLogg.getMsg("Msg901",
                          "getObj", qPos, 2));
        ArrayList dQueue = this.Dta[qIdx];
        if (dQueue == null) return null;
        if (qPos >= dQueue.size()) return null;
        return dQueue.get(qPos);
    }
    
    /**
     * Returns the queue list itself, or null if it was never written, so changes made through the
     * returned list act on this object.
     */
    protected ArrayList getQue(int qIdx) {
        if (this.Dta == null) throw new IllegalStateException(
                TSLogg.getMsg("Msg904",
                                    "TSData.getQue()" ));
        if (qIdx < 0 || qIdx  >= this.Dta.length)  throw new IllegalArgumentException(
                TSLogg.getMsg("Msg901",
                                    "getQue", qIdx, 1));
        return this.Dta[qIdx];
    }

    protected String setDta(int qPos, String qStr) {
        return this.setDta(0,qPos,qStr);
    }

    /**
     * Pads the queue with nulls until qPos exists, then replaces that slot; on an empty queue
     * setDta(0,3,"a") leaves [null,null,null,"a"]. A null qStr is rejected. Returns the previous
     * String or null; if the previous entry had another type, the new String is already stored
     * when IllegalStateException is thrown.
     */
    protected String setDta(int qIdx, int qPos, String qStr) {
        if (this.Dta == null) throw new IllegalStateException(
                            TSLogg.getMsg("Msg904", "TSData.setDta()" ));
        if (qIdx < 0 || qIdx  >= this.Dta.length)  throw new IllegalArgumentException(
                            TSLogg.getMsg("Msg901", "setDta", qIdx,1));
        if (qPos < 0) throw new IllegalArgumentException(
                            TSLogg.getMsg("Msg901", "setDta", qPos,2));
        if (qStr == null) throw new IllegalArgumentException(
                            TSLogg.getMsg("Msg901", "setDta", "<null>",3));
        ArrayList dQueue = this.Dta[qIdx];
        if (dQueue == null) {
            this.Dta[qIdx] = dQueue = new ArrayList();
        }
        while (qPos >= dQueue.size()) {
            dQueue.add(null);
        }
        Object r = dQueue.set(qPos,qStr);
        if (r == null) return null;
        if (!(r instanceof String)) throw new IllegalStateException(
                                TSLogg.getMsg("Msg906", "TSData.setDta()" ));
        return (String)r;
    }

    protected int setInt(int qPos, int qVal) {
        return this.setInt(1,qPos,qVal);
    }
    
    /**
     * Pads like setDta and stores the value as an Integer; returns the previous int, or
     * Integer.MIN_VALUE when the slot was empty or newly padded.
     */
    protected int setInt(int qIdx, int qPos, int qVal) {
        if (this.Dta == null) throw new IllegalStateException(
                            TSLogg.getMsg("Msg904", "TSData.setInt()" ));
        if (qIdx < 0 || qIdx  >= this.Dta.length)  throw new IllegalArgumentException(
                            TSLogg.getMsg("Msg901", "setInt", qIdx,1));
        if (qPos < 0) throw new IllegalArgumentException(
                            TSLogg.getMsg("Msg901", "setInt", qPos,2));
        ArrayList dQueue = this.Dta[qIdx];
        if (dQueue == null) {
            this.Dta[qIdx] = dQueue = new ArrayList();
        }
        while (qPos >= dQueue.size()) {
            dQueue.add(null);
        }
        Object r = dQueue.set(qPos, Integer.valueOf(qVal));
        if (r == null) return Integer.MIN_VALUE;
        if (!(r instanceof Integer)) throw new IllegalStateException(
                                TSLogg.getMsg("Msg906", "TSData.setInt()" ));
        return ((Integer)r).intValue();
    }

    /**
     * Untyped write with the same padding; null values are allowed here, and the previous entry is
     * returned whatever its type.
     */
    protected Object setObj(int qIdx, int qPos, Object qVal) {
        if (this.Dta == null) throw new IllegalStateException(
                    TSLogg.getMsg("Msg904",
                                        "TSData.setObj()" ));
        if (qIdx < 0 || qIdx  >= this.Dta.length)  throw new IllegalArgumentException(
                    TSLogg.getMsg("Msg901",
                                        "setObj", qIdx, 1));
        if (qPos < 0) throw new IllegalArgumentException(
                    TSLogg.getMsg("Msg901",
                                        "setObj", qPos, 2));
        ArrayList dQueue = this.Dta[qIdx];
        if (dQueue == null) {
            this.Dta[qIdx] = dQueue = new ArrayList();
        }
        while (qPos >= dQueue.size()) {
            dQueue.add(null);
        }
        return dQueue.set(qPos,qVal);
    }

    /**
     * Lists only the queues that were ever created, as index-size followed by the entries with
     * their types marked. For example, a two-queue object whose queue 0 holds "a" and null gives
     * TSData{2(0-2(Str('a'),<null>))- followed by the TSOpts text and a closing brace.
     */
    @Override
    protected String toStr() {
        String r;
        if (this.Dta == null)
            r = "TSData{"+"0(";
        else {
            r = "TSData{"+this.Dta.length+"(";
            boolean typMrk = false;
            for (int i = 0; i < this.Dta.length; ++i) { 
                if (this.Dta[i] != null) {
                    if (typMrk) r += ",";
                    r += "" + i + "-" + this.Dta[i].size() + "(";
                    boolean objMrk = false;
                    for (Object obj: this.Dta[i]) {
                        if (objMrk) r+= ",";
                        if (obj == null) 
                            r += "<null>";
                        else if (obj instanceof Integer)
                            r+= "Int("+obj+")";
                        else if (obj instanceof String)
                            r+= "Str('"+obj+"')";
                        else
                            r+= obj.getClass().getName() + "()"; 
                        objMrk = true;
                    }
                    r += ")";
                    typMrk = true;
                }
            }
        }
        return r + ")-" + super.toStr() + "}";
    }
}
