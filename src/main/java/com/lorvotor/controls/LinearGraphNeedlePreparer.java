/*
 * Turns a needle parameter set into the points of a needle frame's outline. prepareNeedle clears
 * every segment of the output frame, then resolves the parameters by filling unset values with
 * defaults and applying the rules of the chosen shape. The resolved values are written back into
 * the shared parameter object. It then builds eight corner points, symmetric about the needle's
 * axis, and joins them pairwise into seven segments in outline order. The needle width is set to
 * the larger base width, and the start and end extents come from the resolved outer and inner
 * extents.
 */
package com.lorvotor.controls;

class LinearGraphNeedlePreparer
{
	/**
	 * The parameter object is changed by prepareNeedle, because its resolved values are written
	 * back into it, so callers that share it will see those values afterwards.
	 */
	private LinearGraphNeedleParameters _parameters;
	public LinearGraphNeedleParameters setParameters(LinearGraphNeedleParameters value)
	{
		this._parameters = value;
		return value;
	}
	public LinearGraphNeedleParameters getParameters()
	{
		return this._parameters;
	}

	public void prepareNeedle(LinearGraphNeedleFrame outputFrame)
	{
		// Each style is represented by the segments it is composed of:
		// OuterBase - OuterPoint - Feature - InnerPoint -- these are used on the top of the needle.
		// InnerPointUnderside - FeatureUnderside -- these are used on the underside of the needle.

		
		prepareNeedleHelper(outputFrame);
	}

	private void prepareNeedleHelper(LinearGraphNeedleFrame outputFrame)
	{
		// first reset all segments and points
		resetFrame(outputFrame);

		LinearGraphNeedleParameters visualParams = getNeedleParameters();

		outputFrame.setNeedleStartExtent(visualParams.getOuterExtent());
		outputFrame.setNeedleEndExtent(visualParams.getInnerExtent());

		// The width becomes the larger base width, ignoring NaN. Outer 0.1 and inner 0.05 give
		// 0.1, and if both are NaN it stays 0.
		outputFrame.setNeedleWidth(0.0); // start from zero and construct

		if (!Double.isNaN(visualParams.getOuterBaseWidth()))
		{
			outputFrame.setNeedleWidth(Math.max(outputFrame.getNeedleWidth(), visualParams.getOuterBaseWidth()));
		}
		if (!Double.isNaN(visualParams.getInnerBaseWidth()))
		{
			outputFrame.setNeedleWidth(Math.max(outputFrame.getNeedleWidth(), visualParams.getInnerBaseWidth()));
		}

		// Seven segments are joined by eight points, because each segment shares its end point
		// with the start of the next.
		MorphSegment[] segments = new MorphSegment[7];
		Point[] points = new Point[8];

		prepareSegmentsAndPoints(outputFrame, segments, points, visualParams);

		// Join segments - segment i runs from point i to point i + 1

		for (int i = 0; i < 7; ++i)
		{
			// Segment i takes points i and i + 1, so the last segment ends at point 7. The edge
			// back to point 0 comes only from the figure closing in getPathGeometry.
			List__1<Point> segmentPoints = segments[i].segmentPoints;

			segmentPoints.add(points[i]);
			segmentPoints.add(points[i+1]);
		}
	}

