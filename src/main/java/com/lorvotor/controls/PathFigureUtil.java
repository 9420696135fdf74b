/*
 * Builds a new PathFigureCollection or PathFigure mirroring a given one, with fresh segment
 * objects and the closed, filled and start-point settings of each figure. The collection overload
 * calls the figure overload once per figure, in enumeration order.
 */
package com.lorvotor.controls;

class PathFigureUtil 
{
	public static PathFigureCollection duplicate(PathFigureCollection value)
	{
		PathFigureCollection figures= new PathFigureCollection();
		IEnumerator__1<PathFigure> figureEnumerator= value.getEnumerator();
		while (figureEnumerator.moveNext())
		{
			figures.add(duplicate(figureEnumerator.getCurrent()));
		}
		return figures;
	}

	public static PathFigure duplicate(PathFigure value)
	{
		// A null figure yields null, which the collection overload then adds as it is.
		if (value == null)
		{
			return null;
		}

		PathSegmentCollection segments= new PathSegmentCollection();
		IEnumerator__1<PathSegment> segmentEnumerator= value.getSegments().getEnumerator();
		while (segmentEnumerator.moveNext())
		{
			PathSegment value_i= segmentEnumerator.getCurrent();
			// Line, polyline and arc segments are each rebuilt as a new object of the same class
			// with their properties set from the source; the point and size values themselves are
			// passed over, not rebuilt.
			switch (value_i.getType())
			{
				case LINE:
					LineSegment lsegment= (LineSegment)value_i;
					LineSegment lsNew= new LineSegment();
					lsNew.setPoint(lsegment.getPoint());
					segments.add(lsNew);
					break;

				case POLY_LINE:
					PolyLineSegment plSegment= (PolyLineSegment)value_i;
					PolyLineSegment plsNew= new PolyLineSegment();
					IEnumerator__1<Point> pointEnumerator= plSegment.getPoints().getEnumerator();
					while (pointEnumerator.moveNext())
					{
						// Points are appended in the source segment's order.
						plsNew.getPoints().add(pointEnumerator.getCurrent());
					}
					segments.add(plsNew);
					break;

				case ARC:
					ArcSegment segment= (ArcSegment)value_i;
					ArcSegment sNew= new ArcSegment();
					sNew.setIsLargeArc(segment.getIsLargeArc());
					sNew.setPoint(segment.getPoint());
					sNew.setRotationAngle(segment.getRotationAngle());
					sNew.setSize(segment.getSize());
					sNew.setSweepDirection(segment.getSweepDirection());
					segments.add(sNew);
					break;
			}
		}

		PathFigure figure= new PathFigure();
		figure.setIsClosed(value.getIsClosed());
		figure.setIsFilled(value.getIsFilled());
		figure.setStartPoint(value.getStartPoint());
		// The segment collection is fully built before it is attached to the new figure.
		figure.setSegments(segments);
		return figure;
	}

}
