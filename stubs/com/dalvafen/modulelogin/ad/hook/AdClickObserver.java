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

    /** The shown ad's details (no ad is here, so none are kept); each setter answers the material. */
    public static class Material {
        public static Material create() {
            return new Material();
        }

        public Material setAdEcpm(double v) { return this; }
        public Material setAdGroupId(String v) { return this; }
        public Material setAdNetworkId(String v) { return this; }
        public Material setAdSource(String v) { return this; }
        public Material setAdScene(String v) { return this; }
        public Material setAdType(String v) { return this; }
        public Material setAdPlacementId(String v) { return this; }
        public Material setAdPlatform(String v) { return this; }
    }

    /** The shown ad's material, for its clicks; no ad is here. */
    public void setMaterial(Material material) {
    }

    /** Whether an ad's click may leave the app; no ad is here. */
    public void setInterceptJump(boolean intercept) {
    }

    /** Reports the jumps an ad made when the app goes to the background; no ad is here. */
    public void reportDeepLinkBehavior() {
    }

    public void setInDeductionRewardVodScene(boolean in) {
        mInDeductionRewardVodScene = in;
    }
}
