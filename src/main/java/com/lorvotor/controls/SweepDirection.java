/*
 * Lists two sweep directions, each with an integer code; valueOf(int) maps 0 and 1 back and
 * returns null for any other code.
 */
package com.lorvotor.controls;

public enum SweepDirection  {
	COUNTERCLOCKWISE(0),
	CLOCKWISE(1);
	private int _value;

	SweepDirection(int value) {
		_value = value;
	}

	public int getValue() {
		return _value;
	}

	public static SweepDirection valueOf(int value) {
		switch (value) {
			case 0: return COUNTERCLOCKWISE;
			case 1: return CLOCKWISE;
			default: return null;
		}
	}
}
