/*
 * CustomContent that also supplies a RenderingContext and an integer size. ensureRefreshed does
 * nothing unless overridden.
 */
package com.lorvotor.controls;

abstract class CustomRenderingContainer extends CustomContent {

	public abstract RenderingContext getRenderingContext();
	
	public abstract void setSize(int width, int height);
		
	public void ensureRefreshed() {}

}
