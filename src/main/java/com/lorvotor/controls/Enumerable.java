/*
 * Provides query operators over IEnumerable__1 and IEnumerator__1, each taking TypeInfo values
 * that describe element types. The lazy operators (where, select, selectMany, ofType, range,
 * concat, reverse, take and skip) return an EnumerableImpl__1. Its getEnumerator builds a fresh
 * closure object and an EnumeratorImpl__1 whose moveNext is a resumable state machine. An int
 * state field records where to resume, cases fall through in sequence, continue jumps to a newly
 * set state, and -2 marks exhaustion. Because each getEnumerator call makes its own closure,
 * separate enumerations of one result keep separate progress, and each reopens the captured
 * source. The eager operators walk the source at once, and some build on lazy ones, such as max
 * with a selector (select, then max) and elementAt (skip, then first).
 */
package com.lorvotor.controls;

import java.lang.reflect.Array;

class Enumerable {
	/**
	 * Returns a lazy sequence of the source items for which predicate returns true; nothing is
	 * read from source until the returned enumerator's moveNext is called.
	 */
	public static <TSource> IEnumerable__1<TSource> where(final TypeInfo sourceType, final IEnumerable__1<TSource> source, final Func__2<TSource, Boolean> predicate) {
		return new EnumerableImpl__1<TSource>(sourceType) {

			@Override
			public IEnumerator getEnumeratorObject() {
				return getEnumerator();
			}

			@Override
			public IEnumerator__1<TSource> getEnumerator() {
				// A new closure for each enumerator keeps the source enumerator and the item just
				// read apart for each enumeration of the result.
				final WhereClosure<TSource> closure = new WhereClosure<TSource>();
				closure.predicate = predicate;
				return new EnumeratorImpl__1<TSource>(sourceType) {
					// Holds the last item yielded; it stays null until the first moveNext that
					// returns true.
					public TSource current;
					@Override
					public Object getCurrentObject() {
						return this.current;
					}

					@Override
					public TSource getCurrent() {
						return this.current;
					}
					// 0 means not started and -2 means finished; the other values are resume
					// points inside moveNext.
					public int state = 0;
					@Override
					public boolean moveNext() {
						while (true) {
							// Cases fall through on purpose. Trace for source [1,2,3] with an
							// odd-number predicate: call 1 runs 0,1 (open source),7 (move to
							// 1),2,3 (true),4, sets current 1, and returns with state 5. Call 2
							// runs 5,6,7 (move to 2),2,3 (false),6,7 (move to 3),2,3,4 and returns
							// 3. Call 3 runs 5,6,7; the source is done, so it goes 8, -2 and
							// returns false.
							switch (this.state) {
							case -2: return false;
							case 0:
								this.state = 1;
							case 1:
								closure.en = source.getEnumerator();
								this.state = 7;
							case 7:
								if (closure.en.moveNext()) {
									this.state = 2;
									continue;
								}
								this.state = 8;
							case 8:
								// From here on every call returns false at case -2 without
								// touching the source again.
								this.state = -2;
								// This break only leaves the switch; the break after the switch
								// then leaves the loop.
								break;
							case 2:
								closure.item = closure.en.getCurrent();
								this.state = 3;
							case 3:
								if (closure.predicate.invoke(closure.item)) {
									this.state = 4;
									continue;
								}
								this.state = 6;
							case 6:
								this.state = 7;
								continue;
							case 4:
								this.current = closure.item;
								this.state = 5;
								return true;
							case 5:
								this.state = 6;
								continue;
							}
							// Reached only from state 8, so moveNext returns false once the source
							// is exhausted.
							break;
						}
						
						return false;
					}
				};
			}
			
		};
	}

