package com.dalvafen.modulelogin.ad.placement.nat;

import android.content.Context;

import com.dalvafen.bussiness.ad.IADPlatform;

/**
 * Stand-in (plain): the device list's native ad of a platform; it never loads, so nothing shows.
 */
public class NativeListProxyAd extends BaseNativeAD {
    public NativeListProxyAd(Context context, IADPlatform platform) {
        super(context, platform);
    }

    @Override
    public void load() {
        if (allowLoad()) {
            loadAndIgnoreLoadRule();
        }
    }

    @Override
    public void show() {
    }
}
