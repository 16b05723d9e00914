package com.bravora.commonutils.weight;

import android.content.Context;

/**
 * Shows a text toast at the given gravity for Toast.LENGTH_SHORT (0) or LENGTH_LONG (1).
 */
public class ToastHelper {

    public static void show(Context context, String text, int gravity, int duration) {
        if (JAToast.canShow(context, text)) {
            JAToast.make(context, text, gravity, duration).show();
        }
    }
}
