package com.lorvotor.controls;

import java.lang.reflect.Array;

class EnumerableLinq
{
	// <summary>
	// Filters a sequence of values based on a predicate.
	// </summary>
	// <param name="tSource">type of source sequence</param>
	// <param name="source">An <see cref="IEnumerable`1"/> to filter.</param>
	// <param name="predicate">A function to test each element for a condition.</param>
	// <returns>An <see cref="IEnumerable`1"/> that contains elements from the input sequence that satisfy the condition.</returns>
	public static <TSource> IEnumerable__1<TSource> where(final TypeInfo tSource, final IEnumerable__1<TSource> source, final Func__2<TSource, Boolean> predicate)
	{
		// Nothing is read from source here, because the returned sequence is lazy. Each call to
		// getEnumerator below builds a new enumerator with its own closure. The result can
		// therefore be enumerated more than once, and each pass reads source again from the start.
		return new EnumerableImpl__1<TSource>(tSource)
				{
					@Override
					public IEnumerator getEnumeratorObject()
					{
						// The untyped view returns the same kind of enumerator as the typed one,
						// so both walk the sequence the same way.
						return this.getEnumerator();
					}

					@Override
					public IEnumerator__1<TSource> getEnumerator()
					{
						return new EnumeratorImpl__1<TSource>(tSource)
								{
									// Holds the last yielded element. It is null until the first
									// successful moveNext, and it keeps the last yielded value
									// after moveNext has returned false.
									public TSource current;
									// This is the resume point of the state machine. Each call to
									// moveNext continues from the state stored just before the
									// previous return. 0 means not started and -2 means finished
									// for good.
									public int state = 0;

									@Override
									public Object getCurrentObject()
									{
										return current;
									}
									
									@Override
									public TSource getCurrent()
									{
										return current;
									}

									@Override
									public boolean moveNext()
									{
										// The loop runs through states that do no visible work
										// until one yields by returning true or the finished state
										// is reached. A case that only sets the next state and
										// breaks is picked up on the next pass of the loop.
										while (true)
										{
											switch (state)
											{
												case 0:
													state = 1;
													break;

												case 1:
													{
														// The source enumerator is requested on the first
														// moveNext, not when getEnumerator is called. An
														// enumerator that is never advanced never touches
														// source.
														closure.en = source.getEnumerator();
														state = 7;
													}
													break;

												case 3:
													{
														// Elements that fail the predicate go to state 6,
														// which leads back to state 7 to advance source
														// without yielding.
														if (closure.predicate.invoke(closure.item))
														{
															state = 4;
														}
														else
														{
															state = 6;
														}
													}
													break;

												case 4:
													{
														this.current = closure.item;
														// State 5 is where the next moveNext resumes. It
														// leads back through 6 to 7, which advances source,
														// so a yielded element is never tested twice.
														state = 5;
														return true;
													}

												case 5:
													state = 6;
													break;

												case 6:
													state = 7;
													break;

												case 7:
													{
														if (closure.en.moveNext())
														{
															state = 2;
														}
														else
														{
															// State 8 leads to -2. From then on every call to
															// moveNext returns false without touching source
															// again.
															state = 8;
														}
													}
													break;

												case 2:
													{
														closure.item = closure.en.getCurrent();
														state = 3;
													}
													break;

												case 8:
													state = -2;
													break;
												case -2:
													return false;
											}

											// Reached once the finished state has been set. The
											// sequence ends on the same call that found source
											// exhausted.
											if (state <= 0)
											{
												return false;
											}
										}
									}

									// The closure is declared before the initializer block below.
									// Java runs field initializers and instance initializer blocks
									// in source order, so the closure already exists when the
									// block assigns to it. Swapping the two would throw a
									// NullPointerException when the enumerator is constructed.
									WhereClosure<TSource> closure = new WhereClosure<TSource>();
									{
										closure.predicate = predicate;
									}
								};
					}
				};
	}

	// <summary>
	// Filters a sequence of values based on a predicate. Each element's index is used in the logic of the predicate function.
	// </summary>
	// <param name="tSource">type of source sequence</param>
	// <param name="source">An <see cref="IEnumerable`1"/> to filter.</param>
	// <param name="predicate">A function to test each element for a condition; the second parameter of the function represents the index of the element.</param>
	// <returns>An <see cref="IEnumerable`1"/> that contains elements from the input sequence that satisfy the condition.</returns>
	public static <TSource> IEnumerable__1<TSource> where(final TypeInfo tSource, final IEnumerable__1<TSource> source, final Func__3<TSource, Integer, Boolean> predicate)
	{
		// Same lazy shape as the non-indexed where, with an index counter added to the closure.
		return new EnumerableImpl__1<TSource>(tSource)
				{
					@Override
					public IEnumerator getEnumeratorObject()
					{
						return this.getEnumerator();
					}

					@Override
					public IEnumerator__1<TSource> getEnumerator()
					{
						return new EnumeratorImpl__1<TSource>(tSource)
								{
									public TSource current;
									public int state = 0;

									@Override
									public Object getCurrentObject()
									{
										return current;
									}
									
									@Override
									public TSource getCurrent()
									{
										return current;
									}

									@Override
									public boolean moveNext()
									{
										while (true)
										{
											switch (state)
											{
												case 0:
													{
														// The index restarts at 0 for every new enumerator,
														// because each enumerator has its own closure.
														closure.i = 0;
														state = 1;
													}
													break;

												case 1:
													{
														closure.en = source.getEnumerator();
														state = 7;
													}
													break;

												case 3:
													{
														// The index counts source elements, not yielded
														// ones, and it advances on every test whether the
														// test passes or not. For a, b, c with a predicate
														// that keeps odd indexes, only b is yielded, at
														// index 1.
														if (closure.predicate.invoke(closure.item, closure.i++))
														{
															state = 4;
														}
														else
														{
															state = 6;
														}
													}
													break;

												case 4:
													{
														this.current = closure.item;
														state = 5;
														return true;
													}

												case 5:
													state = 6;
													break;

												case 6:
													state = 7;
													break;

												case 7:
													{
														if (closure.en.moveNext())
														{
															state = 2;
														}
														else
														{
															state = 8;
														}
													}
													break;

												case 2:
													{
														closure.item = closure.en.getCurrent();
														state = 3;
													}
													break;

												case 8:
													state = -2;
													break;
												case -2:
													return false;
											}

											if (state <= 0)
											{
												return false;
											}
										}
									}

									WhereIndexedClosure<TSource> closure = new WhereIndexedClosure<TSource>();
									{
										closure.predicate = predicate;
									}
								};
					}
				};
	}

