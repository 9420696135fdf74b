/*
 * Draws the control library's shapes, paths and text onto an Android Canvas that setData supplies.
 * Most render methods return early for elements that are not visible. The rest either draw
 * directly or build an android Path, then pick fill and stroke Paints through getPaint and
 * getStrokePaint. When a fill or stroke brush is a gradient, the geometry code grows a shared
 * bounding box (_minX to _maxY) as it emits points, and the gradient shader is laid out over that
 * box. _lastSegmentPoint carries each segment's end point to the next segment. Font state from
 * setFont or setFontInfo lives in a lazily built Paint used for drawing and measuring text.
 */
package com.lorvotor.controls;

import android.graphics.Bitmap;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

class DroidCanvasRenderer implements IRenderer
{
	/**
	 * True while the shape being rendered has a gradient fill or stroke, so the geometry helpers
	 * must merge every emitted point into the min/max box.
	 */
	private boolean _trackBounds = false;
	/**
	 * Set once the min/max box holds at least one real point; getPaint and getStrokePaint only use
	 * gradient shaders while this is true, and otherwise fall back to a solid colour.
	 */
	private boolean _validBounds = false;
	private double _minX;
	private double _minY;
	private double _maxX;
	private double _maxY;

	/**
	 * Six reusable paints, one per pairing of fill or stroke with solid, linear or radial. A
	 * returned Paint therefore stays valid only until the next request of the same kind
	 * reconfigures it.
	 */
	private Paint _p;
	private Paint _gp;
	private Paint _rgp;
	private Paint _p2;
	private Paint _gp2;
	private Paint _rgp2;	

	/**
	 * Target canvas for every draw, clip and transform call; it must be set through setData before
	 * any render method runs.
	 */
	private android.graphics.Canvas _context;

	private double _globalAlpha;

    public DroidCanvasRenderer()
	{
		_p = new Paint();
		_gp = new Paint();
		_rgp = new Paint();
		_p2 = new Paint();
		_gp2 = new Paint();
		_rgp2 = new Paint();		
		// A global alpha of 1 leaves each brush's own alpha unchanged.
		_globalAlpha = 1;
		_trackBounds = false;
		_validBounds = false;
	}

	/**
	 * Builds an ARGB int whose alpha is the colour's alpha scaled by both opacities, for example
	 * alpha 200 with opacity 0.5 and global alpha 1 gives 100. A brush with no colour yields fully
	 * transparent black.
	 */
	private int GetDroidColor(Brush brush, double opacity, double globalAlpha)
	{
		Color c = brush.getColor();

		int a;
		int r;
		int g;
		int b;

		if (c == null)
		{
			a = 0;
			r = 0;
			g = 0;
			b = 0;
		}
		else
		{
			a = (int)(((int)c.getA() & 0xFF) * opacity * globalAlpha);
			r = (int)c.getR() & 0xFF;
			g = (int)c.getG() & 0xFF;
			b = (int)c.getB() & 0xFF;
		}
		return android.graphics.Color.argb(a, r, g, b);
	}	

	/**
	 * Chooses the radial paint, then the linear paint, then the solid paint; a gradient brush seen
	 * while no bounds are recorded is drawn with its plain colour instead.
	 */
	private Paint getPaint(Brush brush, double opacity, double globalAlpha)
	{
		if (brush.isRadialGradient && _validBounds)
		{
			RadialGradientBrush b = (RadialGradientBrush)brush;
			Paint p = _rgp;
			p.setAntiAlias(true);
			SetRadialGradientInfo(b, p, opacity, globalAlpha);
			return p;
		}
		else if (brush.isGradient && _validBounds)
		{
			LinearGradientBrush b = (LinearGradientBrush)brush;
			Paint p = _gp;
			p.setAntiAlias(true);
			SetGradientInfo(b, p, opacity, globalAlpha);
			return p;
		}
		else
		{
			Paint p = _p;
			p.setAntiAlias(true);
			p.setColor(this.GetDroidColor(brush, opacity, globalAlpha));
			return p;
		}

	}

	/**
	 * Lays a radial shader over the current bounds. Only an absolute brush with a custom direction
	 * uses centerX/centerY and radiusX/radiusY as raw coordinates; otherwise they are fractions of
	 * the box.
	 */
	private void SetRadialGradientInfo(RadialGradientBrush b, Paint p, double opacity, double globalAlpha)
	{
		double x1;
		double y1;
		double x2;
		double y2;

		int[] colors = new int[b.gradientStops.length];
		float[] stops = new float[b.gradientStops.length];

		if (b.isAbsolute && b.useCustomDirection)
		{
			x1 = b.centerX;
			y1 = b.centerY;
			x2 = b.radiusX;
			y2 = b.radiusY;
		}
		else 
		{
			if (b.useCustomDirection)
			{
				// Custom direction: the center is a fractional position inside the box and each
				// radius is a fraction of that axis's extent.
				x1 = (_maxX - _minX) * b.centerX + _minX;
				x2 = b.radiusX * (_maxX - _minX);
				y1 = (_maxY - _minY) * b.centerY + _minY;
				y2 = b.radiusY * (_maxY - _minY);
			}
			else
			{
				// Default center is the box middle, for example x 10..110 and y 20..70 give (60,
				// 45); radius fractions 0.5 and 0.5 give 50 and 25.
				x1 = (_maxX - _minX) * .5 + _minX;
				x2 = b.radiusX * (_maxX - _minX);
				y1 = (_maxY - _minY) * .5 + _minY;
				y2 = b.radiusY * (_maxY - _minY);
			}
		}

		for (int i = 0; i < b.gradientStops.length; i++)
		{ 
			Color c = b.gradientStops[i].getColor();

			// Each stop's alpha is scaled by the element and global opacity in the same way as
			// GetDroidColor, and its offset becomes the shader position.
			int col = android.graphics.Color.argb((int)(((int)c.getA() & 0xFF) * opacity * globalAlpha), (int)c.getR() & 0xFF, (int)c.getG() & 0xFF, (int)c.getB() & 0xFF);
			double s = b.gradientStops[i].offset;

			colors[i] = col;
			stops[i] = (float)s;
		}

		// The shader is circular, so the larger of the two radii is used (50 in the example
		// above). MIRROR reflects the stops beyond that radius.
		RadialGradient rg = new RadialGradient((float)x1, (float)y1, (float)Math.max(x2, y2), colors, stops, Shader.TileMode.MIRROR);
		p.setShader(rg);
	}

