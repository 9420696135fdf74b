/*
 * Holds and draws the shapes of a bullet graph: a backing path, range paths, tick paths, labels, a
 * value bar and a target value marker, all created and placed by the graph implementation. The
 * constructor builds the fixed paths and the tracking lists, onInit writes starting brushes, and
 * onContainerProvided hooks the container's size and invalidation events, sizes the viewport,
 * applies style and default colors, and renders. Layout is deferred: scheduleArrange sets
 * _scheduled and queues arrange on the container, and handleInvalidated or flush run a pending
 * arrange before drawing. _ignoreBrushChanged is raised while the view writes its own brushes, so
 * that onBrushChanged records only outside changes as user brushes, and defaults are applied only
 * where no user brush is stored.
 */
package com.lorvotor.controls;

class XamBulletGraphView {
	
	/**
	 * Zero, so getDesiredWidth returns the measured text width unchanged.
	 */
	private static final double TEXT_MARGIN = 0;
	private XamBulletGraphImplementation _bulletGraph;
	private RenderingContext _context;
	
	/**
	 * Filled by rangePathCreate and emptied by rangePathDestroy, but render and exportViewShapes
	 * walk _rangesInOrder, the list given to setRangeRenderOrder.
	 */
	private List__1 <Path> _activeRangePaths;
	List__1 <Path> getActiveRangePaths()
	{
		return _activeRangePaths; 
	}
	List__1 <Path> setActiveRangePaths(List__1 <Path> value)
	{
		return _activeRangePaths = value;
	}
	/**
	 * Tick and other scale paths from pathCreate; render draws them after the labels and
	 * exportViewShapes exports the visible ones as tick marks.
	 */
	private List__1 <Path> _activePaths;
	List__1 <Path> getActivePaths()
	{
		return _activePaths; 
	}
	List__1 <Path> setActivePaths(List__1 <Path> value)
	{
		return _activePaths = value;
	}
	/**
	 * Labels from labelCreate; activate and deactivate only change visibility, so a hidden label
	 * stays in this list until labelDestroy removes it.
	 */
	private List__1 <TextBlock> _activeLabels;
	List__1 <TextBlock> getActiveLabels()
	{
		return _activeLabels; 
	}
	List__1 <TextBlock> setActiveLabels(List__1 <TextBlock> value)
	{
		return _activeLabels = value;
	}
	private List__1 <TextBlock> _activeTitles;
	List__1 <TextBlock> getActiveTitles()
	{
		return _activeTitles; 
	}
	List__1 <TextBlock> setActiveTitles(List__1 <TextBlock> value)
	{
		return _activeTitles = value;
	}


	public XamBulletGraphView(XamBulletGraphImplementation bulletGraph)
	{	
		setBulletGraph( bulletGraph );
		
		// Outer keys are brush names as in _brushNames, and each inner dictionary is read by
		// updateBrush under the keys "fill" and "outline".
		_actualBrushes = new Dictionary__2<String, Dictionary__2<String, Brush> >( new TypeInfo(String.class),  new TypeInfo( Dictionary__2.class, new TypeInfo[0] ) );
		_targetValuePath = new Path();
		_valuePath = new Path();
		_scalePath = new Path();
		_backingPath = new Path();

		setActiveRangePaths( new List__1<Path>( new TypeInfo( Path.class ) ) );
		setActivePaths( new List__1<Path>( new TypeInfo( Path.class ) ) );
		setActiveLabels( new List__1<TextBlock>( new TypeInfo( TextBlock.class ) ) );
		setActiveTitles( new List__1<TextBlock>( new TypeInfo( TextBlock.class ) ) );
	}

	protected XamBulletGraphImplementation setBulletGraph( XamBulletGraphImplementation value)
	{
		return _bulletGraph = value;
	}
	protected XamBulletGraphImplementation getBulletGraph()
	{
		return _bulletGraph;
	}

