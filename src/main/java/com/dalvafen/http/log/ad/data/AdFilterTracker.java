/*
 * Holds the skipped-request record. Its single reason field is uploaded under the key adReason
 * when set.
 */
package com.dalvafen.http.log.ad.data;

/**
 *
 * 广告请求过滤
 *
 * */
public class AdFilterTracker extends TrackerData {

    private String adReason;

    public AdFilterTracker() {
        super("AdFilter", "跳过广告请求");
    }

    public AdFilterTracker setAdReason(String adReason) {
        this.adReason = adReason;
        return this;
    }

    public static AdFilterTracker create() {
        return new AdFilterTracker();
    }
}
