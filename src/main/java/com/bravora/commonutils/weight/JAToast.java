/*
 * Static entry points for text toasts. The plain forms show the dark, centred, short toast built
 * by JAToast2. The gravity form goes through ToastHelper, which checks canShow and then builds the
 * toast here with make.
 */
package com.bravora.commonutils.weight;

import android.content.Context;
import android.widget.Toast;

/**
 * Short-hands that show a text toast at once.
 */
public class JAToast {

    public static void show(Context context, int resId) {
        show(context, context.getString(resId));
    }

    public static void show(Context context, String text) {
        JAToast2.makeText(context, text).show();
    }

    public static void show(Context context, String text, int gravity, int duration) {
        ToastHelper.show(context, text, gravity, duration);
    }

    /**
     * Shown only when the text is not empty.
     */
    static boolean canShow(Context context, String text) {
        // Also false for a null context or null text; ToastHelper and ToastUtils.showText apply
        // this check before showing.
        return context != null && text != null && !text.isEmpty();
    }

    static Toast make(Context context, String text, int gravity, int duration) {
        Toast toast = JAToast2.makeText(context, text, duration);
        // Replaces the centre gravity that JAToast2.makeText sets, with no x or y offset.
        toast.setGravity(gravity, 0, 0);
        return toast;
    }
}
