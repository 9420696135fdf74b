/*
 * Clips a stream of points against a single edge. Subclasses decide which side is inside and where
 * a segment crosses it, and add compares each point with the previous one so only inside points
 * and crossings reach dst. Because the clipper is itself an IList__1<Point>, dst may be another
 * clipper, which chains stages. clear ends the path and passes the reset on to _nextClipper.
 */
package com.lorvotor.controls;

// An abstract edge clipper base class. Subclasses implement the isInside and intersection functions.
abstract class EdgeClipper implements IList__1<Point>
{
	private boolean init;
	private Point first;
	private Point prev;
	private boolean prevInside;
	private boolean isOutput;

	public IList__1<Point> dst;

	public boolean isClosed;

	private EdgeClipper _nextClipper;

	public EdgeClipper()
	{
		init = true;
		isOutput = false;
	}

	protected abstract boolean isInside(Point p);

	protected abstract Point intersection(Point a, Point b);
	
	public IList__1<Point> setDst(IList__1<Point> value)
	{
		// A new destination sets init again, so the next point starts a fresh path instead of
		// joining the one sent to the old list.
		if (dst != value)
		{
			init = true;
			dst = value;
		}

		return value;
	}

	public IList__1<Point> getDst()
	{
		return dst;
	}

	public EdgeClipper setNextClipper(EdgeClipper value)
	{
		_nextClipper = value;
		return value;
	}

	public EdgeClipper getNextClipper()
	{
		return _nextClipper;
	}

	/**
	 * Out-to-in writes the crossing and then the point. In-to-in writes the point, in-to-out
	 * writes the crossing, and out-to-out writes nothing. The first point after a reset is only
	 * remembered.
	 */
	public void add(Point point)
	{
		boolean inside = isInside(point);

		if (init)
		{
			init = false;
			first = point;
		}
		else if (inside)
		{
			if (!prevInside)
			{
				getDst().add(intersection(prev, point));
			}
			else if (!isClosed && !isOutput)
			{
				getDst().add(prev);
				isOutput = true;
			}

			getDst().add(point);
		}
		else if (prevInside)
		{
			if (!isClosed && !isOutput)
			{
				getDst().add(prev);
				isOutput = true;
			}

			getDst().add(intersection(prev, point));
		}

		prev = point;
		prevInside = inside;
	}

	public void clear()
	{
		// A closed path is finished by feeding its first point back in, so the closing segment is
		// clipped too. The init check skips this when no point was added since the last reset.
		if (isClosed && !init)
		{
			add(first);
		}

		if (_nextClipper != null)
		{
			_nextClipper.clear();
		}

		init = true;
		isOutput = false;
	}

	public Point getItem(int index) { return new Point(0.0, 0.0); }
	public Point setItem(int index, Point value) { return value; }
	public boolean getIsReadOnly() { return false; }
	public int getCount() { return 0; }

	public int indexOf(Point item) { return -1; }
	public void insert(int index, Point item) {}
	public void removeAt(int index) {}
	public void copyTo(Point[] array, int arrayIndex) {}		
	public boolean contains(Point item) { return false; }
	public boolean remove(Point item) { return false; }
	public IEnumerator__1<Point> getEnumerator() { return null; }
	public IEnumerator getEnumeratorObject() { return null; }

	public TypeInfo getTypeInfo()
	{
		TypeInfo t1 = new TypeInfo(IList__1.class, new TypeInfo[] { new TypeInfo(Point.class) });
		TypeInfo t2 = new TypeInfo(ICollection__1.class, new TypeInfo[] { new TypeInfo(Point.class) });
		TypeInfo t3 = new TypeInfo(IEnumerable__1.class, new TypeInfo[] { new TypeInfo(Point.class) });
		TypeInfo typeInfo = new TypeInfo(EdgeClipper.class);
		typeInfo.baseTypeInfos = new TypeInfo[3];
		typeInfo.baseTypeInfos[0] = t1;
		typeInfo.baseTypeInfos[1] = t2;
		typeInfo.baseTypeInfos[2] = t3;
		typeInfo.typeParameters = new TypeInfo[0];
		return typeInfo;
	}
}
