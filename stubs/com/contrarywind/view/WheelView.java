/*
 * Stand-in for the Android-PickerView library's WheelView (com.contrarywind), which no registry
 * here serves: a wheel that shows its adapter's items around the current one and scrolls them by
 * dragging.
 */
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.contrarywind.adapter.WheelAdapter;

/**
 * A vertical wheel of items: the current item in the middle between two divider lines, the
 * others above and below in the outer colour. A drag moves the current item by whole rows; a
 * cyclic wheel wraps around its ends.
 */
public class WheelView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private WheelAdapter mAdapter;
    private int mCurrentItem;
    private boolean mCyclic;
    private int mVisibleCount = 5;
    private float mLineSpacing = 1.6f;
    private int mDividerColor = Color.LTGRAY;
    private int mTextColorCenter = Color.BLACK;
    private int mTextColorOut = Color.GRAY;
    private boolean mAlphaGradient;
    private float mDownY;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(16 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    /**
     * Unlike the library's WheelView, whose setAdapter keeps the current index, this stub goes
     * back to item 0 on each new adapter.
     */
    public void setAdapter(WheelAdapter adapter) {
        mAdapter = adapter;
        setCurrentItem(0);
    }

    public WheelAdapter getAdapter() {
        return mAdapter;
    }

    public int getCurrentItem() {
        return mCurrentItem;
    }

    public void setCurrentItem(int index) {
        int count = mAdapter == null ? 0 : mAdapter.getItemsCount();
        mCurrentItem = count == 0 ? 0 : Math.max(0, Math.min(count - 1, index));
        invalidate();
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
        invalidate();
    }

    /** The text size in sp. */
    public void setTextSize(float size) {
        mPaint.setTextSize(size * getResources().getDisplayMetrics().scaledDensity);
        requestLayout();
    }

    public void setTextColorCenter(int color) {
        mTextColorCenter = color;
        invalidate();
    }

    public void setTextColorOut(int color) {
        mTextColorOut = color;
        invalidate();
    }

    /** Whether the outer items fade with their distance from the middle. */
    public void setAlphaGradient(boolean alphaGradient) {
        mAlphaGradient = alphaGradient;
        invalidate();
    }

    private float rowHeight() {
        return mPaint.getTextSize() * mLineSpacing;
    }

    /** The item index rows away from the current one, or -1 past a non-cyclic end. */
    private int itemAt(int rows) {
        int count = mAdapter.getItemsCount();
        int index = mCurrentItem + rows;
        if (mCyclic) {
            return ((index % count) + count) % count;
        }
        return index < 0 || index >= count ? -1 : index;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (rowHeight() * mVisibleCount);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mAdapter == null || mAdapter.getItemsCount() == 0) {
            return;
        }
        float row = rowHeight();
        float middle = getHeight() / 2f;
        mPaint.setColor(mDividerColor);
        canvas.drawLine(0, middle - row / 2, getWidth(), middle - row / 2, mPaint);
        canvas.drawLine(0, middle + row / 2, getWidth(), middle + row / 2, mPaint);
        int half = mVisibleCount / 2;
        for (int rows = -half; rows <= half; rows++) {
            int index = itemAt(rows);
            if (index < 0) {
                continue;
            }
            mPaint.setColor(rows == 0 ? mTextColorCenter : mTextColorOut);
            if (mAlphaGradient && rows != 0) {
                mPaint.setAlpha(255 * (half + 1 - Math.abs(rows)) / (half + 1));
            }
            float baseline = middle + rows * row - (mPaint.descent() + mPaint.ascent()) / 2;
            canvas.drawText(String.valueOf(mAdapter.getItem(index)), getWidth() / 2f, baseline, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mAdapter == null || mAdapter.getItemsCount() == 0) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                // A drag moves only by whole rows and stops when the finger lifts, with no fling
                // or settling animation, unlike the library's WheelView, which scrolls smoothly
                // and snaps to an item. For example, with 40 px rows a 100 px drag up moves two
                // items and keeps the remaining 20 px for the next move.
                int rows = (int) ((mDownY - event.getY()) / rowHeight());
                if (rows != 0) {
                    int index = itemAt(rows);
                    setCurrentItem(index < 0 ? (rows < 0 ? 0 : mAdapter.getItemsCount() - 1) : index);
                    mDownY -= rows * rowHeight();
                }
                return true;
            default:
                return true;
        }
    }
}
