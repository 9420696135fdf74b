package com.lorvotor.controls;

/**
 * What a view draws through; each call goes to the renderer it wraps.
 */
class RenderingContext
{
	private IRenderer _renderer;

	public RenderingContext(IRenderer renderer)
	{
		_renderer = renderer;
	}

	/**
	 * The platform drawing object: for DroidCanvasRenderer, the current android.graphics.Canvas.
	 */
	public Object getUnderlyingContext()
	{
		return _renderer.getUnderlyingContext();
	}

	public void setFontInfo(FontInfo font)
	{
		_renderer.setFontInfo(font);
	}

	public double measureTextWidth(String text)
	{
		return _renderer.measureTextWidth(text);
	}

	public void clearRectangle(double x, double y, double width, double height)
	{
		_renderer.clearRectangle(x, y, width, height);
	}

	public void renderPath(Path path)
	{
		_renderer.renderPath(path);
	}

	public void renderTextBlock(TextBlock block)
	{
		_renderer.renderTextBlock(block);
	}

	public void applyTransform(Transform transform)
	{
		_renderer.applyTransform(transform);
	}

	public void save()
	{
		_renderer.save();
	}

	public void restore()
	{
		_renderer.restore();
	}
}
