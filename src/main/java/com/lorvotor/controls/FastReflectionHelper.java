/*
 * Reads a value from an object by following a property path such as "Items[3].Name".
 * updatePropertyName splits the path at its first dot or bracket, keeps the leading segment in
 * this helper and hands the rest to a chained inner helper built recursively. getPropertyValue
 * reads the segment with a PropertyInfo from ReflectionUtil, cached for the last type seen. It
 * passes any non-null result to the inner helper, which uses that result's runtime class. A null
 * item or an invalid helper yields null.
 */
package com.lorvotor.controls;

class FastReflectionHelper
{
	/**
	 * With no path the helper is marked invalid, so every getPropertyValue call returns null.
	 */
	public FastReflectionHelper()
	{
		this.setGetValueMethod(GetPropertyMode.TRADITIONAL_REFLECTION);
		this.setInvalid(true);
	}
	public FastReflectionHelper(boolean useTraditionalReflection, String propName)
	{
		this.setGetValueMethod(GetPropertyMode.TRADITIONAL_REFLECTION);
		this.updatePropertyName(propName);
	}


	private String propertyName = null;
	private FastReflectionHelper innerHelper = null;
	/**
	 * Holds the working name and parsed index in an object so the anonymous class below can update
	 * them, since Java only lets such classes capture effectively final locals.
	 */
	class UpdatePropertyNameState
	{
		public String propertyName;

		public int index;

	}


	private void updatePropertyName(String propName)
	{
		UpdatePropertyNameState state = new UpdatePropertyNameState();



		state.propertyName = propName;
		if (StringHelper.areEqual(state.propertyName, null))
			return;

		// Strip a leading dot or bracket.
		if (state.propertyName.startsWith(".") || state.propertyName.startsWith("["))
			state.propertyName = state.propertyName.substring(1);

		// Split the property into two parts for the next inner property.
		int dotIndex = state.propertyName.indexOf('.');
		// The earlier of the first dot and the first bracket becomes the split point. Example:
		// "Items[3].Name" splits at index 5 into "Items" here and "[3].Name" for the inner helper.
		// That helper strips the bracket, splits again into "3]" and ".Name", and parses "3" as an
		// integer index.
		int bracketIndex = state.propertyName.indexOf('[');
		if (dotIndex < 0 || (bracketIndex >= 0 && bracketIndex < dotIndex))
			dotIndex = bracketIndex;
		if (dotIndex > 0)
		{
			String newPropName = StringHelper.substring(state.propertyName, dotIndex, state.propertyName.length() - dotIndex);
			innerHelper = new FastReflectionHelper(this.getUseTraditionalReflection(), newPropName);
			this.updatePropertyName(StringHelper.substring(state.propertyName, 0, dotIndex));
			return;
		}

		// Determine what we need to do.
		if (state.propertyName.endsWith("]"))
		{
			state.propertyName = StringHelper.substring(state.propertyName, 0, state.propertyName.length() - 1);

			state.index = 0;
			// tryParseInt reports success through a ByRefParam, and the wrapper copies the parsed
			// value back into state.index.
			if (new Object(){
				public boolean invoke(){
					ByRefParam<Integer> tempIndex = new ByRefParam<Integer>(state.index);
					boolean ret = NumberUtil.tryParseInt(state.propertyName, tempIndex);
					state.index = tempIndex.value;
					return ret;
				}
			}.invoke())
			{
				this.setGetValueMode(GetValueOperation.INT_INDEXER);
			}
			else
				this.setGetValueMode(GetValueOperation.STRING_INDEXER);
		}
		else
			this.setGetValueMode(GetValueOperation.GET_PROPERTY);

		this.propertyName = state.propertyName;
	}



	private GetValueOperation _getValueMode;
	private GetValueOperation setGetValueMode(GetValueOperation value)
	{
		this._getValueMode = value;
		return value;
	}
	private GetValueOperation getGetValueMode()
	{
		return this._getValueMode;
	}

	public String setPropertyName(String value)
	{
		// When a chain exists the stored name is only the first segment, so a chained path is
		// always rebuilt rather than compared.
		if (StringHelper.areNotEqual(this.propertyName, value) || this.innerHelper != null)
		{
			this.innerHelper = null;
			this.propertyName = null;
			this.updatePropertyName(value);


			this.setInvalid(StringHelper.isNullOrEmpty(this.getPropertyName()));

			// Clearing the cached type forces the PropertyInfo to be looked up again on the next
			// read.
			this.type = null;



			this.getPropertyValueDictionary = new Dictionary__2<Class<?>, Func__2<Object, Object>>(new TypeInfo(Class.class), new TypeInfo(Func__2.class, new TypeInfo[0]));

		}


			return value;
		}
	public String getPropertyName()
	{
		return this.propertyName;
	}

	private GetPropertyMode getGetValueMethod()
	{
		return GetPropertyMode.TRADITIONAL_REFLECTION;
	}


	private Func__2<Object, Object> getPropertyValue = null;

	private Dictionary__2<Class<?>, Func__2<Object, Object>> getPropertyValueDictionary = new Dictionary__2<Class<?>, Func__2<Object, Object>>(new TypeInfo(Class.class), new TypeInfo(Func__2.class, new TypeInfo[0]));

	private Func__3<Object, String, Object> getStringIndexValue = null;

