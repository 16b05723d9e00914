/*
 * Carries the inputs for a cloud entry query: a device eseeid, an optional iccid, a company id and
 * an optional spe_type. All are filled through setters after the no-arg constructor, and toString
 * renders all four for logging.
 */
package com.bravora.modulemain.pojo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CloudEntryQueryParams {

    /**
     * Nothing assigns eseeid at construction, so setEseeid must be called before getEseeid can
     * return non-null.
     */
    @NonNull
    private String eseeid;
    @Nullable
    private String iccid;

    @Nullable
    private int company_id;
    @Nullable
    private String spe_type;

    public CloudEntryQueryParams() {
        super();
    }

    public int getCompanyId() {
        return company_id;
    }

    @NonNull
    public String getEseeid() {
        return eseeid;
    }

    @Nullable
    public String getIccid() {
        return iccid;
    }

    @Nullable
    public String getSpeType() {
        return spe_type;
    }

    /**
     * company_id is a primitive int and reads as 0 until set.
     */
    public void setCompanyId(int companyId) {
        this.company_id = companyId;
    }

    public void setEseeid(@NonNull  String eseeid) {
        this.eseeid = eseeid;
    }

    public void setIccid(@Nullable String iccid) {
        this.iccid = iccid;
    }

    public void setSpeType(@Nullable String speType) {
        this.spe_type = speType;
    }

    @NonNull
    @Override
    public String toString() {
        // Null strings print inside the quotes, e.g. iccid='null'.
        return "CloudEntryQueryParams{" +
                "eseeid='" + eseeid + '\'' +
                ", iccid='" + iccid + '\'' +
                ", company_id=" + company_id +
                ", spe_type='" + spe_type + '\'' +
                '}';
    }
}
