/*
 * Turns a gauge needle's shape settings into the point lists and arc flags of a
 * RadialGaugeNeedleFrame's segments. Extents run along x, half-widths run along ±y, and the cap
 * circle is centred on the origin. prepareNeedle copies brushes and stroke thicknesses, dispatches
 * on needleShape to a per-shape method, then dispatches on capShape to prepareCircle. Most shapes
 * funnel into prepareNeedleHelper, which clears the frame with resetFrame, reads normalized values
 * from getNeedleParameters and traces the outline. The outline runs along the top side from base
 * to tip, then back along the underside.
 */
package com.lorvotor.controls;

class RadialGaugeNeedlePreparer
{
    /**
     * Settings as supplied by the caller; geometry code reads the normalized values built from
     * them by getNeedleParameters instead.
     */
    private RadialGaugeNeedleParameters _parameters;
    
    /**
     * Stores the settings and returns the same value, so the assignment can be used as an
     * expression.
     */
    public RadialGaugeNeedleParameters setParameters(RadialGaugeNeedleParameters value)
    {
        return _parameters = value;
    }
    
    public RadialGaugeNeedleParameters getParameters()
    {
        return _parameters;
    }
    
    public void prepareNeedle(RadialGaugeNeedleFrame frame)
    {
        // Brushes, outlines and thicknesses come straight from the raw settings; only the geometry
        // methods normalize.
        RadialGaugeNeedleParameters parameters = this.getParameters();
        frame.setNeedleBrush(parameters.needleBrush);
        frame.setNeedleOutline(parameters.needleOutline);
        frame.setCapBrush(parameters.capFill);
        frame.setCapOutline(parameters.capOutline);
        frame.setNeedleStrokeThickness(parameters.needleStrokeThickness);
        frame.setCapStrokeThickness(parameters.capStrokeThickness);
        // Each case fills the outline segments; a needleShape that matches no case leaves the
        // frame's segments untouched.
        switch (parameters.needleShape)
        {
            case RECTANGLE:
                prepareRectangleNeedle(frame);
                break;
            case NONE:
                prepareNoneNeedle(frame);
                break;
            case TRIANGLE:
                prepareTriangleNeedle(frame);
                break;
            case TRAPEZOID:
                prepareTrapezoidNeedle(frame);
                break;
            case RECTANGLE_WITH_BULB:
                prepareRectangleWithBulbNeedle(frame);
                break;
            case NEEDLE:
                prepareNeedleNeedle(frame);
                break;
            case NEEDLE_WITH_BULB:
                prepareNeedleWithBulbNeedle(frame);
                break;
            case TRAPEZOID_WITH_BULB:
                prepareTrapezoidWithbulbNeedle(frame);
                break;
            case TRIANGLE_WITH_BULB:
                prepareTriangleWithBulbNeedle(frame);
                break;
            default:
                break;
        }
        
        // Runs after the shape switch because every shape method calls resetFrame, which also
        // clears the circle segments filled here; a capShape matching none of these four cases
        // adds no circle.
        switch (parameters.capShape) 
        { 
            case CIRCLE_OVERLAY:
                prepareCircle(frame, true, false);
                break;
            case CIRCLE_UNDERLAY:
                prepareCircle(frame, false, false);
                break;
            case CIRCLE_OVERLAY_WITH_HOLE:
                prepareCircle(frame, true, true);
                break;
            case CIRCLE_UNDERLAY_WITH_HOLE:
                prepareCircle(frame, false, true);
                break;
        }
    }
    
