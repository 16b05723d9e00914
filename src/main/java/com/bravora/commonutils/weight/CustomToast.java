package com.bravora.commonutils.weight;

import android.content.Context;
import android.widget.Toast;

/**
 * Builds a text toast for the caller to show.
 */
public class CustomToast {

    public static Toast makeText(Context context, String text) {
        return makeText(context, text, Toast.LENGTH_SHORT);
    }

    public static Toast makeText(Context context, String text, int duration) {
        return JAToast2.makeText(context, text, duration);
    }
}
