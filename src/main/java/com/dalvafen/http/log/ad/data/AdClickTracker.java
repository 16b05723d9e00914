/*
 * Holds the click event record: the constructor fixes the event name and description, and the
 * chainable setters fill the ad group, source, network id, integer type and eCPM. Tracker reads
 * these private fields by name, so each field name is the uploaded key.
 */
package com.dalvafen.http.log.ad.data;

public class AdClickTracker extends TrackerData {

    private String adGroupId;
    private String adSource;
    private String adNetworkId;
    private String adIntType;
    private Number adEcpm;

    public AdClickTracker() {
        super("AdClick", "广告点击");
    }

    public AdClickTracker setAdEcpm(Number adEcpm) {
        this.adEcpm = adEcpm;
        return this;
    }

    public AdClickTracker setAdGroupId(String adGroupId) {
        this.adGroupId = adGroupId;
        return this;
    }

    public AdClickTracker setAdSource(String adSource) {
        this.adSource = adSource;
        return this;
    }

    public AdClickTracker setAdNetworkId(String adNetworkId) {
        this.adNetworkId = adNetworkId;
        return this;
    }

    public AdClickTracker setAdIntType(String adIntType) {
        this.adIntType = adIntType;
        return this;
    }

    public static AdClickTracker create() {
        return new AdClickTracker();
    }
}
