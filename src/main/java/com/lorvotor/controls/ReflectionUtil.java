/*
 * Builds PropertyInfo descriptors that read and write members of a class through reflection.
 * getProperty prefers a public field of the given name and otherwise wires up public get and set
 * methods. getProperties gathers candidate names from declared get/set methods and resolves each
 * one through getProperty, while getField and getFields wrap public fields only. Access and
 * argument errors are swallowed, so a failed read yields null and a failed write does nothing.
 */
package com.lorvotor.controls;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashSet;

/*package-private*/class ReflectionUtil
{
	public static IEnumerable__1<PropertyInfo> getProperties(Class<?> clazz)
	{
		List__1<PropertyInfo> propertyInfos = new List__1<PropertyInfo>(new TypeInfo(PropertyInfo.class));

		Method[] methods = clazz.getDeclaredMethods();

		HashSet<String> properties = new HashSet<String>();

		for (Method method : methods)
		{
			// Any declared method whose name starts with get or set contributes the rest of its
			// name, so getX and setX give one entry, X. HashSet iteration leaves the order of the
			// result unspecified.
			if (method.getName().startsWith("get") || method.getName().startsWith("set"))
			{
				String propName = method.getName().substring(3);

				if (!properties.contains(propName))
					properties.add(propName);
			}
		}

		for (String propName : properties)
		{
			propertyInfos.add(getProperty(clazz, propName));
		}

		return propertyInfos;
	}

	/**
	 * When no public field matches, the PropertyInfo comes back with only its name set; if several
	 * match, the last one wins.
	 */
	public static PropertyInfo getField(Class<?> clazz, final String name)
	{
		final PropertyInfo property = new PropertyInfo();

		property.setName(name);

		// getFields lists public fields, including inherited ones, so non-public fields are never
		// matched here.
		Field[] fields = clazz.getFields();

		for (Field field : fields)
		{
			if (field.getName().equals(name))
			{
				field.setAccessible(true);
				property.setField(field);
				property.setType(field.getType());

				property.setSetter(new PropertyInfoSetter()
				{
					public void invoke(Object obj, Object value, Object[] args)
					{
						try
						{
							property.getField().set(obj, value);
						}
						catch (IllegalAccessException e)
						{
						}
						catch (IllegalArgumentException e)
						{
						}
					}
				});

				property.setGetter(new PropertyInfoGetter()
				{
					public Object invoke(Object obj, Object[] args)
					{
						try
						{
							return property.getField().get(obj);
						}
						catch (IllegalAccessException e)
						{
						}
						catch (IllegalArgumentException e)
						{
						}

						return null;
					}
				});
			}
		}

		return property;
	}

	/**
	 * Produces one descriptor per public field, in the order getFields reports them.
	 */
	public static IEnumerable__1<PropertyInfo> getFields(Class<?> clazz)
	{
		List__1<PropertyInfo> propertyInfos = new List__1<PropertyInfo>(new TypeInfo(PropertyInfo.class));

		Field[] fields = clazz.getFields();

		for (Field field : fields)
		{
			final PropertyInfo property = new PropertyInfo();

			property.setName(field.getName());
			field.setAccessible(true);
			property.setField(field);
			property.setType(field.getType());

			property.setSetter(new PropertyInfoSetter()
			{
				public void invoke(Object obj, Object value, Object[] args)
				{
					try
					{
						property.getField().set(obj, value);
					}
					catch (IllegalAccessException e)
					{
					}
					catch (IllegalArgumentException e)
					{
					}
				}
			});

			property.setGetter(new PropertyInfoGetter()
			{
				public Object invoke(Object obj, Object[] args)
				{
					try
					{
						return property.getField().get(obj);
					}
					catch (IllegalAccessException e)
					{
					}
					catch (IllegalArgumentException e)
					{
					}

					return null;
				}
			});

			propertyInfos.add(property);
		}

		return propertyInfos;
	}

	public static PropertyInfo getProperty(Class<?> clazz, final String name)
	{
		final PropertyInfo property = new PropertyInfo();

		property.setName(name);

		// Fields are checked first, and methods are searched only when no public field has exactly
		// this name.
		Field[] fields = clazz.getFields();

		boolean found = false;
		for (Field f : fields)
		{
			if (f.getName().equals(name))
			{
				f.setAccessible(true);

				property.setField(f);
				property.setType(f.getType());

				property.setSetter(new PropertyInfoSetter()
				{
					public void invoke(Object obj, Object value, Object[] args)
					{
						try
						{
							property.getField().set(obj, value);
						}
						catch (IllegalAccessException e)
						{
						}
						catch (IllegalArgumentException e)
						{
						}
					}
				});

				property.setGetter(new PropertyInfoGetter()
				{
					public Object invoke(Object obj, Object[] args)
					{
						try
						{
							return property.getField().get(obj);
						}
						catch (IllegalAccessException e)
						{
						}
						catch (IllegalArgumentException e)
						{
						}

						return null;
					}
				});

				found = true;
			}
		}

		if (found == false)
		{
			Method[] methods = clazz.getMethods();

			for (Method m : methods)
			{
				// If several public methods share a name, the last one seen wins. The property
				// type comes from whichever get or set match is visited last.
				if (m.getName().equals("get" + name))
				{
					m.setAccessible(true);

					property.setType(m.getReturnType());
					property.setGetMethod(m);

					property.setGetter(new PropertyInfoGetter()
					{
						public Object invoke(Object obj, Object[] args)
						{
							try
							{
								// Non-null args are passed as the method's parameters, so indexed
								// getters can take extra arguments.
								if (args != null)
									return property.getGetMethod().invoke(obj, args);
								else
									return property.getGetMethod().invoke(obj);
							}
							catch (IllegalAccessException e)
							{
							}
							catch (IllegalArgumentException e)
							{
							}
							catch (InvocationTargetException e)
							{
								// Exceptions thrown by the invoked method itself are rethrown
								// unchecked with the original cause, whereas access and argument
								// errors are swallowed.
								throw new RuntimeException(e.getCause());
							}

							return null;
						}
					});
				}

				if (m.getName().equals("set" + name))
				{
					m.setAccessible(true);

					property.setType(m.getParameterTypes()[0]);
					property.setSetMethod(m);

					property.setSetter(new PropertyInfoSetter()
					{
						public void invoke(Object obj, Object value, Object[] args)
						{
							try
							{
								if (args != null)
								{
									// The value goes first and the extra args follow. Example:
									// value v with args [2] calls the setter as (v, 2).
									Object newArgs[] = new Object[args.length + 1];
									newArgs[0] = value;

									for (int i = 0; i < args.length; i++)
										newArgs[i + 1] = args[i];

									property.getSetMethod().invoke(obj, newArgs);
								}
								else
								{
									property.getSetMethod().invoke(obj, value);
								}
							}
							catch (IllegalAccessException e)
							{
							}
							catch (IllegalArgumentException e)
							{
							}
							catch (InvocationTargetException e)
							{
								throw new RuntimeException(e.getCause());
							}
						}
					});
				}
			}
		}

		return property;
	}
}