	/**
	 * Like the other where, but predicate also receives the zero-based position of the item in
	 * source, counted over every source item including rejected ones.
	 */
	public static <TSource> IEnumerable__1<TSource> where(final TypeInfo sourceType, final IEnumerable__1<TSource> source, final Func__3<TSource, Integer, Boolean> predicate) {
		return new EnumerableImpl__1<TSource>(sourceType) {

			@Override
			public IEnumerator getEnumeratorObject() {
				return getEnumerator();
			}

			@Override
			public IEnumerator__1<TSource> getEnumerator() {
				final IndexedWhereClosure<TSource> closure = new IndexedWhereClosure<TSource>();
				closure.predicate = predicate;
				return new EnumeratorImpl__1<TSource>(sourceType) {
					public TSource current;
					@Override
					public Object getCurrentObject() {
						return this.current;
					}

					@Override
					public TSource getCurrent() {
						return this.current;
					}
					public int state = 0;
					@Override
					public boolean moveNext() {
						while (true) {
							switch (this.state) {
							case -2: return false;
							case 0:
								// The index is reset only in state 0, which runs once per
								// enumerator, so a fresh enumeration counts from 0 again.
								closure.index = 0;
								this.state = 1;
							case 1:
								closure.en = source.getEnumerator();
								this.state = 7;
							case 7:
								if (closure.en.moveNext()) {
									this.state = 2;
									continue;
								}
								this.state = 8;
							case 8:
								this.state = -2;
								break;
							case 2:
								closure.item = closure.en.getCurrent();
								this.state = 3;
							case 3:
								if (closure.predicate.invoke(closure.item, closure.index)) {
									this.state = 4;
									continue;
								}
								this.state = 6;
							case 6:
								// Both rejected items and resumed accepted items pass through
								// state 6, so the index follows the source position. For [a,b,c]
								// the predicate sees (a,0), (b,1) and (c,2) whichever of them are
								// kept.
								closure.index += 1;
								this.state = 7;
								continue;
							case 4:
								this.current = closure.item;
								this.state = 5;
								return true;
							case 5:
								this.state = 6;
								continue;
							}
							break;
						}
						
						return false;
					}
				};
			}
			
		};
	}
	
	/**
	 * Lazily maps each source item through selector; selector runs during moveNext, when its item
	 * is reached, not when select is called.
	 */
	public static <TSource, TResult> IEnumerable__1<TResult> select(final TypeInfo sourceType, final TypeInfo resultType, final IEnumerable__1<TSource> source, final Func__2<TSource, TResult> selector) {
		return new EnumerableImpl__1<TResult>(resultType) {

			@Override
			public IEnumerator getEnumeratorObject() {
				return getEnumerator();
			}

			@Override
			public IEnumerator__1<TResult> getEnumerator() {
				final SelectClosure<TSource, TResult> closure = new SelectClosure<TSource, TResult>();
				closure.selector = selector;
				return new EnumeratorImpl__1<TResult>(resultType) {
					public TResult current;
					@Override
					public Object getCurrentObject() {
						return this.current;
					}

					@Override
					public TResult getCurrent() {
						return this.current;
					}
					public int state = 0;
					
					@Override
					public boolean moveNext() {
						while (true) {
							// No break follows the switch. State 5 sets -2 and its break returns
							// to the while, where case -2 returns false, so the loop only ever
							// exits through a return.
							switch (this.state) {
							case -2: return false;
							case 0: this.state = 1;
							case 1: closure.en = source.getEnumerator(); this.state = 4;
							case 4: 
								if (closure.en.moveNext()) {
									this.state = 2;
									continue;
								}
								this.state = 5;
							case 5: this.state = -2; break;
							case 2: 
								closure.item = closure.en.getCurrent(); 
								// current receives the mapped value while item keeps the raw
								// source value.
								this.current = closure.selector.invoke(closure.item);
								this.state = 3;
								return true;
							case 3: this.state = 4; continue;
							}
						}
					}
					
				};
			}
			
		};
	}

	/**
	 * Flattens: for each source item, selector gives an inner sequence whose items are all
	 * returned in order before the next source item is read.
	 */
	public static <TSource, TResult> IEnumerable__1<TResult> selectMany(final TypeInfo sourceType, final TypeInfo resultType, final IEnumerable__1<TSource> source, final Func__2<TSource, IEnumerable__1<TResult>> selector) {
		return new EnumerableImpl__1<TResult>(resultType) {

			@Override
			public IEnumerator getEnumeratorObject() {
				return getEnumerator();
			}

			@Override
			public IEnumerator__1<TResult> getEnumerator() {
				final SelectManyClosure<TSource, TResult> closure = new SelectManyClosure<TSource, TResult>();
				closure.selector = selector;
				return new EnumeratorImpl__1<TResult>(resultType) {
					public TResult current;
					@Override
					public Object getCurrentObject() {
						return this.current;
					}

					@Override
					public TResult getCurrent() {
						return this.current;
					}
					public int state = 0;
					
					@Override
					public boolean moveNext() {
						while (true) {
						switch (this.state) {
						case -2: return false;
						case 0: this.state = 1;
						case 1: closure.en = source.getEnumerator(); this.state = 8;
						case 8: 
							if (closure.en.moveNext()) {
								this.state = 2;
								continue;
							}
							this.state = 9;
						case 9: this.state = -2; break;
						case 2: 
							closure.item = closure.en.getCurrent(); this.state = 3;
						case 3: 
							// en1 is replaced for each source item; calling getEnumerator on a
							// null result from selector throws NullPointerException.
							closure.en1 = closure.selector.invoke(closure.item).getEnumerator(); this.state = 6;
						case 6: 
							// Trace with source [x,y], where x maps to [1,2] and y maps to an
							// empty sequence. The calls yield 1 and then 2. Next, en1 ends, state
							// 7 leads to 8 and y is read, y's inner sequence is empty, state 8
							// finds the source done, and the state becomes -2.
							if (closure.en1.moveNext()) {
								this.state = 4;
								continue;
							}
							this.state = 7;
						// Going back to state 8 advances the outer source once the inner sequence
						// is exhausted.
						case 7: this.state = 8;
							continue;
						case 4: 
							closure.item2 = closure.en1.getCurrent(); 
							this.current = closure.item2;
							this.state = 5;
							return true;
						case 5: this.state = 6; continue;
						}
						}
					}
					
				};
			}
			
		};
	}

