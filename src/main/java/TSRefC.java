import java.io.Serializable;

/*
*      TumbleSIM        Reference-Class
* 
* Definition of a Reference-Class for all auxiliary work
*
**/

class TSRefC 
	implements Serializable {

protected static String IdStr = " 3.3.03 15.01.2007";

private int Nr;
private Object Adr;


// Konstruktor
protected TSRefC()
{
// Integer.MIN_VALUE marks "no number"; chgNr ignores it, so a set Nr cannot be reset to this
// state.
Nr = Integer.MIN_VALUE; Adr = null;
}
// Konstruktor
protected TSRefC( int nNr)
{
Nr = nNr; Adr = null;
}
// Konstruktor
protected TSRefC( int nNr, Object zAdr) 
{
Nr = nNr; Adr = zAdr;
}
/** 
* Change the Nr
*
* @param   cc	New Nr, ignored if Integer.MIN_VALUE
* @return	old Nr
*/
protected int chgNr( int cc)
{
int rV = Nr;
if ( cc != Integer.MIN_VALUE) Nr = cc;
return rV;
}
/** 
* Change the Ref
*
* @param   ref	Change to
* @return	old Ref
*/
protected Object chgRef( Object ref)
{
Object rV = Adr;
// A null argument keeps the current object, so Adr cannot be cleared once set.
if ( ref != null) Adr = ref;
return rV;
}



/**
*   toString
*
*   Returns : String
*
*/
protected String toStr()
{
String rV;

if ( Nr == Integer.MIN_VALUE) rV = "TSRefC{<NoV>"; else rV = "TSRefC{"+Nr;
if ( Adr == null) rV +=",<null>}"; else rV +=",<set>}";

return rV;
}

} // TSRefC
