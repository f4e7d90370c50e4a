/*
 * Keeps TSCmn objects in a singly linked list ordered by isBefore, while the links themselves live
 * in the elements. The chain takes the value an element's chgChn returns as its successor, and it
 * sets a link by passing the new successor to chgChn. Cnt tracks the size, and three independent
 * cursors in Curr let up to three walks through next run at once. remove clears any cursor on the
 * removed element. replace and reSort are remove followed by add, so an element whose ordering
 * changed ends up in its sorted position again.
 */
import java.io.Serializable;

class TSChain implements Serializable   //  ---------------------------
{
	protected static String IdStr = " 3.2.480 30.08.2006";

	private int Cnt;
	private TSCmn  Head;
	private TSCmn[] Curr;


	protected TSChain()
	{
		super();

		Cnt  = 0;
		Head = null;

		Curr = new TSCmn[3];
		for ( int i=0; i<Curr.length; i++ )  Curr[i] = null;
	}
//   ---------------------------------------------------------------------------
	protected TSChain( TSCmn obj )
	{
		this();

		Cnt = 1;
		Head = obj;
		// obj must not be null; chgChn(null) makes it the sole element with no successor.
		obj.chgChn( null );
	}
//   ---------------------------------------------------------------------------
	protected String add( TSCmn obj )
	{
		if ( Cnt < 0 )
			throw new IllegalStateException( TSLogg.getMsg( "Msg907", "TSChain.add()", "Count="+Cnt ) );

		if ( obj == null )
			throw new IllegalArgumentException( TSLogg.getMsg( "Msg901", "TSChain.add()", "<null>", 1 ) );

		Cnt++;
		if ( Cnt == 1 )
		{
			Head = obj;
			obj.chgChn( null );
			return null;
		}

		TSCmn prvObj = null;
		TSCmn nxtObj = Head;
		// Walks past every element that isBefore says comes before obj. With A before obj but B
		// not, obj is linked between A and B; if nothing is before obj it becomes Head; if the
		// walk runs off the end, obj is appended with a null link.
		while ( nxtObj.isBefore( obj ) )
		{
			prvObj = nxtObj;
			nxtObj = nxtObj.chgChn( nxtObj );
			if ( nxtObj == null ) break;
		}
		if ( prvObj == null )  Head = obj;
		else                   prvObj.chgChn( obj );

		obj.chgChn( nxtObj );
		return null;
	}
//   ---------------------------------------------------------------------------
	protected boolean isEqual( TSCmn obj )
	{
		if ( Cnt == 0 )  return false;

		TSCmn nxtObj = Head;
		do
		{
			if ( nxtObj.isEqual( obj ) )  return true;
			nxtObj = nxtObj.chgChn( nxtObj );
		}
		while ( nxtObj != null );

		return false;
	}
//   ---------------------------------------------------------------------------
	protected TSCmn next( int idx )
	{
		if ( Curr == null )  return null;

		// next(0) resets all cursors, next(-k) starts cursor k-1 at Head and returns Head, and
		// next(k) returns cursor k-1's element and advances it. For example, next(-1) returns the
		// first element and next(1) then returns the second. k above 3 yields null.
		if ( idx == 0 )
		{
			for ( int i=0; i<Curr.length; i++ )  Curr[i] = null;
			return null;
		}

		if ( idx < 0 )
		{
			idx = -idx - 1;
			if ( idx >= Curr.length )  return null;

			Curr[idx] = Head;
			if ( Head != null )  Curr[idx] = Head.chgChn( Head );

			return Head;
		}

		idx--;
		if ( idx >= Curr.length )  return null;

		TSCmn nxtObj = Curr[idx];
		if ( nxtObj != null )  Curr[idx] = nxtObj.chgChn( nxtObj );

		return nxtObj;
	}
//   ---------------------------------------------------------------------------
	protected String remove( TSCmn obj )
	{
		if ( obj == null )
			throw new IllegalArgumentException( TSLogg.getMsg( "Msg901", "TSChain.remove()", "<null>", 1 ) );

		if ( Cnt == 0 )  return TSLogg.getKey( "TSChnR01" );

		if ( Curr != null )
		{
			for ( int idx=0; idx<Curr.length; idx++ )
			{
				// A cursor left on the removed element would keep following that element's old
				// links, so it is cleared first and its next call yields null.
				if ( Curr[idx] == obj )  Curr[idx] = null;
			}
		}

		TSCmn prvObj = null;
		TSCmn nxtObj = Head;
		while ( nxtObj != obj )
		{
			prvObj = nxtObj;
			nxtObj = nxtObj.chgChn( nxtObj );
			if ( nxtObj == null )  break;
		}
		// Failures come back as message-key strings and leave Cnt unchanged; null means success.
		if ( nxtObj == null )  return TSLogg.getKey( "TSChnR02" );

		if ( prvObj == null )
		{
			Head = obj.chgChn( obj );
		}
		else
		{
			prvObj.chgChn( obj.chgChn( obj ) );
		}

		Cnt--;
		return null;
	}
//   ---------------------------------------------------------------------------
	protected String replace( TSCmn obj, TSCmn rep )
	{
		if ( obj == null )
			throw new IllegalArgumentException( TSLogg.getMsg( "Msg901", "TSChain.replace()", "<null>", 1 ) );

		if ( rep == null )
			throw new IllegalArgumentException( TSLogg.getMsg( "Msg901", "TSChain.replace()", "<null>", 2 ) );

		String ern;

		// If the removal fails, rep is not added and the chain is left as it was.
		ern = remove( obj );  if ( ern != null )  return ern;
		ern = add( rep );     if ( ern != null )  return ern;

		return null;
	}
//   ---------------------------------------------------------------------------
	protected String reSort( TSCmn obj )
	{
		if ( obj == null )
			throw new IllegalArgumentException( TSLogg.getMsg( "Msg901", "TSChain.reSort()", "<null>", 1 ) );

		String ern;

		ern = remove( obj );  if ( ern != null )  return ern;
		ern = add( obj );     if ( ern != null )  return ern;

		return null;
	}
//   ---------------------------------------------------------------------------
	protected int size()
	{
		return Cnt;
	}
}

//  ==============
//    EOF TSChain
//  ==============
