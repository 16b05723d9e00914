package com.dalvafen.device.log.tracker;

/** Records binding a device: the buttons pressed and the messages shown, for the add-device log. */
public interface IDeviceBindCollector {

    void recordClickBtnName(String btnName);

    void recordMessage(String message);
}
