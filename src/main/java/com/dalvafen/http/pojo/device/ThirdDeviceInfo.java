package com.dalvafen.http.pojo.device;

/** The record of a device that a third party's cloud holds: its id there and its channel kind. */
public class ThirdDeviceInfo {
    private String thirdDeviceId;
    private String thirdChannel;

    public String getThirdDeviceId() {
        return thirdDeviceId;
    }

    public String getThirdChannel() {
        return thirdChannel;
    }
}
