package com.dalvafen.http.pojo.message;

import com.dalvafen.http.pojo.base.BaseInfo;

import java.util.List;

/**
 * A page of alarm messages and the count of all of them. In the message centre one such list is
 * one device's group for a day: count and unread_count cover the whole day, list_count and list
 * the page. devName names the group's device, or a marker row the list adds (load more, foot);
 * specialMessageType tells the marker's kind.
 */
public class AlertMessageList extends BaseInfo {
    private String eseeid;
    private String devName;
    private int count;
    private int unread_count;
    private int list_count;
    private List<AlertMessageInfo> list;
    private int specialMessageType;

    public String getEseeid() {
        return eseeid;
    }

    public String getDevName() {
        return devName;
    }

    public void setDevName(String devName) {
        this.devName = devName;
    }

    public int getCount() {
        return count;
    }

    public int getUnread_count() {
        return unread_count;
    }

    public void setUnread_count(int unread_count) {
        this.unread_count = unread_count;
    }

    public int getList_count() {
        return list_count;
    }

    public List<AlertMessageInfo> getList() {
        return list;
    }

    public int getSpecialMessageType() {
        return specialMessageType;
    }

    public void setSpecialMessageType(int specialMessageType) {
        this.specialMessageType = specialMessageType;
    }
}
