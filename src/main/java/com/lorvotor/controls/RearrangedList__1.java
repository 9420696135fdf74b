/*
 * Presents a reordered view of another list through a list of indexes. Position i of the view is
 * inner[indexes[i]], and the count is the index list's count. Lookups map back through both lists,
 * and enumeration walks the index list lazily. Structural changes throw, except clear, which
 * empties only the index list and leaves the inner list untouched.
 */
package com.lorvotor.controls;

class RearrangedList__1<T> implements IList__1<T>, IHasTypeParameters
{

	protected TypeInfo typeInfo;
	@Override
	public TypeInfo getTypeInfo()
	{
		// Builds a runtime type description listing the list, collection and enumerable
		// interfaces, each over the element type.
		TypeInfo baseTypeInfo_1 = new TypeInfo(IList__1.class, new TypeInfo[] { typeInfo });
		TypeInfo baseTypeInfo_2 = new TypeInfo(ICollection__1.class, new TypeInfo[] { typeInfo });
		TypeInfo baseTypeInfo_3 = new TypeInfo(IEnumerable__1.class, new TypeInfo[] { typeInfo });
		TypeInfo type = new TypeInfo(RearrangedList__1.class);
		type.baseTypeInfos = new TypeInfo[3];
		type.baseTypeInfos[0] = baseTypeInfo_1;
		type.baseTypeInfos[1] = baseTypeInfo_2;
		type.baseTypeInfos[2] = baseTypeInfo_3;
		type.typeParameters = new TypeInfo[] { typeInfo };
		return type;
	}


	/**
	 * Both lists are stored by reference, so the view follows later changes to either one. Indexes
	 * may repeat or skip inner positions.
	 */
	public RearrangedList__1(TypeInfo typeArg, IList__1<T> inner, IList__1<Integer> indexes)
	{
		typeInfo = typeArg;
		_inner = inner;
		_indexes = indexes;
	}

	private IList__1<T> _inner;

	private IList__1<Integer> _indexes;

	@Override
	public int indexOf(T item)
	{
		// Finds the inner position first, then where that position sits in the index list. For
		// example, inner [a,b,c] with indexes [2,0] gives indexOf(a) = 1, while indexOf(b) = -1
		// because position 1 is never referenced.
		int idx = _inner.indexOf(item);
		if (idx == -1)
		{
			return -1;
		}

		return _indexes.indexOf(idx);
	}


	@Override
	public void insert(int index, T item)
	{
		throw new UnsupportedOperationException();
	}

	@Override
	public void removeAt(int index)
	{
		throw new UnsupportedOperationException();
	}

	@Override
	public T setItem(int index, T item)
	{
		throw new UnsupportedOperationException();
	}

	@Override
	public T getItem(int index)
	{
		// Two lookups: indexes [2,0] map view position 0 to inner position 2.
		int innerIdx = _indexes.getItem(index);
		return _inner.getItem(innerIdx);
	}

	@Override
	public void add(T item)
	{
		throw new UnsupportedOperationException();
	}

	@Override
	public void clear()
	{
		// The view becomes empty while the inner list keeps all of its items.
		_indexes.clear();
	}

	@Override
	public boolean contains(T item)
	{
		// Searches the whole inner list, so this can be true for items the view does not expose.
		// With indexes [2,0], contains(b) is true even though indexOf(b) is -1.
		return _inner.contains(item);
	}

	@Override
	public void copyTo(T[] array, int arrayIndex)
	{
		throw new UnsupportedOperationException();
	}

	@Override
	public int getCount()
	{
		// The view's length comes from the index list, not from the inner list.
		return _indexes.getCount();
	}

	@Override
	public boolean getIsReadOnly()
	{
		return true;
	}

	@Override
	public boolean remove(T item)
	{
		throw new UnsupportedOperationException();
	}

