/*
 * Holds mutable static defaults for the text font and the watermark, with IsTrial fixed to report
 * false.
 */
package com.lorvotor.controls;

public class BuildConfigurationManager {
		

	//Default values
	public static String fontFamily = "Verdana";
	public static int fontStyle = android.graphics.Typeface.NORMAL;
	public static float fontSize = (float)APIHelpers.toPixelUnits(2, 12.0);
	
	public static String watermarkText = "Lorvotor Android Trial Version";
	public static int watermarkColor = android.graphics.Color.WHITE;
	
	public static boolean IsTrial(){
		return false;
	}
}
