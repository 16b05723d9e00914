/*
 * Lets touches that start on a registered ad view pass through to the children, and takes over
 * every other gesture at its first down event. It decides by comparing the raw screen coordinates
 * of the down with the ad view's on-screen bounds.
 */
package com.bravora.commonutils.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

public class DeviceListCommunityLayout extends FrameLayout {

    private View adView;

    public DeviceListCommunityLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 判断 点击点是否在广告栏内
     */
    private boolean isPointInAdView(float rawX, float rawY){
        // With no ad view set, every down event is intercepted.
        if (adView == null){
            return false;
        }
        boolean result = false;
        int[] locations = new int[2];
        adView.getLocationOnScreen(locations);
        int left = locations[0];
        int top = locations[1];
        int right = left + adView.getMeasuredWidth();
        int bottom = top + adView.getMeasuredHeight();
        // The bounds are exclusive: with the ad view at screen top 200 and height 300, rawY 200 or
        // 500 counts as outside, and only 201 to 499 counts as inside.
        if ((rawX > left && rawX < right) && (rawY > top && rawY < bottom)){
            result = true;
        }
        return result;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean b = super.dispatchTouchEvent(ev);
        return b;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() != MotionEvent.ACTION_DOWN){
            return super.onInterceptTouchEvent(ev);
        }
        return !isPointInAdView(ev.getRawX(), ev.getRawY());//点击在广告栏上时不拦截，否则拦截
    }

    public void setAdView(View adView) {
        this.adView = adView;
    }
}
