package com.dalvafen.bussiness.device.dispatcher;

import com.dalvafen.bussiness.device.base.MonitorDevice;

/**
 * Events of a device's connection. {@code what} in onConnectChanged: 6 connected, 2 connect
 * failed, 9 disconnected, 10 password wrong, 15 a channel is playing, 16 a channel stopped.
 */
public abstract class DeviceEventCallback {

    public void onConnectChanged(MonitorDevice device, int what, int channel) {
    }

    /** Returns true when the callback took care of the disconnection. */
    public boolean onDisconnected(MonitorDevice device, int errorType, int errorCode) {
        return false;
    }

    /** The parameter set the callback wants after connecting (3: all). */
    public int onRegisterParamGet() {
        return 0;
    }
}
