package com.bravora.modulemain.dialog;

import android.app.Activity;
import android.widget.PopupWindow;
import android.widget.SeekBar;

import com.bravora.modulemain.mvpdisplay.fragment.X35DisplayFragment;

/**
 * A slider over the live view for the brightness (PWM, 0-100) of the device's light; it shows
 * the value the device reported and belongs to the panel shown.
 */
public class AdjustBrightnessPopupWindow extends PopupWindow {

    private final SeekBar mSeekBar;
    private X35DisplayFragment mCurrentFragment;
    private X35DisplayFragment mLiveControlFragment;
    private X35DisplayFragment mLiveControl4LandFragment;

    public AdjustBrightnessPopupWindow(Activity activity) {
        super(activity);
        mSeekBar = new SeekBar(activity);
        mSeekBar.setMax(100);
        setContentView(mSeekBar);
        setWidth((int) (activity.getResources().getDisplayMetrics().density * 200));
        setHeight((int) (activity.getResources().getDisplayMetrics().density * 48));
        setOutsideTouchable(true);
    }

    public void setCurrentFragment(X35DisplayFragment fragment) {
        mCurrentFragment = fragment;
    }

    public void setLiveControlFragment(X35DisplayFragment portrait, X35DisplayFragment landscape) {
        mLiveControlFragment = portrait;
        mLiveControl4LandFragment = landscape;
    }

    /** The brightness the device reported; isFirst is its first report since the screen opened. */
    public void setPwmLightness(boolean isFirst, int pwm) {
        mSeekBar.setProgress(Math.max(0, Math.min(100, pwm)));
    }
}
