package com.dalvafen.modulelogin.ad.placement.splash;

import com.dalvafen.bussiness.ad.IAD;

/**
 * Stand-in (plain) for the splash ad of the aggregation SDKs: never made, never showing.
 */
public abstract class CommonBaseSplashAd implements IAD {
    public boolean isSplashAdIsShowing() {
        return false;
    }
}
