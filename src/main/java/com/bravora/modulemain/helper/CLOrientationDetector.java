package com.bravora.modulemain.helper;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.OrientationEventListener;

/**
 * Turns a display screen with the phone: while unlocked (requestOrientation(-1)) the sensor's
 * orientation picks portrait or landscape; a requested orientation locks the screen to it.
 */
public class CLOrientationDetector extends OrientationEventListener {

    private final Activity mActivity;
    private int mRequested = -1;

    public CLOrientationDetector(Activity activity) {
        super(activity);
        mActivity = activity;
    }

    /**
     * Locks the screen to the orientation (an ActivityInfo.SCREEN_ORIENTATION_* value); -1 and
     * SCREEN_ORIENTATION_UNSPECIFIED unlock it to follow the sensor.
     */
    public void requestOrientation(int orientation) {
        mRequested = orientation;
        if (orientation != -1) {
            mActivity.setRequestedOrientation(orientation);
        }
    }

    @Override
    public void onOrientationChanged(int degrees) {
        if (degrees == ORIENTATION_UNKNOWN || (mRequested != -1
                && mRequested != ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)) {
            return;
        }
        if (degrees > 340 || degrees < 20) {
            mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else if (degrees > 70 && degrees < 110) {
            mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
        } else if (degrees > 250 && degrees < 290) {
            mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }
}