	/**
	 * The brushes set here go through the graph's setters while _ignoreBrushChanged is true, so
	 * onBrushChanged does not store them as user brushes.
	 */
	public void onInit()
	{
		setToolTipContext( new LinearGraphTooltipDataContext() );
		_showTooltipTimeout =  getBulletGraph().getShowToolTipTimeout();

		_ignoreBrushChanged = true;// so these have no effect on user colors

		Brush value = new Brush();
		value.setFill( "#778899" );
		getBulletGraph().setValueBrush( value );		

		value = new Brush();
		value.setFill( "#CED3D8");
		getBulletGraph().setTargetValueBrush( value );		

		value = new Brush();
		value.setFill( "#B2B9C0");
		getBulletGraph().setTargetValueOutline( value );

		value = new Brush();
		value.setFill( "#617583");
		getBulletGraph().setTickBrush( value );	

		value = new Brush();
		value.setFill( "rgba(100,107,114,.74)");
		getBulletGraph().setMinorTickBrush( value );	
		// Must be cleared again, or every later brush change from outside would be ignored and
		// never kept as a user override.
		_ignoreBrushChanged = false;
	}
	

	public Path getTargetValuePath()
	{
		return _targetValuePath;
	}
	Path _targetValuePath;
	

	public Path getValuePath()
	{
		return _valuePath;
	}
	Path _valuePath;
	

	public Path getScalePath()
	{
		return _scalePath;
	}
	Path _scalePath;
	

	public Path getBackingPath()
	{
		return _backingPath;
	}
	Path _backingPath;
	
	private double _currentFontHeight;
	
	private static Dictionary__2<String, Brush> gradientBrushes = new Dictionary__2<String, Brush>( new TypeInfo(String.class), new TypeInfo(Brush.class) );

	/**
	 * A null user field means no override; a non-null one stops getDefaultColors and updateBrush
	 * from replacing that brush.
	 */
	private BrushCollection _userRangeBrushes = null;
	private BrushCollection _userRangeOutlines = null;
	private Brush _userNeedleBrush, _userNeedleOutline, _userBackingBrush, _userBackingOutline , _userScaleBrush , _userTickBrush , _userMinorTickBrush ;
	private Brush _userValueBrush = null, _userValueOutline = null;
	private boolean _ignoreBrushChanged = false;
	private Dictionary__2<String, Dictionary__2<String, Brush> > _actualBrushes;
	/**
	 * Order in which updateBrushes applies entries of _actualBrushes; names missing from the
	 * dictionary are skipped.
	 */
	private String _brushNames[] = { "value", "targetvalue", "backing", "scale", "tick", "minortick", "label" };
	

	/**
	 * Builds five default range fills and one transparent outline and keeps them in _rangeBrushes
	 * and _rangeOutlines, which are also the fallback when a user clears range brushes and the
	 * source for range tooltip colors.
	 */
	private void getDefaultColors()
	{
		Brush brush;
		_ignoreBrushChanged = true; // so these have no effect on user colors
		BrushCollection rangeBrushes = _rangeBrushes = new BrushCollection();
		
		brush = new Brush();
		brush.setFill( "#4A9F9F" );
		rangeBrushes.add( brush );
		
		brush = new Brush();
		brush.setFill( "#68AFAF" );
		rangeBrushes.add( brush );
		
		brush = new Brush();
		brush.setFill( "#87C0C0" );
		rangeBrushes.add( brush );
		
		brush = new Brush();
		brush.setFill( "#A5D0D0" );
		rangeBrushes.add( brush );		
		
		brush = new Brush();
		brush.setFill( "#C4E1E1" );
		rangeBrushes.add( brush );		

		BrushCollection rangeOutlines = _rangeOutlines = new BrushCollection();
		
		brush = new Brush();
		brush.setFill( "Transparent" );
		rangeOutlines.add( brush );		

		// use the colors unless overridden
		if ( _userRangeBrushes == null )
		{
			getBulletGraph().setRangeBrushes( _rangeBrushes );
		}
		if ( _userRangeOutlines == null )
		{
			getBulletGraph().setRangeOutlines( _rangeOutlines );
		}
		
		_ignoreBrushChanged = false;
	}

	/**
	 * Reapplies every stored default in _brushNames order, guarded so that these writes do not
	 * become user brushes.
	 */
	private void updateBrushes()
	{
		_ignoreBrushChanged = true; //so these have no effect on user colors

		int length = _brushNames.length;
		for ( int i = 0; i < length; i++ )
		{            
			String name = _brushNames[ i ];
			if ( _actualBrushes.containsKey( name ) )
			{
				updateBrush( name, _actualBrushes.getItem( name ) );
			}
		}

		_ignoreBrushChanged = false;
	}
	