	/**
	 * Lazily yields only the items of a non-generic source that Caster.genericDynamicCast accepts
	 * for resultType. Rejected items are skipped, unlike cast, which stores null in their place.
	 */
	public static <TResult> IEnumerable__1<TResult> ofType(final TypeInfo resultType, final IEnumerable source) {
		return new EnumerableImpl__1<TResult>(resultType) {

			@Override
			public IEnumerator getEnumeratorObject() {
				return getEnumerator();
			}

			@Override
			public IEnumerator__1<TResult> getEnumerator() {
				final OfTypeClosure<TResult> closure = new OfTypeClosure<TResult>();
				return new EnumeratorImpl__1<TResult>(resultType) {
					public TResult current;
					@Override
					public Object getCurrentObject() {
						return this.current;
					}

					@Override
					public TResult getCurrent() {
						return this.current;
					}
					public int state = 0;
					@Override
					public boolean moveNext() {
						while (true) {
							switch (this.state) {
							case -2: return false;
							case 0: this.state = 1;
							// The untyped getEnumeratorObject is used because source is the
							// non-generic IEnumerable.
							case 1: closure.en = source.getEnumeratorObject(); this.state = 7;
							case 7: 
								if (closure.en.moveNext()) {
									this.state = 2;
									continue;
								}
								this.state = 8;
							case 8: this.state = -2; break;
							case 2: closure.item = closure.en.getCurrentObject(); this.state = 3;
							case 3: 
								// A null cast result counts as no match, and the item is dropped
								// through state 6.
								if (Caster.genericDynamicCast(closure.item, resultType) != null) {
									this.state = 4;
									continue;
								}
								this.state = 6;
							case 6: this.state = 7; continue;
							// Because of erasure the cast to TResult is not checked at run time;
							// the test in state 3 is what filters the items.
							case 4: this.current = (TResult)closure.item; this.state = 5; return true;
							case 5: this.state = 6; continue;
							}
						}
					}
					
				};
			}
			
		};
	}

	/**
	 * Uses indexed access when the source is accepted as an IList__1 of elementType. Otherwise it
	 * walks the whole enumerator, keeping the latest item, so an empty non-list source returns
	 * null.
	 */
	public static <TSource> TSource last(TypeInfo elementType, IEnumerable__1<TSource> enumerable) {
		IList__1<TSource> list = (IList__1<TSource>)Caster.genericDynamicCast(enumerable, new TypeInfo(IList__1.class, new TypeInfo[]{elementType}));
		if (list != null) {
			return list.getItem(list.getCount() - 1);
		}
		IEnumerator__1<TSource> enumerator = enumerable.getEnumerator();
		TSource toReturn = (TSource)null;
		while (enumerator.moveNext()) {
			toReturn = enumerator.getCurrent();
		}
		return toReturn;
	}

	/**
	 * Reads at most one item and returns it, or null when the source is empty.
	 */
	public static <TSource> TSource first(TypeInfo elementType, IEnumerable__1<TSource> enumerable) {
		IEnumerator__1<TSource> enumerator = enumerable.getEnumerator();
		if (enumerator.moveNext()) {
			return enumerator.getCurrent();
		}
		return (TSource)null;
	}

	/**
	 * Gives the same result as first: the first item, or null for an empty source.
	 */
	public static <TSource> TSource firstOrDefault(TypeInfo elementType, IEnumerable__1<TSource> enumerable) {
		IEnumerator__1<TSource> enumerator = enumerable.getEnumerator();
		TSource toReturn;
		if (enumerator.moveNext()) {
			toReturn = enumerator.getCurrent();
		} else {
			toReturn = (TSource)null;
		}
		return toReturn;
	}

