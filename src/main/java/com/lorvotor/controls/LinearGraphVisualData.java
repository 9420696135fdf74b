/*
 * Holds the computed visual pieces of a linear graph and applies whole-graph operations to them.
 * The pieces are four paths, a scale, lists of scale labels, tickmarks and ranges, a tooltip, a
 * name and a viewport rectangle. scaleByViewport hands the viewport to each path and to the path
 * of each list item. scaleFromDevicePixels converts the viewport size out of pixel units and then
 * rescales each part's appearance. serialize writes the pieces as brace-delimited text with the
 * viewport always last. Every part except the viewport may be null and is then skipped, but
 * scaleFromDevicePixels and serialize read the viewport unconditionally, so it must be set before
 * either is called.
 */
package com.lorvotor.controls;

abstract class LinearGraphVisualData {

    /**
     * Each path field below is optional; the scaling methods and serialize test for null before
     * touching it.
     */
    private PrimitiveVisualData _scalePath;

    public PrimitiveVisualData setScalePath(PrimitiveVisualData value)
    {
        return this._scalePath = value;
    }

    public PrimitiveVisualData getScalePath()
    {
        return this._scalePath;
    }

    private PrimitiveVisualData _backingPath;

    public PrimitiveVisualData setBackingPath(PrimitiveVisualData value)
    {
        return this._backingPath = value;
    }

    public PrimitiveVisualData getBackingPath()
    {
        return this._backingPath;
    }

    private PrimitiveVisualData _underlayPath;

    public PrimitiveVisualData setUnderlayPath(PrimitiveVisualData value)
    {
        return this._underlayPath = value;
    }

    public PrimitiveVisualData getUnderlayPath()
    {
        return this._underlayPath;
    }

    private PrimitiveVisualData _overlayPath;

    public PrimitiveVisualData setOverlayPath(PrimitiveVisualData value)
    {
        return this._overlayPath = value;
    }

    public PrimitiveVisualData getOverlayPath()
    {
        return this._overlayPath;
    }

    /**
     * The scale is stored here, but neither scaling method nor serialize in this class reads it.
     */
    private LinearScaleVisualData _scale;

    public LinearScaleVisualData setScale(LinearScaleVisualData value)
    {
        return this._scale = value;
    }

    public LinearScaleVisualData getScale()
    {
        return this._scale;
    }

    private LinearGraphScaleLabelVisualDataList _scaleLabels;

    public LinearGraphScaleLabelVisualDataList setScaleLabels(LinearGraphScaleLabelVisualDataList value)
    {
        return this._scaleLabels = value;
    }

    public LinearGraphScaleLabelVisualDataList getScaleLabels()
    {
        return this._scaleLabels;
    }

    private LinearGraphScaleTickmarkVisualDataList _scaleTickmarks;

    public LinearGraphScaleTickmarkVisualDataList setScaleTickmarks(LinearGraphScaleTickmarkVisualDataList value)
    {
        return this._scaleTickmarks = value;
    }

    public LinearGraphScaleTickmarkVisualDataList getScaleTickmarks()
    {
        return this._scaleTickmarks;
    }

    private LinearGraphRangeVisualDataList _ranges;

    public LinearGraphRangeVisualDataList setRanges(LinearGraphRangeVisualDataList value)
    {
        return this._ranges = value;
    }

    public LinearGraphRangeVisualDataList getRanges()
    {
        return this._ranges;
    }

    /**
     * Only serialize reads the tooltip; neither scaling method touches it.
     */
    private LinearGraphToolTipVisualData _toolTip;

    public LinearGraphToolTipVisualData setToolTip(LinearGraphToolTipVisualData value)
    {
        return this._toolTip = value;
    }

    public LinearGraphToolTipVisualData getToolTip()
    {
        return this._toolTip;
    }

    private String _name;

    public String setName(String value)
    {
        return this._name = value;
    }

    public String getName()
    {
        return this._name;
    }

    public LinearGraphVisualData()
    {
    }

