package com.dalvafen.http.pojo.cloud;

import java.util.List;

/**
 * The account's extra (cloud, built-in playback) services, by device.
 */
public class CloudServiceInfoList {

    private List<CloudServiceInfo> list;

    public List<CloudServiceInfo> getList() {
        return list;
    }
}
