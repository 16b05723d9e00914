package com.dalvafen.device.log.tracker;

/** Records joining a device's hotspot by hand: the settings taps and the result, for the add-device log. */
public interface IManualJoinDeviceHotspotCollector {

    void recordSettingClick();

    void recordAddHotspotResult(boolean success);
}
