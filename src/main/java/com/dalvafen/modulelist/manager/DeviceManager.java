package com.dalvafen.modulelist.manager;

import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;

import java.util.List;

/**
 * The screens' way to the account's devices (those of the device list, DeviceListManager) and to
 * the demo devices.
 */
public class DeviceManager {

    private static final DeviceManager INSTANCE = new DeviceManager();

    private final DemoManager mDemoManager = new DemoManager();

    public static DeviceManager getInstance() {
        return INSTANCE;
    }

    /** The device of the list with this id, or null. */
    public DeviceWrapper findDevice(String uid) {
        return DeviceListManager.getDefault().findDevice(uid);
    }

    /** The device of the list with this id, or null (the single-device screens ask so). */
    public DeviceWrapper getDevice(String uid) {
        return findDevice(uid);
    }

    public DemoManager getDemoManager() {
        return mDemoManager;
    }

    /** A copy of the device list as last loaded. */
    public List<DeviceWrapper> getDeviceList() {
        return DeviceListManager.getDefault().getList();
    }
}
