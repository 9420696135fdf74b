/*
 * Computes running trend series over a lazily enumerated sequence of doubles: weighted,
 * exponential, modified, cumulative and simple moving averages, a moving sum and a moving standard
 * deviation. Each public method returns an enumerable whose getEnumerator builds a fresh closure
 * object holding the inputs and running totals, plus an enumerator whose moveNext is a
 * hand-written state machine that runs numbered steps until one stores a result in current and
 * returns true, saving the step to resume from on the next call. Nothing is computed until
 * moveNext is called, and each new enumerator restarts from the first element with its own
 * closure, so enumerators share no running state. In every method but sTDEV a NaN input leaves the
 * running value unchanged and repeats the previous output, which is NaN until the first valid
 * input.
 */
package com.lorvotor.controls;

/// <summary>
/// Provides static methods for calculating trend lines for a sequence of values.
/// </summary>
class TrendCalculators
{
    /// <summary>
    /// Weighted Moving Average.
    /// </summary>
    public static IEnumerable__1<Double> wMA(IEnumerable__1<Double> sequence, int period)
    {
        // Returns a lazy sequence; here period and sequence are only captured. Each output is the
        // weighted average of the last period valid inputs, with weight 1 for the oldest up to
        // period for the newest, so with period 3 the window 2, 3, 4 gives (1*2 + 2*3 + 3*4) / 6 =
        // 20/6. While fewer than period valid inputs have arrived, the n seen so far get weights 1
        // to n.
        return new EnumerableImpl__1<Double>(new TypeInfo(Double.class))
        {
            // Untyped entry point; it delegates so both views start a new, independent
            // enumeration.
            @Override public IEnumerator getEnumeratorObject()
            {
                return getEnumerator();
            }

            @Override public IEnumerator__1<Double> getEnumerator()
            {
                // A new closure per enumerator keeps the buffer and running sums private to this
                // enumeration, so enumerating the result twice recomputes everything from the
                // first element.
                final WmaClosure closure = new WmaClosure();
                closure.sequence = sequence;
                closure.period = period;
                return new EnumeratorImpl__1<Double>(new TypeInfo(Double.class))
                {
                    // Holds the value set by the last true moveNext; as a boxed Double it is null
                    // before the first call.
                    public Double current;
                    // Resume point of moveNext: 0 before the first call, -2 once the source is
                    // exhausted, any other value a step of the calculation.
                    public int state = 0;

                    // Both getters return the same field; this one serves untyped callers.
                    @Override public Object getCurrentObject()
                    {
                        return current;
                    }

                    @Override public Double getCurrent()
                    {
                        return current;
                    }

                    @Override public boolean moveNext()
                    {
                        // Each pass runs one step and sets the next; a do-while is needed because
                        // the start state 0 would fail the state > 0 test. The loop ends by a
                        // return (a yield in state 16 or the end in state -2) or when the state
                        // drops to zero or below.
                        do
                        {
                            switch (state)
                            {
                                // Reached on calls after the end: moveNext keeps returning false
                                // and current keeps its last value.
                                case -2:
                                    return false;
                                case 0:
                                    // A negative period throws NegativeArraySizeException here, on
                                    // the first moveNext rather than when wMA is called.
                                    closure.buffer = new double[closure.period];
                                    closure.i = 0;
                                    state = 1;
                                    break;
                                case 1:
                                    // States 1 to 4 loop i from 0 to period - 1, writing 0.0 into
                                    // each ring-buffer slot, and leave i equal to period for state
                                    // 5 to reset.
                                    closure.i = 0;
                                    state = 4;
                                    break;
                                case 2:
                                    closure.buffer[closure.i] = 0.0;
                                    state = 3;
                                    break;
                                case 3:
                                    closure.i++;
                                    state = 4;
                                    break;
                                case 4:
                                    if (closure.i < closure.period)
                                    {
                                        state = 2;
                                        break;
                                    }
                                    state = 5;
                                    break;
                                // NaN in these sums marks that no valid value has been seen; wma
                                // stays NaN, and is what gets yielded, until the first non-NaN
                                // input, and for an all-NaN source every output is NaN.
                                case 5:
                                    // Reset WMA variables
                                    closure.total = Double.NaN;
                                    closure.numerator = Double.NaN;
                                    closure.weightsum = Double.NaN;
                                    closure.wma = Double.NaN;
                                    // From here i counts valid (non-NaN) inputs, not elements
                                    // read; it picks both the warm-up branch and the ring slot.
                                    closure.i = 0;
                                    state = 6;
                                    break;
                                case 6:
                                    // The source enumerator is opened on the first moveNext;
                                    // control goes to state 18 to advance it before the first
                                    // read.
                                    closure.en = closure.sequence.getEnumerator();
                                    state = 18;
                                    break;
                                case 7:
                                    // Unboxing a null element would throw NullPointerException
                                    // here.
                                    closure.value = closure.en.getCurrent().doubleValue();
                                    state = 8;
                                    break;
                                case 8:
                                    // A NaN input skips every update and jumps to the yield, so
                                    // the previous average is repeated and i does not advance;
                                    // with period 3, inputs 1, NaN, 2 give 1, 1, then 5/3.
                                    if (!Double.isNaN(closure.value))
                                    {
                                        state = 9;
                                        break;
                                    }
                                    state = 16;
                                    break;
                                // cursor is this value's ring slot; after warm-up it also holds
                                // the value from period valid inputs ago, which leaves the window.
                                // With period 0 the modulus throws ArithmeticException on the
                                // first valid input.
                                case 9:
                                    // Calculate WMA
                                    closure.cursor = closure.i % closure.period;
                                    state = 10;
                                    break;
                                case 10:
                                    if (closure.i == 0)
                                    {
                                        state = 11;
                                        break;
                                    }
                                    state = 12;
                                    break;
                                // First valid value has weight 1, so weightsum is 1 and numerator,
                                // total and average all equal the value; starting the warm-up sums
                                // from the NaN sentinels would keep them NaN.
                                case 11:
                                    closure.weightsum = 1.0;
                                    closure.total = closure.numerator = closure.wma = closure.value;
                                    state = 15;
                                    break;
                                case 12:
                                    if (closure.i < closure.period)
                                    {
                                        state = 13;
                                        break;
                                    }
                                    state = 14;
                                    break;
                                // Warm-up while the window holds fewer than period values: the new
                                // value gets weight i + 1, one more than the previous newest, and
                                // weightsum grows to 1 + 2 + ... + (i + 1). With period 3 and
                                // inputs 1, 2, 3 the outputs are 1, (1 + 2*2)/3 = 5/3 and (1 + 4 +
                                // 9)/6 = 14/6.
                                case 13:
                                    closure.weightsum += closure.i + 1;
                                    closure.total += closure.value;
                                    closure.numerator += (closure.i + 1) * closure.value;
                                    closure.wma = closure.numerator / closure.weightsum;
                                    state = 15;
                                    break;
                                // Full window: weightsum stays at period*(period+1)/2. Adding the
                                // new value at weight period and subtracting total lowers every
                                // older weight by one and drops the oldest, whose weight was 1;
                                // period 3, numerator 14 for 1, 2, 3, total 6 and new value 4 give
                                // 14 + 12 - 6 = 20 for 2, 3, 4.
                                case 14:
                                    closure.numerator = closure.numerator + closure.period * closure.value - closure.total;
                                    closure.wma = closure.numerator / closure.weightsum;
                                    // total is updated after the numerator because that step needs
                                    // the total of the old window; buffer[cursor] still holds the
                                    // departing value, so the example gives 6 + 4 - 1 = 9.
                                    closure.total = closure.total + closure.value - closure.buffer[closure.cursor];
                                    state = 15;
                                    break;
                                case 15:
                                    // The slot is overwritten only after its old value has been
                                    // taken out of total.
                                    closure.buffer[closure.cursor] = closure.value;
                                    closure.i++;
                                    state = 16;
                                    break;
                                case 16:
                                    // Every source element, NaN or not, yields exactly one output,
                                    // so output positions match input positions.
                                    current = closure.wma;
                                    // State 17 is the resume point; the next moveNext continues by
                                    // advancing the source.
                                    state = 17;
                                    return true;
                                case 17:
                                    state = 18;
                                    break;
                                case 18:
                                    // On exhaustion state 19 sets the terminal state -2, and this
                                    // and later calls return false.
                                    if (closure.en.moveNext())
                                    {
                                        state = 7;
                                        break;
                                    }
                                    state = 19;
                                    break;
                                case 19:
                                    state = -2;
                                    break;
                                default:
                                    break;
                            }
                        } while (state > 0);
                        return false;
                    }
                };
            }
        };
    }