	/**
	 * Builds a SortedList__1 from the source and sorts it immediately, so keySelector runs during
	 * orderBy itself; the sorted list is the returned ordered result.
	 */
	public static <TSource, TKey> IOrderedEnumerable__1<TSource> orderBy(TypeInfo elementType, TypeInfo keyType, IEnumerable__1<TSource> enumerable, final Func__2<TSource, TKey> keySelector) {
		final OrderByClosure<TSource, TKey> closure = new OrderByClosure<TSource, TKey>();
		closure.keySelector = keySelector;
		SortedList__1<TSource> list = new SortedList__1<TSource>(elementType, enumerable);
		list.sort(new Func__3<TSource, TSource, Integer>() {

			@Override
			public Integer invoke(TSource t1, TSource t2) {
				// The closure fields are scratch space overwritten on every call; nothing reads
				// them after the comparison returns.
				closure.t1 = t1;
				closure.t2 = t2;
				closure.k1 = closure.keySelector.invoke(closure.t1);
				closure.k2 = closure.keySelector.invoke(closure.t2);
				if (Caster.dynamicCast(closure.k1, IComparable.class) != null) {
					return Compare.compare((IComparable)Caster.dynamicCast(closure.k1, IComparable.class), closure.k2);
				} else {
					return closure.k1.toString().compareTo(closure.k2.toString());
				}
			}
			
		});
		return list;
	}
	
	/**
	 * Builds and sorts a SortedList__1 the same way orderBy does, differing only in the
	 * comparator's argument order.
	 */
	public static <TSource, TKey> IOrderedEnumerable__1<TSource> orderByDescending(TypeInfo elementType, TypeInfo keyType, IEnumerable__1<TSource> enumerable, final Func__2<TSource, TKey> keySelector) {
		final OrderByDescendingClosure<TSource, TKey> closure = new OrderByDescendingClosure<TSource, TKey>();
		closure.keySelector = keySelector;
		SortedList__1<TSource> list = new SortedList__1<TSource>(elementType, enumerable);
		// arguments are swapped so the comparison yields descending order
		list.sort(new Func__3<TSource, TSource, Integer>() {

			@Override
			public Integer invoke(TSource t2, TSource t1) {
				closure.t1 = t1;
				closure.t2 = t2;
				closure.k1 = closure.keySelector.invoke(closure.t1);
				closure.k2 = closure.keySelector.invoke(closure.t2);
				if (Caster.dynamicCast(closure.k1, IComparable.class) != null) {
					return Compare.compare((IComparable)Caster.dynamicCast(closure.k1, IComparable.class), closure.k2);
				} else {
					return closure.k1.toString().compareTo(closure.k2.toString());
				}
			}
			
		});
		
		return list;
	}

	/**
	 * Returns a new List__1 built from the source, not the source object itself.
	 */
	public static <TSource> List__1<TSource> toList(TypeInfo elementType, IEnumerable__1<TSource> enumerable) {
		return new List__1<TSource>(elementType, enumerable);
	}

	/**
	 * Lazily yields count consecutive integers starting at startValue: range(5, 3) gives 5, 6 and
	 * 7, and a count of zero or less gives nothing.
	 */
	public static IEnumerable__1<Integer> range(final int startValue, final int count) {
		return new EnumerableImpl__1<Integer>(new TypeInfo(Integer.class)) {

			@Override
			public IEnumerator getEnumeratorObject() {
				return getEnumerator();
			}

			@Override
			public IEnumerator__1<Integer> getEnumerator() {
				final RangeClosure closure = new RangeClosure();
				// The parameters are copied into a per-enumerator closure, so each enumeration
				// restarts at startValue.
				closure.startValue = startValue;
				closure.count = count;
				return new EnumeratorImpl__1<Integer>(new TypeInfo(Integer.class)) {
					public Integer current;
					@Override
					public Object getCurrentObject() {
						return this.current;
					}

					@Override
					public Integer getCurrent() {
						return this.current;
					}
					public int state = 0;
					@Override
					public boolean moveNext() {
						while(true){
							// Trace for range(5,2): call 1 runs 0,1 (i=5),5 (5<7),2 and returns 5
							// with state 3. Call 2 runs 3,4 (i=6),5,2 and returns 6. Call 3 runs
							// 3,4 (i=7) and 5 (7<7 is false), then 6 sets -2 and it returns false.
							switch (this.state) {
							case -2: return false;
							case 0:
								this.state = 1;
							case 1:
								closure.i = closure.startValue;
								this.state = 5;
							case 5:
								if (closure.i < closure.startValue + closure.count) {
									this.state = 2;
									continue;
								}
								this.state = 6;
							case 6:
								this.state = -2;
								break;
							case 2:
								// The int is boxed into the Integer current field.
								this.current = closure.i;
								this.state = 3;
								return true;
							case 3:
								this.state = 4;
							case 4:
								closure.i += 1;
								this.state = 5;
								continue;
							}
							break;
						}
						
						return false;
					}
					
				};
			}
			
		};
	}

