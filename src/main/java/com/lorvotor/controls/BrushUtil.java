/*
 * Derives new brushes from existing ones by lightening or by blending two brushes at a rate.
 * getInterpolation sorts each end into solid or linear gradient, replacing a missing end with a
 * transparent solid. It then hands the pair to one of three helpers for solid-solid,
 * solid-gradient or gradient-gradient. Inputs are left unchanged and a new brush is returned each
 * time.
 */
package com.lorvotor.controls;

class BrushUtil {

	public static Brush getLightened(Brush brush, double amount) {
		if (brush == null)
			return brush;

		// Any brush flagged as a gradient is assumed to be a LinearGradientBrush; the clone is
		// lightened stop by stop, leaving the original untouched.
		if (brush.isGradient) {
			LinearGradientBrush result = ((LinearGradientBrush)brush).clone();
			for (int i = 0; i < result.gradientStops.length; i++) {
				GradientStop resultStop = result.gradientStops[i];
				resultStop.setColor(ColorUtil.getLightened(resultStop.getColor(), amount));
			}
			return result;
		} else {
			Color color = ColorUtil.getLightened(brush.getColor(), amount);
			Brush result = new Brush();
			result.setColor(color);
			return result;
		}
	}

	public static Brush getInterpolation(Brush minimum, double rate, Brush maximum, InterpolationMode interpolationMode) {
		Brush returnValue = new Brush();

		// With both ends missing there is nothing to blend, so the result is a transparent fill at
		// any rate.
		if (minimum == null && maximum == null) {
			returnValue.setFill("transparent");
			return returnValue;
		}

		Brush solidMinimum = null;
		Brush solidMaximum = null;

		LinearGradientBrush minimumGradient = null;
		LinearGradientBrush maximumGradient = null;

		// if either brush is null, a transparent color fade
		// is applied to the other brush
		if (minimum == null) {
			// A missing end becomes the other end's color with alpha 0, so the fade changes only
			// opacity; for a gradient, transparent white stands in.
			Color c;
			if (maximum.isGradient) {
				c = new Color();
				c.setA((byte)0);
				c.setR((byte)255);
				c.setG((byte)255);
				c.setB((byte)255);
			} else {
				c = new Color();
				c.setA((byte)0);
				c.setR(maximum.getColor().getR());
				c.setG(maximum.getColor().getG());
				c.setB(maximum.getColor().getB());
			}
			solidMinimum = new Brush();
			solidMinimum.setColor(c);
		} else if (minimum.isGradient) {
			minimumGradient = (LinearGradientBrush)minimum;
		} else {
			solidMinimum = minimum;
		}

		if (maximum == null) {
			Color c;
			// minimum is non-null here, since the case with both ends null has already returned.
			if (minimum.isGradient) {
				c = new Color();
				c.setA((byte)0);
				c.setR((byte)255);
				c.setG((byte)255);
				c.setB((byte)255);
			} else {
				c = new Color();
				c.setA((byte)0);
				c.setR(minimum.getColor().getR());
				c.setG(minimum.getColor().getG());
				c.setB(minimum.getColor().getB());
			}
			solidMaximum = new Brush();
			solidMaximum.setColor(c);
		} else if (maximum.isGradient) {
			maximumGradient = (LinearGradientBrush)maximum;
		} else {
			solidMaximum = maximum;
		}

		if (solidMinimum != null && solidMaximum != null)
			return solidSolid(solidMinimum, rate, solidMaximum, interpolationMode);

		if (solidMinimum != null && maximumGradient != null)
			return solidLinear(solidMinimum, rate, maximumGradient, interpolationMode);

		// The arguments are swapped and the rate flipped: at rate 0.3 the gradient end keeps 70%
		// weight, matching the unswapped direction.
		if (minimumGradient != null && solidMaximum != null)
			return solidLinear(solidMaximum, 1 - rate, minimumGradient, interpolationMode);

		if (minimumGradient != null && maximumGradient != null)
			return linearLinear(minimumGradient, rate, maximumGradient, interpolationMode);

		return returnValue;
	}

