package com.lorvotor.controls;

/** 
 * Represents a range for the LinearGauge and the BulletGraph.
 * */
public  class LinearGraphRange 
{
	/**
	 * Every property reads and writes through this implementation object. The wrapper keeps no
	 * state of its own, so a value set here is seen by any other holder of the same
	 * implementation.
	 */
	private XamLinearGraphRangeImplementation __XamLinearGraphRangeImplementation = null;
	XamLinearGraphRangeImplementation getImplementation()
	{
		return this.__XamLinearGraphRangeImplementation;
	}
	/**
	 * Package-private. It wraps an existing implementation, while the public constructor creates a
	 * new one.
	 */
	LinearGraphRange(XamLinearGraphRangeImplementation implementation)
	{
		__XamLinearGraphRangeImplementation = implementation;
	}

	/** 
	 * Creates a new instance of the range.
	 * */
    public LinearGraphRange()
	{
	this(new XamLinearGraphRangeImplementation());
	}
    /**
     * Gets the stroke thickness.
     */
    public double getStrokeThickness()
    {
        // Returns the stored pixel value, not the value in whatever unit was passed to the setter.
        return this.__XamLinearGraphRangeImplementation.getStrokeThickness();
    }
    /**
     * Sets the stroke thickness.
     * @param value The stroke thickness.
     */
    public void setStrokeThickness(double value)
    {
        // Passes unit type 1 as the default. The value still goes through the same pixel
        // conversion as the two-argument overload.
        this.setStrokeThickness(1, value);
    }
    /**
     * Sets the stroke thickness.
     * @param unitType The unit type.
     * @param value The stroke thickness.
     */
    public void setStrokeThickness(int unitType, double value)
    {
        // The thickness is converted to pixels before it is stored, so the unit type is not kept.
        double pixelValue = APIHelpers.toMarginPixelUnits(unitType, value);
        this.__XamLinearGraphRangeImplementation.setStrokeThickness(pixelValue);
    }
    /** Defines the name for the range. */
    public String getName()
	{
        return this.__XamLinearGraphRangeImplementation.getName();
	}
	public void setName(String value)
	{
		this.__XamLinearGraphRangeImplementation.setName(value);
	}
    /** Defines the brush that is used to paint the inside of the range. */
    public com.lorvotor.graphics.Brush getBrush()
	{
		// Brushes are converted between the public and implementation brush types on every get and
		// set.
		return APIConverters.convertBrush(this.__XamLinearGraphRangeImplementation.getBrush());
	}
	public void setBrush(com.lorvotor.graphics.Brush value)
	{
		this.__XamLinearGraphRangeImplementation.setBrush(APIConverters.convertBrush(value));
	}
    /** Defines the brush that is used to paint the outline of the range. */
    public com.lorvotor.graphics.Brush getOutline()
	{
		return APIConverters.convertBrush(this.__XamLinearGraphRangeImplementation.getOutline());
	}
	public void setOutline(com.lorvotor.graphics.Brush value)
	{
		this.__XamLinearGraphRangeImplementation.setOutline(APIConverters.convertBrush(value));
	}
    /** Defines the start value for the range. */
    public double getStartValue()
	{
        return this.__XamLinearGraphRangeImplementation.getStartValue();
	}
	public void setStartValue(double value)
	{
		this.__XamLinearGraphRangeImplementation.setStartValue(value);
	}
    /** Defines the end value for the range. */
    public double getEndValue()
	{
        return this.__XamLinearGraphRangeImplementation.getEndValue();
	}
	public void setEndValue(double value)
	{
		this.__XamLinearGraphRangeImplementation.setEndValue(value);
	}
    /** Defines the extent to where the inner start value is located. */
    public double getInnerStartExtent()
	{
        return this.__XamLinearGraphRangeImplementation.getInnerStartExtent();
	}
	public void setInnerStartExtent(double value)
	{
		this.__XamLinearGraphRangeImplementation.setInnerStartExtent(value);
	}
    /** Defines the extent to where the inner end value is located. */
    public double getInnerEndExtent()
	{
        return this.__XamLinearGraphRangeImplementation.getInnerEndExtent();
	}
	public void setInnerEndExtent(double value)
	{
		this.__XamLinearGraphRangeImplementation.setInnerEndExtent(value);
	}
    /** Defines the extent to where the outer start value is located. */
    public double getOuterStartExtent()
	{
        return this.__XamLinearGraphRangeImplementation.getOuterStartExtent();
	}
	public void setOuterStartExtent(double value)
	{
		this.__XamLinearGraphRangeImplementation.setOuterStartExtent(value);
	}
    /** Defines the extent to where the outer end value is located. */
    public double getOuterEndExtent()
	{
        return this.__XamLinearGraphRangeImplementation.getOuterEndExtent();
	}
	public void setOuterEndExtent(double value)
	{
		this.__XamLinearGraphRangeImplementation.setOuterEndExtent(value);
	}
}