	/**
	 * Lazily yields all of source1, then all of source2. source2's enumerator is opened only after
	 * source1 reports no more items.
	 */
	public static <TSource> IEnumerable__1<TSource> concat(final TypeInfo sourceType, final IEnumerable__1<TSource> source1, final IEnumerable__1<TSource> source2) {
		return new EnumerableImpl__1<TSource>(sourceType) {

			@Override
			public IEnumerator getEnumeratorObject() {
				return getEnumerator();
			}

			@Override
			public IEnumerator__1<TSource> getEnumerator() {
				final ConcatClosure<TSource> closure = new ConcatClosure<TSource>();
				closure.source2 = source2;
				return new EnumeratorImpl__1<TSource>(sourceType) {
					public TSource current;
					@Override
					public Object getCurrentObject() {
						return this.current;
					}

					@Override
					public TSource getCurrent() {
						return this.current;
					}
					public int state = 0;
					@Override
					public boolean moveNext() {
						while (true) {
							switch (this.state) {
							case -2: return false;
							case 0:
								this.state = 1;
							case 1:
								closure.en = source1.getEnumerator();
								this.state = 4;
							case 4:
								if (closure.en.moveNext()) {
									this.state = 2;
									continue;
								}
								this.state = 5;
							// State 5 falls straight into 6, so the switch to source2 happens
							// within the same moveNext call that found source1 exhausted.
							case 5:
								this.state = 6;
							case 6:
								closure.en1 = closure.source2.getEnumerator();
								this.state = 9;
							case 9:
								if (closure.en1.moveNext()) {
									this.state = 7;
									continue;
								}
								this.state = 10;
							case 10:
								this.state = -2;
								break;
							case 2:
								closure.item = closure.en.getCurrent(); this.current = closure.item;
								this.state = 3;
								return true;
							case 3:
								this.state = 4;
								continue;
							case 7:
								closure.item1 = closure.en1.getCurrent(); this.current = closure.item1;
								this.state = 8;
								return true;
							case 8:
								this.state = 9;
								continue;
							}
							break;
						}
						
						return false;
					}
					
				};
			}
			
		};
	}

	/**
	 * Returns the largest value. An empty source returns 0, since result starts at 0 and no item
	 * replaces it.
	 */
	public static int max(IEnumerable__1<Integer> enumerable) {
		IEnumerator__1<Integer> enumerator = enumerable.getEnumerator();
		// The flag makes the first item seed result, so all-negative input works: [-3,-7] gives
		// -3, not 0.
		boolean first = true;
		int result = 0;
		while (enumerator.moveNext()) {
			// Unboxing a null element here throws NullPointerException.
			int next = enumerator.getCurrent();
			if (first) {
				first = false;
				result = next;
			} else {
				result = Math.max(result, next);
			}
		}
		return result;
	}

	public static <TSource> int max(TypeInfo elementType, IEnumerable__1<TSource> enumerable, Func__2<TSource, Integer> func) {
		// Composes select and max; func runs lazily, once per item, inside max's loop.
		return Enumerable.max(Enumerable.select(elementType, new TypeInfo(Integer.class), enumerable, func));
	}

	/**
	 * Returns the smallest value, or 0 for an empty source. The first item seeds result, so [4,9]
	 * gives 4 rather than 0.
	 */
	public static int min(IEnumerable__1<Integer> enumerable) {
		IEnumerator__1<Integer> enumerator = enumerable.getEnumerator();
		boolean first = true;
		int result = 0;
		while (enumerator.moveNext()) {
			int next = enumerator.getCurrent();
			if (first) {
				first = false;
				result = next;
			} else {
				result = Math.min(result, next);
			}
		}
		return result;
	}
	
	public static <TSource> int min(TypeInfo elementType, IEnumerable__1<TSource> enumerable, Func__2<TSource, Integer> func) {
		return Enumerable.min(Enumerable.select(elementType, new TypeInfo(Integer.class), enumerable, func));
	}

	/**
	 * Always walks the whole source, even when it is a list; getCurrent is called for each item
	 * though its value is discarded.
	 */
	public static <TSource> int count(TypeInfo elementType, IEnumerable__1<TSource> enumerable) {
		IEnumerator__1<TSource> enumerator = enumerable.getEnumerator();
		int result = 0;
		while (enumerator.moveNext()) {
			enumerator.getCurrent();
			result += 1;
		}
		return result;
	}