    /**
     * Every part receives the same viewport object. Labels are scaled directly, so each label in
     * the list must be non-null. Tickmark and range items are scaled only through their own path
     * and are skipped when that path is null.
     */
    public void scaleByViewport()
    {
        if (this.getScalePath() != null)
        {
            this.getScalePath().scaleByViewport(this.getViewport());
        }

        if (this.getBackingPath() != null)
        {
            this.getBackingPath().scaleByViewport(this.getViewport());
        }

        if (this.getUnderlayPath() != null)
        {
            this.getUnderlayPath().scaleByViewport(this.getViewport());
        }

        if (this.getOverlayPath() != null)
        {
            this.getOverlayPath().scaleByViewport(this.getViewport());
        }

        if (this.getScaleLabels() != null)
        {
            for (IEnumerator__1<LinearGraphScaleLabelVisualData> item = this.getScaleLabels().getEnumerator(); item.moveNext(); )
            {
                item.getCurrent().scaleByViewport(this.getViewport());
            }
        }

        if (this.getScaleTickmarks() != null)
        {
            for (IEnumerator__1<LinearGraphScaleTickmarkVisualData> item = this.getScaleTickmarks().getEnumerator(); item.moveNext(); )
            {
                if (item.getCurrent().getTickPath() != null)
                {
                    item.getCurrent().getTickPath().scaleByViewport(this.getViewport());
                }
            }
        }

        if (this.getRanges() != null)
        {
            for (IEnumerator__1<LinearGraphRangeVisualData> item = this.getRanges().getEnumerator(); item.moveNext(); )
            {
                if (item.getCurrent().getRangePath() != null)
                {
                    item.getCurrent().getRangePath().scaleByViewport(this.getViewport());
                }
            }
        }
    }

    /**
     * The viewport height and width are converted in place first, independently of the options,
     * while left and top stay as they are. Paths then rescale only their appearance, and each of
     * the three lists delegates to its own scaleFromDevicePixels.
     */
    public void scaleFromDevicePixels(VisualDataPixelScalingOptions scalingOptions)
    {
        // Reads the raw _height field and writes back through setHeight, so calling this method
        // twice applies the conversion twice to the same viewport.
        this.getViewport().setHeight(DeviceUtils.fromPixelUnits(this.getViewport()._height));

        this.getViewport().setWidth(DeviceUtils.fromPixelUnits(this.getViewport()._width));

        if (this.getBackingPath() != null)
        {
            this.getBackingPath().getAppearance().scaleFromDevicePixels(scalingOptions);
        }

        if (this.getScalePath() != null)
        {
            this.getScalePath().getAppearance().scaleFromDevicePixels(scalingOptions);
        }

        if (this.getUnderlayPath() != null)
        {
            this.getUnderlayPath().getAppearance().scaleFromDevicePixels(scalingOptions);
        }

        if (this.getOverlayPath() != null)
        {
            this.getOverlayPath().getAppearance().scaleFromDevicePixels(scalingOptions);
        }

        if (this.getScaleLabels() != null)
        {
            this.getScaleLabels().scaleFromDevicePixels(scalingOptions);
        }

        if (this.getScaleTickmarks() != null)
        {
            this.getScaleTickmarks().scaleFromDevicePixels(scalingOptions);
        }

        if (this.getRanges() != null)
        {
            this.getRanges().scaleFromDevicePixels(scalingOptions);
        }
    }

