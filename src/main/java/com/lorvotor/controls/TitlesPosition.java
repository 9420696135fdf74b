/*
 * Lists where titles sit on a scale, start or end, with codes 0 and 1; valueOf(int) returns null
 * for other codes.
 */
package com.lorvotor.controls;

public enum TitlesPosition  {
	SCALE_START(0),
	SCALE_END(1);
	private int _value;

	TitlesPosition(int value) {
		_value = value;
	}

	public int getValue() {
		return _value;
	}

	public static TitlesPosition valueOf(int value) {
		switch (value) {
			case 0: return SCALE_START;
			case 1: return SCALE_END;
			default: return null;
		}
	}
}
