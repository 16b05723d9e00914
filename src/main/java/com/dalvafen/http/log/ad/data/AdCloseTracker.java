/*
 * Holds the close event record, which adds no fields beyond TrackerData's.
 */
package com.dalvafen.http.log.ad.data;

public class AdCloseTracker extends TrackerData{

    public AdCloseTracker() {
        super("AdClose", "广告关闭");
    }

    public static AdCloseTracker create() {
        return new AdCloseTracker();
    }
}
