/*
 * Holds the mall entry click record. It carries the location and orientation, and each is uploaded
 * under its field name only when it is set.
 */
package com.dalvafen.http.log.ad.data;

public class AdMallClickTracker extends TrackerData{

    private String adLocation;//广告位置
    private String adOrientation;//广告方向

    public AdMallClickTracker() {
        super("AdMallClick", "商城页广告入口点击");
    }

    public AdMallClickTracker setAdLocation(String adLocation) {
        this.adLocation = adLocation;
        return this;
    }

    public AdMallClickTracker setAdOrientation(String adOrientation) {
        this.adOrientation = adOrientation;
        return this;
    }

    public static AdMallClickTracker create() {
        return new AdMallClickTracker();
    }
}
