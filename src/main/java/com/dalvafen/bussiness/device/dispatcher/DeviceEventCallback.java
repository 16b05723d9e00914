package com.dalvafen.bussiness.device.dispatcher;

import com.dalvafen.bussiness.device.base.MonitorDevice;

/**
 * Events of a device's connection. {@code what} in onConnectChanged: 6 connected, 2 connect
 * failed, 10 password wrong, 15 a channel is playing, 16 a channel stopped; onDisconnected when
 * the connection is closed.
 */
public abstract class DeviceEventCallback {

    public void onConnectChanged(MonitorDevice device, int what, int channel) {
    }

    /** Returns true when the callback took care of the disconnection. */
    public boolean onDisconnected(MonitorDevice device, int errorType, int errorCode) {
        return false;
    }

    /** Progress (0-100) of a recording being copied from the device's card; ret is the byte count so far. */
    public void onDownloadProgress(String session, int ret, int progress) {
    }

    /** A picture of a recording, asked for with recSnapshotQueryStart. */
    public void onRecSnapshot(String connectKey, int pageIndex, int snapshotCount, int currentCount,
                              int channel, int totalIndex, int count, int index, int typeMask, int picType,
                              int picTime, int width, int height, int startTime, int endTime, int picSize,
                              byte[] data) {
    }

    /** One entry of a page of recording pictures, asked for with recSnapshotFind. */
    public void onRecSnapshotFind(String connectKey, int pageIndex, int snapshotCount, int currentCount,
                                  int channel, int totalIndex, int count, int index, int typeMask, int picType,
                                  int picTime, int width, int height, int picSize) {
    }

    /** The parameter set the callback wants after connecting (3: all). */
    public int onRegisterParamGet() {
        return 0;
    }
}
