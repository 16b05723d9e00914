/*
 * Draws a flat bar: the background colour across the whole view, then the progress colour from the
 * left edge to a width in proportion to a clamped 0-100 progress.
 */
package com.bravora.commonutils.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * A thin page-loading bar filled from the left to the progress (0-100).
 */
public class HorizontalProgressBar extends View {

    private final Paint mPaint = new Paint();

    private int mBgColor = 0xffe0e0e0;

    private int mProgressColor = 0xff2680eb;

    private float mProgress;

    public HorizontalProgressBar(Context context) {
        this(context, null);
    }

    public HorizontalProgressBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBgColor(int color) {
        mBgColor = color;
        invalidate();
    }

    public void setProgressColor(int color) {
        mProgressColor = color;
        invalidate();
    }

    public void setProgressValue(float progress) {
        // Values outside 0-100 are clamped, so the fill never runs past either edge.
        mProgress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mPaint.setColor(mBgColor);
        canvas.drawRect(0, 0, getWidth(), getHeight(), mPaint);
        mPaint.setColor(mProgressColor);
        // Example: width 300 and progress 40 give a fill 120 px wide; progress 0 draws no fill.
        canvas.drawRect(0, 0, getWidth() * mProgress / 100f, getHeight(), mPaint);
    }
}
