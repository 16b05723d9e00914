/*
 * Nine static reporters, one for each add-device step, write their event as one info line of the
 * app log under the shared tag: the event's name, then the text of the parameter map. They hold no
 * state beyond the tag and need no order of calls.
 */
package com.dalvafen.http.log.sls;

import com.nordatra.base.log.JALog;

import java.util.Map;

/**
 * Reports add-device events. The log service (SLS) can't be had here: each event goes to the app's
 * log.
 */
public class AppDeviceReporter {
    /**
     * Shared by every reporter, so all add-device lines can be filtered under one tag.
     */
    private static final String TAG = "AppDeviceReporter";

    public static void reportAutoConnDeviceWiFi(Map<String, Object> params) {
        // The map is joined through string concatenation, so a null map logs as the word null, and
        // the keys appear in the map's own order.
        JALog.i(TAG, "AutoConnDeviceWiFi " + params);
    }

    public static void reportDeviceAddPath(Map<String, Object> params) {
        JALog.i(TAG, "DeviceAddPath " + params);
    }

    public static void reportDeviceBind(Map<String, Object> params) {
        JALog.i(TAG, "DeviceBind " + params);
    }

    public static void reportDeviceShareAdd(Map<String, Object> params) {
        JALog.i(TAG, "DeviceShareAdd " + params);
    }

    public static void reportIDAddDevice(Map<String, Object> params) {
        JALog.i(TAG, "IDAddDevice " + params);
    }

    public static void reportLocalNetAddDevice(Map<String, Object> params) {
        JALog.i(TAG, "LocalNetAddDevice " + params);
    }

    public static void reportManualJoinDeviceHotspot(Map<String, Object> params) {
        JALog.i(TAG, "ManualJoinDeviceHotspot " + params);
    }

    public static void reportManuallyAdd(Map<String, Object> params) {
        JALog.i(TAG, "ManuallyAdd " + params);
    }

    public static void reportTurnOnDevice(Map<String, Object> params) {
        JALog.i(TAG, "TurnOnDevice " + params);
    }
}
