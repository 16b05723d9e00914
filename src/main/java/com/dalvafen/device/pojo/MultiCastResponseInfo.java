package com.dalvafen.device.pojo;

import com.google.gson.annotations.SerializedName;

/** A device's answer to a LAN search (SearchDeviceTask). */
public class MultiCastResponseInfo {
    @SerializedName("DeviceID")
    private String deviceID;
    @SerializedName("UID")
    private String uid;
    @SerializedName("Version")
    private String version;
    private DevInfo devinfo;
    private String devKey;

    public String getDeviceID() {
        return deviceID;
    }

    public String getUID() {
        return uid;
    }

    public String getVersion() {
        return version;
    }

    public DevInfo getDevinfo() {
        return devinfo;
    }

    public String getDevKey() {
        return devKey;
    }

    public void setDevKey(String devKey) {
        this.devKey = devKey;
    }

    /** The device's own details: its type and the token of the set-up it joined by. */
    public static class DevInfo {
        private String ulinkToken;
        private String deviceType;

        public String getUlinkToken() {
            return ulinkToken;
        }

        public String getDeviceType() {
            return deviceType;
        }
    }
}
