/*
 * Drives a linear gauge. Dozens of dependency properties feed onPropertyChanged, which marks the
 * gauge dirty and asks the view to schedule an arrange. arrangeGauge then turns the property
 * values into the next LinearGaugeFrame and draws it. Three frames rotate: previous and next hold
 * the start and target of a transition, and current receives their interpolation as the
 * DoubleAnimator reports progress between 0 and 1. Drawing reuses pooled Path and TextBlock
 * objects whose lifecycle callbacks go to XamLinearGaugeView. Needle and range outlines kept from
 * the last render also serve tooltip hit tests and exported visual data.
 */
package com.lorvotor.controls;

/**
 * Keeps the gauge's settings, frames and pools itself and leaves platform work to the
 * XamLinearGaugeView it creates. The view supplies the scale, needle and backing paths, measures
 * label text and schedules the arrange passes that end in arrangeGauge.
 */
class XamLinearGaugeImplementation extends Control
{

    /**
     * Builds the gauge in a fixed order. The view comes first, then empty rectangles, the three
     * frames, a range collection and the dirty flag. The animator follows, then five object pools
     * whose create, activate, deactivate and destroy steps are all delegated to the view.
     */
    public XamLinearGaugeImplementation()
    {
        // Must run before anything that calls getView, including the pool delegates below, which
        // are given the view as their target when they are built.
        this.setView(new XamLinearGaugeView(this));
        this.getView().onInit();

        // Rectangles start empty rather than null. setViewport calls equals on the old value and
        // isValid asks the viewport whether it is empty, so a null here would throw on the first
        // call of either.
        _viewport = Rect.getEmpty();
        _scaleViewport = Rect.getEmpty();
        _backingViewport = Rect.getEmpty();

        // Three separate frame objects. Later code only swaps these three fields among themselves,
        // so they always refer to three distinct frames and interpolating into current never
        // writes over previous or next.
        this.setPreviousFrame(new LinearGaugeFrame());
        this.setNextFrame(new LinearGaugeFrame());
        this.setCurrentFrame(new LinearGaugeFrame());

        // Replaces the null default with an empty collection, so prepareScale can count and
        // iterate ranges without a null check. When the Ranges callback runs, onPropertyChanged
        // subscribes ranges_CollectionChanged to this collection.
        this.setRanges(new LinearGraphRangeCollection());
        // Dirty from the start, so the first arrangeGauge that passes isValid runs every prepare
        // and render step instead of only interpolating.
        this.setIsDirty(true);

        // Animates a plain number from 0 to 1 over TransitionDuration milliseconds, as read at
        // this point. Later duration changes reach the animator through setIntervalMilliseconds in
        // onPropertyChanged.
        this.setAnimator(new DoubleAnimator(0, 1, this.getTransitionDuration()));
        // Combines with any handler already present instead of replacing it. Each animator
        // property change copies the animator's progress into TransitionProgress, and that drives
        // the interpolated redraw in onPropertyChanged.
        this.getAnimator().setPropertyChanged(FunctionDelegate.combine(this.getAnimator().getPropertyChanged(), new PropertyChangedEventHandler(this, "Lorvotor.Controls.Gauges.XamLinearGauge.Animator_PropertyChanged")
        {
            @Override
            public void invoke(Object object, PropertyChangedEventArgs args)
            {
                XamLinearGaugeImplementation.this.animator_PropertyChanged(object, args);
            }
        }));

        // Style lookups for this control use its own class as the key.
        this.setDefaultStyleKey(XamLinearGaugeImplementation.class);

        // Pool of range shapes. renderScale pushes last pass's range paths back here and pops one
        // per range, and the create callback lets the pool obtain new paths from the view.
        StackPool__1<Path> rangePool = new StackPool__1<Path>(new TypeInfo(Path.class));
        rangePool.setActivate(new Action__1<Path>(this.getView(), "Lorvotor.Controls.Gauges.XamLinearGaugeView.RangePathActivate")
        {
            @Override
            public void invoke(Path object)
            {
                XamLinearGaugeImplementation.this.getView().rangePathActivate(object);
            }
        });

        rangePool.setDeactivate(new Action__1<Path>(this.getView(), "Lorvotor.Controls.Gauges.XamLinearGaugeView.RangePathDeactivate")
        {
            @Override
            public void invoke(Path object)
            {
                XamLinearGaugeImplementation.this.getView().rangePathDeactivate(object);
            }
        });
        rangePool.setDestroy(new Action__1<Path>(this.getView(), "Lorvotor.Controls.Gauges.XamLinearGaugeView.RangePathDestroy")
        {
            @Override
            public void invoke(Path object)
            {
                XamLinearGaugeImplementation.this.getView().rangePathDestroy(object);
            }
        });
        rangePool.setCreate(new Func__1<Path>(this.getView(), "Lorvotor.Controls.Gauges.XamLinearGaugeView.RangePathCreate")
        {
            @Override
            public Path invoke()
            {
                return XamLinearGaugeImplementation.this.getView().rangePathCreate();
            }
        });
        this.setRangeShapes(rangePool);

        // Pool of major tick paths. renderTicks pushes every path it drew last time back here
        // before popping one per tick, so paths are reused across renders instead of rebuilt.
        StackPool__1<Path> tickPool = new StackPool__1<Path>(new TypeInfo(Path.class));
        tickPool.setActivate(new Action__1<Path>(this.getView(), "Lorvotor.Controls.Gauges.XamLinearGaugeView.PathActivate")
        {
            @Override
            public void invoke(Path object)
            {
                XamLinearGaugeImplementation.this.getView().pathActivate(object);
            }
        });
        tickPool.setDeactivate(new Action__1<Path>(this.getView(), "Lorvotor.Controls.Gauges.XamLinearGaugeView.PathDeactivate")
        {
            @Override
            public void invoke(Path object)
            {
                XamLinearGaugeImplementation.this.getView().pathDeactivate(object);
            }
        });
        tickPool.setDestroy(new Action__1<Path>(this.getView(), "Lorvotor.Controls.Gauges.XamLinearGaugeView.PathDestroy")
        {
            @Override
            public void invoke(Path object)
            {
                XamLinearGaugeImplementation.this.getView().pathDestroy(object);
            }
        });
        tickPool.setCreate(new Func__1<Path>(this.getView(), "Lorvotor.Controls.Gauges.XamLinearGaugeView.PathCreate")
        {
            @Override
            public Path invoke()
            {
                return XamLinearGaugeImplementation.this.getView().pathCreate();
            }
        });

        this.setTicks(tickPool);

        // Minor tick pool, wired to the same view path callbacks as the major tick pool and stored
        // through setMinorTicks.
        StackPool__1<Path> minorTickPool = new StackPool__1<Path>(new TypeInfo(Path.class));
        minorTickPool.setActivate(new Action__1<Path>(this.getView(), "Lorvotor.Controls.Gauges.XamLinearGaugeView.PathActivate")
        {
            @Override
            public void invoke(Path object)
            {
                XamLinearGaugeImplementation.this.getView().pathActivate(object);
            }
        });
        minorTickPool.setDeactivate(new Action__1<Path>(this.getView(), "Lorvotor.Controls.Gauges.XamLinearGaugeView.PathDeactivate")
        {
            @Override
            public void invoke(Path object)
            {
                XamLinearGaugeImplementation.this.getView().pathDeactivate(object);
            }
        });
        minorTickPool.setDestroy(new Action__1<Path>(this.getView(), "Lorvotor.Controls.Gauges.XamLinearGaugeView.PathDestroy")
        {
            @Override
            public void invoke(Path object)
            {
                XamLinearGaugeImplementation.this.getView().pathDestroy(object);
            }
        });
        minorTickPool.setCreate(new Func__1<Path>(this.getView(), "Lorvotor.Controls.Gauges.XamLinearGaugeView.PathCreate")
        {
            @Override
            public Path invoke()
            {
                return XamLinearGaugeImplementation.this.getView().pathCreate();
            }
        });
        this.setMinorTicks(minorTickPool);

        // Pool of label text blocks that renderLabels recycles on each pass, with activation and
        // deactivation handled by the view's label callbacks.
        StackPool__1<TextBlock> labelPool = new StackPool__1<TextBlock>(new TypeInfo(TextBlock.class));
        labelPool.setActivate(new Action__1<TextBlock>(this.getView(), "Lorvotor.Controls.Gauges.XamLinearGaugeView.LabelActivate")
        {
            @Override
            public void invoke(TextBlock object)
            {
                XamLinearGaugeImplementation.this.getView().labelActivate(object);
            }
        });
        labelPool.setDeactivate(new Action__1<TextBlock>(this.getView(), "Lorvotor.Controls.Gauges.XamLinearGaugeView.LabelDeactivate")
        {
            @Override
            public void invoke(TextBlock object)
            {
                XamLinearGaugeImplementation.this.getView().labelDeactivate(object);
            }
        });
        labelPool.setDestroy(new Action__1<TextBlock>(this.getView(), "Lorvotor.Controls.Gauges.XamLinearGaugeView.LabelDestroy")
        {
            @Override
            public void invoke(TextBlock object)
            {
                XamLinearGaugeImplementation.this.getView().labelDestroy(object);
            }
        });
        labelPool.setCreate(new Func__1<TextBlock>(this.getView(), "Lorvotor.Controls.Gauges.XamLinearGaugeView.LabelCreate")
        {
            @Override
            public TextBlock invoke()
            {
                return XamLinearGaugeImplementation.this.getView().labelCreate();
            }
        });
        this.setLabels(labelPool);

        // Pool of title text blocks with its own set of view callbacks, kept through setTitles.
        StackPool__1<TextBlock> titlePool = new StackPool__1<TextBlock>(new TypeInfo(TextBlock.class));
        titlePool.setActivate(new Action__1<TextBlock>(this.getView(), "Lorvotor.Controls.Gauges.XamLinearGaugeView.TitleActivate")
        {
            @Override
            public void invoke(TextBlock object)
            {
                XamLinearGaugeImplementation.this.getView().titleActivate(object);
            }
        });
        titlePool.setDeactivate(new Action__1<TextBlock>(this.getView(), "Lorvotor.Controls.Gauges.XamLinearGaugeView.TitleDeactivate")
        {
            @Override
            public void invoke(TextBlock object)
            {
                XamLinearGaugeImplementation.this.getView().titleDeactivate(object);
            }
        });
        titlePool.setDestroy(new Action__1<TextBlock>(this.getView(), "Lorvotor.Controls.Gauges.XamLinearGaugeView.TitleDestroy")
        {
            @Override
            public void invoke(TextBlock object)
            {
                XamLinearGaugeImplementation.this.getView().titleDestroy(object);
            }
        });
        titlePool.setCreate(new Func__1<TextBlock>(this.getView(), "Lorvotor.Controls.Gauges.XamLinearGaugeView.TitleCreate")
        {
            @Override
            public TextBlock invoke()
            {
                return XamLinearGaugeImplementation.this.getView().titleCreate();
            }
        });
        this.setTitles(titlePool);

    }

    /**
     * Orientation, default HORIZONTAL, decides which viewport dimension is the scale length. A
     * change recomputes the actual range and scaler and schedules an arrange. Each registration
     * below routes its change callback to onPropertyChanged with the property's name, so that name
     * must match a case there for a change to trigger a redraw.
     */
    public static DependencyProperty orientationProperty = DependencyProperty.register("Orientation", LinearScaleOrientation.class, XamLinearGaugeImplementation.class, new PropertyMetadata(LinearScaleOrientation.HORIZONTAL,
        new PropertyChangedCallback()
        {
            @Override
            public void invoke(DependencyObject object, DependencyPropertyChangedEventArgs args)
            {
                ((XamLinearGaugeImplementation)object).onPropertyChanged("Orientation", args.getOldValue(), args.getNewValue());
            }

        }));

    /**
     * Each name constant equals the string its registration passes to onPropertyChanged, so it can
     * be compared with the names used in that method's switch statements.
     */
    public static final String OrientationPropertyName = "Orientation";
    /**
     * Ranges defaults to null here, but the constructor installs a collection. Replacing it moves
     * the collection-change handler from the old collection to the new one and dirties the gauge.
     */
    public static DependencyProperty rangesProperty = DependencyProperty.register("Ranges", LinearGraphRangeCollection.class, XamLinearGaugeImplementation.class, new PropertyMetadata(null,
        new PropertyChangedCallback()
        {
            @Override
            public void invoke(DependencyObject object, DependencyPropertyChangedEventArgs args)
            {
                ((XamLinearGaugeImplementation)object).onPropertyChanged("Ranges", args.getOldValue(), args.getNewValue());
            }

        }));

    public static final String RangesPropertyName = "Ranges";
    /**
     * RangeBrushes fill ranges that have no brush of their own, picked by range index modulo the
     * collection count. A change is forwarded to the view and also dirties the gauge.
     */
    public static DependencyProperty rangeBrushesProperty = DependencyProperty.register("RangeBrushes", BrushCollection.class, XamLinearGaugeImplementation.class, new PropertyMetadata(null,
        new PropertyChangedCallback()
        {
            @Override
            public void invoke(DependencyObject object, DependencyPropertyChangedEventArgs args)
            {
                ((XamLinearGaugeImplementation)object).onPropertyChanged("RangeBrushes", args.getOldValue(), args.getNewValue());
            }

        }));

    public static final String RangeBrushesPropertyName = "RangeBrushes";
    /**
     * RangeOutlines supply outlines for ranges without one, chosen the same way as RangeBrushes:
     * by range index modulo the collection count.
     */
    public static DependencyProperty rangeOutlinesProperty = DependencyProperty.register("RangeOutlines", BrushCollection.class, XamLinearGaugeImplementation.class, new PropertyMetadata(null,
        new PropertyChangedCallback()
        {
            @Override
            public void invoke(DependencyObject object, DependencyPropertyChangedEventArgs args)
            {
                ((XamLinearGaugeImplementation)object).onPropertyChanged("RangeOutlines", args.getOldValue(), args.getNewValue());
            }

        }));

    public static final String RangeOutlinesPropertyName = "RangeOutlines";
    /**
     * MinimumValue defaults to 0 and may be set above MaximumValue. onPropertyChanged then stores
     * the smaller of the two as the actual minimum, so drawing always works on an ascending range.
     */
    public static DependencyProperty minimumValueProperty = DependencyProperty.register("MinimumValue", Double.class, XamLinearGaugeImplementation.class, new PropertyMetadata(0.0d,
        new PropertyChangedCallback()
        {
            @Override
            public void invoke(DependencyObject object, DependencyPropertyChangedEventArgs args)
            {
                ((XamLinearGaugeImplementation)object).onPropertyChanged("MinimumValue", args.getOldValue(), args.getNewValue());
            }

        }));

    public static final String MinimumValuePropertyName = "MinimumValue";
    /**
     * MaximumValue defaults to 100. With the default minimum, the automatic tick interval is (100
     * - 0) / 10 = 10.
     */
    public static DependencyProperty maximumValueProperty = DependencyProperty.register("MaximumValue", Double.class, XamLinearGaugeImplementation.class, new PropertyMetadata(100.0d,
        new PropertyChangedCallback()
        {
            @Override
            public void invoke(DependencyObject object, DependencyPropertyChangedEventArgs args)
            {
                ((XamLinearGaugeImplementation)object).onPropertyChanged("MaximumValue", args.getOldValue(), args.getNewValue());
            }

        }));

    public static final String MaximumValuePropertyName = "MaximumValue";
    /**
     * Value defaults to NaN. prepareNeedle then returns early and renderNeedle clears the needle
     * path; a value outside the actual range is also cleared at render time.
     */
    public static DependencyProperty valueProperty = DependencyProperty.register("Value", Double.class, XamLinearGaugeImplementation.class, new PropertyMetadata(Double.NaN,
        new PropertyChangedCallback()
        {
            @Override
            public void invoke(DependencyObject object, DependencyPropertyChangedEventArgs args)
            {
                ((XamLinearGaugeImplementation)object).onPropertyChanged("Value", args.getOldValue(), args.getNewValue());
            }

        }));

    public static final String ValuePropertyName = "Value";
    /**
     * NeedleShape, default NEEDLE, is handed to the needle preparer together with the other needle
     * parameters, along with orientation and inversion.
     */
    public static DependencyProperty needleShapeProperty = DependencyProperty.register("NeedleShape", LinearGraphNeedleShape.class, XamLinearGaugeImplementation.class, new PropertyMetadata(LinearGraphNeedleShape.NEEDLE,
        new PropertyChangedCallback()
        {
            @Override
            public void invoke(DependencyObject object, DependencyPropertyChangedEventArgs args)
            {
                ((XamLinearGaugeImplementation)object).onPropertyChanged("NeedleShape", args.getOldValue(), args.getNewValue());
            }

        }));

