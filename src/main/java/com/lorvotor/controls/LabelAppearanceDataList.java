package com.lorvotor.controls;

/// <summary>
///     A list of LabelAppearanceData that can be serialized to JSON.
/// </summary>
class LabelAppearanceDataList extends List__1<LabelAppearanceData> implements IVisualData {
    public LabelAppearanceDataList() {
        // The TypeInfo tells the base list which element type it holds.
        super(new TypeInfo(LabelAppearanceData.class));
    }

    /// <summary>
    ///     Serializes the current LabelAppearanceDataList to JSON object literal string.
    /// </summary>
    /// <returns>A JSON object literal string describing the current options for this LabelAppearanceDataList.</returns>
    public String serialize() {
        IGStringBuilder b = new IGStringBuilder();

        b.append("{ items: [");

        for (int i = 0; i < this.getCount(); i++) {
            if (i != 0) {
                b.append(", ");
            }

            // Only the first getCount() slots of the backing array are read. An empty list yields
            // "{ items: [] }".
            b.append(this.inner[i].serialize());
        }

        b.append("] }");

        return b.toString();
    }
}
