/*
 * Converts between wrapper types and the objects they wrap, in both directions. Wrappers keep the
 * source object as their "original", so converting back returns that stored object instead of
 * rebuilding one. Template wrappers forward measure, render and pass callbacks to the source
 * template, and font style codes map to and from weight and style strings.
 */
package com.lorvotor.controls;

import com.lorvotor.graphics.BrushPalette;

class DVAPIConverters {
    
    /**
     * Returns the stored original cast to BrushPalette, not a palette built from the collection's
     * current brushes; a stored object of another type makes the cast throw ClassCastException.
     */
    public static BrushPalette convertBrushCollection(BrushCollection collection) {
        return (BrushPalette)collection.getOriginalCollection();
    }

    public static BrushCollection convertBrushCollection(BrushPalette palette) {
        BrushCollection collection = new BrushCollection();
        collection.setOriginalCollection(palette);
        // Brushes are converted in palette order, so collection index i matches palette index i.
        for (int i = 0; i < palette.getBrushes().size(); i++) {
            collection.add(APIConverters.convertBrush(palette.getBrushes().get(i)));
        }
        return collection;
    }
    
    /**
     * A null argument returns null in both directions.
     */
    public static CustomRenderTemplate convertDataTemplate(DataTemplate template) {
        if (template == null) return null;
        return (CustomRenderTemplate)template.getOriginalTemplate();
    }

    public static DataTemplate convertDataTemplate(final CustomRenderTemplate template) {
        if (template == null) return null;
        DataTemplate dataTemplate = new DataTemplate();
        dataTemplate.setOriginalTemplate(template);
        // Each handler captures the source template, so the wrapper's four callbacks all act on
        // that same instance.
        dataTemplate.setMeasure(new DataTemplateMeasureHandler() {
            @Override
            public void invoke(DataTemplateMeasureInfo info) {
                template.internalMeasure(info);
            }
        });
        dataTemplate.setRender(new DataTemplateRenderHandler() {
            @Override
            public void invoke(DataTemplateRenderInfo info) {
                template.internalRender(info);
            }
        });
        dataTemplate.setPassStarting(new DataTemplatePassHandler() {
            @Override
            public void invoke(DataTemplatePassInfo info) {
                template.internalStartPass(info);
            }
        });
        dataTemplate.setPassCompleted(new DataTemplatePassHandler() {
            @Override
            public void invoke(DataTemplatePassInfo info) {
                template.internalEndPass(info);
            }
        });
        return dataTemplate;
    }
    
    /**
     * Both values are reset to "Normal" first, so codes other than 1, 2 or 3 give plain text; for
     * example, 3 sets "Bold" and "Italic".
     */
    public static void setFontStyle(int style, FontInfo info) {
        info.setFontWeight("Normal");
        info.setFontStyle("Normal");
        if (style == 0) info.setFontWeight("Normal");
        if (style == 1 || style == 3) info.setFontWeight("Bold");
        if (style == 2 || style == 3) info.setFontStyle("Italic");
    }
    
    /**
     * Inverse of setFontStyle: a "Bold" weight with an "Italic" style gives 3, either one alone
     * gives 1 or 2, and anything else gives 0.
     */
    public static int getFontStyle(FontInfo info) {
        if ("Bold".equals(info.getFontWeight()) && "Italic".equals(info.getFontStyle())) return 3;
        if ("Bold".equals(info.getFontWeight())) return 1;
        if ("Italic".equals(info.getFontStyle())) return 2;
        return 0;
    }
}
