/*
 * Converts between font descriptions and Android measurements. It builds FontInfo values from
 * "family;size" strings, scales point sizes to pixels with the system display metrics, and
 * measures text through Paint and StaticLayout using only the family name and the size. It also
 * copies FontInfo values, blends two fonts by a progress value, and splits strings on a set of
 * separator characters. All methods are static and share no state.
 */
package com.lorvotor.controls;

import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.TypedValue;

import java.util.regex.Pattern;

class FontUtil
{
	public static double getPixelFontSize(double pointSize)
	{
		// The value is treated as scale-independent pixels, so the result follows both screen
		// density and the user's font scale; for example, 12 becomes 24 when that scale is 2.
		return Double.valueOf(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, (float) pointSize, Resources.getSystem().getDisplayMetrics()));
	}

	public static double getCurrentFontHeight(FontInfo fontInfo)
	{
		// Returns the font size, narrowed to float, as the height; no font metrics are read.
		float fontHeight = (float) getFontSize(fontInfo);
		return fontHeight;
	}

	public static Rect measureString(String value, FontInfo fi)
	{
		Rect result = Rect.getEmpty();
		float fontSize = (float) getFontSize(fi);
		Paint fontPaint = new Paint();
		// Only the family name is applied, with Typeface.NORMAL, so the weight and style in the
		// FontInfo do not affect the measurement.
		fontPaint.setTypeface(Typeface.create(fi.getFontFamily(), Typeface.NORMAL));
		fontPaint.setTextSize(fontSize);
		android.graphics.Rect rect = new android.graphics.Rect();
		// getTextBounds gives the drawn glyph box relative to the baseline origin, so top is
		// usually negative and the width is that of the ink, not the advance.
		fontPaint.getTextBounds(value, 0, value.length(), rect);

		Rect bounds = new Rect(rect.left, rect.top,
		rect.width(), rect.height());
		result = bounds;
		return result;
	}

	public static double measureStringWidth(String value, FontInfo fontInfo)
	{
		Rect rect = measureString(value, fontInfo);
		return rect._width;
	}

	public static double measureMultilineStringHeight(String stringToMeasure, FontInfo fontInfo, double width)
    {
		float fontSize = (float) getFontSize(fontInfo);
		Paint fontPaint = new Paint();
		fontPaint.setTypeface(Typeface.create(fontInfo.getFontFamily(), Typeface.NORMAL));
		fontPaint.setTextSize(fontSize);

		TextPaint textPaint = new TextPaint(fontPaint);
		// Wraps at width truncated to whole pixels, centered, with no extra line spacing and no
		// font padding; the result is the total height of all wrapped lines.
		StaticLayout layout = new StaticLayout(stringToMeasure, textPaint, (int) width, Layout.Alignment.ALIGN_CENTER, 1.0f, 0.0f, false);

        return layout.getHeight();
    }

	public static boolean charsEqual(String s, int c1, char[] c2, int c3)
	{
		return CharHelper.equals(s.charAt(c1), c2[c3]);
	}

	@SuppressWarnings("unused")
	public static FontInfo getFontInfo(FrameworkElement element, FontInfo defaultValue)
	{
		// Returns defaultValue unchanged, so getFontSize and getFontWithNewFontSize read the
		// FontInfo they were given.
		return defaultValue;
	}

	public static FontInfo getFont(Object container) 
	{
		ComponentContainer comp = (ComponentContainer)container;
		return comp.getCurrentFont();
	}
	
	public static FontInfo copyFontInfo(FontInfo fi) 
	{
		FontInfo fontInfo = fi;
		if (fontInfo == null)
		{
			// Null input gives null. The line height is not carried over, so the copy keeps the
			// NaN set by the FontInfo constructor.
			return null;
		}
		else
		{
			FontInfo fontInfo2 = new FontInfo();
			fontInfo2.setFontFamily(fontInfo.getFontFamily());
			fontInfo2.setFontSize(fontInfo.getFontSize());
			fontInfo2.setFontStretch(fontInfo.getFontStretch());
			fontInfo2.setFontStyle(fontInfo.getFontStyle());
			fontInfo2.setFontVariant(fontInfo.getFontVariant());
			fontInfo2.setFontWeight(fontInfo.getFontWeight());
			fontInfo2.setTypeFace(fontInfo.getTypeFace());
			fi = fontInfo2;
			return fi;
		}
	}

	public static FontInfo getDefaultFont()
	{
		double defaultPixelFontSize = FontUtil.getPixelFontSize(12.0);
		// Passes toFontInfo the family Verdana and the pixel size for 12, separated by ';'.
		return FontUtil.toFontInfo(StringHelper.add(StringHelper.add("Verdana", ";"), defaultPixelFontSize));	
	}

	public static double getFontSize(FontInfo fontInfo)
	{
		return getFontInfo(null, fontInfo).getFontSize();
	}

	public static FontInfo getFontWithNewFontSize(FontInfo fontInfo, double size)
	{
		FontInfo temp = getFontInfo(null, fontInfo);
		// Keeps only the family: toFontInfo resets weight and style to Normal, leaves stretch,
		// variant and typeface unset, and uses size as given without converting it to pixels.
		return FontUtil.toFontInfo(StringHelper.add(StringHelper.add(temp.getFontFamily(), ";"), size));
	}

	public static String[] splitString(String value, char[] chars)
	{
		// With no separators given, split on spaces as before.
		if (chars == null || chars.length == 0)
		{
			return value.split(" ");
		}
		StringBuilder pattern = new StringBuilder();
		for (char c : chars)
		{
			if (pattern.length() > 0)
			{
				pattern.append('|');
			}
			// Each separator is quoted, so characters such as '.' or '|' split literally; the
			// alternation matches any one of them, and String.split drops trailing empty strings.
			pattern.append(Pattern.quote(String.valueOf(c)));
		}
		String[] arr = value.split(pattern.toString());
	
		return arr;
	}

	public static FontInfo toFontInfo(String fontFamily)
	{
		FontInfo fontInfo = new FontInfo();
		double fontSize = getPixelFontSize(12.0);
		// A null family falls back to Verdana at the default size.
		if (StringHelper.areEqual(fontFamily, null))
		{
			fontFamily = StringHelper.add(StringHelper.add("Verdana", ";"), fontSize);
		}
		// "family;size" carries an explicit font size
		if (fontFamily.contains(";"))
		{
			String[] arr = StringHelper.split(fontFamily, ';');
			// The part after ';' is used as pixels without conversion and passes through float.
			// Without ';' the whole string is the family and the size stays the pixel value for
			// 12.
			fontSize = (float)(Double.parseDouble(arr[1]));
			fontFamily = arr[0];
		}
		fontInfo.setFontFamily(fontFamily);
		fontInfo.setFontSize(fontSize);
		fontInfo.setFontWeight("Normal");
		fontInfo.setFontStyle("Normal");
		return fontInfo;
	}
	

	
		/**
		 * A missing endpoint takes the other one's values, and when both are null nothing changes.
		 * Non-size attributes snap: progress above 0.5 takes the to font, otherwise the from font,
		 * so at 0.5 the from values still show.
		 */
		public static void interpolateFont(FontInfo source, double progress, FontInfo from, FontInfo to)
		{
			if (from == null)
			{

				from = to;
			}
			if (to == null)
			{
				to = from;
			}
			if (from == null && to == null)
			{
				return;
			}
			if (progress > 0.5)
			{
 
			source.setFontFamily(to.getFontFamily());
			source.setFontStretch(to.getFontStretch());
			source.setFontStyle(to.getFontStyle());
			source.setFontVariant(to.getFontVariant());
			source.setFontWeight(to.getFontWeight());
			source.setLineHeight(to.getLineHeight());
			source.setFontSize(to.getFontSize());
			}
			else
			{
			    source.setFontFamily(from.getFontFamily());
				source.setFontStretch(from.getFontStretch());
				source.setFontStyle(from.getFontStyle());
				source.setFontVariant(from.getFontVariant());
				source.setFontWeight(from.getFontWeight());
				source.setLineHeight(from.getLineHeight());
				source.setFontSize(from.getFontSize());

			}
			if (!Double.isNaN(from.getFontSize()) && !Double.isNaN(to.getFontSize()))
			{
				// Linear blend of the sizes; for example, from 10 to 20 at progress 0.25 gives
				// 12.5. When either size is NaN, the snapped size set above is kept.
				source.setFontSize(from.getFontSize() + progress * (to.getFontSize() - from.getFontSize()));
			}
		}

}
