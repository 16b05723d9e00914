/*
 * Aliases that all end in showText. showText uses JAToast.canShow to skip a null context or null
 * or empty text, and otherwise shows JAToast2's dark, centred, short toast. The resource forms
 * look the string up with the context before that check.
 */
package com.bravora.commonutils.weight;

import android.content.Context;

/**
 * Text toasts by string resource or text.
 */
public class ToastUtils {

    public static void show(Context context, int resId) {
        showText(context, context.getString(resId));
    }

    public static void show(Context context, String text) {
        showText(context, text);
    }

    public static void showResToast(Context context, int resId) {
        show(context, resId);
    }

    public static void showTextToast(Context context, String text) {
        showText(context, text);
    }

    public static void showText(Context context, String text) {
        if (JAToast.canShow(context, text)) {
            JAToast2.makeText(context, text).show();
        }
    }
}