    public static final String NeedleShapePropertyName = "NeedleShape";
    /**
     * A NeedleName change dirties the gauge and schedules an arrange, like the other needle
     * settings.
     */
    public static DependencyProperty needleNameProperty = DependencyProperty.register("NeedleName", String.class, XamLinearGaugeImplementation.class, new PropertyMetadata(null,
        new PropertyChangedCallback()
        {
            @Override
            public void invoke(DependencyObject object, DependencyPropertyChangedEventArgs args)
            {
                ((XamLinearGaugeImplementation)object).onPropertyChanged("NeedleName", args.getOldValue(), args.getNewValue());
            }

        }));

    public static final String NeedleNamePropertyName = "NeedleName";
    /**
     * RangeInnerExtent, default 0.05, replaces a range's own inner start or inner end extent
     * whenever that extent is NaN.
     */
    public static DependencyProperty rangeInnerExtentProperty = DependencyProperty.register("RangeInnerExtent", Double.class, XamLinearGaugeImplementation.class, new PropertyMetadata(0.05d,
        new PropertyChangedCallback()
        {
            @Override
            public void invoke(DependencyObject object, DependencyPropertyChangedEventArgs args)
            {
                ((XamLinearGaugeImplementation)object).onPropertyChanged("RangeInnerExtent", args.getOldValue(), args.getNewValue());
            }

        }));

    public static final String RangeInnerExtentPropertyName = "RangeInnerExtent";
    /**
     * ScaleInnerExtent defaults to NaN. renderScale draws the scale path only when this and the
     * outer, start and end extents are all numbers, so by default the scale path carries no data.
     */
    public static DependencyProperty scaleInnerExtentProperty = DependencyProperty.register("ScaleInnerExtent", Double.class, XamLinearGaugeImplementation.class, new PropertyMetadata(Double.NaN,
        new PropertyChangedCallback()
        {
            @Override
            public void invoke(DependencyObject object, DependencyPropertyChangedEventArgs args)
            {
                ((XamLinearGaugeImplementation)object).onPropertyChanged("ScaleInnerExtent", args.getOldValue(), args.getNewValue());
            }

        }));

    public static final String ScaleInnerExtentPropertyName = "ScaleInnerExtent";
    /**
     * RangeOuterExtent, default 0.65, fills a range's NaN outer start or end extent. With the
     * inner default, a range spans extents 0.05 to 0.65 unless it sets its own.
     */
    public static DependencyProperty rangeOuterExtentProperty = DependencyProperty.register("RangeOuterExtent", Double.class, XamLinearGaugeImplementation.class, new PropertyMetadata(0.65d,
        new PropertyChangedCallback()
        {
            @Override
            public void invoke(DependencyObject object, DependencyPropertyChangedEventArgs args)
            {
                ((XamLinearGaugeImplementation)object).onPropertyChanged("RangeOuterExtent", args.getOldValue(), args.getNewValue());
            }

        }));

    public static final String RangeOuterExtentPropertyName = "RangeOuterExtent";
    /**
     * ScaleOuterExtent, default NaN, joins the inner extent in deciding whether renderScale builds
     * a scale path at all.
     */
    public static DependencyProperty scaleOuterExtentProperty = DependencyProperty.register("ScaleOuterExtent", Double.class, XamLinearGaugeImplementation.class, new PropertyMetadata(Double.NaN,
        new PropertyChangedCallback()
        {
            @Override
            public void invoke(DependencyObject object, DependencyPropertyChangedEventArgs args)
            {
                ((XamLinearGaugeImplementation)object).onPropertyChanged("ScaleOuterExtent", args.getOldValue(), args.getNewValue());
            }

        }));

    public static final String ScaleOuterExtentPropertyName = "ScaleOuterExtent";
    /**
     * NeedleInnerExtent and the needle settings that follow default to NaN and are copied
     * unchanged into LinearGraphNeedleParameters. The preparer decides how NaN is treated.
     */
    public static DependencyProperty needleInnerExtentProperty = DependencyProperty.register("NeedleInnerExtent", Double.class, XamLinearGaugeImplementation.class, new PropertyMetadata(Double.NaN,
        new PropertyChangedCallback()
        {
            @Override
            public void invoke(DependencyObject object, DependencyPropertyChangedEventArgs args)
            {
                ((XamLinearGaugeImplementation)object).onPropertyChanged("NeedleInnerExtent", args.getOldValue(), args.getNewValue());
            }

        }));

    public static final String NeedleInnerExtentPropertyName = "NeedleInnerExtent";
    /**
     * NeedleOuterExtent, default NaN, passes straight into the needle parameters as the outer
     * extent.
     */
    public static DependencyProperty needleOuterExtentProperty = DependencyProperty.register("NeedleOuterExtent", Double.class, XamLinearGaugeImplementation.class, new PropertyMetadata(Double.NaN,
        new PropertyChangedCallback()
        {
            @Override
            public void invoke(DependencyObject object, DependencyPropertyChangedEventArgs args)
            {
                ((XamLinearGaugeImplementation)object).onPropertyChanged("NeedleOuterExtent", args.getOldValue(), args.getNewValue());
            }

        }));

    public static final String NeedleOuterExtentPropertyName = "NeedleOuterExtent";
    /**
     * NeedleInnerBaseWidth, default NaN. Besides these explicit widths, the preparer also receives
     * a default width computed from NeedleBreadth.
     */
    public static DependencyProperty needleInnerBaseWidthProperty = DependencyProperty.register("NeedleInnerBaseWidth", Double.class, XamLinearGaugeImplementation.class, new PropertyMetadata(Double.NaN,
        new PropertyChangedCallback()
        {
            @Override
            public void invoke(DependencyObject object, DependencyPropertyChangedEventArgs args)
            {
                ((XamLinearGaugeImplementation)object).onPropertyChanged("NeedleInnerBaseWidth", args.getOldValue(), args.getNewValue());
            }

        }));

    public static final String NeedleInnerBaseWidthPropertyName = "NeedleInnerBaseWidth";
    /**
     * NeedleOuterBaseWidth, default NaN, goes into the needle parameters alongside the inner base
     * width.
     */
    public static DependencyProperty needleOuterBaseWidthProperty = DependencyProperty.register("NeedleOuterBaseWidth", Double.class, XamLinearGaugeImplementation.class, new PropertyMetadata(Double.NaN,
        new PropertyChangedCallback()
        {
            @Override
            public void invoke(DependencyObject object, DependencyPropertyChangedEventArgs args)
            {
                ((XamLinearGaugeImplementation)object).onPropertyChanged("NeedleOuterBaseWidth", args.getOldValue(), args.getNewValue());
            }

        }));

    public static final String NeedleOuterBaseWidthPropertyName = "NeedleOuterBaseWidth";
    /**
     * NeedleInnerPointWidth, default NaN, copied into the needle parameters in prepareNeedle.
     */
    public static DependencyProperty needleInnerPointWidthProperty = DependencyProperty.register("NeedleInnerPointWidth", Double.class, XamLinearGaugeImplementation.class, new PropertyMetadata(Double.NaN,
        new PropertyChangedCallback()
        {
            @Override
            public void invoke(DependencyObject object, DependencyPropertyChangedEventArgs args)
            {
                ((XamLinearGaugeImplementation)object).onPropertyChanged("NeedleInnerPointWidth", args.getOldValue(), args.getNewValue());
            }

        }));

    public static final String NeedleInnerPointWidthPropertyName = "NeedleInnerPointWidth";
    /**
     * NeedleOuterPointWidth, default NaN, copied into the needle parameters in prepareNeedle.
     */
    public static DependencyProperty needleOuterPointWidthProperty = DependencyProperty.register("NeedleOuterPointWidth", Double.class, XamLinearGaugeImplementation.class, new PropertyMetadata(Double.NaN,
        new PropertyChangedCallback()
        {
            @Override
            public void invoke(DependencyObject object, DependencyPropertyChangedEventArgs args)
            {
                ((XamLinearGaugeImplementation)object).onPropertyChanged("NeedleOuterPointWidth", args.getOldValue(), args.getNewValue());
            }

        }));

    public static final String NeedleOuterPointWidthPropertyName = "NeedleOuterPointWidth";
    /**
     * NeedleInnerPointExtent, default NaN, copied into the needle parameters; a change dirties the
     * gauge like every needle setting.
     */
    public static DependencyProperty needleInnerPointExtentProperty = DependencyProperty.register("NeedleInnerPointExtent", Double.class, XamLinearGaugeImplementation.class, new PropertyMetadata(Double.NaN,
        new PropertyChangedCallback()
        {
            @Override
            public void invoke(DependencyObject object, DependencyPropertyChangedEventArgs args)
            {
                ((XamLinearGaugeImplementation)object).onPropertyChanged("NeedleInnerPointExtent", args.getOldValue(), args.getNewValue());
            }

        }));

    public static final String NeedleInnerPointExtentPropertyName = "NeedleInnerPointExtent";
    /**
     * NeedleOuterPointExtent, default NaN, the last of the needle geometry settings passed through
     * to the preparer.
     */
    public static DependencyProperty needleOuterPointExtentProperty = DependencyProperty.register("NeedleOuterPointExtent", Double.class, XamLinearGaugeImplementation.class, new PropertyMetadata(Double.NaN,
        new PropertyChangedCallback()
        {
            @Override
            public void invoke(DependencyObject object, DependencyPropertyChangedEventArgs args)
            {
                ((XamLinearGaugeImplementation)object).onPropertyChanged("NeedleOuterPointExtent", args.getOldValue(), args.getNewValue());
            }

        }));

    public static final String NeedleOuterPointExtentPropertyName = "NeedleOuterPointExtent";
    /**
     * Interval sets the spacing of major ticks and, unless LabelInterval is given, of labels. NaN
     * means a tenth of the actual range, and 0 means the whole range, giving ticks only at the two
     * ends.
     */
    public static DependencyProperty intervalProperty = DependencyProperty.register("Interval", Double.class, XamLinearGaugeImplementation.class, new PropertyMetadata(Double.NaN,
        new PropertyChangedCallback()
        {
            @Override
            public void invoke(DependencyObject object, DependencyPropertyChangedEventArgs args)
            {
                ((XamLinearGaugeImplementation)object).onPropertyChanged("Interval", args.getOldValue(), args.getNewValue());
            }

        }));

    public static final String IntervalPropertyName = "Interval";
    /**
     * TicksPostInitial, default 0, moves the first tick that far above the actual minimum. With
     * minimum 0, interval 10 and a value of 5 here, ticks fall at 5, 15, 25 and so on up to 95.
     */
    public static DependencyProperty ticksPostInitialProperty = DependencyProperty.register("TicksPostInitial", Double.class, XamLinearGaugeImplementation.class, new PropertyMetadata(0.0d,
        new PropertyChangedCallback()
        {
            @Override
            public void invoke(DependencyObject object, DependencyPropertyChangedEventArgs args)
            {
                ((XamLinearGaugeImplementation)object).onPropertyChanged("TicksPostInitial", args.getOldValue(), args.getNewValue());
            }

        }));

    public static final String TicksPostInitialPropertyName = "TicksPostInitial";
    /**
     * TicksPreTerminal, default 0, stops ticks and minor ticks that far below the actual maximum.
     * With maximum 100 and a value of 10 here, no tick or minor tick lies above 90.
     */
    public static DependencyProperty ticksPreTerminalProperty = DependencyProperty.register("TicksPreTerminal", Double.class, XamLinearGaugeImplementation.class, new PropertyMetadata(0.0d,
        new PropertyChangedCallback()
        {
            @Override
            public void invoke(DependencyObject object, DependencyPropertyChangedEventArgs args)
            {
                ((XamLinearGaugeImplementation)object).onPropertyChanged("TicksPreTerminal", args.getOldValue(), args.getNewValue());
            }

        }));

    public static final String TicksPreTerminalPropertyName = "TicksPreTerminal";
    /**
     * LabelInterval overrides the label spacing only. NaN falls back to Interval, or to a tenth of
     * the range when Interval is also NaN, and 0 means the whole range.
     */
    public static DependencyProperty labelIntervalProperty = DependencyProperty.register("LabelInterval", Double.class, XamLinearGaugeImplementation.class, new PropertyMetadata(Double.NaN,
        new PropertyChangedCallback()
        {
            @Override
            public void invoke(DependencyObject object, DependencyPropertyChangedEventArgs args)
            {
                ((XamLinearGaugeImplementation)object).onPropertyChanged("LabelInterval", args.getOldValue(), args.getNewValue());
            }

        }));

    public static final String LabelIntervalPropertyName = "LabelInterval";
    /**
     * LabelExtent, default 0, places labels across the full viewport breadth. In horizontal
     * layout, y is (1 - extent) times that breadth, so 0 puts the label anchor on the bottom edge.
     */
    public static DependencyProperty labelExtentProperty = DependencyProperty.register("LabelExtent", Double.class, XamLinearGaugeImplementation.class, new PropertyMetadata(0.0d,
        new PropertyChangedCallback()
        {
            @Override
            public void invoke(DependencyObject object, DependencyPropertyChangedEventArgs args)
            {
                ((XamLinearGaugeImplementation)object).onPropertyChanged("LabelExtent", args.getOldValue(), args.getNewValue());
            }

        }));

    public static final String LabelExtentPropertyName = "LabelExtent";
    /**
     * LabelsPostInitial offsets the first label from the actual minimum, as TicksPostInitial does
     * for ticks.
     */
    public static DependencyProperty labelsPostInitialProperty = DependencyProperty.register("LabelsPostInitial", Double.class, XamLinearGaugeImplementation.class, new PropertyMetadata(0.0d,
        new PropertyChangedCallback()
        {
            @Override
            public void invoke(DependencyObject object, DependencyPropertyChangedEventArgs args)
            {
                ((XamLinearGaugeImplementation)object).onPropertyChanged("LabelsPostInitial", args.getOldValue(), args.getNewValue());
            }

        }));

    public static final String LabelsPostInitialPropertyName = "LabelsPostInitial";
    /**
     * LabelsPreTerminal keeps every label at least this far below the actual maximum.
     */
    public static DependencyProperty labelsPreTerminalProperty = DependencyProperty.register("LabelsPreTerminal", Double.class, XamLinearGaugeImplementation.class, new PropertyMetadata(0.0d,
        new PropertyChangedCallback()
        {
            @Override
            public void invoke(DependencyObject object, DependencyPropertyChangedEventArgs args)
            {
                ((XamLinearGaugeImplementation)object).onPropertyChanged("LabelsPreTerminal", args.getOldValue(), args.getNewValue());
            }

        }));

    public static final String LabelsPreTerminalPropertyName = "LabelsPreTerminal";
    /**
     * MinorTickCount is a double, default 4. The inner loop runs while j is below it, so 4 gives
     * four minor ticks spaced interval/5 apart, and 2.5 would give three spaced interval/3.5
     * apart.
     */
    public static DependencyProperty minorTickCountProperty = DependencyProperty.register("MinorTickCount", Double.class, XamLinearGaugeImplementation.class, new PropertyMetadata(4.0d,
        new PropertyChangedCallback()
        {
            @Override
            public void invoke(DependencyObject object, DependencyPropertyChangedEventArgs args)
            {
                ((XamLinearGaugeImplementation)object).onPropertyChanged("MinorTickCount", args.getOldValue(), args.getNewValue());
            }

        }));

    public static final String MinorTickCountPropertyName = "MinorTickCount";
    /**
     * TickStartExtent, default 0.05, is where a major tick begins across the scale breadth.
     * Horizontally it maps to y = (1 - extent) times the breadth, so larger extents lie higher.
     */
    public static DependencyProperty tickStartExtentProperty = DependencyProperty.register("TickStartExtent", Double.class, XamLinearGaugeImplementation.class, new PropertyMetadata(0.05d,
        new PropertyChangedCallback()
        {
            @Override
            public void invoke(DependencyObject object, DependencyPropertyChangedEventArgs args)
            {
                ((XamLinearGaugeImplementation)object).onPropertyChanged("TickStartExtent", args.getOldValue(), args.getNewValue());
            }

        }));

    public static final String TickStartExtentPropertyName = "TickStartExtent";
    /**
     * TickEndExtent, default 0.65. With a breadth of 84, a horizontal major tick runs from y 79.8
     * to y 29.4.
     */
    public static DependencyProperty tickEndExtentProperty = DependencyProperty.register("TickEndExtent", Double.class, XamLinearGaugeImplementation.class, new PropertyMetadata(0.65d,
        new PropertyChangedCallback()
        {
            @Override
            public void invoke(DependencyObject object, DependencyPropertyChangedEventArgs args)
            {
                ((XamLinearGaugeImplementation)object).onPropertyChanged("TickEndExtent", args.getOldValue(), args.getNewValue());
            }

        }));

