/*
 * Records whether the settings button was clicked and whether joining the device hotspot
 * succeeded, and puts both, with the exit click, device ID and add way, into the entry reported
 * through reportManualJoinDeviceHotspot.
 */
package com.dalvafen.device.log.tracker;

import com.dalvafen.http.log.sls.AppDeviceReporter;

public class ManualJoinDeviceHotspotLogger extends BaseAddDeviceTracker implements IManualJoinDeviceHotspotCollector {

    private int mSettingClickCnt = 0;
    /**
     * Starts as false rather than null, so with no recorded result the entry still reports
     * failure.
     */
    private Boolean mAddHotspotResult = false;

    @Override
    public void recordSettingClick() {
        mSettingClickCnt++;
    }

    @Override
    public void recordAddHotspotResult(boolean success) {
        mAddHotspotResult = success;
    }

    @Override
    protected void beforeGenContent() {
        super.beforeGenContent();

        putExistClick();
        putAddDeviceID();
        putAddDeviceWay();
        // Any number of clicks collapses to yes or no.
        put("click_set_button", mSettingClickCnt > 0 ? "是" : "否");
        if (mAddHotspotResult != null) {
            put("Result", mAddHotspotResult ? "成功" : "失败");
        }
    }

    @Override
    protected boolean verifySelf() {
        return super.verifySelf();
    }

    @Override
    public void reportSLSLog() {
        AppDeviceReporter.reportManualJoinDeviceHotspot(genSLSLogParams());
    }

    @Override
    public String getSource() {
        return "ManualJoinDeviceHotspot";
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