	private String _tooltipType = null;
	private int _tooltipIndex = -1;
	/**
	 * "label" always replaces _labelBrush; the other names touch a graph brush only where the
	 * matching user field is null, and a name with no case, such as "scale", changes nothing.
	 */
	private void updateBrush( String brushName, Dictionary__2<String, Brush> brush_ )
	{            
		Brush brush = brush_.getItem( "fill" );
		Brush outline = brush_.getItem( "outline" );

		switch ( brushName )
		{
			case "label":
				_labelBrush = brush;
				break;
			case "targetvalue":
				if ( _userNeedleBrush == null )
				{
					getBulletGraph().setTargetValueBrush( brush );
				}
				
				if ( _userNeedleOutline == null )
				{
					getBulletGraph().setTargetValueOutline( outline );
				}
				break;
			case "value":
				if ( _userValueBrush == null )
				{
					getBulletGraph().setValueBrush( brush );
				}
				if ( _userValueOutline == null )
				{
					getBulletGraph().setValueOutline( outline );
				}
				break;
			case "backing":
				if ( _userBackingBrush == null )
				{
					getBulletGraph().setBackingBrush( brush );
				}
				if ( _userBackingOutline == null )
				{
					getBulletGraph().setBackingOutline( outline );
				}
				break;
			case "tick":
				if ( _userTickBrush == null )
				{
					getBulletGraph().setTickBrush( brush );
				}
				break;
			case "minortick":
				if ( _userMinorTickBrush == null )
				{
					getBulletGraph().setMinorTickBrush( brush );
				}
				break;
		}
	}		
	

	/**
	 * Records an outside change under its property name, e.g. setting ValueBrush to a red brush
	 * stores it in _userValueBrush so later updateBrush("value") leaves the fill alone. Setting it
	 * to null clears the override and updateBrushes puts the default back; a null for a name not
	 * listed still triggers updateBrushes.
	 */
	public void onBrushChanged( String name, Object oldValue, Object newValue )
	{
		Brush oldBrush = (Brush) oldValue;
		Brush newBrush = (Brush) newValue;
		if ( !_ignoreBrushChanged )
		{
			switch ( name == null ? "" : name )
			{
				case "ValueBrush":
					_userValueBrush = newBrush;
					break;
				case "ValueOutline":
					_userValueOutline = newBrush;
					break;
				case "TickBrush":
					_userTickBrush = newBrush;
					break;
				case "MinorTickBrush":
					_userMinorTickBrush = newBrush;
					break;

				case "TargetValueBrush":
					_userNeedleBrush = newBrush;
					break;
				case "TargetValueOutline":
					_userNeedleOutline = newBrush;
					break;

				case "BackingBrush":
					_userBackingBrush = newBrush;
					break;
				case "BackingOutline":
					_userBackingOutline = newBrush;
					break;
			}
			// a cleared user brush falls back to the default brushes
			if ( newBrush == null )
			{
				updateBrushes();
			}
		}
	}

	BrushCollection _rangeBrushes, _rangeOutlines;
	
	/**
	 * Any outside change is kept as the user's range brushes; clearing them to null writes the
	 * defaults from getDefaultColors back to the graph.
	 */
	public void onRangeBrushesChanged( BrushCollection oldBrushes, BrushCollection newBrushes )
	{
		if ( !_ignoreBrushChanged )
		{
			_userRangeBrushes = newBrushes;
			if ( newBrushes == null )
			{
				getBulletGraph().setRangeBrushes( _rangeBrushes );
			}
		}
	}
	
	public void onRangeOutlinesChanged( BrushCollection oldOutlines, BrushCollection newOutlines )
	{
		if ( !_ignoreBrushChanged )
		{
			_userRangeOutlines = newOutlines;
			if ( newOutlines == null )
			{
				getBulletGraph().setRangeOutlines( _rangeOutlines );
			}
		}
	}

	/**
	 * Defaults come first so updateStyle and the next arrange see the current brushes.
	 */
	public void styleUpdated()
	{
		getDefaultColors();
		updateStyle();
		scheduleArrange();
	}

	private ComponentContainer _container;

	protected ComponentContainer getContainer()
	{
		return _container;
	}

	private FontInfo _font = null;

