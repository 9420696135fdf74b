/*
 * Holds the drawable state of a radial gauge and draws it onto a container's rendering context. It
 * keeps five fixed paths (needle, scale, backing, overlay, underlay) and growable lists of labels,
 * tick paths and range paths, which the gauge manages through the create, activate, deactivate and
 * destroy calls. onContainerProvided binds the view: it takes the context, hooks size and
 * invalidation events, sets the viewport and applies style. Arrangement is deferred:
 * scheduleArrange raises a flag and queues arrange, and each invalidation runs any pending arrange
 * before render draws in a fixed order. Default brushes are pushed with _ignoreBrushChanged
 * raised, so onBrushChanged records only brushes set from outside, and exportViewShapes copies the
 * current shapes into a GaugeVisualData.
 */
package com.lorvotor.controls;

// 
// Provides an API so the gauge does not worry about
// 	rendering specifics.
// 	
// <p/> 
// The Radial Gauge renders itself by having this view create and modify a
// 	number of frequently changing vector paths and text blocks.  These paths and 
// 	textblocks represent the various visual elements of the gauge
class XamRadialGaugeView 
{
	/** 
	 * The path that makes up the needle 
	 */
	Path _needlePath = new Path();

	/** 
	 * The path that makes up the scale
	 */
	Path _scalePath = new Path();

	/** 
	 * The path that makes up the backing
	 */
	Path _backingPath = new Path();

	/** 
	 * The path that makes up the overlay
	 */
	Path _overlayPath = new Path();

	/** 
	 * The path that makes up the underlay 
	 */
	Path _underlayPath = new Path();
	/** 
	 * The list of default range brushes
	 */
	BrushCollection _rangeBrushes;
	/** 
	 * The list of default range outlines.
	 */
	BrushCollection _rangeOutlines;
	/**
	 * Range paths in the order render draws them, set by setRangeRenderOrder; while null, render
	 * draws no ranges at all.
	 */
	private List__1<Path> _rangesInOrder;
	/**
	 * Every range path created and not yet destroyed; render does not read this list, but
	 * exportViewShapes exports its visible entries.
	 */
	private List__1<Path> _activeRangePaths;
	/**
	 * Every tick path created and not destroyed; render draws them after the labels, so they sit
	 * on top.
	 */
	private List__1<Path> _activePaths;
	/**
	 * Every label created and not destroyed; deactivating a label only collapses it, so it stays
	 * here until labelDestroy removes it.
	 */
	private List__1<TextBlock> _activeLabels;
	
	private static final double TEXT_MARGIN = 0.000000;
	private XamRadialGaugeImplementation _gauge;

	public XamRadialGaugeView(XamRadialGaugeImplementation implementation)
	{
		setGauge(implementation);
		// Maps a brush name from _brushNames to its style properties (such as "background-color");
		// it starts empty, so updateBrushes applies nothing until entries are added.
		_actualBrushes = new Dictionary__2<String, Dictionary__2<String, String>>(new TypeInfo(String.class), new TypeInfo(Dictionary__2.class, new TypeInfo[0]));
		setActiveLabels(new List__1<TextBlock>(new TypeInfo(TextBlock.class)));
		setActivePaths(new List__1<Path>(new TypeInfo(Path.class)));
		setActiveRangePaths(new List__1<Path>(new TypeInfo(Path.class)));
	}

	protected XamRadialGaugeImplementation setGauge(XamRadialGaugeImplementation value)
	{
		_gauge = value;
		return value;
	}
	
	protected XamRadialGaugeImplementation getGauge()
	{
		return _gauge;
	}
	
	/**
	 * Only changes visibility; the label stays in the active list, and exportViewShapes skips it
	 * while it is collapsed.
	 */
	public void labelActivate(TextBlock label)
	{
		label.setVisibility( Visibility.VISIBLE );
	}

