/*
*      TumbleSIM      	Scenario Part (Object)
* 
* Definition of a scenario part holder object
*
**/
class TSSc 
	extends TSOpts {

protected static String IdStr = " 3.2.155 06.12.2005";

/**
 * CntW starts at 0 from its initializer; the constructors set only CntS.
 */
private int CntS, CntW = 0;


protected TSSc() 
{
super(); 
CntS = 0;
}
protected TSSc( int nFlg)
{
super( nFlg); CntS = 0;
}


protected double getAng ()
{
// These three return fixed values: NaN, NaN and -9.
return Double.NaN;
}


protected double getLR()
{
return Double.NaN;
}
protected int getNr( boolean ign)
{
return -9;
}
/** 
* Change the S count
*
* @param   cnt	Change
* @return	old cnt
*/
protected int setCntS( int cnt)
{
// Clamped like setCntW: CntS=2 with cnt=-4 becomes 0.
int rV = CntS;
					// Keeps Cnt >= 0
if ( cnt < 0) cnt = Math.max( cnt, -CntS); CntS += cnt;
return rV;
}
/** 
* Change the W count
*
* @param   cnt	Change
* @return	old cnt
*/
protected int setCntW( int cnt)
{
int rV = CntW;
					// Keeps Cnt >= 0
if ( cnt < 0) cnt = Math.max( cnt, -CntW); CntW += cnt;
return rV;
}
/**
*   Display as String
*
*   Returns : String
*
*/
protected String toStr()
{
return "TSSc{"+CntS+"-"+CntW+"-"+super.toStr()+"}";
}

} // TSSc
