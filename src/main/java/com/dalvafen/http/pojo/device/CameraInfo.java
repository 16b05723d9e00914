package com.dalvafen.http.pojo.device;

import java.util.List;

/**
 * One camera (channel) of a device, with the services bought for it.
 */
public class CameraInfo {
    private long endtime;
    private List<ServiceInfo> serviceInfoList;

    /** The end of the camera's cloud service, in seconds. */
    public long getEndtime() {
        return endtime;
    }

    public List<ServiceInfo> getServiceInfoList() {
        return serviceInfoList;
    }
}
