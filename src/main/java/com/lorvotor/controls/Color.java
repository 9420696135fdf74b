package com.lorvotor.controls;

/**
 * ARGB colour whose channels are kept as signed bytes; callers mask them with 0xFF. A brush keeps
 * its fill as a colour string, and setColorString/getColorString convert between the two. The
 * string forms are "#RRGGBB", "#AARRGGBB", "rgb(r,g,b)", "rgba(r,g,b,a)" with a from 0 to 1, and the
 * names "transparent", "black" and "white" in any case.
 */
class Color
{
	private byte _a;
	public byte getA()
	{
		return _a;
	}
	public byte setA(byte value)
	{
		_a = value;
		return value;
	}

	private byte _r;
	public byte getR()
	{
		return _r;
	}
	public byte setR(byte value)
	{
		_r = value;
		return value;
	}

	private byte _g;
	public byte getG()
	{
		return _g;
	}
	public byte setG(byte value)
	{
		_g = value;
		return value;
	}

	private byte _b;
	public byte getB()
	{
		return _b;
	}
	public byte setB(byte value)
	{
		_b = value;
		return value;
	}

	/**
	 * A new colour is opaque black.
	 */
	public Color()
	{
		_a = (byte)255;
		_r = 0;
		_g = 0;
		_b = 0;
	}

	public static Color fromArgb(byte a, byte r, byte g, byte b)
	{
		Color c = new Color();
		c.setA(a);
		c.setR(r);
		c.setG(g);
		c.setB(b);
		return c;
	}

	/**
	 * Always gives the rgba form; the alpha is written as a fraction of 255, so parsing the string
	 * again gives back the same alpha byte.
	 */
	public String getColorString()
	{
		String result = "rgba(";
		result = StringHelper.add(result, (int)_r & 0xFF);
		result = StringHelper.add(result, ",");
		result = StringHelper.add(result, (int)_g & 0xFF);
		result = StringHelper.add(result, ",");
		result = StringHelper.add(result, (int)_b & 0xFF);
		result = StringHelper.add(result, ",");
		result = StringHelper.add(result, (double)((int)_a & 0xFF) / 255.0);
		result = StringHelper.add(result, ")");
		return result;
	}

	/**
	 * Null leaves the colour unchanged. Example: "rgba(100,107,114,.74)" gives alpha 189, red 100,
	 * green 107 and blue 114.
	 */
	public String setColorString(String value)
	{
		if (value == null)
		{
			return value;
		}
		String s = value.trim().toLowerCase();
		if (s.startsWith("#"))
		{
			long v = Long.parseLong(s.substring(1), 16);
			if (s.length() == 9)
			{
				_a = (byte)(v >> 24);
			}
			else
			{
				_a = (byte)255;
			}
			_r = (byte)(v >> 16);
			_g = (byte)(v >> 8);
			_b = (byte)v;
		}
		else if (s.startsWith("rgb"))
		{
			String[] parts = StringHelper.split(s.substring(s.indexOf('(') + 1, s.indexOf(')')), ',');
			_r = (byte)Integer.parseInt(parts[0].trim());
			_g = (byte)Integer.parseInt(parts[1].trim());
			_b = (byte)Integer.parseInt(parts[2].trim());
			if (parts.length > 3)
			{
				_a = (byte)Math.round(Double.parseDouble(parts[3].trim()) * 255.0);
			}
			else
			{
				_a = (byte)255;
			}
		}
		else if (s.equals("transparent"))
		{
			_a = 0;
			_r = 0;
			_g = 0;
			_b = 0;
		}
		else if (s.equals("white"))
		{
			_a = (byte)255;
			_r = (byte)255;
			_g = (byte)255;
			_b = (byte)255;
		}
		else if (s.equals("black"))
		{
			_a = (byte)255;
			_r = 0;
			_g = 0;
			_b = 0;
		}
		return value;
	}
}
