/*
 * Lists how unknown values are plotted, by interpolation or not at all, with codes 0 and 1; other
 * codes give null.
 */
package com.lorvotor.controls;

public enum UnknownValuePlotting  {
	LINEAR_INTERPOLATE(0),
	DONT_PLOT(1);
	private int _value;

	UnknownValuePlotting(int value) {
		_value = value;
	}

	public int getValue() {
		return _value;
	}

	public static UnknownValuePlotting valueOf(int value) {
		switch (value) {
			case 0: return LINEAR_INTERPOLATE;
			case 1: return DONT_PLOT;
			default: return null;
		}
	}
}
