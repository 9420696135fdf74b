package com.dorvavan.testutil;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.RectF;

import java.awt.AlphaComposite;
import java.awt.BasicStroke;
import java.awt.Composite;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.Line2D;
import java.awt.geom.Path2D;
import java.awt.geom.Rectangle2D;
import java.awt.geom.RoundRectangle2D;
import java.awt.image.BufferedImage;
import java.util.ArrayDeque;

/**
 * Robolectric's default (legacy) canvas keeps no pixels, and its native one has no Linux Arm
 * build, so this canvas puts the paths, lines, rectangles and text (as a box) that the charts and
 * gauges issue into the bitmap with java.awt, under the canvas's translate/rotate/scale, clip and
 * save/restore. A paint with a gradient shader draws in the paint's own colour.
 */
public final class RasterCanvas extends Canvas {
	final Bitmap bitmap;
	final BufferedImage image;
	final Graphics2D g;
	final ArrayDeque<Object[]> saved = new ArrayDeque<>();

	public RasterCanvas(Bitmap bitmap) {
		super(bitmap);
		this.bitmap = bitmap;
		image = new BufferedImage(bitmap.getWidth(), bitmap.getHeight(), BufferedImage.TYPE_INT_ARGB);
		g = image.createGraphics();
	}

	void paint(Shape s, Paint p, boolean fill) {
		g.setColor(new java.awt.Color(p.getColor(), true));
		if (fill) {
			g.fill(s);
		} else {
			g.setStroke(new BasicStroke(Math.max(1f, p.getStrokeWidth()), BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER)); // Android's default cap
			g.draw(s);
		}
	}

	/** FILL_AND_STROKE paints both. */
	void paint(Shape s, Paint p) {
		if (p.getStyle() != Paint.Style.STROKE) paint(s, p, true);
		if (p.getStyle() != Paint.Style.FILL) paint(s, p, false);
	}

	@Override
	public void drawPath(Path path, Paint p) {
		// approximate() gives (fraction, x, y), each segment's start and end; a repeated fraction
		// at another point starts a new contour, one at the same point adds nothing.
		float[] a = path.approximate(0.25f);
		Path2D.Float s = new Path2D.Float();
		for (int i = 0; i < a.length; i += 3) {
			if (i == 0 || a[i] == a[i - 3] && (a[i + 1] != a[i - 2] || a[i + 2] != a[i - 1])) s.moveTo(a[i + 1], a[i + 2]);
			else if (a[i] != a[i - 3]) s.lineTo(a[i + 1], a[i + 2]);
		}
		paint(s, p);
	}

	@Override
	public void drawLine(float x0, float y0, float x1, float y1, Paint p) {
		paint(new Line2D.Float(x0, y0, x1, y1), p, false);
	}

	@Override
	public void drawRect(float left, float top, float right, float bottom, Paint p) {
		paint(new Rectangle2D.Float(left, top, right - left, bottom - top), p);
	}

	@Override
	public void drawRoundRect(RectF r, float rx, float ry, Paint p) {
		paint(new RoundRectangle2D.Float(r.left, r.top, r.width(), r.height(), 2 * rx, 2 * ry), p);
	}

	@Override
	public void drawText(String text, float x, float y, Paint p) {
		paint(new Rectangle2D.Float(x, y - p.getTextSize() * 0.7f, Math.max(4, p.measureText(text)), p.getTextSize() * 0.7f), p, true);
	}

	/** Only CLEAR is issued: the whole clip turns transparent. */
	@Override
	public void drawColor(int color, PorterDuff.Mode mode) {
		AffineTransform t = g.getTransform();
		Composite c = g.getComposite();
		g.setTransform(new AffineTransform());
		g.setComposite(AlphaComposite.Clear);
		g.fillRect(0, 0, image.getWidth(), image.getHeight());
		g.setComposite(c);
		g.setTransform(t);
	}

	@Override
	public int save() {
		saved.push(new Object[] { g.getTransform(), g.getClip() });
		return super.save();
	}

	@Override
	public void restore() {
		Object[] state = saved.pop();
		g.setTransform((AffineTransform) state[0]);
		g.setClip((Shape) state[1]);
		super.restore();
	}

	@Override
	public void translate(float dx, float dy) {
		g.translate(dx, dy);
		super.translate(dx, dy);
	}

	@Override
	public void rotate(float degrees) {
		g.rotate(Math.toRadians(degrees));
		super.rotate(degrees);
	}

	@Override
	public void scale(float sx, float sy) {
		g.scale(sx, sy);
		super.scale(sx, sy);
	}

	@Override
	public boolean clipRect(float left, float top, float right, float bottom) {
		g.clip(new Rectangle2D.Float(left, top, right - left, bottom - top));
		return super.clipRect(left, top, right, bottom);
	}

	/** The bitmap holding what was drawn. */
	public Bitmap pixels() {
		int w = bitmap.getWidth(), h = bitmap.getHeight();
		bitmap.setPixels(image.getRGB(0, 0, w, h, null, 0, w), 0, w, 0, 0, w, h);
		return bitmap;
	}
}