	/**
	 * Both handlers are combined with whatever is already on the container, so earlier subscribers
	 * keep receiving size and invalidation events. The viewport is set before styleUpdated
	 * schedules an arrange, so that arrange works with the container's size.
	 */
	public void onContainerProvided( Object container )
	{
		_container = (ComponentContainer) container;
		_context = _container.getRenderingContext( false );
		_container.setSizeChanged( FunctionDelegate.combine( _container.getSizeChanged() , 
				new ContainerSizeChangedEventHandler( this, "Lorvotor.Controls.Gauges.XamBulletGraphView.HandleSizeChanged" ) { 
			@Override
			public void invoke( double width, double height )
			{ handleSizeChanged( width, height ); } } ) );
		_container.setInvalidated( FunctionDelegate.combine( _container.getInvalidated() , 
				new ContainerInvalidatedEventHandler( this, "Lorvotor.Controls.Gauges.XamBulletGraphView.HandleInvalidated" ) {
			@Override
			public void invoke( IRenderer renderer )
			{ handleInvalidated( renderer ); } } ) );
		onContainerResized();
		styleUpdated();

		getContext().setFontInfo( _font );
		render();
	}
	
	protected RenderingContext getContext()
	{
		return _context;
	}

	/**
	 * A pending arrange runs first so the frame is drawn from updated shape geometry.
	 */
	private void handleInvalidated( IRenderer renderer )
	{
		if ( _scheduled )
		{
			arrange();
		}
		render();
	}
	

	private void handleSizeChanged( double width, double height )
	{
		onContainerResized();
	}

	/**
	 * Sizes are rounded, e.g. a container of 200.6 by 49.4 gives a viewport of 201 by 49, and the
	 * backing viewport gets the same rectangle.
	 */
	public void onContainerResized()
	{
		double width  = Math.round( getContainer().getWidth() );
		double height = Math.round( getContainer().getHeight() );
		
		// shapes need to be sized to fill container
		getBulletGraph().setViewport( new Rect( 0.0, 0.0, width, height ) );
		getBulletGraph().setBackingViewport( new Rect( 0.0, 0.0, width, height ) );
	}
	
	/**
	 * Does nothing before a container is provided.
	 */
	public void arrangeComplete()
	{
		if ( _container != null )
		{
			_container.invalidate();
		}
	}
	

	private List__1 <Path> _rangesInOrder;
	public void setRangeRenderOrder( List__1 <Path> rangesInOrder )
	{
		_rangesInOrder = rangesInOrder;
	}
	
	/**
	 * Paints back to front: clear the viewport, backing, ranges in the given order, labels, tick
	 * paths, then the value bar and finally the target marker on top of it. The font is set again
	 * before each label, and with no range order set the ranges are skipped.
	 */
	private void render()
	{
		int i;
		getContext().clearRectangle( getBulletGraph().getViewport()._left, getBulletGraph().getViewport()._top, getBulletGraph().getViewport()._width, getBulletGraph().getViewport()._height );

		getContext().renderPath( _backingPath );

		if ( _rangesInOrder != null )
		{
			for ( i = 0; i < _rangesInOrder.getCount(); i++ )
			{
				getContext().renderPath( _rangesInOrder.inner[ i ] );
			}
		}

		for ( i = 0; i < getActiveLabels().getCount(); i++ )
		{
			getContext().setFontInfo( _font );
			getContext().renderTextBlock( getActiveLabels().inner[ i ] );
		}

		for ( i = 0; i < getActivePaths().getCount(); i++ )
		{
			getContext().renderPath( getActivePaths().inner[ i ] );
		}

		getContext().renderPath( _valuePath );

		getContext().renderPath( _targetValuePath );
	}
	
	/**
	 * A font set on the graph wins; otherwise one is taken from the container. The font height is
	 * cached here for getLabelSize, and a black font brush is created only when the graph has
	 * none.
	 */
	public void updateStyle()
	{
		if ( getBulletGraph().getFont() != null )
		{
			_font = getBulletGraph().getFontInfo();
		}
		else
		{
			_font = com.lorvotor.controls.FontUtil.getFont( getContainer() );
		}
		if ( _context != null && _font != null )
		{
			_context.setFontInfo( _font );
		}

		_currentFontHeight = getCurrentFontHeight( _font );

		// fall back to a default font brush
		if ( getBulletGraph().getFontBrush() == null )
		{
			_fontBrush = new Brush();
			_fontBrush.setFill( "black" );
			getBulletGraph().setFontBrush( _fontBrush );
		}
		
		if ( getContext() != null )
		{
			// set passed in font
			getContext().setFontInfo( _font );
		}
	}
	