	/**
	 * Lays a linear shader over the current bounds. Custom direction maps start and end fractions
	 * onto the box, for example x 0..200 with startX 0.25 gives x1 = 50; otherwise the gradient
	 * runs diagonally from the box's top-left to its bottom-right.
	 */
	private void SetGradientInfo(LinearGradientBrush b, Paint p, double opacity, double globalAlpha)
	{
		float x1;
		float y1;
		float x2;
		float y2;

		int[] colors = new int[b.gradientStops.length];
		float[] stops = new float[b.gradientStops.length];

		if (b.useCustomDirection)
		{
			x1 = (float)((_maxX - _minX) * b.startX + _minX);
			x2 = (float)((_maxX - _minX) * b.endX + _minX);
			y1 = (float)((_maxY - _minY) * b.startY + _minY);
			y2 = (float)((_maxY - _minY) * b.endY + _minY);
		}
		else 
		{
			x1 = (float)_minX;
			x2 = (float)_maxX;
			y1 = (float)_minY;
			y2 = (float)_maxY;
		}

		for (int i = 0; i < b.gradientStops.length; i++)
		{ 
			Color c = b.gradientStops[i].getColor();

			int col = android.graphics.Color.argb((int)(((int)c.getA() & 0xFF) * opacity * globalAlpha), (int)c.getR() & 0xFF, (int)c.getG() & 0xFF, (int)c.getB() & 0xFF);
			double s = b.gradientStops[i].offset;

			colors[i] = col;
			stops[i] = (float)s;
		}

		LinearGradient lg = new LinearGradient(x1, y1, x2, y2, colors, stops, Shader.TileMode.MIRROR);
		p.setShader(lg);
	}

	/**
	 * Same selection as getPaint, but it uses the separate stroke paints with STROKE style and the
	 * given width, so a fill paint and a stroke paint can be held at the same time.
	 */
	private Paint getStrokePaint(Brush brush, double strokeThickness, double opacity, double globalAlpha)
	{
		if (brush.isRadialGradient && _validBounds)
		{
			RadialGradientBrush b = (RadialGradientBrush)brush;
			Paint p = _rgp2;
			p.setAntiAlias(true);
			p.setStyle(Paint.Style.STROKE);
			p.setStrokeWidth((float)strokeThickness);
			SetRadialGradientInfo(b, p, opacity, globalAlpha);
			return p;
		}
		else if (brush.isGradient && _validBounds)
		{
			LinearGradientBrush b = (LinearGradientBrush)brush;
			Paint p = _gp2;
			p.setAntiAlias(true);
			p.setStyle(Paint.Style.STROKE);
			p.setStrokeWidth((float)strokeThickness);
			SetGradientInfo(b, p, opacity, globalAlpha);
			return p;
		}
		else
		{
			Paint p = _p2;
			p.setAntiAlias(true);
			p.setStyle(Paint.Style.STROKE);
			p.setStrokeWidth((float)strokeThickness);
			p.setColor(this.GetDroidColor(brush, opacity, globalAlpha));
			return p;
		}
	}

	public void renderRectangle(Rectangle rectangle)
	{
		  if (rectangle.getVisibility() != Visibility.VISIBLE) return;

		  Brush fill = rectangle.getFill();
		  Brush stroke = rectangle.getStroke ();
		  // Bounds are only needed when a brush is a gradient; the rectangle itself is then the
		  // box.
		  this._trackBounds = (fill != null && fill.isGradient) || (stroke != null && stroke.isGradient);

          float left = (float)rectangle.getCanvasLeft();
          float top = (float)rectangle.getCanvasTop();
          float width = (float)rectangle.getWidth();
          float height = (float)rectangle.getHeight();
		  float radiusX = (float)rectangle.getRadiusX();
		  float radiusY = (float)rectangle.getRadiusY();
		  if (this._trackBounds)
		  {
			  this._minX = left;
			  this._minY = top;
			  this._maxX = left + width;
			  this._maxY = top + height;
			  this._validBounds = true;
		  }

		  // Corner radii are clamped to half the side, for example width 40 with radiusX 30
		  // becomes 20, so opposite corners never overlap.
		  if (radiusX > width / 2) 
		  {
			 radiusX = width / 2;
		  }
		  if (radiusY > height / 2) 
		  {
			  radiusY = height / 2;
		  }
			
		  // A rounded rectangle is drawn only when at least one clamped radius is positive;
		  // otherwise plain rectangles are drawn.
		  if (radiusX > 0 || radiusY > 0)
		  {
			  android.graphics.Path path = new android.graphics.Path();

			  if (fill != null) 
			  {
				  // Fill is drawn before stroke so the outline lies on top.
				  _context.drawRoundRect(new RectF(left, top, left + width, top + height), radiusX, radiusY, this.getPaint(fill, rectangle.getOpacity(), _globalAlpha));
			  }
			  if (stroke != null) 
			  {
				  _context.drawRoundRect(new RectF(left, top, left + width, top + height), radiusX, radiusY, this.getStrokePaint(stroke, rectangle.getStrokeThickness(), rectangle.getOpacity(), _globalAlpha));
			  }
		  }
		  else
		  {
			if (rectangle.getFill() != null) _context.drawRect((float)rectangle.getCanvasLeft(), (float)rectangle.getCanvasTop(), 
			  (float)rectangle.getCanvasLeft() + (float)rectangle.getWidth(), (float)rectangle.getCanvasTop() + (float)rectangle.getHeight(), this.getPaint(rectangle.getFill(), rectangle.getOpacity(), _globalAlpha));
			if (rectangle.getStroke() != null) _context.drawRect((float)rectangle.getCanvasLeft(), (float)rectangle.getCanvasTop(), 
			  (float)rectangle.getCanvasLeft() + (float)rectangle.getWidth(), (float)rectangle.getCanvasTop() + (float)rectangle.getHeight(), this.getStrokePaint(rectangle.getStroke(), rectangle.getStrokeThickness(), rectangle.getOpacity (), _globalAlpha));
		  }
	}

	/**
	 * Converts the path's geometry into one android Path, then fills and strokes that same Path.
	 */
	public void renderPath(Path path)
	{
		if (path.getVisibility() != Visibility.VISIBLE) return;

		android.graphics.Path dPath = new android.graphics.Path();

		Brush fill = path.getFill();
		Brush stroke = path.getStroke();
		this._trackBounds = (fill != null && fill.isGradient) || (stroke != null && stroke.isGradient);
		if (this._trackBounds)
		{
			// Extreme sentinels let the first emitted point replace them; _validBounds stays false
			// until a helper records a point.
			this._minX = this._minY = Double.MAX_VALUE;
			this._maxX = this._maxY = -Double.MAX_VALUE;
			this._validBounds = false;
		}

		this.renderGeometryHelper(path.getData(), dPath);

		if (path.getFill() != null) _context.drawPath(dPath, this.getPaint(path.getFill(), path.getOpacity(), _globalAlpha));
		if (path.getStroke() != null) _context.drawPath(dPath, this.getStrokePaint(path.getStroke(), path.getStrokeThickness(), path.getOpacity (), _globalAlpha));
	}

