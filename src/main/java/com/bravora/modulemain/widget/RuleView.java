package com.bravora.modulemain.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A vertical ruler beside the live view (the zoom / focus scale of a lens-linkage camera): evenly
 * spaced ticks, every fifth one long.
 */
public class RuleView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RuleView(Context context) {
        this(context, null);
    }

    public RuleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(0xFFFFFFFF);
        mPaint.setStrokeWidth(2f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float step = getResources().getDisplayMetrics().density * 8;
        for (int i = 0; i * step < getHeight(); i++) {
            float length = getWidth() * (i % 5 == 0 ? 1f : 0.5f);
            canvas.drawLine(getWidth() - length, i * step, getWidth(), i * step, mPaint);
        }
    }
}
