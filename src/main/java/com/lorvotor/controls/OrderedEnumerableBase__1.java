/*
 * Sorts a source sequence lazily. getEnumerator buffers the source on the first moveNext call,
 * asks the subclass for a chain of sorters and yields the buffered items in the order of the index
 * map that the sorter returns. createOrderedEnumerable adds a further ordering on the same source
 * by creating an OrderedEnumerableLinq__2 whose parent is this object, so getEnumerableSorter can
 * walk from the last ordering back to the first. The source is read through getSource() only when
 * enumeration starts.
 */
package com.lorvotor.controls;

abstract class OrderedEnumerableBase__1<TElement> implements IOrderedEnumerable__1<TElement> , IHasTypeParameters 
{
	private IEnumerable__1<TElement> _source;
	protected TypeInfo elementType;
	
	/**
	 * Builds a TypeInfo with the element type as its sole type parameter and with
	 * IOrderedEnumerable__1 and IEnumerable__1 of that element type as its bases.
	 */
	public TypeInfo getTypeInfo()
	{
		TypeInfo te6 = new TypeInfo(com.lorvotor.controls.IOrderedEnumerable__1.class, 
			new TypeInfo[] { elementType });
		TypeInfo te7 = new TypeInfo(IEnumerable__1.class, 
			new TypeInfo[] { elementType });
		TypeInfo te5 = new TypeInfo(OrderedEnumerableBase__1.class);
		te5.baseTypeInfos = new TypeInfo[] { te6, te7 };
		te5.typeParameters = new TypeInfo[] { this.elementType };
		return te5;
	}
	
	public OrderedEnumerableBase__1(TypeInfo elementType)
	{
		this.elementType = elementType;
	}
	
	public IEnumerable__1<TElement> setSource(IEnumerable__1<TElement> value)
	{
		{
			this._source = value;
			return value;
		}
		
	}
	
	public IEnumerable__1<TElement> getSource()
	{
		return _source;
	}
	
	/**
	 * Holds the arguments of createOrderedEnumerable so the anonymous class inside it can read
	 * them through one final reference.
	 */
	static class CreateOrderedEnumerableState<TElement, TKey>
	{
		public Func__2<TElement, TKey> keySelector;
		public IComparer__1<TKey> comparer;
		public boolean descending;
	}
	
	/**
	 * Per-enumerator working data: the buffered items, the sorter chain, the sorted index map and
	 * the current position in that map.
	 */
	static class GetEnumeratorState<TElement>
	{
		public BufferLinq__1<TElement> buffer;
		public EnumerableSorterBase__1<TElement> sorter;
		public int[] map;
		public int i;
	}
	