	// <summary>
	// Projects each element of a sequence into a new form.
	// </summary>
	// <param name="tSource">type of source</param>
	// <param name="tResult">type of result</param>
	// <param name="source">A sequence of values to invoke a transform function on.</param>
	// <param name="selector">A transform function to apply to each element.</param>
	// <returns>An <see cref="IEnumerable`1"/> whose elements are the result of invoking the transform function on each element of source.</returns>
	public static <TSource, TResult> IEnumerable__1<TResult> select(final TypeInfo tSource, final TypeInfo tResult, final IEnumerable__1<TSource> source, final Func__2<TSource, TResult> selector)
	{
		// The selector runs only as each element is pulled, once per element per pass. A selector
		// with side effects runs again on every re-enumeration.
		return new EnumerableImpl__1<TResult>(tResult)
				{
					@Override
					public IEnumerator getEnumeratorObject()
					{
						return this.getEnumerator();
					}

					@Override
					public IEnumerator__1<TResult> getEnumerator()
					{
						return new EnumeratorImpl__1<TResult>(tResult)
								{
									public TResult current;
									public int state = 0;

									@Override
									public Object getCurrentObject()
									{
										return current;
									}
									
									@Override
									public TResult getCurrent()
									{
										return current;
									}

									@Override
									public boolean moveNext()
									{
										while (true)
										{
											switch (state)
											{
												case 0:
													state = 1;
													break;

												case 1:
													{
														closure.en = source.getEnumerator();
														state = 4;
													}
													break;

												case 2:
													{
														closure.item = closure.en.getCurrent();
														// The projected value is computed when the element
														// is yielded and stored in current. getCurrent
														// returns this stored result without calling the
														// selector again.
														this.current = closure.selector.invoke(closure.item);
														state = 3;
														return true;
													}

												case 3:
													state = 4;
													break;

												case 4:
													{
														if (closure.en.moveNext())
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
													state = -2;
													break;
												case -2:
													return false;
											}

											if (state <= 0)
											{
												return false;
											}
										}
									}

									SelectClosure<TSource, TResult> closure = new SelectClosure<TSource, TResult>();
									{
										closure.selector = selector;
									}
								};
					}
				};
	}

	// <summary>
	// Projects each element of a sequence into a new form by incorporating the element's index.
	// </summary>
	// <param name="tSource">type of source</param>
	// <param name="tResult">type of result</param>
	// <param name="source">A sequence of values to invoke a transform function on.</param>
	// <param name="selector">A transform function to apply to each element; the second parameter of the function represents the index of the source element.</param>
	// <returns>An <see cref="IEnumerable`1"/> whose elements are the result of invoking the transform function on each element of source.</returns>
	public static <TSource, TResult> IEnumerable__1<TResult> select(final TypeInfo tSource, final TypeInfo tResult, final IEnumerable__1<TSource> source, final Func__3<TSource, Integer, TResult> selector)
	{
		return new EnumerableImpl__1<TResult>(tResult)
				{
					@Override
					public IEnumerator getEnumeratorObject()
					{
						return this.getEnumerator();
					}

					@Override
					public IEnumerator__1<TResult> getEnumerator()
					{
						return new EnumeratorImpl__1<TResult>(tResult)
								{
									public TResult current;
									public int state = 0;

									@Override
									public Object getCurrentObject()
									{
										return current;
									}
									
									@Override
									public TResult getCurrent()
									{
										return current;
									}

									@Override
									public boolean moveNext()
									{
										while (true)
										{
											switch (state)
											{
												case 0:
													{
														closure.i = 0;
														state = 1;
													}
													break;

												case 1:
													{
														closure.en = source.getEnumerator();
														state = 4;
													}
													break;

												case 2:
													{
														closure.item = closure.en.getCurrent();
														// Post-increment passes the current position to the
														// selector and then advances it, so the first
														// element gets 0 and the second gets 1.
														this.current = closure.selector.invoke(closure.item, closure.i++);
														state = 3;
														return true;
													}

												case 3:
													state = 4;
													break;

												case 4:
													{
														if (closure.en.moveNext())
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
													state = -2;
													break;
												case -2:
													return false;
											}

											if (state <= 0)
											{
												return false;
											}
										}
									}

									SelectIndexedClosure<TSource, TResult> closure = new SelectIndexedClosure<TSource, TResult>();
									{
										closure.selector = selector;
									}
								};
					}
				};
	}

	// <summary>
	// Projects each element of a sequence to an <see cref="IEnumerable`1"/>
	// and flattens the resulting sequences into one sequence.
	// </summary>
	// <param name="tSource">type of source</param>
	// <param name="tResult">type of result</param>
	// <param name="source">A sequence of values to project.</param>
	// <param name="selector">A transform function to apply to each element.</param>
	// <returns>An <see cref="IEnumerable`1"/> whose elements are the result of invoking
	// the transform function on each element of source.</returns>
	public static <TSource, TResult> IEnumerable__1<TResult> selectMany(final TypeInfo tSource, final TypeInfo tResult, final IEnumerable__1<TSource> source, final Func__2<TSource, IEnumerable__1<TResult>> selector)
	{
		// Source elements are expanded one at a time. All of one element's inner sequence is
		// yielded before the next source element is read.
		return new EnumerableImpl__1<TResult>(tResult)
				{
					@Override
					public IEnumerator getEnumeratorObject()
					{
						return this.getEnumerator();
					}

					@Override
					public IEnumerator__1<TResult> getEnumerator()
					{
						return new EnumeratorImpl__1<TResult>(tResult)
								{
									public TResult current;
									public int state = 0;

									@Override
									public Object getCurrentObject()
									{
										return current;
									}
									
									@Override
									public TResult getCurrent()
									{
										return current;
									}

									@Override
									public boolean moveNext()
									{
										while (true)
										{
											switch (state)
											{
												case 0:
													state = 1;
													break;

												case 1:
													{
														closure.en = source.getEnumerator();
														state = 8;
													}
													break;

												case 3:
													{
														// A new inner enumerator is taken for every source
														// element. A selector that returns null makes this
														// line throw a NullPointerException. An empty inner
														// sequence yields nothing and moves on to the next
														// source element.
														closure.en1 = closure.selector.invoke(closure.item).getEnumerator();
														state = 6;
													}
													break;

												case 4:
													{
														closure.nestedItem = closure.en1.getCurrent();
														this.current = closure.nestedItem;
														state = 5;
														return true;
													}

												case 5:
													state = 6;
													break;

												case 6:
													{
														// The inner sequence is drained first. Only when it
														// is exhausted does state 7 hand control back to the
														// outer enumerator in state 8.
														if (closure.en1.moveNext())
														{
															state = 4;
														}
														else
														{
															state = 7;
														}
													}
													break;

												case 7:
													state = 8;
													break;

												case 8:
													{
														if (closure.en.moveNext())
														{
															state = 2;
														}
														else
														{
															state = 9;
														}
													}
													break;

												case 2:
													{
														// closure.item keeps this source element until the
														// next pass through state 8, so the whole inner
														// sequence is produced from it.
														closure.item = closure.en.getCurrent();
														state = 3;
													}
													break;

												case 9:
													state = -2;
													break;
												case -2:
													return false;
											}

											if (state <= 0)
											{
												return false;
											}
										}
									}

									SelectManyClosure<TSource, TResult> closure = new SelectManyClosure<TSource, TResult>();
									{
										closure.selector = selector;
									}
								};
					}
				};
	}

	// <summary>
	// Projects each element of a sequence to an <see cref="IEnumerable`1"/>
	// and flattens the resulting sequences into one sequence.  Each element's index is
	// used in the logic of the selector function.
	// </summary>
	// <param name="tSource">type of source</param>
	// <param name="tResult">type of result</param>
	// <param name="source">A sequence of values to project.</param>
	// <param name="selector">A transform function to apply to each element.  The second parameter of the function represents the index of the source element.</param>
	// <returns>An <see cref="IEnumerable`1"/> whose elements are the result of invoking
	// the transform function on each element of source.</returns>
	public static <TSource, TResult> IEnumerable__1<TResult> selectMany(final TypeInfo tSource, final TypeInfo tResult, final IEnumerable__1<TSource> source, final Func__3<TSource, Integer, IEnumerable__1<TResult>> selector)
	{
		return new EnumerableImpl__1<TResult>(tResult)
				{
					@Override
					public IEnumerator getEnumeratorObject()
					{
						return this.getEnumerator();
					}

					@Override
					public IEnumerator__1<TResult> getEnumerator()
					{
						return new EnumeratorImpl__1<TResult>(tResult)
								{
									public TResult current;
									public int state = 0;

									@Override
									public Object getCurrentObject()
									{
										return current;
									}
									
									@Override
									public TResult getCurrent()
									{
										return current;
									}

									@Override
									public boolean moveNext()
									{
										while (true)
										{
											switch (state)
											{
												case 0:
													{
														closure.i = 0;
														state = 1;
													}
													break;

												case 1:
													{
														closure.en = source.getEnumerator();
														state = 8;
													}
													break;

												case 3:
													{
														// The index belongs to the source element. It is
														// passed once, before that element's inner sequence
														// is walked, so every inner element of one source
														// element shares the same index.
														closure.en1 = closure.selector.invoke(closure.item, closure.i++).getEnumerator();
														state = 6;
													}
													break;

												case 4:
													{
														closure.nestedItem = closure.en1.getCurrent();
														this.current = closure.nestedItem;
														state = 5;
														return true;
													}

												case 5:
													state = 6;
													break;

												case 6:
													{
														if (closure.en1.moveNext())
														{
															state = 4;
														}
														else
														{
															state = 7;
														}
													}
													break;

												case 7:
													state = 8;
													break;

												case 8:
													{
														if (closure.en.moveNext())
														{
															state = 2;
														}
														else
														{
															state = 9;
														}
													}
													break;

												case 2:
													{
														closure.item = closure.en.getCurrent();
														state = 3;
													}
													break;

												case 9:
													state = -2;
													break;
												case -2:
													return false;
											}

											if (state <= 0)
											{
												return false;
											}
										}
									}

									SelectManyIndexedClosure<TSource, TResult> closure = new SelectManyIndexedClosure<TSource, TResult>();
									{
										closure.selector = selector;
									}
								};
					}
				};
	}

	// <summary>
	// Projects each element of a sequence to an <see cref="IEnumerable`1"/>,
	// flattens the resulting sequences into one sequence, and invokes a result
	// selector function on each element therein. The index of each source element is
	// used in the intermediate projected form of that element.
	// </summary>
	// <param name="tSource">type of source</param>
	// <param name="tCollection">type of collection</param>
	// <param name="tResult">type of result</param>
	// <param name="source">A sequence of values to project.</param>
	// <param name="collectionSelector">A transform function to apply to each source element; the second parameter of the function represents the index of the source element.</param>
	// <param name="resultSelector">A transform function to apply to each element of the intermediate sequence.</param>
	// <returns>An <see cref="IEnumerable`1"/> whose elements are the result
	// of invoking the one-to-many transform function collectionSelector on each
	// element of source and then mapping each of those sequence elements and
	// their corresponding source element to a result element.</returns>
	public static <TSource, TCollection, TResult> IEnumerable__1<TResult> selectMany(final TypeInfo tSource, final TypeInfo tCollection, final TypeInfo tResult, final IEnumerable__1<TSource> source, final Func__3<TSource, Integer, IEnumerable__1<TCollection>> collectionSelector, final Func__3<TSource, TCollection, TResult> resultSelector)
	{
		return new EnumerableImpl__1<TResult>(tResult)
				{
					@Override
					public IEnumerator getEnumeratorObject()
					{
						return this.getEnumerator();
					}

					@Override
					public IEnumerator__1<TResult> getEnumerator()
					{
						return new EnumeratorImpl__1<TResult>(tResult)
								{
									public TResult current;
									public int state = 0;

									@Override
									public Object getCurrentObject()
									{
										return current;
									}
									
									@Override
									public TResult getCurrent()
									{
										return current;
									}

									@Override
									public boolean moveNext()
									{
										while (true)
										{
											switch (state)
											{
												case 0:
													{
														closure.i = 0;
														state = 1;
													}
													break;

												case 1:
													{
														closure.en = source.getEnumerator();
														state = 8;
													}
													break;

												case 3:
													{
														closure.en1 = closure.collectionSelector.invoke(closure.item, closure.i++).getEnumerator();
														state = 6;
													}
													break;

												case 4:
													{
														closure.nestedItem = closure.en1.getCurrent();
														// The result selector sees the source element
														// together with each inner element. The source
														// element stays fixed in the closure until its inner
														// sequence is exhausted.
														this.current = closure.resultSelector.invoke(closure.item, closure.nestedItem);
														state = 5;
														return true;
													}

												case 5:
													state = 6;
													break;

												case 6:
													{
														if (closure.en1.moveNext())
														{
															state = 4;
														}
														else
														{
															state = 7;
														}
													}
													break;

												case 7:
													state = 8;
													break;

												case 8:
													{
														if (closure.en.moveNext())
														{
															state = 2;
														}
														else
														{
															state = 9;
														}
													}
													break;

												case 2:
													{
														closure.item = closure.en.getCurrent();
														state = 3;
													}
													break;

												case 9:
													state = -2;
													break;
												case -2:
													return false;
											}

											if (state <= 0)
											{
												return false;
											}
										}
									}

									SelectManyIndexedResultClosure<TSource, TCollection, TResult> closure = new SelectManyIndexedResultClosure<TSource, TCollection, TResult>();
									{
										closure.collectionSelector = collectionSelector;
										closure.resultSelector = resultSelector;
									}
								};
					}
				};
	}

	// <summary>
	// Projects each element of a sequence to an <see cref="IEnumerable`1"/>,
	// flattens the resulting sequences into one sequence, and invokes a result
	// selector function on each element therein.
	// </summary>
	// <param name="tSource">type of source</param>
	// <param name="tCollection">type of collection</param>
	// <param name="tResult">type of result</param>
	// <param name="source">A sequence of values to project.</param>
	// <param name="collectionSelector">A transform function to apply to each element of the input sequence.</param>
	// <param name="resultSelector">A transform function to apply to each element of the intermediate sequence.</param>
	// <returns>An <see cref="IEnumerable`1"/> whose elements are the result
	// of invoking the one-to-many transform function collectionSelector on each
	// element of source and then mapping each of those sequence elements and
	// their corresponding source element to a result element.</returns>
	public static <TSource, TCollection, TResult> IEnumerable__1<TResult> selectMany(final TypeInfo tSource, final TypeInfo tCollection, final TypeInfo tResult, final IEnumerable__1<TSource> source, final Func__2<TSource, IEnumerable__1<TCollection>> collectionSelector, final Func__3<TSource, TCollection, TResult> resultSelector)
	{
		return new EnumerableImpl__1<TResult>(tResult)
				{
					@Override
					public IEnumerator getEnumeratorObject()
					{
						return this.getEnumerator();
					}

					@Override
					public IEnumerator__1<TResult> getEnumerator()
					{
						return new EnumeratorImpl__1<TResult>(tResult)
								{
									public TResult current;
									public int state = 0;

									@Override
									public Object getCurrentObject()
									{
										return current;
									}
									
									@Override
									public TResult getCurrent()
									{
										return current;
									}

									@Override
									public boolean moveNext()
									{
										while (true)
										{
											switch (state)
											{
												case 0:
													state = 1;
													break;

												case 1:
													{
														closure.en = source.getEnumerator();
														state = 8;
													}
													break;

												case 3:
													{
														// The collection selector runs once per source
														// element, and its inner enumerator is replaced when
														// the next source element arrives.
														closure.en1 = closure.collectionSelector.invoke(closure.item).getEnumerator();
														state = 6;
													}
													break;

												case 4:
													{
														closure.nestedItem = closure.en1.getCurrent();
														// Each inner element is paired with the source
														// element it came from. closure.item is not replaced
														// until state 8 advances the outer enumerator.
														this.current = closure.resultSelector.invoke(closure.item, closure.nestedItem);
														state = 5;
														return true;
													}

												case 5:
													state = 6;
													break;

												case 6:
													{
														if (closure.en1.moveNext())
														{
															state = 4;
														}
														else
														{
															state = 7;
														}
													}
													break;

												case 7:
													state = 8;
													break;

												case 8:
													{
														if (closure.en.moveNext())
														{
															state = 2;
														}
														else
														{
															state = 9;
														}
													}
													break;

												case 2:
													{
														closure.item = closure.en.getCurrent();
														state = 3;
													}
													break;

												case 9:
													state = -2;
													break;
												case -2:
													return false;
											}

											if (state <= 0)
											{
												return false;
											}
										}
									}

									SelectManyResultClosure<TSource, TCollection, TResult> closure = new SelectManyResultClosure<TSource, TCollection, TResult>();
									{
										closure.collectionSelector = collectionSelector;
										closure.resultSelector = resultSelector;
									}
								};
					}
				};
	}

	// <summary>
	// Returns a specified number of contiguous elements from the start of a sequence.
	// </summary>
	// <param name="tSource">type of source sequence</param>
	// <param name="source">The sequence to return elements from.</param>
	// <param name="count">The number of elements to return.</param>
	// <returns>An <see cref="IEnumerable`1"/> that contains the specified number of elements from the start of the input sequence.</returns>
	public static <TSource> IEnumerable__1<TSource> take(final TypeInfo tSource, final IEnumerable__1<TSource> source, final int count)
	{

		// count is copied into a closure that belongs to one enumerator. The decrement below never
		// changes the captured parameter, so every pass takes the same number of elements.
		return new EnumerableImpl__1<TSource>(tSource)
				{
					@Override
					public IEnumerator getEnumeratorObject()
					{
						return this.getEnumerator();
					}

					@Override
					public IEnumerator__1<TSource> getEnumerator()
					{
						return new EnumeratorImpl__1<TSource>(tSource)
								{
									public TSource current;
									public int state = 0;

									@Override
									public Object getCurrentObject()
									{
										return current;
									}
									
									@Override
									public TSource getCurrent()
									{
										return current;
									}

									@Override
									public boolean moveNext()
									{
										while (true)
										{
											switch (state)
											{
												case 0:
													state = 1;
													break;

												case 1:
													{
														closure.en = source.getEnumerator();
														state = 8;
													}
													break;

												case 3:
													{
														// The test runs after an element has already been
														// pulled from source, so stopping costs one extra
														// read. With count 2 over a, b, c: a is tested at 2
														// and passes, b is tested at 1 and passes, and c is
														// read, found at 0 and dropped. A count of 0 or less
														// yields nothing, but the first element is still
														// read.
														if (closure.count-- <= 0)
														{
															state = 4;
														}
														else
														{
															state = 6;
														}
													}
													break;

												case 4:
													{
														// Ends without advancing source any further. The
														// finished state keeps later calls returning false.
														state = -2;
														return false;
													}

												case 5:
													state = 6;
													break;

												case 6:
													{
														this.current = closure.item;
														state = 7;
														return true;
													}

												case 7:
													state = 8;
													break;

												case 8:
													{
														if (closure.en.moveNext())
														{
															state = 2;
														}
														else
														{
															state = 9;
														}
													}
													break;

												case 2:
													{
														closure.item = closure.en.getCurrent();
														state = 3;
													}
													break;

												case 9:
													state = -2;
													break;
												case -2:
													return false;
											}

											if (state <= 0)
											{
												return false;
											}
										}
									}

									TakeClosure<TSource> closure = new TakeClosure<TSource>();
									{
										closure.count = count;
									}
								};
					}
				};
	}

	// <summary>
	// Returns elements from a sequence as long as a specified condition is true.
	// </summary>
	// <param name="tSource">type of source sequence</param>
	// <param name="source">A sequence to return elements from.</param>
	// <param name="predicate">A function to test each source element for a condition.</param>
	// <returns>An <see cref="IEnumerable`1"/> that contains the elements from the input sequence that occur before the element at which the test no longer passes.</returns>
	public static <TSource> IEnumerable__1<TSource> takeWhile(final TypeInfo tSource, final IEnumerable__1<TSource> source, final Func__2<TSource, Boolean> predicate)
	{
		return new EnumerableImpl__1<TSource>(tSource)
				{
					@Override
					public IEnumerator getEnumeratorObject()
					{
						return this.getEnumerator();
					}

					@Override
					public IEnumerator__1<TSource> getEnumerator()
					{
						return new EnumeratorImpl__1<TSource>(tSource)
								{
									public TSource current;
									public int state = 0;

									@Override
									public Object getCurrentObject()
									{
										return current;
									}
									
									@Override
									public TSource getCurrent()
									{
										return current;
									}

									@Override
									public boolean moveNext()
									{
										while (true)
										{
											switch (state)
											{
												case 0:
													state = 1;
													break;

												case 1:
													{
														closure.en = source.getEnumerator();
														state = 8;
													}
													break;

												case 3:
													{
														// The first failing element ends the sequence and is
														// not yielded. Later elements are never read, even
														// if they would pass.
														if (!closure.predicate.invoke(closure.item))
														{
															state = 4;
														}
														else
														{
															state = 6;
														}
													}
													break;

												case 4:
													{
														// Setting -2 before returning makes every later
														// moveNext return false at once.
														state = -2;
														return false;
													}

												case 5:
													state = 6;
													break;

												case 6:
													{
														this.current = closure.item;
														state = 7;
														return true;
													}

												case 7:
													state = 8;
													break;

												case 8:
													{
														if (closure.en.moveNext())
														{
															state = 2;
														}
														else
														{
															state = 9;
														}
													}
													break;

												case 2:
													{
														closure.item = closure.en.getCurrent();
														state = 3;
													}
													break;

												case 9:
													state = -2;
													break;
												case -2:
													return false;
											}

											if (state <= 0)
											{
												return false;
											}
										}
									}

									TakeWhileClosure<TSource> closure = new TakeWhileClosure<TSource>();
									{
										closure.predicate = predicate;
									}
								};
					}
				};
	}

	// <summary>
	// Returns elements from a sequence as long as a specified condition is true.
	// The element's index is used in the logic of the predicate function.
	// </summary>
	// <param name="tSource">type of source sequence</param>
	// <param name="source">A sequence to return elements from.</param>
	// <param name="predicate">A function to test each source element for a condition; the second parameter of the function represents the index of the source element.</param>
	// <returns>An <see cref="IEnumerable`1"/> that contains elements from the input sequence that occur before the element at which the test no longer passes.</returns>
	public static <TSource> IEnumerable__1<TSource> takeWhile(final TypeInfo tSource, final IEnumerable__1<TSource> source, final Func__3<TSource, Integer, Boolean> predicate)
	{
		return new EnumerableImpl__1<TSource>(tSource)
				{
					@Override
					public IEnumerator getEnumeratorObject()
					{
						return this.getEnumerator();
					}

					@Override
					public IEnumerator__1<TSource> getEnumerator()
					{
						return new EnumeratorImpl__1<TSource>(tSource)
								{
									public TSource current;
									public int state = 0;

									@Override
									public Object getCurrentObject()
									{
										return current;
									}
									
									@Override
									public TSource getCurrent()
									{
										return current;
									}

									@Override
									public boolean moveNext()
									{
										while (true)
										{
											switch (state)
											{
												case 0:
													{
														closure.i = 0;
														state = 1;
													}
													break;

												case 1:
													{
														closure.en = source.getEnumerator();
														state = 8;
													}
													break;

												case 3:
													{
														// The index advances on every test, including the
														// failing one, so it always equals the tested
														// element's position in source.
														if (!closure.predicate.invoke(closure.item, closure.i++))
														{
															state = 4;
														}
														else
														{
															state = 6;
														}
													}
													break;

												case 4:
													{
														state = -2;
														return false;
													}

												case 5:
													state = 6;
													break;

												case 6:
													{
														this.current = closure.item;
														state = 7;
														return true;
													}

												case 7:
													state = 8;
													break;

												case 8:
													{
														if (closure.en.moveNext())
														{
															state = 2;
														}
														else
														{
															state = 9;
														}
													}
													break;

												case 2:
													{
														closure.item = closure.en.getCurrent();
														state = 3;
													}
													break;

												case 9:
													state = -2;
													break;
												case -2:
													return false;
											}

											if (state <= 0)
											{
												return false;
											}
										}
									}

									TakeWhileIndexedClosure<TSource> closure = new TakeWhileIndexedClosure<TSource>();
									{
										closure.predicate = predicate;
									}
								};
					}
				};
	}

	// <summary>
	// Bypasses a specified number of elements in a sequence and then returns the remaining elements.
	// </summary>
	// <param name="tSource">type of source sequence</param>
	// <param name="source">A sequence to return elements from.</param>
	// <param name="toSkip">The number of elements to skip before returning the remaining elements.</param>
	// <returns>This operator uses deferred execution and streams the results.</returns>
	public static <TSource> IEnumerable__1<TSource> skip(final TypeInfo tSource, final IEnumerable__1<TSource> source, final int toSkip)
	{
		// toSkip is copied into a closure for each enumerator, so every pass skips the same number
		// of elements again.
		return new EnumerableImpl__1<TSource>(tSource)
				{
					@Override
					public IEnumerator getEnumeratorObject()
					{
						return this.getEnumerator();
					}

					@Override
					public IEnumerator__1<TSource> getEnumerator()
					{
						return new EnumeratorImpl__1<TSource>(tSource)
								{
									public TSource current;
									public int state = 0;

									@Override
									public Object getCurrentObject()
									{
										return current;
									}
									
									@Override
									public TSource getCurrent()
									{
										return current;
									}

									@Override
									public boolean moveNext()
									{
										while (true)
										{
											switch (state)
											{
												case 0:
													state = 1;
													break;

												case 1:
													{
														closure.en = source.getEnumerator();
														state = 8;
													}
													break;

												case 3:
													{
														// With toSkip 2 over a, b, c, d: reading a and b
														// decrements the counter to 1 and then 0, so c and d
														// are yielded. A toSkip of 0 or less yields every
														// element.
														if (closure.toSkip <= 0)
														{
															state = 4;
														}
														else
														{
															state = 6;
														}
													}
													break;

												case 4:
													{
														this.current = closure.item;
														state = 5;
														return true;
													}

												case 5:
													state = 7;
													break;

												case 6:
													{
														// The counter is decremented only while skipping.
														// Once it reaches 0 it stays there, so the test
														// above keeps routing to the yielding state.
														closure.toSkip--;
														state = 7;
													}
													break;

												case 7:
													state = 8;
													break;

												case 8:
													{
														if (closure.en.moveNext())
														{
															state = 2;
														}
														else
														{
															state = 9;
														}
													}
													break;

												case 2:
													{
														closure.item = closure.en.getCurrent();
														state = 3;
													}
													break;

												case 9:
													state = -2;
													break;
												case -2:
													return false;
											}

											if (state <= 0)
											{
												return false;
											}
										}
									}

									SkipClosure<TSource> closure = new SkipClosure<TSource>();
									{
										closure.toSkip = toSkip;
									}
								};
					}
				};
	}

	// <summary>
	// Bypasses elements in a sequence as long as a specified condition is true
	// and then returns the remaining elements.
	// </summary>
	// <param name="tSource">type of source sequence</param>
	// <param name="source">A sequence to return elements from.</param>
	// <param name="predicate">A function to test each source element for a condition.</param>
	// <returns>An <see cref="IEnumerable`1"/> that contains the elements from the
	// input sequence starting at the first element in the linear series that does
	// not pass the test specified by predicate.</returns>
	public static <TSource> IEnumerable__1<TSource> skipWhile(final TypeInfo tSource, final IEnumerable__1<TSource> source, final Func__2<TSource, Boolean> predicate)
	{
		return new EnumerableImpl__1<TSource>(tSource)
				{
					@Override
					public IEnumerator getEnumeratorObject()
					{
						return this.getEnumerator();
					}

					@Override
					public IEnumerator__1<TSource> getEnumerator()
					{
						return new EnumeratorImpl__1<TSource>(tSource)
								{
									public TSource current;
									public int state = 0;

									@Override
									public Object getCurrentObject()
									{
										return current;
									}
									
									@Override
									public TSource getCurrent()
									{
										return current;
									}

									@Override
									public boolean moveNext()
									{
										while (true)
										{
											switch (state)
											{
												case 0:
													{
														// Reset for each enumerator, so every pass starts in
														// skipping mode.
														closure.skipping = true;
														state = 1;
													}
													break;

												case 1:
													{
														closure.en = source.getEnumerator();
														state = 12;
													}
													break;

												case 3:
													{
														// Once skipping has been turned off, every later
														// element goes straight to state 9. The predicate is
														// never called again, even for elements that would
														// pass it.
														if (closure.skipping)
														{
															state = 4;
														}
														else
														{
															state = 9;
														}
													}
													break;

												case 4:
													state = 5;
													break;

												case 5:
													{
														// While skipping, an element that passes the
														// predicate is dropped, and the next element is
														// read.
														if (!closure.predicate.invoke(closure.item))
														{
															state = 6;
														}
														else
														{
															state = 8;
														}
													}
													break;

												case 6:
													{
														// The first element that fails the predicate both
														// ends the skipping phase and is itself yielded.
														closure.skipping = false;
														this.current = closure.item;
														state = 7;
														return true;
													}

												case 7:
													state = 8;
													break;

												case 8:
													state = 11;
													break;

												case 9:
													{
														// After skipping has ended, elements are yielded
														// without testing.
														this.current = closure.item;
														state = 10;
														return true;
													}

												case 10:
													state = 11;
													break;

												case 11:
													state = 12;
													break;

												case 12:
													{
														if (closure.en.moveNext())
														{
															state = 2;
														}
														else
														{
															state = 13;
														}
													}
													break;

												case 2:
													{
														closure.item = closure.en.getCurrent();
														state = 3;
													}
													break;

												case 13:
													state = -2;
													break;
												case -2:
													return false;
											}

											if (state <= 0)
											{
												return false;
											}
										}
									}

									SkipWhileClosure<TSource> closure = new SkipWhileClosure<TSource>();
									{
										closure.predicate = predicate;
									}
								};
					}
				};
	}

	// <summary>
	// Bypasses elements in a sequence as long as a specified condition is true
	// and then returns the remaining elements. The element's index is used in the
	// logic of the predicate function.
	// </summary>
	// <param name="tSource">type of source sequence</param>
	// <param name="source">A sequence to return elements from.</param>
	// <param name="predicate">A function to test each element for a condition; the second parameter of the function represents the index of the element.</param>
	// <returns>An <see cref="IEnumerable`1"/> that contains the elements from
	// the input sequence starting at the first element in the linear series that does not pass the test specified by predicate.</returns>
	public static <TSource> IEnumerable__1<TSource> skipWhile(final TypeInfo tSource, final IEnumerable__1<TSource> source, final Func__3<TSource, Integer, Boolean> predicate)
	{
		return new EnumerableImpl__1<TSource>(tSource)
				{
					@Override
					public IEnumerator getEnumeratorObject()
					{
						return this.getEnumerator();
					}

					@Override
					public IEnumerator__1<TSource> getEnumerator()
					{
						return new EnumeratorImpl__1<TSource>(tSource)
								{
									public TSource current;
									public int state = 0;

									@Override
									public Object getCurrentObject()
									{
										return current;
									}
									
									@Override
									public TSource getCurrent()
									{
										return current;
									}

									@Override
									public boolean moveNext()
									{
										while (true)
										{
											switch (state)
											{
												case 0:
													{
														// Both the flag and the index are reset for each
														// enumerator.
														closure.skipping = true;
														closure.i = 0;
														state = 1;
													}
													break;

												case 1:
													{
														closure.en = source.getEnumerator();
														state = 12;
													}
													break;

												case 3:
													{
														if (closure.skipping)
														{
															state = 4;
														}
														else
														{
															state = 9;
														}
													}
													break;

												case 4:
													state = 5;
													break;

												case 5:
													{
														// The index advances only while skipping. After the
														// first failure the predicate is no longer called,
														// so the index stops counting.
														if (!closure.predicate.invoke(closure.item, closure.i++))
														{
															state = 6;
														}
														else
														{
															state = 8;
														}
													}
													break;

												case 6:
													{
														closure.skipping = false;
														this.current = closure.item;
														state = 7;
														return true;
													}

												case 7:
													state = 8;
													break;

												case 8:
													state = 11;
													break;

												case 9:
													{
														this.current = closure.item;
														state = 10;
														return true;
													}

												case 10:
													state = 11;
													break;

												case 11:
													state = 12;
													break;

												case 12:
													{
														if (closure.en.moveNext())
														{
															state = 2;
														}
														else
														{
															state = 13;
														}
													}
													break;

												case 2:
													{
														closure.item = closure.en.getCurrent();
														state = 3;
													}
													break;

												case 13:
													state = -2;
													break;
												case -2:
													return false;
											}

											if (state <= 0)
											{
												return false;
											}
										}
									}

									SkipWhileIndexedClosure<TSource> closure = new SkipWhileIndexedClosure<TSource>();
									{
										closure.predicate = predicate;
									}
								};
					}
				};
	}

	// <summary>
	// Sorts the elements of a sequence in ascending order according to a key.
	// </summary>
	// <param name="tSource">type of source</param>
	// <param name="tKey">type of key</param>
	// <param name="source">A sequence of values to order.</param>
	// <param name="keySelector">A function to extract a key from an element.</param>
	// <returns>An <see cref="IOrderedEnumerable`1"/> whose elements are
	// sorted according to a key.</returns>
	public static <TSource, TKey> IOrderedEnumerable__1<TSource> orderBy(final TypeInfo tSource, final TypeInfo tKey, IEnumerable__1<TSource> source, Func__2<TSource, TKey> keySelector)
	{
		// Sorting is handed to OrderedEnumerableLinq__2. No comparer is passed, and false selects
		// ascending order; the descending overloads pass true.
		return new OrderedEnumerableLinq__2<TSource, TKey>(tSource, tKey, source, keySelector, null, false);
	}

	// <summary>
	// Sorts the elements of a sequence in ascending order by using a specified comparer.
	// </summary>
	// <param name="tSource">type of source</param>
	// <param name="tKey">type of key</param>
	// <param name="source">A sequence of values to order.</param>
	// <param name="keySelector">A function to extract a key from an element.</param>
	// <param name="comparer">An <see cref="IComparer`1"/> to compare keys.</param>
	// <returns>An <see cref="IOrderedEnumerable`1"/> whose elements are sorted according to a key.</returns>
	public static <TSource, TKey> IOrderedEnumerable__1<TSource> orderBy(final TypeInfo tSource, final TypeInfo tKey, IEnumerable__1<TSource> source, Func__2<TSource, TKey> keySelector, IComparer__1<TKey> comparer)
	{
		// Same as the ascending overload above, except that the given comparer is passed through
		// for comparing keys.
		return new OrderedEnumerableLinq__2<TSource, TKey>(tSource, tKey, source, keySelector, comparer, false);
	}

	// <summary>
	// Sorts the elements of a sequence in descending order according to a key.
	// </summary>
	// <param name="tSource">type of source</param>
	// <param name="tKey">type of key</param>
	// <param name="source">A sequence of values to order.</param>
	// <param name="keySelector">A function to extract a key from an element.</param>
	// <returns>An <see cref="IOrderedEnumerable`1"/> whose elements are
	// sorted in descending order according to a key.</returns>
	public static <TSource, TKey> IOrderedEnumerable__1<TSource> orderByDescending(final TypeInfo tSource, final TypeInfo tKey, IEnumerable__1<TSource> source, Func__2<TSource, TKey> keySelector)
	{
		// true selects descending order; the key selector and the null comparer are handled as in
		// orderBy.
		return new OrderedEnumerableLinq__2<TSource, TKey>(tSource, tKey, source, keySelector, null, true);
	}

	// <summary>
	// Sorts the elements of a sequence in descending order by using a specified comparer.
	// </summary>
	// <param name="tSource">type of source</param>
	// <param name="tKey">type of key</param>
	// <param name="source">A sequence of values to order.</param>
	// <param name="keySelector">A function to extract a key from an element.</param>
	// <param name="comparer">An <see cref="IComparer`1"/> to compare keys.</param>
	// <returns>An <see cref="IOrderedEnumerable`1"/> whose elements are sorted in descending order according to a key.</returns>
	public static <TSource, TKey> IOrderedEnumerable__1<TSource> orderByDescending(final TypeInfo tSource, final TypeInfo tKey, IEnumerable__1<TSource> source, Func__2<TSource, TKey> keySelector, IComparer__1<TKey> comparer)
	{
		// Descending order with the caller's comparer for keys.
		return new OrderedEnumerableLinq__2<TSource, TKey>(tSource, tKey, source, keySelector, comparer, true);
	}

	// <summary>
	// Performs a subsequent ordering of the elements in a sequence in ascending
	// order according to a key.
	// </summary>
	// <param name="tSource">type of source</param>
	// <param name="tKey">The type of the key produced by keySelector.</param>
	// <param name="enumerable">An <see cref="IOrderedEnumerable`1"/> that contains elements to sort.</param>
	// <param name="keySelector">A function to extract a key from an element.</param>
	// <returns>An <see cref="IOrderedEnumerable`1"/> whose elements are sorted according to a key.</returns>
	public static <TSource, TKey> IOrderedEnumerable__1<TSource> thenBy(final TypeInfo tSource, final TypeInfo tKey, IOrderedEnumerable__1<TSource> enumerable, Func__2<TSource, TKey> keySelector)
	{
		// The new key is added through enumerable itself, so it extends the existing ordering
		// instead of starting a fresh sort. No comparer is passed, and false selects ascending
		// order.
		return enumerable.createOrderedEnumerable(tKey, keySelector, null, false);
	}

	// <summary>
	// Performs a subsequent ordering of the elements in a sequence in ascending
	// order by using a specified comparer.
	// </summary>
	// <param name="tSource">type of source</param>
	// <param name="tKey">The type of the key produced by keySelector.</param>
	// <param name="enumerable">An <see cref="IOrderedEnumerable`1"/> that contains elements to sort.</param>
	// <param name="keySelector">A function to extract a key from an element.</param>
	// <param name="comparer">An <see cref="IComparer`1"/> to compare keys.</param>
	// <returns>An <see cref="IOrderedEnumerable`1"/> whose elements are sorted according to a key.</returns>
	public static <TSource, TKey> IOrderedEnumerable__1<TSource> thenBy(final TypeInfo tSource, final TypeInfo tKey, IOrderedEnumerable__1<TSource> enumerable, Func__2<TSource, TKey> keySelector, IComparer__1<TKey> comparer)
	{
		return enumerable.createOrderedEnumerable(tKey, keySelector, comparer, false);
	}

	// <summary>
	// Performs a subsequent ordering of the elements in a sequence in descending order, according to a key.
	// </summary>
	// <param name="tSource">type of source</param>
	// <param name="tKey">The type of the key produced by keySelector.</param>
	// <param name="enumerable">An <see cref="IOrderedEnumerable`1"/> that contains elements to sort.</param>
	// <param name="keySelector">A function to extract a key from an element.</param>
	// <returns>An <see cref="IOrderedEnumerable`1"/> whose elements are sorted in descending order according to a key.</returns>
	public static <TSource, TKey> IOrderedEnumerable__1<TSource> thenByDescending(final TypeInfo tSource, final TypeInfo tKey, IOrderedEnumerable__1<TSource> enumerable, Func__2<TSource, TKey> keySelector)
	{
		// Same as thenBy, but true selects descending order for this key.
		return enumerable.createOrderedEnumerable(tKey, keySelector, null, true);
	}

	// <summary>
	// Performs a subsequent ordering of the elements in a sequence in descending order by using a specified comparer.
	// </summary>
	// <param name="tSource">type of source</param>
	// <param name="tKey">The type of the key produced by keySelector.</param>
	// <param name="enumerable">An <see cref="IOrderedEnumerable`1"/> that contains elements to sort.</param>
	// <param name="keySelector">A function to extract a key from an element.</param>
	// <param name="comparer">An <see cref="IComparer`1"/> to compare keys.</param>
	// <returns>An <see cref="IOrderedEnumerable`1"/> whose elements are sorted in descending order according to a key.</returns>
	public static <TSource, TKey> IOrderedEnumerable__1<TSource> thenByDescending(final TypeInfo tSource, final TypeInfo tKey, IOrderedEnumerable__1<TSource> enumerable, Func__2<TSource, TKey> keySelector, IComparer__1<TKey> comparer)
	{
		return enumerable.createOrderedEnumerable(tKey, keySelector, comparer, true);
	}

	// <summary>
	// Concatenates two sequences.
	// </summary>
	// <param name="tSource">type of source sequence</param>
	// <param name="first">The first sequence to concatenate.</param>
	// <param name="second">The sequence to concatenate to the first sequence.</param>
	// <returns>An <see cref="IEnumerable`1"/> that contains the concatenated elements of the two input sequences.</returns>
	public static <TSource> IEnumerable__1<TSource> concat(final TypeInfo tSource, final IEnumerable__1<TSource> first, final IEnumerable__1<TSource> second)
	{
		return new EnumerableImpl__1<TSource>(tSource)
				{
					@Override
					public IEnumerator getEnumeratorObject()
					{
						return this.getEnumerator();
					}

					@Override
					public IEnumerator__1<TSource> getEnumerator()
					{
						return new EnumeratorImpl__1<TSource>(tSource)
								{
									public TSource current;
									public int state = 0;

									@Override
									public Object getCurrentObject()
									{
										return current;
									}
									
									@Override
									public TSource getCurrent()
									{
										return current;
									}

									@Override
									public boolean moveNext()
									{
										while (true)
										{
											switch (state)
											{
												case 0:
													state = 1;
													break;

												case 1:
													{
														// first is read to exhaustion before the enumerator
														// of second is even requested.
														closure.en = first.getEnumerator();
														state = 4;
													}
													break;

												case 2:
													{
														closure.item1 = closure.en.getCurrent();
														this.current = closure.item1;
														state = 3;
														return true;
													}

												case 3:
													state = 4;
													break;

												case 4:
													{
														if (closure.en.moveNext())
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
													state = 6;
													break;

												case 6:
													{
														// second reaches the enumerator through the closure,
														// which the initializer block fills before any
														// moveNext.
														closure.en1 = closure.second.getEnumerator();
														state = 9;
													}
													break;

												case 7:
													{
														closure.item2 = closure.en1.getCurrent();
														this.current = closure.item2;
														state = 8;
														return true;
													}

												case 8:
													state = 9;
													break;

												case 9:
													{
														if (closure.en1.moveNext())
														{
															state = 7;
														}
														else
														{
															state = 10;
														}
													}
													break;

												case 10:
													state = -2;
													break;
												case -2:
													return false;
											}

											if (state <= 0)
											{
												return false;
											}
										}
									}

									ConcatClosure<TSource> closure = new ConcatClosure<TSource>();
									{
										closure.second = second;
									}
								};
					}
				};
	}

	// <summary>
	// Produces the set union of two sequences by using the default equality comparer.
	// </summary>
	// <param name="tSource">type of source sequence</param>
	// <param name="first">An <see cref="IEnumerable`1"/> whose distinct elements form the first set for the union.</param>
	// <param name="second">An <see cref="IEnumerable`1"/> whose distinct elements form the second set for the union.</param>
	// <returns>An <see cref="IEnumerable`1"/> that contains the elements from both input sequences, excluding duplicates.</returns>
	public static <TSource> IEnumerable__1<TSource> union(final TypeInfo tSource, final IEnumerable__1<TSource> first, final IEnumerable__1<TSource> second)
	{
		return new EnumerableImpl__1<TSource>(tSource)
				{
					@Override
					public IEnumerator getEnumeratorObject()
					{
						return this.getEnumerator();
					}

					@Override
					public IEnumerator__1<TSource> getEnumerator()
					{
						return new EnumeratorImpl__1<TSource>(tSource)
								{
									public TSource current;
									public int state = 0;

									@Override
									public Object getCurrentObject()
									{
										return current;
									}
									
									@Override
									public TSource getCurrent()
									{
										return current;
									}

									@Override
									public boolean moveNext()
									{
										while (true)
										{
											switch (state)
											{
												case 0:
													{
														// The set is created on the first moveNext. Each
														// enumerator builds its own, so elements seen on one
														// pass never affect another pass.
														closure.l = new HashSet__1<TSource>(tSource);
														state = 1;
													}
													break;

												case 1:
													{
														closure.en = first.getEnumerator();
														state = 4;
													}
													break;

												case 2:
													{
														closure.item1 = closure.en.getCurrent();
														// Each element of first is yielded only if the set
														// does not already hold an equal element, and is
														// then recorded.
														if (closure.l.contains(closure.item1))
														{
															state = 3;
															break;
														}
														closure.l.add(closure.item1);
														this.current = closure.item1;
														state = 3;
														return true;
													}

												case 3:
													state = 4;
													break;

												case 4:
													{
														if (closure.en.moveNext())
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
													state = 6;
													break;

												case 6:
													{
														closure.en1 = closure.second.getEnumerator();
														state = 12;
													}
													break;

												case 7:
													{
														closure.item2 = closure.en1.getCurrent();
														state = 8;
													}
													break;

												case 8:
													{
														// An element of second is yielded only if the set,
														// filled from the yielded elements, does not hold an
														// equal element. Yielded elements of second are added
														// to the set.
														// Equality here is whatever HashSet__1 uses for
														// TSource.
														if (!closure.l.contains(closure.item2))
														{
															state = 9;
														}
														else
														{
															state = 11;
														}
													}
													break;

												case 9:
													{
														// Only elements of second that are not found in the
														// set reach this state.
														closure.l.add(closure.item2);
														this.current = closure.item2;
														state = 10;
														return true;
													}

												case 10:
													state = 11;
													break;

												case 11:
													state = 12;
													break;

												case 12:
													{
														if (closure.en1.moveNext())
														{
															state = 7;
														}
														else
														{
															state = 13;
														}
													}
													break;

												case 13:
													state = -2;
													break;
												case -2:
													return false;
											}

											if (state <= 0)
											{
												return false;
											}
										}
									}

									UnionClosure<TSource> closure = new UnionClosure<TSource>();
									{
										closure.second = second;
									}
								};
					}
				};
	}

	// <summary>
	// Returns a sequence containing a default value instead of an empty sequence.
	// </summary>
	// <param name="tSource">type of source sequence</param>
	// <param name="source">Input sequence which, if empty, results in a sequence with a default value.</param>
	// <param name="defaultValue">The value to return if the sequence is empty.</param>
	// <returns>An <see cref="IEnumerable`1"/> containing a default value if the source sequence is empty; otherwise, the original sequence.</returns>
	public static <TSource> IEnumerable__1<TSource> defaultIfEmpty(final TypeInfo tSource, final IEnumerable__1<TSource> source, final TSource defaultValue)
	{
		return new EnumerableImpl__1<TSource>(tSource)
				{
					@Override
					public IEnumerator getEnumeratorObject()
					{
						return this.getEnumerator();
					}

					@Override
					public IEnumerator__1<TSource> getEnumerator()
					{
						return new EnumeratorImpl__1<TSource>(tSource)
								{
									public TSource current;
									public int state = 0;

									@Override
									public Object getCurrentObject()
									{
										return current;
									}
									
									@Override
									public TSource getCurrent()
									{
										return current;
									}

									@Override
									public boolean moveNext()
									{
										while (true)
										{
											switch (state)
											{
												case 0:
													state = 1;
													break;

												case 1:
													{
														// Deferred like the other operators, so source is
														// not read until the first moveNext.
														closure.en = source.getEnumerator();
														state = 4;
													}
													break;

												case 2:
													{
														closure.item = closure.en.getCurrent();
														closure.found = true;
														this.current = closure.item;
														state = 3;
														return true;
													}

												case 3:
													state = 4;
													break;

												case 4:
													{
														if (closure.en.moveNext())
														{
															state = 2;
														}
														else
														{
															state = closure.found ? 6 : 5;
														}
													}
													break;

												case 5:
													{
														this.current = closure.defaultValue;
														state = 6;
														return true;
													}

												case 6:
													state = -2;
													break;
												case -2:
													return false;
											}

											if (state <= 0)
											{
												return false;
											}
										}
									}

									DefaultIfEmptyClosure<TSource> closure = new DefaultIfEmptyClosure<TSource>();
									{
										closure.defaultValue = defaultValue;
									}
								};
					}
				};
	}

	// <summary>
	// Filters the elements of an <see cref="IEnumerable"/> based on a specified type.
	// </summary>
	// <param name="tResult">type to filter the elements of the sequence on</param>
	// <param name="source">The <see cref="IEnumerable"/> whose elements to filter.</param>
	// <returns>An <see cref="IEnumerable`1"/> that contains elements from the input sequence that are of the specified type.</returns>
	public static <TResult> IEnumerable__1<TResult> ofType(final TypeInfo tResult, final IEnumerable source)
	{
		return new EnumerableImpl__1<TResult>(tResult)
				{
					@Override
					public IEnumerator getEnumeratorObject()
					{
						return this.getEnumerator();
					}

					@Override
					public IEnumerator__1<TResult> getEnumerator()
					{
						return new EnumeratorImpl__1<TResult>(tResult)
								{
									public TResult current;
									public int state = 0;

									@Override
									public Object getCurrentObject()
									{
										return current;
									}
									
									@Override
									public TResult getCurrent()
									{
										return current;
									}

									@Override
									public boolean moveNext()
									{
										while (true)
										{
											switch (state)
											{
												case 0:
													state = 1;
													break;

												case 1:
													{
														// The untyped enumerator is used because source is a
														// plain IEnumerable and its elements come back as
														// Object.
														closure.en = source.getEnumeratorObject();
														state = 7;
													}
													break;

												case 3:
													{
														// An element is kept only when genericDynamicCast
														// gives a non-null result for tResult. Any other
														// element is passed over, and enumeration continues
														// with the next one.
														if (Caster.genericDynamicCast(closure.item, tResult) != null)
														{
															state = 4;
														}
														else
														{
															state = 6;
														}
													}
													break;

												case 4:
													{
														// This cast is unchecked under erasure. The
														// genericDynamicCast test above is what decides that
														// the element belongs in the result.
														this.current = (TResult)closure.item;
														state = 5;
														return true;
													}

												case 5:
													state = 6;
													break;

												case 6:
													state = 7;
													break;

												case 7:
													{
														if (closure.en.moveNext())
														{
															state = 2;
														}
														else
														{
															state = 8;
														}
													}
													break;

												case 2:
													{
														closure.item = closure.en.getCurrentObject();
														state = 3;
													}
													break;

												case 8:
													state = -2;
													break;
												case -2:
													return false;
											}

											if (state <= 0)
											{
												return false;
											}
										}
									}

									OfTypeClosure<TResult> closure = new OfTypeClosure<TResult>();
								};
					}
				};
	}

	// <summary>
	// Casts the elements of an <see cref="IEnumerable"/> to the specified type.
	// </summary>
	// <param name="tResult">type to cast the elements of source to</param>
	// <param name="source">The <see cref="IEnumerable"/> that contains the elements to be cast to type TResult.</param>
	// <returns>An <see cref="IEnumerable`1"/> that contains each element of the source sequence cast to the specified type.</returns>
	public static <TResult> IEnumerable__1<TResult> cast(final TypeInfo tResult, final IEnumerable source)
	{
		return new EnumerableImpl__1<TResult>(tResult)
				{
					@Override
					public IEnumerator getEnumeratorObject()
					{
						return this.getEnumerator();
					}

					@Override
					public IEnumerator__1<TResult> getEnumerator()
					{
						return new EnumeratorImpl__1<TResult>(tResult)
								{
									public TResult current;
									public int state = 0;

									@Override
									public Object getCurrentObject()
									{
										return current;
									}
									
									@Override
									public TResult getCurrent()
									{
										return current;
									}

									@Override
									public boolean moveNext()
									{
										while (true)
										{
											switch (state)
											{
												case 0:
													state = 1;
													break;

												case 1:
													{
														// The untyped enumerator is used because source is a
														// plain IEnumerable and its elements arrive as
														// Object.
														closure.en = source.getEnumeratorObject();
														state = 4;
													}
													break;

												case 2:
													{
														closure.item = closure.en.getCurrentObject();
														// TResult is erased, so this cast performs no
														// runtime check. An element of the wrong type passes
														// through here and raises a ClassCastException only
														// later, where the caller uses it as a concrete
														// type.
														this.current = (TResult)closure.item;
														state = 3;
														return true;
													}

												case 3:
													state = 4;
													break;

												case 4:
													{
														if (closure.en.moveNext())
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
													state = -2;
													break;
												case -2:
													return false;
											}

											if (state <= 0)
											{
												return false;
											}
										}
									}

									CastClosure<TResult> closure = new CastClosure<TResult>();
								};
					}
				};
	}

	// <summary>
	// Returns the first element in a sequence.
	// </summary>
	// <param name="tSource">type of source</param>
	// <param name="enumerable">The <see cref="IEnumerable`1"/> to return the first element of.</param>
	// <returns>The first element in the specified sequence.</returns>
	public static <TSource> TSource first(final TypeInfo tSource, final IEnumerable__1<TSource> enumerable)
	{
		// Fast path: when enumerable is a List__1, its backing array is read directly instead of
		// starting an enumerator. A null result from genericDynamicCast is treated as "not a
		// List__1".
		List__1<TSource> list = (List__1<TSource>)Caster.genericDynamicCast(enumerable, new TypeInfo(List__1.class, new TypeInfo[]{tSource}));
		if (list != null)
		{
			if ((list).getCount() > 0)
			{
				// inner is indexed directly. The count test above guarantees index 0 lies inside
				// the list.
				return list.inner[0];
			}
		}

		{
			// An empty List__1 also ends up here. Its enumerator yields nothing, so the exception
			// below is thrown.
			IEnumerator__1<TSource> enumerator = enumerable.getEnumerator();
			if (enumerator.moveNext())
			{
				return enumerator.getCurrent();
			}
			else
			{
				// An empty sequence is an error here, while firstOrDefault returns null instead.
				throw new RuntimeException();
			}
		}
	}

	// <summary>
	// Returns the first element of a sequence that satisfies a specified condition.
	// </summary>
	// <param name="tSource">type of source</param>
	// <param name="enumerable">An <see cref="IEnumerable`1"/> to return an element from.</param>
	// <param name="func">A function to test each element for a condition.</param>
	// <returns>The first element in the sequence that passes the test in the specified predicate function.</returns>
	public static <TSource> TSource first(final TypeInfo tSource, final IEnumerable__1<TSource> enumerable, final Func__2<TSource, Boolean> func)
	{
		// The loop stops at the first match, so the predicate is not called for later elements.
		IEnumerator__1<TSource> enumerator = enumerable.getEnumerator();
		while (enumerator.moveNext())
		{
			TSource current = enumerator.getCurrent();
			if (func.invoke(current))
			{
				return current;
			}
		}

		{
			// Reached when no element matched, including when the sequence is empty.
			throw new RuntimeException();
		}
	}

	// <summary>
	// Returns the first element of a sequence, or a default value if the sequence contains no elements.
	// </summary>
	// <param name="tSource">type of source</param>
	// <param name="enumerable">The <see cref="IEnumerable`1"/> to return the first element of.</param>
	// <returns>default(`0) if source is empty; otherwise, the first element in source.</returns>
	public static <TSource> TSource firstOrDefault(final TypeInfo tSource, final IEnumerable__1<TSource> enumerable)
	{
		// Same List__1 fast path as in first.
		List__1<TSource> list = (List__1<TSource>)Caster.genericDynamicCast(enumerable, new TypeInfo(List__1.class, new TypeInfo[]{tSource}));
		if (list != null)
		{
			if ((list).getCount() > 0)
			{
				return list.inner[0];
			}
		}

		{
			IEnumerator__1<TSource> enumerator = enumerable.getEnumerator();
			if (enumerator.moveNext())
			{
				return enumerator.getCurrent();
			}
			else
			{
				// null stands for the default, since TSource is always a reference type in Java
				// generics. A null first element cannot be told apart from an empty sequence.
				return null;
			}
		}
	}

	// <summary>
	// Returns the first element of a sequence that satisfies a specified condition or a
	// default value if no such element is found.
	// </summary>
	// <param name="tSource">type of source</param>
	// <param name="enumerable">An <see cref="IEnumerable`1"/> to return an element from.</param>
	// <param name="func">A function to test each element for a condition.</param>
	// <returns>default(`0) if source is empty or if no element passes the test specified by predicate; otherwise, the first element in source that passes the test specified by predicate.</returns>
	public static <TSource> TSource firstOrDefault(final TypeInfo tSource, final IEnumerable__1<TSource> enumerable, final Func__2<TSource, Boolean> func)
	{
		IEnumerator__1<TSource> enumerator = enumerable.getEnumerator();
		while (enumerator.moveNext())
		{
			TSource current = enumerator.getCurrent();
			if (func.invoke(current))
			{
				return current;
			}
		}

		{
			// null is returned both for an empty sequence and when no element matches.
			return null;
		}
	}

	// <summary>
	// Returns the last element of a sequence.
	// </summary>
	// <param name="tSource">type of source</param>
	// <param name="enumerable">An <see cref="IEnumerable`1"/> to return the last element of.</param>
	// <returns>The value at the last position in the source sequence.</returns>
	public static <TSource> TSource last(final TypeInfo tSource, final IEnumerable__1<TSource> enumerable)
	{
		List__1<TSource> list = (List__1<TSource>)Caster.genericDynamicCast(enumerable, new TypeInfo(List__1.class, new TypeInfo[]{tSource}));
		if (list != null)
		{
			if ((list).getCount() > 0)
			{
				// The last slot is read directly, so a List__1 needs no enumeration.
				return list.inner[(list).getCount() - 1];
			}
		}

		{
			// Any other sequence is enumerated to its end to find its last element.
			IEnumerator__1<TSource> enumerator = enumerable.getEnumerator();
			TSource returnVal = null;
			while (enumerator.moveNext())
			{
				returnVal = enumerator.getCurrent();
			}

			if (returnVal == null)
			{
				throw new RuntimeException();
			}
			else
			{
				return returnVal;
			}
		}
	}

	// <summary>
	// Returns the last element of a sequence that satisfies a condition.
	// </summary>
	// <param name="tSource">type of source</param>
	// <param name="enumerable">An <see cref="IEnumerable`1"/> to return an element from.</param>
	// <param name="func">A function to test each element for a condition.</param>
	// <returns>The last element of the sequence that satisfies the condition
	// in the predicate.</returns>
	public static <TSource> TSource last(final TypeInfo tSource, final IEnumerable__1<TSource> enumerable, final Func__2<TSource, Boolean> func)
	{
		IEnumerator__1<TSource> enumerator = enumerable.getEnumerator();
		TSource returnVal = null;
		// Matches are counted, so the empty case is decided by total rather than by returnVal. A
		// matching null element is still returned as the last match.
		int total = 0;
		while (enumerator.moveNext())
		{
			TSource current = enumerator.getCurrent();
			if (func.invoke(current))
			{
				total++;
				returnVal = current;
			}
		}

		{
			if (total > 0)
			{
				return returnVal;
			}
			else
			{
				// Reached when no element matched, including when the sequence is empty.
				throw new RuntimeException();
			}
		}
	}

	// <summary>
	// Returns the last element of a sequence, or a default value if
	// the sequence contains no elements.
	// </summary>
	// <param name="tSource">type of source</param>
	// <param name="enumerable">An <see cref="IEnumerable`1"/> to return the last element of.</param>
	// <returns>default(`0) if source is empty; otherwise, the last element in source.</returns>
	public static <TSource> TSource lastOrDefault(final TypeInfo tSource, final IEnumerable__1<TSource> enumerable)
	{
		List__1<TSource> list = (List__1<TSource>)Caster.genericDynamicCast(enumerable, new TypeInfo(List__1.class, new TypeInfo[]{tSource}));
		if (list != null)
		{
			if ((list).getCount() > 0)
			{
				// Same direct read of the final slot as in last.
				return list.inner[(list).getCount() - 1];
			}
		}

		{
			IEnumerator__1<TSource> enumerator = enumerable.getEnumerator();
			TSource returnVal = null;
			while (enumerator.moveNext())
			{
				returnVal = enumerator.getCurrent();
			}

			// null is returned for an empty sequence.
			return returnVal;
		}
	}

	// <summary>
	// Returns the last element of a sequence that satisfies a condition, or a default value if no such element is found.
	// </summary>
	// <param name="tSource">type of source</param>
	// <param name="enumerable">An <see cref="IEnumerable`1"/> to return an element from.</param>
	// <param name="func">A function to test each element for a condition.</param>
	// <returns>The last element of the sequence that satisfies the condition
	// in the predicate.</returns>
	public static <TSource> TSource lastOrDefault(final TypeInfo tSource, final IEnumerable__1<TSource> enumerable, final Func__2<TSource, Boolean> func)
	{
		IEnumerator__1<TSource> enumerator = enumerable.getEnumerator();
		TSource returnVal = null;
		while (enumerator.moveNext())
		{
			TSource current = enumerator.getCurrent();
			if (func.invoke(current))
			{
				// Every element is tested, and each later match overwrites the earlier one.
				returnVal = current;
			}
		}

		{
			return returnVal;
		}
	}

	// <summary>
	// Returns the element at a specified index in a sequence.
	// </summary>
	// <param name="tSource">type of source</param>
	// <param name="enumerable">An <see cref="IEnumerable`1"/> to return an element from.</param>
	// <param name="i">The zero-based index of the element to retrieve.</param>
	// <returns>The element at the specified position in the source sequence.</returns>
	public static <TSource> TSource elementAt(final TypeInfo tSource, final IEnumerable__1<TSource> enumerable, final int i)
	{
		// When enumerable is an IList__1, the lookup goes straight to getItem, and out-of-range
		// handling is left to getItem.
		IList__1<TSource> list = (IList__1<TSource>)Caster.genericDynamicCast(enumerable, new TypeInfo(IList__1.class, new TypeInfo[]{tSource}));
		if (list != null)
		{
			return list.getItem(i);
		}
		else
		{
			// Otherwise the first i elements are skipped lazily and the next one is returned, so
			// an index at or past the end makes first throw. A negative i skips nothing, because
			// skip yields everything when its counter is 0 or less, and element 0 comes back.
			return first(tSource, skip(tSource, enumerable, i));
		}
	}

	// <summary>
	// Returns the element at a specified index in a sequence or a default value if the index is out of range.
	// </summary>
	// <param name="tSource">type of source</param>
	// <param name="enumerable">An <see cref="IEnumerable`1"/> to return an element from.</param>
	// <param name="i">The zero-based index of the element to retrieve.</param>
	// <returns>default(`0) if the index is outside the bounds of the source sequence; otherwise, the element at the specified position in the source sequence.</returns>
	public static <TSource> TSource elementAtOrDefault(final TypeInfo tSource, final IEnumerable__1<TSource> enumerable, final int i)
	{
		List__1<TSource> list = (List__1<TSource>)Caster.genericDynamicCast(enumerable, new TypeInfo(List__1.class, new TypeInfo[]{tSource}));
		if (list != null)
		{
			// An index at or past the count falls through to the enumerator path below, which
			// walks the whole list and returns null.
			if ((list).getCount() > i)
			{
				return list.inner[i];
			}
		}

		{
			IEnumerator__1<TSource> enumerator = enumerable.getEnumerator();
			// A local copy is counted down, so the parameter i keeps its value.
			int i2 = i;
			while (enumerator.moveNext())
			{
				TSource current = enumerator.getCurrent();
				// With i 2 over a, b, c: a sees 2, b sees 1, and c sees 0 and is returned.
				if (i2-- <= 0)
				{
					return current;
				}
			}

			{
				// Reached when the sequence ends before the index is reached.
				return null;
			}
		}
	}

	// <summary>
	// Generates a sequence of integral numbers within a specified range.
	// </summary>
	// <param name="start">The value of the first integer in the sequence.</param>
	// <param name="count">The number of sequential integers to generate.</param>
	// <returns>An <see cref="IEnumerable`1"/> that contains a range of sequential integral numbers.</returns>
	public static IEnumerable__1<Integer> range(final int start, final int count)
	{
		// start and count are copied into a closure for each enumerator, so every pass restarts at
		// start.
		return new EnumerableImpl__1<Integer>(new TypeInfo(Integer.class))
				{
					@Override
					public IEnumerator getEnumeratorObject()
					{
						return this.getEnumerator();
					}

					@Override
					public IEnumerator__1<Integer> getEnumerator()
					{
						return new EnumeratorImpl__1<Integer>(new TypeInfo(Integer.class))
								{
									public Integer current;
									public int state = 0;

									@Override
									public Object getCurrentObject()
									{
										return current;
									}
									
									@Override
									public Integer getCurrent()
									{
										return current;
									}

									@Override
									public boolean moveNext()
									{
										while (true)
										{
											switch (state)
											{
												case 0:
													state = 1;
													break;

												case 1:
													{
														state = 4;
													}
													break;

												// State 3 is the resume point after a yield and goes
												// straight back to the count test.
												case 3:
													{
														state = 4;
													}
													break;

												case 4:
													{
														// count is tested and then decremented, so exactly
														// count values are produced; 0 or a negative count
														// gives an empty sequence. For example, range(5, 3)
														// yields 5, 6, 7.
														if (closure.count-- > 0)
														{
															state = 2;
														}
														else
														{
															state = 5;
														}
													}
													break;

												case 2:
													{
														// Post-increment yields the current value and
														// prepares the next one. Past Integer.MAX_VALUE, int
														// arithmetic wraps to negative values without error.
														this.current = closure.start++;
														state = 3;
														return true;
													}

												case 5:
													state = -2;
													break;
												case -2:
													return false;
											}

											if (state <= 0)
											{
												return false;
											}
										}
									}

									RangeClosure closure = new RangeClosure();
									{
										closure.start = start;
										closure.count = count;
									}
								};
					}
				};
	}

	// <summary>
	// Generates a sequence that contains one repeated value.
	// </summary>
	// <param name="tResult">type of the resulting sequence</param>
	// <param name="element">The value to be repeated.</param>
	// <param name="count">The number of times to repeat the value in the generated sequence.</param>
	// <returns>An <see cref="IEnumerable`1"/> that contains a repeated value.</returns>
	public static <TResult> IEnumerable__1<TResult> repeat(final TypeInfo tResult, final TResult element, final int count)
	{
		return new EnumerableImpl__1<TResult>(tResult)
				{
					@Override
					public IEnumerator getEnumeratorObject()
					{
						return this.getEnumerator();
					}

					@Override
					public IEnumerator__1<TResult> getEnumerator()
					{
						return new EnumeratorImpl__1<TResult>(tResult)
								{
									public TResult current;
									public int state = 0;

									@Override
									public Object getCurrentObject()
									{
										return current;
									}
									
									@Override
									public TResult getCurrent()
									{
										return current;
									}

									@Override
									public boolean moveNext()
									{
										while (true)
										{
											switch (state)
											{
												case 0:
													state = 1;
													break;

												case 1:
													{
														state = 4;
													}
													break;

												case 3:
													{
														state = 4;
													}
													break;

												case 4:
													{
														// Same counting rule as range: exactly count yields,
														// and none when count is 0 or less.
														if (closure.count-- > 0)
														{
															state = 2;
														}
														else
														{
															state = 5;
														}
													}
													break;

												case 2:
													{
														// The same reference is yielded every time with no
														// copy made, so a mutable element changed by a
														// caller changes at every position.
														this.current = closure.element;
														state = 3;
														return true;
													}

												case 5:
													state = -2;
													break;
												case -2:
													return false;
											}

											if (state <= 0)
											{
												return false;
											}
										}
									}

									RepeatClosure<TResult> closure = new RepeatClosure<TResult>();
									{
										closure.element = element;
										closure.count = count;
									}
								};
					}
				};
	}

	// <summary>
	// Inverts the order of the elements in an <see cref="IEnumerable`1"/>.
	// </summary>
	// <param name="tSource">type of source</param>
	// <param name="source">An <see cref="IEnumerable`1"/> containing elements to reverse.</param>
	// <returns>An <see cref="IEnumerable`1"/> whose elements correspond to those of the input sequence in reverse order.</returns>
	public static <TSource> IEnumerable__1<TSource> reverse(final TypeInfo tSource, final IEnumerable__1<TSource> source)
	{
		return new EnumerableImpl__1<TSource>(tSource)
				{
					@Override
					public IEnumerator getEnumeratorObject()
					{
						return this.getEnumerator();
					}

					@Override
					public IEnumerator__1<TSource> getEnumerator()
					{
						return new EnumeratorImpl__1<TSource>(tSource)
								{
									public TSource current;
									public int state = 0;

									@Override
									public Object getCurrentObject()
									{
										return current;
									}
									
									@Override
									public TSource getCurrent()
									{
										return current;
									}

									@Override
									public boolean moveNext()
									{
										while (true)
										{
											switch (state)
											{
												case 0:
													{
														// The whole of source is buffered into a list on the
														// first moveNext. Nothing is yielded until source
														// has been fully read, and an endless source never
														// yields. Changes made to source after this point
														// are not seen by this pass.
														closure.list = new List__1<TSource>(tSource, source);
														state = 1;
													}
													break;

												case 1:
													{
														// The walk starts at the last index and counts down.
														// An empty buffer starts at -1, so the test in state
														// 5 finishes at once.
														closure.i = closure.list.getCount() - 1;
														state = 5;
													}
													break;

												case 3:
													{
														closure.i--;
														state = 5;
													}
													break;

												case 5:
													{
														if (closure.i >= 0)
														{
															state = 2;
														}
														else
														{
															state = 6;
														}
													}
													break;

												case 2:
													{
														// inner is indexed directly. The range check in
														// state 5 keeps i between 0 and getCount - 1.
														this.current = closure.list.inner[closure.i];
														state = 3;
														return true;
													}

												case 6:
													state = -2;
													break;
												case -2:
													return false;
											}

											if (state <= 0)
											{
												return false;
											}
										}
									}

									ReverseClosure<TSource> closure = new ReverseClosure<TSource>();
								};
					}
				};
	}

	// <summary>
	// Creates a `0[] from an <see cref="IEnumerable`1"/>.
	// </summary>
	// <param name="tSource">type of source</param>
	// <param name="enumerable">An <see cref="IEnumerable`1"/> to create an array from.</param>
	// <returns>A `0[] that contains the elements from the input sequence.</returns>
	public static <TSource> TSource[] toArray(final TypeInfo tSource, final IEnumerable__1<TSource> enumerable)
	{
		List__1<TSource> list;
		// An existing List__1 is reused as the data source instead of being copied into a second
		// list; only the array is new. genericDynamicCast is evaluated twice on this path.
		if (Caster.genericDynamicCast(enumerable, new TypeInfo(List__1.class, new TypeInfo[]{tSource})) != null)
		{
			list = (List__1<TSource>)Caster.genericDynamicCast(enumerable, new TypeInfo(List__1.class, new TypeInfo[]{tSource}));
		}
		else
		{
			// Any other sequence is fully enumerated into a temporary list first, so an endless
			// source never returns from here.
			list = new List__1<TSource>(tSource, enumerable);
		}

		// The array is created with the component class taken from tSource.main, not as an
		// Object[]. That lets the cast to TSource[] hold when a caller stores the result in a
		// typed array variable. Its length is exactly getCount.
		Object[] array = (Object[])(Array.newInstance(tSource.main, (list).getCount()));
		(list).copyTo((TSource[])array, 0);
		// This cast is unchecked under erasure. It holds because the array above was created with
		// the matching component class.
		return (TSource[])array;
	}

	// <summary>
	// Creates a <see cref="List`1"/> from an <see cref="IEnumerable`1"/>.
	// </summary>
	// <param name="tSource">type of source</param>
	// <param name="enumerable">An <see cref="IEnumerable`1"/> to create a List&lt;`0&gt; from.</param>
	// <returns>A List&lt;`0&gt; that contains elements from the input sequence.</returns>
	public static <TSource> List__1<TSource> toList(final TypeInfo tSource, final IEnumerable__1<TSource> enumerable)
	{
		// When enumerable already is a List__1, that same instance is returned rather than a copy.
		// Changes made through the result also change the source list. Any other sequence is
		// copied into a new list.
		return Caster.genericDynamicCast(enumerable, new TypeInfo(List__1.class, new TypeInfo[]{tSource})) != null ? (List__1<TSource>)Caster.genericDynamicCast(enumerable, new TypeInfo(List__1.class, new TypeInfo[]{tSource})) : new List__1<TSource>(tSource, enumerable);
	}

	// <summary>
	// Creates a <see cref="Dictionary`2"/> from an <see cref="IEnumerable`1"/> according to a specified key selector function.
	// </summary>
	// <param name="tSource">type of source</param>
	// <param name="tKey">type of key</param>
	// <param name="enumerable">An <see cref="IEnumerable`1"/> to create a Dictionary&lt;`1,`0&gt; from.</param>
	// <param name="func">A function to extract a key from each element.</param>
	// <returns>A Dictionary&lt;`1,`0&gt; that contains keys and values.</returns>
	public static <TSource, TKey> Dictionary__2<TKey, TSource> toDictionary(final TypeInfo tSource, final TypeInfo tKey, final IEnumerable__1<TSource> enumerable, final Func__2<TSource, TKey> func)
	{
		Dictionary__2<TKey, TSource> dictionary = new Dictionary__2<TKey, TSource>(tKey, tSource);
		IEnumerator__1<TSource> enumerator = enumerable.getEnumerator();
		while (enumerator.moveNext())
		{
			TSource current = enumerator.getCurrent();
			// Keys are computed in source order and stored through setItem. What happens when two
			// elements produce the same key is decided by Dictionary__2.
			dictionary.setItem(func.invoke(current), current);
		}

		return dictionary;
	}

	// <summary>
	// Creates a <see cref="Dictionary`2"/> from an <see cref="IEnumerable`1"/> according to a specified key selector function
	// and key comparer.
	// </summary>
	// <param name="tSource">type of source</param>
	// <param name="tKey">type of key</param>
	// <param name="enumerable">An <see cref="IEnumerable`1"/> to create a Dictionary&lt;`1,`0&gt; from.</param>
	// <param name="func">A function to extract a key from each element.</param>
	// <param name="comparer">An <see cref="IEqualityComparer`1"/> to compare keys.</param>
	// <returns>A Dictionary&lt;`1,`0&gt; that contains keys and values.</returns>
	public static <TSource, TKey> Dictionary__2<TKey, TSource> toDictionary(final TypeInfo tSource, final TypeInfo tKey, final IEnumerable__1<TSource> enumerable, final Func__2<TSource, TKey> func, final IEqualityComparer__1<TKey> comparer)
	{
		// The comparer is handed to the dictionary and decides which keys count as equal.
		Dictionary__2<TKey, TSource> dictionary = new Dictionary__2<TKey, TSource>(tKey, tSource, comparer);
		IEnumerator__1<TSource> enumerator = enumerable.getEnumerator();
		while (enumerator.moveNext())
		{
			TSource current = enumerator.getCurrent();
			dictionary.setItem(func.invoke(current), current);
		}

		return dictionary;
	}

	// <summary>
	// Creates a <see cref="Dictionary`2"/> from an <see cref="IEnumerable`1"/> according to specified key
	// selector and element selector functions.
	// </summary>
	// <param name="tSource">type of source</param>
	// <param name="tKey">type of key</param>
	// <param name="tElement">type of the value</param>
	// <param name="enumerable">An <see cref="IEnumerable`1"/> to create a Dictionary&lt;`1,`2&gt; from.</param>
	// <param name="func">A function to extract a key from each element.</param>
	// <param name="elementSelector">A function to extract an element from each element.</param>
	// <returns>A Dictionary&lt;`1,`2&gt; that contains keys and values.</returns>
	public static <TSource, TKey, TElement> Dictionary__2<TKey, TElement> toDictionary(final TypeInfo tSource, final TypeInfo tKey, final TypeInfo tElement, final IEnumerable__1<TSource> enumerable, final Func__2<TSource, TKey> func, final Func__2<TSource, TElement> elementSelector)
	{
		Dictionary__2<TKey, TElement> dictionary = new Dictionary__2<TKey, TElement>(tKey, tElement);
		IEnumerator__1<TSource> enumerator = enumerable.getEnumerator();
		while (enumerator.moveNext())
		{
			TSource current = enumerator.getCurrent();
			// Both selectors run once per element, the key selector first.
			dictionary.setItem(func.invoke(current), elementSelector.invoke(current));
		}

		return dictionary;
	}

	// <summary>
	// Creates a <see cref="Dictionary`2"/> from an <see cref="IEnumerable`1"/> according to a specified key
	// selector function, a comparer, and an element selector function.
	// </summary>
	// <param name="tSource">type of source</param>
	// <param name="tKey">type of key</param>
	// <param name="tElement">type of the value</param>
	// <param name="enumerable">An <see cref="IEnumerable`1"/> to create a Dictionary&lt;`1,`2&gt; from.</param>
	// <param name="func">A function to extract a key from each element.</param>
	// <param name="elementSelector">A function to extract an element from each element.</param>
	// <param name="comparer">An <see cref="IEqualityComparer`1"/> to compare keys.</param>
	// <returns>A Dictionary&lt;`1,`2&gt; that contains keys and values.</returns>
	public static <TSource, TKey, TElement> Dictionary__2<TKey, TElement> toDictionary(final TypeInfo tSource, final TypeInfo tKey, final TypeInfo tElement, final IEnumerable__1<TSource> enumerable, final Func__2<TSource, TKey> func, final Func__2<TSource, TElement> elementSelector, final IEqualityComparer__1<TKey> comparer)
	{
		Dictionary__2<TKey, TElement> dictionary = new Dictionary__2<TKey, TElement>(tKey, tElement, comparer);
		IEnumerator__1<TSource> enumerator = enumerable.getEnumerator();
		while (enumerator.moveNext())
		{
			TSource current = enumerator.getCurrent();
			dictionary.setItem(func.invoke(current), elementSelector.invoke(current));
		}

		return dictionary;
	}

	// <summary>
	// Determines whether a sequence contains any elements.
	// </summary>
	// <param name="tSource">type of source</param>
	// <param name="enumerable">The <see cref="IEnumerable`1"/> to check for emptiness.</param>
	// <returns>true if the source sequence contains any elements; otherwise, false.</returns>
	public static <TSource> boolean any(final TypeInfo tSource, final IEnumerable__1<TSource> enumerable)
	{
		List__1<TSource> list = (List__1<TSource>)Caster.genericDynamicCast(enumerable, new TypeInfo(List__1.class, new TypeInfo[]{tSource}));
		if (list != null)
		{
			// A List__1 answers from its count without creating an enumerator.
			return !((list).getCount() <= 0);
		}

		{
			IEnumerator__1<TSource> enumerator = enumerable.getEnumerator();
			// Only one element is pulled, so an endless sequence still returns.
			if (enumerator.moveNext())
			{
				enumerator.getCurrent();
				return true;
			}
			else
			{
				return false;
			}
		}
	}

	// <summary>
	// Determines whether any element of a sequence satisfies a condition.
	// </summary>
	// <param name="tSource">type of source</param>
	// <param name="enumerable">An <see cref="IEnumerable`1"/> whose elements to apply the predicate to.</param>
	// <param name="func">A function to test each element for a condition.</param>
	// <returns>true if any elements in the source sequence pass the test in the specified predicate; otherwise, false.</returns>
	public static <TSource> boolean any(final TypeInfo tSource, final IEnumerable__1<TSource> enumerable, final Func__2<TSource, Boolean> func)
	{
		IEnumerator__1<TSource> enumerator = enumerable.getEnumerator();
		// The loop stops at the first match. An empty sequence gives false.
		while (enumerator.moveNext())
		{
			if (func.invoke(enumerator.getCurrent()))
			{
				return true;
			}
		}

		{
			return false;
		}
	}

	// <summary>
	// Determines whether all elements of a sequence satisfy a condition.
	// </summary>
	// <param name="tSource">type of source</param>
	// <param name="enumerable">An <see cref="IEnumerable`1"/> whose elements to apply the predicate to.</param>
	// <param name="func">A function to test each element for a condition.</param>
	// <returns>true if every element of the source sequence passes the test in the specified predicate, or if the sequence is empty; otherwise, false.</returns>
	public static <TSource> boolean all(final TypeInfo tSource, final IEnumerable__1<TSource> enumerable, final Func__2<TSource, Boolean> func)
	{
		IEnumerator__1<TSource> enumerator = enumerable.getEnumerator();
		while (enumerator.moveNext())
		{
			// The loop stops at the first failure. An empty sequence gives true, because the loop
			// body never runs.
			if (!func.invoke(enumerator.getCurrent()))
			{
				return false;
			}
		}

		{
			return true;
		}
	}

	// <summary>
	// Returns the number of elements in a sequence.
	// </summary>
	// <param name="tSource">type of source</param>
	// <param name="enumerable">An <see cref="IEnumerable`1"/> that contains the elements to be counted.</param>
	// <returns>The number of elements in the input sequence.</returns>
	public static <TSource> int count(final TypeInfo tSource, final IEnumerable__1<TSource> enumerable)
	{
		// A List__1 answers from its count. Any other sequence is fully enumerated.
		List__1<TSource> list = (List__1<TSource>)Caster.genericDynamicCast(enumerable, new TypeInfo(List__1.class, new TypeInfo[]{tSource}));
		if (list != null)
		{
			return (list).getCount();
		}

		{
			IEnumerator__1<TSource> enumerator = enumerable.getEnumerator();
			int returnVal = 0;
			while (enumerator.moveNext())
			{
				enumerator.getCurrent();
				returnVal++;
			}

			return returnVal;
		}
	}

	// <summary>
	// Returns a number that represents how many elements in the specified sequence satisfy a condition.
	// </summary>
	// <param name="tSource">type of source</param>
	// <param name="enumerable">An <see cref="IEnumerable`1"/> that contains the elements to be counted.</param>
	// <param name="func">A function to test each element for a condition.</param>
	// <returns>The number of elements in the input sequence that satisfy the condition in the predicate function.</returns>
	public static <TSource> int count(final TypeInfo tSource, final IEnumerable__1<TSource> enumerable, final Func__2<TSource, Boolean> func)
	{
		IEnumerator__1<TSource> enumerator = enumerable.getEnumerator();
		int returnVal = 0;
		while (enumerator.moveNext())
		{
			// Every element is tested, and the predicate runs exactly once per element.
			if (func.invoke(enumerator.getCurrent()))
			{
				returnVal++;
			}
		}

		{
			return returnVal;
		}
	}

	// <summary>
	// Returns an <see cref="Long"/> that represents the total number of elements in a sequence.
	// </summary>
	// <param name="tSource">type of source</param>
	// <param name="enumerable">An <see cref="IEnumerable`1"/> that contains the elements to be counted.</param>
	// <returns>The number of elements in the input sequence.</returns>
	public static <TSource> long longCount(final TypeInfo tSource, final IEnumerable__1<TSource> enumerable)
	{
		List__1<TSource> list = (List__1<TSource>)Caster.genericDynamicCast(enumerable, new TypeInfo(List__1.class, new TypeInfo[]{tSource}));
		if (list != null)
		{
			// The int count of a List__1 is widened to long.
			return (list).getCount();
		}

		{
			IEnumerator__1<TSource> enumerator = enumerable.getEnumerator();
			// Counting in a long means a sequence longer than Integer.MAX_VALUE does not wrap the
			// total.
			long returnVal = 0;
			while (enumerator.moveNext())
			{
				enumerator.getCurrent();
				returnVal++;
			}

			return returnVal;
		}
	}

	// <summary>
	// Returns an <see cref="Long"/> that represents how many elements in a sequence satisfy a condition.
	// </summary>
	// <param name="tSource">type of source</param>
	// <param name="enumerable">An <see cref="IEnumerable`1"/> that contains the elements to be counted.</param>
	// <param name="func">A function to test each element for a condition.</param>
	// <returns>The number of elements in the input sequence that satisfy the condition in the predicate function.</returns>
	public static <TSource> long longCount(final TypeInfo tSource, final IEnumerable__1<TSource> enumerable, final Func__2<TSource, Boolean> func)
	{
		IEnumerator__1<TSource> enumerator = enumerable.getEnumerator();
		long returnVal = 0;
		while (enumerator.moveNext())
		{
			if (func.invoke(enumerator.getCurrent()))
			{
				returnVal++;
			}
		}

		{
			return returnVal;
		}
	}

	// <summary>
	// Determines whether a sequence contains a specified element by using the default equality comparer.
	// </summary>
	// <param name="tSource">type of source</param>
	// <param name="enumerable">A sequence in which to locate a value.</param>
	// <param name="value">The value to locate in the sequence.</param>
	// <returns>true if the source sequence contains an element that has the specified value; otherwise, false.</returns>
	public static <TSource> boolean contains(final TypeInfo tSource, final IEnumerable__1<TSource> enumerable, final TSource value)
	{
		IEnumerator__1<TSource> enumerator = enumerable.getEnumerator();
		while (enumerator.moveNext())
		{
			TSource current = enumerator.getCurrent();
			// Null elements are skipped, so a null element is never reported as a match. For other
			// elements, the element's own equals method decides.
			if (current != null && current.equals(value))
			{
				return true;
			}
		}

		{
			return false;
		}
	}

	// <summary>
	// Determines whether a sequence contains a specified element by using a specified <see cref="IEqualityComparer`1"/>.
	// </summary>
	// <param name="tSource">type of source</param>
	// <param name="enumerable">A sequence in which to locate a value.</param>
	// <param name="value">The value to locate in the sequence.</param>
	// <param name="comparer">An equality comparer to compare values.</param>
	// <returns>true if the source sequence contains an element that has the specified value; otherwise, false.</returns>
	public static <TSource> boolean contains(final TypeInfo tSource, final IEnumerable__1<TSource> enumerable, final TSource value, final IEqualityComparer__1<TSource> comparer)
	{
		IEnumerator__1<TSource> enumerator = enumerable.getEnumerator();
		while (enumerator.moveNext())
		{
			// The comparer receives every element, including nulls, and decides equality itself.
			if (comparer.equals(enumerator.getCurrent(), value))
			{
				return true;
			}
		}

		{
			return false;
		}
	}

	// <summary>
	// Applies an accumulator function over a sequence.
	// </summary>
	// <param name="tSource">type of source</param>
	// <param name="enumerable">An <see cref="IEnumerable`1"/> to aggregate over.</param>
	// <param name="func">An accumulator function to be invoked on each element.</param>
	// <returns>The final accumulator value.</returns>
	public static <TSource> TSource aggregate(final TypeInfo tSource, final IEnumerable__1<TSource> enumerable, final Func__3<TSource, TSource, TSource> func)
	{
		IEnumerator__1<TSource> enumerator = enumerable.getEnumerator();
		TSource returnVal = null;
		if (enumerator.moveNext())
		{
			returnVal = enumerator.getCurrent();
		}
		while (enumerator.moveNext())
		{
			returnVal = func.invoke(returnVal, enumerator.getCurrent());
		}

		{
			return returnVal;
		}
	}

	// <summary>
	// Applies an accumulator function over a sequence. The specified seed value
	// is used as the initial accumulator value.
	// </summary>
	// <param name="tSource">type of source</param>
	// <param name="tAccumulate">type of accumulator</param>
	// <param name="enumerable">An <see cref="IEnumerable`1"/> to aggregate over.</param>
	// <param name="seed">The initial accumulator value.</param>
	// <param name="func">An accumulator function to be invoked on each element.</param>
	// <returns>The final accumulator value.</returns>
	public static <TSource, TAccumulate> TAccumulate aggregate(final TypeInfo tSource, final TypeInfo tAccumulate, final IEnumerable__1<TSource> enumerable, final TAccumulate seed, final Func__3<TAccumulate, TSource, TAccumulate> func)
	{
		IEnumerator__1<TSource> enumerator = enumerable.getEnumerator();
		// For an empty sequence the seed is returned unchanged. Example: a seed of 0 with func
		// (acc, x) -> acc + x over 1, 2, 3 gives 6.
		TAccumulate returnVal = seed;
		while (enumerator.moveNext())
		{
			returnVal = func.invoke(returnVal, enumerator.getCurrent());
		}

		{
			return returnVal;
		}
	}

	// <summary>
	// Applies an accumulator function over a sequence. The specified seed value
	// is used as the initial accumulator value, and the specified function is
	// used to select the result value.
	// </summary>
	// <param name="tSource">type of source</param>
	// <param name="tAccumulate">type of accumulator</param>
	// <param name="tResult">type of result</param>
	// <param name="enumerable">An <see cref="IEnumerable`1"/> to aggregate over.</param>
	// <param name="seed">The initial accumulator value.</param>
	// <param name="func">An accumulator function to be invoked on each element.</param>
	// <param name="resultSelector">A function to transform the final accumulator value into the result value.</param>
	// <returns>The transformed final accumulator value.</returns>
	public static <TSource, TAccumulate, TResult> TResult aggregate(final TypeInfo tSource, final TypeInfo tAccumulate, final TypeInfo tResult, final IEnumerable__1<TSource> enumerable, final TAccumulate seed, final Func__3<TAccumulate, TSource, TAccumulate> func, final Func__2<TAccumulate, TResult> resultSelector)
	{
		IEnumerator__1<TSource> enumerator = enumerable.getEnumerator();
		TAccumulate returnVal = seed;
		while (enumerator.moveNext())
		{
			returnVal = func.invoke(returnVal, enumerator.getCurrent());
		}

		{
			// resultSelector runs exactly once, even for an empty sequence, where it receives the
			// seed.
			return resultSelector.invoke(returnVal);
		}
	}

	// <summary>
	// Returns the input typed as <see cref="IEnumerable`1"/>.
	// </summary>
	// <param name="tSource">type of source</param>
	// <param name="enumerable">The sequence to type as <see cref="IEnumerable`1"/>.</param>
	// <returns>The input sequence typed as <see cref="IEnumerable`1"/>.</returns>
	public static <TSource> IEnumerable__1<TSource> asEnumerable(final TypeInfo tSource, final IEnumerable__1<TSource> enumerable)
	{
		// The same instance is returned, not a wrapper, so a caller can still cast it back to its
		// concrete type.
		return enumerable;
	}

	/**
	 * Holds the state of one range enumerator. Both fields change in place as values are produced.
	 */
	static class RangeClosure
	{
		public int count;
		public int start;
	}

	static class RepeatClosure<TResult>
	{
		public int count;
		public TResult element;
	}

	/**
	 * i is the next buffer index to yield and counts down to -1.
	 */
	static class ReverseClosure<TSource>
	{
		public int i;
		public List__1<TSource> list;
	}

	/**
	 * en is the untyped enumerator of source, and item is the Object it last produced.
	 */
	static class CastClosure<TResult>
	{
		public IEnumerator en;
		public Object item;
	}

	static class OfTypeClosure<TResult>
	{
		public IEnumerator en;
		public Object item;
	}

	static class DefaultIfEmptyClosure<TSource>
	{
		public TSource defaultValue;
		public boolean found;
		public IEnumerator__1<TSource> en;
		public TSource item;
	}

	/**
	 * l collects the elements already yielded so that later equal elements can be screened
	 * against them.
	 */
	static class UnionClosure<TSource>
	{
		public IEnumerator__1<TSource> en;
		public IEnumerator__1<TSource> en1;
		public TSource item1;
		public TSource item2;
		public HashSet__1<TSource> l;
		public IEnumerable__1<TSource> second;
	}

	static class ConcatClosure<TSource>
	{
		public IEnumerator__1<TSource> en;
		public IEnumerator__1<TSource> en1;
		public TSource item1;
		public TSource item2;
		public IEnumerable__1<TSource> second;
	}

	/**
	 * skipping stays true until the predicate first fails, and i counts only the elements that
	 * were tested.
	 */
	static class SkipWhileIndexedClosure<TSource>
	{
		public IEnumerator__1<TSource> en;
		public int i;
		public TSource item;
		public Func__3<TSource, Integer, Boolean> predicate;
		public boolean skipping;
	}

	static class SkipWhileClosure<TSource>
	{
		public IEnumerator__1<TSource> en;
		public TSource item;
		public Func__2<TSource, Boolean> predicate;
		public boolean skipping;
	}

	/**
	 * toSkip counts down to 0 and then stays there.
	 */
	static class SkipClosure<TSource>
	{
		public IEnumerator__1<TSource> en;
		public TSource item;
		public int toSkip;
	}

	static class TakeWhileIndexedClosure<TSource>
	{
		public IEnumerator__1<TSource> en;
		public int i;
		public TSource item;
		public Func__3<TSource, Integer, Boolean> predicate;
	}

	static class TakeWhileClosure<TSource>
	{
		public IEnumerator__1<TSource> en;
		public TSource item;
		public Func__2<TSource, Boolean> predicate;
	}

	/**
	 * count is the number of elements still allowed, and it is decremented for every element read.
	 */
	static class TakeClosure<TSource>
	{
		public int count;
		public IEnumerator__1<TSource> en;
		public TSource item;
	}

	/**
	 * item holds the current source element, and nestedItem holds the current element of its inner
	 * sequence.
	 */
	static class SelectManyResultClosure<TSource, TCollection, TResult>
	{
		public Func__2<TSource, IEnumerable__1<TCollection>> collectionSelector;
		public IEnumerator__1<TSource> en;
		public IEnumerator__1<TCollection> en1;
		public TSource item;
		public TCollection nestedItem;
		public Func__3<TSource, TCollection, TResult> resultSelector;
	}

	static class SelectManyIndexedResultClosure<TSource, TCollection, TResult>
	{
		public Func__3<TSource, Integer, IEnumerable__1<TCollection>> collectionSelector;
		public IEnumerator__1<TSource> en;
		public IEnumerator__1<TCollection> en1;
		public int i;
		public TSource item;
		public TCollection nestedItem;
		public Func__3<TSource, TCollection, TResult> resultSelector;
	}

	static class SelectManyIndexedClosure<TSource, TResult>
	{
		public IEnumerator__1<TSource> en;
		public IEnumerator__1<TResult> en1;
		public int i;
		public TSource item;
		public TResult nestedItem;
		public Func__3<TSource, Integer, IEnumerable__1<TResult>> selector;
	}

	static class SelectManyClosure<TSource, TResult>
	{
		public IEnumerator__1<TSource> en;
		public IEnumerator__1<TResult> en1;
		public TSource item;
		public TResult nestedItem;
		public Func__2<TSource, IEnumerable__1<TResult>> selector;
	}

	static class SelectIndexedClosure<TSource, TResult>
	{
		public IEnumerator__1<TSource> en;
		public int i;
		public TSource item;
		public Func__3<TSource, Integer, TResult> selector;
	}

	static class SelectClosure<TSource, TResult>
	{
		public IEnumerator__1<TSource> en;
		public TSource item;
		public Func__2<TSource, TResult> selector;
	}

	static class WhereIndexedClosure<TSource>
	{
		public IEnumerator__1<TSource> en;
		public int i;
		public TSource item;
		public Func__3<TSource, Integer, Boolean> predicate;
	}

	static class WhereClosure<TSource>
	{
		public IEnumerator__1<TSource> en;
		public TSource item;
		public Func__2<TSource, Boolean> predicate;
	}
}
