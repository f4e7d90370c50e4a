import java.io.Serializable;

/*
*      TumbleSIM      Quad
* 
* Definition for a part of a TumbleSIM-World
*
**/

class TSQuad 
	implements Serializable, Comparable {

protected static String IdStr = " 3.3.01 05.11.2006";


// Shifted position
private int 	nQx, nQz = 0, 
					// Position
				Qx, Qz, 
				// Id counters, view id, object id, count, mode
				mIdW, mIdS, mVId, mOID, Cnt, Mde;
private String wNme, sNme;
// Items, Sounds, Views, Definition, Tile
private TSChain Uid, Snd;
private TSView VId;
private TSQuad QDef;
private TSTile Tle;


protected TSQuad()
{
nQx = 0; Qx = 0; Qz = 0; sNme = null; wNme = null;
Uid = null; Snd = null; VId = null;
// World item ids start at 0 and sound ids at 100000; nxtUiD pre-increments, so the first ids
// handed out are 1 and 100001.
mIdW = 0; mIdS = 100000;
// Mde -9 means unset; chgMde accepts only values >= 0, so it can never return to -9.
mVId =0; mOID = 0; Mde = -9; QDef = null; Tle = null;
Cnt = 0;
}



protected TSQuad( int x, int y, String nNme, String sNme, TSQuad nDef)
{
this();
// The shifted position starts equal to the position; shft changes only nQx and nQz.
nQx = x; Qx = x; nQz = y; Qz = y; wNme = nNme; this.sNme = sNme;
QDef = nDef;
}
/** 
* Change the View
*
* @param   nVID	New view id, ignored if negative
* @return	Old view id
*/
protected int chg$View( int nVID)
{
int rV = mVId;
// A negative id leaves mVId as it is; the old value is returned either way.
if ( nVID >= 0) mVId = nVID;
return rV;
}

protected int chgMde( int nMde)
{
int rV = Mde;
if ( nMde >= 0) Mde = nMde;
return rV;
}

protected TSQuad chgQDf( TSQuad nWrl)
{
TSQuad rV = QDef;
// A null argument keeps the current reference, so these chg methods can never clear a field.
if ( nWrl != null) QDef = nWrl;
return rV;
}

protected TSChain chgSTab( TSChain nTab, int nID)
{
TSChain rV = Snd;
if ( nTab != null) Snd = nTab;
// An id of 0 or less keeps the sound id counter.
if ( nID > 0) mIdS = nID;
return rV;
}

protected TSTile chgTle( TSTile nTle)
{
TSTile rV = Tle;
if ( nTle != null) Tle = nTle;
return rV;
}

protected TSView chgView( TSView nRot)
{
TSView rV = VId;
if ( nRot != null) VId = nRot;
return rV;
}

protected TSChain chgWTab( TSChain nTab, int nID)
{
TSChain rV = Uid;
if ( nTab != null) Uid = nTab;
if ( nID > 0) mIdW = nID;
return rV;
}
/**
* Check a range
*
* @param   sX, eX, sZ, eZ	Start and end position, the end is exclusive
* @return	False if ok, True if outside
*/
protected boolean chkRnge( int sX, int eX, int sZ, int eZ)
{
// Half-open range: sX=0, eX=4 accepts Qx 0..3 and rejects 4.
if ( Qx < sX) return true;	if ( Qx >= eX) return true;
if ( Qz < sZ) return true;	if ( Qz >= eZ) return true;
return false;
}
/**
* Sort the order 
*
* @param   obj the quad to compare
* @return	0 if equal positions.
*			Ordered by the absolute x, then the absolute z,
*			then the signed x and finally the signed z.
*/
public int compareTo( Object obj)
{
// A null argument also fails instanceof, so it gets this exception rather than a
// NullPointerException.
if ( !(obj instanceof TSQuad)) throw new IllegalArgumentException(
		TSLogg.getMsg( "Msg902", "compareTo", 1, 1));

TSQuad qd = (TSQuad)obj;

// Quads nearer the origin sort first: x=-1 comes before x=2, and x=-3 before x=3.
int rV = Math.abs(Qx)-Math.abs(qd.Qx);		if ( rV < 0) return -1;
										if ( rV > 0) return 1;
		rV = Math.abs(Qz)-Math.abs(qd.Qz);		if ( rV < 0) return -1;
									 	if ( rV > 0) return 1;
						// Equal
										if ( Qx < qd.Qx) return -1;
										if ( Qx > qd.Qx) return 1;
										if ( Qz < qd.Qz) return -1;
										if ( Qz > qd.Qz) return 1;
return 0;
}
/** 
* Find a quad
*
* @param   Qx, Qz	Offset to this position
* @return	Quad or null
*/
protected TSQuad fndQuad( TSRoute trn, int Qx, int Qz)
{
		if ( trn == null) return null;
// Offsets are added to the unshifted position Qx,Qz.
return trn.fndWrld( Qx+this.Qx, Qz+this.Qz);
}
/** 
* Find a view
*
* @param   nId	Object Id to search
* @return	View or null
*/
protected TSView fndView ( int nId)
{
if ( nId < 0) return null;
if ( VId == null) return null;
return VId.fndView( nId);
}
/** 
* Get information about the world
*
* @param   flag	Type
*			msg	Message key for type 2
* @return	String
*/
protected String getInf( int flag, String msg)
{
// Cases -3 and -5 build names from the shifted position nQx,nQz, while setNme uses Qx,Qz; the two
// agree only until shft moves the quad. Unknown flags >= 0 yield a message, negative ones null.
switch ( flag)
	{
	case -9: return "w"+ TSUtil.prFN( Qx, Qz, 6);
	case 0: return ""+Qx+" "+Qz;
	case 1: return ""+nQx+" "+nQz;
	case -1: return TSTile.getTNme( Qx, Qz, 1);
	case -2: return wNme;
	case -3: return  wNme == null ? null
		: ("world/w"+TSUtil.prFN( nQx, nQz, 6)+".w");
	case -4: return sNme;
	case -5: return sNme == null ? null
		:  ("world/w"+TSUtil.prFN( nQx, nQz, 6)+".ws");
	case 2: return TSLogg.getMsg( msg, getInf( -1, null), Qx, Qz); 
	}

					// Unknown flag
return flag>= 0 ? TSLogg.getMsg( "TSQDfM00", flag) : null;
}
/**
*   Get a new Object-Id
*
*   Calling:
*   - TSQuad.getOId();
*
*   Returns : Id
*
*/
protected int getOId()
{
// Pre-increment: the first id is 1.
mOID ++; return mOID;
}
/** 
* Get a sound by Nr
*
* @param   Nr	Position passed to the chain
* @return	Sound or null
*/
protected TSSnd getSnd( int Nr)
{
if ( Snd == null) return null;
return (TSSnd)Snd.next( Nr);
}
/** 
* Get an item by Nr
*
* @param   Nr	Position passed to the chain
* @return	Item or null
*/
protected TSUiD getUid( int Nr)
{
if ( Uid == null) return null;
return (TSUiD)Uid.next( Nr);
}
/**
*   Compare to a position
*
*   @param	Ix,Iy Compare
*   Returns : True on equal values
*
*/
protected boolean isWrld( int Ix, int Iy)
{
if ( Qx != Ix) return false;
if ( Qz != Iy) return false;
return true;
}
/** 
* Get the next id
*
* @param   wrld True for a world item, false for a sound
* @return	next id
*/
protected int nxtUiD( boolean wrld)
{
if ( wrld) { mIdW++; return mIdW; }
mIdS++;
return mIdS;
}
/** 
* Change the count
*
* @param   cnt	Change
* @return	old cnt
*/
protected int setCnt( int cnt)
{
// A negative change is clamped to -Cnt: Cnt=3 with cnt=-5 becomes 0, not -2.
int rV = Cnt;
					// Keeps Cnt >= 0
if ( cnt < 0) cnt = Math.max( cnt, -Cnt); Cnt += cnt;
return rV;
}
/** 
* Set the files name if unset
*
* @param   wrld TRUE: object, False sound
* @return	True if the name was set, False if a name already existed
*/
protected boolean setNme( boolean wrld)
{
if ( wrld)
	{
	if ( wNme != null) return false;
	wNme = "world/w"+TSUtil.prFN( Qx, Qz, 6)+".w";
	return true;
	}

if ( sNme != null) return false;
sNme = "world/w"+TSUtil.prFN( Qx, Qz, 6)+".ws";
return true;
}
/** 
* Set a new shift
*
* @param   nx, ny	Shift
* @return	Error Message or null
*/
protected String shft( int nx, int ny)
{
// X may range over -16384..16383 but Z only over 0..16383. Both are checked before either changes,
// so a rejected shift leaves nQx and nQz untouched.
int Val = nQx+nx;

if ( Val < -16384) return TSLogg.getMsg( "TSQDfS01", Val);
if ( Val > 16383) return TSLogg.getMsg( "TSQDfS02", Val);

Val = nQz+ny;

if ( Val < 0) return TSLogg.getMsg( "TSQDfS03", Val);
if ( Val > 16383) return TSLogg.getMsg( "TSQDfS04", Val);

nQx += nx; nQz += ny;

return null;
}
/**
*   toString
*
*   Returns : String
*
*/
protected String toStr()
{
	String rV = "Quad{"+"["+Qx+","+Qz+"],1,["+nQx+","+nQz+"]-";
if ( Uid != null)
	{
	rV +=Uid.size()+"("+TSUtil.CRLF+"\t";
	int	i=0; TSCmn It = Uid.next( -1);
	while ( It != null)
		{
		// The if guards only the separator; the item text and the advance run on every pass.
		if ( i > 0) rV +=TSUtil.CRLF+"\t"; rV += It.toStr(); It = Uid.next( 1); i++;
		}
	rV +=TSUtil.CRLF+"\t";
	}
else rV +="0(";

if ( Snd != null)
	{
	rV +=")"+","+Snd.size()+"(";
	int	i=0; TSCmn Sd = Snd.next( -1);

	while ( Sd != null)
		{
		if ( i > 0) rV +=TSUtil.CRLF+"\t";
		rV += Sd.toStr(); Sd = Snd.next( 1); i++;
		} 
	rV +=TSUtil.CRLF+"\t";
	}
else rV +=")"+",0(";

return  rV +=")"+","+mIdW+","+mIdS+"}";
}


} // TSQuad