	/**
	 * Builds a throwaway android Path from the geometry; bounds are merged only if _trackBounds is
	 * already set by the caller's current shape.
	 */
	public void renderGeometry(Geometry geometry)
	{
		android.graphics.Path path = new android.graphics.Path();
		renderGeometryHelper(geometry, path);
	}

	/**
	 * Dispatches on the geometry type and appends into the given Path. A group recurses over its
	 * children in order, so all of them accumulate in one Path and one bounding box. Null geometry
	 * and unlisted types add nothing.
	 */
	public void renderGeometryHelper(Geometry geometry, android.graphics.Path path)
	{
		if (geometry == null) return;

		GeometryType t = geometry.getType();
		switch (t)
		{
		case ELLIPSE:
			this.renderEllipseGeometry((EllipseGeometry)geometry, path);
			break;
        case PATH:
            this.renderPathGeometry((PathGeometry)geometry, path);
            break;
        case LINE:
            this.renderLineGeometry((LineGeometry)geometry, path);
            break;
        case RECTANGLE:
            this.renderRectangleGeometry((RectangleGeometry)geometry, path);
            break;
        case GROUP:
        	for (int i = 0; i < ((GeometryGroup)geometry).getChildren().getCount(); i++) renderGeometryHelper(((GeometryGroup)geometry).getChildren().getItem(i), path);
            break; 
		}
	}

	/**
	 * Approximates the ellipse as two half arcs, from the top point down to the bottom point and
	 * back to the top, then closes the contour.
	 */
	private void renderEllipseGeometry(EllipseGeometry geometry, android.graphics.Path path)
	{
		path.moveTo((float)geometry.getCenter().getX(), (float)(geometry.getCenter().getY() - geometry.getRadiusY()));
		this._lastSegmentPoint = new Point(geometry.getCenter().getX(), geometry.getCenter().getY() - geometry.getRadiusY());

		ArcSegment arc1 = new ArcSegment();
		arc1.setPoint(new Point(geometry.getCenter().getX(), geometry.getCenter().getY() + geometry.getRadiusY()));
		arc1.setIsLargeArc(false);
		arc1.setSize(new Size(geometry.getRadiusX(), geometry.getRadiusY()));

		ArcSegment arc2 = new ArcSegment();
		arc2.setPoint(new Point(geometry.getCenter().getX(), geometry.getCenter().getY() - geometry.getRadiusY()));
		arc2.setIsLargeArc(false);
		arc2.setSize(new Size(geometry.getRadiusX(), geometry.getRadiusY()));

 		// Tracking is switched off while the arcs are emitted, so the arc helpers add nothing; the
 		// ellipse's own box is merged afterwards and the caller's flag is restored.
 		boolean trb = this._trackBounds;
		this._trackBounds = false;
		this.renderArcSegment(arc1, path);
		this.renderArcSegment(arc2, path);
		path.close ();
		this._trackBounds = trb;

		if (!trb)
		{
			return;
		}

		// Ellipse box is center ± radii, for example center (50, 50), rx 20, ry 10 gives x 30..70
		// and y 40..60, merged with the box held so far.
		double minX = geometry.getCenter().getX() - geometry.getRadiusX();
		double maxX = geometry.getCenter().getX() + geometry.getRadiusX();
		double minY = geometry.getCenter().getY() - geometry.getRadiusY();
		double maxY = geometry.getCenter().getY() + geometry.getRadiusY();

		double px = this._maxX;
		double py = this._maxY;
		double pmx = this._minX;
		double pmy = this._minY;

		this._minX = minX < pmx ? minX : pmx;
		this._minY = minY < pmy ? minY : pmy;
		this._maxX = maxX > px ? maxX : px;
		this._maxY = maxY > py ? maxY : py;

		this._validBounds = true;
	}    

	/**
	 * Appends every figure in order to the same Path.
	 */
	private void renderPathGeometry(PathGeometry geometry, android.graphics.Path path)
	{
		PathFigureCollection figures = geometry.getFigures();

		int count = figures.getCount();
		for (int i = 0; i < count; i++)
		{
			this.renderFigure(figures.getItem(i), path);
		}
	}

  	private void renderFigure(PathFigure figure, android.graphics.Path path)
	{
		if (figure == null) return;
		Point startPoint = figure == null ? null : figure.getStartPoint();

		if (path == null || startPoint == null) return;

		double lastX = startPoint.getX();
		double lastY = startPoint.getY();
		// Each figure starts a new contour at its start point, and that point is merged into the
		// box.
		path.moveTo((float)startPoint.getX(), (float)startPoint.getY());
		if (this._trackBounds)
		{
			double px = this._maxX;
			double py = this._maxY;
			double pmx = this._minX;
			double pmy = this._minY;
			this._minX = lastX < pmx ? lastX : pmx;
			this._minY = lastY < pmy ? lastY : pmy;
			this._maxX = lastX > px ? lastX : px;
			this._maxY = lastY > py ? lastY : py;
			this._validBounds = true;
		}

		// Segments take their start from _lastSegmentPoint, so it must be seeded with the figure
		// start before the first segment.
		this._lastSegmentPoint = startPoint;
		PathSegmentCollection segments = figure.getSegments();

		int count = segments.getCount();
		for (int i = 0; i < count; i++) { this.renderSegment(segments.getItem(i), path); }

		// a closed figure gets a line back to its start point if it doesn't already end there
		if (figure.getIsClosed() && (this._lastSegmentPoint.getX() != startPoint.getX() || this._lastSegmentPoint.getY() != startPoint.getY()))
			path.lineTo((float)startPoint.getX(), (float)startPoint.getY());

		// close() runs after the optional line back, so the contour is also joined for stroking.
		if (figure.getIsClosed()) path.close();
	}

	/**
	 * Samples the cubic Bezier at t steps of 0.02 (about fifty samples) using the Bernstein
	 * weights, for example t = 0.5 weights the four points 0.125, 0.375, 0.375 and 0.125. The
	 * resulting box is taken from the samples, so an extreme lying between two samples can be
	 * missed slightly.
	 */
	private void UpdateBoundsFromBezier(float sX, float sY, float c1X, float c1Y, float c2X, float c2Y, float eX, float eY)
	{
		double d = 0.02;

		double minX = this._minX;
		double minY = this._minY;
		double maxX = this._maxX;
		double maxY = this._maxY;

		for (double t = 0f; t <= 1f; t += d)
		{
			double cT = 1d - t;

			double x = (cT * cT * cT) * sX +
			(3d * cT * cT * t) * c1X +
			(3d * cT * t * t) * c2X +
			(t * t * t) * eX;

			double y = (cT * cT * cT) * sY +
			(3d * cT * cT * t) * c1Y +
			(3d * cT * t * t) * c2Y +
			(t * t * t) * eY;

			minX = x < minX ? x : minX;
			minY = y < minY ? y : minY;

			maxX = x > maxX ? x : maxX;
			maxY = y > maxY ? y : maxY;
		}

		this._minX = minX;
		this._minY = minY;
		this._maxX = maxX;
		this._maxY = maxY;
		this._validBounds = true;

	}

