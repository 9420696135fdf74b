/*
 * Keeps a brush's fill in two forms, a color string and a Color object, and converts between them
 * lazily. Each setter marks the other form dirty, and the matching getter rebuilds that form on
 * its next read.
 */
package com.lorvotor.controls;

class Brush {

	public Brush() {
		_fill = null;
	}
	
	private String _fill;
	public boolean isGradient;
	public boolean isRadialGradient;
	
	public String setFill(String value) {
		_fill = value;
		_isColorDirty = true;
		_isFillDirty = false;
		return value;
	}
	
	public String getFill() {
		if (_isFillDirty) {
			// Reached only after setColor was given null; the fill then reads as transparent
			// instead of failing.
			if (_color == null) {
				_color = new Color();
				_color.setColorString("transparent");
			}
			_fill = _color.getColorString();
			_isFillDirty = false;
		}
		return _fill;
	}
	
	
	private Color _color;
	public Color setColor(Color value) {
		_color = value;
		_isFillDirty = true;
		return value;
	}

	public Color getColor() {
		if (_isColorDirty) {
			_color = new Color();
			_color.setColorString(getFill());
			_isColorDirty = false;
		}
		return _color;
	}

	public boolean isImageFill;
	private boolean _isColorDirty;
	private Color _cachedColor;
	private boolean _isFillDirty;
}
