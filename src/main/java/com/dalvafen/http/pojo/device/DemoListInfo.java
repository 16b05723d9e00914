package com.dalvafen.http.pojo.device;

import com.dalvafen.http.pojo.base.BaseInfo;

import java.util.List;

/**
 * A page of the demo devices anyone may watch.
 */
public class DemoListInfo extends BaseInfo {
    private int count;
    private List<DeviceInfo> list;
}