	/**
	 * Lazily yields source in reverse order. The whole source is buffered into a List__1 on the
	 * first moveNext, not when reverse is called.
	 */
	public static <TSource> IEnumerable__1<TSource> reverse(final TypeInfo sourceType, final IEnumerable__1<TSource> source) {
		return new EnumerableImpl__1<TSource>(sourceType) {

			@Override
			public IEnumerator getEnumeratorObject() {
				return getEnumerator();
			}

			@Override
			public IEnumerator__1<TSource> getEnumerator() {
				final ReverseClosure<TSource> closure = new ReverseClosure<TSource>();
				return new EnumeratorImpl__1<TSource>(sourceType) {
					public TSource current;
					@Override
					public Object getCurrentObject() {
						return this.current;
					}

					@Override
					public TSource getCurrent() {
						return this.current;
					}
					public int state = 0;
					@Override
					public boolean moveNext() {
						while (true) {
							switch (this.state) {
								case -2: return false;
								case 0:
									// Buffering in state 0 means a source of n items is read
									// completely before its last item is returned first.
									closure.list = new List__1<TSource>(sourceType, source);
									this.state = 1;
								case 1:
									// Starts at the last index: for 3 items i runs 2, 1, 0 and
									// stops at -1, and an empty list starts at -1 and ends at
									// once.
									closure.i = closure.list.getCount() - 1;
									this.state = 5;
								case 5:
									if (closure.i >= 0) {
										this.state = 2;
										continue;
									}
									this.state = 6;
								case 6:
									this.state = -2;
									break;
								case 2:
									// Reads the backing array inner directly; the loop bounds keep
									// i within 0 to getCount()-1.
									this.current = closure.list.inner[closure.i];
									this.state = 3;
									return true;
								case 3:
									this.state = 4;
								case 4:
									closure.i -= 1;
									this.state = 5;
									continue;
							}
							break;
						}
						
						return false;
					}
					
				};
			}
			
		};
	}

	/**
	 * Returns the source itself when Caster.genericDynamicCast accepts it as an IEnumerable__1 of
	 * elementType. Otherwise it eagerly builds a List__1 whose positions and count match the
	 * source.
	 */
	public static <TResult> IEnumerable__1<TResult> cast(TypeInfo elementType, IEnumerable enumerable) {
		// A null source is rejected at once with IllegalArgumentNullException naming "source".
		if (enumerable == null) {
			throw new IllegalArgumentNullException("source");
		}
		IEnumerable__1<TResult> typed = (IEnumerable__1<TResult>)Caster.genericDynamicCast(enumerable, new TypeInfo(IEnumerable__1.class, new TypeInfo[]{elementType}));
		if (typed != null) {
			return typed;
		}
		List__1<TResult> list = new List__1<TResult>(elementType);
		IEnumerator enumerator = enumerable.getEnumeratorObject();
		while (enumerator.moveNext()) {
			Object obj = enumerator.getCurrentObject();
			// Items failing the element check become null instead of being dropped: [a, x, b] with
			// x failing gives [a, null, b].
			if (Caster.genericDynamicCast(obj, elementType) != null) {
				list.add((TResult)obj);
			} else {
				list.add((TResult)null);
			}
		}
		return list;
	}

	/**
	 * Lazily yields at most toTake leading items, and a toTake of zero or less yields nothing.
	 */
	public static <TSource> IEnumerable__1<TSource> take(final TypeInfo sourceType, final IEnumerable__1<TSource> source, final int toTake) {
		return new EnumerableImpl__1<TSource>(sourceType) {

			@Override
			public IEnumerator getEnumeratorObject() {
				return getEnumerator();
			}

			@Override
			public IEnumerator__1<TSource> getEnumerator() {
				// The counter lives in a per-enumerator closure, so each enumeration starts again
				// from the full toTake.
				final TakeClosure<TSource> closure = new TakeClosure<TSource>();
				closure.toTake = toTake;
				return new EnumeratorImpl__1<TSource>(sourceType) {
					public TSource current;
					@Override
					public Object getCurrentObject() {
						return this.current;
					}

					@Override
					public TSource getCurrent() {
						return this.current;
					}
					public int state = 0;
					@Override
					public boolean moveNext() {
						// The loop has no break; it exits only through the returns in states -2, 6
						// and 4.
						while (true) {
							switch (this.state) {
							case -2: return false;
							case 0:
								this.state = 1;
							case 1:
								closure.en = source.getEnumerator();
								this.state = 9;
							case 9:
								if (closure.en.moveNext()) {
									this.state = 2;
									continue;
								}
								this.state = 10;
							case 10:
								this.state = -2;
								break;
							case 2:
								closure.item = closure.en.getCurrent();
								this.state = 3;
							case 3:
								// The limit is checked after an item is read. For take(2) over
								// [a,b,c], the third call reads c and then ends. For toTake 0, the
								// first item is read and then the enumeration ends.
								if (closure.toTake > 0) {
									this.state = 4;
									continue;
								}
								this.state = 6;
								continue;
							case 6:
								this.state = -2;
								
								return false;
							case 4:
								// The decrement happens before the item is yielded, so the counter
								// reaches 0 exactly when the last allowed item is returned.
								closure.toTake -= 1;
								this.current = closure.item;
								this.state = 5;
								return true;
							case 5:
								this.state = 8;
							case 8:
								this.state = 9;
								continue;
							case 7:
								this.state = 8;
								continue;
							}
						}
					}
				};
			}
			
		};
	}