	public void labelDeactivate(TextBlock label)
	{
		label.setVisibility( Visibility.COLLAPSED );
	}

	/**
	 * Removing the label from the list is what stops render and exportViewShapes from seeing it;
	 * its visibility is left unchanged.
	 */
	public void labelDestroy(TextBlock label)
	{
		getActiveLabels().remove(label);
	}
	
	/**
	 * The new label joins the active list at once, so it is drawn on the next render even before
	 * it is positioned.
	 */
	public TextBlock labelCreate()
	{
		TextBlock newLabel = new TextBlock();
		getActiveLabels().add(newLabel);
		return newLabel;
	}
	
	public void pathActivate(Path path)
	{
		path.setVisibility( Visibility.VISIBLE );
	}

	public void pathDeactivate(Path path)
	{
		path.setVisibility( Visibility.COLLAPSED );
	}

	public void pathDestroy(Path path)
	{
		getActivePaths().remove(path);
	}
	
	public Path pathCreate()
	{
		Path newPath = new Path();
		getActivePaths().add(newPath);
		return newPath;
	}
	
	public void rangePathActivate(Path path)
	{
		path.setVisibility( Visibility.VISIBLE );
	}
	
	public void rangePathDeactivate(Path path)
	{
		path.setVisibility( Visibility.COLLAPSED );
	}

	public void rangePathDestroy(Path path)
	{
		getActiveRangePaths().remove(path);
	}

	public Path rangePathCreate()
	{
		Path newPath = new Path();
		getActiveRangePaths().add(newPath);
		return newPath;
	}
	
	List__1<Path> setActiveRangePaths(List__1<Path> value)
	{
		_activeRangePaths = value;
		return value;
	}

	List__1<Path> getActiveRangePaths()
	{
		return _activeRangePaths;
	}


	
	List__1<Path> setActivePaths(List__1<Path> value)
	{
		_activePaths = value;
		return value;
	}

	List__1<Path> getActivePaths()
	{
		return _activePaths;
	}
	

	List__1<TextBlock> setActiveLabels(List__1<TextBlock> value)
	{
		_activeLabels = value;
		return value;
	}

	List__1<TextBlock> getActiveLabels()
	{
		return _activeLabels;
	}


	
	public Path getNeedlePath()
	{
		return _needlePath;
	}

	public Path getScalePath()
	{
		return _scalePath;
	}


	
	/**
	 * Returns 0 when the object is not a TextBlock, its text is null, or no context exists yet
	 * (before onContainerProvided). Otherwise it sets the view font on the context first, so the
	 * measured width matches the font render uses.
	 */
	public double getDesiredWidth(Object jsTextObject)
	{
		TextBlock label = (TextBlock)Caster.dynamicCast(jsTextObject, TextBlock.class);
		if (label != null && StringHelper.areNotEqual(label.getText(), null) && _context != null)
		{
			_context.setFontInfo( _font );
			return _context.measureTextWidth( label.getText() );
		}
		else
		{
			return 0;
		}
	}

	public Size getLabelSize(TextBlock label)
	{
		// NaN means not yet measured; the height is read once from the container font and then
		// reused for every label, so this needs a container.
		if (Double.isNaN(_currentFontHeight))
			_currentFontHeight = getCurrentFontHeight(null);

		double width, height;
		width = getDesiredWidth(label);
		height = _currentFontHeight;
		return new Size(width, height);
	}

	/**
	 * A non-null user brush means that brush was set from outside; updateBrush then leaves the
	 * gauge's brush alone instead of applying the styled value.
	 */
	private Brush _userNeedleBrush;
	private Brush _userNeedleOutline;
	private Brush _userNeedlePivotBrush;
	private Brush _userNeedlePivotOutline;
	private Brush _userBackingBrush;
	private Brush _userBackingOutline;
	private Brush _userTickBrush;
	private Brush _userScaleBrush;
	private Brush _userMinorTickBrush;
	