    /**
     * Fills the overlay or underlay circle segments with a full disk of radius capWidth around the
     * origin. It is split into an upper arc from (+r, 0) to (-r, 0) and an underside arc back, so
     * the two close into one circle.
     */
    private void prepareCircle(RadialGaugeNeedleFrame frame, boolean isOverlay, boolean isCutout)
    {
        // The widths here are the halved values, so a cap width setting of 0.2 gives arcs of
        // radius 0.1.
        RadialGaugeNeedleParameters parameters = this.getNeedleParameters();
        double capWidth = parameters.capWidth;
        double midX = 0;
        double capInnerWidth = parameters.capInnerWidth;
        MorphSegment circleSegment = !isOverlay ? frame.getCircleUnderlay() : frame.getCircleOverlay();
        List__1<Point> circleSegmentDest = circleSegment.segmentPoints;
        circleSegment.isArcPhase = true;
        circleSegment.isClockwise = true;
        circleSegment.isLargeArc = false;
        circleSegment.arcRadius = capWidth;
        circleSegmentDest.add(new Point(midX + capWidth, 0));
        circleSegmentDest.add(new Point(midX - capWidth, 0));
        circleSegment = !isOverlay ? frame.getCircleUnderlayUnderside() : frame.getCircleOverlayUnderside();
        circleSegmentDest = circleSegment.segmentPoints;
        circleSegment.isArcPhase = true;
        circleSegment.isClockwise = true;
        circleSegment.isLargeArc = true;
        circleSegment.arcRadius = capWidth;
        circleSegmentDest.add(new Point(midX - capWidth, 0));
        circleSegmentDest.add(new Point(midX + capWidth, 0));
        // The hole uses the inner radius and isClockwise false, the opposite flag to the outer
        // arcs; with the default inner width 0.1 the hole radius is 0.05.
        if (isCutout)
        {
            circleSegment = !isOverlay ? frame.getCircleUnderlayCutout() : frame.getCircleOverlayCutout();
            circleSegmentDest = circleSegment.segmentPoints;
            circleSegment.isArcPhase = true;
            circleSegment.isClockwise = false;
            circleSegment.isLargeArc = false;
            circleSegment.arcRadius = capInnerWidth;
            circleSegmentDest.add(new Point(midX + capInnerWidth, 0));
            circleSegmentDest.add(new Point(midX - capInnerWidth, 0));
            
            circleSegment = !isOverlay ? frame.getCircleUnderlayCutoutUnderside() : frame.getCircleOverlayCutoutUnderside();
            circleSegmentDest = circleSegment.segmentPoints;
            
            circleSegment.isArcPhase = true;
            circleSegment.isClockwise = false;
            circleSegment.isLargeArc = true;
            circleSegment.arcRadius = capInnerWidth;
            circleSegmentDest.add(new Point(midX - capInnerWidth, 0));
            circleSegmentDest.add(new Point(midX + capInnerWidth, 0));
        }
    }
    
    /**
     * Edge tapers to zero half-width at maxExtent, with a bulb around baseFeatureExtent.
     */
    private void prepareTriangleWithBulbNeedle(RadialGaugeNeedleFrame frame)
    {
        prepareNeedleHelper(frame, false, true, false, true);
    }
    
    /**
     * Edge keeps maxWidth out to the tip, with a bulb at the base feature.
     */
    private void prepareTrapezoidWithbulbNeedle(RadialGaugeNeedleFrame frame)
    {
        prepareNeedleHelper(frame, false, false, true, true);
    }
    
    /**
     * Edge runs from minWidth at the tail to maxWidth at the tip, with no bulb.
     */
    private void prepareTrapezoidNeedle(RadialGaugeNeedleFrame frame)
    {
        prepareNeedleHelper(frame, false, false, true, false);
    }
    
    /**
     * Edge tapers to a point at maxExtent, with no bulb.
     */
    private void prepareTriangleNeedle(RadialGaugeNeedleFrame frame)
    {
        prepareNeedleHelper(frame, false, true, false, false);
    }
    
    /**
     * Plain needle edge with a bulb around baseFeatureExtent.
     */
    private void prepareNeedleWithBulbNeedle(RadialGaugeNeedleFrame frame)
    {
        prepareNeedleHelper(frame, false, false, false, true);
    }
    
