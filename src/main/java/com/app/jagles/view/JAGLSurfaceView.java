/*
 * An OpenGL ES 2.0 surface view that sizes itself by an aspect ratio, passes touches to a stored
 * listener and holds an ILoadingMask that callers can read back. Measurement changes only when the
 * parent gives an exact width and height. setViewAspect and setSuggestViewAspect change the ratios
 * and can request a new layout.
 */
package com.app.jagles.view;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.bravora.commonutils.weight.GLSurfaceViewOrg;

public class JAGLSurfaceView extends GLSurfaceViewOrg {

    private ILoadingMask mILoadingMask;
    private View.OnTouchListener mTouchListener;
    private boolean mDisableTouchEvent;
    private float mViewAspect = 1f;
    private float mSuggestViewAspect = 0;

    public JAGLSurfaceView(Context context) {
        super(context);
        init();
    }

    public JAGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setEGLContextClientVersion(2);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // With aspect 1, a slot taller than it is wide becomes a square of the width, e.g.
        // 1080x1920 measures 1080x1080, and a wider slot keeps the default size. Otherwise a
        // portrait height is the width divided by the aspect and truncated, e.g. 1080 / 1.5 gives
        // 720.
        if (widthMode == MeasureSpec.EXACTLY && heightMode == MeasureSpec.EXACTLY) {
            if (mViewAspect == 1f) {
                if (heightSize > widthSize) {
                    setMeasuredDimension(widthSize, widthSize);
                }
            } else {
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    setMeasuredDimension(widthSize, (int) (widthSize / mViewAspect));
                } else {
                    // In landscape, fill the display with its long side as width
                    int width = getDisplay().getWidth();
                    int height = getDisplay().getHeight();
                    // If the display already reports the width as its longer side, the default
                    // measurement from super is kept.
                    if (height > width) {
                        setMeasuredDimension(height, width);
                    }
                }
            }
        }
    }

    public float getViewAspect() {
        return mViewAspect;
    }

    public boolean setViewAspect(float viewAspect, boolean... needRequestLayout) {
        // Ratios below 1 and unchanged values are rejected with false. The optional flag requests
        // a layout only when the value actually changes.
        if (viewAspect >= 1 && mViewAspect != viewAspect) {
            mViewAspect = viewAspect;
            if (needRequestLayout.length > 0 && needRequestLayout[0]) {
                requestLayout();
            }
            return true;
        }

        return false;
    }

    /**
     * Unlike setViewAspect, this stores any value, including one below 1, and never requests a
     * layout.
     */
    public void setNewViewAspect(float viewAspect) {
        mViewAspect = viewAspect;
    }

    public boolean setSuggestViewAspect(float viewAspect, boolean... needRequestLayout) {
        if (viewAspect >= 1 && mSuggestViewAspect != viewAspect) {
            mSuggestViewAspect = viewAspect;
            if (needRequestLayout.length > 0 && needRequestLayout[0]) {
                requestLayout();
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When touch is disabled, the stored listener is not called and the whole gesture is
        // declined.
        if (mDisableTouchEvent) {
            return false;
        }
        if (mTouchListener != null) {
            mTouchListener.onTouch(this, event);
        }
        // Claiming ACTION_DOWN keeps the later events of the gesture coming to this view. The
        // listener's return value is ignored, so it cannot consume events.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void setOnTouchListener(OnTouchListener l) {
        mTouchListener = l;
    }

    public void setILoadingMask(ILoadingMask iLoadingMask) {
        mILoadingMask = iLoadingMask;
    }

    public ILoadingMask getILoadingMask() {
        return mILoadingMask;
    }

    public void updateZOrderMediaOverlay(boolean isMedia) {
        setZOrderMediaOverlay(isMedia);
        if (getParent() instanceof FrameLayout) {
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) getLayoutParams();
            // A media overlay is centered both ways, otherwise only horizontally; setLayoutParams
            // reapplies the changed params so the new gravity takes effect.
            lp.gravity = isMedia ? Gravity.CENTER : Gravity.CENTER_HORIZONTAL;
            setLayoutParams(lp);
        }
    }

    public void setDisableTouchEvent(boolean disableTouchEvent) {
        mDisableTouchEvent = disableTouchEvent;
    }
}
