package com.dalvafen.device.log.collector;

import com.nordatra.base.log.JALog;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Collects what one add-device attempt did, for its entry in the app's log; the attempt in
 * progress is the last one made and can be restored by the steps that follow.
 */
public abstract class AddDeviceLogCollector {
    private static AddDeviceLogCollector sCurrent;
    protected final Map<String, Object> mFields = new LinkedHashMap<>();

    protected AddDeviceLogCollector() {
        sCurrent = this;
    }

    /** The attempt in progress; null before the first. */
    public static AddDeviceLogCollector restore() {
        return sCurrent;
    }

    /** Notes that the attempt set a password on the device (the password itself is not logged). */
    public AddDeviceLogCollector Word(String word) {
        mFields.put("password_set", word != null && !word.isEmpty());
        return this;
    }

    /** Writes the attempt to the app's log. */
    public void upload() {
        JALog.i("AddDeviceLog", mFields.toString());
    }
}
