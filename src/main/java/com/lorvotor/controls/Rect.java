/*
 * Axis-aligned rectangle that keeps x/left, y/top, width, height, right and bottom as separate
 * fields, held in step by the setters. Setting a position recomputes the far edge from the current
 * size. Setting a size or a far edge recomputes the other from the current near edge. A negative
 * width means empty. intersect and union modify this instance in place.
 */
package com.lorvotor.controls;

class Rect
{
				/**
				 * Fields are public, so direct writes bypass the setters that keep the paired
				 * fields consistent.
				 */
				public double _top;
				public double getTop()
				{
					return _top;
				}
				/**
				 * Top and Y are one coordinate: setY already updates top and bottom.
				 */
				public double setTop(double value)
				{
								setY( value);
								_top = value;
								return value;
				}
				public double _y;
				public double getY()
				{
					return _y;
				}
				/**
				 * Moving the top keeps the height and shifts the bottom: y 10 with height 5 gives
				 * bottom 15.
				 */
				public double setY(double value)
				{
								_y = value;
								_top = value;
								_bottom = value + _height;
								return value;
				}
				public double _left;
				public double getLeft()
				{
					return _left;
				}
				public double setLeft(double value)
				{
								setX( value);
								_left = value;
								return value;
				}
				public double _x;
				public double getX()
				{
					return _x;
				}
				/**
				 * Moving the left keeps the width and shifts the right edge.
				 */
				public double setX(double value)
				{
								_x = value;
								_left = value;
								_right = value + _width;
								return value;
				}
				public double _width;
				public double getWidth()
				{
					return _width;
				}
				/**
				 * Right is derived from the left at call time: left 2 with width 3 gives right 5.
				 */
				public double setWidth(double value)
				{
								_width = value;
								_right = _left + value;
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
								_bottom = _top + value;
								return value;
				}
				public double _right;
				public double getRight()
				{
					return _right;
				}
				/**
				 * Keeps the left edge and derives width, so a right edge left of the left edge
				 * gives a negative width and an empty rectangle.
				 */
				public double setRight(double value)
				{
								_right = value;
								_width = value - _left;
								return value;
				}
				public double _bottom;
				public double getBottom()
				{
					return _bottom;
				}
				public double setBottom(double value)
				{
								_bottom = value;
								_height = value - _top;
								return value;
				}
				/**
				 * Position is set before size so right and bottom are computed from the final left
				 * and top.
				 */
				public Rect()
				{
								this.setTop( 0);
								this.setLeft( 0);
								this.setWidth( 0);
								this.setHeight( 0);
				}
				
				public Rect(double left, double top, double width, double height)
				{
								this.setTop(top);
								this.setLeft(left);
								this.setWidth( width);
								this.setHeight( height);
				}
				
				public Rect(double left, double top, Size size)
				{
								this.setTop(top);
								this.setLeft(left);
								this.setWidth( size.getWidth());
								this.setHeight( size.getHeight());
				}
				
				/**
				 * Accepts corners in any order: (5,1) and (2,4) give left 2, top 1, width 3,
				 * height 3.
				 */
				public Rect(Point p1, Point p2)
				{
								this.setTop(Math.min(p1.getY(), p2.getY()));
								this.setLeft(Math.min(p1.getX(), p2.getX()));
								this.setWidth(Math.max(Math.max(p1.getX(), p2.getX()) - this.getLeft(), 0));
								this.setHeight(Math.max(Math.max(p1.getY(), p2.getY()) - this.getTop(), 0));
				}
				
				public Rect(Point pos, Size size)
				{
								this.setTop(pos.getY());
								this.setLeft(pos.getX());
								this.setWidth( size.getWidth());
								this.setHeight( size.getHeight());
				}
				
				/**
				 * A negative-infinite width makes getIsEmpty true, and union treats such a
				 * receiver as a blank start.
				 */
				public static Rect getEmpty()
				{
								return new Rect(Double.POSITIVE_INFINITY, Double.POSITIVE_INFINITY, Double.NEGATIVE_INFINITY, Double.NEGATIVE_INFINITY);
				}
				
				public boolean getIsEmpty()
				{
								// Only width is tested, so a zero width or any height on its own
								// does not make the rectangle empty.
								return this.getWidth() < 0;
				}
				
