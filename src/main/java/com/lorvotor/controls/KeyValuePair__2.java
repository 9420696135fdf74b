/*
 * Holds a key and a value that are set at construction and only read afterwards. It also keeps the
 * TypeInfo of both type arguments so getTypeInfo can report them despite erasure.
 */
package com.lorvotor.controls;

class KeyValuePair__2<TKey, TValue> extends com.lorvotor.controls.ValueType implements IHasTypeParameters 
{

  public TypeInfo getTypeInfo()
  {
   TypeInfo type = new TypeInfo(com.lorvotor.controls.KeyValuePair__2.class);
   type.typeParameters = new TypeInfo[]{ __tKey, __tValue };
   return type;
  }

  	protected TypeInfo __tKey;
	protected TypeInfo __tValue;
	private TKey _key;
	private TValue _value;

	public KeyValuePair__2(TypeInfo __tKey, TypeInfo __tValue, TKey key, TValue value) {
		this.__tKey = __tKey; this.__tValue = __tValue;
		_key = key;
		_value = value;
	}

	public TKey getKey() {
		return _key;
	}

	public TValue getValue() {
		return _value;
	}
}
