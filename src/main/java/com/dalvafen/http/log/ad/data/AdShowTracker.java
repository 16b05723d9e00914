/*
 * Holds the show event record: the eCPM, group id, source, integer type, request time cost, cache
 * flag and network id. Values are set through chainable setters and uploaded only when they are
 * non-null. Tracker sends each field under its Java name.
 */
package com.dalvafen.http.log.ad.data;

public class AdShowTracker extends TrackerData {

    private Number adEcpm;//物料ecpm
    private String adGroupId;//物料分组id
    private String adSource;//广告平台
    private String adIntType;//广告形式
    private Long adTimeCost;//物料的请求耗时
    private String adCache;//是否为物料缓存

    /**
     * 广告网络id	AdNetworkId
     */
    private String adNetworkId;

    public AdShowTracker() {
        super("AdShow", "广告展示");
    }

    public AdShowTracker setAdIntType(String adIntType) {
        this.adIntType = adIntType;
        return this;
    }

    public AdShowTracker setAdTimeCost(Long adTimeCost) {
        this.adTimeCost = adTimeCost;
        return this;
    }

    /**
     * A null argument cannot be unboxed here and throws NullPointerException. A non-null flag is
     * stored as one of two fixed text labels.
     */
    public AdShowTracker setAdCache(Boolean adCache) {
        this.adCache = adCache? "是": "否";
        return this;
    }

    public AdShowTracker setAdNetworkId(String adNetworkId) {
        this.adNetworkId = adNetworkId;
        return this;
    }

    public AdShowTracker setAdSource(String adSource) {
        this.adSource = adSource;
        return this;
    }

    public AdShowTracker setAdGroupId(String adGroupId) {
        this.adGroupId = adGroupId;
        return this;
    }

    public AdShowTracker setAdEcpm(Number adEcpm) {
        this.adEcpm = adEcpm;
        return this;
    }

    public static AdShowTracker create() {
        return new AdShowTracker();
    }
}
