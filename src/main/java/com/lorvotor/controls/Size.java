/*
 * A mutable width-height pair whose setters return the value they store; it has no no-argument
 * constructor, so both values must be given.
 */
package com.lorvotor.controls;

class Size
{
				public double _width;
				public double getWidth()
				{
					return _width;
				}
				public double setWidth(double value)
				{
								_width = value;
								return value;
				}
				public double _height;
				public double getHeight()
				{
					return _height;
				}
				public double setHeight(double value)
				{
								_height = value;
								return value;
				}
				public Size(double width, double height)
				{
								this.setWidth( width);
								this.setHeight( height);
				}
}
