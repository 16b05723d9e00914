package com.dalvafen.http.log.ans;

/**
 * Stand-in (plain) for the log of a 4G data-limit tip: uploads nothing.
 */
public class DataLimitLogger {
    public DataLimitLogger(boolean hasPopWindow) {
    }

    public DataLimitLogger recordButtonName(String name) { return this; }

    public DataLimitLogger recordTipPosition(String position) { return this; }

    public DataLimitLogger recordDeviceID(String id) { return this; }

    public DataLimitLogger recordDeviceICCID(String iccid) { return this; }

    public DataLimitLogger recordModel(String model) { return this; }

    public void upload() {
    }
}