    /// <summary>
    /// Exponential Moving Average.
    /// </summary>
    public static IEnumerable__1<Double> eMA(IEnumerable__1<Double> sequence, int period)
    {
        // Exponential moving average with smoothing factor alpha = 2/(period + 1), seeded by the
        // plain mean of the first period valid values; period 3 (alpha 0.5) and inputs 2, 4, 6, 8
        // give 2, 3, 4, then (8 - 4) * 0.5 + 4 = 6.
        return new EnumerableImpl__1<Double>(new TypeInfo(Double.class))
        {
            @Override public IEnumerator getEnumeratorObject()
            {
                return getEnumerator();
            }

            @Override public IEnumerator__1<Double> getEnumerator()
            {
                // Fresh closure per enumerator, so each enumeration reseeds from the first
                // element.
                final EmaClosure closure = new EmaClosure();
                closure.sequence = sequence;
                closure.period = period;
                return new EnumeratorImpl__1<Double>(new TypeInfo(Double.class))
                {
                    public Double current;
                    public int state = 0;

                    @Override public Object getCurrentObject()
                    {
                        return current;
                    }

                    @Override public Double getCurrent()
                    {
                        return current;
                    }

                    @Override public boolean moveNext()
                    {
                        do
                        {
                            switch (state)
                            {
                                case -2:
                                    return false;
                                case 0:
                                    // Reset EMA variables
                                    closure.i = 0;
                                    closure.ema = Double.NaN;
                                    // Computed once per enumeration. For any period of 0 or less
                                    // (alpha 2 for period 0, Infinity for period -1) the seeding
                                    // branch is never taken, ema stays NaN through the update, and
                                    // every output is NaN.
                                    closure.alpha = 2.0 / (closure.period + 1.0);
                                    state = 1;
                                    break;
                                case 1:
                                    // The source is opened on the first moveNext; state 11
                                    // advances it before the first read.
                                    closure.en = closure.sequence.getEnumerator();
                                    state = 11;
                                    break;
                                case 2:
                                    closure.value = closure.en.getCurrent().doubleValue();
                                    state = 3;
                                    break;
                                case 3:
                                    // NaN input: jump to the yield, repeating the current ema
                                    // without counting the value in i.
                                    if (!Double.isNaN(closure.value))
                                    {
                                        state = 4;
                                        break;
                                    }
                                    state = 9;
                                    break;
                                case 4:
                                    state = 5;
                                    break;
                                case 5:
                                    // i counts valid values; the first period of them build the
                                    // seed, later ones take the exponential update.
                                    if (closure.i < closure.period)
                                    {
                                        state = 6;
                                        break;
                                    }
                                    state = 7;
                                    break;
                                // Running mean of the values so far, new = (old * i + value) / (i
                                // + 1); the NaN test covers i = 0, where NaN * 0 is still NaN and
                                // the formula alone would never leave the sentinel.
                                case 6:
                                    // Initialize ema
                                    closure.ema = Double.isNaN(closure.ema) ? closure.value
                                            : (closure.ema * closure.i + closure.value) / (closure.i + 1);
                                    state = 8;
                                    break;
                                // Moves ema toward the new value by the fraction alpha, the same
                                // as alpha * value + (1 - alpha) * ema.
                                case 7:
                                    // EMA
                                    closure.ema = (closure.value - closure.ema) * closure.alpha + closure.ema;
                                    state = 8;
                                    break;
                                case 8:
                                    // Incremented only for valid values, so NaN inputs do not
                                    // shorten the seeding phase.
                                    closure.i++;
                                    state = 9;
                                    break;
                                case 9:
                                    // One output per source element; before the first valid value
                                    // this is NaN.
                                    current = closure.ema;
                                    state = 10;
                                    return true;
                                case 10:
                                    state = 11;
                                    break;
                                case 11:
                                    // Loop head: each element read resumes at state 2, and
                                    // exhaustion reaches the terminal state -2 via state 12.
                                    if (closure.en.moveNext())
                                    {
                                        state = 2;
                                        break;
                                    }
                                    state = 12;
                                    break;
                                case 12:
                                    state = -2;
                                    break;
                                default:
                                    break;
                            }
                        } while (state > 0);
                        return false;
                    }
                };
            }
        };
    }

