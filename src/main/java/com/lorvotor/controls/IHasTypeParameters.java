/*
 * Declares getTypeInfo, which generic interfaces such as IList__1 and IPool__1 extend to report a
 * TypeInfo.
 */
package com.lorvotor.controls;

interface IHasTypeParameters
{
	TypeInfo getTypeInfo();
}
