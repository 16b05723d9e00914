package com.juanvison.modulevn.device;

import com.dalvafen.bussiness.device.event.Events;

import java.util.ArrayList;

/**
 * Stand-in (plain) for the cloud recordings of the maker's VN devices, kept by that vendor's own
 * cloud, which can't be had: every search fails (result 2).
 */
public class VNCloudEvent extends Events {
    public VNCloudEvent() {
        super(null);
    }

    @Override
    protected void onSearch(int from, int to, SearchResult result) {
        result.onResult(new ArrayList<>(), 2);
    }
}