	/**
	 * Builds five range fills, added in the order shown, and one outline collection. Each is
	 * pushed to the gauge only if no user collection exists, and the flag stops the resulting
	 * change callbacks from recording these defaults as user values.
	 */
	private void getDefaultColors()
	{
		_ignoreBrushChanged = true;
		_rangeBrushes = new BrushCollection();
		Brush _redRangeBrush = new Brush();
		_redRangeBrush.setFill("#FC6754");
		Brush _blueRangeBrush = new Brush();
		_blueRangeBrush.setFill("#50A8BE");
		Brush _goldRangeBrush = new Brush();
		_goldRangeBrush.setFill("#FEC33C");
		Brush _darkBlueRangeBrush = new Brush();
		_darkBlueRangeBrush.setFill("#3C6399");
		Brush _greenRangeBrush = new Brush();
		_greenRangeBrush.setFill("#91AF49");
		_rangeBrushes.add(_blueRangeBrush);
		_rangeBrushes.add(_redRangeBrush);
		_rangeBrushes.add(_goldRangeBrush);
		_rangeBrushes.add(_darkBlueRangeBrush);
		_rangeBrushes.add(_greenRangeBrush);
		_rangeOutlines = new BrushCollection();
		Brush _transparentRangeBrush = new Brush();
		_transparentRangeBrush.setFill("Transparent");
		_rangeOutlines.add(_transparentRangeBrush);		
		if (_userRangeBrushes == null)
			getGauge().setRangeBrushes(_rangeBrushes);		
		if (_userRangeOutlines == null)
			getGauge().setRangeOutlines(_rangeOutlines);
		_ignoreBrushChanged = false;
	}

	/**
	 * Outer key is the brush name, inner map is style property to value; read only by
	 * updateBrushes.
	 */
	private Dictionary__2<String, Dictionary__2<String, String>> _actualBrushes;

	/**
	 * While true, the brush change callbacks ignore changes, so brushes set by this view are not
	 * mistaken for user choices.
	 */
	private boolean _ignoreBrushChanged = false;

	/**
	 * Sets both which names updateBrushes visits and the order it visits them in; a name missing
	 * here is never applied even if _actualBrushes holds it.
	 */
	private String[] _brushNames = 
		new String[] 
	{
		"needle",
		"needlePivot",
		"backing",
		"scale",
		"tick",
		"minorTick",
		"label",
	};

	/**
	 * Names with no entry in _actualBrushes are skipped, so their gauge brushes keep whatever they
	 * had.
	 */
	private void updateBrushes()
	{
		_ignoreBrushChanged = true;

		for (int i = 0, ilen=_brushNames.length; i < ilen; i++)
		{
			String brush = _brushNames[i];

			if (_actualBrushes.containsKey(brush))
				updateBrush(brush, _actualBrushes.getItem(brush));
		}

		_ignoreBrushChanged = false;
	}

