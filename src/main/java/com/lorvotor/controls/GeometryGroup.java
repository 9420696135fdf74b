/*
 * A geometry that groups child geometries under one fill rule and reports GeometryType.GROUP as
 * its type.
 */
package com.lorvotor.controls;

/**
 * @hidden 
 */
class GeometryGroup extends Geometry
{
	/**
	 * @hidden 
	 */
	public GeometryGroup()
	{
		super();
		// The constructor installs a new GeometryCollection, so getChildren returns an object
		// until setChildren replaces it, which may be with null.
		this.setChildren(new GeometryCollection());
	}
    /**
     * @hidden 
     */
    private GeometryCollection _children;
    public GeometryCollection setChildren(GeometryCollection value)
    {
        _children = value;
        return value;
    }
    /**
     * @hidden 
     */
    public GeometryCollection getChildren()
    {
        return _children;
    }

    @Override
	public GeometryType getType()
	{
		return GeometryType.GROUP;
	}
    /**
     * @hidden 
     */ 
    private FillRule _fillRule;
    /**
     * No fill rule is set by the constructor, so getFillRule returns null until this setter is
     * called.
     */
    public FillRule setFillRule(FillRule value)
    {
        _fillRule = value;
        return value;
    }
    /**
     * @hidden 
     */
    public FillRule getFillRule()
    {
        return _fillRule;
    }

}