    public static final String TickEndExtentPropertyName = "TickEndExtent";
    /**
     * TickStrokeThickness defaults to 2 converted by DeviceUtils.toPixelUnits, so the default
     * follows the device's pixel scaling.
     */
    public static DependencyProperty tickStrokeThicknessProperty = DependencyProperty.register("TickStrokeThickness", Double.class, XamLinearGaugeImplementation.class, new PropertyMetadata(DeviceUtils.toPixelUnits(2),
        new PropertyChangedCallback()
        {
            @Override
            public void invoke(DependencyObject object, DependencyPropertyChangedEventArgs args)
            {
                ((XamLinearGaugeImplementation)object).onPropertyChanged("TickStrokeThickness", args.getOldValue(), args.getNewValue());
            }

        }));

    public static final String TickStrokeThicknessPropertyName = "TickStrokeThickness";
    /**
     * TickBrush defaults to null. A change goes to the view's onBrushChanged and also dirties the
     * gauge, so the next prepareScale copies the brush into the frame.
     */
    public static DependencyProperty tickBrushProperty = DependencyProperty.register("TickBrush", Brush.class, XamLinearGaugeImplementation.class, new PropertyMetadata(null,
        new PropertyChangedCallback()
        {
            @Override
            public void invoke(DependencyObject object, DependencyPropertyChangedEventArgs args)
            {
                ((XamLinearGaugeImplementation)object).onPropertyChanged("TickBrush", args.getOldValue(), args.getNewValue());
            }

        }));

    public static final String TickBrushPropertyName = "TickBrush";
    /**
     * FontBrush colours the labels through the scale frame. A change also calls the view's
     * updateStyle before an arrange is scheduled.
     */
    public static DependencyProperty fontBrushProperty = DependencyProperty.register("FontBrush", Brush.class, XamLinearGaugeImplementation.class, new PropertyMetadata(null,
        new PropertyChangedCallback()
        {
            @Override
            public void invoke(DependencyObject object, DependencyPropertyChangedEventArgs args)
            {
                ((XamLinearGaugeImplementation)object).onPropertyChanged("FontBrush", args.getOldValue(), args.getNewValue());
            }

        }));

    public static final String FontBrushPropertyName = "FontBrush";
    /**
     * NeedleBreadth defaults to 6 device-scaled units. prepareNeedle turns half of it, divided by
     * scaleBreadth, into the preparer's default width.
     */
    public static DependencyProperty needleBreadthProperty = DependencyProperty.register("NeedleBreadth", Double.class, XamLinearGaugeImplementation.class, new PropertyMetadata(DeviceUtils.toPixelUnits(6),
        new PropertyChangedCallback()
        {
            @Override
            public void invoke(DependencyObject object, DependencyPropertyChangedEventArgs args)
            {
                ((XamLinearGaugeImplementation)object).onPropertyChanged("NeedleBreadth", args.getOldValue(), args.getNewValue());
            }

        }));

    public static final String NeedleBreadthPropertyName = "NeedleBreadth";
    /**
     * NeedleBrush fills the needle. Like the other brush properties, a change is reported to the
     * view's onBrushChanged and also dirties the gauge.
     */
    public static DependencyProperty needleBrushProperty = DependencyProperty.register("NeedleBrush", Brush.class, XamLinearGaugeImplementation.class, new PropertyMetadata(null,
        new PropertyChangedCallback()
        {
            @Override
            public void invoke(DependencyObject object, DependencyPropertyChangedEventArgs args)
            {
                ((XamLinearGaugeImplementation)object).onPropertyChanged("NeedleBrush", args.getOldValue(), args.getNewValue());
            }

        }));

    public static final String NeedleBrushPropertyName = "NeedleBrush";
    /**
     * NeedleOutline strokes the needle path and is copied into the needle frame in prepareNeedle.
     */
    public static DependencyProperty needleOutlineProperty = DependencyProperty.register("NeedleOutline", Brush.class, XamLinearGaugeImplementation.class, new PropertyMetadata(null,
        new PropertyChangedCallback()
        {
            @Override
            public void invoke(DependencyObject object, DependencyPropertyChangedEventArgs args)
            {
                ((XamLinearGaugeImplementation)object).onPropertyChanged("NeedleOutline", args.getOldValue(), args.getNewValue());
            }

        }));

    public static final String NeedleOutlinePropertyName = "NeedleOutline";
    /**
     * NeedleStrokeThickness, default 1 device-scaled unit, is stored in the needle frame and
     * applied in renderNeedle.
     */
    public static DependencyProperty needleStrokeThicknessProperty = DependencyProperty.register("NeedleStrokeThickness", Double.class, XamLinearGaugeImplementation.class, new PropertyMetadata(DeviceUtils.toPixelUnits(1),
        new PropertyChangedCallback()
        {
            @Override
            public void invoke(DependencyObject object, DependencyPropertyChangedEventArgs args)
            {
                ((XamLinearGaugeImplementation)object).onPropertyChanged("NeedleStrokeThickness", args.getOldValue(), args.getNewValue());
            }

        }));

    public static final String NeedleStrokeThicknessPropertyName = "NeedleStrokeThickness";
    /**
     * MinorTickStartExtent, default 0.05, equals the major tick start, so both kinds of tick begin
     * on the same line by default.
     */
    public static DependencyProperty minorTickStartExtentProperty = DependencyProperty.register("MinorTickStartExtent", Double.class, XamLinearGaugeImplementation.class, new PropertyMetadata(0.05d,
        new PropertyChangedCallback()
        {
            @Override
            public void invoke(DependencyObject object, DependencyPropertyChangedEventArgs args)
            {
                ((XamLinearGaugeImplementation)object).onPropertyChanged("MinorTickStartExtent", args.getOldValue(), args.getNewValue());
            }

        }));

    public static final String MinorTickStartExtentPropertyName = "MinorTickStartExtent";
    /**
     * MinorTickEndExtent defaults to 0.35, below the major 0.65, which makes minor ticks shorter
     * than major ones.
     */
    public static DependencyProperty minorTickEndExtentProperty = DependencyProperty.register("MinorTickEndExtent", Double.class, XamLinearGaugeImplementation.class, new PropertyMetadata(0.35d,
        new PropertyChangedCallback()
        {
            @Override
            public void invoke(DependencyObject object, DependencyPropertyChangedEventArgs args)
            {
                ((XamLinearGaugeImplementation)object).onPropertyChanged("MinorTickEndExtent", args.getOldValue(), args.getNewValue());
            }

        }));

    public static final String MinorTickEndExtentPropertyName = "MinorTickEndExtent";
    /**
     * MinorTickStrokeThickness, default 1 device-scaled unit, is applied to every minor tick path
     * in renderTicks.
     */
    public static DependencyProperty minorTickStrokeThicknessProperty = DependencyProperty.register("MinorTickStrokeThickness", Double.class, XamLinearGaugeImplementation.class, new PropertyMetadata(DeviceUtils.toPixelUnits(1),
        new PropertyChangedCallback()
        {
            @Override
            public void invoke(DependencyObject object, DependencyPropertyChangedEventArgs args)
            {
                ((XamLinearGaugeImplementation)object).onPropertyChanged("MinorTickStrokeThickness", args.getOldValue(), args.getNewValue());
            }

        }));

    public static final String MinorTickStrokeThicknessPropertyName = "MinorTickStrokeThickness";
    /**
     * MinorTickBrush, default null, strokes minor ticks. A change is forwarded to the view's
     * onBrushChanged and dirties the gauge.
     */
    public static DependencyProperty minorTickBrushProperty = DependencyProperty.register("MinorTickBrush", Brush.class, XamLinearGaugeImplementation.class, new PropertyMetadata(null,
        new PropertyChangedCallback()
        {
            @Override
            public void invoke(DependencyObject object, DependencyPropertyChangedEventArgs args)
            {
                ((XamLinearGaugeImplementation)object).onPropertyChanged("MinorTickBrush", args.getOldValue(), args.getNewValue());
            }

        }));

    public static final String MinorTickBrushPropertyName = "MinorTickBrush";
    /**
     * IsScaleInverted flips the scale direction. scaleStart and scaleStartPoint swap in 1 -
     * ScaleEndExtent, and the flag goes to the scaler and the needle preparer; a change also
     * rebuilds the scaler at once.
     */
    public static DependencyProperty isScaleInvertedProperty = DependencyProperty.register("IsScaleInverted", Boolean.class, XamLinearGaugeImplementation.class, new PropertyMetadata(false,
        new PropertyChangedCallback()
        {
            @Override
            public void invoke(DependencyObject object, DependencyPropertyChangedEventArgs args)
            {
                ((XamLinearGaugeImplementation)object).onPropertyChanged("IsScaleInverted", args.getOldValue(), args.getNewValue());
            }

        }));

    public static final String IsScaleInvertedPropertyName = "IsScaleInverted";
    /**
     * BackingBrush fills the backing path; prepareBacking copies it into the backing frame.
     */
    public static DependencyProperty backingBrushProperty = DependencyProperty.register("BackingBrush", Brush.class, XamLinearGaugeImplementation.class, new PropertyMetadata(null,
        new PropertyChangedCallback()
        {
            @Override
            public void invoke(DependencyObject object, DependencyPropertyChangedEventArgs args)
            {
                ((XamLinearGaugeImplementation)object).onPropertyChanged("BackingBrush", args.getOldValue(), args.getNewValue());
            }

        }));

    public static final String BackingBrushPropertyName = "BackingBrush";
    /**
     * BackingOutline strokes the backing path and is forwarded to the view's onBrushChanged on
     * change.
     */
    public static DependencyProperty backingOutlineProperty = DependencyProperty.register("BackingOutline", Brush.class, XamLinearGaugeImplementation.class, new PropertyMetadata(null,
        new PropertyChangedCallback()
        {
            @Override
            public void invoke(DependencyObject object, DependencyPropertyChangedEventArgs args)
            {
                ((XamLinearGaugeImplementation)object).onPropertyChanged("BackingOutline", args.getOldValue(), args.getNewValue());
            }

        }));

    public static final String BackingOutlinePropertyName = "BackingOutline";
    /**
     * BackingStrokeThickness defaults to 2 device-scaled units.
     */
    public static DependencyProperty backingStrokeThicknessProperty = DependencyProperty.register("BackingStrokeThickness", Double.class, XamLinearGaugeImplementation.class, new PropertyMetadata(DeviceUtils.toPixelUnits(2),
        new PropertyChangedCallback()
        {
            @Override
            public void invoke(DependencyObject object, DependencyPropertyChangedEventArgs args)
            {
                ((XamLinearGaugeImplementation)object).onPropertyChanged("BackingStrokeThickness", args.getOldValue(), args.getNewValue());
            }

        }));

    public static final String BackingStrokeThicknessPropertyName = "BackingStrokeThickness";
    /**
     * BackingInnerExtent defaults to 0, the inner edge of the backing.
     */
    public static DependencyProperty backingInnerExtentProperty = DependencyProperty.register("BackingInnerExtent", Double.class, XamLinearGaugeImplementation.class, new PropertyMetadata(0.0d,
        new PropertyChangedCallback()
        {
            @Override
            public void invoke(DependencyObject object, DependencyPropertyChangedEventArgs args)
            {
                ((XamLinearGaugeImplementation)object).onPropertyChanged("BackingInnerExtent", args.getOldValue(), args.getNewValue());
            }

        }));

    public static final String BackingInnerExtentPropertyName = "BackingInnerExtent";
    /**
     * BackingOuterExtent defaults to 1, so by default the backing frame spans extents 0 to 1.
     */
    public static DependencyProperty backingOuterExtentProperty = DependencyProperty.register("BackingOuterExtent", Double.class, XamLinearGaugeImplementation.class, new PropertyMetadata(1.0d,
        new PropertyChangedCallback()
        {
            @Override
            public void invoke(DependencyObject object, DependencyPropertyChangedEventArgs args)
            {
                ((XamLinearGaugeImplementation)object).onPropertyChanged("BackingOuterExtent", args.getOldValue(), args.getNewValue());
            }

        }));

    public static final String BackingOuterExtentPropertyName = "BackingOuterExtent";
    /**
     * ScaleStartExtent, default 0.05, is the fraction of the viewport length before the scale
     * begins. With width 400, the scale starts at left + 20.
     */
    public static DependencyProperty scaleStartExtentProperty = DependencyProperty.register("ScaleStartExtent", Double.class, XamLinearGaugeImplementation.class, new PropertyMetadata(0.05d,
        new PropertyChangedCallback()
        {
            @Override
            public void invoke(DependencyObject object, DependencyPropertyChangedEventArgs args)
            {
                ((XamLinearGaugeImplementation)object).onPropertyChanged("ScaleStartExtent", args.getOldValue(), args.getNewValue());
            }

        }));

    public static final String ScaleStartExtentPropertyName = "ScaleStartExtent";
    /**
     * ScaleEndExtent, default 0.95. scaleLength is the width times (end - start), so a 400-wide
     * viewport gives a 360-long scale from 20 to 380.
     */
    public static DependencyProperty scaleEndExtentProperty = DependencyProperty.register("ScaleEndExtent", Double.class, XamLinearGaugeImplementation.class, new PropertyMetadata(0.95d,
        new PropertyChangedCallback()
        {
            @Override
            public void invoke(DependencyObject object, DependencyPropertyChangedEventArgs args)
            {
                ((XamLinearGaugeImplementation)object).onPropertyChanged("ScaleEndExtent", args.getOldValue(), args.getNewValue());
            }

        }));

    public static final String ScaleEndExtentPropertyName = "ScaleEndExtent";
    /**
     * ScaleBrush is read directly in renderScale rather than through a frame, so a transition does
     * not blend it.
     */
    public static DependencyProperty scaleBrushProperty = DependencyProperty.register("ScaleBrush", Brush.class, XamLinearGaugeImplementation.class, new PropertyMetadata(null,
        new PropertyChangedCallback()
        {
            @Override
            public void invoke(DependencyObject object, DependencyPropertyChangedEventArgs args)
            {
                ((XamLinearGaugeImplementation)object).onPropertyChanged("ScaleBrush", args.getOldValue(), args.getNewValue());
            }

        }));

    public static final String ScaleBrushPropertyName = "ScaleBrush";
    /**
     * ScaleOutline, like ScaleBrush, is read straight from the property when the scale path is
     * drawn.
     */
    public static DependencyProperty scaleOutlineProperty = DependencyProperty.register("ScaleOutline", Brush.class, XamLinearGaugeImplementation.class, new PropertyMetadata(null,
        new PropertyChangedCallback()
        {
            @Override
            public void invoke(DependencyObject object, DependencyPropertyChangedEventArgs args)
            {
                ((XamLinearGaugeImplementation)object).onPropertyChanged("ScaleOutline", args.getOldValue(), args.getNewValue());
            }

        }));

    public static final String ScaleOutlinePropertyName = "ScaleOutline";
    /**
     * ScaleStrokeThickness, default 1 device-scaled unit, is also read straight from the property
     * in renderScale.
     */
    public static DependencyProperty scaleStrokeThicknessProperty = DependencyProperty.register("ScaleStrokeThickness", Double.class, XamLinearGaugeImplementation.class, new PropertyMetadata(DeviceUtils.toPixelUnits(1),
        new PropertyChangedCallback()
        {
            @Override
            public void invoke(DependencyObject object, DependencyPropertyChangedEventArgs args)
            {
                ((XamLinearGaugeImplementation)object).onPropertyChanged("ScaleStrokeThickness", args.getOldValue(), args.getNewValue());
            }

        }));

    public static final String ScaleStrokeThicknessPropertyName = "ScaleStrokeThickness";
    /**
     * MergeViewPorts is private and defaults to false. When true, scaleBreadth uses the whole
     * viewport and scaleStartPoint uses a left of 0. No case in onPropertyChanged handles it, so
     * changing it alone schedules no arrange.
     */
    private static DependencyProperty mergeViewPortsProperty = DependencyProperty.register("MergeViewPorts", Boolean.class, XamLinearGaugeImplementation.class, new PropertyMetadata(false,
        new PropertyChangedCallback()
        {
            @Override
            public void invoke(DependencyObject object, DependencyPropertyChangedEventArgs args)
            {
                ((XamLinearGaugeImplementation)object).onPropertyChanged("MergeViewPorts", args.getOldValue(), args.getNewValue());
            }

        }));

    public static final String MergeViewPortsPropertyName = "MergeViewPorts";
    /**
     * TransitionDuration, default 0, is in milliseconds, and only values above 0 make arrangeGauge
     * animate. A change updates the animator interval and schedules an arrange without dirtying
     * the gauge.
     */
    public static DependencyProperty transitionDurationProperty = DependencyProperty.register("TransitionDuration", Integer.class, XamLinearGaugeImplementation.class, new PropertyMetadata(0,
        new PropertyChangedCallback()
        {
            @Override
            public void invoke(DependencyObject object, DependencyPropertyChangedEventArgs args)
            {
                ((XamLinearGaugeImplementation)object).onPropertyChanged("TransitionDuration", args.getOldValue(), args.getNewValue());
            }

        }));

