/*
 * Holds a section's key and the index where that section starts, both set once at construction and
 * only read afterwards.
 */
package com.lorvotor.controls;

class DefaultSectionInformation implements SectionInformation
{
    private int _startIndex;
    private Object _sectionKey;

    public DefaultSectionInformation(int startIndex, Object key)
    {
        _startIndex = startIndex;
        _sectionKey = key;
    }

    public int getStartIndex()
    {
        return _startIndex;
    }

    public Object getSectionKey()
    {
        return _sectionKey;
    }
}