	private void prepareSegmentsAndPoints(LinearGraphNeedleFrame outputFrame, MorphSegment[] segments, Point[] points,
			LinearGraphNeedleParameters visualParams)
	{
		double innerExtent = visualParams.getInnerExtent();
		double outerExtent = visualParams.getOuterExtent();
		double innerPointExtent = visualParams.getInnerPointExtent();
		double outerPointExtent = visualParams.getOuterPointExtent();

		// Horizontal scales put the extent on the y axis and the width on the x axis; the other
		// branch swaps them.
		if (visualParams.getScaleOrientation() == LinearScaleOrientation.HORIZONTAL)
		{
			// extents are measured from the opposite edge
			innerExtent = 1 - innerExtent;
			// For example, an outer extent of 0.85 becomes 0.15 after the flip.
			outerExtent = 1 - outerExtent;
			innerPointExtent = 1 - innerPointExtent;
			outerPointExtent = 1 - outerPointExtent;
			
			segments[0] = outputFrame.getOuterBase();
			segments[1] = outputFrame.getOuterPoint();
			segments[2] = outputFrame.getFeature();
			segments[3] = outputFrame.getInnerPoint();
			segments[4] = outputFrame.getInnerBase();
			segments[5] = outputFrame.getInnerPointUnderside();
			segments[6] = outputFrame.getFeatureUnderside();
			
			// Points 0 to 4 run up one side at positive widths and points 5 to 7 return at
			// negative widths, so the outline is mirrored about the zero-width axis.
			points[0] = new Point(visualParams.getOuterBaseWidth() * -1, outerExtent);
			points[1] = new Point(visualParams.getOuterBaseWidth(), outerExtent);
			points[2] = new Point(visualParams.getOuterPointWidth(), outerPointExtent);
			points[3] = new Point(visualParams.getInnerPointWidth(), innerPointExtent);
			points[4] = new Point(visualParams.getInnerBaseWidth(), innerExtent);
			points[5] = new Point(visualParams.getInnerBaseWidth() * -1, innerExtent);
			points[6] = new Point(visualParams.getInnerPointWidth() * -1, innerPointExtent);
			points[7] = new Point(visualParams.getOuterPointWidth() * -1, outerPointExtent);
		}
		else
		{
			segments[0] = outputFrame.getOuterBase();
			segments[1] = outputFrame.getOuterPoint();
			segments[2] = outputFrame.getFeature();
			segments[3] = outputFrame.getInnerPoint();
			segments[4] = outputFrame.getInnerBase();
			segments[5] = outputFrame.getInnerPointUnderside();
			segments[6] = outputFrame.getFeatureUnderside();
			
			// These are the same eight points with the axes swapped: extent on x and width on y.
			points[0] = new Point(outerExtent, visualParams.getOuterBaseWidth() * -1);
			points[1] = new Point(outerExtent, visualParams.getOuterBaseWidth());
			points[2] = new Point(outerPointExtent, visualParams.getOuterPointWidth());
			points[3] = new Point(innerPointExtent, visualParams.getInnerPointWidth());
			points[4] = new Point(innerExtent, visualParams.getInnerBaseWidth());
			points[5] = new Point(innerExtent, visualParams.getInnerBaseWidth() * -1);
			points[6] = new Point(innerPointExtent, visualParams.getInnerPointWidth() * -1);
			points[7] = new Point(outerPointExtent, visualParams.getOuterPointWidth() * -1);
		}
	}