    public static final String TransitionDurationPropertyName = "TransitionDuration";
    /**
     * ShowToolTipTimeout defaults to 500; onPropertyChanged has no case for it.
     */
    public static DependencyProperty showToolTipTimeoutProperty = DependencyProperty.register("ShowToolTipTimeout", Integer.class, XamLinearGaugeImplementation.class, new PropertyMetadata(500,
        new PropertyChangedCallback()
        {
            @Override
            public void invoke(DependencyObject object, DependencyPropertyChangedEventArgs args)
            {
                ((XamLinearGaugeImplementation)object).onPropertyChanged("ShowToolTipTimeout", args.getOldValue(), args.getNewValue());
            }

        }));

    public static final String ShowToolTipTimeoutPropertyName = "ShowToolTipTimeout";
    /**
     * ToolTip holds any object; onPropertyChanged has no case for it.
     */
    public static DependencyProperty toolTipProperty = DependencyProperty.register("ToolTip", Object.class, XamLinearGaugeImplementation.class, new PropertyMetadata(null,
        new PropertyChangedCallback()
        {
            @Override
            public void invoke(DependencyObject object, DependencyPropertyChangedEventArgs args)
            {
                ((XamLinearGaugeImplementation)object).onPropertyChanged("ToolTip", args.getOldValue(), args.getNewValue());
            }

        }));

    public static final String ToolTipPropertyName = "ToolTip";
    /**
     * A Font change calls the view's updateStyle, dirties the gauge and schedules an arrange.
     */
    public static DependencyProperty fontProperty = DependencyProperty.register("Font", String.class, XamLinearGaugeImplementation.class, new PropertyMetadata(null,
        new PropertyChangedCallback()
        {
            @Override
            public void invoke(DependencyObject object, DependencyPropertyChangedEventArgs args)
            {
                ((XamLinearGaugeImplementation)object).onPropertyChanged("Font", args.getOldValue(), args.getNewValue());
            }

        }));

    public static final String FontPropertyName = "Font";
    /**
     * Animator created in the constructor; its progress reaches this class only through
     * animator_PropertyChanged.
     */
    private DoubleAnimator _animator;
    /**
     * Last progress copied from the animator: 0 at the start of a transition, 1 or more once it
     * completes.
     */
    private double _transitionProgress;

    public DoubleAnimator setAnimator(DoubleAnimator value)
    {
        _animator = value;
return value;

    }

    public DoubleAnimator getAnimator()
    {
        return _animator;

    }

    /**
     * Runs on every property change the animator raises, not only progress changes. Each call
     * re-renders through the TransitionProgress case of onPropertyChanged.
     */
    private void animator_PropertyChanged(Object sender, PropertyChangedEventArgs args)
    {
        setTransitionProgress(this.getAnimator().getTransitionProgress());

    }

    /**
     * True while the animator reports an active animation. arrangeGauge uses it to choose which
     * frames to swap.
     */
    public boolean getAnimating()
    {
        return this.getAnimator().animationActive();

    }

    /**
     * Not a dependency property. The field is set and onPropertyChanged is called directly, even
     * when the value did not change, so every call renders one interpolated frame.
     */
    private double setTransitionProgress(double value)
    {
        double originalValue = _transitionProgress;
        _transitionProgress = value;
        onPropertyChanged("TransitionProgress", originalValue, _transitionProgress);
return value;

    }

    public double getTransitionProgress()
    {
        return _transitionProgress;

    }

    /**
     * Resets the field without raising TransitionProgress, so no render happens here. Stopping
     * before starting restarts a transition that was already running, and arrangeGauge
     * interpolates right after this, at progress 0.
     */
    private void startAnimation()
    {
        _transitionProgress = 0;
        this.getAnimator().stop();
        this.getAnimator().start();

    }

    /**
     * Animation stays off while TransitionDuration is 0, the default, or negative.
     */
    private boolean getShouldAnimate()
    {
        return this.getTransitionDuration() > 0;

    }

    /**
     * Optional handler that prepareLabels calls once per label with the rounded value and the
     * default text. Whatever label it leaves in the event args is what gets stored and drawn.
     */
    public FormatLinearGraphLabelHandler formatLabel = null;
    public void setFormatLabel(FormatLinearGraphLabelHandler value)
    {
        this.formatLabel = value;

    }
    public FormatLinearGraphLabelHandler getFormatLabel()
    {
        return this.formatLabel;

    }

    /**
     * Optional handler called for each label after measuring. It may change the width, height and
     * x and y offsets that prepareLabels then stores in the scale frame.
     */
    public AlignLinearGraphLabelHandler alignLabel = null;
    public void setAlignLabel(AlignLinearGraphLabelHandler value)
    {
        this.alignLabel = value;

    }
    public AlignLinearGraphLabelHandler getAlignLabel()
    {
        return this.alignLabel;

    }

    /**
     * Start frame of a transition. arrangeGauge refills this field by swapping it with current or
     * next when a new change arrives.
     */
    private LinearGaugeFrame _previousFrame;
    protected LinearGaugeFrame setPreviousFrame(LinearGaugeFrame value)
    {
        _previousFrame = value;
return value;

    }

    protected LinearGaugeFrame getPreviousFrame()
    {
        return _previousFrame;

    }

    /**
     * Target frame that prepareLabels, prepareNeedle, prepareScale and prepareBacking write into.
     * refreshViewport also reads its label sizes.
     */
    private LinearGaugeFrame _nextFrame;
    protected LinearGaugeFrame setNextFrame(LinearGaugeFrame value)
    {
        _nextFrame = value;
return value;

    }

    protected LinearGaugeFrame getNextFrame()
    {
        return _nextFrame;

    }

    /**
     * Output of interpolating between previous and next at the current progress; renders during a
     * transition read from here.
     */
    private LinearGaugeFrame _currentFrame;
    protected LinearGaugeFrame setCurrentFrame(LinearGaugeFrame value)
    {
        _currentFrame = value;
return value;

    }

    protected LinearGaugeFrame getCurrentFrame()
    {
        return _currentFrame;

    }

    /**
     * Maps values in the actual range to pixel positions along the scale. It is rebuilt at the
     * start of each arrangeGauge and whenever the range, orientation, inversion or scale extents
     * change.
     */
    private LinearGraphScaler _scaler;
    protected LinearGraphScaler setScaler(LinearGraphScaler value)
    {
        _scaler = value;
return value;

    }

    protected LinearGraphScaler getScaler()
    {
        return _scaler;

    }

    /**
     * Like the other property setters in this class, writes the dependency property and returns
     * the argument it was given.
     */
    public LinearScaleOrientation setOrientation(LinearScaleOrientation value)
    {
        this.setValue(orientationProperty, value);
return value;

    }

    public LinearScaleOrientation getOrientation()
    {
        return ((LinearScaleOrientation)this.getValue(orientationProperty ));

    }

    public LinearGraphRangeCollection setRanges(LinearGraphRangeCollection value)
    {
        this.setValue(rangesProperty, value);
return value;

    }

    public LinearGraphRangeCollection getRanges()
    {
        return ((LinearGraphRangeCollection)this.getValue(rangesProperty ));

    }

    public BrushCollection setRangeBrushes(BrushCollection value)
    {
        this.setValue(rangeBrushesProperty, value);
return value;

    }

    public BrushCollection getRangeBrushes()
    {
        return ((BrushCollection)this.getValue(rangeBrushesProperty ));

    }

    public BrushCollection setRangeOutlines(BrushCollection value)
    {
        this.setValue(rangeOutlinesProperty, value);
return value;

    }

    public BrushCollection getRangeOutlines()
    {
        return ((BrushCollection)this.getValue(rangeOutlinesProperty ));

    }

    /**
     * Writes only the raw property. The ordered actual bounds and the scaler are recomputed in the
     * MinimumValue case of onPropertyChanged.
     */
    public double setMinimumValue(double value)
    {
        this.setValue(minimumValueProperty, value);
return value;

    }

    /**
     * Returns the raw property, which can exceed MaximumValue; all drawing uses
     * getActualMinimumValue instead.
     */
    public double getMinimumValue()
    {
        return ((Double)this.getValue(minimumValueProperty ));

    }

    /**
     * Ordered lower bound of the range, written only by the range and orientation cases of
     * onPropertyChanged. It starts at 0 to match the MinimumValue default.
     */
    private double _actualMinimumValue = 0.0d;
    public double setActualMinimumValue(double value)
    {
        _actualMinimumValue = value;
return value;

    }

    public double getActualMinimumValue()
    {
        return _actualMinimumValue;

    }

    public double setMaximumValue(double value)
    {
        this.setValue(maximumValueProperty, value);
return value;

    }

    public double getMaximumValue()
    {
        return ((Double)this.getValue(maximumValueProperty ));

    }

    /**
     * Ordered upper bound, starting at 100 to match the MaximumValue default. With MinimumValue
     * 100 and MaximumValue 0, the actual range is still 0 to 100.
     */
    private double _actualMaximumValue = 100.0d;
    public double setActualMaximumValue(double value)
    {
        _actualMaximumValue = value;
return value;

    }

    public double getActualMaximumValue()
    {
        return _actualMaximumValue;

    }

    /**
     * One-argument overload for the needle value. The two-argument setValue calls in this class
     * pick the inherited property setter by argument count.
     */
    public double setValue(double value)
    {
        this.setValue(valueProperty, value);
return value;

    }

    /**
     * Unboxes the Value property. Because the default is NaN, a caller gets NaN, not zero, before
     * any value is set.
     */
    public double getValue()
    {
        return ((Double)this.getValue(valueProperty ));

    }

    public LinearGraphNeedleShape setNeedleShape(LinearGraphNeedleShape value)
    {
        this.setValue(needleShapeProperty, value);
return value;

    }

    public LinearGraphNeedleShape getNeedleShape()
    {
        return ((LinearGraphNeedleShape)this.getValue(needleShapeProperty ));

    }

    public String setNeedleName(String value)
    {
        this.setValue(needleNameProperty, value);
return value;

    }

    public String getNeedleName()
    {
        return ((String)this.getValue(needleNameProperty ));

    }

    public double setRangeInnerExtent(double value)
    {
        this.setValue(rangeInnerExtentProperty, value);
return value;

    }

    public double getRangeInnerExtent()
    {
        return ((Double)this.getValue(rangeInnerExtentProperty ));

    }

    public double setScaleInnerExtent(double value)
    {
        this.setValue(scaleInnerExtentProperty, value);
return value;

    }

    public double getScaleInnerExtent()
    {
        return ((Double)this.getValue(scaleInnerExtentProperty ));

    }

    public double setRangeOuterExtent(double value)
    {
        this.setValue(rangeOuterExtentProperty, value);
return value;

    }

    public double getRangeOuterExtent()
    {
        return ((Double)this.getValue(rangeOuterExtentProperty ));

    }

    public double setScaleOuterExtent(double value)
    {
        this.setValue(scaleOuterExtentProperty, value);
return value;

    }

    public double getScaleOuterExtent()
    {
        return ((Double)this.getValue(scaleOuterExtentProperty ));

    }

    public double setNeedleInnerExtent(double value)
    {
        this.setValue(needleInnerExtentProperty, value);
return value;

    }

    public double getNeedleInnerExtent()
    {
        return ((Double)this.getValue(needleInnerExtentProperty ));

    }

    public double setNeedleOuterExtent(double value)
    {
        this.setValue(needleOuterExtentProperty, value);
return value;

    }

    public double getNeedleOuterExtent()
    {
        return ((Double)this.getValue(needleOuterExtentProperty ));

    }

    public double setNeedleInnerBaseWidth(double value)
    {
        this.setValue(needleInnerBaseWidthProperty, value);
return value;

    }

    public double getNeedleInnerBaseWidth()
    {
        return ((Double)this.getValue(needleInnerBaseWidthProperty ));

    }

    public double setNeedleOuterBaseWidth(double value)
    {
        this.setValue(needleOuterBaseWidthProperty, value);
return value;

    }

    public double getNeedleOuterBaseWidth()
    {
        return ((Double)this.getValue(needleOuterBaseWidthProperty ));

    }

    public double setNeedleInnerPointWidth(double value)
    {
        this.setValue(needleInnerPointWidthProperty, value);
return value;

    }

    public double getNeedleInnerPointWidth()
    {
        return ((Double)this.getValue(needleInnerPointWidthProperty ));

    }

    public double setNeedleOuterPointWidth(double value)
    {
        this.setValue(needleOuterPointWidthProperty, value);
return value;

    }

    public double getNeedleOuterPointWidth()
    {
        return ((Double)this.getValue(needleOuterPointWidthProperty ));

    }

    public double setNeedleInnerPointExtent(double value)
    {
        this.setValue(needleInnerPointExtentProperty, value);
return value;

    }

    public double getNeedleInnerPointExtent()
    {
        return ((Double)this.getValue(needleInnerPointExtentProperty ));

    }

    public double setNeedleOuterPointExtent(double value)
    {
        this.setValue(needleOuterPointExtentProperty, value);
return value;

    }

    public double getNeedleOuterPointExtent()
    {
        return ((Double)this.getValue(needleOuterPointExtentProperty ));

    }

    public double setInterval(double value)
    {
        this.setValue(intervalProperty, value);
return value;

    }

    public double getInterval()
    {
        return ((Double)this.getValue(intervalProperty ));

    }

    public double setTicksPostInitial(double value)
    {
        this.setValue(ticksPostInitialProperty, value);
return value;

    }

    public double getTicksPostInitial()
    {
        return ((Double)this.getValue(ticksPostInitialProperty ));

    }

    public double setTicksPreTerminal(double value)
    {
        this.setValue(ticksPreTerminalProperty, value);
return value;

    }

    public double getTicksPreTerminal()
    {
        return ((Double)this.getValue(ticksPreTerminalProperty ));

    }

    public double setLabelInterval(double value)
    {
        this.setValue(labelIntervalProperty, value);
return value;

    }

    public double getLabelInterval()
    {
        return ((Double)this.getValue(labelIntervalProperty ));

    }

    public double setLabelExtent(double value)
    {
        this.setValue(labelExtentProperty, value);
return value;

    }

    public double getLabelExtent()
    {
        return ((Double)this.getValue(labelExtentProperty ));

    }

    public double setLabelsPostInitial(double value)
    {
        this.setValue(labelsPostInitialProperty, value);
return value;

    }

    public double getLabelsPostInitial()
    {
        return ((Double)this.getValue(labelsPostInitialProperty ));

    }

    public double setLabelsPreTerminal(double value)
    {
        this.setValue(labelsPreTerminalProperty, value);
return value;

    }

    public double getLabelsPreTerminal()
    {
        return ((Double)this.getValue(labelsPreTerminalProperty ));

    }

    public double setMinorTickCount(double value)
    {
        this.setValue(minorTickCountProperty, value);
return value;

    }

    public double getMinorTickCount()
    {
        return ((Double)this.getValue(minorTickCountProperty ));

    }

    public double setTickStartExtent(double value)
    {
        this.setValue(tickStartExtentProperty, value);
return value;

    }

    public double getTickStartExtent()
    {
        return ((Double)this.getValue(tickStartExtentProperty ));

    }

    public double setTickEndExtent(double value)
    {
        this.setValue(tickEndExtentProperty, value);
return value;

    }

    public double getTickEndExtent()
    {
        return ((Double)this.getValue(tickEndExtentProperty ));

    }

    public double setTickStrokeThickness(double value)
    {
        this.setValue(tickStrokeThicknessProperty, value);
return value;

    }

    public double getTickStrokeThickness()
    {
        return ((Double)this.getValue(tickStrokeThicknessProperty ));

    }

    public Brush setTickBrush(Brush value)
    {
        this.setValue(tickBrushProperty, value);
return value;

    }

    public Brush getTickBrush()
    {
        return ((Brush)this.getValue(tickBrushProperty ));

    }

    public Brush setFontBrush(Brush value)
    {
        this.setValue(fontBrushProperty, value);
return value;

    }

    public Brush getFontBrush()
    {
        return ((Brush)this.getValue(fontBrushProperty ));

    }

    public double setNeedleBreadth(double value)
    {
        this.setValue(needleBreadthProperty, value);
return value;

    }

    public double getNeedleBreadth()
    {
        return ((Double)this.getValue(needleBreadthProperty ));

    }

    public Brush setNeedleBrush(Brush value)
    {
        this.setValue(needleBrushProperty, value);
return value;

    }

    public Brush getNeedleBrush()
    {
        return ((Brush)this.getValue(needleBrushProperty ));

    }

