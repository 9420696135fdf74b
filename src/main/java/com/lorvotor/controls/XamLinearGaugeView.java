/*
 * Draws a linear gauge onto a container's rendering context and keeps the gauge's brushes, fonts
 * and layout in sync with it. The gauge implementation builds the shapes through the
 * create/activate/deactivate/destroy pool methods and positions labels. This view holds those
 * paths and text blocks and paints them in a fixed order. Brush changes are split into user
 * choices, kept in the _user fields, and defaults, which are only applied where no user choice
 * exists; the _ignoreBrushChanged flag keeps defaults from being recorded as user choices. Layout
 * is coalesced through _scheduled, so several scheduleArrange calls lead to a single arrangeGauge
 * before the next render.
 */
package com.lorvotor.controls;

class XamLinearGaugeView
{
    private static final double TEXT_MARGIN = 0;
	private static BrushCollection rangeBrushes;
	private static BrushCollection rangeOutlines;
	private static Dictionary__2<String, Brush> gradientBrushes = new Dictionary__2<String, Brush>(new TypeInfo(String.class), new TypeInfo(Brush.class));
	private List__1<TextBlock> _activeLabels;
	private List__1<Path> _activePaths;
	private List__1<Path> _activeRangePaths;
	private List__1<TextBlock> _activeTitles;
	private Number _canvasHeight;
	private Number _canvasWidth;
	private ComponentContainer _container;
	private RenderingContext _context;

	private double _currentFontHeight;
	private Brush _fontBrush;
	private int _hideTooltipTimeoutId;
	private XamLinearGaugeImplementation _linearGauge;
	private BrushCollection _rangeBrushes;
	private BrushCollection _rangeOutlines;
	private List__1<Path> _rangesInOrder;
	private int _showTooltipTimeout;
	private int _showTooltipTimeoutId;
	private LinearGraphTooltipDataContext _toolTipContext;
	private boolean _toolTipShowPending;
	private boolean _toolTipVisible;
	private CustomContent _tooltip;
	private Point _tooltipPoint;
	private Brush _userBackingBrush;
	private Brush _userBackingOutline;
	private Brush _userMinorTickBrush;
	private Brush _userNeedleBrush;
	private Brush _userNeedleOutline;
	private Brush _userScaleBrush;
	private Brush _userScaleOutline;
	private Brush _userTickBrush;
	/**
	 * The range collections and the _user brushes below hold what the user set explicitly; null
	 * means no user choice, so defaults or theme brushes may be written to the gauge in its place.
	 */
	private BrushCollection _userRangeBrushes = null;
	private BrushCollection _userRangeOutlines = null;

	/**
	 * While true, the change handlers skip recording, so brushes this view writes to the gauge
	 * itself are not taken as user choices if the gauge reports them back.
	 */
	private boolean _ignoreBrushChanged = false;

	/**
	 * Brush groups that updateBrushes visits, in this order; any of them missing from
	 * _actualBrushes is skipped.
	 */
	private String[] _brushNames = new String[] {"needle", "backing", 
		"scale", "tick", "minortick", "label"};

	private String _tooltipType = null;
	private int _tooltipIndex = -1;

	/**
	 * Fill used for labels that get no brush of their own in setTextBrush; the "label" theme entry
	 * can replace it.
	 */
	private Brush _labelBrush = new Brush();
	{
		_labelBrush.setFill("black");
	}


    /**
     * Default font until updateStyle runs: Verdana at 12, converted to device pixel units.
     */
    private FontInfo _font = FontUtil.toFontInfo(StringHelper.add("Verdana;", DeviceUtils.toFontPixelUnits(12d)));

