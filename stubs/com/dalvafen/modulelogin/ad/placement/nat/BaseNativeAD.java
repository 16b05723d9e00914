package com.dalvafen.modulelogin.ad.placement.nat;

import androidx.lifecycle.LifecycleOwner;

import com.dalvafen.bussiness.ad.IAD;

/**
 * Stand-in (plain) for the native ad of the ad SDKs, which can't be had: it follows the lifecycle
 * of its owner and shows nothing.
 */
public abstract class BaseNativeAD implements IAD {
    private LifecycleOwner mLifecycleOwner;

    public void setLifeCycleOwner(LifecycleOwner owner) {
        mLifecycleOwner = owner;
    }
}