    /**
     * Builds text whose keys are unquoted, using the first flag so that every entry after the
     * first is preceded by ", ". For example, with only a name g and a viewport set, the output is
     * an opening brace and line break, then name: 'g' and a line break, then , viewport: {left: …,
     * top: …, width: …, height: …} with a line break, and a closing brace.
     */
    public String serialize()
    {
        IGStringBuilder serialized = new IGStringBuilder();
        boolean first;
        first = true;
        serialized.appendLine("{");

        // When present, the scale path is always the first entry, so it clears first without
        // checking it or writing a separator.
        if ((this.getScalePath() != null))
        {
            serialized.append("scalePath: ");
            serialized.appendLine(this.getScalePath().serialize());
            first = false;
        }

        if ((this.getBackingPath() != null))
        {
            if (first)
            {
                first = false;
            }
            else
            {
                serialized.append(", ");
            }

            serialized.append("backingPath: ");
            serialized.appendLine(this.getBackingPath().serialize());
        }

        if ((this.getUnderlayPath() != null))
        {
            if (first)
            {
                first = false;
            }
            else
            {
                serialized.append(", ");
            }

            serialized.append("underlayPath: ");
            serialized.appendLine(this.getUnderlayPath().serialize());
        }

        if ((this.getOverlayPath() != null))
        {
            if (first)
            {
                first = false;
            }
            else
            {
                serialized.append(", ");
            }

            serialized.append("overlayPath: ");
            serialized.appendLine(this.getOverlayPath().serialize());
        }

        if ((this.getScaleLabels() != null))
        {
            if (first)
            {
                first = false;
            }
            else
            {
                serialized.append(", ");
            }

            {
                // Items are separated by ", " and each is followed by a line break. An empty list
                // writes scaleLabels: [] on its own line, and the two lists below follow the same
                // pattern.
                boolean firstItem;
                firstItem = true;
                serialized.append("scaleLabels: [");
                for (IEnumerator__1<LinearGraphScaleLabelVisualData> item = this.getScaleLabels().getEnumerator(); item.moveNext(); )
                {
                    if (firstItem)
                    {
                        firstItem = false;
                    }
                    else
                    {
                        serialized.append(", ");
                    }

                    serialized.appendLine(item.getCurrent().serialize());
                }
                serialized.appendLine("]");
            }
        }

        if ((this.getScaleTickmarks() != null))
        {
            if (first)
            {
                first = false;
            }
            else
            {
                serialized.append(", ");
            }

            {
                boolean firstItem2;
                firstItem2 = true;
                serialized.append("scaleTickmarks: [");
                for (IEnumerator__1<LinearGraphScaleTickmarkVisualData> item2 = this.getScaleTickmarks().getEnumerator(); item2.moveNext(); )
                {
                    if (firstItem2)
                    {
                        firstItem2 = false;
                    }
                    else
                    {
                        serialized.append(", ");
                    }

                    serialized.appendLine(item2.getCurrent().serialize());
                }
                serialized.appendLine("]");
            }
        }

        if ((this.getRanges() != null))
        {
            if (first)
            {
                first = false;
            }
            else
            {
                serialized.append(", ");
            }

            {
                boolean firstItem3;
                firstItem3 = true;
                serialized.append("ranges: [");
                for (IEnumerator__1<LinearGraphRangeVisualData> item3 = this.getRanges().getEnumerator(); item3.moveNext(); )
                {
                    if (firstItem3)
                    {
                        firstItem3 = false;
                    }
                    else
                    {
                        serialized.append(", ");
                    }

                    serialized.appendLine(item3.getCurrent().serialize());
                }
                serialized.appendLine("]");
            }
        }

        // The name is written between single quotes exactly as stored, and the entry is skipped
        // when the name is null.
        if (StringHelper.areNotEqual(this.getName(), null))
        {
            if (first)
            {
                first = false;
            }
            else
            {
                serialized.append(", ");
            }

            serialized.append("name: '");
            serialized.append(this.getName());
            serialized.appendLine("'");
        }

        if ((this.getToolTip() != null))
        {
            if (first)
            {
                first = false;
            }
            else
            {
                serialized.append(", ");
            }

            serialized.append("toolTip: ");
            // Unlike the other entries this uses append, so the tooltip text runs straight into
            // the following ", viewport" with no line break between them.
            serialized.append(this.getToolTip().serialize());
        }

        // The viewport is written unconditionally, so the separator here depends only on whether
        // any earlier entry was written.
        if (first)
        {
            first = false;
        }
        else
        {
            serialized.append(", ");
        }

        serialized.append("viewport: {");
        // Reads the Rect fields directly, so a null viewport throws here.
        serialized.append(StringHelper.add(StringHelper.add(StringHelper.add(StringHelper.add(StringHelper.add(StringHelper.add(StringHelper.add("left: ", (Object)this.getViewport()._left), ", top: "), (Object)this.getViewport()._top), ", width: "), (Object)this.getViewport()._width), ", height: "), (Object)this.getViewport()._height));
        serialized.appendLine("}");
        serialized.append("}");
        return serialized.toString();
    }

    /**
     * Used by all three operations. Only its width and height are changed here, by
     * scaleFromDevicePixels; left and top are only read, by serialize.
     */
    private Rect _viewport;

    public Rect setViewport(Rect value)
    {
        return this._viewport = value;
    }

    public Rect getViewport()
    {
        return this._viewport;
    }

}
