package com.dalvafen.modulelogin.ad.tracker;

/**
 * Stand-in (plain): what an ad SDK tells of a loaded ad for the ad log (eCPM, group, network,
 * source); no SDK is here, so it holds nothing.
 */
public class TrackerData {
    private double ecpm;
    private String segmentId;
    private String platform;
    private String sourceId;

    public double getEcpm() {
        return ecpm;
    }

    public String getSegmentId() {
        return segmentId;
    }

    public String getPlatform() {
        return platform;
    }

    public String getSourceId() {
        return sourceId;
    }
}
