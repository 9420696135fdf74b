/*
 * Frame for a bullet graph that installs a BulletGraphScaleFrame when constructed and keeps its
 * scale frame in its own field behind these accessors.
 */
package com.lorvotor.controls;

class BulletGraphFrame extends LinearGraphFrame {

	public BulletGraphFrame() {
		super();
		this.setScaleFrame(new BulletGraphScaleFrame());
	}

	private LinearGraphScaleFrame _scaleFrame;

	public LinearGraphScaleFrame setScaleFrame(LinearGraphScaleFrame value) {
		_scaleFrame = value;
		return value;
	}

	public LinearGraphScaleFrame getScaleFrame() {
		return _scaleFrame;
	}


}
