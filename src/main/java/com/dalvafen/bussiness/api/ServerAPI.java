package com.dalvafen.bussiness.api;

import com.dalvafen.bussiness.listener.CommandResultListener;

/** Server queries the device layer asks the app for; the app implements it. */
public interface ServerAPI {
    void getDeviceServerOnlineStatus(String tag, String eseeId, String hardVersion, CommandResultListener listener);
}
