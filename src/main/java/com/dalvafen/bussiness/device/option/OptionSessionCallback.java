package com.dalvafen.bussiness.device.option;

import com.dalvafen.bussiness.device.base.MonitorDevice;

/**
 * The end of an option session. resultCode: 0 done, 1 refused by the device, 2 password wrong,
 * 3 not connected, 4 no answer in time.
 */
public interface OptionSessionCallback {
    void onSessionListener(MonitorDevice device, int resultCode, int errorCode, int requestCode);
}
