package com.lorvotor.graphics;

import java.util.ArrayList;
import java.util.List;

/**
 * Represents a gradient that is formed along a linear axis.
 */
public class LinearGradientBrush extends Brush {

    /**
     * Gets the type of brush.
     */
    public BrushType getBrushType()
    {
        return BrushType.LINEAR_GRADIENT;
    }

    private boolean _useCustomDirection;
    /**
     * Gets or sets a value indicating whether to use the long axis or the small axis of the bounds to calculate the gradient direction.
     */
    public boolean getUseCustomDirection()
    {
        return _useCustomDirection;
    }
    public boolean setUseCustomDirection(boolean value)
    {
        return _useCustomDirection = value;
    }

    private double _startX;
    /**
     * Gets or sets the x-coordinate of the linear gradient starting point.
     */
    public double getStartX()
    {
        return _startX;
    }
    public double setStartX(double value)
    {
        return (_startX = value);
	}

    private double _startY;
    /**
     * Gets or sets the y-coordinate of the linear gradient starting point.
     */
    public double getStartY()
    {
        return _startY;
    }
    public double setStartY(double value)
    {
        return (_startY= value);
	}

    private double _endX;
    /**
     * Gets or sets the x-coordinate of the linear gradient ending point.
     */
    public double getEndX()
    {
        return _endX;
    }
    public double setEndX(double value)
    {
        return (_endX = value);
	}

    private double _endY;
    /**
     * Gets or sets the y-coordinate of the linear gradient ending point.
     */
    public double getEndY()
    {
        return _endY;
    }
    public double setEndY(double value)
    {
        return (_endY = value);
	}

    private boolean _isAbsolute;
    /**
     * Gets whether the possitions of the gradient are absolute.
     */
    boolean getIsAbsolute()
    {
        return _isAbsolute;
    }
    /**
     * Package-private, so only classes in com.lorvotor.graphics can switch a brush to absolute
     * positions.
     */
    boolean setIsAbsolute(boolean value)
    {
        return (_isAbsolute = value);
	}

    /**
     * The getter hands out this live list, not a copy, so callers add or remove stops through it.
     */
    private List<GradientStop> _gradientStops;
    
    public List<GradientStop> getGradientStops(){
    	return _gradientStops;
    	
    }

    /**
     * Initializes a new instance of the <see cref="LinearGradientBrush"/> class.
     */
    public LinearGradientBrush(){
    	_gradientStops = new ArrayList<GradientStop>(); 
    	    	
        setUseCustomDirection(false);

        // The default vector runs from (0,0) to (0,1), straight down. Since _isAbsolute is false,
        // these are not absolute positions.
        _startX = 0;
        _startY = 0;
        _endX = 0;
        _endY = 1;

        _isAbsolute = false;
    }
}
