/*
 * Times a local-network device search and reports its outcome. The record methods store the start
 * and end times, the found flag, every discovered device ID and the target ID. beforeGenContent
 * writes these, with the search time in whole seconds, into the entry sent through
 * reportLocalNetAddDevice.
 */
package com.dalvafen.device.log.tracker;

import com.dalvafen.http.log.sls.AppDeviceReporter;

import java.util.ArrayList;
import java.util.List;

public class LocalNetAddDeviceLogger extends BaseAddDeviceTracker implements ILocalNetAddDeviceCollector {

    private Boolean mSearchResult = false;

    private long mSearchStartTime = -1;
    private long mSearchEndTime = -1;

    private List<String> mSearchDeviceList = new ArrayList<>();
    private String mTargetDeviceID = "";

    @Override
    public void recordSearchStartTime() {
        mSearchStartTime = System.currentTimeMillis();
    }

    @Override
    public void recordSearchEndTime() {
        // Only the first end time is kept, so later calls do not stretch the measured duration.
        if(mSearchEndTime <= 0) {
            mSearchEndTime = System.currentTimeMillis();
        }
    }

    @Override
    public void recordSearchResult(boolean isFound) {
        mSearchResult = isFound;
    }

    @Override
    public void recordSearchDevice(List<String> deviceIds) {
        // IDs accumulate across calls, duplicates included.
        mSearchDeviceList.addAll(deviceIds);
    }

    @Override
    public void recordTargetDeviceID(String deviceID) {
        mTargetDeviceID = deviceID;
    }

    /**
     * 计算耗时
     *
     * @return ms
     */
    protected long calculateCheckTime() {
        // -1000 flags a missing start or end time, which becomes -1 after the division by 1000 in
        // beforeGenContent.
        if (mSearchStartTime <= 0 || mSearchEndTime <= 0) {
            return -1000;
        }
        long checkDuration = (mSearchEndTime - mSearchStartTime);
        // For a start of 5000 and an end of 5400, the 400 ms is raised to 1000 and logged as 1 s;
        // an end of 7500 gives 2500, logged as 2 s by integer division.
        if (checkDuration <= 1000 && checkDuration >= 0) {
            // 不足 1 s，按 1 s 算
            checkDuration = 1000;
        } else if(checkDuration < 0) {
            // 错误数据，使用特殊标志 -1000
            checkDuration = -1000;
        }
        return checkDuration;
    }

    @Override
    protected void beforeGenContent() {
        super.beforeGenContent();

        putExistClick();
        put("Time", calculateCheckTime()/1000);
        if(mSearchResult != null) {
            put("Result", mSearchResult ? "检索到设备" : "未检索设备");
        }
        put("DeviceID", mTargetDeviceID);
        put("device_id_set", mSearchDeviceList);
    }

    @Override
    public void reportSLSLog() {
        AppDeviceReporter.reportLocalNetAddDevice(genSLSLogParams());
    }

    @Override
    public String getSource() {
        return "LocalNetAddDevice";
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
