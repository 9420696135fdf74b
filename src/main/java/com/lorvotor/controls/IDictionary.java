package com.lorvotor.controls;

/** @hidden */
interface IDictionary
{
}
