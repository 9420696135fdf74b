/*
 * Declares ticking: setupTicking returns an int, and teardownTicking and requestFrame each take an
 * int callback id.
 */
package com.lorvotor.controls;

/**
 * @hidden 
 */
interface ITickProvider
{
	int setupTicking(Action callback);

	void teardownTicking(int callbackId);

	void requestFrame(int callbackId);
}
