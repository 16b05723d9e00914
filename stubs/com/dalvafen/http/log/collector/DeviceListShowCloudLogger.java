package com.dalvafen.http.log.collector;

/**
 * Stand-in (plain) for the log of a device card's cloud entry being shown: uploads nothing.
 */
public class DeviceListShowCloudLogger {
    public DeviceListShowCloudLogger model(String model) { return this; }

    public DeviceListShowCloudLogger deviceType(String type) { return this; }

    public DeviceListShowCloudLogger deviceId(String id) { return this; }

    public DeviceListShowCloudLogger channelCnt(int count) { return this; }

    public DeviceListShowCloudLogger deviceNetType(String netType) { return this; }

    public void upload() {
    }
}
