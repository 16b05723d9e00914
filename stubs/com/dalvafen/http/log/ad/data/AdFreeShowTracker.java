package com.dalvafen.http.log.ad.data;

/**
 * Stand-in (plain) for the ad-skip show event of the ad log: uploads nothing.
 */
public class AdFreeShowTracker {
    public static AdFreeShowTracker create() {
        return new AdFreeShowTracker();
    }

    public AdFreeShowTracker setAdFreeType(String type) {
        return this;
    }

    public AdFreeShowTracker setAdFreeStatus(String status) {
        return this;
    }

    public void upload() {
    }
}
