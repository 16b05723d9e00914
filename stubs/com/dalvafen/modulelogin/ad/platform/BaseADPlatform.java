package com.dalvafen.modulelogin.ad.platform;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.dalvafen.bussiness.ad.ADTYPE;
import com.dalvafen.bussiness.ad.AggregationAd;
import com.dalvafen.bussiness.ad.CheckConsentListener;
import com.dalvafen.bussiness.ad.IAD;
import com.dalvafen.bussiness.ad.IADPlatform;

/**
 * Stand-in (plain) for the base of an ad platform (SDK), which can't be had: the platform's
 * channel is never obtained, so its SDK never initialises.
 */
public abstract class BaseADPlatform implements IADPlatform {
    public abstract void init(Application app);

    public abstract String getPlatformName();

    protected abstract int getODMConfigType();

    protected abstract boolean supportGetConfigurationFromServer();

    protected abstract IAD obtainInternal(Context context, ADTYPE type, boolean hotStart);

    public boolean supportPreload() {
        return false;
    }

    public abstract int getExposureType();

    public abstract AggregationAd getAggregationAd();

    /** The EEA consent of the ad SDKs: none is here, so there is nothing to ask. */
    public void checkEEAContentInfoUpdate(Activity activity, CheckConsentListener listener) {
    }

    public void loadAndShowConsentFormIfRequired(Activity activity) {
    }

    public boolean canRequestAdInEEA() {
        return true;
    }

    /** No ad channel can be had. */
    protected void getAdChannel(Application app) {
    }
}