    public XamLinearGaugeView(XamLinearGaugeImplementation linearGauge)
    {
        setLinearGauge(linearGauge);
        // The needle, scale and backing paths are created once and reused; arrangement only
        // reshapes them, so getters always return the same objects.
        _actualBrushes = new Dictionary__2<String, Dictionary__2<String, Brush>>(new TypeInfo(String.class), new TypeInfo(Dictionary__2.class, new TypeInfo[0]));
        _needlePath = new Path();
        _scalePath = new Path();
        _backingPath = new Path();

        setActiveRangePaths(new List__1<Path>(new TypeInfo(Path.class)));
        setActivePaths(new List__1<Path>(new TypeInfo(Path.class)));
        setActiveLabels(new List__1<TextBlock>(new TypeInfo(TextBlock.class)));
        setActiveTitles(new List__1<TextBlock>(new TypeInfo(TextBlock.class)));
    }

    protected XamLinearGaugeImplementation setLinearGauge(XamLinearGaugeImplementation value)
    {
        _linearGauge = value;
		return value;
    }
    protected XamLinearGaugeImplementation getLinearGauge()
    {
        return _linearGauge;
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
    List__1<TextBlock> setActiveTitles(List__1<TextBlock> value)
    {
        _activeTitles = value;
		return value;
    }
    List__1<TextBlock> getActiveTitles()
    {
        return _activeTitles;
    }

    /**
     * Must run before the default brushes are needed: it creates the tooltip context, reads the
     * show timeout from the gauge and writes the default needle, tick, scale and backing brushes
     * under the ignore flag.
     */
    public void onInit()
    {
        setToolTipContext(new LinearGraphTooltipDataContext());
        _showTooltipTimeout = getLinearGauge().getShowToolTipTimeout();

        // set ignore flag
        _ignoreBrushChanged = true;

        // set default brushes/outlines
        Brush needleBrush = new Brush();
        needleBrush.setFill("#CED3D8");
        getLinearGauge().setNeedleBrush(needleBrush);
		
		Brush needleOutline = new Brush();
        needleOutline.setFill("#B2B9C0");
        getLinearGauge().setNeedleOutline(needleOutline);
		
		Brush tickBrush = new Brush();
        tickBrush.setFill("#617583");
        getLinearGauge().setTickBrush(tickBrush);
		
		Brush scaleBrush = new Brush();
        scaleBrush.setFill("#FFC73C");
        getLinearGauge().setScaleBrush(scaleBrush);
		
		Brush backingBrush = new Brush();
        backingBrush.setFill("#EBEDEF");
        getLinearGauge().setBackingBrush(backingBrush);
		
		Brush backingOutline = new Brush();
        backingOutline.setFill("#B2B9C0");
        getLinearGauge().setBackingOutline(backingOutline);
		
		Brush minorTickBrush = new Brush();
        minorTickBrush.setFill("rgba(100,107,114,.74)");
        getLinearGauge().setMinorTickBrush(minorTickBrush);
		
        // reset ignore flag
        _ignoreBrushChanged = false;
    }

	Path _needlePath;
	public Path getNeedlePath()
	{
		return _needlePath;
	}
	
	Path _scalePath;
    public Path getScalePath()
	{
		return _scalePath;
	}
	
    Path _backingPath;
	public Path getBackingPath()
	{
		return _backingPath;
	}

    /**
     * Despite the name, nothing is returned: it rebuilds the five default range fills and the
     * single transparent range outline, and writes each collection to the gauge only when the user
     * has not supplied one.
     */
    private void getDefaultColors()
    {

        // set ignore flag
        _ignoreBrushChanged = true;

        _rangeBrushes = new BrushCollection();
        Brush nextBrush = new Brush();
        nextBrush.setFill("#4A9F9F");
        _rangeBrushes.add(nextBrush);
        nextBrush = new Brush();
        nextBrush.setFill("#68AFAF");
        _rangeBrushes.add(nextBrush);
        nextBrush = new Brush();
        nextBrush.setFill("#87C0C0");
        _rangeBrushes.add(nextBrush);
        nextBrush = new Brush();
        nextBrush.setFill("#A5D0D0");
        _rangeBrushes.add(nextBrush);
        nextBrush = new Brush();
        nextBrush.setFill("#C4E1E1");
        _rangeBrushes.add(nextBrush);

        _rangeOutlines = new BrushCollection();
        nextBrush = new Brush();
        nextBrush.setFill("Transparent");
        _rangeOutlines.add(nextBrush);

        // A user collection wins; for example, after onRangeBrushesChanged stored a non-null
        // collection, a style refresh leaves the gauge's range brushes alone.
        if (_userRangeBrushes == null)
        {
            getLinearGauge().setRangeBrushes(_rangeBrushes);
        }
        if (_userRangeOutlines == null)
        {
            getLinearGauge().setRangeOutlines(_rangeOutlines);
        }

        // reset ignore flag
        _ignoreBrushChanged = false;
    }

    /**
     * Reapplies the theme brushes held in _actualBrushes for each name in _brushNames; updateBrush
     * skips any part the user has set.
     */
    private void updateBrushes()
    {
        // necessary to store fact that we are just updating
        // referenced brushes/outlines
        _ignoreBrushChanged = true;
        // The flag is raised before the loop and lowered after it, so every setter call inside
        // counts as a default rather than a user choice.
        int brushNamesLength = _brushNames.length;
        for (int i = 0; i < brushNamesLength; i++)
        {
            String brushName = _brushNames[i];
            if (_actualBrushes.containsKey(brushName))
            {
                updateBrush(brushName, _actualBrushes.getItem(brushName));
            }
        }
        _ignoreBrushChanged = false;
    }

    /**
     * Each entry maps "fill" and "outline" to brushes; tick and minortick use only the fill, and
     * label replaces _labelBrush without a user check.
     */
    private void updateBrush(String brushName, Dictionary__2<String, Brush> brushPairs)
    {
		Brush fill = brushPairs.getItem("fill");
        Brush outline = brushPairs.getItem("outline");		
        switch (brushName)
        {
            case "needle":

                if (_userNeedleBrush == null)
                {
                    getLinearGauge().setNeedleBrush(fill);
                }
				
                if (_userNeedleOutline == null)
                {
                    getLinearGauge().setNeedleOutline(outline);
                }
                break;
            case "scale":
                if (_userScaleBrush == null)
                {
                    getLinearGauge().setScaleBrush(fill);
                }
				
                if (_userScaleOutline == null)
                {
                    getLinearGauge().setScaleOutline(outline);
                }
                break;
            case "backing":
                if (_userBackingBrush == null)
                {
                    getLinearGauge().setBackingBrush(fill);
                }
				
                if (_userBackingOutline == null)
                {
                    getLinearGauge().setBackingOutline(outline);
                }
                break;
            case "tick":
                if (_userTickBrush == null)
                {
                    getLinearGauge().setTickBrush(fill);
                }
                break;
            case "minortick":
                if (_userMinorTickBrush == null)
                {
                    getLinearGauge().setMinorTickBrush(fill);
                }
                break;
            case "label":
                _labelBrush = fill;
                break;
            default:
                break;
        }
    }

    /**
     * Called when a single-brush property changes on the gauge. Outside of this view's own
     * updates, it records the new brush as the user's choice for that property name; an unknown or
     * null name records nothing.
     */
    public void onBrushChanged(String propName, Object oldValue, Object newValue)
    {
		Brush oldBrush = (Brush)oldValue;
		Brush newBrush = (Brush)newValue;
		
        if (!_ignoreBrushChanged)
        {
            if (propName != null)
            {
                switch (propName)
                {
                    case "NeedleBrush":
                        _userNeedleBrush = newBrush;
                        break;
                    case "NeedleOutline":
                        _userNeedleOutline = newBrush;
                        break;
                    case "BackingBrush":
                        _userBackingBrush = newBrush;
                        break;
                    case "BackingOutline":
                        _userBackingOutline = newBrush;
                        break;
                    case "ScaleBrush":
                        _userScaleBrush = newBrush;
                        break;
                    case "ScaleOutline":
                        _userScaleOutline = newBrush;
                        break;
                    case "TickBrush":
                        _userTickBrush = newBrush;
                        break;
                    case "MinorTickBrush":
                        _userMinorTickBrush = newBrush;
                        break;
                    default:
                        break;
                }
            }
            // Clearing a brush to null stores null as the user value, which makes that part
            // eligible for defaults again; updateBrushes then reapplies the theme brushes so the
            // part is not left without one.
            if (newBrush == null)
            {
                updateBrushes();
            }
        }
    }

    /**
     * Records a user range collection; setting it to null reverts the gauge to the default
     * collection built by getDefaultColors.
     */
    public void onRangeBrushesChanged(BrushCollection oldBrushes, BrushCollection newBrushes)
    {
        if (!_ignoreBrushChanged)
        {
            _userRangeBrushes = newBrushes;
            if (newBrushes == null)
            {
                getLinearGauge().setRangeBrushes(_rangeBrushes);
            }
        }
    }

    /**
     * Same rule as onRangeBrushesChanged, for the range outlines.
     */
    public void onRangeOutlinesChanged(BrushCollection oldOutlines, BrushCollection newOutlines)
    {
        if (!_ignoreBrushChanged)
        {
            _userRangeOutlines = newOutlines;
            if (newOutlines == null)
            {
                getLinearGauge().setRangeOutlines(_rangeOutlines);
            }
        }
    }

    /**
     * The order matters: defaults first, then font and font brush, then a deferred layout, so
     * arrangement sees the current colors and text metrics.
     */
    public void styleUpdated()
    {
        getDefaultColors();
        updateStyle();
        scheduleArrange();
    }

    protected boolean setToolTipVisible(boolean value)
    {
        _toolTipVisible = value;
		return value;
    }
    protected boolean getToolTipVisible()
    {
        return _toolTipVisible;
    }

    protected boolean setToolTipShowPending(boolean value)
    {
        _toolTipShowPending = value;
		return value;
    }
    protected boolean getToolTipShowPending()
    {
        return _toolTipShowPending;
    }

    protected LinearGraphTooltipDataContext setToolTipContext(LinearGraphTooltipDataContext value)
    {
        _toolTipContext = value;
		return value;
    }
    protected LinearGraphTooltipDataContext getToolTipContext()
    {
        return _toolTipContext;
    }

    /**
     * Converts a point into container-relative coordinates by subtracting the container offsets;
     * for example, (150, 80) with offsets (100, 50) gives (50, 30).
     */
    public Point pointToClent(Point point)
    {
        Point offsets = getContainer().getOffsets();
        return new Point(point.getX() - offsets.getX(), point.getY() - offsets.getY());
    }

    /**
     * Builds a fresh tooltip context for a hovered element. A null or unrecognised type yields an
     * empty context; "range" and "needle" fill in the item, name, label text, brushes and stroke
     * thickness.
     */
    private LinearGraphTooltipDataContext resolveTooltipContext(String type, int index)
    {
		LinearGraphTooltipDataContext newItem = new LinearGraphTooltipDataContext();
		if (type == null) {
			return newItem;
		}
		switch (type) {
			case "range":
				// The index must be valid for the gauge's ranges list; it also picks the fallback
				// brush from the default collections below.
				XamLinearGraphRangeImplementation item = getLinearGauge().getRanges().inner[index];
				newItem.setItem(item);
				newItem.setItemName(item.getName());
				
				// For a range named Low running from 0 to 30 the label becomes "Low: 0-30", the
				// numbers formatted by NumberUtil.doubleToString.
				String label = StringHelper.add(item.getName(), ": ");
				label = StringHelper.add(label, NumberUtil.doubleToString(item.getStartValue()));
				label = StringHelper.add(label, "-");
				label = StringHelper.add(label, NumberUtil.doubleToString(item.getEndValue()));
				newItem.setLabel(label);
				
				Brush brush = item.getBrush();
				Brush outline = item.getOutline();
				// A range without its own brush or outline shows the default one at its index,
				// taken from the default collections rather than any user collection.
				newItem.setBrush(brush == null ? getLinearGauge().getBrushByIndex(index, _rangeBrushes) : brush);
				newItem.setOutline(outline == null ? getLinearGauge().getBrushByIndex(index, _rangeOutlines) : outline);
				newItem.setThickness(item.getStrokeThickness());
				break;
			case "needle":
				newItem.setItem(getLinearGauge().getValue());
				newItem.setItemName(getLinearGauge().getNeedleName());
				
				// The needle name prefixes the value only when it is set; otherwise the label is
				// just the formatted value.
				String label2 = StringHelper.areNotEqual(getLinearGauge().getNeedleName(), null) ?
								StringHelper.add(StringHelper.add(getLinearGauge().getNeedleName(), ": "), NumberUtil.doubleToString(getLinearGauge().getValue())) :
								NumberUtil.doubleToString(getLinearGauge().getValue());
				newItem.setLabel(label2);
				
				newItem.setBrush(getLinearGauge().getNeedleBrush());
				newItem.setOutline(getLinearGauge().getNeedleOutline());
				newItem.setThickness(getLinearGauge().getNeedleStrokeThickness());
				break;
		}
		return newItem;
    }
	

    protected ComponentContainer getContainer()
    {
        return _container;
    }
	
    protected RenderingContext getContext()
    {
        return _context;
    }
	
    /**
     * Entry point once a container exists. It stores the container and its rendering context,
     * chains this view's size and invalidation handlers after any existing ones, sets the
     * viewport, applies style and draws once.
     */
    public void onContainerProvided(final Object objContainer)
    {
		ComponentContainer containerObj = (ComponentContainer)objContainer;
		_container = containerObj;

		_context = containerObj.getRenderingContext(false);

		// FunctionDelegate.combine keeps handlers already attached to the container instead of
		// replacing them.
		containerObj.setSizeChanged(FunctionDelegate.combine(containerObj.getSizeChanged(),
			new ContainerSizeChangedEventHandler(this, "Lorvotor.Controls.Gauges.XamLinearGaugeView.HandleSizeChanged"){
				public void invoke(double width, double height) {
					handleSizeChanged(width, height);
				}
		}));
		
        containerObj.setInvalidated(FunctionDelegate.combine(containerObj.getInvalidated(), 
			new ContainerInvalidatedEventHandler(this, "Lorvotor.Controls.Gauges.XamLinearGaugeView.HandleInvalidated"){
				public void invoke(IRenderer renderer) {
					handleInvalidated(renderer);		  
				}
		}));

		// sets the viewport on the gauge
        onContainerResized();

        // Runs after the viewport is set and the context is stored, because updateStyle may read
        // the font from the container and sets it on the context.
        styleUpdated();
		getContext().setFontInfo(_font);

        render();
    }

    /**
     * A pending arrange is run first so the frame is painted with up-to-date geometry rather than
     * the previous layout.
     */
    private void handleInvalidated(IRenderer sender)
    {
        if (_scheduled)
        {
            arrange();
        }

        render();
    }


    private void handleSizeChanged(double width, double height)
    {
        onContainerResized();
    }

    /**
     * Both viewports cover the whole container with sizes rounded to whole pixels; a 300.6 by 99.4
     * container gives a 301 by 99 rect at the origin.
     */
    public void onContainerResized()
    {
		double width = Math.round(getContainer().getWidth());
		double height = Math.round(getContainer().getHeight());
		getLinearGauge().setViewport(new Rect(0, 0, width, height));
		getLinearGauge().setBackingViewport(new Rect(0, 0, width, height));
    }

    /**
     * Requests a redraw after the gauge finishes arranging; before a container is provided there
     * is nothing to draw and the call does nothing.
     */
    public void arrangeComplete()
    {
        if (_container != null)
        {
            _container.invalidate();
        }
    }

    /**
     * Ranges are painted from this list, in its order, not from the range pool; until it is set,
     * render draws no ranges.
     */
    public void setRangeRenderOrder(List__1<Path> rangesOrder)
    {
        _rangesInOrder = rangesOrder;
    }

    /**
     * Clears the viewport and paints back to front: backing, scale, ranges, labels, tick paths,
     * then the needle last so it stays on top of everything else.
     */
    private void render()
    {
		getContext().clearRectangle(getLinearGauge().getViewport()._left, getLinearGauge().getViewport()._top, getLinearGauge().getViewport()._width, getLinearGauge().getViewport()._height);

		getContext().renderPath(_backingPath);
		getContext().renderPath(_scalePath);
	
		if (_rangesInOrder != null) {
			for (int i = 0; i < _rangesInOrder.getCount(); i++) {
				getContext().renderPath(_rangesInOrder.inner[i]);
			}
		}
		
		for (int i = 0; i < getActiveLabels().getCount(); i++)
		{
			// Setting the font per label keeps every label in _font even if something between
			// labels changed the context font.
			getContext().setFontInfo(_font);
			getContext().renderTextBlock(getActiveLabels().inner[i]);
		}

		for (int i = 0; i < getActivePaths().getCount(); i++)
		{
			getContext().renderPath(getActivePaths().inner[i]);
		}
		
		getContext().renderPath(_needlePath);
    }

    /**
     * The gauge's own font is used when one is set, otherwise the container's; the resulting
     * height is cached for getLabelSize.
     */
    public void updateStyle()
    {
		if (getLinearGauge().getFont() != null)
		{
			_font = getLinearGauge().getFontInfo();
		}
		else
		{
			_font = FontUtil.getFont(getContainer());
		}
		
		if (getContext() != null) {
			getContext().setFontInfo(_font);
		}
				
		_currentFontHeight = getCurrentFontHeight(_font);
		
		// Ensures labels always have a fill: if the gauge has no font brush, a black one is
		// created and written back to it.
		if (getLinearGauge().getFontBrush() == null) {
			_fontBrush = new Brush();
			_fontBrush.setFill("black");
			getLinearGauge().setFontBrush(_fontBrush);
		}
    }

    /**
     * Returns 0 when the argument is not a TextBlock or its text is null, so such labels take no
     * width in layout.
     */
    public double getDesiredWidth(Object label)
    {
        double desiredWidth = 0.0;
        // dynamicCast gives null for a non-TextBlock argument, which is what the null check below
        // relies on.
        TextBlock textBlock = (TextBlock)Caster.dynamicCast(label, TextBlock.class);
        if (textBlock != null && StringHelper.areNotEqual(textBlock.getText(), null))
        {
			getContext().setFontInfo(_font);
			
			desiredWidth = getContext().measureTextWidth(textBlock.getText());
            desiredWidth += TEXT_MARGIN;
        }
        return desiredWidth;
    }

    /**
     * Every label gets the same height, the cached font height; only the width depends on the
     * text.
     */
    public Size getLabelSize(TextBlock label)
    {
        // A NaN height means no usable cached height, so the container's current font height is
        // used instead.
        if (Double.isNaN(_currentFontHeight)) {
			_currentFontHeight = getCurrentFontHeight(null);
		}

		double desiredWidth = getDesiredWidth(label);
		return new Size(desiredWidth, _currentFontHeight);
    }


    /**
     * A null brush falls back to _labelBrush, which is black unless the "label" theme entry
     * replaced it.
     */
    public void setTextBrush(TextBlock textBlock, Brush brush)
    {
        if(brush != null)
        {
            textBlock.setFill(brush);
        }
        else
        {
            textBlock.setFill(_labelBrush);
        }
    }

    public void positionLabel(TextBlock textBlock, double left, double top)
    {
		textBlock.setCanvasLeft(left);
		textBlock.setCanvasTop(top);
    }

    public void positionDrawingCanvas(double left, double top)
    {

    }

    public void positionTitlesCanvas(double left, double top)
    {

    }

    /**
     * A null font means the container's current font height; otherwise the height is computed from
     * the given font.
     */
    public double getCurrentFontHeight(FontInfo fontInfo)
    {
		if (fontInfo == null) {
			return _container.getCurrentFontHeight();
		}
	
		return FontUtil.getCurrentFontHeight(fontInfo);
    }


    /**
     * True from the moment an arrange is requested until arrange runs; it is what coalesces
     * repeated requests and what tells handleInvalidated to arrange before painting.
     */
    boolean _scheduled = false;
    public void scheduleArrange()
    {
        // Only the first request queues work; further calls before arrange runs do nothing, so a
        // burst of changes costs one arrangement.
        if (!_scheduled)
        {
            _scheduled = true;
            // Without a container the flag still becomes true, so the arrange happens on the next
            // invalidation through handleInvalidated or a direct arrange call.
            if (_container != null)
            {
                _container.makePending(new Action(this, "Lorvotor.Controls.Gauges.XamLinearGaugeView.Arrange")
				{
					public void invoke()
					{
						arrange();
					}
				});
            }
        }
    }

    /**
     * The flag is cleared before arrangeGauge so that a request made during arrangement queues a
     * new pass instead of being lost; when nothing is pending the call does nothing.
     */
    public void arrange()
    {
        if (_scheduled)
        {
            _scheduled = false;
            getLinearGauge().arrangeGauge();
        }        
    }

    /**
     * Forces an immediate invalidation of the container, which requires a container to have been
     * provided.
     */
    public void flush()
    {
        _container.forceInvalidate();
    }

	/**
	 * Theme brushes per part name, each an inner map from "fill" or "outline" to a brush;
	 * updateBrushes reads it.
	 */
	private Dictionary__2<String, Dictionary__2<String, Brush>> _actualBrushes;
    /**
     * Copies the current shapes into visualData: the three fixed paths always, then only the
     * labels, ticks and ranges whose visibility is VISIBLE, so deactivated pool items are left
     * out.
     */
    public void exportViewShapes(LinearGaugeVisualData visualData)
    {
		visualData.setScalePath(new PathVisualData("Scale", _scalePath));
		visualData.setNeedlePath(new PathVisualData("Needle", _needlePath));
		visualData.setBackingPath(new PathVisualData("Backing", _backingPath));
		
		FontInfo _fontLabels = _font;
		
		// labels
		IEnumerator__1<TextBlock> labelEnumerator = getActiveLabels().getEnumerator();
		while (labelEnumerator.moveNext())
		{
			TextBlock lbl = labelEnumerator.getCurrent();
			if (lbl.getVisibility() == Visibility.VISIBLE)
			{
				// Each label's font is resolved against the view font, so a label without its own
				// font reports the shared one.
				FontInfo fi = FontUtil.getFontInfo(lbl, _fontLabels);
				LinearGraphScaleLabelVisualData ld = new LinearGraphScaleLabelVisualData();
				ld.setLabelValue(lbl.getText());
				ld.setLabelPosition(new Point(lbl.getCanvasLeft(), lbl.getCanvasTop()));
				ld.setLabelSize(getLabelSize(lbl));
				ld.setAppearance(AppearanceHelper.fromTextElement(lbl, fi));
				visualData.getScaleLabels().add(ld);
			}
		}
		
		// ticks
		IEnumerator__1<Path> tickEnumerator = getActivePaths().getEnumerator();
		while (tickEnumerator.moveNext())
		{
			Path tick = tickEnumerator.getCurrent();
			if (tick.getVisibility() == Visibility.VISIBLE)
			{
				LinearGraphScaleTickmarkVisualData td = new LinearGraphScaleTickmarkVisualData();
				td.setTickPath(new PathVisualData("tickmarks", tick));
				visualData.getScaleTickmarks().add(td);
			}
		}
		
		// ranges
		IEnumerator__1<Path> rangeEnumerator = _rangesInOrder.getEnumerator();
		while (rangeEnumerator.moveNext())
		{
			Path range = rangeEnumerator.getCurrent();
			if (range.getVisibility() == Visibility.VISIBLE)
			{
				LinearGraphRangeVisualData rd = new LinearGraphRangeVisualData();
				rd.setRangePath(new PathVisualData("range", range));
				visualData.getRanges().add(rd);
			}
		}
    }

    /**
     * Pool methods for range paths: create adds a path to the active list, activate and deactivate
     * switch its visibility so it can be reused without reallocation, and destroy removes it from
     * the list.
     */
    public void rangePathActivate(Path rangePath)
    {
		rangePath.setVisibility(Visibility.VISIBLE);
    }

    public void rangePathDeactivate(Path rangePath)
    {
		rangePath.setVisibility(Visibility.COLLAPSED);
    }

    public void rangePathDestroy(Path rangePath)
    {
        getActiveRangePaths().remove(rangePath);
    }

    public Path rangePathCreate()
    {
		Path rangePath = new Path();
		getActiveRangePaths().add(rangePath);
		return rangePath;
    }

    /**
     * Titles follow the same pool pattern as range paths, kept in the active titles list.
     */
    public void titleActivate(TextBlock title)
    {
		title.setVisibility(Visibility.VISIBLE);
    }

    public void titleDeactivate(TextBlock title)
    {
		title.setVisibility(Visibility.COLLAPSED);
    }

    public void titleDestroy(TextBlock title)
    {
        getActiveTitles().remove(title);
    }

    public TextBlock titleCreate()
    {
		TextBlock title = new TextBlock();
		getActiveTitles().add(title);
		return title;
    }

    /**
     * Tick paths follow the same pool pattern; render draws every path in this list after the
     * labels.
     */
    public void pathActivate(Path tickPath)
    {
		tickPath.setVisibility(Visibility.VISIBLE);
    }

    public void pathDeactivate(Path tickPath)
    {
		tickPath.setVisibility(Visibility.COLLAPSED);
    }

    public void pathDestroy(Path tickPath)
    {
        getActivePaths().remove(tickPath);
    }

    public Path pathCreate()
    {
		Path tickPath = new Path();
		getActivePaths().add(tickPath);
		return tickPath;
    }

    /**
     * Labels follow the same pool pattern; render draws every label in the active labels list.
     */
    public void labelActivate(TextBlock label)
    {
        label.setVisibility(Visibility.VISIBLE);
    }

    public void labelDeactivate(TextBlock label)
    {
        label.setVisibility(Visibility.COLLAPSED);
    }

    public void labelDestroy(TextBlock label)
    {
        getActiveLabels().remove(label);
    }

    public TextBlock labelCreate()
    {
		TextBlock label = new TextBlock();
		getActiveLabels().add(label);
		return label;
    }

    /**
     * Packages the last recorded tooltip index, point and type with the current context; it
     * returns null only when no context exists, i.e. before onInit.
     */
    public ToolTipInfo getToolTipInfo()
    {
        if (getToolTipContext() == null)
        {
            return null;
        }
        ToolTipInfo info = new ToolTipInfo();
        info.setIndex(_tooltipIndex);
        info.setPoint(_tooltipPoint);
        info.setType(_tooltipType);
        info.setDataContext(getToolTipContext());

        return info;
    }


    public boolean ready()
    {
        return true;
    }

    public void showTooltip(Point point, Object element, int index, String type)
    {

    }

    private void resetTooltip()
    {
    }

    public void hideTooltip()
    {

    }

    private void updateTooltip()
    {
    }
}