	@Override
	public IEnumerator__1<T> getEnumerator()
	{


		RearrangedList__1 self = this;
		EnumerableImpl__1<T> enumerable_INLINE =
			new EnumerableImpl__1<T>(self.typeInfo)
			{
				@Override
				public IEnumerator getEnumeratorObject()
				{
					return this.getEnumerator();
				}

				@Override
				public IEnumerator__1<T> getEnumerator()
				{
					// state machine walking the index list and yielding the mapped inner items

					RearrangedEnumeratorState closure = new RearrangedEnumeratorState();

					// A state machine driven by moveNext. State 0 starts and 1 obtains the index
					// enumerator. State 4 advances it; 2 yields the mapped item and moves to 3,
					// which returns to 4. States 5 and -2 finish with false. The do-while keeps
					// stepping through states that do not yield.
					return new EnumeratorImpl__1<T>(typeInfo)
					{
						public T current;

						@Override
						public Object getCurrentObject() { return current; }
						@Override
						public T getCurrent()
						{
							return current;
						}

						public int state = 0;


						@Override
						public boolean moveNext()
						{
							do
							{
								switch (this.state)
								{
									case 0:
										state = 1;
										break;

									case 1:
										{
											// The index enumerator is created on the first
											// moveNext rather than when this enumerator is built,
											// so the index list is read lazily.
											closure.indexEnumerator = _indexes.getEnumerator();
											state = 4;
										}
										break;

									case 2:
										{
											// The index is passed straight to the inner list's
											// getItem with no range check here.
											closure.index = (Integer)closure.indexEnumerator.getCurrent();
											current = _inner.getItem(closure.index);
											state = 3;
											return true;
										}
									case 3:
										{
											state = 4;
										}
										break;

									case 4:
										{
											if (closure.indexEnumerator.moveNext())
											{
												state = 2;
											}
											else
											{
												state = 5;
											}
										}
										break;
									case 5:
										{
											// The state settles at -2, so further moveNext calls
											// keep returning false.
											state = -2;
										}
										break;
									case -2:
										{
											return false;
										}
								}
							}
							while (state > 0);

							return false;
						}
					};
				}
			};

		// Builds an enumerable only to obtain one enumerator from it.
		return enumerable_INLINE.getEnumerator();

	}

	/**
	 * Holds the index enumerator and current inner position for one typed enumeration.
	 */
	class RearrangedEnumeratorState<T>
	{
		public IEnumerator__1<Integer> indexEnumerator;

		public int index;

	}

	/**
	 * Same state, used by the untyped enumeration.
	 */
	class RearrangedObjectEnumeratorState<T>
	{
		public IEnumerator__1<Integer> indexEnumerator;

		public int index;

	}



	@Override
	public IEnumerator getEnumeratorObject()
	{


		// Follows the same state machine as getEnumerator, but stores items as Object.
		EnumerableImpl enumerable_INLINE =
			new EnumerableImpl()
			{
				@Override
				public IEnumerator getEnumeratorObject()
				{
					// state machine walking the index list and yielding the mapped inner items

					RearrangedObjectEnumeratorState closure = new RearrangedObjectEnumeratorState();

					return new EnumeratorImpl()
					{
						public Object current;

						@Override
						public Object getCurrentObject() { return current; }

						public int state = 0;


						@Override
						public boolean moveNext()
						{
							do
							{
								switch (this.state)
								{
									case 0:
										state = 1;
										break;

									case 1:
										{
											closure.indexEnumerator = _indexes.getEnumerator();
											state = 4;
										}
										break;

									case 2:
										{
											closure.index = (Integer)closure.indexEnumerator.getCurrent();
											current = _inner.getItem(closure.index);
											state = 3;
											return true;
										}
									case 3:
										{
											state = 4;
										}
										break;

									case 4:
										{
											if (closure.indexEnumerator.moveNext())
											{
												state = 2;
											}
											else
											{
												state = 5;
											}
										}
										break;
									case 5:
										{
											state = -2;
										}
										break;
									case -2:
										{
											return false;
										}
								}
							}
							while (state > 0);

							return false;
						}
					};
				}
			};

		return enumerable_INLINE.getEnumeratorObject();
	}



}
