package com.bravora.modulemain.helper.log;

import android.content.Context;

import com.nordatra.base.log.JALog;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The display screens' viewing log: collects the items and writes them to the app log on upload
 * (the log service is not part of this program).
 */
public class DisplayLogger implements DisplayLogCollector {

    private final Map<String, Object> mItems = new LinkedHashMap<>();

    public DisplayLogger(Context context) {
    }

    @Override
    public DisplayLogCollector IsAlarm(boolean alarm) {
        mItems.put("IsAlarm", alarm);
        return this;
    }

    @Override
    public DisplayLogCollector spilt(int splitMode) {
        mItems.put("Split", splitMode);
        return this;
    }

    @Override
    public DisplayLogCollector install(int install) {
        mItems.put("Install", install);
        return this;
    }

    public void setUid(String uid) {
        mItems.put("DeviceID", uid);
    }

    /** Why the log is sent (0 the screen closed). */
    public void setReportReason(int reason) {
        mItems.put("Reason", reason);
    }

    public void setStreamType(int streamType) {
        mItems.put("StreamType", streamType);
    }

    @Override
    public void upload() {
        JALog.i("DisplayLogger", mItems.toString());
    }
}
