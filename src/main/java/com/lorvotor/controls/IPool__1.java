/*
 * Declares a pool set up with create, destroy, activate and disactivate callbacks, each with a
 * getter and a setter that returns a value, plus clear.
 */
package com.lorvotor.controls;

/**
 * @hidden 
 */
interface IPool__1<T> extends IHasTypeParameters
{
	Func__1<T> getCreate();

	Func__1<T> setCreate(Func__1<T> value);

	Action__1<T> getDestroy();

	Action__1<T> setDestroy(Action__1<T> value);

	Action__1<T> getActivate();

	Action__1<T> setActivate(Action__1<T> value);

	Action__1<T> getDisactivate();

	Action__1<T> setDisactivate(Action__1<T> value);

	void clear();

	TypeInfo getTypeInfo();
}
