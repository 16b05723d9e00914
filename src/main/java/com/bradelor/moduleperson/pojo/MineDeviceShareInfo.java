package com.bradelor.moduleperson.pojo;

/**
 * One share of the viewer's device: to whom, and whether the receiver took it (confirm status 1).
 */
public class MineDeviceShareInfo {
    private String receiver;
    private int confirmStatus;

    public MineDeviceShareInfo(String receiver, int confirmStatus) {
        this.receiver = receiver;
        this.confirmStatus = confirmStatus;
    }

    public int getConfirmStatus() {
        return confirmStatus;
    }
}
