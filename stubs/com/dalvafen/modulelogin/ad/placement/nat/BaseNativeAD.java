package com.dalvafen.modulelogin.ad.placement.nat;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.dalvafen.bussiness.ad.ADTYPE;
import com.dalvafen.bussiness.ad.AdScene;
import com.dalvafen.bussiness.ad.IAD;
import com.dalvafen.bussiness.ad.IADPlatform;
import com.dalvafen.modulelogin.ad.placement.BaseAD;
import com.dalvafen.modulelogin.ad.tracker.TrackerData;

/**
 * Stand-in (plain) for the native ad of the ad SDKs, which can't be had: it follows the lifecycle
 * of its owner and, as every ad here, shows nothing.
 */
public abstract class BaseNativeAD extends BaseAD implements IAD {
    private LifecycleOwner mLifecycleOwner;
    /** The placement's name in the ad log. */
    protected String PLACEMENT_NAME = "信息流";
    /** When the current request started and when its result came, for the ad log's time costs. */
    protected long mRequestTime;
    protected long mResultTime;
    protected String mRequestId;

    protected BaseNativeAD(Context context, IADPlatform platform) {
        super(context, platform);
    }

    public void setLifeCycleOwner(LifecycleOwner owner) {
        mLifecycleOwner = owner;
    }

    public AdScene getAdScene() {
        return AdScene.DEV_LIST_NATIVE_DEFAULT;
    }

    protected AdScene getImpressAdScene() {
        return getAdScene();
    }

    /** Loads without the rule's check; no ad SDK is here, so the load fails. */
    protected void loadAndIgnoreLoadRule() {
        performFailed(true, "no ad service");
    }

    /** Preloads for the device list; no ad SDK is here, so nothing loads. */
    public void preload() {
    }

    /** Reports that the placement is ready to show an ad; none is here. */
    protected void trackerReadyScene() {
    }

    /** Reports the ready scene even where the placement reports it itself. */
    protected void forceTrackerReadyScene() {
        trackerReadyScene();
    }

    /** Hands the placement's view to the listener, which puts it on screen. */
    protected void performAttachView(View view, Object extra) {
        if (mListener != null) {
            mListener.onAttachView(view, extra);
        }
    }

    /** The ad SDK's request hooks; no SDK is here, so none of them is ever called by one. */
    protected void performPreLoadV2() {
    }

    protected void performFailedV2(String errorMsg) {
    }

    protected void performLoaded(boolean currentRequest, TrackerData data) {
    }

    protected void performShown(boolean currentRequest, TrackerData data) {
    }

    protected void performClick(boolean currentRequest, String where, TrackerData data) {
    }

    public boolean isAdLoaded() {
        return false;
    }

    public boolean inDeviceListFragment() {
        return mLifecycleOwner != null;
    }

    @Override
    public ADTYPE getAdType() {
        return ADTYPE.NATIVE;
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public int getType() {
        return 0;
    }

    @Override
    public boolean isLoading() {
        return false;
    }
}
