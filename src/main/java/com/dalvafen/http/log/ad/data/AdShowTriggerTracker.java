/*
 * Holds the record sent when showing starts. Its only extra field is adIntType, which is uploaded
 * only when it is set.
 */
package com.dalvafen.http.log.ad.data;

/**
 * 开始调用展示
 * */

public class AdShowTriggerTracker extends TrackerData {

    private String adIntType;

    public AdShowTriggerTracker() {
        super("AdShowTrigger", "开始调用展示");
    }

    public AdShowTriggerTracker setAdIntType(String adIntType) {
        this.adIntType = adIntType;
        return this;
    }

    public static AdShowTriggerTracker create() {
        return new AdShowTriggerTracker();
    }
}
