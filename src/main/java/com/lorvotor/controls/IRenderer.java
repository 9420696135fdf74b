/*
 * Declares a drawing target. It covers data and font state, text measurement, and rendering of
 * shapes, text blocks and content controls. It also covers image drawing, translate, scale and
 * transforms, save and restore, clipping, clearing, opacity, drop shadows and pixel reads.
 */
package com.lorvotor.controls;

/**
 * @hidden 
 */
interface IRenderer
{
	Object setData(Object value);

	Object getData();

	Object getUnderlyingContext();

	void setFont(String value);

	String getFont();

	void setFontInfo(FontInfo value);

	FontInfo getFontInfo();

	double measureTextWidth(String text);

	void renderGeometry(Geometry geometry);

	void renderRectangle(Rectangle rect);

	void renderContentControl(DataTemplateRenderInfo dtri, ContentControl cc);

	void renderLine(Line line);

	void renderPath(Path path);

	void renderPolygon(Polygon polygon);

	void renderPolyline(Polyline polyline);

	void renderTextBlock(TextBlock block);

	void renderTextBlockInRect(TextBlock block, Rect rect);

	/**
	 * Draws into a destination box only, with an opacity.
	 */
	void drawImage(Object imageSource, double destX, double destY, double destWidth, double destHeight, double opacity);

	/**
	 * Takes a source rectangle as well as the destination box, before the opacity.
	 */
	void drawImage(Object imageSource, double destX, double destY, double destWidth, double destHeight, double srcX, double srcY, double srcWidth, double srcHeight, double opacity);

	void translate(double x, double y);

	void applyTransform(Transform transform);

	void applyStyle(Shape shape, Style style);

	void scale(double x, double y);

	void save();

	void restore();

	void setRectangleClip(Rect rect);

	void clearRectangle(double x, double y, double width, double height);

	void setOpacity(double opacity);

	void enableDropShadow(String color, double orthogonalOffset, double angle, double depth);

	void disableDropShadow();

	/**
	 * Returns an int array for a single point; this interface does not fix its layout.
	 */
	int[] getPixelAt(int x, int y);
}
