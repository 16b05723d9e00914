package com.dalvafen.http.pojo.device;

import com.dalvafen.http.pojo.base.BaseInfo;

/**
 * One device of an account's list.
 */
public class DeviceInfo extends BaseInfo {
    private long id;
    private String eseeid;
    private String nickname;
    private int status;
    private int sleep_status;

    public String getEseeid() {
        return eseeid;
    }

    public void setEseeid(String eseeid) {
        this.eseeid = eseeid;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getStatus() {
        return status;
    }

    public int getSleep_status() {
        return sleep_status;
    }
}
