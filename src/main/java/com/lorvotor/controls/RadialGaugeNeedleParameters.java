package com.lorvotor.controls;

/**
 * The needle settings XamRadialGaugeImplementation hands to RadialGaugeNeedlePreparer. Extents
 * and widths are fractions of the radius; NaN means "not given", and the preparer then uses the
 * shape's default. capPos is where the needle meets the pivot, 0 unless set.
 */
class RadialGaugeNeedleParameters
{
	public RadialGaugeNeedleShape needleShape;
	public RadialGaugePivotShape capShape;
	public Brush needleBrush;
	public Brush needleOutline;
	public Brush capFill;
	public Brush capOutline;
	public double minExtent = Double.NaN;
	public double maxExtent = Double.NaN;
	public double minWidth = Double.NaN;
	public double maxWidth = Double.NaN;
	public double baseFeatureExtent = Double.NaN;
	public double baseFeatureWidth = Double.NaN;
	public double pointFeatureExtent = Double.NaN;
	public double pointFeatureWidth = Double.NaN;
	public double capWidth = Double.NaN;
	public double capInnerWidth = Double.NaN;
	public double needleStrokeThickness = Double.NaN;
	public double capStrokeThickness = Double.NaN;
	public double capPos = 0;

	public RadialGaugeNeedleParameters()
	{
	}

	/**
	 * A field-by-field copy; the brushes are shared, not copied.
	 */
	public RadialGaugeNeedleParameters clone()
	{
		RadialGaugeNeedleParameters result = new RadialGaugeNeedleParameters();
		result.needleShape = this.needleShape;
		result.capShape = this.capShape;
		result.needleBrush = this.needleBrush;
		result.needleOutline = this.needleOutline;
		result.capFill = this.capFill;
		result.capOutline = this.capOutline;
		result.minExtent = this.minExtent;
		result.maxExtent = this.maxExtent;
		result.minWidth = this.minWidth;
		result.maxWidth = this.maxWidth;
		result.baseFeatureExtent = this.baseFeatureExtent;
		result.baseFeatureWidth = this.baseFeatureWidth;
		result.pointFeatureExtent = this.pointFeatureExtent;
		result.pointFeatureWidth = this.pointFeatureWidth;
		result.capWidth = this.capWidth;
		result.capInnerWidth = this.capInnerWidth;
		result.needleStrokeThickness = this.needleStrokeThickness;
		result.capStrokeThickness = this.capStrokeThickness;
		result.capPos = this.capPos;
		return result;
	}
}
