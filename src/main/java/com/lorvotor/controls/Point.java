/*
 * A mutable 2-D point whose setters return the value they store; the no-argument constructor gives
 * the origin.
 */
package com.lorvotor.controls;

class Point
{
				/**
				 * Public, so callers may read or write it directly, bypassing the accessors.
				 */
				public double _x;
				public double getX()
				{
					return _x;
				}
				public double setX(double value)
				{
								_x = value;
								return value;
				}
				public double _y;
				public double getY()
				{
					return _y;
				}
				public double setY(double value)
				{
								_y = value;
								return value;
				}
				public Point()
				{
								this.setX( 0);
								this.setY( 0);
				}
				
				public Point(double x, double y)
				{
								this.setX( x);
								this.setY( y);
				}
}
