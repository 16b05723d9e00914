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

    public int getUsingPackageTotalDay() {
        return usingPackageTotalDay;
    }
}
