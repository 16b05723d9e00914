/*
 * Concrete deduction reward placement that reports AggregationAd.TAKU's platform name as its
 * aggregation id and marks shows as not from cache. load and show run only the inherited rule
 * checks and the trigger trackers.
 */
package com.dalvafen.modulelogin.ad.placement.reward;

import android.content.Context;

import com.dalvafen.bussiness.ad.AggregationAd;
import com.dalvafen.bussiness.ad.IADPlatform;

/**
 * TopOn激励视频广告
 */
public class ToponDeductionRewardAd extends BaseDeductionRewardAd {
    private final String TAG = this.getClass().getSimpleName();

    public ToponDeductionRewardAd(Context context, IADPlatform platform) {
        super(context, platform);
    }

    @Override
    protected String getAggregationId() {
        return AggregationAd.TAKU.getPlatformName();
    }

    @Override
    protected boolean isExposeCache() {
        // This false value is sent as the cache flag in every show tracker of this placement.
        return false;
    }

    @Override
    public void load() {
        allowLoad();
    }


    @Override
    public void show() {
        allowShow();
    }



}