				/**
				 * This overload takes a Rect, so it does not override Object.equals. It compares
				 * x, y, width and height exactly.
				 */
				public boolean equals(Rect rect)
				{
								if (rect == null)
								{
												return false;
								}
								return rect._x == this._x && rect._y == this._y && rect._width == this._width && rect._height == _height;
				}
				
				private boolean containsInternal(double x, double y)
				{
								// The test x - width <= X is a rearranged x <= X + width, so both
								// edges are inclusive: X 2 with width 3 accepts x from 2 to 5.
								return x >= this.getX() && x - this.getWidth() <= this.getX() && y >= this.getY() && y - this.getHeight() <= this.getY();
				}
				
				public boolean containsLocation(double x, double y)
				{
								return !this.getIsEmpty() && containsInternal(x, y);
				}
				
				public boolean containsPoint(Point point)
				{
								return this.containsLocation(point.getX(), point.getY());
				}
				
				public boolean containsRect(Rect rect)
				{
								// Far edges are computed as sums rather than read from the stored
								// right and bottom.
								return !getIsEmpty() && !rect.getIsEmpty() && this.getX() <= rect.getX() && this.getY() <= rect.getY() && this.getX() + this.getWidth() >= rect.getX() + rect.getWidth() && this.getY() + this.getHeight() >= rect.getY() + rect.getHeight();
				}
				
				public boolean intersectsWith(Rect rect)
				{
								// Only a strict gap fails, so touching edges count: a right edge
								// of 5 meets another rectangle's left edge of 5.
								return !(rect.getLeft() > this.getRight()) && !(rect.getRight() < this.getLeft()) && !(rect.getTop() > this.getBottom()) && !(rect.getBottom() < this.getTop());
				}
				
				public void intersect(Rect rect)
				{
				if ( !this.intersectsWith(rect))
				{
					this._top = Double.POSITIVE_INFINITY;
					this._left = Double.POSITIVE_INFINITY;
					this._width = Double.NEGATIVE_INFINITY;
					this._height = Double.NEGATIVE_INFINITY;
					return;
				}


				// The overlap runs from the larger near edge to the smaller far edge: (0,0,4,4)
				// with (2,1,5,5) gives left 2, top 1, width 2, height 3.
				double left = Math.max(this._x, rect._x);
								double top = Math.max(this._y, rect._y);
								double width = Math.min(this._x + this._width, rect._x + rect._width) - left;
								double height = Math.min(this._y + this._height, rect._y + rect._height) - top;
								// clamp negative sizes to zero
								if (width < 0)
								{
												width = 0;
								}

								if (height < 0)
								{
												height = 0;
								}

								// All eight fields are written directly, so the pairs stay
								// consistent without relying on setter order.
								this._width = width;
								this._height = height;
								this._x = left;
								this._y = top;
								this._left = left;
								this._top = top;
								this._right = left + width;
								this._bottom = top + height;
				}
				
				public void union(Rect rect)
				{

								// An empty receiver takes the argument's fields wholesale, even
								// when the argument is empty too.
								if (getIsEmpty())
								{
												this._x = rect._x;
												this._y = rect._y;
												this._width = rect._width;
												this._height = rect._height;
												this._left = rect._x;
												this._top = rect._y;
												this._right = rect._x + rect._width;
												this._bottom = rect._y + rect._height;
												return;
								}

								// An empty argument leaves this rectangle unchanged.
								if (!rect.getIsEmpty())
								{
												double left = Math.min(this._x, rect._x);
												double top = Math.min(this._y, rect._y);
												double width;
												double height;
												// An infinite width on either side yields infinite
												// width directly, without subtracting edges.
												if (rect._width == Double.POSITIVE_INFINITY || this._width == Double.POSITIVE_INFINITY)
												{
																width = Double.POSITIVE_INFINITY;
												}
												else
												{
																// Otherwise the union spans from the smaller left to
																// the larger stored right: (0,0,2,2) with (3,1,2,2)
																// gives left 0, width 5.
																double right = Math.max(this._right, rect._right);
																width = right - left;
												}

												if (rect._height == Double.POSITIVE_INFINITY || this._height == Double.POSITIVE_INFINITY)
												{
																height = Double.POSITIVE_INFINITY;
												}
												else
												{
																double bottom = Math.max(this._bottom, rect._bottom);
																height = bottom - top;
												}

												this._x = left;
												this._y = top;
												this._width = width;
												this._height = height;
												this._left = left;
												this._top = top;
												this._right = left + width;
												this._bottom = top + height;
								}
				}
}