    /**
     * Builds the outline as a chain of two-point segments, where each segment's end point equals
     * the next segment's start point. Segments flagged isArcPhase are drawn as arcs of arcRadius
     * between their two points. The straight edge runs from (minExtent, minWidth) to
     * (pointFeatureExtent, pointFeatureWidth). The cap circle and bulb circle are cut against that
     * line to find where arcs replace it.
     */
    private void prepareNeedleHelper(RadialGaugeNeedleFrame frame, boolean isRectangle, boolean isTriangle, boolean isTrapezoid, boolean isBalloon)
    {
        // Segment points are appended below, so clearing first keeps points from an earlier call
        // from piling up.
        this.resetFrame(frame);
        // The shape overrides below write into the object getNeedleParameters returns.
        RadialGaugeNeedleParameters parameters = this.getNeedleParameters();
        frame.setNeedleStartExtent(parameters.minExtent);
        frame.setNeedleEndExtent(parameters.maxExtent);
        // Needle width is the largest half-width, starting from zero; with NEEDLE defaults it is
        // max(0.05, 0.1, 0.03, 0.07) = 0.1.
        frame.setNeedleWidth(0);
        if (!Double.isNaN(parameters.maxWidth))
        {
            frame.setNeedleWidth(Math.max(frame.getNeedleWidth(), parameters.maxWidth));
        }
        if (!Double.isNaN(parameters.capWidth))
        {
            frame.setNeedleWidth(Math.max(frame.getNeedleWidth(), parameters.capWidth));
        }
        
        if (!Double.isNaN(parameters.pointFeatureWidth))
        {
            frame.setNeedleWidth(Math.max(frame.getNeedleWidth(), parameters.pointFeatureWidth));
        }
        if (!Double.isNaN(parameters.baseFeatureWidth))
        {
            frame.setNeedleWidth(Math.max(frame.getNeedleWidth(), parameters.baseFeatureWidth));
        }
        // A triangle narrows to zero at maxExtent, and a trapezoid keeps maxWidth out to
        // maxExtent. A rectangle forces both widths to the larger one, so its edge runs parallel
        // to the axis.
        if (isTriangle)
        {
            parameters.pointFeatureWidth = 0;
            parameters.pointFeatureExtent = parameters.maxExtent;
        }
        if (isTrapezoid)
        {
            parameters.pointFeatureWidth = parameters.maxWidth;
            parameters.pointFeatureExtent = parameters.maxExtent;
        }
        if (isRectangle)
        {
            parameters.maxWidth = parameters.minWidth = Math.max(parameters.minWidth, parameters.maxWidth);
            parameters.pointFeatureWidth = parameters.maxWidth;
            parameters.pointFeatureExtent = parameters.maxExtent;
        }
        // Shapes without an override keep their own point feature extent, falling back to the tip
        // when it is NaN.
        if (Double.isNaN(parameters.pointFeatureExtent))
        {
            parameters.pointFeatureExtent = parameters.maxExtent;
        }
        // Only CIRCLE and CIRCLE_WITH_HOLE make the outline wrap around a cap.
        boolean hasCap = parameters.capShape == RadialGaugePivotShape.CIRCLE ||
                parameters.capShape == RadialGaugePivotShape.CIRCLE_WITH_HOLE;
        double minWidth = parameters.minWidth; 
        double maxWidth = parameters.maxWidth;
        // Half-width right at the tip: trapezoid and rectangle keep maxWidth, while the other
        // shapes close to a point.
        double featureWidth = isTrapezoid || isRectangle ? maxWidth : 0;
        double pointFeatureWidth = parameters.pointFeatureWidth;
        double capWidth = parameters.capWidth;
        double minExtent = parameters.minExtent;
        double maxExtent = parameters.maxExtent;
        double baseFeatureExtent = parameters.baseFeatureExtent;
        double pointFeatureExtent = parameters.pointFeatureExtent;
        double baseFeatureWidth = parameters.baseFeatureWidth;
        // Unset feature extents fall back to the tip and the tail.
        pointFeatureExtent = Double.isNaN(pointFeatureExtent) ? maxExtent : pointFeatureExtent;
        baseFeatureExtent = Double.isNaN(baseFeatureExtent) ? minExtent : baseFeatureExtent;
        double capInnerWidth = parameters.capInnerWidth;
        double capPos = parameters.capPos;
        // Starting edge height at the cap start; replaced below by the crossing point when the cap
        // circle cuts the edge.
        double mPoint2Y = this.getYValue(minExtent, minWidth, pointFeatureExtent, pointFeatureWidth, capPos);
        
        boolean isCutout = parameters.capShape == RadialGaugePivotShape.CIRCLE_WITH_HOLE;
        double capEnd = capPos;
        if (hasCap)
        {
            // Cuts the edge line with the cap circle; a NaN in either result means there is no
            // two-point crossing, and the cap is then dropped from the outline.
            Tuple__2<Point, Point> intersection = GeometryUtil.getCircleIntersection(new Point(minExtent, minWidth), new Point(pointFeatureExtent, pointFeatureWidth), new Point(0, 0), capWidth);
            if (!Double.isNaN(intersection.getItem1().getX()) && !Double.isNaN(intersection.getItem1().getY()) &&
                    !Double.isNaN(intersection.getItem2().getX()) && !Double.isNaN(intersection.getItem2().getY()))
            { // Two solutions.
                Point solution1 = intersection.getItem1();
                Point solution2 = intersection.getItem2();
                capPos = solution1.getX();
                capEnd = solution2.getX();
                double solution1Y = solution1.getY();
                mPoint2Y = solution2.getY();
                // Orders the crossings so capPos < capEnd and keeps mPoint2Y as the height at
                // capPos. With NEEDLE_WITH_BULB defaults (edge (-0.3, 0.05) to (0.4, 0.03), radius
                // 0.1), capPos is about -0.09 at y about 0.044, and capEnd is about 0.09.
                if (capPos > capEnd)
                {
                    double temp = capPos;
                    capPos = capEnd;
                    capEnd = temp;
                }
                else
                {
                    mPoint2Y = solution1Y;
                }
            }
            else
            {
                hasCap = false;
            }
        }
        // isCutout stays true when the inner circle misses the edge or a cap exists; it is cleared
        // only when the edge crosses the inner circle and there is no cap.
        if (isCutout)
        {
            Tuple__2<Point, Point> intersection = GeometryUtil.getCircleIntersection(new Point(minExtent, minWidth), new Point(pointFeatureExtent, pointFeatureWidth), new Point(0, 0), capInnerWidth);
            if (Double.isNaN(intersection.getItem1().getX()) || Double.isNaN(intersection.getItem1().getY()) ||
                    Double.isNaN(intersection.getItem2().getX()) || Double.isNaN(intersection.getItem2().getY()) || hasCap)
            {
                isCutout = true;
            }
            else
            {
                isCutout = false;
            }
        }
        // A cap lying wholly before the tail or past the tip is collapsed onto minExtent and
        // dropped.
        if (minExtent > capEnd || maxExtent < capPos)
        {
            capEnd = minExtent;
            capPos = capEnd;
            hasCap = false;
        }
        // isBaseArc means the tail starts inside the cap, so the base end follows the cap circle;
        // isFeatureArc means the tip ends inside the cap.
        boolean isBaseArc = hasCap && minExtent >= capPos;
        boolean isFeatureArc = hasCap && maxExtent <= capEnd;
        // Keeps the order base feature, cap, point feature along x: the base feature moves no
        // later than capPos, and the point feature moves no earlier than capEnd.
        baseFeatureExtent = Double.isNaN(baseFeatureExtent) || baseFeatureExtent > capPos ? capPos : baseFeatureExtent;
        pointFeatureExtent = pointFeatureExtent < capEnd ? capEnd : pointFeatureExtent;
        // Drops the bulb when its circle would reach past the cap start. With the defaults above,
        // -0.2 + 0.07 = -0.13 is below a capPos of about -0.09, so the bulb stays.
        isBalloon = baseFeatureExtent + baseFeatureWidth > capPos ? false : isBalloon;
        // Without a bulb, the base feature is a zero-length stretch at baseFeatureExtent and the
        // base height is minWidth.
        double baseFeatureEnd = baseFeatureExtent;
        double mPoint3Y = minWidth;
        if (isBalloon)
        {
            // Cuts the edge with the bulb circle centred on the axis at baseFeatureExtent. The
            // smaller crossing x becomes baseFeatureExtent, the larger becomes baseFeatureEnd, and
            // mPoint3Y is the height at the smaller one.
            Tuple__2<Point, Point> intersection = GeometryUtil.getCircleIntersection(new Point(minExtent, minWidth), new Point(pointFeatureExtent, pointFeatureWidth), new Point(baseFeatureExtent, 0), baseFeatureWidth);
            if (Double.isNaN(intersection.getItem1().getX()) || Double.isNaN(intersection.getItem1().getY()) ||
                    Double.isNaN(intersection.getItem2().getX()) || Double.isNaN(intersection.getItem2().getY()))
            { // Can't find intersection.
                isBalloon = false;
            }
            else
            { // Two solutions.
                Point solution1 = intersection.getItem1();
                Point solution2 = intersection.getItem2();
                baseFeatureExtent = solution1.getX();
                mPoint3Y = solution1.getY();
                double solution2Extent = solution2.getX();
                double solution2Y = solution2.getY();
                if (baseFeatureExtent > solution2Extent)
                {
                    mPoint3Y = solution2Y;
                    baseFeatureEnd = baseFeatureExtent;
                    baseFeatureExtent = solution2Extent;
                }
                else
                {
                    baseFeatureEnd = solution2Extent;
                }
            }
        }
        // A base already curved by the cap leaves no room for a bulb.
        isBalloon = isBaseArc ? false : isBalloon;
        double baseExtent;
        double baseArcRadius;
        // When the tail lies inside the bulb, the base becomes an arc of the bulb radius at its
        // first crossing. The cap values in the else branch only survive when isBaseArc is already
        // true from the cap test, because the check further down resets them to the plain tail
        // otherwise.
        if (isBalloon && minExtent >= baseFeatureExtent)
        {
            baseExtent = baseFeatureExtent;
            baseArcRadius = baseFeatureWidth;
            isBaseArc = true;
        }
        else
        {
            baseExtent = capPos;
            mPoint3Y = mPoint2Y;
            baseArcRadius = capWidth;
        }
        double pointArcExtent;
        double pointArcRadius;
        // The tip likewise becomes a bulb arc ending at baseFeatureEnd when it lies inside the
        // bulb; otherwise its arc data follow the cap end.
        if (isBalloon && maxExtent <= baseFeatureEnd)
        {
            pointArcExtent = baseFeatureEnd;
            pointArcRadius = baseFeatureWidth;
            isFeatureArc = true;
        }
        else 
        {
            pointArcExtent = capEnd;
            pointArcRadius = capWidth;
        }
        // Base segment: from the underside point up to the top point at baseExtent, as an arc when
        // isBaseArc. Clearing hasCap here still leaves a cap arc, since isCapArc also counts
        // isBaseArc.
        MorphSegment polygon = frame.getBase();
        List__1<Point> polygonDest = polygon.segmentPoints;
        if (isBaseArc)
        {
            polygon.isArcPhase = true;
            polygon.isLargeArc = false;
            polygon.isClockwise = false;
            polygon.arcRadius = baseArcRadius;
            hasCap = false;
        }
        else
        {
            mPoint3Y = minWidth;
            baseExtent = minExtent;
        }
        
        // A tip inside an arc is moved to that arc's end, so the point segment and its neighbours
        // meet there.
        if (isFeatureArc)
        {
            maxExtent = pointArcExtent;
            pointFeatureExtent = maxExtent;
            hasCap = false;
        }
        // The cap segments are drawn as arcs whenever any arc or a surviving cap is present.
        boolean isCapArc = isBaseArc || isFeatureArc || hasCap;
        polygonDest.add(new Point(baseExtent, -mPoint3Y));
        polygonDest.add(new Point(baseExtent, mPoint3Y));
        polygon = frame.getBaseToFeature();
        polygonDest = polygon.segmentPoints;
        polygonDest.add(new Point(baseExtent, mPoint3Y));
        // Every top-side height is read from the line through (baseExtent, mPoint3Y) and
        // (pointFeatureExtent, pointFeatureWidth), so consecutive segments share exact end points.
        double baseFeatureY = getYValue(baseExtent, mPoint3Y, pointFeatureExtent, pointFeatureWidth, baseFeatureExtent);
        polygonDest.add(new Point(baseFeatureExtent, baseFeatureY));
        polygon = frame.getBaseFeature();
        polygonDest = polygon.segmentPoints;
        
        // With a bulb, the base feature segment bulges as an arc of the bulb radius between its
        // two crossings.
        if (isBalloon)
        {
            polygon.isArcPhase = true;
            polygon.isLargeArc = false;
            polygon.isClockwise = false;
            polygon.arcRadius = baseFeatureWidth;
        }
        polygonDest.add(new Point(baseFeatureExtent, baseFeatureY));
        double baseFeatureEndY = getYValue(baseExtent, mPoint3Y, pointFeatureExtent, pointFeatureWidth, baseFeatureEnd);
        polygonDest.add(new Point(baseFeatureEnd, baseFeatureEndY));
        polygon = frame.getFeatureToCap();
        polygonDest = polygon.segmentPoints;
        polygonDest.add(new Point(baseFeatureEnd, baseFeatureEndY));
        
        double capY = getYValue(baseExtent, mPoint3Y, pointFeatureExtent, pointFeatureWidth, capPos);
        polygonDest.add(new Point(capPos, capY));
        polygon = frame.getCap();
        polygonDest = polygon.segmentPoints;
        if (isCapArc)
        {
            polygon.isArcPhase = true;
            polygon.isLargeArc = false;
            polygon.isClockwise = false;
            polygon.arcRadius = capWidth;
        }
        polygonDest.add(new Point(capPos, capY));
        double capEndY = getYValue(baseExtent, mPoint3Y, pointFeatureExtent, pointFeatureWidth, capEnd);
        polygonDest.add(new Point(capEnd, capEndY));
        polygon = frame.getCapToFeature();
        polygonDest = polygon.segmentPoints;
        polygonDest.add(new Point(capEnd, capEndY));
        double pointFeatureY = getYValue(baseExtent, mPoint3Y, pointFeatureExtent, pointFeatureWidth, pointFeatureExtent);
        polygonDest.add(new Point(pointFeatureExtent, pointFeatureY));
        // The point feature is a zero-length segment; both of its points are the same.
        polygon = frame.getPointFeature();
        polygonDest = polygon.segmentPoints;
        polygonDest.add(new Point(pointFeatureExtent, pointFeatureY));
        polygonDest.add(new Point(pointFeatureExtent, pointFeatureY));
        polygon = frame.getFeatureToPoint();
        polygonDest = polygon.segmentPoints;
        polygonDest.add(new Point(pointFeatureExtent, pointFeatureY));
        // When pointFeatureExtent is below maxExtent this returns featureWidth; when the two are
        // equal, getYValue returns pointFeatureWidth. So a triangle ends at 0, a trapezoid at
        // maxWidth, and a needle with point feature 0.4 and tip 0.48 ends at 0.
        double pointY = getYValue(pointFeatureExtent, pointFeatureWidth, maxExtent, featureWidth, maxExtent);
        double pointExtent = maxExtent;
        polygonDest.add(new Point(pointExtent, pointY));
        polygon = frame.getPoint();
        polygonDest = polygon.segmentPoints;
        // Tip segment runs from the top point to its mirror below, as an arc of pointArcRadius
        // when the tip is inside the cap or bulb.
        if (isFeatureArc)
        {
            polygon.isArcPhase = true;
            polygon.isLargeArc = false;
            polygon.isClockwise = false;
            polygon.arcRadius = pointArcRadius;
            pointExtent = pointArcExtent;
        }
        polygonDest.add(new Point(pointExtent, pointY));
        polygonDest.add(new Point(pointExtent, -pointY));
        // Underside: the same heights negated and visited in reverse order, ending back at the
        // base so the outline closes.
        polygon = frame.getPointToFeatureUnderside();
        polygonDest = polygon.segmentPoints;
        polygonDest.add(new Point(pointExtent, -pointY));
        double undersideY = getYValue(baseExtent, mPoint3Y, pointFeatureExtent, pointFeatureWidth, pointFeatureExtent);
        polygonDest.add(new Point(pointFeatureExtent, -undersideY));
        polygon = frame.getPointFeatureUnderside();
        polygonDest = polygon.segmentPoints;
        polygonDest.add(new Point(pointFeatureExtent, -undersideY));
        polygonDest.add(new Point(pointFeatureExtent, -undersideY));
        polygon = frame.getFeatureToCapUnderside();
        polygonDest = polygon.segmentPoints;
        polygonDest.add(new Point(pointFeatureExtent, -undersideY));
        undersideY = getYValue(baseExtent, mPoint3Y, pointFeatureExtent, pointFeatureWidth, capEnd);
        polygonDest.add(new Point(capEnd, -undersideY));
        polygon = frame.getCapUnderside();
        polygonDest = polygon.segmentPoints;
        // Mirrors the top cap arc with the same radius and flags.
        if (isCapArc)
        {
            polygon.isArcPhase = true;
            polygon.isLargeArc = false;
            polygon.isClockwise = false;
            polygon.arcRadius = capWidth;
        }
        polygonDest.add(new Point(capEnd, -undersideY));
        undersideY = getYValue(baseExtent, mPoint3Y, pointFeatureExtent, pointFeatureWidth, capPos);
        polygonDest.add(new Point(capPos, -undersideY));
        polygon = frame.getCapToFeatureUnderside();
        polygonDest = polygon.segmentPoints;
        polygonDest.add(new Point(capPos, -undersideY));
        undersideY = getYValue(baseExtent, mPoint3Y, pointFeatureExtent, pointFeatureWidth, baseFeatureEnd);
        polygonDest.add(new Point(baseFeatureEnd, -undersideY));
        polygon = frame.getBaseFeatureUnderside();
        polygonDest = polygon.segmentPoints;
        // Mirrors the bulb arc on the underside.
        if (isBalloon)
        {
            polygon.isArcPhase = true;
            polygon.isLargeArc = false;
            polygon.isClockwise = false;
            polygon.arcRadius = baseFeatureWidth;
        }
        polygonDest.add(new Point(baseFeatureEnd, -undersideY));
        undersideY = getYValue(baseExtent, mPoint3Y, pointFeatureExtent, pointFeatureWidth, baseFeatureExtent);
        polygonDest.add(new Point(baseFeatureExtent, -undersideY));
        polygon = frame.getFeatureToBaseUnderside();
        polygonDest = polygon.segmentPoints;
        polygonDest.add(new Point(baseFeatureExtent, -undersideY));
        undersideY = getYValue(baseExtent, mPoint3Y, pointFeatureExtent, pointFeatureWidth, baseExtent);
        polygonDest.add(new Point(baseExtent, -undersideY));
        // The hole is drawn only when the outline has a cap-related arc. It is a full circle of
        // capInnerWidth around the origin, split into two arcs flagged clockwise, opposite to the
        // outline arcs.
        if (isCutout && isCapArc)
        {
            polygon = frame.getCutout();
            polygonDest = polygon.segmentPoints;
            polygon.isArcPhase = true;
            polygon.isClockwise = true;
            polygon.isLargeArc = false;
            polygon.arcRadius = capInnerWidth;
            polygonDest.add(new Point(0 + capInnerWidth, 0));
            polygonDest.add(new Point(0 - capInnerWidth, 0));
            polygon = frame.getCutoutUnderside();
            polygonDest = polygon.segmentPoints;
            polygon.isArcPhase = true;
            polygon.isClockwise = true;
            polygon.isLargeArc = true;
            polygon.arcRadius = capInnerWidth;
            polygonDest.add(new Point(0 - capInnerWidth, 0));
            polygonDest.add(new Point(0 + capInnerWidth, 0));
        }
    }
    
