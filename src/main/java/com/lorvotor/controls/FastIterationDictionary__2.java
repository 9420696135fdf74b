/*
 * Stores key/value pairs in an internal dictionary and mirrors them in parallel key and value
 * lists, kept in insertion order for direct iteration. A key-to-index map ties each live key to
 * its list slot, and a Boolean list flags slots whose key was removed. remove only flags the slot
 * and unmaps the key; clean later compacts the lists and rewrites the indices. Counts,
 * enumerations and lookups come from the internal dictionary, not from the lists.
 */
package com.lorvotor.controls;

class FastIterationDictionary__2<TKey, TValue> implements IHasTypeParameters
{
    public TypeInfo getTypeInfo()
    {
        TypeInfo tInfo = new TypeInfo(FastIterationDictionary__2.class);
        // Reports the key and value type infos given to the constructor as the type parameters.
        tInfo.typeParameters = new TypeInfo[] { this.__tKey, this.__tValue };
        
        return tInfo;
    }
	public FastIterationDictionary__2(TypeInfo arg_0Type, TypeInfo arg_1Type)
	{

            		this._internalDictionary = new Dictionary__2<TKey, TValue>(arg_0Type, arg_1Type);
		__tKey = arg_0Type;
		__tValue = arg_1Type;




		this.setKeyList(new List__1<TKey>(arg_0Type));
		this.setValueList(new List__1<TValue>(arg_1Type));
		// The key map reuses the key type info and stores Integer slot indices.
		this.setListMap(new Dictionary__2<TKey, Integer>(arg_0Type, new TypeInfo(Integer.class)));
		this.setRemovedList(new List__1<Boolean>(new TypeInfo(Boolean.class)));
	}


	protected TypeInfo __tKey;

	protected TypeInfo __tValue;


	private Dictionary__2<TKey, TValue> _internalDictionary;

	private List__1<TKey> _keyList;
	public List__1<TKey> setKeyList(List__1<TKey> value)
	{
		this._keyList = value;
		return value;
	}
	public List__1<TKey> getKeyList()
	{
		return this._keyList;
	}

	private List__1<TValue> _valueList;
	public List__1<TValue> setValueList(List__1<TValue> value)
	{
		this._valueList = value;
		return value;
	}
	public List__1<TValue> getValueList()
	{
		return this._valueList;
	}


	private List__1<Boolean> _removedList;
	public List__1<Boolean> setRemovedList(List__1<Boolean> value)
	{
		this._removedList = value;
		return value;
	}
	public List__1<Boolean> getRemovedList()
	{
		return this._removedList;
	}

	private Dictionary__2<TKey, Integer> _listMap;
	public Dictionary__2<TKey, Integer> setListMap(Dictionary__2<TKey, Integer> value)
	{
		this._listMap = value;
		return value;
	}
	public Dictionary__2<TKey, Integer> getListMap()
	{
		return this._listMap;
	}

	public void add(TKey argument0, TValue argument1)
	{
		// The dictionary is updated first, so if it throws, the lists stay unchanged.
		_internalDictionary.add(argument0, argument1);
		this.getKeyList().add(argument0);
		this.getValueList().add(argument1);
		// The new slot index is the key list count minus one, so the third add maps its key to 2.
		this.getListMap().add(argument0, this.getKeyList().getCount() - 1);

		this.getRemovedList().add(false);

	}

	public void clear()
	{
		_internalDictionary.clear();
		this.getKeyList().clear();
		this.getValueList().clear();
		this.getListMap().clear();
		this.getRemovedList().clear();
	}

	public boolean containsKey(TKey argument_0)
	{
		return _internalDictionary.containsKey(argument_0);
	}





	/**
	 * Counts live entries only; the lists keep removed slots until clean runs.
	 */
	public int getCount()
	{
		return _internalDictionary.getCount();
	}





	public IEnumerable__1<TKey> getKeys()
	{
		return _internalDictionary.getKeys();
	}



	public boolean remove(TKey argument_0)
	{
		boolean b = _internalDictionary.removeKey(argument_0);

		if (b)
		{
			int listIndex = this.getListMap().getItem(argument_0);

			// The slot is only flagged, and its key and value stay in the lists, so the other
			// mapped indices remain valid.
			this.getRemovedList().inner[listIndex] = true;

			// The removed list counts every slot. With 10 slots, removing a seventh key leaves 3
			// mapped keys, and 10 > 9 triggers clean.
			this.getListMap().removeKey(argument_0);
			// Compact the lists once removed entries dominate.
			if (this.getRemovedList().getCount() > this.getListMap().getCount() * 3.0)
				this.clean();
		}

		return b;
	}


	private void clean()
	{
		int currentIndex = 0;
		int iterationCount = this.getRemovedList().getCount();
		boolean hasChanged = false;

		for (int i = 0; i < iterationCount; i++)
		{
			if (this.getRemovedList().inner[i] == true)
			{
				// Removing at i shifts later slots down, so i and iterationCount drop by one to
				// revisit this position.
				this.getKeyList().removeAt(i);
				this.getValueList().removeAt(i);
				this.getRemovedList().removeAt(i);
				i--;
				iterationCount--;
				hasChanged = true;
			}
			else
			{
				// Kept slots after a removal move to currentIndex: for keys a, b, c with b
				// flagged, c is remapped from 2 to 1.
				if (hasChanged)
				{
					this.getListMap().removeKey(this.getKeyList().inner[i]);
					this.getListMap().add(this.getKeyList().inner[i], currentIndex);
				}

				currentIndex++;
			}
		}
	}


	public boolean tryGetValue(TKey key, ByRefParam<TValue> value)
	{
		class TryGetValueArgs<TKey, TValue>
		{
		public TKey key;
		public ByRefParam<TValue> value;
	}

		{
			TryGetValueArgs<TKey,TValue> args = new TryGetValueArgs<TKey, TValue>();
			args.key = key;
			args.value = value;

			return new Object(){
				public boolean invoke(){
					// A temporary holder receives the dictionary's output, then its value is
					// copied into the caller's holder.
					ByRefParam<TValue> tempValue = new ByRefParam<TValue>(args.value.value);
					boolean ret = _internalDictionary.tryGetValue(args.key, tempValue);
					args.value.value = tempValue.value;
					return ret;
				}

			}.invoke();
		}
	}
	public IEnumerable__1<TValue> getValues()
	{
		return _internalDictionary.getValues();
	}





	public TValue setItem(TKey argument_0, TValue value)
	{

					_internalDictionary.setItem(argument_0, value);
					//Make sure we have set the readonly list index to false incase this element
					//had been previously removed.
					int listIndex = this.getListMap().getItem(argument_0);
					// The value list slot mirrors the dictionary so that list iteration sees the
					// new value.
					this.getValueList().inner[listIndex] = value;
					this.getRemovedList().inner[listIndex] = false;
			return value;
		}

	public TValue getItem(TKey argument_0)
	{
		return _internalDictionary.getItem(argument_0);
	}


}
