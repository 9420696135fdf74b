package com.lorvotor.controls;

/**
 A class that contains additional information during an element update.
*/
public class CustomContentUpdateInfo
{
	public CustomContentUpdateInfo()
	{
		// Keys are Strings and values may be any Object.
		_data = new Dictionary__2<String, Object>(new TypeInfo(String.class), new TypeInfo(Object.class));
	}
	
	private Dictionary__2<String, Object> _data;

	/**
	 Gets an object from the internal key / value store.
	 @param key The key of the object to get.
	*/
	public Object getItem(String key) 
	{
		__closure_CustomContentUpdateInfo_GetItem c = new __closure_CustomContentUpdateInfo_GetItem();
		c.key = key;
		c.value = null;
		{ 
			ByRefParam<Object> p =  new ByRefParam<Object>(c.value);
	    boolean result = _data.tryGetValue(c.key, p);
			c.value = p.value;
			// A missing key and a key stored with null both give null, so callers cannot tell the
			// two apart.
			if (!result)
			{
				return null;
			}
		}
		return c.value;
	}
	class __closure_CustomContentUpdateInfo_GetItem {
		public String key;
		public Object value;
	}

  /**
	 Sets a value in the internal key / value store.
	 @param key The key of the item to set.
	 @param value The value to set in the store. If there is an existing value with this key it will be overwritten.
	*/
  public void setItem(String key, Object value)
	{
		// Overwrites any value already stored under the key.
		_data.setItem(key, value);
	}
}
