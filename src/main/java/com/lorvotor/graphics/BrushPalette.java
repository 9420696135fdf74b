package com.lorvotor.graphics;

import java.util.ArrayList;
import java.util.List;

/**
 * Represents an ordered list of brushes, e.g. the brushes of the ranges in turn.
 */
public class BrushPalette {

    private List<Brush> _brushes = new ArrayList<Brush>();
    /**
     * Gets the brushes of the palette. The list is live: brushes are added to it directly.
     */
    public List<Brush> getBrushes()
    {
        return _brushes;
    }
}