    /// <summary>
    /// Modified Moving Average.
    /// </summary>
    public static IEnumerable__1<Double> mMA(IEnumerable__1<Double> sequence, int period)
    {
        // Same seeding and update as eMA but with alpha = 1/period, so each new value moves the
        // average by a smaller share; period 2 (alpha 0.5) and inputs 2, 4, 10 give 2, 3, then (10
        // - 3) * 0.5 + 3 = 6.5.
        return new EnumerableImpl__1<Double>(new TypeInfo(Double.class))
        {
            @Override public IEnumerator getEnumeratorObject()
            {
                return getEnumerator();
            }

            @Override public IEnumerator__1<Double> getEnumerator()
            {
                final MmaClosure closure = new MmaClosure();
                closure.sequence = sequence;
                closure.period = period;
                return new EnumeratorImpl__1<Double>(new TypeInfo(Double.class))
                {
                    public Double current;
                    public int state = 0;

                    @Override public Object getCurrentObject()
                    {
                        return current;
                    }

                    @Override public Double getCurrent()
                    {
                        return current;
                    }

                    @Override public boolean moveNext()
                    {
                        do
                        {
                            switch (state)
                            {
                                case -2:
                                    return false;
                                case 0:
                                    closure.i = 0;
                                    closure.mma = Double.NaN;
                                    // For any period of 0 or less the seeding branch is never
                                    // taken, so mma stays NaN and so does every output; with
                                    // period 0 alpha itself is Infinity.
                                    closure.alpha = 1.0 / closure.period;
                                    state = 1;
                                    break;
                                case 1:
                                    closure.en = closure.sequence.getEnumerator();
                                    state = 11;
                                    break;
                                case 2:
                                    closure.value = closure.en.getCurrent().doubleValue();
                                    state = 3;
                                    break;
                                case 3:
                                    // NaN input: skip the update and the count, repeating the last
                                    // average.
                                    if (!Double.isNaN(closure.value))
                                    {
                                        state = 4;
                                        break;
                                    }
                                    state = 9;
                                    break;
                                case 4:
                                    state = 5;
                                    break;
                                case 5:
                                    // i counts valid values and chooses between seeding and
                                    // smoothing.
                                    if (closure.i < closure.period)
                                    {
                                        state = 6;
                                        break;
                                    }
                                    state = 7;
                                    break;
                                // Plain running mean over the first period valid values; the NaN
                                // test covers i = 0, where NaN * 0 would keep the sentinel.
                                case 6:
                                    // Initialize mma
                                    closure.mma = Double.isNaN(closure.mma) ? closure.value
                                            : (closure.mma * closure.i + closure.value) / (closure.i + 1);
                                    state = 8;
                                    break;
                                // Each later value moves the average by 1/period of its distance
                                // from the current average.
                                case 7:
                                    // MMA
                                    closure.mma = (closure.value - closure.mma) * closure.alpha + closure.mma;
                                    state = 8;
                                    break;
                                case 8:
                                    closure.i++;
                                    state = 9;
                                    break;
                                case 9:
                                    // One output per source element, NaN until the first valid
                                    // input.
                                    current = closure.mma;
                                    state = 10;
                                    return true;
                                case 10:
                                    state = 11;
                                    break;
                                case 11:
                                    if (closure.en.moveNext())
                                    {
                                        state = 2;
                                        break;
                                    }
                                    state = 12;
                                    break;
                                case 12:
                                    state = -2;
                                    break;
                                default:
                                    break;
                            }
                        } while (state > 0);
                        return false;
                    }
                };
            }
        };
    }

