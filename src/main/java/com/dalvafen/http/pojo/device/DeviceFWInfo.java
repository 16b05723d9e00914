package com.dalvafen.http.pojo.device;

/**
 * A device's firmware as the firmware check is asked about it: the firmware magic, the device's
 * serial, its software version, its ODM number and whether release builds are wanted (1).
 */
public class DeviceFWInfo {

    private String firmwareMagic;
    private String deviceSn;
    private String swVersion;
    private String odmNum;
    private int release;

    public void setFirmwareMagic(String firmwareMagic) {
        this.firmwareMagic = firmwareMagic;
    }

    public void setDeviceSn(String deviceSn) {
        this.deviceSn = deviceSn;
    }

    public void setSwVersion(String swVersion) {
        this.swVersion = swVersion;
    }

    public void setOdmNum(String odmNum) {
        this.odmNum = odmNum;
    }

    public void setRelease(int release) {
        this.release = release;
    }
}
