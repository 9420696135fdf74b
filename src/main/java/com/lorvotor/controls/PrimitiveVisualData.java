package com.lorvotor.controls;

/**
 * Base for a named, tagged primitive. Subclasses supply getType, the points through
 * getPointsOverride, and any extra serialized fields through serializeOverride.
 */
abstract class PrimitiveVisualData implements IVisualData
{
	/**
	 * The appearance.
	 */
	private PrimitiveAppearanceData _appearance;
	/**
	 * The appearance.
	 */
	public PrimitiveAppearanceData setAppearance(PrimitiveAppearanceData value)
	{
		return (_appearance = value);
		}
	/**
	 * The appearance.
	 */
	public PrimitiveAppearanceData getAppearance()
	{
		return _appearance;
		}

	/**
	 * The tags.
	 */
	private ShapeTags _tags;
	/**
	 * The tags.
	 */
	public ShapeTags setTags(ShapeTags value)
	{
		return (_tags = value);
	}

	/**
	 * The tags.
	 */
	public ShapeTags getTags()
	{
		return _tags;
	}

	/**
	 * The name.
	 */
	private String _name;
	/**
	 * The name.
	 */
	public String setName(String value)
	{
		return (_name = value);
		}

	/**
	 * The name.
	 */
	public String getName()
	{
		return _name;
		}

	/**
	 * Scales by viewport.
	 * @param viewport The viewport.
	 */
	public void scaleByViewport(Rect viewport)
	{
		// Throws NullPointerException when the appearance is null, as after the no-argument
		// constructor. serialize and scaleFromDevicePixels check for null instead.
		getAppearance().scaleByViewport(viewport);
	}

	/**
	 * Gets the points.
	 * @param options The options.
	 */
	public List__1<List__1<Point>> getPoints(GetPointsSettings options)
	{
		// Each call builds a new outer list and lets the subclass append into it.
		List__1<List__1<Point>> points = new List__1(new TypeInfo(List__1.class, new TypeInfo[0]));
		getPointsOverride(points, options);
		return points;
	}


	/**
	 * Inits an instance of PrimitiveVisualData.
	 */
	protected PrimitiveVisualData()
	{
	}

	/**
	 * Inits an instance of PrimitiveVisualData.
	 * @param name The name.
	 */
	protected PrimitiveVisualData(String name)
	{
		// Only this constructor creates tags and appearance. serialize reads getTags() without a
		// null check, so it needs tags to be set.
		setName(name);
		setTags(new ShapeTags());
		setAppearance(new PrimitiveAppearanceData());
	}

	/**
	 * Gets the points.
	 * @param options The options.
	 */
	public abstract void getPointsOverride(List__1<List__1<Point>> points, GetPointsSettings options);

	/**
	 * @return The type.
	 */
	public abstract String getType();

	/**
	 * @return Overriden serialization.
	 */
	protected String serializeOverride()
	{
		return "";
	}

	// #region IVisualData Members

	/**
	 * Serializes this instance.
	 * @return The serialized instance.
	 */
	public String serialize()
	{
		IGStringBuilder result = new IGStringBuilder();
		result.appendLine("{");
		result.appendLine(StringHelper.add(StringHelper.add("appearance: ", getAppearance() != null ? getAppearance().serialize() : "null"), ", "));
		result.appendLine("tags: [");
		for (int i = 0; i < getTags().getCount(); i++)
		{
			if (i != 0)
			{
				result.append(", ");
			}
			// Tags go on one line, comma-separated, each wrapped in double quotes.
			result.append(StringHelper.add(StringHelper.add("\"", getTags().inner[i]), "\""));
		}
		result.appendLine("],");
		result.appendLine(StringHelper.add(StringHelper.add("type: \"", getType()), "\", "));
		result.appendLine(StringHelper.add(StringHelper.add("name: \"", getName()), "\", "));
		// Subclass fields follow the name. The default override returns an empty string, which
		// leaves an empty line.
		result.appendLine(serializeOverride());
		result.appendLine("}");

		return result.toString();
	}

	/**
	 * Scales the properties from device pixels to density independent pixels, if necessary.
	 * @param options The options for scaling.
	 */
	public void scaleFromDevicePixels(VisualDataPixelScalingOptions options)
	{
		if (getAppearance() != null)
		{
			getAppearance().scaleFromDevicePixels(options);
		}
	}

	// #endregion
}
