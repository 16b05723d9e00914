package com.dalvafen.http.log.ans;

/**
 * Stand-in (plain) for the log of the offline-help pop-up of the live view: uploads nothing.
 */
public class DeviceOfflineHelpPopLogger {
    public DeviceOfflineHelpPopLogger DeviceID(String id) { return this; }

    public DeviceOfflineHelpPopLogger Model(String model) { return this; }

    public DeviceOfflineHelpPopLogger DeviceType(String type) { return this; }

    public DeviceOfflineHelpPopLogger setChannelID(int channel) { return this; }

    public void upload() {
    }
}
