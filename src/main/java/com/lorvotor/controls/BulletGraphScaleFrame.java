/*
 * A linear-graph scale frame that also carries the rectangle frame for the actual value, and
 * blends it during interpolation alongside the inherited state.
 */
package com.lorvotor.controls;

class BulletGraphScaleFrame extends LinearGraphScaleFrame {

	public BulletGraphScaleFrame() {
		super();
		this.setActualValue(new LinearGraphRectFrame());
	}

	private LinearGraphRectFrame _actualValue;

	public LinearGraphRectFrame setActualValue(LinearGraphRectFrame value) {
		_actualValue = value;
		return value;
	}

	public LinearGraphRectFrame getActualValue() {
		return _actualValue;
	}


	@Override
	public void interpolate(double oldFactor, LinearGraphScaleFrame oldFrame, LinearGraphScaleFrame newFrame) {
		super.interpolate(oldFactor, oldFrame, newFrame);

		double newFactor = 1 - oldFactor;
		// Both frames must be BulletGraphScaleFrame or the casts throw; oldFactor and its
		// complement are passed on, so oldFactor 0.25 gives newFactor 0.75.
		this.setActualValue(LinearGraphRectFrame.interpolate(oldFactor, newFactor, ((BulletGraphScaleFrame)oldFrame).getActualValue(), ((BulletGraphScaleFrame)newFrame).getActualValue()));
	}

}
