package com.lorvotor.controls;

class ColorUtil
{
	/**
	 * A positive amount moves each channel toward 255 by that fraction of the way, a negative one
	 * toward 0. Alpha is kept. Example: red 100 lightened by 0.5 gives 177.
	 */
	public static Color getLightened(Color color, double amount)
	{
		if (color == null)
		{
			return null;
		}
		Color result = new Color();
		result.setA(color.getA());
		result.setR(lighten((int)color.getR() & 0xFF, amount));
		result.setG(lighten((int)color.getG() & 0xFF, amount));
		result.setB(lighten((int)color.getB() & 0xFF, amount));
		return result;
	}

	private static byte lighten(int channel, double amount)
	{
		double value;
		if (amount > 0)
		{
			value = channel + (255 - channel) * amount;
		}
		else
		{
			value = channel + channel * amount;
		}
		return (byte)Math.round(MathUtil.clamp(value, 0, 255));
	}

	/**
	 * Blends from minimum (interpolation 0) to maximum (interpolation 1). RGB blends each channel
	 * in a straight line; HSV blends hue, saturation and value, with the hue taking the shorter way
	 * round. Alpha is always blended in a straight line.
	 */
	public static Color getInterpolation(Color minimum, double interpolation, Color maximum, InterpolationMode interpolationMode)
	{
		int a0 = (int)minimum.getA() & 0xFF, r0 = (int)minimum.getR() & 0xFF, g0 = (int)minimum.getG() & 0xFF, b0 = (int)minimum.getB() & 0xFF;
		int a1 = (int)maximum.getA() & 0xFF, r1 = (int)maximum.getR() & 0xFF, g1 = (int)maximum.getG() & 0xFF, b1 = (int)maximum.getB() & 0xFF;
		Color result = new Color();
		result.setA((byte)Math.round(a0 + (a1 - a0) * interpolation));
		if (interpolationMode == InterpolationMode.HSV)
		{
			float[] hsv0 = new float[3];
			float[] hsv1 = new float[3];
			android.graphics.Color.RGBToHSV(r0, g0, b0, hsv0);
			android.graphics.Color.RGBToHSV(r1, g1, b1, hsv1);
			double dh = hsv1[0] - hsv0[0];
			if (dh > 180)
			{
				dh -= 360;
			}
			else if (dh < -180)
			{
				dh += 360;
			}
			double h = hsv0[0] + dh * interpolation;
			h = h - 360 * Math.floor(h / 360);
			int rgb = android.graphics.Color.HSVToColor(new float[] { (float)h, (float)(hsv0[1] + (hsv1[1] - hsv0[1]) * interpolation), (float)(hsv0[2] + (hsv1[2] - hsv0[2]) * interpolation) });
			result.setR((byte)(rgb >> 16));
			result.setG((byte)(rgb >> 8));
			result.setB((byte)rgb);
		}
		else
		{
			result.setR((byte)Math.round(r0 + (r1 - r0) * interpolation));
			result.setG((byte)Math.round(g0 + (g1 - g0) * interpolation));
			result.setB((byte)Math.round(b0 + (b1 - b0) * interpolation));
		}
		return result;
	}
}
