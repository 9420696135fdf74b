package com.lorvotor.controls;

/**
 * What a view draws through; each call goes to the renderer it wraps. The drawing calls do
 * nothing while the renderer has no canvas, i.e. outside the view's onDraw: some views render as
 * soon as they get their container, before anything can be shown.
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
		if (_renderer.getUnderlyingContext() == null)
		{
			return;
		}
		_renderer.clearRectangle(x, y, width, height);
	}

	public void renderPath(Path path)
	{
		if (_renderer.getUnderlyingContext() == null)
		{
			return;
		}
		_renderer.renderPath(path);
	}

	public void renderTextBlock(TextBlock block)
	{
		if (_renderer.getUnderlyingContext() == null)
		{
			return;
		}
		_renderer.renderTextBlock(block);
	}

	public void applyTransform(Transform transform)
	{
		if (_renderer.getUnderlyingContext() == null)
		{
			return;
		}
		_renderer.applyTransform(transform);
	}

	public void save()
	{
		if (_renderer.getUnderlyingContext() == null)
		{
			return;
		}
		_renderer.save();
	}

	public void restore()
	{
		if (_renderer.getUnderlyingContext() == null)
		{
			return;
		}
		_renderer.restore();
	}
}
