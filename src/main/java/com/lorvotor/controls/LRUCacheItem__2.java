/*
 * Holds one cache entry: its key, its value and the list node that places it in the cache's usage
 * order, along with TypeInfo for both type arguments. Each setter returns the value it stored.
 */
package com.lorvotor.controls;

class LRUCacheItem__2<TKey, TValue> implements IHasTypeParameters 
{

  public TypeInfo getTypeInfo()
  {
   TypeInfo type = new TypeInfo(com.lorvotor.controls.LRUCacheItem__2.class);
   type.typeParameters = new TypeInfo[]{ __tKey, __tValue };
   return type;
  }

  	protected TypeInfo __tKey;
	protected TypeInfo __tValue;
	private TKey _key;
    
	public TKey setKey(TKey value)
	{
	   return (_key = value);
	}

	public TKey getKey()
	{
	   return _key;
	}

	private TValue _value;
    
	public TValue setValue(TValue value)
	{
	   return (_value = value);
	}

	public TValue getValue()
	{
	   return _value;
	}

	/**
	 * The cache passes this node to remove, so it must be replaced after every re-add, because
	 * addFirst puts the entry into a new node.
	 */
	private LinkedListNode__1<LRUCacheItem__2<TKey, TValue>> _node;
    
	public LinkedListNode__1<LRUCacheItem__2<TKey, TValue>> setNode(LinkedListNode__1<LRUCacheItem__2<TKey, TValue>> value)
	{
	   return (_node = value);
	}

	public LinkedListNode__1<LRUCacheItem__2<TKey, TValue>> getNode()
	{
	   return _node;
	}


	public LRUCacheItem__2(TypeInfo __tKey, TypeInfo __tValue) {
		this.__tKey = __tKey; this.__tValue = __tValue;
	}

}
