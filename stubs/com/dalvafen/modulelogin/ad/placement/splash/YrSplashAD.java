package com.dalvafen.modulelogin.ad.placement.splash;

import android.content.Context;

import com.dalvafen.bussiness.ad.ADTYPE;
import com.dalvafen.bussiness.ad.IAD;
import com.dalvafen.bussiness.ad.IADPlatform;
import com.dalvafen.modulelogin.ad.placement.BaseAD;

/**
 * Stand-in (plain): a platform's splash ad; it never loads, so nothing shows.
 */
public class YrSplashAD extends BaseAD implements IAD {
    public YrSplashAD(Context context, IADPlatform platform, boolean hotStart) {
        super(context, platform);
    }

    @Override
    public ADTYPE getAdType() {
        return ADTYPE.SPLASH;
    }

    @Override
    public void load() {
        if (allowLoad()) {
            performFailed(true, "no ad service");
        }
    }

    @Override
    public void show() {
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
