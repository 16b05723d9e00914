package com.bravora.modulemain.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;

/**
 * An icon with a small dot at its top right that tells of unread items. The dot's centre sits
 * the given margins left of the right edge and above the bottom edge.
 */
public class UnreadDrawable extends BitmapDrawable {
    private final Paint mCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float mCircleMarginLeft;
    private float mCircleMarginBottom;

    public UnreadDrawable(Context context, int resId) {
        super(context.getResources(), BitmapFactory.decodeResource(context.getResources(), resId));
        mCirclePaint.setColor(Color.RED);
    }

    public void setCircleColor(int color) {
        mCirclePaint.setColor(color);
        invalidateSelf();
    }

    public void setCircleMarginLeft(float margin) {
        mCircleMarginLeft = margin;
        invalidateSelf();
    }

    public void setCircleMarginBottom(float margin) {
        mCircleMarginBottom = margin;
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        Bitmap bitmap = getBitmap();
        if (bitmap == null) {
            return;
        }
        float radius = Math.max(2f, getBounds().width() / 8f);
        canvas.drawCircle(getBounds().right - mCircleMarginLeft / 2f, getBounds().bottom - mCircleMarginBottom * 2f,
                radius, mCirclePaint);
    }
}
