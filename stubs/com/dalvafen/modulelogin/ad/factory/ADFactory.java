package com.dalvafen.modulelogin.ad.factory;

import android.content.Context;

import com.dalvafen.bussiness.ad.ADTYPE;
import com.dalvafen.bussiness.ad.IAD;
import com.dalvafen.modulelogin.ad.platform.BaseADPlatform;

/**
 * Stand-in (plain) for the factory of the ad SDKs' placements: no SDK can be had, so no platform
 * is known and no ad is made.
 */
public class ADFactory {
    public static IAD gen(Context context, int platform, ADTYPE type, boolean needHook) {
        return null;
    }

    public static void openPersonAdSwitch(boolean status, int platform) {
    }

    public static BaseADPlatform getPlatform(int platform) {
        return null;
    }
}
