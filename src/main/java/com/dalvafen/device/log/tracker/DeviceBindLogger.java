/*
 * Collects the button a user clicked and a message during device binding, then adds them, with the
 * add way, page stay time and device ID, to the entry sent through
 * AppDeviceReporter.reportDeviceBind.
 */
package com.dalvafen.device.log.tracker;

import android.text.TextUtils;

import com.dalvafen.http.log.sls.AppDeviceReporter;

import java.util.ArrayList;
import java.util.List;

public class DeviceBindLogger extends BaseAddDeviceTracker implements IDeviceBindCollector {

    private String mBtnName;
    private String mMessage;

    @Override
    public void recordClickBtnName(String btnName) {
        mBtnName = btnName;
    }

    @Override
    public void recordMessage(String message) {
        mMessage = message;
    }

    @Override
    protected void beforeGenContent() {
        super.beforeGenContent();

        putAddDeviceWay();
        putPageStayTime();
        putAddDeviceID();

        // Null or empty values are left out of the entry instead of being written as blank keys.
        if (!TextUtils.isEmpty(mBtnName)) {
            put("click", mBtnName);
        }
        if (!TextUtils.isEmpty(mMessage)) {
            // The message is wrapped in a one-element list, so "Msg" is always a list, and only
            // the last recordMessage value survives.
            List<String> msgs = new ArrayList<>();
            msgs.add(mMessage);
            put("Msg", msgs);
        }
    }

    @Override
    public void reportSLSLog() {
        AppDeviceReporter.reportDeviceBind(genSLSLogParams());
    }

    @Override
    public String getSource() {
        return "DeviceBind";
    }

    @Override
    public boolean supportSLSInjectBaseMap() {
        return true;
    }

    @Override
    public boolean supportSLSReport() {
        return true;
    }
}
