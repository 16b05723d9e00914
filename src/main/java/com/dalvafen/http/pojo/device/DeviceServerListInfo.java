package com.dalvafen.http.pojo.device;

import java.util.List;

/**
 * The status servers of the devices asked for.
 */
public class DeviceServerListInfo {
    private List<DeviceServerInfo> list;

    public List<DeviceServerInfo> getList() {
        return list;
    }
}
