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

    /** The shown ad's details, kept for its clicks. */
    public static class Material {
        private final java.util.Map<String, Object> values = new java.util.HashMap<>();

        public static Material create() {
            return new Material();
        }

        private Material put(String key, Object value) {
            values.put(key, value);
            return this;
        }

        public Material setAdEcpm(double v) { return put("ecpm", v); }
        public Material setAdGroupId(String v) { return put("group", v); }
        public Material setAdNetworkId(String v) { return put("network", v); }
        public Material setAdSource(String v) { return put("source", v); }
        public Material setAdScene(String v) { return put("scene", v); }
        public Material setAdType(String v) { return put("type", v); }
        public Material setAdPlacementId(String v) { return put("placement", v); }
        public Material setAdPlatform(String v) { return put("platform", v); }
    }

    private Material mMaterial;
    private boolean mInterceptJump;

    public void setMaterial(Material material) {
        mMaterial = material;
    }

    public void setInterceptJump(boolean intercept) {
        mInterceptJump = intercept;
    }

    /** Reports the jumps an ad made when the app goes to the background; no ad is here. */
    public void reportDeepLinkBehavior() {
    }

    public void setInDeductionRewardVodScene(boolean in) {
        mInDeductionRewardVodScene = in;
    }
}
