package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.contrarywind.adapter.WheelAdapter;

/**
 * Stand-in for Android-PickerView's WheelView (the library is not served by any registry here):
 * draws the adapter's items around the current one, the current one in the centre colour, and
 * scrolls one item per item height dragged (around the ends when cyclic).
 */
public class WheelView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private WheelAdapter<?> mAdapter;
    private int mCurrentItem;
    private boolean mCyclic;
    private int mVisibleCount = 5;
    private float mLineSpacing = 1.6f;
    private int mTextColorCenter = 0xFF2A2A2A;
    private int mTextColorOut = 0xFFA8A8A8;
    private int mDividerColor;
    private float mDownY;
    private boolean mAlphaGradient;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(40f);
    }

    public void setAdapter(WheelAdapter<?> adapter) {
        mAdapter = adapter;
        mCurrentItem = 0;
        invalidate();
    }

    public WheelAdapter<?> getAdapter() {
        return mAdapter;
    }

    public void setCurrentItem(int item) {
        mCurrentItem = item;
        invalidate();
    }

    public int getCurrentItem() {
        return mCurrentItem;
    }

    public void setCyclic(boolean cyclic) {
        mCyclic = cyclic;
    }

    public void setItemsVisibleCount(int count) {
        mVisibleCount = count;
        requestLayout();
    }

    public void setLineSpacingMultiplier(float multiplier) {
        mLineSpacing = multiplier;
        requestLayout();
    }

    public void setDividerColor(int color) {
        mDividerColor = color;
    }

    public void setTextSize(float size) {
        mPaint.setTextSize(size * getResources().getDisplayMetrics().scaledDensity);
        requestLayout();
    }

    public void setTextColorCenter(int color) {
        mTextColorCenter = color;
    }

    public void setTextColorOut(int color) {
        mTextColorOut = color;
    }

    /** Whether the items fade out with their distance from the centre. */
    public void setAlphaGradient(boolean alphaGradient) {
        mAlphaGradient = alphaGradient;
        invalidate();
    }

    private float itemHeight() {
        return mPaint.getTextSize() * mLineSpacing;
    }

    private int count() {
        return mAdapter == null ? 0 : mAdapter.getItemsCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (itemHeight() * mVisibleCount);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = count();
        if (count == 0) {
            return;
        }
        float centerY = getHeight() / 2f;
        for (int offset = -mVisibleCount / 2; offset <= mVisibleCount / 2; offset++) {
            int index = mCurrentItem + offset;
            if (mCyclic) {
                index = ((index % count) + count) % count;
            } else if (index < 0 || index >= count) {
                continue;
            }
            mPaint.setColor(offset == 0 ? mTextColorCenter : mTextColorOut);
            if (mAlphaGradient && offset != 0) {
                mPaint.setAlpha(Math.max(40, 255 - 80 * Math.abs(offset)));
            }
            canvas.drawText(String.valueOf(mAdapter.getItem(index)), getWidth() / 2f,
                    centerY + offset * itemHeight() + mPaint.getTextSize() / 3, mPaint);
        }
        if (mDividerColor != 0) {
            mPaint.setColor(mDividerColor);
            canvas.drawLine(0, centerY - itemHeight() / 2, getWidth(), centerY - itemHeight() / 2, mPaint);
            canvas.drawLine(0, centerY + itemHeight() / 2, getWidth(), centerY + itemHeight() / 2, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            mDownY = event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_MOVE && count() > 0) {
            int steps = (int) ((mDownY - event.getY()) / itemHeight());
            if (steps != 0) {
                int item = mCurrentItem + steps;
                mCurrentItem = mCyclic ? ((item % count()) + count()) % count() : Math.max(0, Math.min(count() - 1, item));
                mDownY = event.getY();
                invalidate();
            }
        }
        return true;
    }
}
