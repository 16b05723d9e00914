/*
 * Gives one short haptic pulse through a single shared instance; the system vibrator is looked up
 * again on each call.
 */
package com.bravora.commonutils.utils;

import android.content.Context;
import android.os.VibrationEffect;
import android.os.Vibrator;

import com.bravora.commonutils.helper.ApplicationHelper;

/**
 * Short haptic feedback.
 */
public class VibrateUtils {

    private static final VibrateUtils INSTANCE = new VibrateUtils();

    public static VibrateUtils getInstance() {
        return INSTANCE;
    }

    public void shortVibrate() {
        Vibrator vibrator = (Vibrator) ApplicationHelper.getInstance().getContext().getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null && vibrator.hasVibrator()) {
            // A 50 ms one-shot at the device's default strength; devices without a vibrator are
            // skipped without error.
            vibrator.vibrate(VibrationEffect.createOneShot(50, VibrationEffect.DEFAULT_AMPLITUDE));
        }
    }
}
