package com.dalvafen.http.pojo.cloud;

/**
 * The cloud package a channel uses now.
 */
public class LocalCloudServiceInfo {
    private int usingPackageTotalDay;

    public int getUsingPackageTotalDay() {
        return usingPackageTotalDay;
    }
}
