/*
 * Empty base type that event payloads such as the error-message arguments extend.
 */
package com.lorvotor.controls;

class EventArgs
{
}
