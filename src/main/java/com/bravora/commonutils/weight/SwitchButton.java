/*
 * A self-drawn on/off switch whose only state is mChecked. A click flips it through toggle and
 * then reports it with the last flag false. setChecked reports with true, and only on a real
 * change; toggle itself reports nothing. onDraw reads mChecked and both colours on every frame, so
 * each setter only needs to invalidate.
 */
package com.bravora.commonutils.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * An on/off switch: a rounded track with a round knob. A click toggles it; the listener hears
 * whether the change came from setChecked.
 */
public class SwitchButton extends View {

    public interface OnCheckedChangeListener {
        void onCheckedChanged(SwitchButton view, boolean isChecked, boolean isFromSetCheckedMethod);
    }

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final RectF mRect = new RectF();

    private boolean mChecked;

    private int mCheckColor = 0xff2680eb;

    private int mBackgroundColor = 0xffdddddd;

    private OnCheckedChangeListener mListener;

    public SwitchButton(Context context) {
        this(context, null);
    }

    public SwitchButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        // The listener is called here rather than in toggle, so code that calls toggle directly is
        // not heard.
        setOnClickListener(v -> {
            toggle(true);
            if (mListener != null) {
                mListener.onCheckedChanged(this, mChecked, false);
            }
        });
    }

    public boolean isChecked() {
        return mChecked;
    }

    public void setChecked(boolean checked) {
        // Setting the current state again returns before redrawing or notifying, so no duplicate
        // callback is sent.
        if (mChecked == checked) {
            return;
        }
        mChecked = checked;
        invalidate();
        if (mListener != null) {
            mListener.onCheckedChanged(this, checked, true);
        }
    }

    /**
     * Flips the state without telling the listener.
     */
    public void toggle(boolean animate) {
        mChecked = !mChecked;
        invalidate();
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        mListener = listener;
    }

    /**
     * The track colour when on.
     */
    public void updateCheckColor(int color) {
        mCheckColor = color;
        invalidate();
    }

    /**
     * The track colour when off.
     */
    public void updateBackgroundColor(int color) {
        mBackgroundColor = color;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // Asks for 48 by 28 dp. resolveSize keeps that under UNSPECIFIED, lowers it to an AT_MOST
        // limit that is smaller, and lets an EXACTLY size win.
        setMeasuredDimension(resolveSize((int) (48 * density), widthMeasureSpec),
                resolveSize((int) (28 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight();
        mRect.set(0, 0, getWidth(), h);
        // A disabled switch draws light grey whatever its state.
        mPaint.setColor(isEnabled() ? (mChecked ? mCheckColor : mBackgroundColor) : Color.LTGRAY);
        canvas.drawRoundRect(mRect, h / 2, h / 2, mPaint);
        mPaint.setColor(Color.WHITE);
        // The knob's radius leaves a margin of h/14 around it: at h = 28 the radius is 14 - 2 =
        // 12.
        float radius = h / 2 - h / 14;
        // The centre sits h/2 from the left edge when off and h/2 from the right edge when on, so
        // the knob stays inside the rounded ends.
        float cx = mChecked ? getWidth() - h / 2 : h / 2;
        canvas.drawCircle(cx, h / 2, radius, mPaint);
    }
}