    /// <summary>
    /// Cumulative Moving Average.
    /// </summary>
    public static IEnumerable__1<Double> cMA(IEnumerable__1<Double> sequence)
    {
        // Cumulative moving average: the mean of every valid value seen so far, with no period and
        // no buffer; inputs 2, NaN, 4, 9 give 2, 2, 3, 5.
        return new EnumerableImpl__1<Double>(new TypeInfo(Double.class))
        {
            @Override public IEnumerator getEnumeratorObject()
            {
                return getEnumerator();
            }

            @Override public IEnumerator__1<Double> getEnumerator()
            {
                // The closure holds only the source, the count and the running mean.
                final CmaClosure closure = new CmaClosure();
                closure.sequence = sequence;
                return new EnumeratorImpl__1<Double>(new TypeInfo(Double.class))
                {
                    public Double current;
                    public int state = 0;

                    @Override public Object getCurrentObject()
                    {
                        return current;
                    }

                    @Override public Double getCurrent()
                    {
                        return current;
                    }

                    @Override public boolean moveNext()
                    {
                        do
                        {
                            switch (state)
                            {
                                case -2:
                                    return false;
                                case 0:
                                    // Reset CMA variables
                                    closure.cma = Double.NaN;
                                    // i counts valid values and weights the old mean in the update
                                    // below.
                                    closure.i = 0;
                                    state = 1;
                                    break;
                                case 1:
                                    closure.en = closure.sequence.getEnumerator();
                                    state = 7;
                                    break;
                                case 2:
                                    closure.value = closure.en.getCurrent().doubleValue();
                                    state = 3;
                                    break;
                                case 3:
                                    // NaN input: yield the current mean unchanged and do not count
                                    // it.
                                    if (!Double.isNaN(closure.value))
                                    {
                                        state = 4;
                                        break;
                                    }
                                    state = 5;
                                    break;
                                // For i = 0 the NaN mean is replaced by the value, since NaN * 0
                                // would keep it NaN; after that mean = (mean * i + value) / (i +
                                // 1), so mean 3 over two values and input 9 give (6 + 9) / 3 = 5.
                                case 4:
                                    // Calculate CMA
                                    closure.cma = Double.isNaN(closure.cma) ? closure.value
                                            : (closure.cma * closure.i + closure.value) / (closure.i + 1);
                                    closure.i++;
                                    state = 5;
                                    break;
                                case 5:
                                    // One output per source element.
                                    current = closure.cma;
                                    state = 6;
                                    return true;
                                case 6:
                                    state = 7;
                                    break;
                                case 7:
                                    // Loop head: each element read resumes at state 2; exhaustion
                                    // ends via state 8.
                                    if (closure.en.moveNext())
                                    {
                                        state = 2;
                                        break;
                                    }
                                    state = 8;
                                    break;
                                case 8:
                                    state = -2;
                                    break;
                                default:
                                    break;
                            }
                        } while (state > 0);
                        return false;
                    }
                };
            }
        };
    }

