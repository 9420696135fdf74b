/*
 * Holds the prepared drawing data for one gauge: scale, needle, backing, underlay and overlay
 * paths, plus label, tickmark and range lists, a needle record, a name and a viewport rectangle.
 * Any of these parts may be null, and each operation skips the absent ones. scaleByViewport passes
 * the shared viewport to every present path and list entry, while scaleFromDevicePixels converts
 * the viewport's size and each part's appearance out of device pixels. serialize writes the whole
 * set as object-literal text. The last two read the viewport's fields directly, so setViewport
 * must be called before either of them.
 */
package com.lorvotor.controls;

/**
 * @hidden 
 */
class GaugeVisualData 
{
	/**
	 * @hidden 
	 */
	private PrimitiveVisualData _scalePath;

	/**
	 * Like every setter in this class, it returns the value it stored, so the call can be used as
	 * an expression.
	 */
	public PrimitiveVisualData setScalePath(PrimitiveVisualData value)
	{
		this._scalePath = value;
		return value;
	}

	/**
	 * @hidden 
	 */
	public PrimitiveVisualData getScalePath()
	{
		return this._scalePath;
	}

	/**
	 * @hidden 
	 */
	private PrimitiveVisualData _needlePath;

	public PrimitiveVisualData setNeedlePath(PrimitiveVisualData value)
	{
		this._needlePath = value;
		return value;
	}

	/**
	 * @hidden 
	 */
	public PrimitiveVisualData getNeedlePath()
	{
		return this._needlePath;
	}

	/**
	 * @hidden 
	 */
	private PrimitiveVisualData _backingPath;

	public PrimitiveVisualData setBackingPath(PrimitiveVisualData value)
	{
		this._backingPath = value;
		return value;
	}

	/**
	 * @hidden 
	 */
	public PrimitiveVisualData getBackingPath()
	{
		return this._backingPath;
	}

	/**
	 * @hidden 
	 */
	private PrimitiveVisualData _underlayPath;

	public PrimitiveVisualData setUnderlayPath(PrimitiveVisualData value)
	{
		this._underlayPath = value;
		return value;
	}

	/**
	 * @hidden 
	 */
	public PrimitiveVisualData getUnderlayPath()
	{
		return this._underlayPath;
	}

	/**
	 * @hidden 
	 */
	private PrimitiveVisualData _overlayPath;

	public PrimitiveVisualData setOverlayPath(PrimitiveVisualData value)
	{
		this._overlayPath = value;
		return value;
	}

	/**
	 * @hidden 
	 */
	public PrimitiveVisualData getOverlayPath()
	{
		return this._overlayPath;
	}

	/**
	 * @hidden 
	 */
	private ScaleVisualData _scale;

	public ScaleVisualData setScale(ScaleVisualData value)
	{
		this._scale = value;
		return value;
	}

	/**
	 * @hidden 
	 */
	public ScaleVisualData getScale()
	{
		return this._scale;
	}

	/**
	 * @hidden 
	 */
	private ScaleLabelVisualDataList _scaleLabels;

	public ScaleLabelVisualDataList setScaleLabels(ScaleLabelVisualDataList value)
	{
		this._scaleLabels = value;
		return value;
	}

	/**
	 * @hidden 
	 */
	public ScaleLabelVisualDataList getScaleLabels()
	{
		return this._scaleLabels;
	}

	/**
	 * @hidden 
	 */
	private ScaleTickmarkVisualDataList _scaleTickmarks;

	public ScaleTickmarkVisualDataList setScaleTickmarks(ScaleTickmarkVisualDataList value)
	{
		this._scaleTickmarks = value;
		return value;
	}

	/**
	 * @hidden 
	 */
	public ScaleTickmarkVisualDataList getScaleTickmarks()
	{
		return this._scaleTickmarks;
	}

	/**
	 * @hidden 
	 */
	private NeedleVisualData _needle;

	/**
	 * The needle record is serialized but never rescaled by scaleByViewport or
	 * scaleFromDevicePixels; only the needle path is.
	 */
	public NeedleVisualData setNeedle(NeedleVisualData value)
	{
		this._needle = value;
		return value;
	}

	/**
	 * @hidden 
	 */
	public NeedleVisualData getNeedle()
	{
		return this._needle;
	}

	/**
	 * @hidden 
	 */
	private RangeVisualDataList _ranges;

	public RangeVisualDataList setRanges(RangeVisualDataList value)
	{
		this._ranges = value;
		return value;
	}

	/**
	 * @hidden 
	 */
	public RangeVisualDataList getRanges()
	{
		return this._ranges;
	}

	/**
	 * @hidden 
	 */
	private String _name;

	public String setName(String value)
	{
		this._name = value;
		return value;
	}