    private void prepareNeedleNeedle(RadialGaugeNeedleFrame frame)
    {
        prepareNeedleHelper(frame, false, false, false, false);
    }
    private void prepareRectangleWithBulbNeedle(RadialGaugeNeedleFrame frame)
    {
        prepareNeedleHelper(frame, true, false, false, true);
    }
    
    /**
     * Builds geometry values from the raw settings. NaN entries take per-shape defaults, extents
     * are sorted, and feature extents are clamped into the needle's range. Every width is halved
     * into a half-width measured from the axis.
     */
    private RadialGaugeNeedleParameters getNeedleParameters()
    {
        RadialGaugeNeedleParameters src = this.getParameters();
        RadialGaugeNeedleParameters result = this.getParameters().clone();
        // These starting defaults are what NEEDLE_WITH_BULB keeps unchanged; each case below
        // unsets the features its shape lacks.
        double pointLength = 0.4;
        double baseLength = -0.2;
        double minExtentDefault = -0.3;
        double maxWidth;
        switch (src.needleShape)
        {
            case TRAPEZOID:
                pointLength = Double.NaN;
                baseLength = Double.NaN;
                minExtentDefault = 0.0;
                maxWidth = 0.06;
                break;
            case RECTANGLE_WITH_BULB:
            case TRIANGLE_WITH_BULB:
                pointLength = Double.NaN;
                maxWidth = 0.10;
                break;
            // RECTANGLE, TRIANGLE and NONE have no case, so they land here and take the plain
            // needle defaults with no point feature.
            default:
                pointLength = Double.NaN;
                // falls through to the plain needle defaults
            case NEEDLE:
                baseLength = Double.NaN;
                minExtentDefault = 0.0;
                maxWidth = 0.10;
                break;
            case NEEDLE_WITH_BULB:
                maxWidth = 0.10;
                break;
            case TRAPEZOID_WITH_BULB:
                pointLength = Double.NaN;
                maxWidth = 0.06;
                break;
        }
        double minExtent = src.minExtent;
        double maxExtent2 = src.maxExtent;
        minExtent = Double.isNaN(minExtent) ? minExtentDefault : minExtent;
        maxExtent2 = Double.isNaN(maxExtent2) ? 0.48 : maxExtent2;
        // Sorted so the tail never exceeds the tip; extents given as 0.5 and -0.1 become -0.1 and
        // 0.5.
        double minExtent2 = Math.min(minExtent, maxExtent2);
        double maxExtent3 = Math.max(minExtent, maxExtent2);
        double minWidth = Double.isNaN(src.minWidth) ? 0.10 : src.minWidth;
        maxWidth = Double.isNaN(src.maxWidth) ? maxWidth : src.maxWidth;
        double capWidth = Double.isNaN(src.capWidth) ? 0.2 : src.capWidth;
        double capInnerWidth = Double.isNaN(src.capInnerWidth) ? 0.10 : src.capInnerWidth;
        // Outer and inner cap widths are sorted too, so the hole is never wider than the cap.
        double capWidth2 = Math.max(capWidth, capInnerWidth);
        double capInnerWidth2 = Math.min(capWidth, capInnerWidth);
        // Base feature extent becomes NaN when it lies before the tail, or when it is positive
        // while the tail is at or before zero; past the tip it is pulled back to the tip. For
        // example, 0.6 with extents -0.3 to 0.48 becomes NaN by the second rule.
        baseLength = Double.isNaN(src.baseFeatureExtent) ? baseLength : src.baseFeatureExtent;
        baseLength = Double.isNaN(baseLength) || baseLength >= minExtent2 ? baseLength : Double.NaN;
        baseLength = Double.isNaN(baseLength) || !(baseLength > 0) || minExtent2 > 0 ? baseLength : Double.NaN;
        baseLength = Double.isNaN(baseLength) || baseLength <= maxExtent3 ? baseLength : maxExtent3;
        // Point feature extent becomes NaN when it lies past the tip, or when it is negative while
        // the tip is at or after zero; before the tail it is raised to the tail.
        pointLength = Double.isNaN(src.pointFeatureExtent) ? pointLength : src.pointFeatureExtent;
        pointLength = Double.isNaN(pointLength) || pointLength <= maxExtent3 ? pointLength : Double.NaN;
        pointLength = Double.isNaN(pointLength) || !(pointLength < 0) || maxExtent3 < 0 ? pointLength : Double.NaN;
        pointLength = Double.isNaN(pointLength) || pointLength >= minExtent2 ? pointLength : minExtent2;
        // The cap sits at zero when the range spans zero, otherwise at the tail: -0.3 to 0.48
        // gives 0, 0.1 to 0.48 gives 0.1, and -0.5 to -0.1 gives -0.5.
        double capPos = maxExtent3 < 0 ? minExtent2 : minExtent2 > 0 ? minExtent2 : 0.0;
        capWidth2 = capWidth2 > 0 ? capWidth2 : 0.0;
        double baseWidth = Double.isNaN(src.baseFeatureWidth) ? 0.14 : src.baseFeatureWidth;
        double pointWidth2 = Double.isNaN(src.pointFeatureWidth) ? 0.06 : src.pointFeatureWidth;
        // Halving turns a 0.2 cap width into a radius of 0.1 and a 0.14 base feature width into a
        // bulb radius of 0.07.
        result.capWidth = capWidth2 / 2;
        result.capInnerWidth = capInnerWidth2 / 2;
        result.baseFeatureExtent = baseLength;
        result.pointFeatureExtent = pointLength;
        result.minExtent = minExtent2;
        result.maxExtent = maxExtent3;
        result.capPos = capPos;
        result.minWidth = minWidth / 2;
        result.maxWidth = maxWidth / 2;
        result.pointFeatureWidth = pointWidth2 / 2;
        result.baseFeatureWidth = baseWidth / 2;
        return result;
    }
    private void prepareRectangleNeedle(RadialGaugeNeedleFrame frame)
    {
        prepareNeedleHelper(frame, true, false, false, false);
    }
    /**
     * Resets all 26 segments, including the circle and cutout ones, so anything filled before a
     * shape method runs is cleared.
     */
    private void resetFrame(RadialGaugeNeedleFrame frame)
    {
        frame.getBase().reset();
        frame.getBaseToFeature().reset();
        frame.getBaseFeature().reset();
        frame.getFeatureToCap().reset();
        frame.getCap().reset();
        frame.getCapToFeature().reset();
        frame.getPointFeature().reset();
        frame.getFeatureToPoint().reset();
        frame.getPoint().reset();
        frame.getPointToFeatureUnderside().reset();
        frame.getPointFeatureUnderside().reset();
        frame.getFeatureToCapUnderside().reset();
        frame.getCapUnderside().reset();
        frame.getCapToFeatureUnderside().reset();
        frame.getBaseFeatureUnderside().reset();
        frame.getFeatureToBaseUnderside().reset();
        frame.getCutout().reset();
        frame.getCutoutUnderside().reset();
        frame.getCircleOverlay().reset();
        frame.getCircleOverlayUnderside().reset();
        frame.getCircleUnderlay().reset();
        frame.getCircleUnderlayUnderside().reset();
        frame.getCircleOverlayCutout().reset();
        frame.getCircleOverlayCutoutUnderside().reset();
        frame.getCircleUnderlayCutout().reset();
        frame.getCircleUnderlayCutoutUnderside().reset();
    }
    /**
     * Collapses the 16 outline segments to two origin points each, keeping the same two-point
     * layout the other shapes produce. The cutout and circle segments are only reset here.
     */
    private void prepareNoneNeedle(RadialGaugeNeedleFrame frame)
    {
        this.resetFrame(frame);
        MorphSegment polygon = frame.getBase();
        List__1<Point> polygonDest = polygon.segmentPoints;
        polygonDest.add(new Point(0, 0));
        polygonDest.add(new Point(0, 0));
        polygon = frame.getBaseToFeature();
        polygonDest = polygon.segmentPoints;
        polygonDest.add(new Point(0, 0));
        polygonDest.add(new Point(0, 0));
        polygon = frame.getBaseFeature();
        polygonDest = polygon.segmentPoints;
        polygonDest.add(new Point(0, 0));
        polygonDest.add(new Point(0, 0));
        polygon = frame.getFeatureToCap();
        polygonDest = polygon.segmentPoints;
        polygonDest.add(new Point(0, 0));
        polygonDest.add(new Point(0, 0));
        polygon = frame.getCap();
        polygonDest = polygon.segmentPoints;
        polygonDest.add(new Point(0, 0));
        polygonDest.add(new Point(0, 0));
        polygon = frame.getCapToFeature();
        polygonDest = polygon.segmentPoints;
        polygonDest.add(new Point(0, 0));
        polygonDest.add(new Point(0, 0));
        polygon = frame.getPointFeature();
        polygonDest = polygon.segmentPoints;
        polygonDest.add(new Point(0, 0));
        polygonDest.add(new Point(0, 0));
        polygon = frame.getFeatureToPoint();
        polygonDest = polygon.segmentPoints;
        polygonDest.add(new Point(0, 0));
        polygonDest.add(new Point(0, 0));
        polygon = frame.getPoint();
        polygonDest = polygon.segmentPoints;
        polygonDest.add(new Point(0, 0));
        polygonDest.add(new Point(0, 0));
        polygon = frame.getPointToFeatureUnderside();
        polygonDest = polygon.segmentPoints;
        polygonDest.add(new Point(0, 0));
        polygonDest.add(new Point(0, 0));
        polygon = frame.getPointFeatureUnderside();
        polygonDest = polygon.segmentPoints;
        polygonDest.add(new Point(0, 0));
        polygonDest.add(new Point(0, 0));
        polygon = frame.getFeatureToCapUnderside();
        polygonDest = polygon.segmentPoints;
        polygonDest.add(new Point(0, 0));
        polygonDest.add(new Point(0, 0));
        polygon = frame.getCapUnderside();
        polygonDest = polygon.segmentPoints;
        polygonDest.add(new Point(0, 0));
        polygonDest.add(new Point(0, 0));
        polygon = frame.getCapToFeatureUnderside();
        polygonDest = polygon.segmentPoints;
        polygonDest.add(new Point(0, 0));
        polygonDest.add(new Point(0, 0));
        polygon = frame.getBaseFeatureUnderside();
        polygonDest = polygon.segmentPoints;
        polygonDest.add(new Point(0, 0));
        polygonDest.add(new Point(0, 0));
        polygon = frame.getFeatureToBaseUnderside();
        polygonDest = polygon.segmentPoints;
        polygonDest.add(new Point(0, 0));
        polygonDest.add(new Point(0, 0));
    }
    
    /**
     * Linear interpolation of y at x on the line through (x1, y1) and (x2, y2), extrapolating
     * outside them. When x1 equals x2 it returns y1 instead of dividing by zero. Example: (0,
     * 0.05) to (0.4, 0.03) at x = 0.2 gives 0.04.
     */
    private double getYValue(double x1, double y1, double x2, double y2, double x)
    {
        return y1 + (y2 - y1) * (x2 == x1 ? 0 : ((x - x1) / (x2 - x1)));
    }
}
