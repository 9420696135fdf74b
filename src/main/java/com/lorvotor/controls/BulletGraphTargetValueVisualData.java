/*
 * Tooltip data for a bullet graph's target value. It serializes to an object literal holding the
 * formatted value and the fixed type name targetValue.
 */
package com.lorvotor.controls;

class BulletGraphTargetValueVisualData extends ToolTipItemVisualData {

	private double _value;
	public double setValue(double value) {
		_value = value;
		return value;
	}

	public double getValue() {
		return _value;
	}

	@Override
	public String serialize() {
		String result = "";
		result = StringHelper.add(result, "{ value: ");
		result = StringHelper.add(result, NumberUtil.doubleToString(this.getValue()));
		result = StringHelper.add(result, ", type: '");
		result = StringHelper.add(result, this.getType());
		result = StringHelper.add(result, "'}");
		return result;
	}

	@Override
	public String getType() {
		return "targetValue";
	}

}
