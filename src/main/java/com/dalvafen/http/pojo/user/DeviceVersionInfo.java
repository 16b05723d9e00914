package com.dalvafen.http.pojo.user;

/**
 * A device's id and model, as the version query answers them.
 */
public class DeviceVersionInfo {
    private String eseeid;
    private String module;

    public String getEseeid() {
        return eseeid;
    }

    public String getModule() {
        return module;
    }
}