	/**
	 * @hidden 
	 */
	public String getName()
	{
		return this._name;
	}

	/**
	 * @hidden 
	 */
	public void scaleByViewport()
	{
		// Each present path is rescaled against the same viewport, and the viewport itself is left
		// unchanged by this method.
		if (this.getScalePath() != null) {
			this.getScalePath().scaleByViewport(this.getViewport());
		}
		if (this.getNeedlePath() != null) {
			this.getNeedlePath().scaleByViewport(this.getViewport());
		}
		if (this.getBackingPath() != null) {
			this.getBackingPath().scaleByViewport(this.getViewport());
		}
		if (this.getUnderlayPath() != null) {
			this.getUnderlayPath().scaleByViewport(this.getViewport());
		}
		if (this.getOverlayPath() != null) {
			this.getOverlayPath().scaleByViewport(this.getViewport());
		}
		if (this.getScaleLabels() != null) {
			// Labels are rescaled as whole entries. Tickmarks and ranges below rescale only their
			// inner path, and entries whose path is null are passed over.
			IEnumerator__1<ScaleLabelVisualData> labelEnumerator = this.getScaleLabels().getEnumerator();
			while (labelEnumerator.moveNext()) {
				labelEnumerator.getCurrent().scaleByViewport(this.getViewport());
			}
		}
		if (this.getScaleTickmarks() != null) {
			IEnumerator__1<ScaleTickmarkVisualData> tickEnumerator = this.getScaleTickmarks().getEnumerator();
			while (tickEnumerator.moveNext()) {
				ScaleTickmarkVisualData tick = tickEnumerator.getCurrent();
				if (tick.getTickPath() != null) {
					tick.getTickPath().scaleByViewport(this.getViewport());
				}
			}
		}
		if (this.getRanges() != null) {
			IEnumerator__1<RangeVisualData> rangeEnumerator = this.getRanges().getEnumerator();
			while (rangeEnumerator.moveNext()) {
				RangeVisualData range = rangeEnumerator.getCurrent();
				if (range.getRangePath() != null) {
					range.getRangePath().scaleByViewport(this.getViewport());
				}
			}
		}
	}

	/**
	 * @hidden 
	 */
	public void scaleFromDevicePixels(VisualDataPixelScalingOptions options)
	{
		// The viewport is converted first, reading its _height and _width fields directly, so with
		// no viewport set this throws NullPointerException. Only height and width are converted;
		// left and top keep their values.
		this.getViewport().setHeight(DeviceUtils.fromPixelUnits(this.getViewport()._height));
		this.getViewport().setWidth(DeviceUtils.fromPixelUnits(this.getViewport()._width));

		// For the paths, only their appearance receives the scaling options here.
		if (this.getBackingPath() != null) {
			this.getBackingPath().getAppearance().scaleFromDevicePixels(options);
		}
		if (this.getNeedlePath() != null) {
			this.getNeedlePath().getAppearance().scaleFromDevicePixels(options);
		}
		if (this.getScalePath() != null) {
			this.getScalePath().getAppearance().scaleFromDevicePixels(options);
		}
		if (this.getUnderlayPath() != null) {
			this.getUnderlayPath().getAppearance().scaleFromDevicePixels(options);
		}
		if (this.getOverlayPath() != null) {
			this.getOverlayPath().getAppearance().scaleFromDevicePixels(options);
		}
		// The three lists convert themselves through their own scaleFromDevicePixels instead of
		// being walked item by item as in scaleByViewport.
		if (this.getScaleLabels() != null) {
			this.getScaleLabels().scaleFromDevicePixels(options);
		}
		if (this.getScaleTickmarks() != null) {
			this.getScaleTickmarks().scaleFromDevicePixels(options);
		}
		if (this.getRanges() != null) {
			this.getRanges().scaleFromDevicePixels(options);
		}
	}

