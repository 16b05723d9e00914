package com.dalvafen.modulelogin.ad.bean;

import com.dalvafen.bussiness.ad.ADTYPE;
import com.dalvafen.http.pojo.user.DetailParameter;

/**
 * Stand-in (plain) for the ad configuration cache of an ad kind: the ad configuration server
 * can't be had, so no configuration is ever obtained.
 */
public abstract class CommonAdexPoseCache {
    private DetailParameter mDetailParameter;

    public DetailParameter getDetailParameter() {
        return mDetailParameter;
    }

    protected abstract ADTYPE getAdType();

    /** The most loads a day the configuration allows; null when there is none. */
    public Integer getLoadLimitNum() {
        return null;
    }

    protected void obtainServerConfig() {
    }
}