	/**
	 * Reads "border-color" as the outline and "background-color" as the fill and ignores any other
	 * key. A key that is absent leaves that brush null, while a key with a null value yields a
	 * brush whose fill is never set. For example, "needle" with only {"background-color": v} sets
	 * the needle fill to v and, unless a user outline exists, sets the needle outline to null.
	 */
	private void updateBrush(String name, Dictionary__2<String, String> values)
	{
		Brush _fillBrush = null;
		Brush _outlineBrush = null;
		values.getCount();
		
		IEnumerator__1<String> enmr = values.getKeys().getEnumerator();

		while (enmr.moveNext())
		{
			String k = enmr.getCurrent();
			switch(k)
			{
				case "border-color":
				{
					_outlineBrush = new Brush();
				
					if (StringHelper.areNotEqual(values.getItem(k), null))
					{
						_outlineBrush.setFill(values.getItem(k));
					}
			
					break;
				}
				case "background-color":
				{
					_fillBrush = new Brush();

					if (StringHelper.areNotEqual(values.getItem(k), null))
					{
						_fillBrush.setFill(values.getItem(k));
					}
			
					break;
				}
			}
		}

		switch (name)
		{
			case "needle":
			{
				if (_userNeedleBrush == null)
					getGauge().setNeedleBrush(_fillBrush);

				if (_userNeedleOutline == null)
					getGauge().setNeedleOutline(_outlineBrush);

				break;
			}
			case "needlePivot":
			{
				if (_userNeedlePivotBrush == null)
					getGauge().setNeedlePivotBrush(_fillBrush);

				if (_userNeedlePivotOutline == null)
					getGauge().setNeedlePivotOutline(_outlineBrush);

				break;
			}
			case "backing":
			{
				if (_userBackingBrush == null)
					getGauge().setBackingBrush(_fillBrush);

				if (_userBackingOutline == null)
					getGauge().setBackingOutline(_outlineBrush);

				break;
			}
			case "scale":
			{
				if (_userScaleBrush == null)
					getGauge().setScaleBrush(_fillBrush);

				break;
			}
			case "tick":
			{
				if (_userTickBrush == null)
					getGauge().setTickBrush(_fillBrush);

				break;
			}
			case "minorTick":
			{
				if (_userMinorTickBrush == null)
					getGauge().setMinorTickBrush(_fillBrush);

				break;
			}
			// The label brush has no user slot, so a styled label fill always replaces it,
			// including with null when the entry has no "background-color".
			case "label":
			{
				_labelBrush = _fillBrush;
				break;
			}
		}
	}

	/**
	 * Sets every non-range default directly on the gauge, overwriting what it held; the flag keeps
	 * these writes out of the user brush slots.
	 */
	public void onInit() 
	{
		_ignoreBrushChanged = true;
		Brush _needleBrushInit = new Brush();
		_needleBrushInit.setFill("#CED3D8");
		getGauge().setNeedleBrush(_needleBrushInit);
		Brush _needleDefaultOutline = new Brush();
		_needleDefaultOutline.setFill("#B2B9C0");
		getGauge().setNeedleOutline(_needleDefaultOutline);
		Brush _tickBrushDefault = new Brush();
		_tickBrushDefault.setFill("#617583");
		getGauge().setTickBrush(_tickBrushDefault);
		Brush _majorScaleDefault = new Brush();
		_majorScaleDefault.setFill("#FFC73C");
		getGauge().setScaleBrush(_majorScaleDefault);
		Brush _backingBrushDefault = new Brush();
		_backingBrushDefault.setFill("#EBEDEF");
		getGauge().setBackingBrush(_backingBrushDefault);
		Brush _backingDefaultBorderBrush = new Brush();
		_backingDefaultBorderBrush.setFill("#B2B9C0");
		getGauge().setBackingOutline(_backingDefaultBorderBrush);
		Brush _needlePivotBrush = new Brush();
		_needlePivotBrush.setFill("#CED3D8");
		getGauge().setNeedlePivotBrush(_needlePivotBrush);
		Brush _needlePivotOutline = new Brush();
		_needlePivotOutline.setFill("#B2B9C0");
		getGauge().setNeedlePivotOutline(_needlePivotOutline);
		Brush _minorTickBrush = new Brush();
		_minorTickBrush.setFill("rgba(100,107,114,.74)");
		getGauge().setMinorTickBrush(_minorTickBrush);
		_ignoreBrushChanged = false;
	}

	FontInfo _font = null;
	Brush _fontBrush = new Brush();
	/**
	 * Instance initializer gives the fallback label fill that setTextBrush uses when it is passed
	 * null.
	 */
	private Brush _labelBrush = new Brush();
	{
		_labelBrush.setFill("black");
	}

	private double _currentFontHeight = Double.NaN;

	RenderingContext _context;
	ComponentContainer _container;
	private int _canvasWidth = -1, _canvasHeight = -1;

