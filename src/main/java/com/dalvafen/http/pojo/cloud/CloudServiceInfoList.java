package com.dalvafen.http.pojo.cloud;

import java.util.List;

/**
 * The cloud services the account server lists: those of a device (or of the account), the
 * account's services bound to no device (idle) and those that can move onto the device.
 */
public class CloudServiceInfoList {
    private List<CloudServiceInfo> list;
    private List<CloudServiceInfo> idle;
    private List<TransferableServiceBean> transferable;

    public List<CloudServiceInfo> getList() {
        return list;
    }

    public List<CloudServiceInfo> getIdle() {
        return idle;
    }

    public List<TransferableServiceBean> getTransferable() {
        return transferable;
    }
}
