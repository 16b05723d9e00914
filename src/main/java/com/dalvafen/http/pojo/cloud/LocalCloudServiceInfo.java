package com.dalvafen.http.pojo.cloud;

/**
 * The cloud package a channel uses now.
 */
public class LocalCloudServiceInfo {
    private int usingPackageTotalDay;
    private CloudServiceInfo serviceInfo;

    public LocalCloudServiceInfo() {
    }

    public LocalCloudServiceInfo(CloudServiceInfo serviceInfo) {
        this.serviceInfo = serviceInfo;
        this.usingPackageTotalDay = serviceInfo.getTotal_days();
    }

    public CloudServiceInfo getServiceInfo() {
        return serviceInfo;
    }

    public boolean isFree() {
        return serviceInfo != null && serviceInfo.isFree();
    }

    /** When the package started, in ms. */
    public long getStartTime() {
        return serviceInfo == null ? 0 : serviceInfo.getStart_time() * 1000L;
    }

    /** Whole days left of the package in use (0 once it ended). */
    public int getCurrentLeftDay() {
        if (serviceInfo == null) {
            return 0;
        }
        long left = serviceInfo.getEnd_time() - System.currentTimeMillis() / 1000;
        return (int) Math.max(Math.floorDiv(left, 24 * 3600L), 0);
    }

    /** Whole days left of all the channel's packages: this one's (the server lists one a channel). */
    public int getTotalLeftDay() {
        return getCurrentLeftDay();
    }

    public int getUsingPackageTotalDay() {
        return usingPackageTotalDay;
    }
}
