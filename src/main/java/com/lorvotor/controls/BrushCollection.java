/*
 * An observable list of brushes that can return a stored brush or a solid brush blended between
 * two neighbours at a fractional index. The blend uses the collection's interpolation mode, and
 * changing that mode raises a reset notification. Positions outside the list read as null instead
 * of throwing.
 */
package com.lorvotor.controls;

class BrushCollection extends ObservableCollection__1<Brush> {

	public BrushCollection() {
		super(new TypeInfo(Brush.class));
		setIsDirty(true);
	}

	private boolean _isDirty;
	public boolean setIsDirty(boolean value) {
		_isDirty = value;
		return value;
	}
	
	public boolean getIsDirty() {
		return _isDirty;
	}
	
	private static Random random = new Random();
	
	public Brush selectRandom() { 
		return getItem(random.next(getCount()));
	}

	public Brush interpolateRandom() { 
		// Picks a uniformly random fractional position from 0 up to count - 1, so the result is
		// usually a blend of two neighbouring brushes.
		return getInterpolatedBrush(random.nextDouble() * (double)(getCount() - 1));
	}
	
	private InterpolationMode interpolationMode = InterpolationMode.RGB;
	
	public InterpolationMode setInterpolationMode(InterpolationMode value) {
		// A reset is raised only on a real change, so listeners re-read every brush blended under
		// the old mode.
		if (interpolationMode != value) {
			interpolationMode = value;
			this.onCollectionChanged(new NotifyCollectionChangedEventArgs(
				NotifyCollectionChangedAction.RESET));
		}
		return value;
	}

	public InterpolationMode getInterpolationMode() {
		return interpolationMode;
	}

	@Override
	public Brush setItem(int index, Brush value) {
		inner[index] = value;
		return value;
	}

	@Override
	public Brush getItem(int index) {
		// An out-of-range index returns null instead of throwing; the interpolation code depends
		// on this.
		if (index < 0 || index >= this.getCount())
			return null;

		return inner[index];
	}

	public Brush getInterpolatedBrush(double index) {
		// handle NaN
		if (Double.isNaN(index))
			return null;

		// Clamping keeps the index in range, so values past either end return the first or last
		// brush.
		index = MathUtil.clamp(index, (double)0, (double)(this.getCount() - 1));

		int indexFloor = (int)Math.floor(index);
		// A whole index returns the stored brush instance itself, not a copy.
		if ((double)indexFloor == index)
			return this.getItem(indexFloor);

		Brush min = this.getItem(indexFloor);
		indexFloor++;
		Brush max = this.getItem(indexFloor);
		// d is the fractional part: with index 1.25, brushes 1 and 2 are blended with d = 0.25.
		double d = index - (double)(indexFloor - 1);
		Brush interp2 = interpolateBrushes(d, min, max, this.getInterpolationMode());
		return interp2;
	}

	private Brush interpolateBrushes(double d, Brush min, Brush max, InterpolationMode interpolationMode) {
		// Only colors are blended, so gradient details of either end are lost and the result is
		// always solid.
		Color c = ColorUtil.getInterpolation(min.getColor(), d, max.getColor(), interpolationMode);
		Brush b = new Brush();
		b.setColor(c);
		return b;
	}

	public Object setOriginalCollection(Object value) {
		_originalCollection = value;
		return value;
	}

	public Object getOriginalCollection() {
		return _originalCollection;
	}

	private Object _originalCollection;

	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof BrushCollection))
			return false;

		BrushCollection other = (BrushCollection)obj;

		if (other.getCount() != this.getCount())
			return false;

		for (int i = 0; i < other.getCount(); i++) {
			Brush otherbrush = other.getItem(i);
			Brush thisbrush = this.getItem(i);
			if (!otherbrush.equals(thisbrush))
				return false;
		}

		return true;
	}
	

}
