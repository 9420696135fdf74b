/*
 * Wraps a Charset so strings can be turned into bytes. The UTF-8 and UTF-16 instances are created
 * on first request and then cached in static fields, while getEncoding builds a new instance on
 * every call.
 */
package com.lorvotor.controls;

import java.nio.charset.Charset;

class Encoding
{
	public static Encoding getUTF8()
	{ 
		if (_uTF8 == null)
		{
			_uTF8 = new Encoding(Charset.forName("UTF-8"));
		}

		return _uTF8; 
	}
	private static Encoding _uTF8;

	public static Encoding getUnicode()
	{ 
		if (_unicode == null)
		{
			_unicode = new Encoding(Charset.forName("UTF-16"));
		}

		return _unicode;
	}
	private static Encoding _unicode;

	private Charset _charset;

	private Encoding(Charset charset)
	{
		_charset = charset;
	}

	public byte[] getBytes(String s)
	{
		return s.getBytes(_charset);
	}

	public static Encoding getEncoding(String name)
	{
		return new Encoding(Charset.forName(name));
	}
}