    /// <summary>
    /// Simple Moving Average.
    /// </summary>
    public static IEnumerable__1<Double> sMA(IEnumerable__1<Double> sequence, int period)
    {
        // Simple moving average of the last period valid values, kept incrementally: the buffer
        // holds each value already divided by period, so the average slides by adding the new
        // share and subtracting the share leaving the window. Before the window fills the output
        // is the mean of the values so far.
        return new EnumerableImpl__1<Double>(new TypeInfo(Double.class))
        {
            @Override public IEnumerator getEnumeratorObject()
            {
                return getEnumerator();
            }

            @Override public IEnumerator__1<Double> getEnumerator()
            {
                final SmaClosure closure = new SmaClosure();
                closure.sequence = sequence;
                closure.period = period;
                return new EnumeratorImpl__1<Double>(new TypeInfo(Double.class))
                {
                    public Double current;
                    public int state = 0;

                    @Override public Object getCurrentObject()
                    {
                        return current;
                    }

                    @Override public Double getCurrent()
                    {
                        return current;
                    }

                    @Override public boolean moveNext()
                    {
                        do
                        {
                            switch (state)
                            {
                                case -2:
                                    return false;
                                case 0:
                                    // A negative period throws NegativeArraySizeException on the
                                    // first moveNext.
                                    closure.buffer = new double[closure.period];
                                    closure.i = 0;
                                    state = 1;
                                    break;
                                case 1:
                                    // States 1 to 4 write 0.0 into every slot and leave i at
                                    // period; state 5 resets it.
                                    closure.i = 0;
                                    state = 4;
                                    break;
                                case 2:
                                    closure.buffer[closure.i] = 0.0;
                                    state = 3;
                                    break;
                                case 3:
                                    closure.i++;
                                    state = 4;
                                    break;
                                case 4:
                                    if (closure.i < closure.period)
                                    {
                                        state = 2;
                                        break;
                                    }
                                    state = 5;
                                    break;
                                case 5:
                                    // Reset SMA variables
                                    closure.i = 0;
                                    // NaN means no valid value yet and is the output until the
                                    // first valid input arrives.
                                    closure.sma = Double.NaN;
                                    state = 6;
                                    break;
                                case 6:
                                    // Opened on the first moveNext; state 16 advances it.
                                    closure.en = closure.sequence.getEnumerator();
                                    state = 16;
                                    break;
                                case 7:
                                    closure.value = closure.en.getCurrent().doubleValue();
                                    state = 8;
                                    break;
                                case 8:
                                    // NaN input: leave sma, buffer and i unchanged and repeat the
                                    // last average.
                                    if (!Double.isNaN(closure.value))
                                    {
                                        state = 9;
                                        break;
                                    }
                                    state = 14;
                                    break;
                                // next is this value's share of a full-window mean, and cursor its
                                // ring slot, which after warm-up holds the share of the value from
                                // period valid inputs ago; with period 0 the modulus throws
                                // ArithmeticException on the first valid input.
                                case 9:
                                    // Calculate SMA
                                    closure.next = closure.value / closure.period;
                                    closure.cursor = closure.i % closure.period;
                                    state = 10;
                                    break;
                                case 10:
                                    if (closure.i < closure.period)
                                    {
                                        state = 11;
                                        break;
                                    }
                                    state = 12;
                                    break;
                                // During warm-up the output is the mean of all values so far, not
                                // the sum of shares, so short windows are not scaled down; the NaN
                                // test handles i = 0, where NaN * 0 would stay NaN. Period 3 and
                                // inputs 3, 6, 9 give 3, 4.5, 6.
                                case 11:
                                    closure.sma = Double.isNaN(closure.sma) ? closure.value
                                            : (closure.sma * closure.i + closure.value) / (closure.i + 1.0);
                                    state = 13;
                                    break;
                                // At i = period the warm-up mean equals the sum of the buffered
                                // shares, so adding next and subtracting the oldest share keeps
                                // sma equal to the window mean; shares 1, 2, 3 and input 12 give 6
                                // + 4 - 1 = 9, the mean of 6, 9, 12.
                                case 12:
                                    closure.sma = closure.sma + closure.next - closure.buffer[closure.cursor];
                                    state = 13;
                                    break;
                                case 13:
                                    // The new share goes in only after the departing one was
                                    // subtracted, as both use slot cursor.
                                    closure.buffer[closure.cursor] = closure.next;
                                    closure.i++;
                                    state = 14;
                                    break;
                                case 14:
                                    // One output per source element.
                                    current = closure.sma;
                                    state = 15;
                                    return true;
                                case 15:
                                    state = 16;
                                    break;
                                case 16:
                                    if (closure.en.moveNext())
                                    {
                                        state = 7;
                                        break;
                                    }
                                    state = 17;
                                    break;
                                case 17:
                                    state = -2;
                                    break;
                                default:
                                    break;
                            }
                        } while (state > 0);
                        return false;
                    }
                };
            }
        };
    }