	private Dictionary__2<Class<?>, Func__3<Object, String, Object>> getStringIndexValueDictionary = new Dictionary__2<Class<?>, Func__3<Object, String, Object>>(new TypeInfo(Class.class), new TypeInfo(Func__3.class, new TypeInfo[0]));

	private Func__3<Object, Integer, Object> getIntIndexValue = null;

	private Dictionary__2<Class<?>, Func__3<Object, Integer, Object>> getIntIndexValueDictionary = new Dictionary__2<Class<?>, Func__3<Object, Integer, Object>>(new TypeInfo(Class.class), new TypeInfo(Func__3.class, new TypeInfo[0]));

	public boolean setUseTraditionalReflection(boolean value)
	{
		if (value)
			this.setGetValueMethod(GetPropertyMode.TRADITIONAL_REFLECTION);

		return value;
	}

	/**
	 * This is true here, since getGetValueMethod returns TRADITIONAL_REFLECTION.
	 */
	public boolean getUseTraditionalReflection()
	{
		return this.getGetValueMethod() == GetPropertyMode.TRADITIONAL_REFLECTION;
	}

	private boolean _invalid;
	private boolean setInvalid(boolean value)
	{
		this._invalid = value;
		return value;
	}
	public boolean getInvalid()
	{
		return this._invalid;
	}

	public Object getPropertyValue(Object listItem)
	{
		if (this.getInvalid() || listItem == null)
			return null;

		// Uses the item's runtime class, so each step of a chain resolves against the actual
		// object it receives.
		return getPropertyValue(listItem.getClass(), listItem);
	}

	/**
	 * The type that the cached PropertyInfo or indexer delegate was resolved for; it is compared
	 * by reference.
	 */
	private Class<?> type = null;

	public Object getPropertyValue(Class<?> type, Object listItem)
	{
		if (this.getInvalid() || type == null || listItem == null)
			return null;

		Object subItem = null;

		switch (this.getGetValueMethod())
		{
			case TRADITIONAL_REFLECTION:
				subItem = getPropertyValueTraditional(type, listItem);
				break;
			default:
				subItem = null;
				break;
		}

		// A null at any step ends the chain, and the whole call returns null.
		if (this.innerHelper != null && subItem != null)
			subItem = this.innerHelper.getPropertyValue(subItem);

		return subItem;
	}
	private PropertyInfo propertyInfo = null;

	private Object getIntIndexerValue(Class<?> type, Object listItem)
	{
		if (type != this.type)
		{
			this.type = type;

			this.getIntIndexValue = null;
			if (!new Object(){
				public boolean invoke(){
					ByRefParam<Func__3<Object, Integer, Object>> tempGetIntIndexValue = new ByRefParam<Func__3<Object, Integer, Object>>(FastReflectionHelper.this.getIntIndexValue);
					boolean ret = getIntIndexValueDictionary.tryGetValue(FastReflectionHelper.this.type, tempGetIntIndexValue);
					FastReflectionHelper.this.getIntIndexValue = tempGetIntIndexValue.value;
					return ret;
				}
			}.invoke())
			{
				if (getIntIndexValueDictionary.getCount() > 32)
					getIntIndexValueDictionary.clear();

				getIntIndexValueDictionary.add(this.type, this.getIntIndexValue);
			}
		}

		if (this.getIntIndexValue != null)
			return this.getIntIndexValue.invoke(listItem, Integer.parseInt(this.getPropertyName()));
		else
			return null;
	}
	private Object getStringIndexerValue(Class<?> type, Object listItem)
	{
		if (type != this.type)
		{
			this.type = type;

			this.getStringIndexValue = null;
			if (!new Object(){
				public boolean invoke(){
					ByRefParam<Func__3<Object, String, Object>> tempGetStringIndexValue = new ByRefParam<Func__3<Object, String, Object>>(FastReflectionHelper.this.getStringIndexValue);
					boolean ret = getStringIndexValueDictionary.tryGetValue(FastReflectionHelper.this.type, tempGetStringIndexValue);
					FastReflectionHelper.this.getStringIndexValue = tempGetStringIndexValue.value;
					return ret;
				}
			}.invoke())
			{
				if (getStringIndexValueDictionary.getCount() > 32)
					getStringIndexValueDictionary.clear();

				getStringIndexValueDictionary.add(this.type, this.getStringIndexValue);
			}
		}

		if (this.getStringIndexValue != null)
			return this.getStringIndexValue.invoke(listItem, this.getPropertyName());
		else
			return null;
	}
	private Object getPropertyValueTraditional(Class<?> type, Object listItem)
	{
		// A null or empty name returns the item itself; for example, a helper built with "" gets
		// GET_PROPERTY mode and an empty name.
		if (StringHelper.areEqual(this.getPropertyName(), null) || this.getPropertyName().length() == 0)
			return listItem;

		// Only one type is cached, so items of alternating classes cause a new ReflectionUtil
		// lookup on each change.
		if (this.type != type)
		{
			this.type = type;
			this.propertyInfo = ReflectionUtil.getProperty(type, this.getPropertyName());
		}

		// An unresolved property yields null rather than an error.
		if (this.propertyInfo != null)
			return this.propertyInfo.getValue(listItem,null);
		else
			return null;
	}

	private GetPropertyMode setGetValueMethod(GetPropertyMode value)
	{

			return value;
		}

}
