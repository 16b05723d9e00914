package com.dalvafen.modulelogin.ad.bean;

import com.dalvafen.bussiness.ad.ADTYPE;

/**
 * Stand-in (plain) for the ad configuration cache of the alarm screen's top-right ad and the ads
 * built on it: the ad configuration server can't be had, so no configuration is ever obtained.
 */
public class AlertTopRightCache extends CommonAdexPoseCache {
    private static AlertTopRightCache instance;

    protected AlertTopRightCache() {
    }

    public static synchronized AlertTopRightCache getInstance() {
        if (instance == null) {
            instance = new AlertTopRightCache();
        }
        return instance;
    }

    /** The banner's turn interval in ms; null when there is no configuration. */
    public Integer getInterval() {
        return null;
    }

    @Override
    protected ADTYPE getAdType() {
        return ADTYPE.ALARM_TOP_RIGHT_BANNER;
    }
}
