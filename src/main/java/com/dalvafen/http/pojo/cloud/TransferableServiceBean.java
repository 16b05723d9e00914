package com.dalvafen.http.pojo.cloud;

/** A cloud service of the account that can be moved onto another device. */
public class TransferableServiceBean {
    private String eseeid;
    private int channel;

    public String getEseeid() {
        return eseeid;
    }

    public int getChannel() {
        return channel;
    }
}