	/**
	 * Dispatches each segment to its renderer; every renderer advances _lastSegmentPoint, and
	 * unlisted types add nothing.
	 */
	private void renderSegment(PathSegment segment, android.graphics.Path path)
	{
		PathSegmentType segmentType = segment.getType();

		switch (segmentType)
		{
		case POLY_BEZIER:
			this.renderPolyBezierSegment((PolyBezierSegment)segment, path);
			break;
		case BEZIER:
			this.renderBezierSegment((BezierSegment)segment, path);
			break;
		case POLY_LINE:
			this.renderPolyLineSegment((PolyLineSegment)segment, path);
			break;
		case LINE:
			this.renderLineSegment((LineSegment)segment, path);
			break;
		case ARC:
			this.renderArcSegment((ArcSegment)segment, path);
			break;
		}
	}

	/**
	 * The curve starts at _lastSegmentPoint, which is needed for the bounds sampling, and its end
	 * point becomes the next segment's start.
	 */
	private void renderBezierSegment(BezierSegment segment, android.graphics.Path path)
	{
		path.cubicTo(
		(float)segment.getPoint1().getX(), (float)segment.getPoint1().getY(),
		(float)segment.getPoint2().getX(), (float)segment.getPoint2().getY(),
		(float)segment.getPoint3().getX(), (float)segment.getPoint3().getY());  
		if (this._trackBounds)
		{
			this.UpdateBoundsFromBezier
			(
			(float)this._lastSegmentPoint.getX(), (float)this._lastSegmentPoint.getY(),
			(float)segment.getPoint1().getX(), (float)segment.getPoint1().getY(),
			(float)segment.getPoint2().getX(), (float)segment.getPoint2().getY(),
			(float)segment.getPoint3().getX(), (float)segment.getPoint3().getY()
			);
		}
		this._lastSegmentPoint = segment.getPoint3();
	}

	/**
	 * Reads points as triples (control 1, control 2, end). With 7 points, i = 0 and i = 3 draw
	 * curves and the single leftover point at i = 6 is skipped.
	 */
	private void renderPolyBezierSegment(PolyBezierSegment segment, android.graphics.Path path)
	{
		int count = segment.getPoints().getCount();
		PointCollection points = segment.getPoints();
		Point point = this._lastSegmentPoint;

		for (int i = 0; i < count; i += 3)
		{
			if (i + 1 < count && i + 2 < count)
			{
				Point c1 = points.getItem(i); 
				Point c2 = points.getItem(i + 1);
				point = points.getItem(i + 2);

				path.cubicTo(
				(float)c1.getX(), (float)c1.getY(),
				(float)c2.getX(), (float)c2.getY(),
				(float)point.getX(), (float)point.getY());  
				if (this._trackBounds)
				{
					this.UpdateBoundsFromBezier
					(
					(float)this._lastSegmentPoint.getX(), (float)this._lastSegmentPoint.getY(),
					(float)c1.getX(), (float)c1.getY(),
					(float)c2.getX(), (float)c2.getY(),
					(float)point.getX(), (float)point.getY()
					);
					this._lastSegmentPoint = point;
				}
			}
		}

		this._lastSegmentPoint = point;
	}

	/**
	 * Builds the arc's box from the center, both end points and each axis extreme (0, π/2, π,
	 * 3π/2) that the sweep passes. The result is merged with the current box.
	 */
	private void UpdateBoundsFromArc(Point center, double startAngle, double endAngle, double radius, boolean isCounterClockwise)
	{
		List__1<Point> toCheck = new List__1<Point>(new TypeInfo(Point.class));
		toCheck.add(center);
		toCheck.add(new Point(center.getX() + Math.cos(startAngle) * radius, center.getY() + Math.sin(startAngle) * radius));
		toCheck.add(new Point(center.getX() + Math.cos(endAngle) * radius, center.getY() + Math.sin(endAngle) * radius));

		while (startAngle < 0) startAngle += 2 * Math.PI;
		while (startAngle > 2 * Math.PI) startAngle -= 2 * Math.PI;
		while (endAngle < 0) endAngle += 2 * Math.PI;
		while (endAngle > 2 * Math.PI) endAngle -= 2 * Math.PI;

		if (isCounterClockwise)
		{
			// Wrap-around case: the sweep crosses angle 0 when start and end lie on opposite sides
			// of it, which after wrapping shows as start < end for a counterclockwise arc.
			if ((0 > endAngle && 0 < startAngle) ||
			  (2 * Math.PI > endAngle && 2 * Math.PI < startAngle) ||
			  startAngle < endAngle) toCheck.add(new Point(center.getX() + Math.cos(0) * radius, center.getY() + Math.sin(0) * radius));
			if (Math.PI / 2 > endAngle && Math.PI / 2 < startAngle) toCheck.add(new Point(center.getX() + Math.cos(Math.PI / 2) * radius, center.getY() + Math.sin(Math.PI / 2) * radius));
			if (Math.PI > endAngle && Math.PI < startAngle) toCheck.add(new Point(center.getX() + Math.cos(Math.PI) * radius, center.getY() + Math.sin(Math.PI) * radius));
			if (3 * Math.PI / 2 > endAngle && 3 * Math.PI / 2 < startAngle) toCheck.add(new Point(center.getX() + Math.cos(3 * Math.PI / 2) * radius, center.getY() + Math.sin(3 * Math.PI / 2) * radius));
		}
		else
		{
			// Clockwise example: start π/4 and end 3π/4 pass π/2, so center.y + radius is added as
			// the lowest point on screen.
			if ((0 > startAngle && 0 < endAngle) ||
			  (2 * Math.PI > startAngle && 2 * Math.PI < endAngle) ||
			  endAngle < startAngle) toCheck.add(new Point(center.getX() + Math.cos(0) * radius, center.getY() + Math.sin(0) * radius));
			if (Math.PI / 2 > startAngle && Math.PI / 2 < endAngle) toCheck.add(new Point(center.getX() + Math.cos(Math.PI / 2) * radius, center.getY() + Math.sin(Math.PI / 2) * radius));
			if (Math.PI > startAngle && Math.PI < endAngle) toCheck.add(new Point(center.getX() + Math.cos(Math.PI) * radius, center.getY() + Math.sin(Math.PI) * radius));
			if (3 * Math.PI / 2 > startAngle && 3 * Math.PI / 2 < endAngle) toCheck.add(new Point(center.getX() + Math.cos(3 * Math.PI / 2) * radius, center.getY() + Math.sin(3 * Math.PI / 2) * radius));
		}

		double minX = Double.MAX_VALUE, maxX = -Double.MAX_VALUE, minY = Double.MAX_VALUE, maxY = -Double.MAX_VALUE;
		for (int i = 0; i < toCheck.getCount(); i++)
		{
			Point p = toCheck.getItem(i);
			minX = Math.min(minX, p.getX());
			minY = Math.min(minY, p.getY());
			maxX = Math.max(maxX, p.getX());
			maxY = Math.max(maxY, p.getY());
		}

		this._minX = Math.min(this._minX, minX);
		this._minY = Math.min(this._minY, minY);
		this._maxX = Math.max(this._maxX, maxX);
		this._maxY = Math.max(this._maxY, maxY);
		this._validBounds = true;


	}    

