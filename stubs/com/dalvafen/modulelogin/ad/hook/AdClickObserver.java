package com.dalvafen.modulelogin.ad.hook;

/**
 * Stand-in (plain): watches which screens belong to the ad SDKs; none are here.
 */
public class AdClickObserver {
    private static final AdClickObserver INSTANCE = new AdClickObserver();
    private boolean mInDeductionRewardVodScene;

    public static AdClickObserver getInstance() {
        return INSTANCE;
    }

    public boolean isInternalClass(String className) {
        return false;
    }

    public void setInDeductionRewardVodScene(boolean in) {
        mInDeductionRewardVodScene = in;
    }
}
