package com.lorvotor.controls;

/**
defines a function which matches the ease(1.0) signature and returns a double.
*/
public interface EasingFunction
{
	/**
	#### Arguments
	 t:The progress of the animation in a range from 0 to 1.
	*/
	double ease(double t);
}