	/**
	 * Resolution runs in three steps: NaN values get defaults, then the shape rules override some
	 * of them, then everything is written back into the same parameter object and returned.
	 */
	private LinearGraphNeedleParameters getNeedleParameters()
	{
		LinearGraphNeedleParameters workParameters = getParameters();

		double defaultWidth = workParameters.getDefaultWidth();
		double innerExtent = workParameters.getInnerExtent();
		double outerExtent = workParameters.getOuterExtent();
		double innerPointExtent = workParameters.getInnerPointExtent();
		double outerPointExtent = workParameters.getOuterPointExtent();
		double innerBaseWidth = workParameters.getInnerBaseWidth();
		double outerBaseWidth = workParameters.getOuterBaseWidth();
		double innerPointWidth = workParameters.getInnerPointWidth();
		double outerPointWidth = workParameters.getOuterPointWidth();
		// With a NEEDLE shape and no values set, this gives inner extent 0.25, outer extent 0.85,
		// inner point extent 0.45 and outer point extent 0.85. Any unset width falls back to the
		// default width, which may itself be NaN.
		if (Double.isNaN(innerExtent))
			innerExtent = 0.25;
		if (Double.isNaN(outerExtent))
			outerExtent = 0.85;
		if (Double.isNaN(innerPointExtent))
		{
			if (workParameters.getNeedleShape() == LinearGraphNeedleShape.NEEDLE)
				innerPointExtent = 0.45;
			else
				innerPointExtent = 0.25;
		}
		if (Double.isNaN(outerPointExtent))
			outerPointExtent = 0.85;
		if (Double.isNaN(outerBaseWidth))
			outerBaseWidth = defaultWidth;
		// A trapezoid defaults its inner base to half the outer base, so an outer base of 0.1
		// gives 0.05.
		if (Double.isNaN(innerBaseWidth))
		{
			if (workParameters.getNeedleShape() == LinearGraphNeedleShape.TRAPEZOID)
				innerBaseWidth = .5 * outerBaseWidth;
			else
				innerBaseWidth = defaultWidth;
		}
		if (Double.isNaN(innerPointWidth))
			innerPointWidth = defaultWidth;
		if (Double.isNaN(outerPointWidth))
			outerPointWidth = defaultWidth;
		// These styles override defined extents
		switch (workParameters.getNeedleShape())
		{
			// For these three shapes the point extents are moved onto the base extents, so the
			// point segments lie at the same extents as the bases.
			case RECTANGLE:
			case TRIANGLE:
			case TRAPEZOID:
				innerPointExtent = innerExtent;
				outerPointExtent = outerExtent;
				break;
			default:
				break;
		}

		// These styles override provided width
		if (workParameters.getNeedleShape() == LinearGraphNeedleShape.NEEDLE)
		{
			// A NEEDLE keeps its full outer base width from the outer extent to the inner point
			// extent, then tapers to zero width at the inner extent. With the defaults it is
			// straight from 0.85 to 0.45 and reaches its tip at 0.25.
			innerBaseWidth = 0;
			innerPointWidth = outerBaseWidth;
			outerPointExtent = outerExtent;
			outerPointWidth = outerBaseWidth;
		}
			
		// A triangle narrows from the full outer base width to zero at the inner extent.
		if (workParameters.getNeedleShape() == LinearGraphNeedleShape.TRIANGLE)
		{
			
			innerBaseWidth = 0;
			innerPointWidth = 0;
			outerPointWidth = outerBaseWidth;
		}
		// A trapezoid keeps its point widths equal to the base widths, so each side is one
		// straight edge.
		if (workParameters.getNeedleShape() == LinearGraphNeedleShape.TRAPEZOID)
		{
			
			innerPointWidth = innerBaseWidth;
			outerPointWidth = outerBaseWidth;
		}
			
		if (workParameters.getNeedleShape() == LinearGraphNeedleShape.RECTANGLE)
		{
			
			// A rectangle uses the larger base width everywhere; bases of 0.1 and 0.05 make all
			// four widths 0.1.
			innerBaseWidth = outerBaseWidth = innerPointWidth = outerPointWidth = Math.max(innerBaseWidth, outerBaseWidth);
		}
			

		// Write the resolved values back to the parameters
		workParameters.setInnerExtent(innerExtent);
		// Each of these setters raises a change event when the resolved value differs from the
		// stored one.
		workParameters.setOuterExtent(outerExtent);
		workParameters.setInnerPointExtent(innerPointExtent);
		workParameters.setOuterPointExtent(outerPointExtent);
		workParameters.setInnerBaseWidth(innerBaseWidth);
		workParameters.setOuterBaseWidth(outerBaseWidth);
		workParameters.setInnerPointWidth(innerPointWidth);
		workParameters.setOuterPointWidth(outerPointWidth);
		return workParameters;
	}

	/**
	 * All ten segments are cleared, including the cutouts and OuterPointUnderside, which the
	 * preparer never fills.
	 */
	private void resetFrame(LinearGraphNeedleFrame outputFrame)
	{
		outputFrame.getInnerBase().reset();
		outputFrame.getInnerPoint().reset();
		outputFrame.getFeature().reset();
		outputFrame.getOuterPoint().reset();
		outputFrame.getOuterBase().reset();
		outputFrame.getOuterPointUnderside().reset();
		outputFrame.getFeatureUnderside().reset();
		outputFrame.getInnerPointUnderside().reset();
		outputFrame.getCutout().reset();
		outputFrame.getCutoutUnderside().reset();
	}

}
