package com.dalvafen.modulelist.pojo;

/**
 * One device of a cloud-entry query: the device, its 4G card, its company and its model.
 */
public class CloudEntryQueryParams {
    private String eseeid;
    private String iccid;
    private int companyId;
    private String speType;

    public String getEseeid() {
        return eseeid;
    }

    public void setEseeid(String eseeid) {
        this.eseeid = eseeid;
    }

    public String getIccid() {
        return iccid;
    }

    public void setIccid(String iccid) {
        this.iccid = iccid;
    }

    public int getCompanyId() {
        return companyId;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    public String getSpeType() {
        return speType;
    }

    public void setSpeType(String speType) {
        this.speType = speType;
    }
}
