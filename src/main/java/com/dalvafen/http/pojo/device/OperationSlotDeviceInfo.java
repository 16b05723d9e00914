package com.dalvafen.http.pojo.device;

/** A device as the operation-slot request sends it: its id, maker (company) and model (spe type). */
public class OperationSlotDeviceInfo {
    private String device_id;
    private String company_id;
    private String spe_type;

    public void setDeviceId(String deviceId) {
        this.device_id = deviceId;
    }

    public void setCompanyId(String companyId) {
        this.company_id = companyId;
    }

    public void setSpeType(String speType) {
        this.spe_type = speType;
    }
}
