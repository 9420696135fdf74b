package com.lorvotor.graphics;

/**
 * Base class of the brushes that paint gauge and graph parts.
 */
public abstract class Brush {

    /**
     * Gets the type of brush.
     */
    public abstract BrushType getBrushType();
}
