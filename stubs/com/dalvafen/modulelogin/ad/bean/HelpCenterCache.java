package com.dalvafen.modulelogin.ad.bean;

import com.dalvafen.bussiness.ad.ADTYPE;

/**
 * Stand-in (plain) for the help centre ad's configuration cache: the ad configuration server
 * can't be had, so no configuration is ever obtained.
 */
public class HelpCenterCache extends CommonAdexPoseCache {
    private static final HelpCenterCache INSTANCE = new HelpCenterCache();

    public static HelpCenterCache getInstance() {
        return INSTANCE;
    }

    @Override
    protected ADTYPE getAdType() {
        return ADTYPE.HELP_CENTER_NATIVE;
    }
}
