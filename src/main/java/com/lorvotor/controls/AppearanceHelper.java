/*
 * Converts visual model objects (brushes, shapes, lines, paths, text blocks and geometries) into
 * flat appearance data objects, and writes such data objects out as text fragments. A brush
 * becomes both a plain color and an extended solid or linear-gradient record. Geometries are
 * flattened into a list, recursing through groups. Shape and label conversion combine these with
 * visibility, opacity, canvas placement and, for text, font settings and a rotation angle. The
 * serialize helpers append "key: value" fragments to a shared string builder, with a leading ", "
 * unless the caller marks the item as first.
 */
package com.lorvotor.controls;

class AppearanceHelper
{
    /**
     * A null brush, or a brush with no color, yields a color with all four channels zero rather
     * than null, so callers always get a color.
     */
    public static Color fromBrush(Brush brush)
    {
        if (brush == null)
            return Color.fromArgb((byte)0, (byte)0, (byte)0, (byte)0);
        if (brush.getColor() == null)
            return Color.fromArgb((byte)0, (byte)0, (byte)0, (byte)0);
        else
            return brush.getColor();
    }

    /**
     * Returns null for a null brush or a radial gradient, linear-gradient data for a gradient
     * brush, and solid data for anything else.
     */
    public static BrushAppearanceData fromBrushExtended(Brush brush)
    {
        if (brush == null)
            return null;

        // A brush flagged as a gradient is cast to LinearGradientBrush, so it must be of that type
        // or the cast throws ClassCastException.
        if (brush.isGradient)
        {
            LinearGradientBrushAppearanceData result = new LinearGradientBrushAppearanceData();
            LinearGradientBrush lbrush = (LinearGradientBrush)brush;

            result.setStartX(lbrush.startX);
            result.setStartY(lbrush.startY);
            result.setEndX(lbrush.endX);
            result.setEndY(lbrush.endY);

            // One stop record per gradient stop, keeping the brush's stop order, colors and
            // offsets.
            for (int i = 0; i < lbrush.gradientStops.length; i++)
            {
                GradientStop stop = lbrush.gradientStops[i];
                GradientStopAppearanceData data = new GradientStopAppearanceData();
                data.setColorValue(stop.getColor());
                data.setOffset(stop.offset);

                result.getStops().add(data);
            }

            return result;
        }
        else if (brush.isRadialGradient)
        {
            // no support
            return null;
        }
        else
        {
            SolidBrushAppearanceData result = new SolidBrushAppearanceData();
            result.setColorValue(brush.getColor());
            return result;
        }
    }

    public static double getCanvasLeft(FrameworkElement element)
    {
        return element.getCanvasLeft();
    }

    public static double getCanvasTop(FrameworkElement element)
    {
        return element.getCanvasTop();
    }

    public static int getCanvasZIndex(FrameworkElement element)
    {
        return element.getCanvasZIndex();
    }

    public static List__1<GeometryData> fromPathData(Path path)
    {
        return fromGeometry(path.getData());
    }

    /**
     * Builds a temporary LineGeometry from X1, Y1, X2 and Y2, so a Line shape goes through the
     * same path as a line geometry and yields a single LineGeometryData.
     */
    public static List__1<GeometryData> fromLineData(Line line)
    {
        LineGeometry lineGeometry = new LineGeometry();

        lineGeometry.setEndPoint(new Point(line.getX2(), line.getY2()));
        lineGeometry.setStartPoint(new Point(line.getX1(), line.getY1()));

        return fromGeometry(lineGeometry);
    }

    /**
     * A null geometry yields an empty list. A GeometryGroup is flattened depth-first, with each
     * child converted recursively and its items appended in order, so a group holding a rectangle
     * and a nested group of two ellipses gives three items. Each other supported type gives a
     * one-item list.
     */
    public static List__1<GeometryData> fromGeometry(Geometry geometry)
    {
        if (geometry == null)
            return new List__1<GeometryData>(new TypeInfo(GeometryData.class));

        if (Caster.dynamicCast(geometry, GeometryGroup.class) != null)
        {
            List__1<GeometryData> result = new List__1<GeometryData>(new TypeInfo(GeometryData.class));
            GeometryGroup sourceGeometryGroup = (GeometryGroup)geometry;
            for (int i = 0; i < sourceGeometryGroup.getChildren().getCount(); i++)
            {
                Geometry child = sourceGeometryGroup.getChildren().inner[i];
                List__1<GeometryData> childGeometry = fromGeometry(child);
                for (int j = 0; j < childGeometry.getCount(); j++)
                {
                    result.add(childGeometry.inner[j]);
                }
            }

            return result;
        }
        if (Caster.dynamicCast(geometry, PathGeometry.class) != null)
            return fromPathGeometry((PathGeometry)geometry);
        if (Caster.dynamicCast(geometry, LineGeometry.class) != null)
            return fromLineGeometry((LineGeometry)geometry);
        if (Caster.dynamicCast(geometry, RectangleGeometry.class) != null)
            return fromRectangleGeometry((RectangleGeometry)geometry);
        if (Caster.dynamicCast(geometry, EllipseGeometry.class) != null)
            return fromEllipseGeometry((EllipseGeometry)geometry);

        // Any geometry type not matched above ends here.
        throw new RuntimeException("not supported");
    }

