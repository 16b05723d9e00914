package com.dalvafen.http.pojo.cloud;

/**
 * Whether a device shows the cloud-purchase entry.
 */
public class CloudEntryQueryResponse {
    private String eseeid;
    private boolean show;

    public String getEseeid() {
        return eseeid;
    }

    public boolean isShow() {
        return show;
    }
}
