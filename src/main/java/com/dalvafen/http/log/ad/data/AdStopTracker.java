/*
 * Holds the interception record. It carries a stop type plus surplus and stop eCPM numbers, and
 * these are uploaded under their field names only when they are non-null.
 */
package com.dalvafen.http.log.ad.data;

public class AdStopTracker extends TrackerData {

    private String adStopType;
    private Number adSurplusEcpm;
    private Number adStopEcpm;

    public AdStopTracker() {
        super("AdStop", "广告拦截");
    }

    public AdStopTracker setAdSurplusEcpm(Number adSurplusEcpm) {
        this.adSurplusEcpm = adSurplusEcpm;
        return this;
    }

    public AdStopTracker setAdStopEcpm(Number adStopEcpm) {
        this.adStopEcpm = adStopEcpm;
        return this;
    }

    public AdStopTracker setAdStopType(String adStopType) {
        this.adStopType = adStopType;
        return this;
    }

    public static AdStopTracker create() {
        return new AdStopTracker();
    }
}
