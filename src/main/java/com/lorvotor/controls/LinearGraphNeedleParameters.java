/*
 * Holds the settings that describe a needle's shape: inner and outer extents, base and point
 * widths, point extents, a default width, a shape kind, and scale orientation and inversion. The
 * numeric fields begin as NaN to mean unset, and LinearGraphNeedlePreparer replaces them with
 * defaults and shape rules. Every setter except the two scale ones raises a property-changed event
 * only when the stored value actually differs. clone copies the shape settings into a fresh
 * instance.
 */
package com.lorvotor.controls;

class LinearGraphNeedleParameters implements INotifyPropertyChanged
{
	/**
	 * NaN marks each numeric setting as not yet given, and the shape starts as NEEDLE.
	 */
	public LinearGraphNeedleParameters()
	{
		this._minExtent = Double.NaN;
		this._maxExtent = Double.NaN;
		this._innerBaseWidth = Double.NaN;
		this._outerBaseWidth = Double.NaN;
		this._innerPointWidth = Double.NaN;
		this._outerPointWidth = Double.NaN;
		this._innerPointExtent = Double.NaN;
		this._outerPointExtent = Double.NaN;
		this._defaultWidth = Double.NaN;
		this._needleShape = LinearGraphNeedleShape.NEEDLE;
	}

	/**
	 * The scale orientation and inversion setters raise no change event, and clone does not copy
	 * them.
	 */
	private LinearScaleOrientation _scaleOrientation;
	public LinearScaleOrientation setScaleOrientation(LinearScaleOrientation value)
	{
		this._scaleOrientation = value;
		return value;
	}
	public LinearScaleOrientation getScaleOrientation()
	{
		return this._scaleOrientation;
	}

	private boolean _isScaleInverted;
	public boolean setIsScaleInverted(boolean value)
	{
		this._isScaleInverted = value;
		return value;
	}
	public boolean getIsScaleInverted()
	{
		return this._isScaleInverted;
	}

	/**
	 * The field _minExtent backs the OuterExtent property and _maxExtent backs InnerExtent.
	 */
	private double _minExtent;
	public double setOuterExtent(double value)
	{
		// Since NaN != NaN is true in Java, storing NaN over NaN still counts as a change and
		// raises the event.
		if (this._minExtent != value)
		{
			this._minExtent = value;
			onPropertyChanged("OuterExtent");
		}

		return value;
	}
	public double getOuterExtent()
	{
		return this._minExtent;
	}

	private double _maxExtent;
	public double setInnerExtent(double value)
	{
		if (this._maxExtent != value)
		{
			this._maxExtent = value;
			this.onPropertyChanged("InnerExtent");
		}
		return value;
	}
	public double getInnerExtent()
	{
		return this._maxExtent;
	}

	private double _innerBaseWidth;
	public double setInnerBaseWidth(double value)
	{
		if (this._innerBaseWidth != value)
		{
			this._innerBaseWidth = value;
			this.onPropertyChanged("InnerBaseWidth");
		}
		return value;
	}
	public double getInnerBaseWidth()
	{
		return this._innerBaseWidth;
	}

	private double _outerBaseWidth;
	public double setOuterBaseWidth(double value)
	{
		if (this._outerBaseWidth != value)
		{
			this._outerBaseWidth = value;
			this.onPropertyChanged("OuterBaseWidth");
		}

		return value;
	}
	public double getOuterBaseWidth()
	{
		return this._outerBaseWidth;
	}

	private double _innerPointWidth;
	public double setInnerPointWidth(double value)
	{
		if (this._innerPointWidth != value)
		{
			this._innerPointWidth = value;
			this.onPropertyChanged("InnerPointWidth");
		}
		return value;
	}
	public double getInnerPointWidth()
	{
		return this._innerPointWidth;
	}

	private double _outerPointWidth;
	public double setOuterPointWidth(double value)
	{
		if (this._outerPointWidth != value)
		{
			this._outerPointWidth = value;
			this.onPropertyChanged("OuterPointWidth");
		}
		return value;
	}
	public double getOuterPointWidth()
	{
		return this._outerPointWidth;
	}

	private double _innerPointExtent;
	public double setInnerPointExtent(double value)
	{
		if (this._innerPointExtent != value)
		{
			this._innerPointExtent = value;
			this.onPropertyChanged("InnerPointExtent");
		}
		return value;
	}
	public double getInnerPointExtent()
	{
		return this._innerPointExtent;
	}

	private double _outerPointExtent;
	public double setOuterPointExtent(double value)
	{
		if (this._outerPointExtent != value)
		{
			this._outerPointExtent = value;
			this.onPropertyChanged("OuterPointExtent");
		}
		return value;
	}
	public double getOuterPointExtent()
	{
		return this._outerPointExtent;
	}

	private double _defaultWidth;
	public double setDefaultWidth(double value)
	{
		if (this._defaultWidth != value)
		{
			this._defaultWidth = value;
			this.onPropertyChanged("DefaultWidth");
		}
		return value;
	}
	public double getDefaultWidth()
	{
		return this._defaultWidth;
	}

	/**
	 * Shape values are compared by identity, so only setting a different constant raises the
	 * event.
	 */
	private LinearGraphNeedleShape _needleShape;
	public LinearGraphNeedleShape setNeedleShape(LinearGraphNeedleShape value)
	{
		if (this._needleShape != value)
		{
			this._needleShape = value;
			this.onPropertyChanged("NeedleShape");
		}
		return value;
	}
	public LinearGraphNeedleShape getNeedleShape()
	{
		return this._needleShape;
	}

	@Override
	public LinearGraphNeedleParameters clone()
	{
		// The new instance has no handler attached, so the setter calls below raise no events.
		LinearGraphNeedleParameters clonedParams = new LinearGraphNeedleParameters();

		clonedParams.setOuterExtent(getOuterExtent());
		clonedParams.setInnerExtent(getInnerExtent());
		clonedParams.setInnerBaseWidth(getInnerBaseWidth());
		clonedParams.setOuterBaseWidth(getOuterBaseWidth());
		clonedParams.setInnerPointExtent(getInnerPointExtent());
		clonedParams.setOuterPointExtent(getOuterPointExtent());
		clonedParams.setInnerPointWidth(getInnerPointWidth());
		clonedParams.setOuterPointWidth(getOuterPointWidth());
		clonedParams.setNeedleShape(getNeedleShape());
		clonedParams.setDefaultWidth(getDefaultWidth());

		return clonedParams;
	}

	private void onPropertyChanged(String propertyName)
	{
		// Nothing is raised while no handler is set.
		if(this.getPropertyChanged() != null)
		    this.getPropertyChanged().invoke(this, new PropertyChangedEventArgs(propertyName));
	}

	// #region INotifyPropertyChanged Members
	public PropertyChangedEventHandler propertyChanged = null;
	/**
	 * There is one handler slot, and setting it replaces any earlier handler.
	 */
	@Override
	public void setPropertyChanged(PropertyChangedEventHandler value)
	{
		this.propertyChanged = value;
	}
	@Override
	public PropertyChangedEventHandler getPropertyChanged()
	{
		return this.propertyChanged;
	}
	// #endregion
}
