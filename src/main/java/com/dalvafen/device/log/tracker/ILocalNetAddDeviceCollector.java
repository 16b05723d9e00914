package com.dalvafen.device.log.tracker;

import java.util.List;

/** Records adding a device found on the LAN: the search times, its result, the devices found and the one chosen, for the add-device log. */
public interface ILocalNetAddDeviceCollector {

    void recordSearchStartTime();

    void recordSearchEndTime();

    void recordSearchResult(boolean isFound);

    void recordSearchDevice(List<String> deviceIds);

    void recordTargetDeviceID(String deviceID);
}
