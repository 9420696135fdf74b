package com.lorvotor.controls;

/**
 * Internal objects that have a public counterpart hand it out through toExternalObject.
 */
interface IExternalizable
{
	Object toExternalObject();
}
