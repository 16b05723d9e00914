package com.dalvafen.http.pojo.device;

/**
 * One service bought for a camera: where from (from_source, "6" for AI), its tier and its end
 * (seconds).
 */
public class ServiceInfo {
    private String from_source;
    private int service_tier;
    private long end_time;

    public String getFromSource() {
        return from_source;
    }

    public int getServiceTier() {
        return service_tier;
    }

    public long getEndTime() {
        return end_time;
    }
}
