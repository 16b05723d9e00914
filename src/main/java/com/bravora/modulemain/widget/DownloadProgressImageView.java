package com.bravora.modulemain.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image under a download's progress: the part not yet downloaded (from the top) is covered in
 * the progress colour, so the cover shrinks as the progress (0-100) grows.
 */
public class DownloadProgressImageView extends AppCompatImageView {

    private final Paint mPaint = new Paint();
    private int mProgress;

    public DownloadProgressImageView(Context context) {
        this(context, null);
    }

    public DownloadProgressImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.parseColor("#80000000"));
    }

    public void setProgressColor(int color) {
        mPaint.setColor(color);
        invalidate();
    }

    public void setProgressValue(int progress) {
        mProgress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawRect(0, 0, getWidth(), getHeight() * (100 - mProgress) / 100f, mPaint);
    }
}
