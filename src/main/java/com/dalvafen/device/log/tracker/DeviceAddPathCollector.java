package com.dalvafen.device.log.tracker;

/** Records the path by which a device was added, for the add-device log. */
public interface DeviceAddPathCollector {

    void recordPath(String path);
}