	private static Brush solidSolid(Brush minimum, double rate, Brush maximum, InterpolationMode interpolationMode) {
		Brush result = new Brush();
		result.setColor(ColorUtil.getInterpolation(minimum.getColor(), rate, maximum.getColor(), interpolationMode));
		return result;
	}

	/**
	 * The result copies the gradient's stop offsets and custom direction; each stop's color is a
	 * blend of the solid color and that stop.
	 */
	private static Brush solidLinear(Brush minimum, double rate, LinearGradientBrush maximum, InterpolationMode interpolationMode) {
		LinearGradientBrush result = new LinearGradientBrush();
		result.gradientStops = gradientStops(minimum.getColor(), rate, maximum.gradientStops, interpolationMode);
		if (maximum.useCustomDirection) {
			result.useCustomDirection = true;
			result.startX = maximum.startX;
			result.startY = maximum.startY;
			result.endX = maximum.endX;
			result.endY = maximum.endY;
		}
		return result;
	}

	private static Brush linearLinear(LinearGradientBrush minimum, double rate, LinearGradientBrush maximum, InterpolationMode interpolationMode) {
		LinearGradientBrush result = new LinearGradientBrush();
		result.gradientStops = gradientStops(minimum.gradientStops, rate, maximum.gradientStops, interpolationMode);
		// If only one end has a custom direction, the other end's stored start and end values are
		// still used in the blend.
		if (minimum.useCustomDirection || maximum.useCustomDirection) {
			result.useCustomDirection = true;
			result.startX = minimum.startX + (maximum.startX - minimum.startX) * rate;
			result.startY = minimum.startY + (maximum.startY - minimum.startY) * rate;
			// This is the same linear blend as the start lines, written in the (1 - rate) form.
			result.endX = minimum.endX * (1 - rate) + maximum.endX * rate;
			result.endY = minimum.endY * (1 - rate) + maximum.endY * rate;
		}
		return result;
	}

	private static GradientStop[] gradientStops(Color minimum, double rate, GradientStop[] maximum, InterpolationMode interpolationMode) {
		GradientStop[] result = new GradientStop[maximum.length];
		for (int i = 0; i < maximum.length; i++) {
			GradientStop gs = new GradientStop();
			gs.offset = maximum[i].offset;
			gs.setColor(ColorUtil.getInterpolation(minimum, rate, maximum[i].getColor(), interpolationMode));
			result[i] = gs;
		}
		return result;
	}

	private static GradientStop[] gradientStops(GradientStop[] minimum, double rate, GradientStop[] maximum, InterpolationMode interpolationMode) {
		// Stops are paired by index; extra stops on the longer side are paired with the last stop
		// of the shorter. With 2 minimum and 3 maximum stops, result[2] blends minimum[1] with
		// maximum[2].
		int stops = Math.min(minimum.length, maximum.length);
		GradientStop[] result = new GradientStop[Math.max(minimum.length, maximum.length)];
		int maximumIndex = 0;
		for (int i = 0; i < stops; i++, maximumIndex++) {
			GradientStop gs = new GradientStop();
			gs.offset = (1 - rate) * minimum[i].offset + rate * maximum[maximumIndex].offset;
			gs.setColor(ColorUtil.getInterpolation(minimum[i].getColor(), rate, maximum[maximumIndex].getColor(), interpolationMode));
			result[i] = gs;
		}
		for (int i = stops; i < minimum.length; i++) {
			GradientStop gs = new GradientStop();
			gs.offset = (1 - rate) * minimum[i].offset + rate * maximum[maximum.length - 1].offset;
			gs.setColor(ColorUtil.getInterpolation(minimum[i].getColor(), rate, maximum[maximum.length - 1].getColor(), interpolationMode));
			result[i] = gs;
		}
		for (int i = stops; i < maximum.length; i++) {
			GradientStop gs = new GradientStop();
			gs.offset = (1 - rate) * minimum[minimum.length - 1].offset + rate * maximum[i].offset;
			gs.setColor(ColorUtil.getInterpolation(minimum[minimum.length - 1].getColor(), rate, maximum[i].getColor(), interpolationMode));
			result[i] = gs;
		}
		return result;
	}

}