	/**
	 * Black unless updateBrush receives a "label" entry; setTextBrush uses it when given a null
	 * brush.
	 */
	private Brush _labelBrush = ( new Object() { public Brush invoke() { Brush __temp = new Brush(); __temp.setFill( "black" ); return __temp; } } ).invoke(), _fontBrush;

	/**
	 * Returns 0 when the cast yields null or the text is null; otherwise measures with the current
	 * font.
	 */
	public double getDesiredWidth( Object data )
	{
		TextBlock text = (TextBlock)Caster.dynamicCast( data, TextBlock.class );

		if ( text != null && StringHelper.areNotEqual( text.getText(), null ) )
		{
			getContext().setFontInfo( _font );

			double textWidth = getContext().measureTextWidth( text.getText() );
			return textWidth + TEXT_MARGIN;
		}

		return 0;
	}

	/**
	 * Every label gets the same cached font height; it is recomputed from the container only when
	 * the cached value is NaN.
	 */
	public Size getLabelSize( TextBlock text )
	{
		if ( Double.isNaN( _currentFontHeight ) )
		{
			_currentFontHeight = getCurrentFontHeight( null );
		}	

		return new Size( getDesiredWidth( text ), _currentFontHeight );	
	}

	public void setTextBrush( TextBlock text, Brush brush )
	{
		if ( brush != null )
		{
			text.setFill( brush );
		}
		else
		{
			text.setFill( _labelBrush );
		}
	}

	public void positionLabel( TextBlock text, double x, double y )
	{
		text.setCanvasLeft( x );
		text.setCanvasTop( y );
	}

	/**
	 * With a null font the container's font height is used, otherwise the height is computed from
	 * the given font.
	 */
	public double getCurrentFontHeight( FontInfo font )
	{
		double __currentFontHeight;
		return __currentFontHeight = ( ( font == null ) ? _container.getCurrentFontHeight() : com.lorvotor.controls.FontUtil.getCurrentFontHeight( font ) );
	}

	private int _showTooltipTimeout;
	boolean _scheduled = false;
	
	/**
	 * Repeated calls before the arrange runs queue only one pass. Without a container the flag
	 * still stays set, so flush or handleInvalidated run the arrange later.
	 */
	public void scheduleArrange()
	{
		if ( !_scheduled )
		{
			_scheduled = true;
			if ( _container != null )
			{
				_container.makePending( new Action( this, "Lorvotor.Controls.Gauges.XamBulletGraphView.Arrange" ) { @Override
					public void invoke() { arrange(); } } );
			}
		}
	}

	/**
	 * The flag is cleared before arrangeGauge, so a scheduleArrange made during arrangement queues
	 * a new pass rather than being lost.
	 */
	public void arrange()
	{
		if ( _scheduled )
		{
			_scheduled = false;
			getBulletGraph().arrangeGauge();
		}
	}

	public void flush()
	{
		if ( _scheduled )
		{
			arrange();
		}
	}

