/*
 * Turns an int into a constant of the given enum type by reflection.
 */
package com.lorvotor.controls;

import java.lang.reflect.Method;

class EnumHelper
{
	public static <T extends Enum<T>> T intToEnum(Class<T> enumType, int value)
	{
		try
		{
			Method m = enumType.getMethod("values", (Class<?>[]) null);
			Enum<?>[] t = (Enum<?>[]) m.invoke(null, (Object[]) null);

			try
			{
				// When the enum has a getValue method, this returns the constant whose numeric
				// getValue equals value, or null if none matches.
				Method getValueMethod = enumType.getMethod("getValue", (Class<?>[])null);

				for (Enum<?> e : t)
				{
					Object obj = getValueMethod.invoke(e, (Object[])null);

					if (obj != null && (obj instanceof Number) && ((Number)obj).intValue() == value)
					{
						return (T)e;
					}
				}

				return null;
			}
			catch (NoSuchMethodException e)
			{
				// Without getValue, value is an index into values(), so 2 picks the third
				// constant. A bad index, like any other failure here, is rethrown wrapped in
				// RuntimeException.
				return (T)t[value];
			}
		}
		catch (Exception e)
		{
			throw new RuntimeException(e);
		}
	}
}
