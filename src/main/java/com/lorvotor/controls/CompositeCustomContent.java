package com.lorvotor.controls;

/**
 * Custom content made of other custom content.
 */
abstract class CompositeCustomContent extends CustomContent
{
}
