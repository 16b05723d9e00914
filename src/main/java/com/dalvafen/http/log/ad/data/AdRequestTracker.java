/*
 * Holds the ad request record. Only adIntType is added here, and it is uploaded only when it is
 * set.
 */
package com.dalvafen.http.log.ad.data;

public class AdRequestTracker extends TrackerData {

    private String adIntType;

    public AdRequestTracker() {
        super("AdRequest", "广告请求");
    }

    public AdRequestTracker setAdIntType(String adIntType) {
        this.adIntType = adIntType;
        return this;
    }

    public static AdRequestTracker create() {
        return new AdRequestTracker();
    }
}
