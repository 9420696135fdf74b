/*
 * A generic key-value map contract that is also a collection of KeyValuePair__2 entries.
 * tryGetValue returns whether the key is present and writes the found value into the ByRefParam,
 * as HashPool__2 reads it.
 */
package com.lorvotor.controls;

interface IDictionary__2<TKey,  TValue>
	extends ICollection__1<KeyValuePair__2<TKey,  TValue>>, IEnumerable__1<KeyValuePair__2<TKey,  TValue>>, IEnumerable, IHasTypeParameters
{
	void add(TKey key, TValue value);
	void clear();
	boolean containsKey(TKey key);
	int getCount();
	TValue getItem(TKey key);
	IEnumerable__1<TKey> getKeys();
	TypeInfo getTypeInfo();
	IEnumerable__1<TValue> getValues();
	boolean removeKey(TKey key);
	TValue setItem(TKey key, TValue value);
	boolean tryGetValue(TKey key, ByRefParam<TValue> value);
}