    public Brush setNeedleOutline(Brush value)
    {
        this.setValue(needleOutlineProperty, value);
return value;

    }

    public Brush getNeedleOutline()
    {
        return ((Brush)this.getValue(needleOutlineProperty ));

    }

    public double setNeedleStrokeThickness(double value)
    {
        this.setValue(needleStrokeThicknessProperty, value);
return value;

    }

    public double getNeedleStrokeThickness()
    {
        return ((Double)this.getValue(needleStrokeThicknessProperty ));

    }

    public double setMinorTickStartExtent(double value)
    {
        this.setValue(minorTickStartExtentProperty, value);
return value;

    }

    public double getMinorTickStartExtent()
    {
        return ((Double)this.getValue(minorTickStartExtentProperty ));

    }

    public double setMinorTickEndExtent(double value)
    {
        this.setValue(minorTickEndExtentProperty, value);
return value;

    }

    public double getMinorTickEndExtent()
    {
        return ((Double)this.getValue(minorTickEndExtentProperty ));

    }

    public double setMinorTickStrokeThickness(double value)
    {
        this.setValue(minorTickStrokeThicknessProperty, value);
return value;

    }

    public double getMinorTickStrokeThickness()
    {
        return ((Double)this.getValue(minorTickStrokeThicknessProperty ));

    }

    public Brush setMinorTickBrush(Brush value)
    {
        this.setValue(minorTickBrushProperty, value);
return value;

    }

    public Brush getMinorTickBrush()
    {
        return ((Brush)this.getValue(minorTickBrushProperty ));

    }

    public boolean setIsScaleInverted(boolean value)
    {
        this.setValue(isScaleInvertedProperty, value);
return value;

    }

    public boolean getIsScaleInverted()
    {
        return ((Boolean)this.getValue(isScaleInvertedProperty ));

    }

    public Brush setBackingBrush(Brush value)
    {
        this.setValue(backingBrushProperty, value);
return value;

    }

    public Brush getBackingBrush()
    {
        return ((Brush)this.getValue(backingBrushProperty ));

    }

    public Brush setBackingOutline(Brush value)
    {
        this.setValue(backingOutlineProperty, value);
return value;

    }

    public Brush getBackingOutline()
    {
        return ((Brush)this.getValue(backingOutlineProperty ));

    }

    public double setBackingStrokeThickness(double value)
    {
        this.setValue(backingStrokeThicknessProperty, value);
return value;

    }

    public double getBackingStrokeThickness()
    {
        return ((Double)this.getValue(backingStrokeThicknessProperty ));

    }

    public double setBackingInnerExtent(double value)
    {
        this.setValue(backingInnerExtentProperty, value);
return value;

    }

    public double getBackingInnerExtent()
    {
        return ((Double)this.getValue(backingInnerExtentProperty ));

    }

    public double setBackingOuterExtent(double value)
    {
        this.setValue(backingOuterExtentProperty, value);
return value;

    }

    public double getBackingOuterExtent()
    {
        return ((Double)this.getValue(backingOuterExtentProperty ));

    }

    public double setScaleStartExtent(double value)
    {
        this.setValue(scaleStartExtentProperty, value);
return value;

    }

    public double getScaleStartExtent()
    {
        return ((Double)this.getValue(scaleStartExtentProperty ));

    }

    public double setScaleEndExtent(double value)
    {
        this.setValue(scaleEndExtentProperty, value);
return value;

    }

    public double getScaleEndExtent()
    {
        return ((Double)this.getValue(scaleEndExtentProperty ));

    }

    public Brush setScaleBrush(Brush value)
    {
        this.setValue(scaleBrushProperty, value);
return value;

    }

    public Brush getScaleBrush()
    {
        return ((Brush)this.getValue(scaleBrushProperty ));

    }

    public Brush setScaleOutline(Brush value)
    {
        this.setValue(scaleOutlineProperty, value);
return value;

    }

    public Brush getScaleOutline()
    {
        return ((Brush)this.getValue(scaleOutlineProperty ));

    }

    public double setScaleStrokeThickness(double value)
    {
        this.setValue(scaleStrokeThicknessProperty, value);
return value;

    }

    public double getScaleStrokeThickness()
    {
        return ((Double)this.getValue(scaleStrokeThicknessProperty ));

    }

    private boolean setMergeViewPorts(boolean value)
    {
        this.setValue(mergeViewPortsProperty, value);
        return value;

    }

    private boolean getMergeViewPorts()
    {
        return ((Boolean)this.getValue(mergeViewPortsProperty ));

    }

    public int setTransitionDuration(int value)
    {
        this.setValue(transitionDurationProperty, value);
return value;

    }

    public int getTransitionDuration()
    {
        // Unboxes the Integer property. The constructor reads it once to size the animator, and
        // later changes go through onPropertyChanged.
        return ((Integer)this.getValue(transitionDurationProperty ));

    }

    public int setShowToolTipTimeout(int value)
    {
        this.setValue(showToolTipTimeoutProperty, value);
return value;

    }

    public int getShowToolTipTimeout()
    {
        return ((Integer)this.getValue(showToolTipTimeoutProperty ));

    }

    public Object setToolTip(Object value)
    {
        this.setValue(toolTipProperty, value);
return value;

    }

    public Object getToolTip()
    {
        return this.getValue(toolTipProperty);

    }

    /**
     * Plain field, false by default, so the mouse handlers show no tooltips until
     * setShowToolTip(true) is called.
     */
    private boolean _showToolTip;
    public boolean setShowToolTip(boolean value)
    {
        _showToolTip = value;
return value;

    }

    public boolean getShowToolTip()
    {
        return _showToolTip;

    }

    public FontInfo setFont(FontInfo value)
    {
        this.setValue(fontProperty, value);
return value;

    }

    public FontInfo getFont()
    {
        return ((FontInfo)this.getValue(fontProperty ));

    }

    /**
     * Pool from which renderTicks draws tick paths; the constructor assigns it.
     */
    private StackPool__1<Path> _ticks;
    public StackPool__1<Path> setTicks(StackPool__1<Path> value)
    {
        _ticks = value;
return value;

    }

    public StackPool__1<Path> getTicks()
    {
        return _ticks;

    }

    private StackPool__1<Path> _minorTicks;
    public StackPool__1<Path> setMinorTicks(StackPool__1<Path> value)
    {
        _minorTicks = value;
return value;

    }

    public StackPool__1<Path> getMinorTicks()
    {
        return _minorTicks;

    }

    private StackPool__1<TextBlock> _labels;
    public StackPool__1<TextBlock> setLabels(StackPool__1<TextBlock> value)
    {
        _labels = value;
return value;

    }

    public StackPool__1<TextBlock> getLabels()
    {
        return _labels;

    }

    private StackPool__1<TextBlock> _titles;
    public StackPool__1<TextBlock> setTitles(StackPool__1<TextBlock> value)
    {
        _titles = value;
return value;

    }

    public StackPool__1<TextBlock> getTitles()
    {
        return _titles;

    }

    private StackPool__1<Path> _rangeShapes;
    public StackPool__1<Path> setRangeShapes(StackPool__1<Path> value)
    {
        _rangeShapes = value;
return value;

    }

    public StackPool__1<Path> getRangeShapes()
    {
        return _rangeShapes;

    }

/**
 * Converts a pixel position back into a gauge value through the scaler. Horizontally the x
 * coordinate is unscaled as is; vertically the height minus y is used, because vertical positions
 * grow upward. The scaler must already exist, so a prior arrangeGauge or range property change is
 * needed.
 */
public double getValueForPoint(Point point)
        {
            double offset = 0;
            double length = point.getX();

            if (this.getOrientation() == LinearScaleOrientation.VERTICAL)
            {
                offset = point.getY();
                length = this.getViewport()._height;
            }

            return this.getScaler().unscale(length - offset);

        }

    /**
     * First polyline of the needle outline from the last renderNeedle, or null when no needle was
     * drawn. Needle hit tests read it.
     */
    private List__1<Point> _needleBoundingPoints;
        /**
         * False when no needle outline exists; otherwise a polygon test against the outline from
         * the last render.
         */
        public boolean needleContainsPoint(Point point)
        {
            List__1<Point> needleBoundingPoints = _needleBoundingPoints;
            if (needleBoundingPoints == null)
                return false;

            return PolygonUtil.polygonContainsPoint(needleBoundingPoints, point);

        }

/**
 * Builds a snapshot of what is drawn: a copy of the viewport, empty label, tickmark and range
 * lists for the view to fill from its shapes, the needle value, and a tooltip entry when the view
 * reports one.
 */
public LinearGaugeVisualData exportVisualData()
        {
            ToolTipInfo tooltipInfo = null;

            ToolTipItemVisualData toolTipItemVisualData = null;
            LinearGaugeVisualData info = new LinearGaugeVisualData();
            // Copies the viewport fields into a new Rect, so later viewport changes leave the
            // snapshot as it was.
            info.setViewport(new Rect(this.getViewport()._left, this.getViewport()._top, this.getViewport()._width, this.getViewport()._height));
            info.setScaleLabels(new LinearGraphScaleLabelVisualDataList());
            info.setScaleTickmarks(new LinearGraphScaleTickmarkVisualDataList());
            info.setRanges(new LinearGraphRangeVisualDataList());
            LinearNeedleVisualData needleVisualData = new LinearNeedleVisualData();
            needleVisualData.setValue(this.getValue());
            info.setNeedle(needleVisualData);

            // Must run before the tooltip lookup below, because a range tooltip is read by index
            // from the ranges list the view fills here.
            this.getView().exportViewShapes(info);
            tooltipInfo = this.getView().getToolTipInfo();
            if (tooltipInfo != null)
            {
                toolTipItemVisualData = null;
                String type = tooltipInfo.getType();
                if (type != null)
                {
                    // Only the types range and needle select an item. Any other type, or a null
                    // type, leaves the item null, while the tooltip's brush, outline and thickness
                    // are still taken from the data context.
                    switch (type)
                    {
                        case "range" :
                            // The tooltip's index is used directly as a position in the exported
                            // ranges list.
                            toolTipItemVisualData = info.getRanges().inner[tooltipInfo.getIndex()];
                            break;
                        case "needle" :
                            toolTipItemVisualData = info.getNeedle();
                            break;

                    }
                }

                LinearGraphToolTipVisualData tooltip = new LinearGraphToolTipVisualData();
                tooltip.setItem(toolTipItemVisualData);
                tooltip.setItemBrush(AppearanceHelper.fromBrush(tooltipInfo.getDataContext().getBrush()));
                tooltip.setOutline(AppearanceHelper.fromBrush(tooltipInfo.getDataContext().getOutline()));
                tooltip.setThickness(tooltipInfo.getDataContext().getThickness());
                info.setToolTip(tooltip);

            }

            return info;

        }

/**
 * Scales the snapshot relative to the viewport, then out of device pixels, and serializes only
 * after both steps.
 */
public String exportSerializedVisualData()
        {
            LinearGaugeVisualData info = this.exportVisualData();
            info.scaleByViewport();
            info.scaleFromDevicePixels(new VisualDataPixelScalingOptions());
            return info.serialize();

        }

/**
 * Hands the platform container to the view; this class keeps no reference to it.
 */
public void provideContainer(Object container)
        {
            this.getView().onContainerProvided(container);

        }

/**
 * With tooltips enabled, converts the point to client coordinates through the view and hit-tests
 * it against the needle and ranges.
 */
protected void onMouseOver(Point point, boolean isLeftMouseButtonDown, boolean isRightMouseButtonDown)
        {

            if (this.getShowToolTip())
                this.showTooltips(this.getView().pointToClent(point), null);

        }

protected void onMouseLeave()
        {
            // a point far outside the gauge hides any open tooltip
            if (this.getShowToolTip())
                this.showTooltips(new Point(-10000, -10000), null);

        }

/**
 * Forwards container size changes to the view.
 */
public void containerResized()
        {
            this.getView().onContainerResized();

        }

public void styleUpdated()
        {
            this.getView().styleUpdated();

        }

public void flush()
        {
            this.getView().flush();

        }

        /**
         * Hit-tests in priority order: the needle outline first, then each displayed range in draw
         * order. The first match shows its tooltip with the range index, or -1 for the needle. A
         * point that hits nothing, such as the far-off point from onMouseLeave, hides the tooltip.
         */
        private void showTooltips(Point point, Object toolTipItemVisualData)
        {
            List__1<Point> needleBoundingPoints = _needleBoundingPoints;
            if (needleBoundingPoints != null && needleBoundingPoints.getCount() > 0)
            {
                if (PolygonUtil.polygonContainsPoint(needleBoundingPoints, point))
                {
                    this.getView().showTooltip(point, toolTipItemVisualData, -1, "needle");
                    return;

                }

            }

            // Range outlines are recomputed from the drawn paths on every call, and only the first
            // polyline of each path is tested.
            for (int i = 0; i < _displayedRanges.getCount(); i++)
            {
                List__1<List__1<Point>> geometryPolylines = new PathVisualData("range", _displayedRanges.inner[i]).getPoints(new GetPointsSettings());
                if (geometryPolylines.getCount() > 0 && PolygonUtil.polygonContainsPoint(geometryPolylines.inner[0], point))
                {
                    this.getView().showTooltip(point, toolTipItemVisualData, i, "range");
                    return;

                }

            }

            this.getView().hideTooltip();

        }

    /**
     * Splits the viewport into the scale area and a strip for labels, using the label sizes
     * prepareLabels wrote into the next frame. It must therefore run after prepareLabels, and it
     * does nothing unless the gauge is dirty.
     */
    private void refreshViewport()
        {
            if (!this.getIsDirty())
                return;

            // Reads the label sizes written into the next frame earlier in the same dirty pass.
            LinearGraphScaleFrame scaleFrame = this.getNextFrame().getScaleFrame();

            // Horizontal layout reserves the tallest label's height at the bottom. A 400 by 100
            // viewport with labels 14 and 16 high gives a scale viewport of 0, 0, 400, 84; labels
            // taller than the viewport reserve nothing.
            if (this.getOrientation() == LinearScaleOrientation.HORIZONTAL)
            {
                double maxLabelHeight = 0.0d;
                for (int i = 0; i < scaleFrame.getLabelHeights().length; i++)
                {
                    maxLabelHeight = Math.max(maxLabelHeight, scaleFrame.getLabelHeights()[i]);

                }

                double scaleHeight = this.getViewport()._height >= maxLabelHeight ? this.getViewport()._height - maxLabelHeight : this.getViewport()._height;
                this.setScaleViewport(new Rect(0, 0, this.getViewport()._width, scaleHeight));


            }
            else
            {
                // Vertical layout reserves the widest label's width on the left and shifts the
                // scale viewport right by it. With labels 30 and 42 wide in a 200-wide viewport,
                // the scale viewport starts at x 42 and is 158 wide.
                double maxLabelWidth = 0.0d;
                for (int i = 0; i < scaleFrame.getLabelWidths().length; i++)
                {
                    maxLabelWidth = Math.max(maxLabelWidth, scaleFrame.getLabelWidths()[i]);

                }

                double scaleWidth = this.getViewport()._width >= maxLabelWidth ? this.getViewport()._width - maxLabelWidth : this.getViewport()._width;
                this.setScaleViewport(new Rect(maxLabelWidth, 0, scaleWidth, this.getViewport()._height));

            }

        }

    /**
     * View created in the constructor; nearly every draw, measure and scheduling step goes through
     * it.
     */
    private XamLinearGaugeView _view;
    protected XamLinearGaugeView setView(XamLinearGaugeView value)
    {
        _view = value;
return value;

    }

    protected XamLinearGaugeView getView()
    {
        return _view;

    }

    /**
     * Outer layout rectangle set through the public setter. Setting an unequal rectangle dirties
     * the gauge and schedules an arrange; an equal one replaces the field but triggers nothing.
     */
    private Rect _viewport;
    public Rect setViewport(Rect value)
    {
        Rect originalValue = _viewport;
        _viewport = value;

        // Compares with equals rather than by reference, so a new Rect with the same bounds does
        // not cause a re-arrange.
        if (!originalValue.equals(value))
        {
            this.onViewportChanged(originalValue, _viewport);

        }

return value;

    }

    public Rect getViewport()
    {
        return _viewport;

    }

    /**
     * Area left for the scale after label space is taken out, recomputed by refreshViewport on
     * dirty arranges. Ticks, labels and the vertical needle are positioned against it.
     */
    private Rect _scaleViewport;
    public Rect setScaleViewport(Rect value)
    {
        _scaleViewport = value;
return value;

    }

    public Rect getScaleViewport()
    {
        return _scaleViewport;

    }

    /**
     * Rectangle whose width and height size the backing geometry in renderBacking; it starts
     * empty.
     */
    private Rect _backingViewport;
    public Rect setBackingViewport(Rect value)
    {
        _backingViewport = value;
return value;

    }

