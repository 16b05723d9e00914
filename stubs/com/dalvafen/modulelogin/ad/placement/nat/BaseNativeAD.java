package com.dalvafen.modulelogin.ad.placement.nat;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import com.dalvafen.bussiness.ad.ADTYPE;
import com.dalvafen.bussiness.ad.AdScene;
import com.dalvafen.bussiness.ad.IAD;
import com.dalvafen.bussiness.ad.IADPlatform;
import com.dalvafen.modulelogin.ad.placement.BaseAD;

/**
 * Stand-in (plain) for the native ad of the ad SDKs, which can't be had: it follows the lifecycle
 * of its owner and, as every ad here, shows nothing.
 */
public abstract class BaseNativeAD extends BaseAD implements IAD {
    private LifecycleOwner mLifecycleOwner;
    /** The placement's name in the ad log. */
    protected String PLACEMENT_NAME = "信息流";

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
