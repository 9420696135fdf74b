/*
 * Describes one property by name and type, reading and writing it through pluggable getter and
 * setter callbacks, and also carries reflection Field and Method handles that getValue and
 * setValue never consult.
 */
package com.lorvotor.controls;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

class PropertyInfo
{
	/** @exclude */
	private String _name = null;

	public String setName(String value)
	{
		return (_name = value);
	}

	public String getName()
	{
		return _name;
	}

	/** @exclude */
	private Class<?> _type = null;

	public Class<?> setType(Class<?> value)
	{
		return (_type = value);
	}

	public Class<?> getType()
	{
		return _type;
	}

	/** @exclude */
	private PropertyInfoSetter _setter = null;

	public void setSetter(PropertyInfoSetter value)
	{
		_setter = value;
	}

	/** @exclude */
	private PropertyInfoGetter _getter = null;

	public void setGetter(PropertyInfoGetter value)
	{
		_getter = value;
	}

	/** @exclude */
	public Object getValue(Object obj, Object[] index)
	{
		PropertyInfoGetter getter = this._getter;
		// With no getter installed, reads yield null, which cannot be told apart from a property
		// whose value is null.
		if (getter == null)
			return null;
		return getter.invoke(obj, index);
	}

	/** @exclude */
	public void setValue(Object obj, Object value)
	{
		PropertyInfoSetter setter = this._setter;
		// Writes are silently dropped when no setter is installed.
		if (setter == null)
			return;
		// The argument array is always passed as null, so setters get no index arguments through
		// this path.
		setter.invoke(obj, value, null);
	}

	/** @exclude */
	private Field _field;

	public void setField(Field value)
	{
		_field = value;
	}

	public Field getField()
	{
		return _field;
	}

	/** @exclude */
	private Method _getMethod;

	public void setGetMethod(Method value)
	{
		_getMethod = value;
	}

	public Method getGetMethod()
	{
		return _getMethod;
	}

	/** @exclude */
	private Method _setMethod;

	public void setSetMethod(Method value)
	{
		_setMethod = value;
	}

	public Method getSetMethod()
	{
		return _setMethod;
	}
}