	/**
	 * Emits an elliptical arc from _lastSegmentPoint to the segment point around the center that
	 * GeometryUtil returns for those points, the size's height, the sweep direction and the
	 * large-arc flag.
	 */
	private void renderArcSegment(ArcSegment segment, android.graphics.Path path)
	{
		Point p1 = this._lastSegmentPoint;
		Point p2 = segment.getPoint();
		boolean isCountercaclockwise = segment.getSweepDirection() == SweepDirection.COUNTERCLOCKWISE;
		Point center = GeometryUtil.getCenterFromArcSegment(p1, p2, segment.getSize().getHeight(), isCountercaclockwise, segment.getIsLargeArc());
		// atan2 gives each end's angle around the center in the range -π..π.
		double startAngle = Math.atan2(p1.getY() - center.getY(), p1.getX() - center.getX());
		double endAngle = Math.atan2(p2.getY() - center.getY(), p2.getX() - center.getX());
		boolean isSmallAngle = Math.abs(endAngle - startAngle) < Math.PI;

		// When the raw difference is on the wrong side of π for the large-arc flag, the smaller
		// angle gains 2π. For example start 0, end π/2 with large arc set becomes start 2π, a 270°
		// sweep.
		if (segment.getIsLargeArc() == isSmallAngle)
		{
			if (startAngle < endAngle) startAngle += Math.PI * 2;
			else endAngle += Math.PI * 2;
		}

		double startAngInDeg = (startAngle * 180) / Math.PI;
		double endAngInDeg = (endAngle * 180) / Math.PI;
		double sweepAngle = Math.abs(startAngInDeg - endAngInDeg);
		sweepAngle = isCountercaclockwise ? -sweepAngle : sweepAngle;

		// Android's arcTo sweeps clockwise for positive angles, so counterclockwise arcs use a negative sweep
		if (!Double.isNaN(center.getX()) && !Double.isNaN(center.getY()) && !Double.isNaN(segment.getSize().getWidth()) &&
		  !Double.isNaN(segment.getSize().getHeight()) && !Double.isNaN(startAngInDeg) && !Double.isNaN(endAngInDeg))
		{
			// The oval spans center ± width and height. Drawing is skipped when the center or
			// angles are NaN, but the end point still advances below.
			path.arcTo(new RectF(
			(float)(center.getX() - segment.getSize().getWidth()), (float)(center.getY() - segment.getSize().getHeight()),
			(float)(center.getX() + segment.getSize().getWidth()), (float)(center.getY() + segment.getSize().getHeight())
			),
			(float)(startAngInDeg), (float)(sweepAngle));
			if (this._trackBounds)
			{
				this.UpdateBoundsFromArc(center, startAngle, endAngle, segment.getSize().getHeight(), isCountercaclockwise);
			}
		}

		this._lastSegmentPoint = segment.getPoint();
	}

	/**
	 * End point of the last emitted segment or figure start; the Bezier and arc renderers read it
	 * as their start point.
	 */
	private Point _lastSegmentPoint;

	private void renderLineSegment(LineSegment segment, android.graphics.Path path)
	{
		float x, y;
		x = (float)segment.getPoint().getX();
		y = (float)segment.getPoint().getY();

		path.lineTo(x, y);
		this._lastSegmentPoint = segment.getPoint();

		// The float-converted end point is merged, so bounds match what the Path received.
		if (this._trackBounds)
		{
			double px = this._maxX;
			double py = this._maxY;
			double pmx = this._minX;
			double pmy = this._minY;

			this._minX = x < pmx ? x : pmx;
			this._minY = y < pmy ? y : pmy;
			this._maxX = x > px ? x : px;
			this._maxY = y > py ? y : py;
			this._validBounds = true;
		}
	}

	private void renderPolyLineSegment(PolyLineSegment segment, android.graphics.Path path)
	{
		PointCollection points = segment.getPoints();
		int count = points.getCount();
		// Both branches iterate only the first count entries of the collection's backing array.
		Point[] pts = points.inner;

		// Without tracking, the loop reads the raw _x/_y fields directly and does no bounds work.
		if (!this._trackBounds)
		{ 
			for (int i = 0; i < count; i++)
			{
				path.lineTo ( 
				(float)pts[i]._x,
				(float)pts[i]._y);
			}
		}              
		else
		{
			double minX = this._minX;
			double minY = this._minY;
			double maxX = this._maxX;
			double maxY = this._maxY;

			for (int i = 0; i < count; i++)
			{
				double x = pts[i].getX();
				double y = pts[i].getY();

				path.lineTo((float)x, (float)y);

				if (x < minX)
				{
					minX = x;
				}

				if (y < minY)
				{
					minY = y;
				}

				if (x > maxX)
				{
					maxX = x;
				}

				if (y > maxY)
				{
					maxY = y;
				}
			}

			this._minX = minX;
			this._minY = minY;
			this._maxX = maxX;
			this._maxY = maxY;
			this._validBounds = true;
		}

		// The last point of the collection becomes the start for the next segment.
		this._lastSegmentPoint = segment.getPoints().getItem (count - 1);
	}

	private void renderRectangleGeometry(RectangleGeometry geometry, android.graphics.Path path)
	{
		// Adds an independent clockwise closed rectangle contour from left/top plus width/height.
		path.addRect(
		(float)geometry.getRect().getLeft(), (float)geometry.getRect().getTop(),
		(float)geometry.getRect().getLeft() + (float)geometry.getRect().getWidth(), (float)geometry.getRect().getTop() + (float)geometry.getRect().getHeight(),
		android.graphics.Path.Direction.CW);

		if (this._trackBounds)
		{
				Rect rect = geometry.getRect();

				double minX = this._minX;
				double minY = this._minY;
				double maxX = this._maxX;
				double maxY = this._maxY;

				double pMinX = rect.getLeft();
				double pMaxX = rect.getRight();
				double pMinY = rect.getTop();
				double pMaxY = rect.getBottom();

				// The rectangle's left, right, top and bottom are merged with the box held so far.
				minX = pMinX < minX ? pMinX : minX;
				minY = pMinY < minY ? pMinY : minY;
				maxX = pMaxX > maxX ? pMaxX : maxX;
				maxY = pMaxY > maxY ? pMaxY : maxY;

				this._minX = minX;
				this._minY = minY;
				this._maxX = maxX;
				this._maxY = maxY;
				this._validBounds = true;
		}
	}