	/**
	 * True from scheduleArrange until arrange runs, so repeated schedule calls queue only one
	 * arrange.
	 */
	boolean _scheduled = false;

	/**
	 * With no container the flag is still raised but nothing is queued, and later calls queue
	 * nothing either; the pending arrange then runs on the next invalidation.
	 */
	public void scheduleArrange() 
	{
		if (!_scheduled)
		{
			_scheduled = true;

			if (_container != null)
			{
				_container.makePending(new Action(this, "Lorvotor.Controls.Gauges.XamRadialGaugeView.Arrange") { public void invoke() { 
					arrange();
				} });
			}
		}
	}

	/**
	 * Runs only while an arrange is pending, so a queued call and handleInvalidated cannot both
	 * arrange. The flag is cleared before arrangeGauge, so a schedule made during arranging queues
	 * again.
	 */
	public void arrange()
	{

		if (_scheduled)
		{
			_scheduled = false;
			getGauge().arrangeGauge();
		}
	}

	/**
	 * Needs a container; before onContainerProvided this throws.
	 */
	public void flush() 
	{
		_container.forceInvalidate();
	}
	public void positionLabel(TextBlock label, double x, double y)
	{
		label.setCanvasLeft( x);
		label.setCanvasTop( y);
	}	

	/**
	 * The order matters: the context must exist before styleUpdated sets its font, and the
	 * viewport must be set before the scheduled arrange. combine appends these handlers to any the
	 * container already has.
	 */
	public void onContainerProvided( Object container ) 
	{
		_container = (ComponentContainer)container;
		_context = _container.getRenderingContext( false );
		_container.setSizeChanged( FunctionDelegate.combine(  _container.getSizeChanged(), new ContainerSizeChangedEventHandler(this, "Lorvotor.Controls.Gauges.XamRadialGaugeView.HandleSizeChanged") { public void invoke(double width, double height) {  
			handleSizeChanged( width, height ); } }
		  ) );
		_container.setInvalidated( FunctionDelegate.combine(  _container.getInvalidated(), new ContainerInvalidatedEventHandler(this, "Lorvotor.Controls.Gauges.XamRadialGaugeView.HandleInvalidated") { public void invoke(IRenderer r) {  
			handleInvalidated( r ); } }
		  ) );
		onContainerResized();
		styleUpdated();
	}
	void handleSizeChanged( double width, double height ) 
	{
		onContainerResized();
	}

	/**
	 * Any pending arrange runs first so render draws the new geometry rather than the previous
	 * frame's.
	 */
	void handleInvalidated( IRenderer r ) 
	{
		if (_scheduled)
		{
			arrange();
			
		}
		render();
	}

	/**
	 * A null brush falls back to _labelBrush, which is either the default or the last styled label
	 * fill.
	 */
	public void setTextBrush(TextBlock text, Brush brush)
	{
		if (brush != null)
		{
			text.setFill(brush);
		}
		else
		{
			text.setFill(_labelBrush);
		}
	}

