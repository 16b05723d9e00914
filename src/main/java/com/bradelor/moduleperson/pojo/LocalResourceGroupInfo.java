/*
 * Groups local media items under one date string; the list starts empty and is filled by callers.
 */
package com.bradelor.moduleperson.pojo;

import java.util.ArrayList;
import java.util.List;

/**
 * The local pictures and videos of one day.
 */
public class LocalResourceGroupInfo {
    private String groupDate;
    /**
     * getListInfo hands out this same list, so callers add items to the group directly.
     */
    private List<LocalResourceInfo> listInfo = new ArrayList<>();

    public String getGroupDate() {
        return groupDate;
    }

    public void setGroupDate(String groupDate) {
        this.groupDate = groupDate;
    }

    public List<LocalResourceInfo> getListInfo() {
        return listInfo;
    }
}
