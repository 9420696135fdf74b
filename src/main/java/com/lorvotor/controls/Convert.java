package com.lorvotor.controls;

class Convert {
	public static int toInt32(String value, int hexbase){
		return Integer.parseInt(value, hexbase);
	}
	
	/**
	 * Null gives NaN; text that does not parse throws NumberFormatException, and any type other
	 * than String or Number throws ClassCastException.
	 */
	public static double toDouble(Object value) {
		if (value == null) {
			return Double.NaN;
		}

		if (value instanceof String) {
			return Double.parseDouble(((String) value));
		}

		return ((Number) value).doubleValue();
	}

}