	/**
	 * Lazily drops the first toSkip items and yields the rest. A toSkip of zero or less yields
	 * everything, and skip(2) over [a,b,c,d] yields c and d.
	 */
	public static <TSource> IEnumerable__1<TSource> skip(final TypeInfo sourceType, final IEnumerable__1<TSource> source, final int toSkip) {
		return new EnumerableImpl__1<TSource>(sourceType) {

			@Override
			public IEnumerator getEnumeratorObject() {
				return getEnumerator();
			}

			@Override
			public IEnumerator__1<TSource> getEnumerator() {
				final SkipClosure<TSource> closure = new SkipClosure<TSource>();
				closure.toSkip = toSkip;
				return new EnumeratorImpl__1<TSource>(sourceType) {
					public TSource current;
					@Override
					public Object getCurrentObject() {
						return this.current;
					}

					@Override
					public TSource getCurrent() {
						return this.current;
					}
					public int state = 0;
					@Override
					public boolean moveNext() {
						while (true) {
							switch (this.state) {
							case -2: return false;
							case 0: this.state = 1;
							case 1: 
								closure.en = source.getEnumerator(); 
								this.state = 8;
							case 8: 
								if (closure.en.moveNext()) {
									this.state = 2;
									continue;
								}
								this.state = 9;
							case 9: this.state = -2; break;
							case 2: 
								closure.item = closure.en.getCurrent();
								this.state = 3;
							case 3: 
								// Trace for toSkip 2: a goes 3, 6 (toSkip 1), 7, 8; b goes 3, 6
								// (toSkip 0); c goes 3 (0<=0), 4 and is yielded.
								if (closure.toSkip <= 0) {
									this.state = 4;
									continue;
								}
								this.state = 6;
							case 6: closure.toSkip -= 1; this.state = 7; continue;
							case 4: 
								this.current = closure.item; this.state = 5; return true;
							// State 5 goes straight to 7, bypassing the decrement in 6, so toSkip
							// stays 0 once skipping has ended.
							case 5: this.state = 7; continue;
							case 7: this.state = 8; continue;
							}
						}
					}
				};
			}
			
		};
	}

	/**
	 * Reads at most one item and returns whether the source has any.
	 */
	public static <TSource> boolean any(TypeInfo elementType, IEnumerable__1<TSource> enumerable) {
		IEnumerator__1<TSource> enumerator = enumerable.getEnumerator();
		if (enumerator.moveNext()) {
			enumerator.getCurrent();
			return true;
		}
		return false;
	}

	/**
	 * Linear search with equals that stops at the first match; a null value matches only a null
	 * item.
	 */
	public static <TSource> boolean contains(TypeInfo elementType, IEnumerable__1<TSource> enumerable, TSource value) {
		IEnumerator__1<TSource> enumerator = enumerable.getEnumerator();
		while (enumerator.moveNext()) {
			TSource item = enumerator.getCurrent();
			// Skipping mixed null and non-null pairs first also means item.equals is never called
			// on a null item.
			if ((item == null && value != null) || (item != null && value == null)) {
				continue;
			}
			if (item == null && value == null) {
				return true;
			}
			if (item.equals(value)) {
				return true;
			}
			
		}
		return false;
	}

	/**
	 * Array.newInstance with elementType.main makes the run-time array type match the element
	 * class instead of Object[].
	 */
	public static <TSource> TSource[] toArray(TypeInfo elementType, IEnumerable__1<TSource> enumerable) {
		List__1<TSource> list = new List__1<TSource>(elementType, enumerable);
		TSource[] toReturn = (TSource[])Array.newInstance(elementType.main, list.getCount());
		list.copyTo(toReturn, 0);
		return toReturn;
	}

	/**
	 * Unboxes into a primitive double[] through DoubleList, copying only the first getCount()
	 * entries of its inner array.
	 */
	public static double[] toArray(IEnumerable__1<Double> enumerable) {
		DoubleList list = new DoubleList(enumerable);
		int count = list.getCount();
		double[] toReturn = new double[count];

		for (int i = 0;i < count; i++) {
			toReturn[i] = list.inner[i];
		}
		return toReturn;
	}

