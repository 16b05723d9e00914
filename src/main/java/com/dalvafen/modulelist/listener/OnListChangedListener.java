package com.dalvafen.modulelist.listener;

import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;

import java.util.List;

/**
 * Told what changed in the device list. A refresh or delete ends in onListChanged (code 0 with the
 * new list, else the error code and the list as it was), which by default reports
 * onRefreshCompleted with the code (so a lambda hears the code); the other changes are heard by
 * those that need them.
 */
public interface OnListChangedListener {
    void onRefreshCompleted(int error, boolean alreadyExists);

    default void onListChanged(int code, List<DeviceWrapper> list) {
        onRefreshCompleted(code, false);
    }

    default void onDeviceAdded(DeviceWrapper wrapper) {
    }

    default void onDeviceRemoved(DeviceWrapper wrapper) {
    }

    default void onDeviceInfoChanged(DeviceWrapper wrapper) {
    }

    default void onCameraCountChanged(DeviceWrapper wrapper, int originNumber, int currentNumber) {
    }

    default void onCommandResult(int result) {
    }
}