    /// <summary>
    /// Moving Sum.
    /// </summary>
    public static IEnumerable__1<Double> movingSum(IEnumerable__1<Double> sequence, int period)
    {
        // Sum of the last period valid values, kept as a running total over a ring buffer of raw
        // values; before the window fills it is the sum so far. Period 2 and inputs 1, 2, 3 give
        // 1, 3, then 3 + 3 - 1 = 5.
        return new EnumerableImpl__1<Double>(new TypeInfo(Double.class))
        {
            @Override public IEnumerator getEnumeratorObject()
            {
                return getEnumerator();
            }

            @Override public IEnumerator__1<Double> getEnumerator()
            {
                final MovingSumClosure closure = new MovingSumClosure();
                closure.sequence = sequence;
                closure.period = period;
                return new EnumeratorImpl__1<Double>(new TypeInfo(Double.class))
                {
                    public Double current;
                    public int state = 0;

                    @Override public Object getCurrentObject()
                    {
                        return current;
                    }

                    @Override public Double getCurrent()
                    {
                        return current;
                    }

                    @Override public boolean moveNext()
                    {
                        do
                        {
                            switch (state)
                            {
                                case -2:
                                    return false;
                                case 0:
                                    // A negative period throws NegativeArraySizeException on the
                                    // first moveNext.
                                    closure.buffer = new double[closure.period];
                                    closure.i = 0;
                                    state = 1;
                                    break;
                                case 1:
                                    // States 1 to 4 zero every slot and leave i at period for
                                    // state 5 to reset.
                                    closure.i = 0;
                                    state = 4;
                                    break;
                                case 2:
                                    closure.buffer[closure.i] = 0.0;
                                    state = 3;
                                    break;
                                case 3:
                                    closure.i++;
                                    state = 4;
                                    break;
                                case 4:
                                    if (closure.i < closure.period)
                                    {
                                        state = 2;
                                        break;
                                    }
                                    state = 5;
                                    break;
                                case 5:
                                    // Reset MS variables
                                    closure.i = 0;
                                    // NaN means no valid value yet and is the output until the
                                    // first valid input.
                                    closure.ms = Double.NaN;
                                    state = 6;
                                    break;
                                case 6:
                                    closure.en = closure.sequence.getEnumerator();
                                    state = 16;
                                    break;
                                case 7:
                                    closure.value = closure.en.getCurrent().doubleValue();
                                    state = 8;
                                    break;
                                case 8:
                                    // NaN input: leave ms, buffer and i untouched and repeat the
                                    // last sum.
                                    if (!Double.isNaN(closure.value))
                                    {
                                        state = 9;
                                        break;
                                    }
                                    state = 14;
                                    break;
                                // next holds the raw value here, where sMA stores value / period;
                                // with period 0 the modulus throws ArithmeticException on the
                                // first valid input.
                                case 9:
                                    // Calculate MS
                                    closure.next = closure.value;
                                    closure.cursor = closure.i % closure.period;
                                    state = 10;
                                    break;
                                case 10:
                                    if (closure.i < closure.period)
                                    {
                                        state = 11;
                                        break;
                                    }
                                    state = 12;
                                    break;
                                // Warm-up: ms starts from the first value, because adding to the
                                // NaN sentinel would keep it NaN, and then accumulates.
                                case 11:
                                    closure.ms = Double.isNaN(closure.ms) ? closure.next : closure.ms + closure.next;
                                    state = 13;
                                    break;
                                // Full window: add the new value and subtract the one stored
                                // period valid inputs ago in the same slot.
                                case 12:
                                    closure.ms = closure.ms + closure.next - closure.buffer[closure.cursor];
                                    state = 13;
                                    break;
                                case 13:
                                    // The slot is overwritten only after its old value was
                                    // subtracted.
                                    closure.buffer[closure.cursor] = closure.next;
                                    closure.i++;
                                    state = 14;
                                    break;
                                case 14:
                                    // One output per source element.
                                    current = closure.ms;
                                    state = 15;
                                    return true;
                                case 15:
                                    state = 16;
                                    break;
                                case 16:
                                    if (closure.en.moveNext())
                                    {
                                        state = 7;
                                        break;
                                    }
                                    state = 17;
                                    break;
                                case 17:
                                    state = -2;
                                    break;
                                default:
                                    break;
                            }
                        } while (state > 0);
                        return false;
                    }
                };
            }
        };
    }

