/*
 * Adapts an IntList to IEnumerable__1<Integer> by forwarding enumeration and type info. The list
 * is kept by reference, so its later changes show through.
 */
package com.lorvotor.controls;

class IEnumerableIntListProxy
	implements IEnumerable__1<Integer>
	
{
	IntList _list;
	public IEnumerableIntListProxy(IntList list)
	{
		
		
		_list = list;
	}
	
	public IEnumerator getEnumeratorObject()
	{
		return _list.getEnumeratorObject();
	}
	
	public TypeInfo getTypeInfo()
	{
		return _list.getTypeInfo();
	}
	public IEnumerator__1<Integer> getEnumerator()
	
	{
		return _list.getEnumerator();
	}
	
	
	public IntList getInternalList()
	{
		return _list;
	}
}
