/*
 * Adapts the inherited native ad to the alarm-message placement, with its own rule, ad type and
 * request scene. Impressions are reported under a separate self-render scene.
 */
package com.dalvafen.modulelogin.ad.placement.nat;

import android.content.Context;

import com.dalvafen.bussiness.ad.ADTYPE;
import com.dalvafen.bussiness.ad.AdScene;
import com.dalvafen.bussiness.ad.IADPlatform;
import com.dalvafen.http.log.ad.data.AdSceneTriggerTracker;
import com.dalvafen.modulelogin.ad.rule.TopOnAlarmNativeRule;

public class TopOnAlarmNativeAd extends TopOnNativeAD {
    public TopOnAlarmNativeAd(Context context, IADPlatform platform) {
        super(context, platform);
        mRule = new TopOnAlarmNativeRule(this);
    }

    @Override
    public ADTYPE getAdType() {
        return ADTYPE.ALARM_NATIVE;
    }

    @Override
    public AdScene getAdScene() {
        return AdScene.ALARM_MESSAGE_NATIVE_DEFAULT;
    }

    @Override
    protected AdScene getImpressAdScene() {
        return AdScene.ALARM_MESSAGE_NATIVE_SELF_RENDER;
    }


    /**
     * The trigger record uses the request scene from getAdScene(), not the impression scene.
     */
    @Override
    protected void trackerReadyScene() {
        AdSceneTriggerTracker.create()
                .setAdScene(getAdScene().getScene())
                .setAdType(getAdScene().getTrackerAdTypeName())
                .setAdPlatform(getAggregationId())
                .setAdPlacementId(getPlacementId())
                .upload();

    }

    /**
     * The width and height hooks defer to the superclass, while the padding is forced to zero.
     */
    @Override
    protected int getAdViewHeight(int adDefaultMeasureWidth) {
        return super.getAdViewHeight(adDefaultMeasureWidth);
    }

    @Override
    protected int getAdViewWidth() {
        return super.getAdViewWidth();
    }

    @Override
    protected int getAdViewPadding() {
        return 0;
    }

    @Override
    protected int getPosition() {
        // Returns a fixed position value for the superclass to use.
        return 13;
    }

}
