/*
 * Declares no members; implementing it only tags a type so that code can test for it.
 */
package com.lorvotor.controls;

interface DataSourcePlaceholderItem
{
    
}
