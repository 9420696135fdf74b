package com.lorvotor.controls;

/** @hidden 
*/
interface IExternalDataSource
{
}
