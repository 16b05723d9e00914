/*
 * Holds the mall entry exposure record, with the same location and orientation fields as the click
 * record.
 */
package com.dalvafen.http.log.ad.data;

public class AdMallShowTracker extends TrackerData{

    private String adLocation;
    private String adOrientation;

    public AdMallShowTracker() {
        super("AdMallShow", "商城页广告入口曝光");
    }

    public AdMallShowTracker setAdLocation(String adLocation) {
        this.adLocation = adLocation;
        return this;
    }

    public AdMallShowTracker setAdOrientation(String adOrientation) {
        this.adOrientation = adOrientation;
        return this;
    }

    public static AdMallShowTracker create() {
        return new AdMallShowTracker();
    }
}