    private static List__1<GeometryData> fromEllipseGeometry(EllipseGeometry ellipseGeometry)
    {
        List__1<GeometryData> result = new List__1<GeometryData>(new TypeInfo(GeometryData.class));

        EllipseGeometryData data = new EllipseGeometryData();
        result.add(data);

        data.setCenterX(ellipseGeometry.getCenter().getX());
        data.setCenterY(ellipseGeometry.getCenter().getY());
        data.setRadiusX(ellipseGeometry.getRadiusX());
        data.setRadiusY(ellipseGeometry.getRadiusY());

        return result;
    }

    private static List__1<GeometryData> fromRectangleGeometry(RectangleGeometry rectangleGeometry)
    {
        List__1<GeometryData> result = new List__1<GeometryData>(new TypeInfo(GeometryData.class));

        RectangleGeometryData data = new RectangleGeometryData();
        result.add(data);

        data.setX(rectangleGeometry.getRect()._x);
        data.setY(rectangleGeometry.getRect()._y);
        data.setWidth(rectangleGeometry.getRect()._width);
        data.setHeight(rectangleGeometry.getRect()._height);

        return result;
    }

    private static List__1<GeometryData> fromLineGeometry(LineGeometry lineGeometry)
    {
        List__1<GeometryData> result = new List__1<GeometryData>(new TypeInfo(GeometryData.class));

        LineGeometryData data = new LineGeometryData();
        result.add(data);

        data.setX1(lineGeometry.getStartPoint().getX());
        data.setY1(lineGeometry.getStartPoint().getY());
        data.setX2(lineGeometry.getEndPoint().getX());
        data.setY2(lineGeometry.getEndPoint().getY());

        return result;
    }

    /**
     * All figures go into one PathGeometryData, so the list holds exactly one item even when the
     * path has no figures.
     */
    private static List__1<GeometryData> fromPathGeometry(PathGeometry pathGeometry)
    {
        List__1<GeometryData> result = new List__1<GeometryData>(new TypeInfo(GeometryData.class));
        PathGeometryData data = new PathGeometryData();
        result.add(data);

        for (int i = 0; i < pathGeometry.getFigures().getCount(); i++)
        {
            PathFigure figure = pathGeometry.getFigures().inner[i];
            PathFigureData figureData = new PathFigureData(figure);
            data.getFigures().add(figureData);
        }
        return result;
    }

    /**
     * Fills the caller's data object in place. Stroke and fill are each written twice: as a plain
     * color (transparent when missing) and as extended brush data (null when missing or radial).
     */
    public static void getShapeAppearance(PrimitiveAppearanceData data, Shape shape)
    {
        data.setStroke(fromBrush(shape.getStroke()));
        data.setFill(fromBrush(shape.getFill()));

        data.setStrokeExtended(fromBrushExtended(shape.getStroke()));
        data.setFillExtended(fromBrushExtended(shape.getFill()));

        data.setStrokeThickness(shape.getStrokeThickness());
        // Reset first so the dash array is null whenever the shape has none, whatever the data
        // object held before.
        data.setDashArray(null);
        if(shape.getStrokeDashArray() != null)
            data.setDashArray(shape.getStrokeDashArray().asArray());
        data.setDashCap(shape.getStrokeDashCap());

        data.setVisibility(shape.getVisibility());
        data.setOpacity(shape.getOpacity());

        data.setCanvasLeft(getCanvasLeft(shape));
        data.setCanvasTop(getCanvasTop(shape));
        data.setCanvaZIndex(getCanvasZIndex(shape));
    }