	/**
	 * Exports the four fixed paths, then only the visible labels, tick paths and ranges.
	 * setRangeRenderOrder must have been called first, as _rangesInOrder is walked without a null
	 * check.
	 */
	public void exportViewShapes( BulletGraphVisualData viewData )
	{
		viewData.setScalePath( new PathVisualData( "Scale", _scalePath ) );// -- line of scale
		viewData.setTargetValuePath( new PathVisualData( "TargetValue", _targetValuePath ) );// -- needle
		viewData.setValuePath( new PathVisualData( "Value", _valuePath ) );// -- observed value pane
		viewData.setBackingPath( new PathVisualData( "Backing", _backingPath ) );// -- frame pane

			FontInfo fi = _font;

			for (IEnumerator__1<TextBlock> enumeratorReginao = getActiveLabels().getEnumerator(); enumeratorReginao.moveNext();)
			{
				TextBlock block = enumeratorReginao.getCurrent();
				if ( block.getVisibility() == Visibility.VISIBLE )
				{
					// Font of the individual label, with the view's font passed as the fallback.
					FontInfo f = com.lorvotor.controls.FontUtil.getFontInfo( block, fi );
					LinearGraphScaleLabelVisualData label = new LinearGraphScaleLabelVisualData();
					label.setLabelValue( block.getText() );
					label.setLabelPosition( new Point( block.getCanvasLeft(), block.getCanvasTop() ) );
					label.setLabelSize( getLabelSize( block ) );
					label.setAppearance( AppearanceHelper.fromTextElement( block, f ) );
					viewData.getScaleLabels().add( label );
				}
			}

			for (IEnumerator__1<Path> enumeratorReginao = getActivePaths().getEnumerator(); enumeratorReginao.moveNext();)
			{
				Path path = enumeratorReginao.getCurrent();
				if ( path.getVisibility() == Visibility.VISIBLE )
				{
					LinearGraphScaleTickmarkVisualData tick = new LinearGraphScaleTickmarkVisualData();
					tick.setTickPath( new PathVisualData( "tickmarks", path ) );
					viewData.getScaleTickmarks().add( tick );
				}
			}

			for (IEnumerator__1<Path> enumeratorReginao = _rangesInOrder.getEnumerator(); enumeratorReginao.moveNext();)
			{
				Path path = enumeratorReginao.getCurrent();
				if ( path.getVisibility() == Visibility.VISIBLE )
				{
					LinearGraphRangeVisualData range = new LinearGraphRangeVisualData();
					range.setRangePath( new PathVisualData( "range", path ) );
					viewData.getRanges().add( range );
				}
			}
	}
	
	/**
	 * Empty; tooltips are not shown or hidden by this view, and the canvas positioning calls below
	 * are empty too.
	 */
	public void showTooltip( Point point, Object type, int index, String tooltipFormat )
	{
	}

	public void positionDrawingCanvas( double xOffset, double yOffset )
	{
	}

	public void hideTooltip()
	{
	}

	public void positionTitlesCanvas( double xOffset, double yOffset )
	{
	}

	/**
	 * Activation and deactivation only switch between VISIBLE and COLLAPSED; list membership
	 * changes only in the create and destroy methods.
	 */
	public void rangePathActivate( Path path )
	{
		path.setVisibility( Visibility.VISIBLE );
	}

	public void rangePathDeactivate( Path path )
	{
		path.setVisibility( Visibility.COLLAPSED );
	}

	public void rangePathDestroy( Path path )
	{
		getActiveRangePaths().remove( path );
	}

	public Path rangePathCreate()
	{
		Path path = new Path();
		getActiveRangePaths().add( path );
		return path;
	}

	public void titleActivate( TextBlock text )
	{
		text.setVisibility( Visibility.VISIBLE );
	}

	public void titleDeactivate( TextBlock text )
	{
		text.setVisibility( Visibility.COLLAPSED );
	}

	public void titleDestroy( TextBlock text )
	{
		getActiveTitles().remove( text );
	}

	public TextBlock titleCreate()
	{
		TextBlock block = new TextBlock();
		getActiveTitles().add( block );
		return block;
	}

	public void pathActivate( Path path )
	{
		path.setVisibility( Visibility.VISIBLE );
	}

	public void pathDeactivate( Path path )
	{
		path.setVisibility( Visibility.COLLAPSED );
	}

	public void pathDestroy( Path path )
	{
		getActivePaths().remove( path );
	}

	public Path pathCreate()
	{
		Path path = new Path();
		getActivePaths().add( path );
		return path;
	}

	/**
	 * Always reports the view as ready.
	 */
	public boolean ready()
	{
		return true;
	}

	public void labelActivate( TextBlock text )
	{
		text.setVisibility( Visibility.VISIBLE );
	}

	public void labelDeactivate( TextBlock text )
	{
		text.setVisibility( Visibility.COLLAPSED );
	}

	public void labelDestroy( TextBlock text )
	{
		getActiveLabels().remove( text );
	}

	public TextBlock labelCreate()
	{
		TextBlock block = new TextBlock();
		getActiveLabels().add( block );
		return block;
	}

	/**
	 * Null until onInit installs a context; otherwise packs the stored tooltip index, point and
	 * type with that context.
	 */
	public ToolTipInfo getToolTipInfo()
	{
		if ( getToolTipContext() == null )
		{
			return null;
		}
		ToolTipInfo info = new ToolTipInfo();
		info.setIndex( _tooltipIndex );
		info.setPoint( _tooltipPoint );
		info.setType( _tooltipType );
		info.setDataContext( getToolTipContext() );
		return info;
	}

