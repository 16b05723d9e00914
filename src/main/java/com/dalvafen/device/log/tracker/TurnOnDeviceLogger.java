/*
 * Counts next and help clicks on the power-on step and keeps a device type. beforeGenContent
 * writes these, with the exit click, stay time, add way and device ID, into the entry reported
 * through reportTurnOnDevice. The fields are protected, so subclasses can read or set them.
 */
package com.dalvafen.device.log.tracker;

import android.text.TextUtils;

import com.dalvafen.http.log.sls.AppDeviceReporter;

/**
 * 开机 日志
 *
 */
public class TurnOnDeviceLogger extends BaseAddDeviceTracker implements ITurnOnOrResetDeviceCollector {

    protected int mClickNextCnt = 0;
    /**
     * -1 means help was never clicked, so "click_help" is left out; the first click moves the
     * count to 1 through max(-1, 0) + 1.
     */
    protected int mClickHelpCnt = -1;
    protected String mDeviceType;

    @Override
    public void recordNextClick() {
        mClickNextCnt++;
    }

    @Override
    public void recordHelpClick() {
        mClickHelpCnt = Math.max(mClickHelpCnt, 0) + 1;
    }

    @Override
    public void recordDeviceType(String deviceType) {
        mDeviceType = deviceType;
    }

    @Override
    protected void beforeGenContent() {
        super.beforeGenContent();

        putExistClick();
        putPageStayTime();
        putAddDeviceWay();
        putAddDeviceID();

        // Written as a Boolean, not as the yes/no strings that the other keys use.
        put("click_next_button", mClickNextCnt>0);
        if(mClickHelpCnt > -1) {
            put("click_help", mClickHelpCnt > 0 ? "是" : "否");
        }
        if(!TextUtils.isEmpty(mDeviceType)) {
            put("DeviceType", mDeviceType);
        }
    }

    @Override
    protected boolean verifySelf() {
        return super.verifySelf();
    }

    @Override
    public void reportSLSLog() {
        AppDeviceReporter.reportTurnOnDevice(genSLSLogParams());
    }

    @Override
    public String getSource() {
        return "TurnOnDevice";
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
