package com.bravora.commonutils.utils;

import android.content.Context;

/**
 * dp / px conversion.
 */
public class DensityUtil {

    /**
     * Whether the add-device scan uses the smart (auto-detect) scanner; this build has none.
     */
    public static boolean smartScanEnabled = false;

    public static float dp2px(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    public static float dpToPx(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static float px2dp(Context context, float px) {
        return px / context.getResources().getDisplayMetrics().density;
    }
}
