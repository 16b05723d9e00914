package com.dalvafen.http.pojo.message;

import java.io.Serializable;

/**
 * One alarm message of a device; time in epoch seconds.
 */
public class AlertMessageInfo implements Serializable {
    private String id;
    private String eseeid;
    private int channel;
    private String type;
    private long time;
    private boolean read;
    private String ossImageUrl;

    public String getId() {
        return id;
    }

    public String getEseeid() {
        return eseeid;
    }

    public int getChannel() {
        return channel;
    }

    public String getType() {
        return type;
    }

    public long getTime() {
        return time;
    }

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    public String getOssImageUrl() {
        return ossImageUrl;
    }
}