	/**
	 * moveTo starts a new contour, so the line is never joined to earlier geometry in the same
	 * Path.
	 */
	private void renderLineGeometry(LineGeometry geometry, android.graphics.Path path)
	{
		path.moveTo ((float)geometry.getStartPoint().getX(), (float)geometry.getStartPoint().getY());
		path.lineTo ((float)geometry.getEndPoint().getX(), (float)geometry.getEndPoint().getY()); 

		if (this._trackBounds)
		{
			Point point1 = geometry.getStartPoint();
			Point point2 = geometry.getEndPoint();

			double minX = this._minX;
			double minY = this._minY;
			double maxX = this._maxX;
			double maxY = this._maxY;

			double pMinX = point1.getX() < point2.getX() ? point1.getX() : point2.getX();
			double pMaxX = point1.getX() > point2.getX() ? point1.getX() : point2.getX();
			double pMinY = point1.getY() < point2.getY() ? point1.getY() : point2.getY();
			double pMaxY = point1.getY() > point2.getY() ? point1.getY() : point2.getY();

			minX = pMinX < minX ? pMinX : minX;
			minY = pMinY < minY ? pMinY : minY;
			maxX = pMaxX > maxX ? pMaxX : maxX;
			maxY = pMaxY > maxY ? pMaxY : maxY;

			this._minX = minX;
			this._minY = minY;
			this._maxX = maxX;
			this._maxY = maxY;
			this._validBounds = true;
		}
	}		

  	private String _fontFamily = "Verdana";
	/**
	 * Default text size used until a font string or FontInfo replaces it.
	 */
	private double _fontSize = APIHelpers.toPixelUnits(2, 12.0);
	/**
	 * Built lazily by ensureFontPaint and reset to null whenever the font changes; only its
	 * typeface and size are read for drawing, and it is used directly for measuring.
	 */
	private Paint _fontPaint = null;

	public void renderTextBlock(TextBlock block)
	{
		if (block.getVisibility() != Visibility.VISIBLE) return;

		this.ensureFontPaint();

		// Text colour comes from the block's fill through the shared fill paint, which is then
		// given the current typeface and size.
		Paint p = this.getPaint(block.getFill(), block.getOpacity(), _globalAlpha);
  		p.setTypeface(_fontPaint.getTypeface());
		p.setTextSize((float)_fontSize);

		// derive the baseline from the font metrics
		double y = block.getCanvasTop();
		// drawText takes a baseline: the top metric is negative and descent positive, so top -20,
		// descent 5 and canvas top 100 give a baseline at 115.
		y -= p.getFontMetrics().top;
		y -= p.getFontMetrics().descent;

		_context.drawText(block.getText(), (float)block.getCanvasLeft(), (float)y, p);               
	}

	public void renderPolygon(Polygon polygon)
	{
		if (polygon.getVisibility() != Visibility.VISIBLE) return;

        // Nothing is drawn for a null or empty point collection.
        if (polygon.getPoints() == null || polygon.getPoints().getCount() < 1) 
            return;

        android.graphics.Path path = new android.graphics.Path();

        Point startPoint = polygon.getPoints().getItem(0);

		Brush fill = polygon.getFill();
		Brush stroke = polygon.getStroke();

		PointCollection points = polygon.getPoints();  
		Point[] pts = points.inner;
		// The tracking branch ends the contour with close(); the other branch draws an explicit
		// line back to the first point. Both outline the same polygon.
		this._trackBounds = (fill != null && fill.isGradient) || (stroke != null && stroke.isGradient);		
		if (this._trackBounds)
		{
			double minX = Double.MAX_VALUE;
			double minY = Double.MAX_VALUE;
			double maxX = -Double.MAX_VALUE;
			double maxY = -Double.MAX_VALUE;
			double firstX = startPoint.getX();
			double firstY = startPoint.getY();
			minX = firstX < minX ? firstX : minX;
			minY = firstY < minY ? firstY : minY;
			maxX = firstX > maxX ? firstX : maxX;
			maxY = firstY > maxY ? firstY : maxY;
			// The first point starts the contour and seeds the box, and every later point extends
			// both.
			path.moveTo ((float)firstX, (float)firstY);
			for (int i = 1; i < points.getCount(); i++)
			{
				double x = pts[i].getX();
				double y = pts[i].getY();

				path.lineTo((float)x, (float)y);

				if (x < minX)
					minX = x;

				if (y < minY)
					minY = y;

				if (x > maxX)
					maxX = x;

				if (y > maxY)
					maxY = y;
			}

			path.close();	

			this._minX = minX;
			this._minY = minY;
			this._maxX = maxX;
			this._maxY = maxY;
			this._validBounds = true;
		}
		else
		{
			path.moveTo ((float)polygon.getPoints().getItem(0).getX(), (float)polygon.getPoints().getItem(0).getY());        
			for (int i = 1; i < polygon.getPoints().getCount(); i++) 
				path.lineTo ((float)polygon.getPoints().getItem(i).getX(), (float)polygon.getPoints().getItem(i).getY());
			path.lineTo ((float)polygon.getPoints().getItem(0).getX(), (float)polygon.getPoints().getItem(0).getY());
		}

        if (polygon.getFill() != null) 
            _context.drawPath(path, this.getPaint(polygon.getFill(), polygon.getOpacity(), _globalAlpha));
        if (polygon.getStroke() != null) 
            _context.drawPath(path, this.getStrokePaint(polygon.getStroke(), polygon.getStrokeThickness(), polygon.getOpacity (), _globalAlpha));
	}

	/**
	 * Same construction as renderPolygon, but the path is left open after the last point.
	 */
	public void renderPolyline(Polyline polyline)
	{
		if (polyline.getVisibility() != Visibility.VISIBLE) return;

        if (polyline.getPoints() == null || polyline.getPoints().getCount() < 1) 
            return;

        android.graphics.Path path = new android.graphics.Path();

        Point startPoint = polyline.getPoints().getItem(0);
		Brush fill = polyline.getFill();
		Brush stroke = polyline.getStroke();
		PointCollection points = polyline.getPoints();  
		Point[] pts = points.inner;
		this._trackBounds = (fill != null && fill.isGradient) || (stroke != null && stroke.isGradient);		
		// The box covers every vertex and is written back only after the loop.
		if (this._trackBounds)
		{
			double minX = Double.MAX_VALUE;
			double minY = Double.MAX_VALUE;
			double maxX = -Double.MAX_VALUE;
			double maxY = -Double.MAX_VALUE;
			double firstX = startPoint.getX();
			double firstY = startPoint.getY();
			minX = firstX < minX ? firstX : minX;
			minY = firstY < minY ? firstY : minY;
			maxX = firstX > maxX ? firstX : maxX;
			maxY = firstY > maxY ? firstY : maxY;
			path.moveTo ((float)firstX, (float)firstY);
			for (int i = 1; i < points.getCount(); i++)
			{
				double x = pts[i].getX();
				double y = pts[i].getY();

				path.lineTo((float)x, (float)y);

				if (x < minX)
					minX = x;

				if (y < minY)
					minY = y;

				if (x > maxX)
					maxX = x;

				if (y > maxY)
					maxY = y;
			}

			this._minX = minX;
			this._minY = minY;
			this._maxX = maxX;
			this._maxY = maxY;
			this._validBounds = true;
		}	
		else		
		{
			path.moveTo ((float)polyline.getPoints().getItem(0).getX(), (float)polyline.getPoints().getItem(0).getY());        
			for (int i = 1; i < polyline.getPoints().getCount(); i++) path.lineTo ((float)polyline.getPoints().getItem(i).getX(), (float)polyline.getPoints().getItem(i).getY());

		}

        if (polyline.getFill() != null) 
            _context.drawPath(path, this.getPaint(polyline.getFill(), polyline.getOpacity(), _globalAlpha));
        if (polyline.getStroke() != null) 
            _context.drawPath(path, this.getStrokePaint(polyline.getStroke(), polyline.getStrokeThickness(), polyline.getOpacity (), _globalAlpha));
	}