	/**
	 * Each call creates a fresh enumerable and enumerator with its own GetEnumeratorState, so two
	 * enumerations buffer and sort the source independently.
	 */
	public IEnumerator__1<TElement> getEnumerator()
	{
		EnumerableImpl__1<TElement> enumerable = new EnumerableImpl__1<TElement>(elementType)
		{
			public IEnumerator__1<TElement> getEnumerator()
			{
				final GetEnumeratorState<TElement> __state = new GetEnumeratorState<TElement>();
				EnumeratorImpl__1<TElement> enumerator = new EnumeratorImpl__1<TElement>(com.lorvotor.controls.OrderedEnumerableBase__1.this.elementType)
				{
					public int state = 0;
					public TElement current;
					
					public Object getCurrentObject()
					{
						return this.getCurrent();
					}
					
					public TElement getCurrent()
					{
						return current;
					}
					
					// A resumable state machine: states that do not return fall through the while
					// loop to the next state, state 4 hands out one item and parks in state 5, and
					// state -2 ends the sequence for this call and every later call.
					public boolean moveNext()
					{
						while (true)
						{
							switch (state)
							{
								case -1: break;
								case -2: return false;
								// Buffering here rather than in getEnumerator means the source is
								// read on the first moveNext, not when the enumerator is created.
								case 0: __state.buffer = new BufferLinq__1<TElement>(com.lorvotor.controls.OrderedEnumerableBase__1.this.elementType, com.lorvotor.controls.OrderedEnumerableBase__1.this.getSource());
								state = 1; 
								break;
								
								// An empty buffer skips sorting and goes straight to the end state
								// 9.
								case 1: if (__state.buffer.getCount() > 0)
								{
									state = 2;
								}
								else
								{
									state = 9;
								}
								break;
								
								// The null argument marks the innermost sorter; the subclass links
								// the sorters of parent orderings in front of it.
								case 2: __state.sorter = com.lorvotor.controls.OrderedEnumerableBase__1.this.getEnumerableSorter((EnumerableSorterBase__1<TElement>)null);
								// The map lists buffer indices in output order. For items [c, a,
								// b] sorted ascending it would be [1, 2, 0], so state 4 yields a,
								// then b, then c.
								__state.map = __state.sorter.sort(__state.buffer.getItems(), __state.buffer.getCount());
								state = 3; 
								break;
								
								case 3: __state.i = 0;
								state = 7; 
								break;
								
								case 4: current = __state.buffer.getItems()[__state.map[__state.i]];
								state = 5; 
								return true;
								
								// Reached on the moveNext after an item was returned; it moves on
								// to advancing the index.
								case 5: state = 6; 
								break;
								
								case 6: __state.i++;
								state = 7; 
								break;
								
								case 7: if (__state.i < __state.buffer.getCount())
								{
									state = 4;
								}
								else
								{
									state = 8;
								}
								break;
								
								case 8: 
								state = 9; 
								break;
								
								case 9: state = -2;
								break;
								
							}
							
							// Only states -1 and -2 are at or below zero, so the loop exits to
							// return false once the sequence is finished; every other state keeps
							// looping until state 4 returns true.
							if (state <= 0)
							{
								break;
							}
						}
						
						return false;
					}
				}

				;
				
				return enumerator;
			}
			
			public IEnumerator getEnumeratorObject()
			{
				return ((IEnumerable__1<TElement>)this).getEnumerator();
			}
		}

		;
		
		return enumerable.getEnumerator();
	}
	
	public IEnumerator getEnumeratorObject()
	{
		return ((IEnumerable__1<TElement>)this).getEnumerator();
	}
	
	/**
	 * Adds one more ordering level: the new object sorts the same source by keySelector and
	 * records this object as its parent, so its sorter chain starts with this ordering's sorter. A
	 * null comparer is replaced in the OrderedEnumerableLinq__2 constructor.
	 */
	public <TKey> IOrderedEnumerable__1<TElement> createOrderedEnumerable(final TypeInfo keyType, final Func__2<TElement, TKey> keySelector, final IComparer__1<TKey> comparer, final boolean descending)
	{
		final CreateOrderedEnumerableState<TElement, TKey> __state = new CreateOrderedEnumerableState<TElement, TKey>();
		final TypeInfo elementType = this.elementType;
		__state.keySelector = keySelector;
		__state.comparer = comparer;
		__state.descending = descending;
		return (new Object()
		{
			public OrderedEnumerableLinq__2<TElement, TKey> invoke()
			{
				OrderedEnumerableLinq__2<TElement, TKey> oeLinq = new OrderedEnumerableLinq__2<TElement, TKey>(elementType, keyType, com.lorvotor.controls.OrderedEnumerableBase__1.this.getSource(), __state.keySelector, __state.comparer, __state.descending);
				// The constructor sets the parent to null, so the link has to be made after
				// construction.
				oeLinq.setParent(com.lorvotor.controls.OrderedEnumerableBase__1.this);
				return oeLinq;
			}
		}
		.invoke());
	}
	
	/**
	 * Implementations return the sorter for the first ordering in the chain, with parentSorter as
	 * the sorter for the orderings that come after this one.
	 */
	public abstract EnumerableSorterBase__1<TElement> getEnumerableSorter(EnumerableSorterBase__1<TElement> parentSorter);
}
