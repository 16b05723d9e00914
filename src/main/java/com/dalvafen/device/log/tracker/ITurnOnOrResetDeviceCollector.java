package com.dalvafen.device.log.tracker;

/** Records turning on or resetting a device: next and help taps and the device type, for the add-device log. */
public interface ITurnOnOrResetDeviceCollector {

    void recordNextClick();

    void recordHelpClick();

    void recordDeviceType(String deviceType);
}
