/*
 * Holds the bullet-graph visual data on top of the linear-graph data: a target-value path, a value
 * path, the target value and the value. scaleByViewport and scaleFromDevicePixels call the base
 * class first and then rescale whichever of the two paths is present. serialize extends the base
 * serialization. It drops the base string's last character, appends each non-null member as a
 * "name: value" entry with comma separators, and closes with a brace.
 */
package com.lorvotor.controls;

/**
* @hidden 
*/
class BulletGraphVisualData extends LinearGraphVisualData
{
	private BulletGraphTargetValueVisualData _targetValue;	
	/**
	* Gets or sets the TargetValuePath visual data.
	*/
	public PrimitiveVisualData setTargetValuePath(PrimitiveVisualData value)
	{
		// Each setter stores the value and also returns it, so it can be used inside an
		// expression.
		this._targetValuePath = value;
		return value;
	}

	public PrimitiveVisualData getTargetValuePath()
	{
		return this._targetValuePath;
	}

	private PrimitiveVisualData _targetValuePath;
	/**
	* Gets or sets the ValuePath visual data.
	*/
	public PrimitiveVisualData setValuePath(PrimitiveVisualData value)
	{
		this._valuePath = value;
		return value;
	}

	public PrimitiveVisualData getValuePath()
	{
		return this._valuePath;
	}

	private PrimitiveVisualData _valuePath;
	/**
	* Gets or sets the TargetValue visual data.
	*/
	public BulletGraphTargetValueVisualData setTargetValue(BulletGraphTargetValueVisualData value)
	{
		this._targetValue = value;
		return value;
	}

	public BulletGraphTargetValueVisualData getTargetValue()
	{
		return this._targetValue;
	}

	private ValueVisualData _value;	
	/**
	* Gets or sets the Value visual data.
	*/
	public ValueVisualData setValue(ValueVisualData value)
	{
		this._value = value;
		return value;
	}

	public ValueVisualData getValue()
	{
		return this._value;
	}

	/**
	* Updates with viewport scaling
	*/
	@Override
	public void scaleByViewport()
	{
		super.scaleByViewport();

		if (this.getTargetValuePath() != null)
		{
			this.getTargetValuePath().scaleByViewport(this.getViewport());
		}

		if (this.getValuePath() != null)
		{
			this.getValuePath().scaleByViewport(this.getViewport());
		}
	}
		
	@Override
	public void scaleFromDevicePixels(VisualDataPixelScalingOptions settings)
	{
		super.scaleFromDevicePixels(settings);
		if (this.getValuePath() != null)
		{
			this.getValuePath().getAppearance().scaleFromDevicePixels(settings);
		}
				
		if (this.getTargetValuePath() != null)
		{
			this.getTargetValuePath().getAppearance().scaleFromDevicePixels(settings);
		}
	}
		
	@Override
	public String serialize()
	{
		String baseSerializationString = super.serialize();
		IGStringBuilder ret = new IGStringBuilder();
		// bSimpleObject stays true only while nothing has been written. With an empty base string
		// the first entry gets no leading comma, and every later entry is preceded by ", ".
		boolean bSimpleObject = baseSerializationString.length() == 0;			
		if(this.getTargetValuePath() != null)
		{
			if(!bSimpleObject)
				ret.append(", ");
			else bSimpleObject = false;
				
			ret.append("targetValuePath: ");
			ret.appendLine(this.getTargetValuePath().serialize());
		}
		if(this.getTargetValue() != null)
		{
			if(!bSimpleObject)
				ret.append(", ");
			else bSimpleObject = false;
				
			ret.append("targetValue: ");
			ret.appendLine(this.getTargetValue().serialize());
		}
		if(this.getValuePath() != null)
		{
			if(!bSimpleObject)
				ret.append(", ");
			else bSimpleObject = false;
				
			ret.append("valuePath: ");
			ret.appendLine(this.getValuePath().serialize());
		}
		if(this.getValue() != null)
		{
			if(!bSimpleObject)
				ret.append(", ");
			else bSimpleObject = false;
				
			ret.append("value: ");
			ret.appendLine(this.getValue().serialize());
		}
					
		// This is true only when the base string was empty and all four members were null, so
		// there is nothing to merge and the base string is returned as is.
		if (bSimpleObject)
			return baseSerializationString;
				
		ret.append("}");
		// For example, a base of "{a: 1}" with only a value path becomes "{a: 1", then ",
		// valuePath: " and the path's serialization, then "}".
		return StringHelper.add(StringHelper.substring(baseSerializationString, 0, baseSerializationString.length() -1), ret.toString());
	}
}