    public Rect getBackingViewport()
    {
        return _backingViewport;

    }

    /**
     * The gauge can arrange only when both actual bounds are numbers, the viewport is not empty
     * and the view reports it is ready. Otherwise arrangeGauge returns early and the dirty flag
     * stays set for a later pass.
     */
    protected boolean isValid()
        {

            if (!Double.isNaN(this.getActualMinimumValue())
            && !Double.isNaN(this.getActualMaximumValue())
            && !this.getViewport().getIsEmpty()
            && this.getView().ready())
                return true;

            return false;

        }

    /**
     * One arrange pass. It rebuilds the scaler and rotates frames so the next transition starts
     * from what is on screen. It prepares the next frame if anything changed, then renders either
     * the start of an animation or the final frame, and clears the dirty flag.
     */
    public void arrangeGauge()
        {
            if (!this.isValid())
                return;

            double scaleStart = this.scaleStart();
            // Rebuilt every pass because the viewport may have changed since the last range or
            // orientation change. With left 0, width 400 and default extents, the scaler receives
            // the pixel span 20 to 380.
            this.setScaler(new LinearGraphScaler(this.getActualMinimumValue(), this.getActualMaximumValue(), scaleStart, scaleStart + this.scaleLength(), this.getIsScaleInverted()));


            // Frame rotation depends on two things: whether this pass follows a change, and
            // whether a transition is still running.
            if (this.getIsDirty())
            {
                // A change arrived mid-transition. The animator is flushed if it asks for it, then
                // the interpolated current frame, which is what is on screen, becomes the start of
                // the new transition.
                if (this.getAnimating())
                {
                    if(this.getAnimator().getNeedsFlush())
                    {
                        this.getAnimator().flush();
                    }
                    LinearGaugeFrame temp = this.getPreviousFrame();
                    this.setPreviousFrame(this.getCurrentFrame());
                    this.setCurrentFrame(temp);

                }
                else
                {
                    // No transition is running. The last target becomes the start, and the old
                    // start frame is reused as the new target for the prepare steps to refill.
                    LinearGaugeFrame temp = this.getPreviousFrame();
                    this.setPreviousFrame(this.getNextFrame());
                    this.setNextFrame(temp);

                }

            }
            else
            {
                // Nothing changed but a transition is running, so backing, scale and needle are
                // redrawn from an interpolated frame; ticks and labels are left as last drawn.
                if (this.getAnimating())
                {
                    this.getCurrentFrame().interpolate(this.getTransitionProgress(), this.getPreviousFrame(), this.getNextFrame());
                    this.renderBacking(this.getCurrentFrame());
                    this.renderScale(this.getCurrentFrame());
                    this.renderNeedle(this.getCurrentFrame());

                }

            }

            if (this.getIsDirty())
            {
                // Order matters. Labels come first because refreshViewport reads their sizes, then
                // the viewport split, then needle and scale, which depend on the scale viewport
                // through scaleBreadth and on the scaler built above.
                this.prepareLabels();
                this.refreshViewport();
                this.prepareNeedle();
                this.prepareScale();
                this.prepareBacking();

            }

            // Starts the transition at progress 0 and draws the interpolation at 0, which is the
            // start frame. Later progress reports from the animator continue the redraw through
            // onPropertyChanged.
            if (this.getIsDirty() && this.getShouldAnimate())
            {
                this.startAnimation();
                this.getCurrentFrame().interpolate(this.getTransitionProgress(), this.getPreviousFrame(), this.getNextFrame());
                this.renderBacking(this.getCurrentFrame());
                this.renderScale(this.getCurrentFrame());
                this.renderNeedle(this.getCurrentFrame());
                this.renderTicks(this.getCurrentFrame());
                this.renderLabels(this.getCurrentFrame());

            }
            else if (this.getIsDirty())
            {
                // Without animation, the prepared next frame is drawn directly in all five parts.
                this.renderBacking(this.getNextFrame());
                this.renderScale(this.getNextFrame());
                this.renderNeedle(this.getNextFrame());
                this.renderTicks(this.getNextFrame());
                this.renderLabels(this.getNextFrame());

            }

            // Cleared only after a pass that got past isValid. The view's arrangeComplete also
            // runs when the pass only interpolated.
            this.setIsDirty(false);
            this.getView().arrangeComplete();

        }

    /**
     * Fills the next frame's scale part: scale extents, the clamped ranges converted to pixels
     * with their brushes, tick styling, and the pixel positions of major and minor ticks.
     */
    private void prepareScale()
        {
            LinearGraphScaleFrame scaleFrame = this.getNextFrame().getScaleFrame();
            LinearGraphScaler scaler = this.getScaler();
            double tickCount = this.getMinorTickCount();
            Rect viewport = this.getScaleViewport();

            scaleFrame.setScaleStartExtent(this.getScaleStartExtent());
            scaleFrame.setScaleEndExtent(this.getScaleEndExtent());
            scaleFrame.setScaleInnerExtent(this.getScaleInnerExtent());
            scaleFrame.setScaleOuterExtent(this.getScaleOuterExtent());

            scaleFrame.getRanges().clear();
            for (int i = 0; i < this.getRanges().getCount(); i++)
            {
                XamLinearGraphRangeImplementation range = this.getRanges().inner[i];
                // Ranges wholly below the actual minimum, or starting above the maximum, are
                // skipped; a range that ends exactly at the minimum is skipped as well.
                if (range.getEndValue() <= this.getActualMinimumValue() || range.getStartValue() > this.getActualMaximumValue())
                    continue;

                double rangeStart = range.getStartValue();
                double rangeEnd = range.getEndValue();
                // Partial overlaps are clamped: on a 0 to 100 gauge, a range from 80 to 120 is
                // drawn from 80 to 100.
                if (rangeStart < this.getActualMinimumValue())
                    rangeStart = this.getActualMinimumValue();
                if (rangeEnd > this.getActualMaximumValue())
                    rangeEnd = this.getActualMaximumValue();

                LinearGraphRectFrame rectFrame = new LinearGraphRectFrame();
                // A range's own brush or outline wins. Otherwise the gauge collections supply one
                // by the range's position in the collection, skipped ranges included, so the third
                // range with two brushes takes index 2 modulo 2, brush 0.
                rectFrame.brush = (range.getBrush() != null ? range.getBrush() : this.getBrushByIndex(i, this.getRangeBrushes()));
                rectFrame.outline = (range.getOutline() != null ? range.getOutline() : this.getBrushByIndex(i, this.getRangeOutlines()));
                rectFrame.strokeThickness = range.getStrokeThickness();
                rectFrame.startValue = scaler.scale(rangeStart);
                rectFrame.endValue = scaler.scale(rangeEnd);
                rectFrame.startInnerExtent = range.getInnerStartExtent();
                rectFrame.endInnerExtent = range.getInnerEndExtent();
                rectFrame.startOuterExtent = range.getOuterStartExtent();
                rectFrame.endOuterExtent = range.getOuterEndExtent();
                // Each NaN extent falls back to the gauge-wide RangeInnerExtent or
                // RangeOuterExtent, so a range with no extents of its own spans 0.05 to 0.65 by
                // default.
                if (Double.isNaN(rectFrame.startInnerExtent))
                    rectFrame.startInnerExtent = this.getRangeInnerExtent();
                rectFrame.endInnerExtent = range.getInnerEndExtent();
                if (Double.isNaN(rectFrame.endInnerExtent))
                    rectFrame.endInnerExtent = this.getRangeInnerExtent();
                rectFrame.startOuterExtent = range.getOuterStartExtent();
                if (Double.isNaN(rectFrame.startOuterExtent))
                    rectFrame.startOuterExtent = this.getRangeOuterExtent();
                rectFrame.endOuterExtent = range.getOuterEndExtent();
                if (Double.isNaN(rectFrame.endOuterExtent))
                    rectFrame.endOuterExtent = this.getRangeOuterExtent();
                scaleFrame.getRanges().add(rectFrame);

            }

            scaleFrame.setFontBrush(this.getFontBrush());
            scaleFrame.setTickBrush(this.getTickBrush());
            scaleFrame.setTickStrokeThickness(this.getTickStrokeThickness());
            scaleFrame.setTickStartExtent(this.getTickStartExtent());
            scaleFrame.setTickEndExtent(this.getTickEndExtent());
            scaleFrame.setMinorTickBrush(this.getMinorTickBrush());
            scaleFrame.setMinorTickStrokeThickness(this.getMinorTickStrokeThickness());
            scaleFrame.setMinorTickStartExtent(this.getMinorTickStartExtent());
            scaleFrame.setMinorTickEndExtent(this.getMinorTickEndExtent());

            // Automatic spacing is a tenth of the actual range, and a zero interval becomes the
            // whole range; 0 to 100 with Interval NaN gives ticks every 10.
            double tickInterval = this.getInterval();
            if (Double.isNaN(tickInterval))
                tickInterval = (this.getActualMaximumValue() - this.getActualMinimumValue()) / 10;
            if (tickInterval == 0)
                tickInterval = this.getActualMaximumValue() - this.getActualMinimumValue();

            DoubleList ticks = new DoubleList();
            DoubleList minorTicks = new DoubleList();
            // A negative interval produces no ticks. So does an empty range where minimum equals
            // maximum, because the interval falls to 0 and then to the zero-width range.
            if (tickInterval > 0)
            {
                for (double i = this.getActualMinimumValue() + this.getTicksPostInitial(); i <= this.getActualMaximumValue() - this.getTicksPreTerminal(); )
                {
                    if (i > this.getActualMaximumValue() - this.getTicksPreTerminal())
                        continue;

                    // Each major tick is stored as a pixel position, and minor ticks follow it at
                    // interval / (count + 1) steps. With interval 10 and count 4 they fall at +2,
                    // +4, +6 and +8; those past the pre-terminal limit are dropped, so the tick at
                    // 100 gets none.
                    ticks.add(scaler.scale(i));
                    for (int j = 0; j < tickCount; j++)
                    {
                        double value = i + (tickInterval / (tickCount + 1)) * (j + 1);
                        if (value > this.getActualMaximumValue() - this.getTicksPreTerminal())
                            continue;
                        minorTicks.add(scaler.scale(value));

                    }

                    // next tick position, rounded to two decimals when that still moves it forward
                    double nextTick = Math.round((i + tickInterval) * 100.0d) / 100.0d;
                    // Rounding removes drift: 0.1 + 0.2 becomes 0.3. When rounding would not move
                    // forward, as with interval 0.001 from 0, where the sum rounds back to 0, the
                    // raw sum is used so the loop still advances.
                    i = nextTick > i ? nextTick : i + tickInterval;

                }

            }

            // Arrays are replaced only when a count changes; otherwise the frame's existing arrays
            // are overwritten in place.
            if (scaleFrame.getTicks().length != ticks.getCount() || scaleFrame.getMinorTicks().length != minorTicks.getCount())
            {
                scaleFrame.setTicks(new double[ticks.getCount()]);
                scaleFrame.setMinorTicks(new double[minorTicks.getCount()]);

            }

            for (int i = 0; i < ticks.getCount(); i++)
            {
                scaleFrame.getTicks()[i] = ticks.inner[i];
            }

            for (int i = 0; i < minorTicks.getCount(); i++)
            {
                scaleFrame.getMinorTicks()[i] = minorTicks.inner[i];
            }

        }

    private Size measureLabels()
        {
            String label = "";
            FormatLinearGraphLabelEventArgs fArgs = null;
            TextBlock tb = null;
            Size actualSize;
            double value;

            double width = 0.0d;
            double height = 0.0d;
            double labelInterval = this.getInterval();
            double labelIntervalCorrector = this.getLabelInterval();

            if (Double.isNaN(labelInterval))
                labelInterval = (this.getActualMaximumValue() - this.getActualMinimumValue()) / 10;
            if (Double.isNaN(labelIntervalCorrector))
                labelIntervalCorrector = labelInterval;
            if (labelIntervalCorrector == 0)
                labelIntervalCorrector = this.getActualMaximumValue() - this.getActualMinimumValue();

            DoubleList labels = new DoubleList();
            if (labelIntervalCorrector > 0)
            {
                for (double i = this.getActualMinimumValue() + this.getLabelsPostInitial(); i <= this.getActualMaximumValue() - this.getLabelsPreTerminal(); i += labelIntervalCorrector)
                {
                    if (i > this.getActualMaximumValue() - this.getLabelsPreTerminal())
                        continue;

                    labels.add(i);

                }

            }

            double[] labelWidths = new double[labels.getCount()];
            double[] labelHeights = new double[labels.getCount()];
            for (int i = 0; i < labels.getCount(); i++)
            {
                value = Math.round(labels.inner[i] * 100.0d) / 100.0d;
                label = NumberUtil.doubleToString(value);
                fArgs = new FormatLinearGraphLabelEventArgs();
                fArgs.value = value;
                fArgs.label = label;

                if (this.getFormatLabel() != null)
                {
                    this.getFormatLabel().invoke(this, fArgs);

                }

                label = fArgs.label;

                tb = new TextBlock();
                tb.setText(label);
                actualSize = this.getView().getLabelSize(tb);
                labelWidths[i] = actualSize.getWidth();
                labelHeights[i] = actualSize.getHeight();

            }

            double orientationRatio = 1.0d - this.getScaleEndExtent() + this.getScaleStartExtent();

            if (this.getOrientation() == LinearScaleOrientation.HORIZONTAL)
            {
                for (int i = 0; i < labelHeights.length; i++)
                {
                    height = Math.max(height, labelHeights[i]);

                }

                for (int i = 0; i < labelWidths.length; i++)
                {
                    width += labelWidths[i];

                }

                if (labelWidths.length > 0)
                    width += labelWidths[0] / 2.0d;

                if (labelWidths.length > 1)
                    width += labelWidths[labelWidths.length - 1] / 2.0d;

                if (labelWidths.length > 0)
                    width += 5 * (labelWidths.length - 1);

                if (orientationRatio > 0)
                    width /= Math.abs(1 - orientationRatio);

            }
            else
            {
                for (int i = 0; i < labelWidths.length; i++)
                {
                    width = Math.max(width, labelWidths[i]);

                }

                for (int i = 0; i < labelHeights.length; i++)
                {
                    height += labelHeights[i];

                }

                if (labelHeights.length > 0)
                    height -= labelHeights[0] / 2.0d;

                if (labelHeights.length > 1)
                    height -= labelHeights[labelHeights.length - 1] / 2.0d;

                if (orientationRatio > 0)
                    height /= Math.abs(1 - orientationRatio);

                if (labelHeights.length > 0)
                    height += 5 * (labelHeights.length - 1);

            }

            return new Size(width, height);

        }

