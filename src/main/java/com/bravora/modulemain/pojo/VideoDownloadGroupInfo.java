/*
 * Pairs a heading text with the download-list items shown under it; both fields stay null until
 * their setters run.
 */
package com.bravora.modulemain.pojo;

import java.util.List;

/**
 * The recordings of the download list under one time heading.
 */
public class VideoDownloadGroupInfo {

    private String groupTime;
    private List<RecordItemInfoV3> listInfo;

    public String getGroupTime() {
        return groupTime;
    }

    public void setGroupTime(String groupTime) {
        this.groupTime = groupTime;
    }

    public List<RecordItemInfoV3> getListInfo() {
        return listInfo;
    }

    /**
     * Keeps the caller's list itself, so later changes to that list show here.
     */
    public void setListInfo(List<RecordItemInfoV3> listInfo) {
        this.listInfo = listInfo;
    }
}
