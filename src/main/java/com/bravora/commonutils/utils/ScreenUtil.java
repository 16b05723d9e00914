/*
 * Gives the web pages the status bar height, colour and icon style through StatusBarUtils. It sets
 * the window's full-screen flag itself.
 */
package com.bravora.commonutils.utils;

import android.app.Activity;
import android.content.Context;
import android.view.WindowManager;

/**
 * Screen and status bar helpers of the web pages.
 */
public class ScreenUtil {

    public static int getStatusBarHeight(Context context) {
        return StatusBarUtils.getStatusBarHeight(context);
    }

    /**
     * Dark status bar icons when light is true.
     */
    public static void setStatusBarLightMode(Activity activity, boolean light) {
        // light true is passed on as dark true, since a light bar needs dark icons. The boolean
        // result is dropped.
        StatusBarUtils.setStatusBarDarkTheme(activity, light);
    }

    public static void setStatusColor(Activity activity, int color) {
        StatusBarUtils.setStatusBarColor(activity, color);
    }

    public static void setFullScreen(Activity activity, boolean fullScreen) {
        // FLAG_FULLSCREEN hides the status bar, and clearing the flag brings the bar back.
        if (fullScreen) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }
}
