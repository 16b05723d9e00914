/*
 * Adds an optional index bar over the list. Once enabled, the bar is created lazily on the first
 * draw with the listener held at that moment, drawn after the list content, and fed touch events
 * from both interception and touch handling.
 */
package com.bravora.commonutils.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;

/**
 * 带索引功能的 RecyclerView
 */
public class JAIndexRecyclerView extends JARecyclerView {

    private boolean enableIndexBar;
    private IndexBar indexBar;
    private IndexBar.IndexUpdateListener updateListener;

    public JAIndexRecyclerView(Context context) {
        super(context);
    }

    public JAIndexRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (enableIndexBar){
            if (indexBar == null){
                // A listener set after this point does not reach the bar that already exists.
                indexBar = new IndexBar(updateListener);
                indexBar.attachTo(this);
            }
            indexBar.draw(canvas);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (enableIndexBar && indexBar != null){
            indexBar.onTouchEvent(ev);
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // This parses as enabled && bar exists && (isTouching | onTouchEvent) || super. The
        // non-short-circuit | makes the bar see every event even while it is already touching, and
        // the list handles the event only when the bar does not claim it.
        return enableIndexBar && indexBar != null && indexBar.isTouching() | indexBar.onTouchEvent(e) || super.onTouchEvent(e);
    }

    public void setEnableIndexBar(boolean enableIndexBar) {
        this.enableIndexBar = enableIndexBar;
    }

    public void setUpdateListener(IndexBar.IndexUpdateListener updateListener) {
        this.updateListener = updateListener;
    }
}
