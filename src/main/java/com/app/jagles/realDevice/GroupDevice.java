package com.app.jagles.realDevice;

import com.dalvafen.bussiness.device.base.MonitorCamera;
import com.dalvafen.bussiness.device.base.MonitorDevice;

import java.util.ArrayList;
import java.util.List;

/** A group of cameras, possibly of several devices, shown as the channels of one device. */
public class GroupDevice extends MonitorDevice {
    private final List<MonitorCamera> mCameras;

    public GroupDevice(String groupKey, List<MonitorCamera> cameras) {
        super(groupKey, null, null, cameras.size());
        mCameras = new ArrayList<>(cameras);
    }

    @Override
    public int getChannelCount() {
        return mCameras.size();
    }

    @Override
    public MonitorCamera getCamera(int index) {
        return mCameras.get(index);
    }
}
