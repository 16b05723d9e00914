package com.dalvafen.http.log.ad.data;

/**
 * Stand-in (plain) for one interstitial event of the ad log upload service: uploads nothing.
 */
public class AdInterTracker {
    public static AdInterTracker create() {
        return new AdInterTracker();
    }

    public AdInterTracker setAdInterType(String type) {
        return this;
    }

    public AdInterTracker setAdHotType(String type) {
        return this;
    }

    public void upload() {
    }
}
