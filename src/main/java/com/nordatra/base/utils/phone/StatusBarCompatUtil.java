package com.nordatra.base.utils.phone;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏颜色与沉浸式
 */
public final class StatusBarCompatUtil {
    private static final String STATUS_BAR_VIEW_TAG = "status_bar_compat_view";

    private StatusBarCompatUtil() {
    }

    /**
     * Colours the status bar. Under a translucent status bar the window's colour does not show, so
     * a view of the bar's height in that colour is laid over the top of the window instead.
     */
    public static void setStatusBarColor(Activity activity, int color) {
        Window window = activity.getWindow();
        if ((window.getAttributes().flags & WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS) == 0) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(color);
            return;
        }
        ViewGroup decor = (ViewGroup) window.getDecorView();
        View bar = decor.findViewWithTag(STATUS_BAR_VIEW_TAG);
        if (bar == null) {
            bar = new View(activity);
            bar.setTag(STATUS_BAR_VIEW_TAG);
            decor.addView(bar, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getStatusBarHeight(activity)));
        }
        bar.setBackgroundColor(color);
    }

    /** Removes the view that setStatusBarColor laid over a translucent status bar, if any. */
    public static void removeStatusBarView(Activity activity) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        View bar = decor.findViewWithTag(STATUS_BAR_VIEW_TAG);
        if (bar != null) {
            decor.removeView(bar);
        }
    }

    public static void setStatusBarFullTransparent(Activity activity) {
        setStatusBarFullTransparent(activity, false);
    }

    /**
     * Lays the content under a transparent status bar.
     *
     * @param keepFlags true adds to the system UI flags already set (such as a dark status bar
     *                  text), false replaces them
     */
    public static void setStatusBarFullTransparent(Activity activity, boolean keepFlags) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decor = window.getDecorView();
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        decor.setSystemUiVisibility(keepFlags ? decor.getSystemUiVisibility() | flags : flags);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
