/*
 * Serializes a brush appearance as a JSON-like object literal: the quoted type name from getType,
 * then whatever fields a subclass appends through serializeOverride.
 */
package com.lorvotor.controls;

abstract class BrushAppearanceData implements IVisualData {

	public String serialize() {
		String result = "";
		result = StringHelper.add(result, "{ type: \"");
		result = StringHelper.add(result, getType());
		result = StringHelper.add(result, "\", ");
		result = StringHelper.add(result, serializeOverride());
		result = StringHelper.add(result, " }");
		return result;
	}

	protected String serializeOverride() {
		return "";
	}

	public abstract String getType();

}
