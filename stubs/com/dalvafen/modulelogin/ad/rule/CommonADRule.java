package com.dalvafen.modulelogin.ad.rule;

import com.dalvafen.bussiness.ad.ADTYPE;

/**
 * Stand-in (plain) for the load and show rules of the ad service: no ad service is here, so no
 * ad may load or show.
 */
public class CommonADRule {
    public boolean allow() {
        return false;
    }

    public boolean allowShow() {
        return false;
    }

    public static void performASplashLoaded(ADTYPE type) {
    }

    public static void performASplashShown(ADTYPE type) {
    }
}