	/**
	 * Defaults must be in place before updateStyle and the arrange, which lays out with the
	 * current brushes and font.
	 */
	public void styleUpdated() 
	{
		getDefaultColors();
		updateStyle();
		scheduleArrange();
	}
	/**
	 * A font set on the gauge takes priority; otherwise the container font is used. The context
	 * font is only set once both a context and a font exist.
	 */
	public void updateStyle() 
	{
		if (getGauge().getFont() != null)
			_font = getGauge().getFontInfo();
		else
			_font = FontUtil.getFont(_container);

		if (_context != null &&_font != null)
		{
			_context.setFontInfo(_font);
		}
	}
	/**
	 * Invalidating the container leads to handleInvalidated, which is what finally calls render
	 * after an arrange.
	 */
	public void arrangeComplete() 
	{
		if (_container != null)
		{
			_container.invalidate();
		}
	}
	/**
	 * Draw order sets the layering: it clears the viewport, then draws the backing, scale, ranges,
	 * the needle group, labels, and finally the tick paths. It needs a context, so it can run only
	 * after onContainerProvided.
	 */
	private void render() 
	{
			_context.clearRectangle( getGauge().getViewport()._left, getGauge().getViewport()._top, getGauge().getViewport()._width, getGauge().getViewport()._height );
			_context.renderPath( _backingPath);
			_context.renderPath( _scalePath);
			if (_rangesInOrder != null)
			{
				for (int i = 0; i < _rangesInOrder.getCount(); i++)
				{
					_context.renderPath(_rangesInOrder.inner[i]);
				}
			}
			// save and restore limit the needle transform to the underlay, needle and overlay, so
			// they rotate together and labels are drawn untransformed.
			_context.save();
			_context.applyTransform( _needlePath.getRenderTransform());
			_context.renderPath( _underlayPath );
			_context.renderPath( _needlePath);
			_context.renderPath( _overlayPath );
			_context.restore();

			for (int j = 0; j < getActiveLabels().getCount(); j++)
			{
				// The font is set again before every label, so it does not depend on what state
				// the earlier drawing left on the context.
				_context.setFontInfo(_font);
				_context.renderTextBlock( getActiveLabels().inner[j]);
			}
			for (int j = 0; j < getActivePaths().getCount(); j++)
			{
				_context.renderPath( getActivePaths().inner[j]);
			}
		
	}

	public boolean ready() 
	{
		return true;
	}
	/**
	 * A null font means the container's current font height; otherwise the height comes from the
	 * given font.
	 */
	public double getCurrentFontHeight(FontInfo font) 
	{
		if (font == null)
		{
			return _container.getCurrentFontHeight();
		}
		else
		{
			return FontUtil.getCurrentFontHeight(font);
		}
	}

	/**
	 * Stores the list itself, so later changes to it show up on the next render.
	 */
	public void setRangeRenderOrder(List__1<Path> paths)
	{
		_rangesInOrder = paths;

		
	}

	public Path getBackingPath()
	{
		return _backingPath;
	}

	public Path getUnderlayPath()
	{
		return _underlayPath;
	}

	public Path getOverlayPath()
	{
		return _overlayPath;
	}
	/**
	 * The viewport always starts at the origin and matches the container; a 300 by 200 container
	 * gives Rect(0, 0, 300, 200).
	 */
	public void onContainerResized()
	{
		double width, height;
		width = _container.getWidth();
		height = _container.getHeight();
		getGauge().setViewport(new Rect(0, 0, width, height));
	}

