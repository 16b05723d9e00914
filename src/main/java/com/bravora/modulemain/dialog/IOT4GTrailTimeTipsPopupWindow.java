package com.bravora.modulemain.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bravora.modulemain.R;
import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;

/**
 * The 4G trial countdown over the live view: how many seconds of trial viewing are left; each
 * count() ticks one second off while not paused and reports the end.
 */
public class IOT4GTrailTimeTipsPopupWindow extends PopupWindow {

    private final View mAnchor;
    private final TextView mText;
    private int mLeft;
    private boolean mPaused = true;
    private DeviceWrapper mDeviceWrapper;

    public IOT4GTrailTimeTipsPopupWindow(Activity activity, View anchor) {
        super(activity);
        mAnchor = anchor;
        mText = new TextView(activity);
        setContentView(mText);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void setLayoutClickListener(View.OnClickListener listener) {
        mText.setOnClickListener(listener);
    }

    public void setDeviceWrapper(DeviceWrapper wrapper) {
        mDeviceWrapper = wrapper;
    }

    /** Trial logs are not kept by this program. */
    public void enableLog() {
    }

    public boolean isShow() {
        return isShowing();
    }

    public void showTop(int offset) {
        if (isShowing()) {
            update(0, offset, -1, -1);
        } else if (mAnchor.getWindowToken() != null) {
            showAtLocation(mAnchor, Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, offset);
        }
    }

    public void showWithCount(int offset, int seconds) {
        resetCountWithMax(seconds);
        showTop(offset);
    }

    public void resetCountWithMax(int seconds) {
        mLeft = seconds;
        updateText();
    }

    /** The trial time the server reported, in seconds. */
    public void updateInfo(String playTime) {
        try {
            resetCountWithMax(Integer.parseInt(playTime.trim()));
        } catch (NumberFormatException e) {
            mText.setText(playTime);
        }
    }

    /** Ticks one second; true once the trial time is used up. */
    public boolean count() {
        if (!mPaused && mLeft > 0) {
            mLeft--;
            updateText();
        }
        return mLeft <= 0;
    }

    /** Whether the trial time is used up. */
    public boolean hasTimeOut() {
        return mLeft <= 0;
    }

    public void pauseCount() {
        mPaused = true;
    }

    public void resumeCount() {
        mPaused = false;
    }

    public void dismissImmediately() {
        dismiss();
    }

    private void updateText() {
        mText.setText(mText.getContext().getString(R.string.main_iot_trial_left, mLeft));
    }
}
