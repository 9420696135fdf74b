package com.lorvotor.controls;

/**
 * A schema with fixed value names and types, index for index.
 */
class DefaultDataSourceSchema implements DataSourceSchema
{
	private String[] _valueNames;
	private DataSourceSchemaValueType[] _valueTypes;

	public DefaultDataSourceSchema(String[] valueNames, DataSourceSchemaValueType[] valueTypes)
	{
		_valueNames = valueNames;
		_valueTypes = valueTypes;
	}

	@Override
	public String[] getValueNames()
	{
		return _valueNames;
	}

	@Override
	public DataSourceSchemaValueType[] getValueTypes()
	{
		return _valueTypes;
	}
}
