/*
 * Holds the fill result record: the ad group, source, network id, integer type, eCPM, request time
 * cost, status and failure reason. The chainable setters return this class, so they can be chained
 * freely before the base setters. The field names become the uploaded keys through Tracker's
 * reflection.
 */
package com.dalvafen.http.log.ad.data;

public class AdFillTracker extends TrackerData{

    private String adGroupId;
    private String adSource;
    private String adNetworkId;
    private String adIntType;
    private Number adEcpm;
    private Long adTimeCost;
    private String adStatus;
    private String adFailReason;

    public AdFillTracker() {
        super("AdFill", "广告填充");
    }

    public AdFillTracker setAdEcpm(Number adEcpm) {
        this.adEcpm = adEcpm;
        return this;
    }

    public AdFillTracker setAdGroupId(String adGroupId) {
        this.adGroupId = adGroupId;
        return this;
    }

    public AdFillTracker setAdSource(String adSource) {
        this.adSource = adSource;
        return this;
    }

    public AdFillTracker setAdNetworkId(String adNetworkId) {
        this.adNetworkId = adNetworkId;
        return this;
    }

    public AdFillTracker setAdIntType(String adIntType) {
        this.adIntType = adIntType;
        return this;
    }

    public AdFillTracker setAdTimeCost(Long adTimeCost) {
        this.adTimeCost = adTimeCost;
        return this;
    }

    public AdFillTracker setAdFailReason(String adFailReason) {
        this.adFailReason = adFailReason;
        return this;
    }

    /**
     * Stores one of two fixed text labels rather than the boolean, so the log shows a readable
     * success or failure value.
     */
    public AdFillTracker setAdStatus(boolean status) {
        this.adStatus = status ? "成功" : "失败";
        return this;
    }



    public static AdFillTracker create() {
        return new AdFillTracker();
    }
}
