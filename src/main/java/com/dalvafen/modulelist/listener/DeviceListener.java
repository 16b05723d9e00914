package com.dalvafen.modulelist.listener;

import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;

/**
 * Hears the changes of a device list: loaded, added, updated, removed, counted, state changed.
 */
public interface DeviceListener {
    void onDeviceStatusChanged(DeviceWrapper device, int id, int param);

    void onDevicesLoaded(int totalCount, boolean isDemoDeviceExist);

    void onDeviceAdded(DeviceWrapper device);

    void onCountChanged(int totalCount);

    void onDeviceUpdated(DeviceWrapper device);

    void onDeviceRemoved(DeviceWrapper device);
}