	/**
	 * Only COLLAPSED skips rendering. Otherwise drawing is delegated to the template's render
	 * callback, which receives the canvas, the control's canvas position and its content through
	 * the supplied info object.
	 */
	public void renderContentControl(DataTemplateRenderInfo info, ContentControl control)
	{
		if (control.getVisibility() == Visibility.COLLAPSED) return;
		DataTemplate template = control.getContentTemplate();
		if (template != null && template.getRender() != null)
		{
			info.context = _context;
			info.xPosition = control.getCanvasLeft();
			info.yPosition = control.getCanvasTop();
			info.data = control.getContent();

			template.getRender().invoke(info);
		} 
	}

	/**
	 * Applies the transform to the canvas matrix. Group children are applied last to first, so,
	 * because canvas calls pre-concatenate, the first child acts first on drawn coordinates.
	 * Transform types other than translate and rotate change nothing.
	 */
	public void applyTransform(Transform transform)
	{
		if (TransformGroup.class.isInstance(transform))
		{
			TransformGroup tsg = (TransformGroup)transform;    
			for (int i = tsg.getChildren().getCount() - 1; i >= 0; i--) applyTransform(tsg.getChildren().getItem(i));
		}
		else if (TranslateTransform.class.isInstance(transform))
		{
			TranslateTransform ttr = (TranslateTransform)transform;
			_context.translate((float)ttr.getX(), (float)ttr.getY());
		}
		else if (RotateTransform.class.isInstance(transform))
		{
			RotateTransform tr = (RotateTransform)transform;
			// Rotation about a center is translate to the center, rotate by the angle in degrees,
			// then translate back.
			_context.translate((float)tr.getCenterX(), (float)tr.getCenterY());
			_context.rotate((float)tr.getAngle()); 
			_context.translate((float)-tr.getCenterX(), (float)-tr.getCenterY());
		}            
	}

	public void renderLine(Line line)
	{
		if (line.getVisibility() != Visibility.VISIBLE) return;

		this._trackBounds = (line.getFill() != null && line.getFill().isGradient) || (line.getStroke() != null && line.getStroke().isGradient);
		if (this._trackBounds)
		{
			this._minX = this._minX = Double.MAX_VALUE;
			this._maxX = this._maxY = -Double.MAX_VALUE;
			this._minY = this._minY = Double.MAX_VALUE;
			this._maxX = this._maxY = -Double.MAX_VALUE;

			// The line's box spans its two end points, for example (10, 40) to (30, 5) gives x
			// 10..30 and y 5..40.
			double pMinX = line.getX1() < line.getX2() ? line.getX1() : line.getX2();
			double pMaxX = line.getX1() > line.getX2() ? line.getX1() : line.getX2();
			double pMinY = line.getY1() < line.getY2() ? line.getY1() : line.getY2();
			double pMaxY = line.getY1() > line.getY2() ? line.getY1() : line.getY2();

			double minX = pMinX < this._minX ? pMinX : this._minX;
			double minY = pMinY < this._minY ? pMinY : this._minY;
			double maxX = pMaxX > this._maxX ? pMaxX : this._maxX;
			double maxY = pMaxY > this._maxY ? pMaxY : this._maxY;

			this._minX = minX;
			this._minY = minY;
			this._maxX = maxX;
			this._maxY = maxY;
			this._validBounds = true;
		}

		// Both a fill brush and a stroke brush draw the same segment, with the fill paint first
		// and the stroke paint second.
		if (line.getFill() != null) 
			_context.drawLine((float)line.getX1(), (float)line.getY1(), (float)line.getX2(), (float)line.getY2(), this.getPaint(line.getFill(), line.getOpacity(), _globalAlpha));
		if (line.getStroke() != null) 
			_context.drawLine((float)line.getX1(), (float)line.getY1(), (float)line.getX2(), (float)line.getY2(), this.getStrokePaint(line.getStroke(), line.getStrokeThickness(), line.getOpacity (), _globalAlpha));
	}

	/**
	 * Must run before any render call. A non-Canvas argument throws ClassCastException, and the
	 * canvas is returned as stored.
	 */
	public Object setData(Object data)
	{
		_context = (android.graphics.Canvas)data;
		return _context;
	}

	public Object getData()
	{
		return _context;
	}

	public void save()
	{
		 _context.save();
	}

	public void scale(double x, double y)
	{
		_context.scale((float)x, (float)y);
	}

	public void translate(double x, double y)
	{
		 _context.translate((float)x, (float)y);
	}

	public void setRectangleClip(Rect rect)
	{
		// Converts left/top/width/height into the left/top/right/bottom form that clipRect takes.
		_context.clipRect((float)rect.getLeft(), (float)rect.getTop(), (float)rect.getLeft() + (float)rect.getWidth(), (float)rect.getTop() + (float)rect.getHeight());		
	}

	public void restore()
	{
		 _context.restore();
	}

	public void clearRectangle(double x, double y, double width, double height)
	{
		// CLEAR mode sets every pixel inside the current clip to transparent.
		_context.drawColor(0x00000000, PorterDuff.Mode.CLEAR);                     
	}

	private Bitmap _bitmap;

	/**
	 * Returns [red, green, blue, alpha] from the bitmap given to setBitmap, for example 0x80FF4020
	 * gives [255, 64, 32, 128]. An empty array means there is no bitmap or the coordinate falls
	 * outside it.
	 */
	public int[] getPixelAt (int x, int y)
	{
		if ( _bitmap == null || x < 0 || y < 0 || x >= _bitmap.getWidth() || y >= _bitmap.getHeight()) return new int[0];

		int[] arr = new int[4];
		int c = _bitmap.getPixel(x, y);

		arr[0] =  (c >> 16) & 0xFF;
		arr[1] =  (c >> 8) & 0xFF;
		arr[2] =  (c) & 0xFF;
		arr[3] =  (c >> 24) & 0xff;

		return arr;
	}

