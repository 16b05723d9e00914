package com.dalvafen.http.pojo.device;

/**
 * The status server that a device reports to.
 */
public class DeviceServerInfo {
    private String server;

    public String getServer() {
        return server;
    }
}
