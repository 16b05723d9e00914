/*
 * Ad platform adapter named AdMax, kept as one eagerly created instance. It reports code 4 for its
 * server config, log and exposure types and TradPlus as its aggregation. Its init hooks have empty
 * bodies, and obtainInternal returns null for every ad type.
 */
package com.dalvafen.modulelogin.ad.platform.admax;

import android.app.Application;
import android.content.Context;

import com.dalvafen.bussiness.ad.ADTYPE;
import com.dalvafen.bussiness.ad.AggregationAd;
import com.dalvafen.bussiness.ad.IAD;
import com.dalvafen.modulelogin.ad.platform.BaseADPlatform;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Admax广告平台
 */
public class AdMaxPlatform extends BaseADPlatform {

    private static final String PLATFORM_NAME = "AdMax";
    private static AdMaxPlatform sInstance = new AdMaxPlatform();

    private AtomicBoolean isInitSDk = new AtomicBoolean(false);// 是否初始化了
    private volatile boolean isCallInit = false;

    private AdMaxPlatform() {
    }

    public static AdMaxPlatform instance() {
        return sInstance;
    }

    @Override
    public void init(Application application) {

    }

    public void initAdMaxPlatForm(Context applicationContext) {

    }

    @Override
    public String getPlatformName() {
        return PLATFORM_NAME;
    }

    @Override
    protected int getODMConfigType() {
        return 4;
    }

    @Override
    protected boolean supportGetConfigurationFromServer() {
        return true;
    }

    /**
     * While isInitSDk is false, this calls initAdMaxPlatForm with the application context, then
     * returns null whatever the type, so this platform supplies no ad instance.
     */
    @Override
    public IAD obtainInternal(Context context, ADTYPE type, boolean hotStart) {
        if (!isInitSDk.get()) {
            initAdMaxPlatForm(context.getApplicationContext());
        }
        return null;
    }

    @Override
    public int getLogTye() {
        return 4;
    }

    @Override
    public int getExposureType() {
        return 4;
    }

    @Override
    public AggregationAd getAggregationAd() {
        return AggregationAd.TRADPLUS;
    }
}
