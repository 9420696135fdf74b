package com.lorvotor.controls;

/**
 * @hidden 
 */
interface IFastItemColumnPropertyName
{
	/**
	 * The name of the item property the column reads.
	 */
	String getPropertyName();
}
