package com.lorvotor.controls;

/**
 * A list of primitive visual data.
 */
class PrimitiveVisualDataList extends List__1<PrimitiveVisualData> implements IVisualData
{
    /**
     * Inits an instance of PrimitiveVisualDataList.
     */
    public PrimitiveVisualDataList()
    {
        super(new TypeInfo(PrimitiveVisualData.class));
    }

    /**
     * Gets the shapes with the needed tag.
     *
     * @param tag The tag.
     * @return A sub-list of shapes.
     */
    public PrimitiveVisualDataList containingTag(String tag)
    {
        // The result is a new list holding the same item instances, in their original order.
        PrimitiveVisualDataList toReturn = new PrimitiveVisualDataList();
        for (int i = 0; i < this.getCount(); i++)
        {
            PrimitiveVisualData item = this.inner[i];
            for (int j = 0; j < item.getTags().getCount(); j++)
            {
                if (StringHelper.areEqual(item.getTags().inner[j], tag))
                {
                    toReturn.add(item);
                    // Stops at the first matching tag, so an item carrying the tag twice is still
                    // added once.
                    break;
                }
            }
        }

        return toReturn;
    }

    // #region IVisualData Members

    /**
     * Serializes this instance.
     *
     * @return The serialized instance.
     */
    public String serialize()
    {
        IGStringBuilder result = new IGStringBuilder();
        // The wrapper uses append, not appendLine, so the list adds no line breaks of its own.
        // Items are separated by ", ".
        result.append("{ items: [");
        for (int i = 0; i < this.getCount(); i++)
        {
            if (i != 0)
            {
                result.append(", ");
            }

            PrimitiveVisualData item = this.inner[i];
            result.append(item.serialize());
        }
        result.append("] }");

        return result.toString();
    }

    // #endregion
}
