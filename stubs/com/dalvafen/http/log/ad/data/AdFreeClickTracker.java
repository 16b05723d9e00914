package com.dalvafen.http.log.ad.data;

/**
 * Stand-in (plain) for the ad-skip click event of the ad log: uploads nothing.
 */
public class AdFreeClickTracker {
    public static AdFreeClickTracker create() {
        return new AdFreeClickTracker();
    }

    public AdFreeClickTracker setAdClickType(String type) {
        return this;
    }

    public void upload() {
    }
}