	public void exportViewShapes( GaugeVisualData result )
	{
		result.setScalePath(new PathVisualData("Scale", _scalePath));
		result.setNeedlePath(new PathVisualData("Needle", _needlePath));
		
		// The needle's render transform must be a TransformGroup whose first child is a
		// RotateTransform; otherwise these casts throw.
		TransformGroup transforms = (TransformGroup)_needlePath.getRenderTransform();

		RotateTransform rot = (RotateTransform)transforms.getChildren().inner[0];

		double angle = rot.getAngle();


		result.getNeedle().setAngle(angle);

		result.setBackingPath(new PathVisualData("Backing", _backingPath));
		result.setOverlayPath(new PathVisualData("Overlay", _overlayPath));
		result.setUnderlayPath(new PathVisualData("Underlay", _underlayPath));

		IEnumerator__1<TextBlock> labelEnumerator = getActiveLabels().getEnumerator();

		while (labelEnumerator.moveNext())
		{
			TextBlock label = labelEnumerator.getCurrent();

			// Only visible labels are exported; each keeps its canvas position and the size from
			// getLabelSize, which uses the shared font height.
			if (label.getVisibility() == Visibility.VISIBLE)
			{
				FontInfo fontInfo = FontUtil.getFontInfo(label, _font);

				ScaleLabelVisualData newLabel = new ScaleLabelVisualData();
				newLabel.setLabelValue(label.getText());
				newLabel.setLabelPosition(new Point(label.getCanvasLeft(), label.getCanvasTop()));
				newLabel.setLabelSize(getLabelSize(label));

				newLabel.setAppearance(AppearanceHelper.fromTextElement(label, fontInfo));

				result.getScaleLabels().add(newLabel);
			}
		}

		IEnumerator__1<Path> tickEnumerator = getActivePaths().getEnumerator();

		while (tickEnumerator.moveNext())
		{
			Path tick = tickEnumerator.getCurrent();

			if (tick.getVisibility() == Visibility.VISIBLE)
			{
				ScaleTickmarkVisualData newTick = new ScaleTickmarkVisualData();
				newTick.setTickPath(new PathVisualData("tickmarks", tick));

				result.getScaleTickmarks().add(newTick);
			}
		}

		// Ranges are exported from the active range list, not from the render order list, so their
		// order follows creation.
		IEnumerator__1<Path> rangeEnumerator = getActiveRangePaths().getEnumerator();

		while (rangeEnumerator.moveNext())
		{
			Path range = rangeEnumerator.getCurrent();

			if (range.getVisibility() == Visibility.VISIBLE)
			{
				RangeVisualData newRange = new RangeVisualData();
				newRange.setRangePath(new PathVisualData("range", range));

				result.getRanges().add(newRange);
			}
		}
	}

	/**
	 * Outside of the view's own brush updates, records the new brush as the user brush for its
	 * property. A null new brush empties that slot and reruns updateBrushes so the styled value
	 * can take its place.
	 */
	public void onBrushChanged(String brushName, Object before, Object after)
	{
		Brush oldBrush = (Brush)before;
		Brush newBrush = (Brush)after;
		if (!_ignoreBrushChanged)
		{
			// an unknown or missing name leaves the user brushes unchanged
			switch (brushName == null ? "" : brushName)
			{
				case "NeedleBrush":
				{
					_userNeedleBrush = newBrush;
					break;
				}
				case "NeedleOutline":
				{
					_userNeedleOutline = newBrush;
					break;
				}
				case "NeedlePivotBrush":
				{
					_userNeedlePivotBrush = newBrush;
					break;
				}
				case "NeedlePivotOutline":
				{
					_userNeedlePivotOutline = newBrush;
					break;
				}
				case "BackingBrush":
				{
					_userBackingBrush = newBrush;
					break;
				}
				case "BackingOutline":
				{
					_userBackingOutline = newBrush;
					break;
				}
				case "TickBrush":
				{
					_userTickBrush = newBrush;
					break;
				}
				case "ScaleBrush":
				{
					_userScaleBrush = newBrush;
					break;
				}
				case "MinorTickBrush":
				{
					_userMinorTickBrush = newBrush;
					break;
				}
			}

			if (newBrush == null)
			{
				updateBrushes();
			}
		}
	}

	private BrushCollection _userRangeBrushes = null;
	private BrushCollection _userRangeOutlines = null;

	/**
	 * A null collection clears the user choice and pushes the default range fills back to the
	 * gauge; a non-null one only records it.
	 */
	public void onRangeBrushesChanged(BrushCollection before, BrushCollection after)
	{
		if (!_ignoreBrushChanged)
		{
			_userRangeBrushes = after;

			if (after == null)
			{
				getGauge().setRangeBrushes(_rangeBrushes);
			}
		}
	}

	/**
	 * Works like onRangeBrushesChanged, but for the outline collection and its default.
	 */
	public void onRangeOutlinesChanged(BrushCollection before, BrushCollection after)
	{
		if (!_ignoreBrushChanged)
		{
			_userRangeOutlines = after;

			if (after == null)
			{
				getGauge().setRangeOutlines(_rangeOutlines);
			}
		}
	}
}
