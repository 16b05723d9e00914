package com.dalvafen.modulelist.helper.wrapper;

import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;

/**
 * The AI package list of one device.
 */
public class AIPackageListHelper {
    private final DeviceWrapper mDevice;

    public AIPackageListHelper(DeviceWrapper device) {
        mDevice = device;
    }
}
