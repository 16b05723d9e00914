/*
 * Tracks adding a shared device: recordClickAdd counts add clicks, while recordAddResult and
 * recordAddErrorMessage keep the latest outcome. beforeGenContent turns these, plus the device ID,
 * add way and exit click, into the entry reported through reportDeviceShareAdd.
 */
package com.dalvafen.device.log.tracker;

import android.text.TextUtils;

import com.dalvafen.http.log.sls.AppDeviceReporter;

import java.util.ArrayList;
import java.util.List;

public class DeviceShareAddLogger extends BaseAddDeviceTracker implements IDeviceShareAddCollector {

    private int mAddClickCnt = 0;
    /**
     * Boxed so that null can mean no result has been recorded yet, which is distinct from a
     * failure.
     */
    private Boolean mAddResult = null;
    private String mErrorMessage = null;

    @Override
    public void recordClickAdd() {
        mAddClickCnt++;
    }

    @Override
    public void recordAddResult(boolean isSuccess) {
        mAddResult = isSuccess;
    }

    @Override
    public void recordAddErrorMessage(String message) {
        mErrorMessage = message;
    }

    @Override
    protected void beforeGenContent() {
        super.beforeGenContent();

        putAddDeviceID();
        putAddDeviceWay();
        putExistClick();

        if (mAddResult != null) {
            put("Result", mAddResult ? "添加成功" : "添加失败");
            // The error message is attached only to a failed result; after a success, or with no
            // result, it is dropped even if one was recorded.
            if (!TextUtils.isEmpty(mErrorMessage) && !mAddResult) {
                List<String> mseeages = new ArrayList<>();
                mseeages.add(mErrorMessage);
                put("Msg", mseeages);
            }
        } else {
            put("Result", null);
        }
        // Only whether any click happened is logged, not the count: 0 clicks gives "否" and 3
        // clicks give "是".
        put("click_add", mAddClickCnt > 0 ? "是" : "否");
    }

    @Override
    public void reportSLSLog() {
        AppDeviceReporter.reportDeviceShareAdd(genSLSLogParams());
    }

    @Override
    public String getSource() {
        return "DeviceShareAdd";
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