    /**
     * The element is cast to TextBlock, so any other FrameworkElement throws ClassCastException.
     * Visibility becomes true only for VISIBLE.
     */
    public static LabelAppearanceData fromTextElement(FrameworkElement element, FontInfo fontInfo)
    {
        LabelAppearanceData data = new LabelAppearanceData();
        TextBlock textBlock = (TextBlock)element;

        data.setText(textBlock.getText());

        data.setLabelBrush(fromBrush(textBlock.getFill()));
        data.setLabelBrushExtended(fromBrushExtended(textBlock.getFill()));

        data.setVisibility(textBlock.getVisibility() == Visibility.VISIBLE);
        data.setOpacity(textBlock.getOpacity());

        // Font properties are copied only when set: the strings when not null and the size when
        // not NaN, so unset ones keep the data object's own values; a null fontInfo skips all of
        // them.
        if (fontInfo != null)
        {
            if (StringHelper.areNotEqual(fontInfo.getFontFamily(), null))
                data.setFontFamily(fontInfo.getFontFamily());

            if (!Double.isNaN(fontInfo.getFontSize()))
                data.setFontSize(fontInfo.getFontSize());

            if (StringHelper.areNotEqual(fontInfo.getFontWeight(), null))
                data.setFontWeight(fontInfo.getFontWeight());

            if (StringHelper.areNotEqual(fontInfo.getFontStyle(), null))
                data.setFontStyle(fontInfo.getFontStyle());

            if (StringHelper.areNotEqual(fontInfo.getFontStretch(), null))
                data.setFontStretch(fontInfo.getFontStretch());
        }

        // The angle stays 0 unless the render transform is a RotateTransform or a TransformGroup
        // with one among its direct children; nested groups are not searched and the first
        // rotation wins, so a group of a translate, a 30° rotate and a 45° rotate gives 30.
        Transform transform = textBlock.getRenderTransform();
        double angle = 0;
        if (Caster.dynamicCast(transform, RotateTransform.class) != null)
        {
            RotateTransform rotate = (RotateTransform)Caster.dynamicCast(transform, RotateTransform.class);
            angle = rotate.getAngle();
        }
        else if (Caster.dynamicCast(transform, TransformGroup.class) != null)
        {
            TransformGroup group = (TransformGroup)Caster.dynamicCast(transform, TransformGroup.class);

            // use the first rotation found in the group
            for (IEnumerator__1<Transform> en = group.getChildren().getEnumerator(); en.moveNext(); )
            {
                Transform child = en.getCurrent();
                if (Caster.dynamicCast(child, RotateTransform.class) != null)
                {
                    RotateTransform rotate = (RotateTransform)Caster.dynamicCast(child, RotateTransform.class);
                    angle = rotate.getAngle();
                    break;
                }
            }
        }

        data.setAngle(angle);

        return data;
    }

    /**
     * Each channel is masked with 0xFF so a signed byte prints in the range 0 to 255; a channel
     * holding (byte)200 would otherwise print as -56.
     */
    public static String serializeColor(Color color)
    {
        return "{ r: " + (color.getR() & 0xFF) + ", g: " + (color.getG() & 0xFF) + ", b: " + (color.getB() & 0xFF) + ", a: " + (color.getA() & 0xFF) + "}";
    }

    /**
     * With null items nothing is written and false is returned. Otherwise it writes "key: [", then
     * each item's serialize output with ", " between items, then "]", and returns true even for an
     * empty sequence.
     */
    public static boolean serializeItems(IGStringBuilder stringBuilder, String key, IEnumerable__1<IVisualData> items, boolean omitLineFeed)
    {
        // Tracks whether an item has been written, so the separator goes only between items and
        // never before the first.
        boolean appended = false;

        if (items != null)
        {
            if (!omitLineFeed)
            {
                stringBuilder.append(", ");
            }

            stringBuilder.append(key);
            stringBuilder.append(": [");

            for (IEnumerator__1<IVisualData> en = items.getEnumerator(); en.moveNext(); )
            {
                IVisualData item = en.getCurrent();

                if (appended)
                    stringBuilder.appendLine(", ");
                else
                    appended = true;

                stringBuilder.append(item.serialize());
            }

            stringBuilder.appendLine("]");
            return true;
        }

        return false;
    }

    /**
     * Same contract for one value: null writes nothing and returns false; otherwise the optional
     * ", ", then "key: " and the value's serialize output, returning true.
     */
    public static boolean serializeItem(IGStringBuilder stringBuilder, String key, IVisualData value, boolean omitLineFeed)
    {
        boolean appended = false;

        if (value != null)
        {
            if (!omitLineFeed)
                stringBuilder.append(", ");

            stringBuilder.append(key);
            stringBuilder.append(": ");

            stringBuilder.appendLine(value.serialize());
            appended = true;
        }

        return appended;
    }
}