	protected boolean setToolTipVisible( boolean value)
	{
		return _toolTipVisible = value;
	}
	protected boolean getToolTipVisible()
	{
		return _toolTipVisible;
	}

	protected boolean setToolTipShowPending( boolean value)
	{
		return _toolTipShowPending = value;
	}
	protected boolean getToolTipShowPending()
	{
		return _toolTipShowPending;
	}

	protected LinearGraphTooltipDataContext setToolTipContext( LinearGraphTooltipDataContext value)
	{
		return _toolTipContext = value;
	}
	protected LinearGraphTooltipDataContext getToolTipContext()
	{
		return _toolTipContext;
	}

	private boolean _toolTipVisible;

	private boolean _toolTipShowPending;

	private int _showTooltipTimeoutId;

	private int _hideTooltipTimeoutId;

	private Point _tooltipPoint;

	private CustomContent _tooltip;

	private LinearGraphTooltipDataContext _toolTipContext;

	private void resetTooltip()
	{
	}

	private void updateTooltip()
	{
	}

	/**
	 * Turns a point into container coordinates, e.g. offsets (10, 20) and point (110, 45) give
	 * (100, 25).
	 */
	public Point pointToClent( Point point )
	{
		Point offsets = getContainer().getOffsets();
		return new Point( point.getX() - offsets.getX(), point.getY() - offsets.getY() );
	}

	/**
	 * An unknown or null type returns an empty context. For "range", index must be a valid
	 * position in the graph's ranges, and the label is name, ": ", start, "-", end.
	 */
	private LinearGraphTooltipDataContext resolveTooltipContext( String tooltipType, int index )
	{
		LinearGraphTooltipDataContext context = new LinearGraphTooltipDataContext();
		switch ( tooltipType == null ? "" : tooltipType )
		{
			case "range":
			{
				XamLinearGraphRangeImplementation range = getBulletGraph().getRanges().inner[ index ];

				context.setItem( range );
				context.setItemName( range.getName()  );
				String dash = "-";

				context.setLabel( StringHelper.add( StringHelper.add( StringHelper.add( StringHelper.add( range.getName() , ": "), NumberUtil.doubleToString( range.getStartValue() ) ), dash ), NumberUtil.doubleToString( range.getEndValue() ) ) );

				Brush brush = range.getBrush();
				Brush outline = range.getOutline();
				// A range without its own brush or outline falls back to the one picked by index
				// from the default collections.
				context.setBrush( ( brush == null ? getBulletGraph().getBrushByIndex( index, _rangeBrushes ) : brush ) );
				context.setOutline( ( outline == null ? getBulletGraph().getBrushByIndex( index, _rangeOutlines ) : outline ) );
				context.setThickness( range.getStrokeThickness() );
				break;
			}
			case "value":
				context.setItem( getBulletGraph().getValue() );
				context.setItemName( getBulletGraph().getValueName() );

				// With a value name the label is name, ": " and the value; without one it is the
				// value alone.
				context.setLabel( ( StringHelper.areNotEqual( getBulletGraph().getValueName(), null ) ? StringHelper.add( StringHelper.add( getBulletGraph().getValueName() , ": "), NumberUtil.doubleToString( getBulletGraph().getValue() ) ) : NumberUtil.doubleToString( getBulletGraph().getValue() ) ) );
				context.setBrush( getBulletGraph().getValueBrush() );
				context.setOutline( getBulletGraph().getValueOutline() );
				context.setThickness( getBulletGraph().getValueStrokeThickness() );
				break;
			case "targetvalue":
				context.setItem( getBulletGraph().getTargetValue() );
				context.setItemName( getBulletGraph().getTargetValueName() );

				context.setLabel( ( StringHelper.areNotEqual( getBulletGraph().getTargetValueName(), null ) ? StringHelper.add( StringHelper.add( getBulletGraph().getTargetValueName() , ": "), NumberUtil.doubleToString( getBulletGraph().getTargetValue() ) ) : NumberUtil.doubleToString( getBulletGraph().getTargetValue() ) ) );
				context.setBrush( getBulletGraph().getTargetValueBrush() );
				context.setOutline( getBulletGraph().getTargetValueOutline() );
				context.setThickness( getBulletGraph().getTargetValueStrokeThickness() );
				break;
		}
		return context;
	}
	
}
