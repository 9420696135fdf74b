/*
 * Drawable that fills its clip area with a rounded rectangle (corner radius 10) in the color set
 * by setColor; alpha and color filters are ignored.
 */
package com.dorvavan.qubicpro;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

class boxDrawable2 extends Drawable{
	int color = 0;
	
	public void draw(Canvas canvas) {
        // The clip's right and bottom edges serve as the size, so the box is drawn from the
        // origin, inset 0.3 px.
        int width = canvas.getClipBounds().right;
        int height = canvas.getClipBounds().bottom;
        
        Paint mPaint = new Paint();
        mPaint.setColor(color);
        canvas.drawRoundRect(new RectF(0.3f, 0.3f, width-0.3f, height-0.3f), 10, 10, mPaint);
    }

	public void setColor(int color){
		this.color = color;
	}
    @Override
    public int getOpacity() {
        return 0;
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
    }

}
