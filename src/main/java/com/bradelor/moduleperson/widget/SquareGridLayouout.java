package com.bradelor.moduleperson.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A grid cell that is as high as it is wide; its children lie over each other.
 */
public class SquareGridLayouout extends FrameLayout {

    public SquareGridLayouout(Context context) {
        super(context);
    }

    public SquareGridLayouout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
