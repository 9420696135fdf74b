/*
 * Declares a renderable with a dirty flag, an index, a validity check, and pre- and post-render
 * hooks.
 */
package com.lorvotor.controls;

interface ISchedulableRender
{
	boolean getIsDirty();

	boolean setIsDirty(boolean value);

	int getIndex();

	boolean isValid();

	void preRender();

	void postRender();

	void undirty(boolean value);
}
