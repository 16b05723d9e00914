package com.dalvafen.bussiness.device.event;

import com.dalvafen.bussiness.device.base.MonitorCamera;

/** The end of a record search: 0 records found, 1 none found, 2 the device could not be asked. */
public interface SearchSessionCallback {
    void onSearchResult(MonitorCamera camera, int result);
}
