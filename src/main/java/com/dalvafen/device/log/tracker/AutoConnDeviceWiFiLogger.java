/*
 * Gathers the hotspot guide page's data for one report. Button names are added in the order they
 * are pressed, and the hotspot result stays unset until it is recorded. When genSLSLogParams
 * builds the entry, beforeGenContent adds these along with the exit flag and the page's stay time.
 */
package com.dalvafen.device.log.tracker;

import com.dalvafen.http.log.sls.AppDeviceReporter;

import java.util.ArrayList;
import java.util.List;

/**
 * 自动连接设备热点引导上报: the buttons pressed on the hotspot guide, whether the phone joined the
 * device's hotspot, and how long the page was open.
 */
public class AutoConnDeviceWiFiLogger extends BaseAddDeviceTracker {

    private final List<String> mClickBtns = new ArrayList<>();
    private Boolean mHotspotResult;

    public void recordClickBtn(String btnName) {
        mClickBtns.add(btnName);
    }

    public void recordAddHotspotResult(boolean success) {
        mHotspotResult = success;
    }

    @Override
    protected void beforeGenContent() {
        super.beforeGenContent();
        putExistClick();
        putPageStayTime();
        put("click_btn", mClickBtns);
        // An unrecorded result is put as null rather than as failure, so a report made before any
        // join attempt shows neither outcome.
        put("Result", mHotspotResult == null ? null : (mHotspotResult ? "成功" : "失败"));
    }

    @Override
    public void reportSLSLog() {
        AppDeviceReporter.reportAutoConnDeviceWiFi(genSLSLogParams());
    }

    @Override
    public String getSource() {
        return "AutoConnDeviceWiFi";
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
