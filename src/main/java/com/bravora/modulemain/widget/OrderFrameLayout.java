package com.bravora.modulemain.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * The root of the multi-lens display screens: it can draw its children in changed order (the
 * enlarged lens on top of the small ones) and lets its listener decide whether it takes a
 * gesture itself.
 */
public class OrderFrameLayout extends FrameLayout {

    public interface OnTouchEventInterceptListener {
        /** True when this layout takes the gesture (its children do not get it). */
        boolean shouldInterceptEvent(MotionEvent ev);
    }

    private boolean mShouldChangeOrder;
    private boolean mShouldChangeTripleOrder;
    private OnTouchEventInterceptListener mListener;

    public OrderFrameLayout(Context context) {
        this(context, null);
    }

    public OrderFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setChildrenDrawingOrderEnabled(true);
    }

    /** Draws the first two children the other way round. */
    public void setShouldChangeOrder(boolean change) {
        mShouldChangeOrder = change;
        invalidate();
    }

    /** Draws the first child after the third (the third lens enlarged). */
    public void setShouldChangeTripleOrder(boolean change) {
        mShouldChangeTripleOrder = change;
        invalidate();
    }

    public void setTouchEventInterceptListener(OnTouchEventInterceptListener listener) {
        mListener = listener;
    }

    @Override
    protected int getChildDrawingOrder(int childCount, int drawingPosition) {
        if (mShouldChangeTripleOrder && childCount > 2 && drawingPosition < 3) {
            return new int[]{1, 2, 0}[drawingPosition];
        }
        if (mShouldChangeOrder && childCount > 1 && drawingPosition < 2) {
            return 1 - drawingPosition;
        }
        return drawingPosition;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (mListener != null) {
            return mListener.shouldInterceptEvent(ev);
        }
        return super.onInterceptTouchEvent(ev);
    }
}
