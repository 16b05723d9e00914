/*
 * Keeps the refer model and the chosen add way for adding a device by hand, and writes them, with
 * the exit click and page stay time, into the entry reported through reportManuallyAdd.
 */
package com.dalvafen.device.log.tracker;

import android.text.TextUtils;

import com.dalvafen.http.log.sls.AppDeviceReporter;

/**
 * 手动添加 日志
 */
public class ManuallyAddLogger extends BaseAddDeviceTracker implements ManuallyAddCollector {

    private String mRecordMode;
    private String mClickAddWay;

    @Override
    public void recordReferModel(String model) {
        // Each call replaces the previous model, so only the last one is reported.
        mRecordMode = model;
    }

    @Override
    public void recordClickAddWay(String addWay) {
        mClickAddWay = addWay;
    }

    @Override
    protected void beforeGenContent() {
        super.beforeGenContent();

        putExistClick();

        putPageStayTime();
        // "refermodel" is always written, even when null, while the add way below is skipped when
        // empty.
        put("refermodel", mRecordMode);
        if(!TextUtils.isEmpty(mClickAddWay)) {
            put("click_add", mClickAddWay);
        }
    }

    @Override
    protected boolean verifySelf() {
        return super.verifySelf();
    }

    @Override
    public void reportSLSLog() {
        AppDeviceReporter.reportManuallyAdd(genSLSLogParams());
    }

    @Override
    public String getSource() {
        return "ManuallyAdd";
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
