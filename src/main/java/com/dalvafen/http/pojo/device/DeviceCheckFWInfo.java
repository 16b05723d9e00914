package com.dalvafen.http.pojo.device;

/**
 * The firmware check's answer for a device: whether new firmware exists (1) and whether the
 * update is forced (1).
 */
public class DeviceCheckFWInfo {

    private int newFirmware;
    private int forceUpdate;

    public int getNewFirmware() {
        return newFirmware;
    }

    public int getForceUpdate() {
        return forceUpdate;
    }
}
