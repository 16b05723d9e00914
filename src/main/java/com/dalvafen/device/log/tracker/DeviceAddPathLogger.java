/*
 * Records one add-device path and reports it: recordPath stores the path, beforeGenContent writes
 * the device ID and the path under "add_path", and reportSLSLog passes genSLSLogParams() to
 * AppDeviceReporter.reportDeviceAddPath.
 */
package com.dalvafen.device.log.tracker;

import android.text.TextUtils;

import com.dalvafen.http.log.sls.AppDeviceReporter;

/**
 * 设备添加路径上报
 */
public class DeviceAddPathLogger extends BaseAddDeviceTracker implements DeviceAddPathCollector {

    private String mPath = null;

    @Override
    public void recordPath(String path) {
        mPath = path;
    }

    @Override
    protected void beforeGenContent() {
        super.beforeGenContent();

        putAddDeviceID();
        put("add_path", mPath);
    }

    @Override
    protected boolean verifySelf() {
        // An unset or empty path fails verification, and the short-circuit then skips the base
        // checks.
        return !TextUtils.isEmpty(mPath)
                && super.verifySelf();
    }

    @Override
    public void reportSLSLog() {
        AppDeviceReporter.reportDeviceAddPath(genSLSLogParams());
    }

    @Override
    public String getSource() {
        return "DeviceAddPath";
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