    /**
     * Chooses label values with the same spacing rules as ticks, except that LabelInterval can
     * override Interval. It then formats, measures and aligns each label and stores text, size,
     * offsets and pixel position in the next frame.
     */
    private void prepareLabels()
        {
            String label = "";
            double value;
            Size labelSize;
            FormatLinearGraphLabelEventArgs fArgs = null;
            AlignLinearGraphLabelEventArgs lArgs = null;
            LinearGraphScaleFrame scaleFrame = this.getNextFrame().getScaleFrame();
            LinearGraphScaler scaler = this.getScaler();
            double labelInterval = this.getInterval();
            double labelIntervalCorrector = this.getLabelInterval();
            double tickCount = this.getMinorTickCount();

            if (Double.isNaN(labelInterval))
                labelInterval = (this.getActualMaximumValue() - this.getActualMinimumValue()) / 10;
            if (Double.isNaN(labelIntervalCorrector))
                labelIntervalCorrector = labelInterval;
            if (labelIntervalCorrector == 0)
                labelIntervalCorrector = this.getActualMaximumValue() - this.getActualMinimumValue();

            List__1<Tuple__2<Double, Double>> labels = new List__1<Tuple__2<Double, Double>>(new TypeInfo(Tuple__2.class, new TypeInfo[0]));
            if (labelIntervalCorrector > 0)
            {
                for (double i = this.getActualMinimumValue() + this.getLabelsPostInitial(); i <= this.getActualMaximumValue() - this.getLabelsPreTerminal(); )
                {
                    if (i > this.getActualMaximumValue() - this.getLabelsPreTerminal())
                        continue;

                    // Each entry keeps the raw value, later used for the text, and its scaled
                    // pixel position, used for placement.
                    labels.add(new Tuple__2<Double, Double>(new TypeInfo(Double.class), new TypeInfo(Double.class),  i, scaler.scale(i)));
                    // next label position, rounded to two decimals when that still moves it forward
                    double nextLabel = Math.round((i + labelIntervalCorrector) * 100.0d) / 100.0d;
                    i = nextLabel > i ? nextLabel : i + labelIntervalCorrector;

                }

            }

            // All six label arrays are reallocated together when the count changes, so they always
            // match the label list in length; refreshViewport then reads the new heights or
            // widths.
            if (scaleFrame.getLabels().length != labels.getCount())
            {
                scaleFrame.setLabelValues(new double[labels.getCount()]);
                scaleFrame.setLabels(new String[labels.getCount()]);
                scaleFrame.setLabelWidths(new double[labels.getCount()]);
                scaleFrame.setLabelHeights(new double[labels.getCount()]);
                scaleFrame.setLabelXOffsets(new double[labels.getCount()]);
                scaleFrame.setLabelYOffsets(new double[labels.getCount()]);

            }

            scaleFrame.setLabelExtent(this.getLabelExtent());
            // The actual bounds are set once on the two args objects, which every label's handler
            // calls then reuse.
            fArgs = new FormatLinearGraphLabelEventArgs();
            fArgs.actualMinimumValue = this.getActualMinimumValue();
            fArgs.actualMaximumValue = this.getActualMaximumValue();
            lArgs = new AlignLinearGraphLabelEventArgs();
            lArgs.actualMinimumValue = this.getActualMinimumValue();
            lArgs.actualMaximumValue = this.getActualMaximumValue();

            for (int i = 0; i < labels.getCount(); i++)
            {
                // Values are rounded to two decimals before formatting, so 33.333 is formatted
                // from 33.33, while the stored pixel position still comes from the unrounded
                // value.
                value = Math.round(labels.inner[i].getItem1() * 100.0d) / 100.0d;
                label = NumberUtil.doubleToMinDecimalsString(value);
                fArgs.value = value;
                lArgs.value = value;
                fArgs.label = label;

                if (this.getFormatLabel() != null)
                {
                    this.getFormatLabel().invoke(this, fArgs);

                }

                label = fArgs.label;
                lArgs.label = label;

                TextBlock tblock = new TextBlock();
                tblock.setText(label);

                labelSize = this.getView().getLabelSize(tblock);
                lArgs.width = labelSize.getWidth();
                lArgs.height = labelSize.getHeight();
                // Default anchors: horizontally the label is centred on its position and sits
                // above it; vertically it sits to the left and is centred. A 40 by 16 label gets
                // offsets -20, -16 or -40, -8.
                if (this.getOrientation() == LinearScaleOrientation.HORIZONTAL)
                {
                    lArgs.offsetX = labelSize.getWidth() / 2.0d * -1;
                    lArgs.offsetY = labelSize.getHeight() * -1;

                }
                else
                {
                    lArgs.offsetX = labelSize.getWidth() * -1;
                    lArgs.offsetY = labelSize.getHeight() / 2.0d * -1;

                }

                if (this.getAlignLabel() != null)
                {
                    this.getAlignLabel().invoke(this, lArgs);

                }

                scaleFrame.getLabelWidths()[i] = lArgs.width;
                scaleFrame.getLabelHeights()[i] = lArgs.height;
                scaleFrame.getLabelXOffsets()[i] = lArgs.offsetX;
                scaleFrame.getLabelYOffsets()[i] = lArgs.offsetY;
                scaleFrame.getLabels()[i] = label;
                scaleFrame.getLabelValues()[i] = labels.inner[i].getItem2();

            }

        }

    /**
     * Copies the backing settings into the next frame, so renders draw the backing from frames
     * like the other parts.
     */
    private void prepareBacking()
        {
            LinearGraphBackingFrame backingFrame = this.getNextFrame().getBackingFrame();
            backingFrame.setBrush(this.getBackingBrush());
            backingFrame.setOutline(this.getBackingOutline());
            backingFrame.setStrokeThickness(this.getBackingStrokeThickness());
            backingFrame.setInnerExtent(this.getBackingInnerExtent());
            backingFrame.setOuterExtent(this.getBackingOuterExtent());

        }

    /**
     * Builds the needle for the next frame from the needle properties. A NaN value returns early
     * and leaves whatever needle the frame already held.
     */
    private void prepareNeedle()
        {
            double value1 = this.getValue();
            if (Double.isNaN(value1))
                return;

            // The cast relies on the next frame's scale part being a LinearGaugeScaleFrame, the
            // type that carries a needle.
            LinearGaugeScaleFrame scaleFrame = (LinearGaugeScaleFrame)this.getNextFrame().getScaleFrame();
            LinearGraphScaler scaler = this.getScaler();

            LinearGraphNeedleParameters parameters = new LinearGraphNeedleParameters();
            parameters.setNeedleShape(this.getNeedleShape());
            parameters.setIsScaleInverted(this.getIsScaleInverted());
            parameters.setScaleOrientation(this.getOrientation());
            parameters.setOuterExtent(this.getNeedleOuterExtent());
            parameters.setInnerExtent(this.getNeedleInnerExtent());
            parameters.setOuterPointExtent(this.getNeedleOuterPointExtent());
            parameters.setInnerPointExtent(this.getNeedleInnerPointExtent());
            parameters.setOuterBaseWidth(this.getNeedleOuterBaseWidth());
            parameters.setInnerBaseWidth(this.getNeedleInnerBaseWidth());
            parameters.setInnerPointWidth(this.getNeedleInnerPointWidth());
            parameters.setOuterPointWidth(this.getNeedleOuterPointWidth());
            // Needle breadth as a fraction of the scale breadth: half of 6 over a breadth of 60
            // gives 0.05.
            double defaultWidth = (this.getNeedleBreadth() * 0.5d) / this.scaleBreadth();
            parameters.setDefaultWidth(defaultWidth);

            LinearGraphNeedleFrame needleFrame = new LinearGraphNeedleFrame();
            needleFrame.setNeedleBrush(this.getNeedleBrush());
            needleFrame.setNeedleOutline(this.getNeedleOutline());
            needleFrame.setNeedleStrokeThickness(this.getNeedleStrokeThickness());
            LinearGraphNeedlePreparer preparer = new LinearGraphNeedlePreparer();
            preparer.setParameters(parameters);
            preparer.prepareNeedle(needleFrame);
            // The angle is fixed at -90, and the needle value is stored as a pixel position along
            // the scale.
            needleFrame.setNeedleAngle(-90);
            needleFrame.setNeedleValue(scaler.scale(value1));
            scaleFrame.setNeedle(needleFrame);

        }

/**
 * Cycles through the collection by index: with three brushes, index 4 gets brush 1. A null or
 * empty collection yields null.
 */
public Brush getBrushByIndex(int index, BrushCollection brushes)
        {
            if (brushes != null && brushes.getCount() > 0)
                return brushes.getItem(index % brushes.getCount());

            return null;

        }

    /**
     * Every tick path drawn in the last pass, major and minor, so the next pass can return all of
     * them to the pool before drawing.
     */
    private List__1<Path> _displayedTicks = new List__1<Path>(new TypeInfo(Path.class));
    /**
     * Redraws major and minor ticks as single line segments from the frame's pixel positions,
     * reusing pooled paths instead of creating new ones each time.
     */
    private void renderTicks(LinearGraphFrame frame)
        {
            double tickEndX = 0.0d;
            double minorTickEndX = 0.0d;
            double tickEndY = 0.0d;
            double minorTickEndY = 0.0d;
            double lineStartX = 0.0d;
            double lineStartY = 0.0d;

            Rect viewport = this.getScaleViewport();
            LinearGraphScaleFrame scaleFrame = frame.getScaleFrame();

            StackPool__1<Path> ticks = this.getTicks();
            double[] tickPositions = scaleFrame.getTicks();
            double tickStartExtent = scaleFrame.getTickStartExtent();
            double tickEndExtent = scaleFrame.getTickEndExtent();
            Brush tickBrush = scaleFrame.getTickBrush();
            double tickStrokeThickness = scaleFrame.getTickStrokeThickness();

            StackPool__1<Path> minorTicks = this.getMinorTicks();
            double[] minorTickPositions = scaleFrame.getMinorTicks();
            double minorTickStartExtent = scaleFrame.getMinorTickStartExtent();
            double minorTickEndExtent = scaleFrame.getMinorTickEndExtent();
            Brush minorTickBrush = scaleFrame.getMinorTickBrush();
            double minorTickStrokeThickness = scaleFrame.getMinorTickStrokeThickness();

            // Deactivation is deferred for the whole push-and-pop swap below and turned back on at
            // the end of the method.
            ticks.setDeferDisactivate(true);
            for (int i = 0; i < _displayedTicks.getCount(); i++)
            {
                ticks.push(_displayedTicks.inner[i]);

            }

            _displayedTicks.clear();

            Path path = null;
            PathGeometry geometry = null;
            PathFigure figure = null;
            LineSegment lineSegment = null;
            // Ticks span the scale breadth across the axis, while vertical positions are measured
            // up from the full viewport length.
            double length = this.scaleBreadth();
            double axisLength = this.viewportLength();

            for (int i = 0; i < tickPositions.length; i++)
            {
                tickEndX = 0.0d;
                tickEndY = 0.0d;

                // Vertical: x runs across the breadth by extent from the scale viewport's left,
                // and y is the viewport length minus the position, so larger values sit higher.
                if (this.getOrientation() == LinearScaleOrientation.VERTICAL)
                {
                    lineStartX = viewport._left + length * tickStartExtent;
                    lineStartY = axisLength - tickPositions[i];
                    tickEndX = viewport._left + length * tickEndExtent;
                    tickEndY = lineStartY;

                }
                else
                {
                    // Horizontal: x is the position offset by the scale viewport's left, and y is
                    // (1 - extent) times the breadth, so extent 0 is the bottom edge.
                    lineStartX = viewport._left + tickPositions[i];
                    lineStartY = (1 - tickStartExtent) * length;
                    tickEndX = lineStartX;
                    tickEndY = (1 - tickEndExtent) * length;

                }

                path = ticks.pop();
                geometry = new PathGeometry();
                figure = new PathFigure();
                figure.setStartPoint(new Point(lineStartX, lineStartY));
                lineSegment = new LineSegment();
                lineSegment.setPoint(new Point(tickEndX, tickEndY));
                figure.getSegments().add(lineSegment);
                geometry.getFigures().add(figure);
                path.setData(geometry);
                path.setStroke(tickBrush);
                path.setStrokeThickness(tickStrokeThickness);

                _displayedTicks.add(path);

            }

            for (int i = 0; i < minorTickPositions.length; i++)
            {
                minorTickEndX = 0.0d;
                minorTickEndY = 0.0d;

                if (this.getOrientation() == LinearScaleOrientation.VERTICAL)
                {
                    lineStartX = viewport._left + length * minorTickStartExtent;
                    lineStartY = axisLength - minorTickPositions[i];
                    minorTickEndX = viewport._left + length * minorTickEndExtent;
                    minorTickEndY = lineStartY;
                }
                else
                {
                    lineStartX = minorTickPositions[i];
                    lineStartY = (1 - minorTickStartExtent) * length;
                    minorTickEndX = lineStartX;
                    minorTickEndY = (1 - minorTickEndExtent) * length;

                }

                path = ticks.pop();
                geometry = new PathGeometry();
                figure = new PathFigure();
                figure.setStartPoint(new Point(lineStartX, lineStartY));
                lineSegment = new LineSegment();
                lineSegment.setPoint(new Point(minorTickEndX, minorTickEndY));
                figure.getSegments().add(lineSegment);
                geometry.getFigures().add(figure);
                path.setData(geometry);
                path.setStroke(minorTickBrush);
                path.setStrokeThickness(minorTickStrokeThickness);

                _displayedTicks.add(path);

            }

            ticks.setDeferDisactivate(false);

        }

    private List__1<TextBlock> _displayedLabels = new List__1<TextBlock>(new TypeInfo(TextBlock.class));
    /**
     * Places each label's text block at its anchor plus the offsets stored by prepareLabels, using
     * the frame's font brush, and recycles last pass's blocks through the pool.
     */
    private void renderLabels(LinearGraphFrame frame)
        {
            double x = 0.0d;
            double y = 0.0d;

            Rect viewport = this.getScaleViewport();
            LinearGraphScaleFrame scaleFrame = frame.getScaleFrame();
            double[] labelPositions = scaleFrame.getLabelValues();
            String[] labels = scaleFrame.getLabels();
            double[] labelXOffsets = scaleFrame.getLabelXOffsets();
            double[] labelYOffsets = scaleFrame.getLabelYOffsets();
            double[] labelWidths = scaleFrame.getLabelWidths();
            double[] labelHeights = scaleFrame.getLabelHeights();
            double labelExtent = scaleFrame.getLabelExtent();
            StackPool__1<TextBlock> pool = this.getLabels();

            pool.setDeferDisactivate(true);
            for (int i = 0; i < _displayedLabels.getCount(); i++)
            {
                pool.push(_displayedLabels.inner[i]);

            }

            _displayedLabels.clear();

            TextBlock tb = null;
            // Labels use the full viewport breadth, not the scale breadth. With default offsets, a
            // 16-high label anchored at y 100 in a 100-high viewport covers 84 to 100, the strip
            // refreshViewport reserved.
            double length = this.viewportBreadth();
            double axisLength = this.viewportLength();
            Brush textBrush = scaleFrame.getFontBrush();

            for (int i = 0; i < labels.length; i++)
            {
                if (this.getOrientation() == LinearScaleOrientation.VERTICAL)
                {
                    x = viewport._left + length * labelExtent;
                    y = viewport._top + axisLength - labelPositions[i];

                }
                else
                {
                    x = viewport._left + labelPositions[i];
                    y = viewport._top + (1 - labelExtent) * length;

                }

                tb = pool.pop();
                tb.setText(labels[i]);
                this.getView().setTextBrush(tb, textBrush);
                double w = labelWidths[i];
                double h = labelHeights[i];
                double offX = labelXOffsets[i];
                double offY = labelYOffsets[i];
                this.getView().positionLabel(tb, x + offX, y + offY);
                _displayedLabels.add(tb);

            }

            pool.setDeferDisactivate(false);

        }

    private List__1<TextBlock> _displayedTitles = new List__1<TextBlock>(new TypeInfo(TextBlock.class));

    private List__1<Path> _displayedRanges = new List__1<Path>(new TypeInfo(Path.class));
    /**
     * Draws the scale body when all four scale extents are set, plus one pooled path per range in
     * the frame, then lets the view order the range paths.
     */
    private void renderScale(LinearGraphFrame frame)
        {
            LinearGraphScaleFrame scaleFrame = frame.getScaleFrame();
            LinearGraphRectFrame rect = null;
            Path path = null;
            Point scaleStart = null;

            StackPool__1<Path> rangePool = this.getRangeShapes();
            rangePool.setDeferDisactivate(true);
            for (int i = 0; i < _displayedRanges.getCount(); i++)
            {
                rangePool.push(_displayedRanges.inner[i]);

            }

            _displayedRanges.clear();

            double breadth = this.scaleBreadth();
            double length = this.viewportLength();
            scaleStart = this.scaleStartPoint();

            Path scalePath = this.getView().getScalePath();
            // Any NaN extent clears the scale path. ScaleInnerExtent and ScaleOuterExtent are NaN
            // by default, so the body appears only after both are set.
            if (!Double.isNaN(scaleFrame.getScaleInnerExtent())  && !Double.isNaN(scaleFrame.getScaleOuterExtent()) && !Double.isNaN(scaleFrame.getScaleStartExtent()) && !Double.isNaN(scaleFrame.getScaleEndExtent()))
            {
                scalePath.setData(scaleFrame.getPathGeometry(scaleStart, breadth, this.scaleLength(), this.getOrientation()));
                scalePath.setFill(this.getScaleBrush());
                scalePath.setStroke(this.getScaleOutline());
                scalePath.setStrokeThickness(this.getScaleStrokeThickness());

            }
            else
            {
                scalePath.setData(null);

            }

            for (int i = 0; i < scaleFrame.getRanges().getCount(); i++)
            {
                rect = scaleFrame.getRanges().inner[i];
                path = rangePool.pop();
                path.setData(rect.getPathGeometry(scaleStart, breadth, length, this.getOrientation()));
                path.setFill(rect.brush);
                path.setStroke(rect.outline);
                path.setStrokeThickness(rect.strokeThickness);

                _displayedRanges.add(path);

            }

            // Called with the complete list of this pass's range paths, in the frame's range
            // order.
            this.getView().setRangeRenderOrder(_displayedRanges);

            rangePool.setDeferDisactivate(false);

        }