	/**
	 * @hidden 
	 */
	public String serialize()
	{
		// firstProperty decides whether a property needs a leading ", ": the first written
		// property gets none and every later one does. Null properties are left out entirely, so
		// no stray separators appear.
		boolean firstProperty = true;
		IGStringBuilder sb = new IGStringBuilder();

		sb.appendLine("{"); //start
		{
			if (this.getScalePath() != null) {
				if (firstProperty) {
					firstProperty = false;
				} else {
					sb.append(", ");
				}

				sb.append("scalePath: ");
				sb.appendLine(this.getScalePath().serialize());
			}
			if (this.getNeedlePath() != null) {
				if (firstProperty) {
					firstProperty = false;
				} else {
					sb.append(", ");
				}

				sb.append("needlePath: ");
				sb.appendLine(this.getNeedlePath().serialize());
			}
			if (this.getBackingPath() != null) {
				if (firstProperty) {
					firstProperty = false;
				} else {
					sb.append(", ");
				}

				sb.append("backingPath: ");
				sb.appendLine(this.getBackingPath().serialize());
			}
			if (this.getUnderlayPath() != null) {
				if (firstProperty) {
					firstProperty = false;
				} else {
					sb.append(", ");
				}

				sb.append("underlayPath: ");
				sb.appendLine(this.getUnderlayPath().serialize());
			}
			if (this.getOverlayPath() != null) {
				if (firstProperty) {
					firstProperty = false;
				} else {
					sb.append(", ");
				}

				sb.append("overlayPath: ");
				sb.appendLine(this.getOverlayPath().serialize());
			}
			if (this.getScaleLabels() != null) {
				if (firstProperty) {
					firstProperty = false;
				} else {
					sb.append(", ");
				}

				// Lists are written as [item, item] using each item's own serialize text, so a
				// list that is empty but not null still writes scaleLabels: [].
				sb.append("scaleLabels: [");
				{
					IEnumerator__1<ScaleLabelVisualData> e = this.getScaleLabels().getEnumerator();
					boolean innerFirstProperty = true;
					while (e.moveNext()) {
						ScaleLabelVisualData d = e.getCurrent();

						if (innerFirstProperty) {
							innerFirstProperty = false;
						} else {
							sb.append(", ");
						}

						sb.appendLine(d.serialize());
					}
					sb.appendLine("]");
				}
			}
			if (this.getScaleTickmarks() != null) {
				if (firstProperty) {
					firstProperty = false;
				} else {
					sb.append(", ");
				}

				sb.append("scaleTickmarks: [");
				{
					IEnumerator__1<ScaleTickmarkVisualData> e = this.getScaleTickmarks().getEnumerator();
					boolean innerFirstProperty = true;
					while (e.moveNext()) {
						ScaleTickmarkVisualData d = e.getCurrent();

						if (innerFirstProperty) {
							innerFirstProperty = false;
						} else {
							sb.append(", ");
						}

						sb.appendLine(d.serialize());
					}
					sb.appendLine("]");
				}
			}
			if (this.getNeedle() != null) {
				if (firstProperty) {
					firstProperty = false;
				} else {
					sb.append(", ");
				}

				sb.append("needle: ");
				sb.appendLine(this.getNeedle().serialize());
			}
			if (this.getRanges() != null) {
				if (firstProperty) {
					firstProperty = false;
				} else {
					sb.append(", ");
				}

				sb.append("ranges: [");
				{
					IEnumerator__1<RangeVisualData> e = this.getRanges().getEnumerator();
					boolean innerFirstProperty = true;
					while (e.moveNext()) {
						RangeVisualData d = e.getCurrent();

						if (innerFirstProperty) {
							innerFirstProperty = false;
						} else {
							sb.append(", ");
						}

						sb.appendLine(d.serialize());
					}
					sb.appendLine("]");
				}
			}
			// The name is written in single quotes, and only when StringHelper.areNotEqual reports
			// that it differs from null.
			if (StringHelper.areNotEqual(this.getName(), null)) {
				if (firstProperty) {
					firstProperty = false;
				} else {
					sb.append(", ");
				}

				sb.append("name: '");
				sb.append(this.getName());
				sb.appendLine("'");
			}
			// The viewport is always written and always last, so this check only decides whether
			// it needs a leading comma. For example, with just the name g1 set, the body reads
			// name: 'g1' followed by , viewport: {left: …, top: …, width: …, height: …}.
			if (firstProperty) {
				firstProperty = false;
			} else {
				sb.append(", ");
			}

			sb.append("viewport: {");
			{
				// The four viewport fields are read directly, so a null viewport throws
				// NullPointerException here.
				sb.append(StringHelper.add(StringHelper.add(StringHelper.add(StringHelper.add(StringHelper.add(StringHelper.add(StringHelper.add("left: ", this.getViewport()._left), ", top: "), this.getViewport()._top), ", width: "), this.getViewport()._width), ", height: "), this.getViewport()._height));
			}
			sb.appendLine("}");
		}
		sb.appendLine("}"); //end

		return sb.toString();
	}

	/**
	 * @hidden 
	 */
	private Rect _viewport;

	/**
	 * scaleByViewport hands this same rectangle to every part, and scaleFromDevicePixels rewrites
	 * its width and height on the object itself, so any other holder of this rectangle sees the
	 * change.
	 */
	public Rect setViewport(Rect value)
	{
		this._viewport = value;
		return value;
	}

	/**
	 * @hidden 
	 */
	public Rect getViewport()
	{
		return this._viewport;
	}
}
