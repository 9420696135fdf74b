package com.lorvotor.graphics;

import java.util.ArrayList;
import java.util.List;

/**
 * Represents a gradient that is formed between two circles.
 */
public class RadialGradientBrush extends Brush {

    /**
     * Gets the type of brush.
     */
    public BrushType getBrushType()
    {
        return BrushType.RADIAL_GRADIENT;
    }

    private boolean _useCustomDirection = false;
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

    private double _centerX;
    /**
     * Gets or sets the x-coordinate of the center of the outer bounding circle.
     */
    public double getCenterX()
    {
        return _centerX;
    }
    public double setCenterX(double value)
    {
        return (_centerX = value);
	}

    private double _centerY;
    /**
     * Gets or sets the y-coordinate of the center of the outer bounding circle.
     */
    public double getCenterY()
    {
        return _centerY;
    }
    public double setCenterY(double value)
    {
        return (_centerY = value);
	}

    private double _radiusX;
    /**
     * Gets or sets the x-radius of the outer bounding circle.
     */
    public double getRadiusX()
    {
        return _radiusX;
    }
    public double setRadiusX(double value)
    {
        return (_radiusX = value);
	}

    private double _radiusY;
    /**
     * Gets or sets the y-radius of the outer bounding circle.
     */
    public double getRadiusY()
    {
        return _radiusY;
    }
    public double setRadiusY(double value)
    {
        return (_radiusY = value);
	}

    private boolean _isAbsolute;
    /**
     * Gets whether the possitions of the gradient are absolute.
     */
    boolean getIsAbsolute()
    {
        return _isAbsolute;
    }
    boolean setIsAbsolute(boolean value)
    {
        return (_isAbsolute = value);
	}

    /**
     * Created at field initialization, so the list exists before any constructor body runs and the
     * varargs constructor can fill it.
     */
    private List<GradientStop> _gradientStops = new ArrayList<GradientStop>();
    
    public List<GradientStop> getGradientStops(){
    	return _gradientStops;
    }

    /**
     * Initializes a new instance of the <see cref="RadialGradientBrush"/> class.
     */
    public RadialGradientBrush(){
   	
    	setUseCustomDirection(false);

        // With relative positions, center (0.5, 0.5) and radii 0.5 describe an ellipse touching
        // all four sides of a unit box.
        _centerX = 0.5;
        _centerY = 0.5;

        _radiusX = 0.5;
        _radiusY = 0.5;

        _isAbsolute = false;
    }
    
    public RadialGradientBrush(GradientStop... stops){
    	// Defaults are applied first, then stops are appended in argument order. Calling with no
    	// arguments leaves the list empty.
    	this();   
    	// A null array throws NullPointerException here, and null elements are added as they are.
    	for (GradientStop stop : stops) {
			_gradientStops.add(stop);
		}
    }
}
