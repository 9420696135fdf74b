package com.lorvotor.controls;

/**
 * Plain appearance record for one primitive. Each setter returns the value it stored, so
 * assignments can be chained.
 */
class PrimitiveAppearanceData implements IVisualData
{
	 /**
	 * The stroke.
	 */
	private Color _stroke;
	/**
	 * The stroke.
	 */
	public Color setStroke(Color value) { return (_stroke = value); }
	/**
	 * The stroke.
	 */
	public Color getStroke() { return _stroke; }


	 /**
	 * The extended stroke.
	 */
	private BrushAppearanceData _strokeExtended;
	/**
	 * The extended stroke.
	 */
	public BrushAppearanceData setStrokeExtended(BrushAppearanceData value)
	{
		return (_strokeExtended = value);
	}
	/**
	 * The extended stroke.
	 */
	public BrushAppearanceData getStrokeExtended()
	{ 
		return _strokeExtended; 
	}

	/**
	 * The fill.
	 */
	private Color _fill;
	/**
	 * The fill.
	 */
	public Color setFill(Color value) { return (_fill = value); }
	/**
	 * The fill.
	 */
	public Color getFill() { return _fill; }

	/**
	 * The extended fill.
	 */
		private BrushAppearanceData _fillExtended;
	/**
	 * The extended fill.
	 */
	public BrushAppearanceData setFillExtended(BrushAppearanceData value) { return (_fillExtended = value); }
	/**
	 * The extended fill.
	 */
	public BrushAppearanceData getFillExtended() { return _fillExtended; }

	/**
	 * The stroke thickness.
	 */
	private double _strokeThickness;
	/**
	 * The stroke thickness.
	 */
	public double setStrokeThickness(double value) { return (_strokeThickness = value); }
	/**
	 * The stroke thickness.
	 */
	public double getStrokeThickness() { return _strokeThickness; }

	/**
	 * The visibility.
	 */
	private Visibility _visibility;
	/**
	 * The visibility.
	 */
	public Visibility setVisibility(Visibility value) { return (_visibility = value); }
	/**
	 * The visibility.
	 */
	public Visibility getVisibility() { return _visibility; }

	/**
	 * The opacity.
	 */
	private double _opacity;
	/**
	 * The opacity.
	 */
	public double setOpacity(double value) { return (_opacity = value); }
	/**
	 * The opacity.
	 */
	public double getOpacity() { return _opacity; }

	/**
	 * The canvas left.
	 */
	private double _canvasLeft;
	/**
	 * The canvas left.
	 */
	public double setCanvasLeft(double value) { return (_canvasLeft = value); }
	/**
	 * The canvas left.
	 */
	public double getCanvasLeft() { return _canvasLeft; }

	/**
	 * The canvas top.
	 */
	private double _canvasTop;
	/**
	 * The canvas top.
	 */
	public double setCanvasTop(double value) { return (_canvasTop = value); }
	/**
	 * The canvas top.
	 */
	public double getCanvasTop() { return _canvasTop; }

	/**
	 * The canva z index.
	 */
	private int _canvaZIndex;
	/**
	 * The canva z index.
	 */
	public int setCanvaZIndex(int value) { return (_canvaZIndex = value); }
	/**
	 * The canva z index.
	 */
	public int getCanvaZIndex() { return _canvaZIndex; }

	/**
	 * The dash array.
	 */
	private Object[] _dashArray;
	/**
	 * The dash array.
	 */
	public Object[]  setDashArray(Object[]  value) { return (_dashArray = value); }
	/**
	 * The dash array.
	 */
	public Object[]  getDashArray() { return _dashArray; }


	 /**
	 * The dash cap.
	 */
	private int _dashCap;
	/**
	 * The dash cap.
	 */
	public int setDashCap(int value) { return (_dashCap = value); }
	/**
	 * The dash cap.
	 */
	public int getDashCap() { return _dashCap; }

	/**
	 * Scales by viewport.
	 * @param viewport The viewport.
	 */
	public void scaleByViewport(Rect viewport)
	{
		// Maps the canvas position into viewport-relative units. For example, left 150 with a
		// viewport left of 100 and width of 200 gives (150 - 100) / 200 = 0.25. A zero width or
		// height yields infinity or NaN, since double division does not throw. Only the position
		// is changed here.
		setCanvasLeft((getCanvasLeft() - viewport._left) / viewport._width);
		setCanvasTop((getCanvasTop() - viewport._top) / viewport._height);
	}


	// #region IVisualData Members

	/**
	 * Serializes this instance.
	 * @return The serialized instance.
	 */
	public String serialize()
	{
		IGStringBuilder output = new IGStringBuilder();
		output.appendLine("{");
		// A missing color or extended brush is written as the literal null, so every key always
		// appears in the output.
		output.appendLine(StringHelper.add(StringHelper.add("stroke: ", getStroke() != null ? AppearanceHelper.serializeColor(getStroke()) : "null"), ", "));
		output.appendLine(StringHelper.add(StringHelper.add("fill: ", getFill() != null ? AppearanceHelper.serializeColor(getFill()) : "null"), ", "));

		output.appendLine(StringHelper.add(StringHelper.add("strokeExtended: ", getStrokeExtended() != null ? getStrokeExtended().serialize() : "null"), ", "));
		output.appendLine(StringHelper.add(StringHelper.add("fillExtended: ", getFillExtended() != null ? getFillExtended().serialize() : "null"), ", "));

		output.appendLine(StringHelper.add(StringHelper.add("strokeThickness: ", getStrokeThickness()), ", "));
		// Visibility collapses to a boolean: any value other than VISIBLE, null included, is
		// written as false.
		output.appendLine(StringHelper.add(StringHelper.add("visibility: ", getVisibility() == Visibility.VISIBLE ? "true" : "false"), ", "));
		output.appendLine(StringHelper.add(StringHelper.add("opacity: ", getOpacity()), ", "));
		output.appendLine(StringHelper.add(StringHelper.add("canvasLeft: ", getCanvasLeft()), ", "));
		output.appendLine(StringHelper.add(StringHelper.add("canvasTop: ", getCanvasTop()), ", "));
		output.appendLine(StringHelper.add(StringHelper.add("canvasZIndex: ", getCanvaZIndex()), ", "));
		output.appendLine("dashArray: null, ");
		// This is the last entry, so it carries no trailing comma.
		output.appendLine(StringHelper.add("dashCap: ", getDashCap()));
		output.appendLine("}");

		return output.toString();
	}

	/**
	 * Scales the properties from device pixels to density independent pixels, if necessary.
	 * @param options The options for scaling.
	 */
	public void scaleFromDevicePixels(VisualDataPixelScalingOptions options)
	{
		// Only the stroke thickness is converted; canvas position and opacity keep their values.
		setStrokeThickness(DeviceUtils.fromPixelUnits(getStrokeThickness()));
	}

	// #endregion
}