    /// <summary>
    /// Standard Deviation.
    /// </summary>
    public static IEnumerable__1<Double> sTDEV(IEnumerable__1<Double> sequence, int period)
    {
        // Rolling population standard deviation: each output is the square root of the mean
        // squared distance between the buffered raw prices and the matching sMA output. Period 2
        // and inputs 1, 3, 5 give sMA values 1, 2, 4 and outputs 0, sqrt(((2-1)^2 + (2-3)^2)/2) =
        // 1 and sqrt(((4-5)^2 + (4-3)^2)/2) = 1.
        return new EnumerableImpl__1<Double>(new TypeInfo(Double.class))
        {
            @Override public IEnumerator getEnumeratorObject()
            {
                return getEnumerator();
            }

            @Override public IEnumerator__1<Double> getEnumerator()
            {
                final StdevClosure closure = new StdevClosure();
                closure.sequence = sequence;
                closure.period = period;
                return new EnumeratorImpl__1<Double>(new TypeInfo(Double.class))
                {
                    public Double current;
                    public int state = 0;

                    @Override public Object getCurrentObject()
                    {
                        return current;
                    }

                    @Override public Double getCurrent()
                    {
                        return current;
                    }

                    @Override public boolean moveNext()
                    {
                        do
                        {
                            switch (state)
                            {
                                case -2:
                                    return false;
                                // The source is enumerated twice, once inside sMA and once for raw
                                // prices; state 24 advances both together, so the n-th price pairs
                                // with the n-th sMA output.
                                case 0:
                                    // Get the required SMA iterator
                                    closure.sma = TrendCalculators.sMA(closure.sequence, closure.period).getEnumerator();

                                    // Also keep an iterator over the prices themselves
                                    closure.price = closure.sequence.getEnumerator();

                                    // A negative period throws NegativeArraySizeException here.
                                    closure.buffer = new double[closure.period];
                                    closure.i = 0;
                                    state = 1;
                                    break;
                                case 1:
                                    // States 1 to 4 zero every slot and leave i at period for
                                    // state 5 to reset.
                                    closure.i = 0;
                                    state = 4;
                                    break;
                                case 2:
                                    closure.buffer[closure.i] = 0.0;
                                    state = 3;
                                    break;
                                case 3:
                                    closure.i++;
                                    state = 4;
                                    break;
                                case 4:
                                    if (closure.i < closure.period)
                                    {
                                        state = 2;
                                        break;
                                    }
                                    state = 5;
                                    break;
                                case 5:
                                    // Reset the STDEV variables
                                    closure.i = 0;
                                    state = 6;
                                    break;
                                // No running value carries between outputs, so only i is reset;
                                // control goes straight to state 24 to advance both enumerators.
                                case 6:
                                    state = 24;
                                    break;
                                case 7:
                                    // Every price is buffered, NaN included, and i counts all
                                    // elements read; i is read before the increment, so the n-th
                                    // price lands in slot (n - 1) % period. A NaN price makes S,
                                    // and so the output, NaN while it stays in the buffer.
                                    closure.buffer[closure.i++ % closure.period] = closure.price.getCurrent().doubleValue();
                                    // S is reset because each output sums its squares from
                                    // scratch.
                                    closure.S = 0.0;
                                    state = 8;
                                    break;
                                case 8:
                                    // i is already incremented, so this holds while fewer than
                                    // period prices have been read and the buffer is only partly
                                    // filled.
                                    if (closure.i < closure.period)
                                    {
                                        state = 9;
                                        break;
                                    }
                                    state = 16;
                                    break;
                                case 9:
                                    // Warm-up: only the i filled slots are used, and
                                    // effectivePeriod counts them for the divisor.
                                    closure.effectivePeriod = 0;
                                    state = 10;
                                    break;
                                case 10:
                                    closure.j = 0;
                                    state = 13;
                                    break;
                                case 11:
                                    // Distance of each filled slot from the current sMA output,
                                    // which during warm-up is the mean of the prices so far when
                                    // none are NaN.
                                    closure.t = closure.sma.getCurrent().doubleValue() - closure.buffer[closure.j];
                                    closure.S += closure.t * closure.t;
                                    closure.effectivePeriod++;
                                    state = 12;
                                    break;
                                case 12:
                                    closure.j++;
                                    state = 13;
                                    break;
                                case 13:
                                    if (closure.j < closure.i)
                                    {
                                        state = 11;
                                        break;
                                    }
                                    state = 14;
                                    break;
                                case 14:
                                    // i is at least 1 here, so effectivePeriod is too and the
                                    // division is defined; the first output compares one price
                                    // with itself and gives 0.
                                    current = Math.sqrt(closure.S / closure.effectivePeriod);
                                    state = 15;
                                    return true;
                                case 15:
                                    state = 23;
                                    break;
                                // Full buffer: every slot holds one of the last period prices, and
                                // their ring order does not matter because only the sum of squares
                                // is used.
                                case 16:
                                    state = 17;
                                    break;
                                case 17:
                                    closure.j = 0;
                                    state = 20;
                                    break;
                                case 18:
                                    // Squared distance of each buffered price from the current sMA
                                    // output.
                                    closure.t = closure.sma.getCurrent().doubleValue() - closure.buffer[closure.j];
                                    closure.S += closure.t * closure.t;
                                    state = 19;
                                    break;
                                case 19:
                                    closure.j++;
                                    state = 20;
                                    break;
                                case 20:
                                    if (closure.j < closure.period)
                                    {
                                        state = 18;
                                        break;
                                    }
                                    state = 21;
                                    break;
                                case 21:
                                    // Divides by period, the same count the warm-up uses once
                                    // full, so the population form holds on both sides of the
                                    // switch.
                                    current = Math.sqrt(closure.S / closure.period);
                                    state = 22;
                                    return true;
                                case 22:
                                    state = 23;
                                    break;
                                case 23:
                                    state = 24;
                                    break;
                                case 24:
                                    // Both enumerators must advance for an output; &&
                                    // short-circuits, so sMA is not advanced once the prices are
                                    // exhausted, and enumeration ends when either one runs out.
                                    if (closure.price.moveNext() && closure.sma.moveNext())
                                    {
                                        state = 7;
                                        break;
                                    }
                                    state = 25;
                                    break;
                                case 25:
                                    state = -2;
                                    break;
                                default:
                                    break;
                            }
                        } while (state > 0);
                        return false;
                    }
                };
            }
        };
    }

