/*
 * Generic map backed by a HashMap that also carries runtime type descriptors for its key and value
 * types, and reports them through getTypeInfo together with the interfaces it presents. When built
 * with an equality comparer, each keyed operation first maps the caller's key to a stored key the
 * comparer deems equal, so lookups follow the comparer; that scan makes such calls linear in the
 * map's size. Key-value enumeration copies the entries into a new list of KeyValuePair__2 on every
 * getEnumerator call.
 */
package com.lorvotor.controls;

import java.util.HashMap;
import java.util.Map;

class Dictionary__2<TKey, TValue> implements IDictionary__2<TKey, TValue>, IDictionary, IHasTypeParameters 
{
	private IEqualityComparer__1< TKey > _comparer = null;

	private HashMap<TKey, TValue> _inner;

	@Override
	public TypeInfo getTypeInfo() {
		// The collection and enumerable descriptors name KeyValuePair__2 with no type arguments,
		// while the dictionary descriptor carries the actual key and value descriptors.
		TypeInfo collectionTI = 
			new TypeInfo(ICollection__1.class, new TypeInfo[]{ new TypeInfo(KeyValuePair__2.class, new TypeInfo[]{}) });
		
		TypeInfo enumTI = 
				new TypeInfo(IEnumerable__1.class, new TypeInfo[]{ new TypeInfo(KeyValuePair__2.class, new TypeInfo[]{}) });

		TypeInfo dictionaryTI = 
				new TypeInfo(IDictionary__2.class, new TypeInfo[]{ this.__tKey, this.__tValue } );
		TypeInfo classTI = 
				new TypeInfo(Dictionary__2.class);
		
		// The base types are listed in this order: dictionary, then collection, then enumerable.
		classTI.baseTypeInfos =
				new TypeInfo[] { dictionaryTI, collectionTI, enumTI };
		
		classTI.typeParameters = new TypeInfo[] { this.__tKey, this.__tValue };
		
		return  classTI;
	}

	protected TypeInfo __tKey;
	protected TypeInfo __tValue;

	public Dictionary__2(TypeInfo key, TypeInfo value)
	{
		__tKey = key;
		__tValue = value;
		this._inner = new HashMap<TKey, TValue>();
	}	

	public Dictionary__2 (TypeInfo key, TypeInfo value, int size)
	{
		__tKey = key; 
		__tValue = value; 
		this._inner = new HashMap<TKey, TValue>();
	}
	
	/**
	 * A null comparer makes this behave like the two-argument constructor, with plain HashMap key
	 * equality.
	 */
	public Dictionary__2 (TypeInfo key, TypeInfo value, IEqualityComparer__1< TKey > comparer)
	{
		__tKey = key; 
		__tValue = value;
		this._inner = new HashMap<TKey, TValue>();
		this._comparer = comparer;
	}	

	/**
	 * With a comparer, the stored key that it deems equal to n stands for n, so lookups and writes
	 * match by the comparer; otherwise, or when none matches, n itself.
	 */
	private TKey key(TKey n)
	{
		if (this._comparer != null)
			for (TKey k : this._inner.keySet())
				if (this._comparer.equals(k, n))
					return k;
		return n;
	}

	public int getCount()
	{
		return this._inner.size();
	}	
	
	
	public TValue setItem(TKey n, TValue v)
	{
		// Replaces any existing value. With a comparer, the key object already stored is kept:
		// with a case-insensitive comparer, storing "A" and then setItem("a", 2) updates the entry
		// under "A".
		this._inner.put(key(n),v);
		return v;
	}
	
	
	public TValue getItem(TKey n)
	{
		return this._inner.get(key(n));
	}
	
	public int getLength()
	{
		return this._inner.size();
	}
	
	
	public boolean containsKey(TKey key)
	{
		
		return  this._inner.containsKey(key(key));
	}	
	
	
	public boolean removeKey(TKey key)
	{
		// Returns false both when the key is absent and when it mapped to null, because
		// HashMap.remove returns the old value.
		return this._inner.remove(key(key)) != null;
	}
	
	
	public void clear()
	{
		this._inner.clear();
	}
	
	
	public void add(TKey key, TValue value)
	{
		// An existing key is overwritten, not rejected, exactly as setItem does.
		this._inner.put(key(key),value);
		
	}
	
	
	public boolean tryGetValue(final TKey key, final ByRefParam<TValue> value)
	{
		// Resolves the key once and reuses it for both the check and the read. A present key
		// mapped to null still returns true, with value set to null.
		TKey stored = key(key);
		if (!this._inner.containsKey(stored))
		{
			value.value = null;
			return false;
		}

		value.value = this._inner.get(stored);
		return true;
	}
	

	public IEnumerable__1<TKey> getKeys()
	{

        IterableWrapper__1<TKey> iw = new IterableWrapper__1<TKey>(this.__tKey, this._inner.keySet());

        return iw;
	}

	public IEnumerable__1<TValue> getValues()
	{

        IterableWrapper__1<TValue> iw = new IterableWrapper__1<TValue>(this.__tValue, this._inner.values());

        return iw;

	}

	
	public void add(
			KeyValuePair__2 < TKey,  TValue > item)
	{
		add(item.getKey(), item.getValue());
	}

	
	public boolean contains(
			KeyValuePair__2< TKey,  TValue > item)
	{
		// Only the key is checked; the value in item is ignored.
		return containsKey(item.getKey());
	}

	
	public void copyTo(
		KeyValuePair__2< TKey,  TValue >[] array,
			int index)
	{
		// Always throws.
		throw new UnsupportedOperationException();
	}

	
	public boolean getIsReadOnly()
	{
		return false; 
	}

	
	public boolean remove(
		KeyValuePair__2< TKey,  TValue > item)
	{
		// Returns true even when nothing was removed.
		removeKey(item.getKey());
		return true;
	}

	/**
	 * Each call builds a fresh list of new pairs from the current entries. An enumerator already
	 * handed out walks that list, not the live map.
	 */
	private IEnumerable__1< KeyValuePair__2 < TKey,TValue > > keyValueEnumerableGenerator()
	{
        // wrap up the hashmap entry set in an iterable
        IterableWrapper__1<Map.Entry<TKey,TValue>> iw =
        	new IterableWrapper__1<Map.Entry<TKey,TValue>>(new TypeInfo(Map.Entry.class, new TypeInfo[]{}), this._inner.entrySet());

        // get the enumerator 		 
        IEnumerator__1< Map.Entry<TKey,TValue> > enumerator = iw.getEnumerator();
      
        //Make a new list with the key value pairs
        List__1< KeyValuePair__2< TKey,  TValue > > kvPairlist = 
        	new List__1< KeyValuePair__2< TKey,  TValue > >
        (new TypeInfo(KeyValuePair__2.class, new TypeInfo[]{}));
      
 
        // use the enumerator to walk the entries
        while(enumerator.moveNext())
        {   
        	Map.Entry<TKey,TValue> entry = enumerator.getCurrent();
            // add the entries to the list
            kvPairlist.add(new KeyValuePair__2< TKey,  TValue >(this.__tKey, this.__tValue, entry.getKey(), entry.getValue()));
        }
       
        // return the list
        return kvPairlist; 

	}
	
	
	public IEnumerator__1<KeyValuePair__2< TKey,  TValue >> getEnumerator()
	{		        
		IEnumerable__1< KeyValuePair__2 < TKey,TValue > > list = this.keyValueEnumerableGenerator();
		
		return list.getEnumerator();
	}

	@Override
	public IEnumerator getEnumeratorObject() {
		throw new UnsupportedOperationException();
	}
}
