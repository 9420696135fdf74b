/*
 * Adapts a DoubleList to IEnumerable__1<Double> by forwarding enumeration and type info to it. The
 * list is held by reference, so later changes to it show through the proxy.
 */
package com.lorvotor.controls;

class IEnumerableDoubleListProxy
	implements IEnumerable__1<Double>
	
{
	DoubleList _list;
	public IEnumerableDoubleListProxy(DoubleList list)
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
	public IEnumerator__1<Double> getEnumerator()
	
	{
		return _list.getEnumerator();
	}
	
	
	public DoubleList getInternalList()
	{
		return _list;
	}
}