    /**
     * Per-enumeration state of sTDEV: the squared-distance sum S, the buffer fill count i, loop
     * index j, warm-up divisor effectivePeriod, the current difference t, and the price and sMA
     * enumerators advanced in step.
     */
    static class StdevClosure
    {
        public double S;
        public int period, effectivePeriod, i, j, j1;
        public double t, t1;
        public IEnumerable__1<Double> sequence;
        public IEnumerator__1<Double> sma, price;
        public double[] buffer;
    }

    /**
     * Per-enumeration state of movingSum: the ring buffer of the last period raw values, its slot
     * cursor, the count i of valid values and the running sum ms, NaN until a valid value.
     */
    static class MovingSumClosure
    {
        public IEnumerable__1<Double> sequence;
        public int period, i, cursor;
        public double value, next, ms;
        public IEnumerator__1<Double> en;
        public double[] buffer;
    }

    /**
     * Per-enumeration state of sMA; buffer and next hold values already divided by period, and sma
     * is NaN until a valid value.
     */
    static class SmaClosure
    {
        public IEnumerable__1<Double> sequence;
        public int period, i, cursor;
        public double value, sma, next;
        public IEnumerator__1<Double> en;
        public double[] buffer;
    }

    /**
     * Per-enumeration state of cMA: the count i of valid values and their running mean cma.
     */
    static class CmaClosure
    {
        public IEnumerable__1<Double> sequence;
        public int i;
        public double value, cma;
        public IEnumerator__1<Double> en;
    }

    /**
     * Per-enumeration state of mMA; alpha is 1/period, and i counts valid values to choose between
     * seeding and smoothing.
     */
    static class MmaClosure
    {
        public IEnumerable__1<Double> sequence;
        public int period, i;
        public double value, mma, alpha;
        public IEnumerator__1<Double> en;
    }

    /**
     * Per-enumeration state of eMA; alpha is 2/(period + 1), and i counts valid values to choose
     * between seeding and smoothing.
     */
    static class EmaClosure
    {
        public IEnumerable__1<Double> sequence;
        public int period, i;
        public double value, ema, alpha;
        public IEnumerator__1<Double> en;
    }

    /**
     * Per-enumeration state of wMA: numerator is the weighted sum of the window, weightsum the sum
     * of its weights, total its plain sum, and buffer its raw values in ring order.
     */
    static class WmaClosure
    {
        public IEnumerable__1<Double> sequence;
        public int period, i, cursor;
        public double value, wma, numerator, weightsum, total;
        public IEnumerator__1<Double> en;
        public double[] buffer;
    }

}
