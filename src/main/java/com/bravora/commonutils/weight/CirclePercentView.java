/*
 * Draws a progress ring as two stroked arcs on one oval: a full grey circle, then a blue arc that
 * starts at the top and sweeps clockwise in proportion to a clamped 0-100 progress.
 */
package com.bravora.commonutils.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * A ring that fills clockwise from the top to the progress (0-100).
 */
public class CirclePercentView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final RectF mRect = new RectF();

    private int mProgress;

    public CirclePercentView(Context context) {
        this(context, null);
    }

    public CirclePercentView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStyle(Paint.Style.STROKE);
    }

    public void setProgress(int progress) {
        mProgress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The stroke is a tenth of the smaller side. For a 200×100 view it is 10, and the arc rect
        // is (10, 10, 190, 90), so a view that is not square draws an oval.
        float stroke = Math.min(getWidth(), getHeight()) / 10f;
        mPaint.setStrokeWidth(stroke);
        mRect.set(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
        mPaint.setColor(0xffe0e0e0);
        canvas.drawArc(mRect, 0, 360, false, mPaint);
        mPaint.setColor(0xff2680eb);
        // -90 degrees is the top of the ring. Progress 25 sweeps 90 degrees, ending at three
        // o'clock.
        canvas.drawArc(mRect, -90, 360f * mProgress / 100, false, mPaint);
    }
}
