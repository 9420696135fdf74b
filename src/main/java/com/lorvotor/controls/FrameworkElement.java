/*
 * Holds an element's layout and display state as plain fields, each behind a getter and a setter.
 * Nothing in this class validates, lays out or notifies when a value changes. Each setter returns
 * the value it stored, so an assignment can sit inside an expression. The constructor sets opacity
 * to 1, z-index to 0, visibility to VISIBLE, and width and height to NaN. The actual sizes and the
 * canvas offsets keep Java's default of 0.
 */
package com.lorvotor.controls;

class FrameworkElement extends UIElement
{
	/**
	 * Actual height and width are kept apart from the requested height and width, and they are
	 * only changed through their setters.
	 */
	private double __actualHeight;
	public double getActualHeight()
	{
			return __actualHeight;
	}
	public double setActualHeight(double value)
	{
		__actualHeight = value;
		return value;
	}
	private double __actualWidth;
	public double getActualWidth()
	{
			return __actualWidth;
	}
	public double setActualWidth(double value)
	{
		__actualWidth = value;
		return value;
	}
	private double __canvasLeft;
	public double getCanvasLeft()
	{
			return __canvasLeft;
	}
	public double setCanvasLeft(double value)
	{
		__canvasLeft = value;
		return value;
	}
	private double __canvasTop;
	public double getCanvasTop()
	{
			return __canvasTop;
	}
	public double setCanvasTop(double value)
	{
		__canvasTop = value;
		return value;
	}
	private int __canvasZIndex;
	public int getCanvasZIndex()
	{
			return __canvasZIndex;
	}
	public int setCanvasZIndex(int value)
	{
		__canvasZIndex = value;
		return value;
	}
	/**
	 * The data context is held by reference and may be any object or null.
	 */
	private Object _dataContext;
	public Object getDataContext()
	{
		return _dataContext;
	}
	public Object setDataContext(Object value)
	{
		_dataContext = value;
		return value;
	}
	private double __height;
	public double getHeight()
	{
			return __height;
	}
	public double setHeight(double value)
	{
		__height = value;
		return value;
	}
	private String _name;
	public String getName()
	{
		return _name;
	}
	public String setName(String value)
	{
		_name = value;
		return value;
	}
	/**
	 * setParent only assigns this reference; it does not touch any collection on the parent
	 * element.
	 */
	private FrameworkElement __parent;
	public FrameworkElement getParent()
	{
			return __parent;
	}
	public FrameworkElement setParent(FrameworkElement value)
	{
		__parent = value;
		return value;
	}
	private double __opacity = 1;
	public double getOpacity()
	{
			return __opacity;
	}
	public double setOpacity(double value)
	{
		__opacity = value;
		return value;
	}
	private Style __style;
	public Style getStyle()
	{
			return __style;
	}
	public Style setStyle(Style value)
	{
		__style = value;
		return value;
	}
	private Visibility __visibility;
	public Visibility getVisibility()
	{
			return __visibility;
	}
	public Visibility setVisibility(Visibility value)
	{
		__visibility = value;
		return value;
	}
	private double __width;
	public double getWidth()
	{
			return __width;
	}
	public double setWidth(double value)
	{
		__width = value;
		return value;
	}
	/**
	 * Opacity is set to 1 here even though the field initializer already gives 1, so either one
	 * alone keeps full opacity.
	 */
	public FrameworkElement()
	{
		setOpacity(1);
		setCanvasZIndex(0);
		setVisibility(Visibility.VISIBLE);
		// Width and height start as NaN, not 0; every numeric comparison with NaN is false, so
		// code testing them must use Double.isNaN.
		setWidth(Double.NaN);
		setHeight(Double.NaN);
	}
}
