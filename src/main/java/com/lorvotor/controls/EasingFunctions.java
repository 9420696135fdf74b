package com.lorvotor.controls;

/**
The list of default easing functions to use in animation scenarios.
*/
public class EasingFunctions
{
	/**
	 * Scaled so that 0 maps to 0 and 1 maps to 1. For example, 0.5 gives (e - 1) / (e^2 - 1),
	 * about 0.269.
	 */
	private static double exponential(double x)
	{
		double exp = 2.0;
		return (Math.exp(x * exp) - 1) / (Math.exp(exp) - 1.0);
	}

	/**
	 * Maps 0 to 0 and 1 to 1; inputs above 1 in magnitude give NaN.
	 */
	private static double circle(double x)
	{
		return 1.0 - Math.sqrt(1.0 - x * x);
	}

	/**
	 * Called only with x below 0.5, so the curve gets inputs below 1. For example, a cubic curve
	 * at 0.25 gives 0.5 * 0.5^3 = 0.0625.
	 */
	private static double doIn(double x, Func__2<Double, Double>ease)
	{
		// Scale progress to the range 0 to 2, so that you can just easily pass
		// to the piecewise curve as if you ar doing a full half range.
		x = x * 2.0;

		// Linearly Scale the output of the ease curve so you are always
		// generating a result that covers the entire progress range from 0 to 1.
		// This makes the function continuous along the whole range.
		return 0.5 * ease.invoke(x);
	}

	/**
	 * Mirrors the curve about the middle. For example, a cubic curve at 0.75 gives 0.5 + 0.5 * (1
	 * - 0.125) = 0.9375.
	 */
	private static double doOut(double x, Func__2<Double, Double> ease)
	{
		// Scale progress to the range 0 to 2, so that you can just easily pass
		// to the piecewise curve as if you ar doing a full half range.
		x = (1.0 - x) * 2.0;

		// Linearly Scale the output of the ease curve so you are always generating a result that covers the entire progress range from 0 to 1.
		// This makes the function continuous along the whole range.
		return 0.5 + 0.5 * (1.0 - ease.invoke(x));
	}

	/**
	generates a cubic ease curve (based on x cubed).
	*/
	public static double cubicEase(double x)
	{
		// Both halves give 0.5 at x = 0.5, so the curve has no jump. It is symmetric: f(1 - x) = 1
		// - f(x).
		if (x < 0.5)
		{
			return doIn(x, new Func__2<Double, Double>(null, "Lorvotor.EasingFunctions.Cubic") {

   	     		@Override
   	     		public Double invoke(Double x)
   	     		{
   	     			return cubic(x);
   	     		}
  
   		    });

		}
		else
		{
			return doOut(x,new Func__2<Double, Double>(null, "Lorvotor.EasingFunctions.Cubic") {

				@Override
				public Double invoke(Double x)
				{
					return cubic(x);
				}
  
			   });
		}
	}

	/**
	generates an exponential ease curve (based on e^x).
	*/
	public static double exponentialEase(double x)
	{
		if (x < 0.5)
		{
			return (doIn(x, new Func__2<Double, Double>(null, "Lorvotor.EasingFunctions.Exponential") {

   	     		@Override
   	     		public Double invoke(Double x)
   	     		{
   	     			return exponential(x);
   	     		}
  
   		    }) + 0);

		}
		else
		{
			return (doOut(x, new Func__2<Double, Double>(null, "Lorvotor.EasingFunctions.Exponential") {

				@Override
				public Double invoke(Double x)
				{
					return exponential(x);
				}
  
			   }) + 0);
		}
	}

	/**
	generates an circular arc ease curve (based on 1 - (1 - x^2)^0.5).
	*/
	public static double circleEase(double x)
	{
		if (x < 0.5)
		{
			return (doIn(x, new Func__2<Double, Double>(null, "Lorvotor.EasingFunctions.Circle") {

   	     		@Override
   	     		public Double invoke(Double x)
   	     		{
   	     			return circle(x);
   	     		}
  
   		    }) + 0);

		}
		else
		{
			return (doOut(x, new Func__2<Double, Double>(null, "Lorvotor.EasingFunctions.Circle") {

				@Override
				public Double invoke(Double x)
				{
					return circle(x);
				}
  
			}) + 0);
		}
	}

	/**
	returns x * x * x
	*/
	private static double cubic(double x)
	{
		return x * x * x;
	}

}
