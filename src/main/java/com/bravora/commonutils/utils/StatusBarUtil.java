package com.bravora.commonutils.utils;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;

/**
 * Status and navigation bar styles of the full-screen and web pages (see also StatusBarUtils).
 */
public class StatusBarUtil {

    public static boolean isSupported(Activity activity) {
        return StatusBarUtils.isStatusBarEnable(activity);
    }

    public static boolean isImmersiveSupported(Activity activity) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }

    /**
     * Whether the content is to be laid out under the status bar; applyImmersive applies it.
     */
    public static void setImmersive(Activity activity, boolean immersive) {
        View decor = activity.getWindow().getDecorView();
        decor.setTag(com.bravora.commonutils.R.id.status_bar_immersive, immersive);
    }

    public static void applyImmersive(Activity activity) {
        Object immersive = activity.getWindow().getDecorView().getTag(com.bravora.commonutils.R.id.status_bar_immersive);
        if (Boolean.TRUE.equals(immersive)) {
            setTranslucent(activity);
        }
    }

    /**
     * The content goes under a transparent status bar.
     */
    public static void setTranslucent(Activity activity) {
        StatusBarUtils.setTranslucentStatus(activity);
    }

    public static void setTranslucentStatus(Activity activity, boolean translucent) {
        if (translucent) {
            setTranslucent(activity);
        } else {
            View decor = activity.getWindow().getDecorView();
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        }
    }

    public static void setRootViewFitsSystemWindows(Activity activity) {
        StatusBarUtils.setRootViewFitsSystemWindows(activity, true);
    }

    public static void setColor(Activity activity, int color) {
        setStatusBarColor(activity, color);
    }

    public static void setStatusBarColor(Activity activity, int color) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        StatusBarUtils.setStatusBarColor(activity, color);
    }

    /**
     * Dark icons on a light status bar when darkFont is true.
     */
    public static boolean setStatusBarDarkFont(Activity activity, boolean darkFont) {
        return StatusBarUtils.setStatusBarDarkTheme(activity, darkFont);
    }

    public static boolean setDarkFont(Activity activity, boolean darkFont) {
        return setStatusBarDarkFont(activity, darkFont);
    }

    /**
     * Dark icons when dark is true.
     */
    public static boolean setStatusBarDarkMode(Activity activity, boolean dark) {
        return setStatusBarDarkFont(activity, dark);
    }

    /**
     * A light status bar (dark icons) when light is true.
     */
    public static boolean setStatusBarLightMode(Activity activity, boolean light) {
        return setStatusBarDarkFont(activity, light);
    }

    /**
     * Dark navigation bar buttons on a white bar when darkFont is true, else light ones on black.
     */
    public static void setNavigationBarDarkFont(Activity activity, boolean darkFont) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }
        activity.getWindow().setNavigationBarColor(darkFont ? Color.WHITE : Color.BLACK);
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(darkFont ? flags | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
                : flags & ~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
    }
}
