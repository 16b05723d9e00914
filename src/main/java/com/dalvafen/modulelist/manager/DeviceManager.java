package com.dalvafen.modulelist.manager;

import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;

import java.util.List;

/**
 * The screens' way to the account's devices: those of the device list (DeviceListManager).
 */
public class DeviceManager {

    private static final DeviceManager INSTANCE = new DeviceManager();

    public static DeviceManager getInstance() {
        return INSTANCE;
    }

    /** The device of the list with this id, or null. */
    public DeviceWrapper findDevice(String uid) {
        return DeviceListManager.getDefault().findDevice(uid);
    }

    /** A copy of the device list as last loaded. */
    public List<DeviceWrapper> getDeviceList() {
        return DeviceListManager.getDefault().getList();
    }
}
