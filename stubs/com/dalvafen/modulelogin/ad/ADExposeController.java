package com.dalvafen.modulelogin.ad;

import com.dalvafen.bussiness.ad.ADTYPE;

/**
 * Stand-in (plain) for the ad share configuration of the ad server, which can't be had: no
 * configuration is ever fetched and no platform is picked for an ad kind (0).
 */
public class ADExposeController {
    public static final String TAG = "ADExposeController";

    public boolean isDevListChanged() {
        return false;
    }

    public void requestExposeParam() {
    }

    public int getExposePlatform(ADTYPE type) {
        return 0;
    }
}
