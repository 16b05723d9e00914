package com.dalvafen.device.pojo;

import com.dalvafen.http.pojo.device.DeviceListInfo;

/** The account's device list as a flow fetched it, with the time it was got. */
public class DeviceTempListInfo extends DeviceListInfo {
    private long gotTime;

    public long getGotTime() {
        return gotTime;
    }

    public void setGotTime(long gotTime) {
        this.gotTime = gotTime;
    }
}
