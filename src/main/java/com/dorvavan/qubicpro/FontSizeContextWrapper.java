/*
 * Caps the device font scale at 1.1 before a context is used, so text sized in sp cannot grow
 * beyond that factor, and returns the context wrapped.
 */
package com.dorvavan.qubicpro;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;

public class FontSizeContextWrapper extends ContextWrapper {
    public static final String TAG = "FontSizeContextWrapper";
   
    public FontSizeContextWrapper(Context base) {
        super(base);
    }
   
    public static ContextWrapper wrap(Context context) {
        // The Configuration object is edited in place and pushed back through updateConfiguration,
        // which changes the shared Resources of this context.
        Configuration config = context.getResources().getConfiguration();
        if(config.fontScale > 1.1f) {
           Log.w(TAG, "fontScale=" + config.fontScale);
           Log.w(TAG, "font too big. scale down...");
           config.fontScale = 1.1f;
           DisplayMetrics metrics = context.getResources().getDisplayMetrics();
           WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
           //calculate proper values
           wm.getDefaultDisplay().getMetrics(metrics);

           // Keeps sp sizing in step with the capped scale; for example, density 2.0 gives
           // scaledDensity 2.2.
           metrics.scaledDensity = config.fontScale * metrics.density;

           context.getResources().updateConfiguration(config, metrics);
           Log.w(TAG, "after fontScale=" + config.fontScale);
        }
        // A wrapper is returned even when no scaling was needed.
        return new FontSizeContextWrapper(context);
    }
}
