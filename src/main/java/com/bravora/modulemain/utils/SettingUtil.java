package com.bravora.modulemain.utils;

import android.content.Context;

/**
 * Texts of device settings.
 */
public class SettingUtil {
    /** The TF card's state as the device reports it. */
    public static String getTFStateValue(Context context, String status) {
        return status == null ? "" : status;
    }
}
