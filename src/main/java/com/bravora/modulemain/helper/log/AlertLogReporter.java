package com.bravora.modulemain.helper.log;

import com.nordatra.base.log.JALog;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The alert message list's usage report: its counts and the actions taken (filter opened, all
 * read). Report upload is a service this program does without, so upload writes the report to
 * the app log.
 */
public class AlertLogReporter implements LogReporter {
    private final Map<String, Object> values = new LinkedHashMap<>();

    @Override
    public void setLogId(int logId) {
        values.put("LogId", logId);
    }

    @Override
    public void setMessageDeviceCount(int count) {
        values.put("MsgDeviceCnt", count);
    }

    @Override
    public void setUnreadDeviceCount(int count) {
        values.put("UnreadDeviceCnt", count);
    }

    @Override
    public void setMessageCount(int count) {
        values.put("MsgCnt", count);
    }

    @Override
    public void ImgMsgCnt(int count) {
        values.put("ImgMsgCnt", count);
    }

    @Override
    public void logFilterOpen() {
        values.put("Action", "FilterOpen");
    }

    @Override
    public void logReadAll() {
        values.put("Action", "ReadAll");
    }

    @Override
    public void upload() {
        JALog.i("AlertLogReporter", values.toString());
    }
}
