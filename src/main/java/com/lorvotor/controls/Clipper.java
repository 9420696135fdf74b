/*
 * Clips a stream of points against up to four rectangle edges by chaining edge clippers. Setting
 * the target wires the chain so points enter the top clipper, pass through the right, bottom and
 * left clippers in turn, and reach the target list. Absent clippers are skipped. add pushes each
 * point into the head of this chain, so the target must be set before the first add. The closed
 * flag is stored on each clipper and reads true only when every present clipper has it.
 */
package com.lorvotor.controls;

/**
* Clipper
* @hidden 
* @internal 
*/
class Clipper 
{
	private LeftClipper leftClipper;
	private BottomClipper bottomClipper;
	private RightClipper rightClipper;
	private TopClipper topClipper;
	/**
	 * Holds the outermost clipper, the one points enter first. The old chain is cleared through it
	 * before rewiring.
	 */
	private EdgeClipper _firstClipper;
	private IList__1<Point> head;
	private IList__1<Point> target;
	
	public IList__1<Point> setTarget(IList__1<Point> value)
	{
		if (_firstClipper != null)
		{
			_firstClipper.clear();
		}
		
		_firstClipper = null;
		
		target = value;
		IList__1<Point> curTarget = target;
		
		// Each clipper feeds its output into the previous one in the chain
		if (leftClipper != null)
		{
			// Left is wired first, so it sits next to the target and is the last stage points pass
			// through.
			leftClipper.setDst(curTarget);
			curTarget = leftClipper;
			_firstClipper = leftClipper;
		}
		
		if (bottomClipper != null)
		{
			bottomClipper.setDst(curTarget);
			curTarget = bottomClipper;
			// Each new outer clipper also records the previous outermost clipper as its next
			// clipper.
			bottomClipper.setNextClipper(_firstClipper);
			_firstClipper = bottomClipper;
		}
		
		if (rightClipper != null)
		{
			rightClipper.setDst(curTarget);
			curTarget = rightClipper;
			rightClipper.setNextClipper(_firstClipper);
			_firstClipper = rightClipper;
		}
		
		if (topClipper != null)
		{
			topClipper.setDst(curTarget);
			curTarget = topClipper;
			topClipper.setNextClipper(_firstClipper);
			_firstClipper = topClipper;
		}
		
		// If all four clippers are absent, head is the target itself and points pass through
		// unclipped.
		head = curTarget;
		return value;
	}
	
	public IList__1<Point> getTarget()
	{
		return target;
	}
	
	public boolean setIsClosed(boolean value)
	{
		if (leftClipper != null)
		{
			leftClipper.isClosed = value;
		}

		if (bottomClipper != null)
		{
			bottomClipper.isClosed = value;
		}

		if (rightClipper != null)
		{
			rightClipper.isClosed = value;
		}

		if (topClipper != null)
		{
			topClipper.isClosed = value;
		}
		
		return value;
	}
	
	public boolean getIsClosed()
	{
		// An absent clipper does not count against the result, so with none present this returns
		// true.
		return (leftClipper == null || leftClipper.isClosed) && (bottomClipper == null || bottomClipper.isClosed) && (rightClipper == null || rightClipper.isClosed) && (topClipper == null || topClipper.isClosed);
	}
	
	/**
	 * Every edge is taken from the rectangle, so this form always builds all four clippers.
	 */
	public Clipper(Rect clipRect, boolean isClosed)
	{
		this.leftClipper = new LeftClipper();
		this.leftClipper.edge = clipRect._left;
		this.leftClipper.isClosed = isClosed;
		
		this.bottomClipper = new BottomClipper();
		this.bottomClipper.edge = clipRect._bottom;
		this.bottomClipper.isClosed = isClosed;
		
		this.rightClipper = new RightClipper();
		this.rightClipper.edge = clipRect._right;
		this.rightClipper.isClosed = isClosed;
		
		this.topClipper = new TopClipper();
		this.topClipper.edge = clipRect._top;
		this.topClipper.isClosed = isClosed;
	}
	
	/**
	 * A NaN edge leaves that side unclipped. For example, Clipper(0, NaN, 100, NaN, false) builds
	 * only the left and right clippers.
	 */
	public Clipper(double left, double bottom, double right, double top, boolean isClosed)
	{
		this.leftClipper = null;
		if (!Double.isNaN(left))
		{
			this.leftClipper = new LeftClipper();
			this.leftClipper.edge = left;
			this.leftClipper.isClosed = isClosed;
		}
		
		this.bottomClipper = null;
		if (!Double.isNaN(bottom))
		{
			this.bottomClipper = new BottomClipper();
			this.bottomClipper.edge = bottom;
			this.bottomClipper.isClosed = isClosed;
		}
		
		this.rightClipper = null;
				
		if (!Double.isNaN(right))
		{
			this.rightClipper = new RightClipper();
			this.rightClipper.edge = right;
			this.rightClipper.isClosed = isClosed;
		}
		
		this.topClipper = null;
		if (!Double.isNaN(top))
		{
			this.topClipper = new TopClipper();
			this.topClipper.edge = top;
			this.topClipper.isClosed = isClosed;
		}
	}
	
	/**
	 * Requires setTarget to have run, since head is only assigned there.
	 */
	public void add(Point item)
	{
		head.add(item);
	}
}
