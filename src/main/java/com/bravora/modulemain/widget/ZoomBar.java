/*
 * Maps a 0–100 SeekBar onto a zoom scale from 1 to MAX_SCALE and reports it to one listener. Drags
 * by the user reach onScaleChanged. setScale moves the thumb without a report, because changes
 * that do not come from the user are filtered out. The bar reports it opened when a drag starts,
 * and reports it closed only when close is called.
 */
package com.bravora.modulemain.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.bravora.modulemain.R;

/**
 * The zoom slider of a display screen (1x to 4x); it tells its listener each scale the user
 * picks and when it opens or closes.
 */
public class ZoomBar extends LinearLayout {

    public interface OnStatusChangedListener {
        void onScaleChanged(float scale);

        void onStatusChanged(boolean isOpen);
    }

    private static final float MAX_SCALE = 4f;
    private final SeekBar mSeekBar;
    private OnStatusChangedListener mListener;

    public ZoomBar(Context context) {
        this(context, null);
    }

    public ZoomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mSeekBar = new SeekBar(context);
        // With progress from 0 to 100, one step is 3/100 of a zoom unit, or 0.03x.
        mSeekBar.setMax(100);
        addView(mSeekBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser && mListener != null) {
                    // The map is linear: progress 50 gives 1 + 3 × 0.5 = 2.5x, 0 gives 1x and 100
                    // gives 4x.
                    mListener.onScaleChanged(1f + (MAX_SCALE - 1f) * progress / 100f);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                if (mListener != null) {
                    // Starting a drag counts as opening the bar; ending the drag does not close
                    // it.
                    mListener.onStatusChanged(true);
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    public void setStatusChangedListener(OnStatusChangedListener listener) {
        mListener = listener;
    }

    /** Shows the renderer's scale (1 to 4). */
    public void setScale(float scale) {
        // The scale is clamped to 1–4 first, so 2.5 gives round(1.5 × 100 / 3) = 50 and 6 gives
        // 100.
        mSeekBar.setProgress(Math.round((Math.max(1f, Math.min(MAX_SCALE, scale)) - 1f) * 100f / (MAX_SCALE - 1f)));
    }

    public void close() {
        if (mListener != null) {
            mListener.onStatusChanged(false);
        }
    }

    /** The dark background of the camouflage (low-light) style. */
    public void setCamouflageStyleBg() {
        setBackgroundResource(R.color.src_c1);
    }
}
