package com.dalvafen.http.pojo.device;

/**
 * A device as the operation-slot request describes it: its id, maker (company) and model.
 */
public class OperationSlotDeviceInfo {

    private String deviceId;
    private String companyId;
    private String speType;

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setSpeType(String speType) {
        this.speType = speType;
    }
}
