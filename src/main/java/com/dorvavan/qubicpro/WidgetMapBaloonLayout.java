/*
 * Draws the pointer of a map info balloon behind the layout's children: a slightly translucent
 * white downward triangle with dark edges. super.dispatchDraw then draws the children on top.
 */
package com.dorvavan.qubicpro;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class WidgetMapBaloonLayout extends LinearLayout {

	public WidgetMapBaloonLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void dispatchDraw(Canvas canvas){
		
        Paint paint = new Paint();
        // Alpha is 0, so this rounded rectangle paints nothing visible.
        paint.setARGB(0, 0, 0, 0);
        RectF rect = new RectF();
        rect.set(0, 0, getMeasuredWidth(), getMeasuredHeight());
        canvas.drawRoundRect(rect, 5, 5, paint);

		
        paint.setARGB(230, 255, 255, 255);
        Path path = new Path();
        // The triangle is 40 wide, with its tip 38 above the bottom. For a 200 by 300 layout, the
        // corners are at (80,232) and (120,232) and the tip at (100,262).
        path.moveTo(getMeasuredWidth()/2-20, getMeasuredHeight()-68);
        path.lineTo(getMeasuredWidth()/2, getMeasuredHeight()-38);
        path.lineTo(getMeasuredWidth()/2+20, getMeasuredHeight()-68);
        canvas.drawPath(path,  paint);
        
        // The two edge lines run from the tip to each upper corner. The top side is left open.
        paint.setARGB(230, 0, 0, 0);
        canvas.drawLine(getMeasuredWidth()/2, getMeasuredHeight()-38, getMeasuredWidth()/2-20, getMeasuredHeight()-68, paint);
        canvas.drawLine(getMeasuredWidth()/2, getMeasuredHeight()-38, getMeasuredWidth()/2+20, getMeasuredHeight()-68, paint);
        
        
        // Called last so the children draw over the pointer rather than under it.
        super.dispatchDraw(canvas);
	}
}
