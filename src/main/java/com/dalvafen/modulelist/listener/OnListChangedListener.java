package com.dalvafen.modulelist.listener;

import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;

import java.util.List;

/**
 * Told when the device list was refreshed: code 0 with the new list, else the error code and the
 * list as it was.
 */
public interface OnListChangedListener {
    void onListChanged(int code, List<DeviceWrapper> list);
}
