package com.dalvafen.modulelist.listener;

import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;

import java.util.List;

/**
 * A device-list listener that hears that a refresh completed (type 1, a list refresh); the
 * other list events (a device added, removed or changed, a command's result) are not reported by
 * this device list.
 */
public abstract class ListChangedCallback implements OnListChangedListener {

    @Override
    public void onListChanged(int code, List<DeviceWrapper> list) {
        onRefreshCompleted(1, false);
    }

    public abstract void onRefreshCompleted(int type, boolean hasAutoRefreshAction);

    public void onDeviceAdded(DeviceWrapper wrapper) {
    }

    public void onDeviceRemoved(DeviceWrapper wrapper) {
    }

    public void onDeviceInfoChanged(DeviceWrapper wrapper) {
    }

    public void onCameraCountChanged(DeviceWrapper wrapper, int originNumber, int currentNumber) {
    }

    public void onCommandResult(int result) {
    }
}
