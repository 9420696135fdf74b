/*
 * Base for content that subclasses place, show, hide and destroy. Each public method records the
 * state first, then calls the matching abstract Core hook. The isOpen flag makes ensureShown and
 * ensureHidden run their hooks only on a change, and destroy hides before destroying.
 */
package com.lorvotor.controls;

abstract class BaseCustomContent
{

	public BaseCustomContent()
	{
	
	    // Gives getCurrentPosition an initial (0, 0) before any update.
	    this.setCurrentPosition( new Point( 0, 0 ) );
	}
	
	public abstract Object getNativeContent();
	
	public abstract Size getDesiredSize();
	
	protected abstract void updatePositionCore( double x, double y );
	
	protected abstract void updateRelativePositionCore( double x, double y );
	
	protected abstract void ensureShownCore();
	
	protected abstract void ensureHiddenCore();
	
	protected abstract void destroyCore();
	
	private Point _currentPosition;
	
	public Point setCurrentPosition( Point value )
	{
	
	    this._currentPosition = value;
	
	    return value;
	}
	
	public Point getCurrentPosition()
	{
	
	    return this._currentPosition;
	}
	
	/**
	 * Clears the relative flag and stores the point before the subclass hook runs, so the hook
	 * sees the new state.
	 */
	public void updatePosition( double x, double y )
	{
	    this.setIsPositionRelative( false);
	
	    this.setCurrentPosition( new Point( x, y ) );
	    this.updatePositionCore( x, y );
	}
	
	public void updateRelativePosition( double x, double y )
	{
	    this.setIsPositionRelative( true );
	
	    this.setCurrentPosition( new Point( x, y ) );
	    this.updateRelativePositionCore( x, y );
	}
	
	private boolean _isPositionRelative;
	
	public boolean setIsPositionRelative( boolean value )
	{
	
	    this._isPositionRelative = value;
	
	    return value;
	}
	
	public boolean getIsPositionRelative()
	{
	
	    return this._isPositionRelative;
	}
	
	/**
	 * Repeated calls run ensureShownCore once; the flag is set only after the hook returns, so a
	 * hook that throws leaves the content marked closed.
	 */
	public void ensureShown()
	{
	    if ( !this.getIsOpen() )
	    {
			this.ensureShownCore();
			this.setIsOpen( true );
	    }
	}
	
	public void ensureHidden()
	{
	    if ( this.getIsOpen() )
	    {
			this.ensureHiddenCore();
			this.setIsOpen( false );
	    }
	}
	
	private boolean _isOpen;
	
	protected boolean setIsOpen( boolean value )
	{
	
	    this._isOpen = value;
	
	    return value;
	}
	
	public boolean getIsOpen()
	{
	
	    return this._isOpen;
	}
	
	public void destroy()
	{
	    // Hiding first runs ensureHiddenCore when the content is open, before destroyCore.
	    this.ensureHidden();
	    this.destroyCore();
	}


}
