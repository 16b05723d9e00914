package com.dalvafen.http.pojo.device;

/**
 * What is kept of a device on this phone: its type (model).
 */
public class CacheDeviceInfo {
    private String deviceType;

    public String getDeviceType() {
        return deviceType;
    }
}