    /**
     * Sizes the backing from the backing viewport: in horizontal layout, height is the size across
     * and width the length; in vertical layout the two are swapped.
     */
    private void renderBacking(LinearGraphFrame frame)
        {
            Rect viewport = this.getBackingViewport();
            Path backing = this.getView().getBackingPath();
            LinearGraphBackingFrame backingFrame = frame.getBackingFrame();

            double backingWidth = this.getOrientation() == LinearScaleOrientation.HORIZONTAL ? viewport._height : viewport._width;
            double backingLength = this.getOrientation() == LinearScaleOrientation.HORIZONTAL ? viewport._width : viewport._height;

            Geometry geometry = backingFrame.getPathGeometry(backingWidth, backingLength, this.getOrientation());
            backing.setData(geometry);
            backing.setFill(backingFrame.getBrush());
            backing.setStroke(backingFrame.getOutline());
            backing.setStrokeThickness(backingFrame.getStrokeThickness());

        }

    /**
     * Clears the stored outline first, so a hidden needle can never be hit-tested. NaN or
     * out-of-range values clear the needle path and return; others draw it and keep its first
     * polyline for hit tests.
     */
    private void renderNeedle(LinearGraphFrame frame)
        {
            _needleBoundingPoints = null;
            PathVisualData pathVisualData = null;
            GetPointsSettings pathPointSettings = null;
            List__1<List__1<Point>> geometryPolylines = null;
            Path needle = this.getView().getNeedlePath();

            double val1 = this.getValue();
            if (Double.isNaN(val1) || val1 < this.getActualMinimumValue() || val1 > this.getActualMaximumValue())
            {
                needle.setData(null);
                return;

            }
            LinearGaugeScaleFrame scaleFrame = (LinearGaugeScaleFrame)frame.getScaleFrame();
            LinearGraphNeedleFrame needleFrame = scaleFrame.getNeedle();

            double breadth = this.scaleBreadth();
            double length = this.viewportLength();
            double p = needleFrame.getNeedleValue();
            double v;
            // Vertical: the needle sits at the scale viewport's left, and its along-axis
            // coordinate is the viewport length minus the pixel position. Horizontal: the position
            // is passed directly with 0 across.
            if (this.getOrientation() == LinearScaleOrientation.VERTICAL)
            {
                p = this.getScaleViewport()._left;
                v = length - needleFrame.getNeedleValue();
            }
            else
            {
                v = 0.0d;

            }

            Geometry geometry = needleFrame.getPathGeometry(breadth, p, v);
            needle.setData(geometry);
            needle.setFill(needleFrame.getNeedleBrush());
            needle.setStroke(needleFrame.getNeedleOutline());
            needle.setStrokeThickness(needleFrame.getNeedleStrokeThickness());

            pathVisualData = new PathVisualData("needle", needle);
            pathPointSettings = new GetPointsSettings();
            geometryPolylines = pathVisualData.getPoints(pathPointSettings);
            if (geometryPolylines.getCount() > 0)
            {
                _needleBoundingPoints = geometryPolylines.inner[0];

            }

        }

    /**
     * Any unequal viewport invalidates the layout, so the gauge is marked dirty and an arrange is
     * scheduled.
     */
    private void onViewportChanged(Rect oldValue, Rect newValue)
        {

            this.setIsDirty(true);
            this.getView().scheduleArrange();

        }

    private void onLabelsViewportChanged(Rect oldValue, Rect newValue)
        {

            this.setIsDirty(true);
            this.getView().scheduleArrange();

        }

    /**
     * Size across the scale: the scale viewport's height horizontally or its width vertically, or
     * the full viewport's when MergeViewPorts is on. Tick, range and needle geometry take their
     * breadth from it.
     */
    private double scaleBreadth()
        {
            if (this.getOrientation() == LinearScaleOrientation.HORIZONTAL)
                return ((this.getMergeViewPorts() ? this.getViewport() : this.getScaleViewport())._height);
            else
                return ((this.getMergeViewPorts() ? this.getViewport() : this.getScaleViewport())._width);

        }

    /**
     * Scale length comes from the full viewport, not the scale viewport: a 400-wide viewport with
     * extents 0.05 and 0.95 gives 360.
     */
    private double scaleLength()
        {
            if (this.getOrientation() == LinearScaleOrientation.HORIZONTAL)
                return this.getViewport()._width * (this.getScaleEndExtent() - this.getScaleStartExtent());
            else
                return this.getViewport()._height * (this.getScaleEndExtent() - this.getScaleStartExtent());

        }

    /**
     * Full viewport size across the axis; renderLabels uses it for label placement.
     */
    private double viewportBreadth()
        {
            if (this.getOrientation() == LinearScaleOrientation.HORIZONTAL)
                return this.getViewport()._height;
            else
                return this.getViewport()._width;

        }

    /**
     * Full viewport size along the axis; used to flip vertical positions so they grow upward.
     */
    private double viewportLength()
        {
            if (this.getOrientation() == LinearScaleOrientation.HORIZONTAL)
                return (this.getViewport()._width);
            else
                return (this.getViewport()._height);

        }

    /**
     * Pixel where the scaler's span begins. Inverted scales measure from the other end, so with
     * extents 0.1 and 0.8 on a 400-wide viewport it is 40 normally and 80 inverted.
     */
    private double scaleStart()
        {
            double extentStart = this.getScaleStartExtent();
            if (this.getOrientation() == LinearScaleOrientation.HORIZONTAL)
            {
                if (this.getIsScaleInverted())
                    extentStart = 1 - this.getScaleEndExtent();
                return this.getViewport()._left + this.getViewport()._width * extentStart;

            }
            else
            {
                if (this.getIsScaleInverted())
                    extentStart = 1 - this.getScaleEndExtent();
                return this.getViewport()._top + this.getViewport()._height * extentStart;

            }

        }

    /**
     * Reference point for scale and range geometry within the scale viewport; the left is taken as
     * 0 when MergeViewPorts is on.
     */
    private Point scaleStartPoint()
        {
            double left = this.getScaleViewport()._left;
            double startExtent = this.getScaleStartExtent();
            if (this.getMergeViewPorts())
                left = 0;

            if (this.getOrientation() == LinearScaleOrientation.HORIZONTAL)
            {
                if (this.getIsScaleInverted())
                    startExtent = 1 - this.getScaleEndExtent();
                // Horizontal: the start is a fraction of the scale viewport's width, so 0.05 of
                // 400 gives x 20 at the viewport's top.
                return new Point(left + this.getScaleViewport()._width * startExtent, this.getScaleViewport()._top);

            }
            else
            {
                // vertical scales grow upwards, so the non-inverted start sits at the bottom
                if (!this.getIsScaleInverted())
                    startExtent = 1 - this.getScaleEndExtent();
                return new Point(left, this.getScaleViewport()._top + this.getScaleViewport()._height * startExtent);

            }

        }

/**
 * Central change handler. The first switch forwards brush changes to the view. The second decides
 * whether the change needs a dirty arrange, a scaler rebuild, a style update or, for
 * TransitionProgress, an immediate interpolated redraw. Names with no case have no effect here.
 */
private void onPropertyChanged(String propertyName, Object old, Object newVal)
        {
            switch (propertyName)
            {
                // These brushes are forwarded so the view can react at once; they also appear in
                // the second switch, which dirties the gauge.
                case "BackingBrush" :
                case "BackingOutline" :
                case "ScaleBrush" :
                case "ScaleOutline" :
                case "TickBrush" :
                case "MinorTickBrush" :
                case "NeedleBrush" :
                case "NeedleOutline" :
                    this.getView().onBrushChanged(propertyName, old, newVal);
                    break;
                // Range brush and outline collections are forwarded with both old and new values.
                case "RangeBrushes" :
                    this.getView().onRangeBrushesChanged((BrushCollection)old, (BrushCollection)newVal);
                    break;
                case "RangeOutlines" :
                    this.getView().onRangeOutlinesChanged((BrushCollection)old, (BrushCollection)newVal);
                    break;

            }

            switch (propertyName)
            {
                case "TransitionDuration" :
                    // Keeps the animator's interval in step with the property, then schedules an
                    // arrange without marking the gauge dirty.
                    this.getAnimator().setIntervalMilliseconds(this.getTransitionDuration());
                    this.getView().scheduleArrange();
                    break;
                // When progress reaches 1, the animator stops and the finished target becomes the
                // previous frame. The old start frame is refilled from the current properties as
                // the new next frame and drawn, and the interpolation below then runs between the
                // two at progress 1 or above.
                case "TransitionProgress" :
                    if (this.getTransitionProgress() >= 1)
                    {
                        this.getAnimator().stop();
                        LinearGaugeFrame temp = this.getNextFrame();
                        this.setNextFrame(this.getPreviousFrame());
                        this.setPreviousFrame(temp);
                        this.prepareLabels();
                        this.prepareNeedle();
                        this.prepareScale();
                        this.prepareBacking();
                        this.renderBacking(this.getNextFrame());
                        this.renderScale(this.getNextFrame());
                        this.renderNeedle(this.getNextFrame());
                        this.renderTicks(this.getNextFrame());
                        this.renderLabels(this.getNextFrame());

                    }

                    // Runs for every progress report, including after completion. It renders all
                    // five parts from the interpolated frame before telling the view the arrange
                    // is complete.
                    this.getCurrentFrame().interpolate(this.getTransitionProgress(), this.getPreviousFrame(), this.getNextFrame());
                    this.renderBacking(this.getCurrentFrame());
                    this.renderScale(this.getCurrentFrame());
                    this.renderNeedle(this.getCurrentFrame());
                    this.renderTicks(this.getCurrentFrame());
                    this.renderLabels(this.getCurrentFrame());
                    this.getView().arrangeComplete();
                    break;
                // Every setting in this group only affects prepared frames, so it marks the gauge
                // dirty and lets the next arrangeGauge rebuild the target frame.
                case "NeedleBrush" :
                case "NeedleName" :
                case "NeedleBreadth" :
                case "Value" :
                case "NeedleShape" :
                case "NeedleInnerExtent" :
                case "NeedleOuterExtent" :
                case "NeedleInnerPointExtent" :
                case "NeedleOuterPointExtent" :
                case "NeedleInnerBaseWidth" :
                case "NeedleOuterBaseWidth" :
                case "NeedleInnerPointWidth" :
                case "NeedleOuterPointWidth" :
                case "NeedleStrokeThickness" :
                case "NeedleOutline" :
                case "BackingBrush" :
                case "BackingOutline" :
                case "BackingStrokeThickness" :
                case "BackingInnerExtent" :
                case "BackingOuterExtent" :
                case "ScaleBrush" :
                case "ScaleOutline" :
                case "ScaleStrokeThickness" :
                case "ScaleInnerExtent" :
                case "ScaleOuterExtent" :
                case "TickBrush" :
                case "MinorTickBrush" :
                case "RangeBrushes" :
                case "RangeOutlines" :
                case "RangeInnerExtent" :
                case "RangeOuterExtent" :
                case "Interval" :
                case "LabelInterval" :
                case "LabelExtent" :
                case "LabelsPostInitial" :
                case "LabelsPreTerminal" :
                case "TicksPostInitial" :
                case "TicksPreTerminal" :
                case "TickStartExtent" :
                case "TickEndExtent" :
                case "TickStrokeThickness" :
                case "MinorTickStartExtent" :
                case "MinorTickEndExtent" :
                case "MinorTickCount" :
                case "MinorTickStrokeThickness" :
                    this.setIsDirty(true);
                    this.getView().scheduleArrange();
                    break;
                // Moves the collection-change subscription from the old collection to the new one,
                // building the handler with the same target and name as when it was added. A null
                // on either side is skipped.
                case "Ranges" :
                    INotifyCollectionChanged nd = (LinearGraphRangeCollection)old;
                    INotifyCollectionChanged nd1 = (LinearGraphRangeCollection)newVal;
                    if (nd != null)
                    {
                        nd.setCollectionChanged(FunctionDelegate.remove(nd.getCollectionChanged(), new NotifyCollectionChangedEventHandler(this, "Lorvotor.Controls.Gauges.XamLinearGauge.Ranges_CollectionChanged")
                        {
                            @Override
                            public void invoke(Object object, NotifyCollectionChangedEventArgs args)
                            {
                                XamLinearGaugeImplementation.this.ranges_CollectionChanged(object, args);
                            }
                        }));

                    }

                    if (nd1 != null)
                    {
                        nd1.setCollectionChanged(FunctionDelegate.combine(nd1.getCollectionChanged(), new NotifyCollectionChangedEventHandler(this, "Lorvotor.Controls.Gauges.XamLinearGauge.Ranges_CollectionChanged")
                        {
                            @Override
                            public void invoke(Object object, NotifyCollectionChangedEventArgs args)
                            {
                                XamLinearGaugeImplementation.this.ranges_CollectionChanged(object, args);
                            }
                        }));

                    }

                    this.setIsDirty(true);
                    this.getView().scheduleArrange();
                    break;
                case "Orientation" :
                case "IsScaleInverted" :
                case "MinimumValue" :
                case "MaximumValue" :
                case "ScaleEndExtent" :
                case "ScaleStartExtent" :
                    // Sorts the bounds so the scale always runs upward: MinimumValue 100 and
                    // MaximumValue 0 become 0 and 100. The scaler is rebuilt here so it is current
                    // before the next arrange.
                    this.setActualMinimumValue(Math.min(this.getMinimumValue(), this.getMaximumValue()));
                    this.setActualMaximumValue(Math.max(this.getMinimumValue(), this.getMaximumValue()));
                    double start = this.scaleStart();
                    this.setScaler(new LinearGraphScaler(this.getActualMinimumValue(), this.getActualMaximumValue(), start, start + this.scaleLength(), this.getIsScaleInverted()));
                    this.setIsDirty(true);
                    this.getView().scheduleArrange();
                    break;
                case "FontBrush" :
                case "Font" :
                    // updateStyle runs before the arrange is scheduled, ahead of the next label
                    // measurement in prepareLabels.
                    this.getView().updateStyle();
                    this.setIsDirty(true);
                    this.getView().scheduleArrange();
                    break;

            }

        }

    /**
     * Unsubscribes from ranges that left the collection and subscribes to ones that entered it, so
     * property changes on ranges added after subscription dirty the gauge. Any collection change
     * dirties it too.
     */
    private void ranges_CollectionChanged(Object sender, NotifyCollectionChangedEventArgs e)
        {
            IEnumerable objects = null;
            IEnumerator enumerator = null;
            XamLinearGraphRangeImplementation r = null;
            if (e.getOldItems() != null)
            {
                objects = e.getOldItems();
                enumerator = objects.getEnumeratorObject();
                while (enumerator.moveNext())
                {
                    // The cast requires every item in the collection to be a
                    // XamLinearGraphRangeImplementation.
                    r = (XamLinearGraphRangeImplementation)enumerator.getCurrentObject();
                    r.setPropertyChanged(FunctionDelegate.remove(r.getPropertyChanged(), new PropertyChangedEventHandler(this, "Lorvotor.Controls.Gauges.XamLinearGauge.Range_PropertyChanged")
                    {
                        @Override
                        public void invoke(Object object, PropertyChangedEventArgs args)
                        {
                            XamLinearGaugeImplementation.this.range_PropertyChanged(object, args);
                        }
                    }));

                }

            }

            if (e.getNewItems() != null)
            {
                objects = e.getNewItems();
                enumerator = objects.getEnumeratorObject();
                while (enumerator.moveNext())
                {
                    r = (XamLinearGraphRangeImplementation)enumerator.getCurrentObject();
                    // Combined with existing handlers on the range rather than replacing them.
                    r.setPropertyChanged(FunctionDelegate.combine(r.getPropertyChanged(), new PropertyChangedEventHandler(this, "Lorvotor.Controls.Gauges.XamLinearGauge.Range_PropertyChanged")
                    {
                        @Override
                        public void invoke(Object object, PropertyChangedEventArgs args)
                        {
                            XamLinearGaugeImplementation.this.range_PropertyChanged(object, args);
                        }
                    }));

                }

            }

            this.setIsDirty(true);
            this.getView().scheduleArrange();

        }

        /**
         * Any property change on a subscribed range forces a full re-prepare on the next arrange.
         */
        void range_PropertyChanged(Object sender, PropertyChangedEventArgs e)
        {
            this.setIsDirty(true);
            this.getView().scheduleArrange();

        }

        void needle_PropertyChanged(Object sender, PropertyChangedEventArgs e)
        {
            this.setIsDirty(true);
            this.getView().scheduleArrange();

        }

    /**
     * Set by property, collection and viewport changes and by refresh; cleared only at the end of
     * an arrangeGauge that passed isValid.
     */
    private boolean _isDirty;
    protected boolean setIsDirty(boolean value)
    {
        _isDirty = value;
return value;

    }

    protected boolean getIsDirty()
    {
        return _isDirty;

    }

/**
 * Forces a full re-prepare and redraw on the next arrange without changing any property.
 */
public void refresh()
        {
            this.setIsDirty(true);
            this.getView().scheduleArrange();

        }

/**
 * Returns the same value as getFont.
 */
public FontInfo getFontInfo()
        {
            return this.getFont();

        }
}
