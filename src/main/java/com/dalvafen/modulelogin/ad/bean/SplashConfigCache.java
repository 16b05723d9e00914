/*
 * Exposes splash-ad settings from the server config as simple values. Each accessor goes through
 * getDetailParameter, which requests the config once more when the stored value is null. If it is
 * still null, each accessor returns its default: false for both flags, an empty string for the
 * hot-splash unit id and null for the load limit.
 */
package com.dalvafen.modulelogin.ad.bean;

import com.dalvafen.bussiness.ad.ADTYPE;
import com.dalvafen.http.pojo.user.DetailParameter;

public class SplashConfigCache extends CommonAdexPoseCache {

    private static SplashConfigCache instance;

    public static SplashConfigCache getInstance() {
        if (instance == null) {
            instance = new SplashConfigCache();
        }
        return instance;
    }

    private SplashConfigCache() {
        obtainServerConfig();
    }

    @Override
    public DetailParameter getDetailParameter() {
        DetailParameter detailParameter = super.getDetailParameter();
        if (detailParameter == null) {
            obtainServerConfig();
            detailParameter = super.getDetailParameter();
        }
        return detailParameter;
    }

    public boolean enableInterceptAd() {
        boolean enableInterceptAd = false;
        DetailParameter detailParameter = getDetailParameter();
        if (detailParameter != null) {
            enableInterceptAd = detailParameter.enableInterceptAd();
        }
        return enableInterceptAd;
    }

    public boolean useWlAdSdk() {
        boolean useWlSdk = false;
        DetailParameter detailParameter = getDetailParameter();
        if (detailParameter != null) {
            useWlSdk = detailParameter.useWlAdSdk();
        }
        return useWlSdk;
    }

    public String getHotSplashUnitId() {
        String hotSplashUnitId = "";
        DetailParameter detailParameter = getDetailParameter();
        if (detailParameter != null) {
            hotSplashUnitId = detailParameter.getHotSpId();
        }
        return hotSplashUnitId;
    }

    public Integer getLoadLimitNum() {
        // Null means no limit is known, so callers must handle it before unboxing.
        Integer loadLimitNum = null;
        DetailParameter detailParameter = getDetailParameter();
        if (detailParameter != null) {
            loadLimitNum = detailParameter.getRequestLimitNum();
        }
        return loadLimitNum;
    }

    @Override
    protected ADTYPE getAdType() {
        return ADTYPE.SPLASH;
    }
}
