/*
 * Types that turn their data into a string through serialize.
 */
package com.lorvotor.controls;

/**
 * @hidden 
 */
interface IVisualData
{
	String serialize();
}