	private String _font;
	/**
	 * Last font string or FontInfo applied, compared by identity, so reapplying the same object
	 * does not rebuild the paint; either setter replaces it.
	 */
	private Object _lastFont = null;
	private FontInfo _fontInfo;

	/**
	 * Parses "family;size", for example "Serif;14" gives family Serif and size 14. A missing size
	 * falls back to the default, and a size that is not a number throws NumberFormatException.
	 */
	public void setFont(String font)
	{
		_font = font;

		if (font != null && font != _lastFont)
		{
			_lastFont = font;
			String[] parts = font.split(";");
			String defFont = "Verdana";
			double defSize = APIHelpers.toPixelUnits(2, 12);

			String family = parts.length > 0 ? parts[0] : defFont;
			double size = parts.length > 1 ? Double.parseDouble(parts[1]) : defSize;

			_fontFamily = family;
			_fontSize = size;
			_fontPaint = null;
			this.ensureFontPaint();
		}
	}

	public FontInfo getFontInfo()
	{
		return this._fontInfo;
	}

	/**
	 * Takes family and size from the FontInfo, replacing a NaN size with the default, then
	 * rebuilds the font paint. Passing null clears the stored info but leaves the current font in
	 * place.
	 */
	public void setFontInfo(FontInfo value)
	{
		_fontInfo = value;

		if (_fontInfo != null && _fontInfo != _lastFont)
		{
			_lastFont = _fontInfo;

			_fontFamily = _fontInfo.getFontFamily();
			_fontSize = _fontInfo.getFontSize();

			if (Double.isNaN(_fontSize)) 
				_fontSize = APIHelpers.toPixelUnits(2, 12);

			_fontPaint = null;
			this.ensureFontPaint();
		}
	}

	/**
	 * Rebuilds the font paint only when it was reset. A typeface supplied by FontInfo wins;
	 * otherwise a typeface is created from the family name with bold and italic taken from the
	 * weight and style strings.
	 */
	private void ensureFontPaint()
	{
		if (_fontPaint == null)
		{
			Brush fill = new Brush();
			fill.setFill("black");

			// Opaque black at opacity 1, scaled only by the global alpha; when the brush is not a
			// gradient this is the shared solid fill paint itself.
			Paint p = this.getPaint(fill, 1.0, _globalAlpha);

			if (_fontInfo != null && _fontInfo.getTypeFace() != null)
			{
			        p.setTypeface((Typeface)_fontInfo.getTypeFace());
				p.setTextSize((float)_fontSize);
			}
			else
			{
				int style = 0;
				// Both "Italic" and "Bold" give BOLD_ITALIC; either one alone gives ITALIC or
				// BOLD, and anything else stays normal.
				if (_fontInfo != null && "Italic".equals(_fontInfo.getFontStyle()) && "Bold".equals(_fontInfo.getFontWeight())) { style = Typeface.BOLD_ITALIC; }
				else if (_fontInfo != null && "Italic".equals(_fontInfo.getFontStyle())) { style = Typeface.ITALIC; }
				else if (_fontInfo != null && "Bold".equals(_fontInfo.getFontWeight())) { style = Typeface.BOLD; }

			        p.setTypeface(Typeface.create(_fontFamily, style));
				p.setTextSize((float)_fontSize);
			}

			_fontPaint = p;
		}
	}

	/**
	 * When no font string was ever set, one is built from the current family and size, for example
	 * "Serif;14.0", and kept.
	 */
	public String getFont()
	{
		if (_font == null)
		{
			_font = _fontFamily + ";" + _fontSize;
		}
		return _font;
	}

	public double measureTextWidth(String text)
	{
		// Returns 0 until a font string or FontInfo has been applied, even though default family
		// and size exist.
		if (_font == null && _fontInfo == null) return 0;
		ensureFontPaint();
		return _fontPaint.measureText(text);
	}

	public void setOpacity(double opacity)
	{
		// Multiplies into the alpha of every colour and gradient stop computed afterwards, so 0.5
		// halves them all.
		this._globalAlpha = opacity;
	}

	public Object getUnderlyingContext()
	{
		return this._context;
	}

	/**
	 * Copies only the style values that are set; null brushes and NaN numbers leave the shape's
	 * own values unchanged.
	 */
	public void applyStyle(Shape shape, Style style)
	{                         
		if (style == null) return;
		if (shape == null) return;

		if (style.getFill() != null)
		{
			shape.setFill(style.getFill());
		}
		if (style.getStroke() != null)
		{
			shape.setStroke(style.getStroke());
		}
		if (!Double.isNaN(style.getOpacity())) 
		{
			shape.setOpacity(style.getOpacity());
		}
		if (!Double.isNaN(style.getStrokeThickness())) 
		{
			shape.setStrokeThickness(style.getStrokeThickness());
		}
	}

	public void renderTextBlockInRect(TextBlock block, Rect rect)
	{
		if (block.getVisibility() != Visibility.VISIBLE) return;

		this.ensureFontPaint();

		Paint p = this.getPaint(block.getFill(), block.getOpacity(), this._globalAlpha);
		p.setTypeface(this._fontPaint.getTypeface());
		p.setTextSize((float)this._fontSize);

		// TextPaint copies the configured paint, so the layout keeps the text colour, typeface and
		// size.
		TextPaint tPaint = new TextPaint(p);

		double y = block.getCanvasTop();
		int width = (int)rect.getWidth();

		// StaticLayout wraps the text to the rectangle's width, truncated to an int, and centres
		// each line, with line spacing 1 and no extra spacing or padding.
		StaticLayout sl = new StaticLayout(block.getText(), tPaint, width, Layout.Alignment.ALIGN_CENTER, 1, 0, false);

		// The layout draws at its own origin, so the canvas is translated to the block's position
		// and restored afterwards to keep the translation local.
		_context.save();
		_context.translate((float)block.getCanvasLeft(), (float)y);
		sl.draw(_context);
		_context.restore();
	}
	
	/**
	 * Only getPixelAt reads this bitmap; it is kept apart from the canvas given to setData.
	 */
	public void setBitmap(Bitmap bitmap)
	{
		this._bitmap = bitmap;
	}
	
	public Bitmap getBitmap()
	{
		return this._bitmap;
	}

	public void drawImage(Object image, double x, double y, double width, double height, double opacity)
	{
		
	}

	public void drawImage(Object image, double x, double y, double width, double height, double opacity, double clipX, double clipY, double clipWidth, double clipHeight)
	{
		
	}

	public void enableDropShadow(String color, double angle, double distance, double blurRadius)
	{
		
	}

	public void disableDropShadow()
	{
		
	}
}
