package com.dalvafen.bussiness.ad;

import android.content.Context;

/**
 * Stand-in (plain) for the ad service: the ad SDKs can't be had, so no ad of any kind is given
 * and nothing is shown; no ad ever stands in for a paid service.
 */
public class ADService {
    public static IAD obtain(Context context, ADTYPE type) {
        return null;
    }

    /** The width an ad may take: the screen's. */
    public static int getAvailableAdWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /** needHook: whether the ad is wrapped for click tracking; no ad is given either way. */
    public static IAD obtain(Context context, ADTYPE type, boolean needHook) {
        return null;
    }
}
