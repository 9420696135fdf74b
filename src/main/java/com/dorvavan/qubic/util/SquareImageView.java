/*
 * Image view that measures itself as a square whose side is the smaller of the two sizes offered
 * by its parent.
 */
package com.dorvavan.qubic.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

public class SquareImageView extends AppCompatImageView {

    public SquareImageView(Context context) {
        super(context);
    }

    public SquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width 	= View.MeasureSpec.getSize(widthMeasureSpec);
        int height 	= View.MeasureSpec.getSize(heightMeasureSpec);
        // For example, 400 wide by 300 high gives 300 by 300; the modes of the measure specs are
        // not consulted.
        int size 	= (width > height) ? height : width;
        setMeasuredDimension(size, size);
    }

}
