/*
 * Collects the share records of one device: the id is fixed when the object is built, and callers
 * fill the record list through its getter, which returns this same list.
 */
package com.bradelor.moduleperson.pojo;

import java.util.ArrayList;
import java.util.List;

/**
 * All shares of one of the viewer's devices.
 */
public class MineDeviceAllShareInfo {
    private final long device_id;
    private final List<MineDeviceShareInfo> deviceShareInfoList = new ArrayList<>();

    public MineDeviceAllShareInfo(long deviceId) {
        this.device_id = deviceId;
    }

    public long getDevice_id() {
        return device_id;
    }

    public List<MineDeviceShareInfo> getDeviceShareInfoList() {
        return deviceShareInfoList;
    }
}