	/**
	 * Returns the IntList specialization instead of a List__1 of Integer.
	 */
	public static IntList toList(IEnumerable__1<Integer> enumerable) {
		return new IntList(enumerable);
	}

	/**
	 * Uses indexed access for an IList__1 source; otherwise it applies skip(index) and then first,
	 * so an index past the end gives null on that path.
	 */
	public static <TSource> TSource elementAt(TypeInfo elementType, IEnumerable__1<TSource> enumerable, int index) {
		IList__1<TSource> list = (IList__1<TSource>)Caster.genericDynamicCast(enumerable, new TypeInfo(IList__1.class, new TypeInfo[]{elementType}));
		if (list != null) {
			return list.getItem(index);
		}
		return Enumerable.first(elementType, Enumerable.skip(elementType, enumerable, index));
	}

	/**
	 * Adds each boxed Double. An empty source gives 0.0, and a null element throws
	 * NullPointerException on unboxing.
	 */
	public static double sum(IEnumerable__1<Double> enumerable) {
		IEnumerator__1<Double> enumerator = enumerable.getEnumerator();
		double result = 0;
		while (enumerator.moveNext()) {
			Double item = enumerator.getCurrent();
			result += item;
		}
		return result;
	}

	public static <TSource> double sum(TypeInfo elementType, IEnumerable__1<TSource> enumerable, Func__2<TSource, Double> func) {
		// Composes select and sum, so func runs once per item while sum iterates.
		return sum(Enumerable.select(elementType, new TypeInfo(Double.class), enumerable, func));
	}

	public static <TSource> IEnumerable__1<TSource> union(TypeInfo elementType, IEnumerable__1<TSource> source, IEnumerable__1<TSource> other) {
		return null;
	}

	/**
	 * Per-enumerator state for skip: en is the source enumerator, item is the item just read, and
	 * toSkip is the count still to drop.
	 */
	static class SkipClosure<TSource> {
		public IEnumerator__1<TSource> en;
		public TSource item;
		public int toSkip;
	}

	/**
	 * Per-enumerator state for take, with toTake counting down to 0 as items are yielded.
	 */
	static class TakeClosure<TSource> {
		public int toTake;
		public IEnumerator__1<TSource> en;
		public TSource item;
	}

	/**
	 * Holds the buffered copy of the source and the index of the next item to yield, counting
	 * down.
	 */
	static class ReverseClosure<TSource> {
		public List__1<TSource> list;
		public int i;
	}

	/**
	 * Holds the second source and one enumerator and last item for each of the two sources; en1
	 * stays unset until the first source is exhausted.
	 */
	static class ConcatClosure<TSource> {
		public IEnumerable__1<TSource> source2;
		public IEnumerator__1<TSource> en;
		public IEnumerator__1<TSource> en1;
		public TSource item;
		public TSource item1;
	}

	/**
	 * The loop variable i runs from startValue up to, but not including, startValue + count.
	 */
	static class RangeClosure {
		public int startValue;
		public int count;
		public int i;
	}

	/**
	 * Scratch fields that the descending comparator overwrites on each call.
	 */
	static class OrderByDescendingClosure<TSource, TKey> {
		public Func__2<TSource, TKey> keySelector;
		public TSource t1;
		public TSource t2;
		public TKey k1;
		public TKey k2;
	}
	/**
	 * Scratch fields that the ascending comparator overwrites on each call.
	 */
	static class OrderByClosure<TSource, TKey> {
		public Func__2<TSource, TKey> keySelector;
		public TSource t1;
		public TSource t2;
		public TKey k1;
		public TKey k2;
	}

	/**
	 * item is typed Object because it has not yet passed the resultType check.
	 */
	static class OfTypeClosure<TResult> {
		public IEnumerator en;
		public Object item;
	}

	static class SelectClosure<TSource, TResult> {
		public Func__2<TSource, TResult> selector;
		public IEnumerator__1<TSource> en;
		public TSource item;
	}

	/**
	 * en walks the outer source and en1 walks the inner sequence for the current outer item.
	 */
	static class SelectManyClosure<TSource, TResult> {
		public Func__2<TSource, IEnumerable__1<TResult>> selector;
		public IEnumerator__1<TSource> en;
		public IEnumerator__1<TResult> en1;
		public TSource item;
		public TResult item2;
	}

	/**
	 * index is the position in source of the item being tested.
	 */
	static class IndexedWhereClosure<TSource> {
		public Func__3<TSource, Integer, Boolean> predicate;
		public IEnumerator__1<TSource> en;
		public int index;
		public TSource item;
	}

	static class WhereClosure<TSource> {
		public Func__2<TSource, Boolean> predicate;
		public IEnumerator__1<TSource> en;
		public TSource item;
	}
}
