/*
 * Turns a device into the string map the stat logs attach; a null device yields an empty, non-null
 * map.
 */
package com.dalvafen.modulelist.util;

import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;

import java.util.HashMap;
import java.util.Map;

/**
 * The device fields that the stat logs report.
 */
public class ReportSLSDeviceParamUtils {
    public static Map<String, String> genDeviceParamMap(DeviceWrapper wrapper) {
        Map<String, String> map = new HashMap<>();
        if (wrapper != null) {
            map.put("DeviceID", wrapper.getUID());
            map.put("Model", wrapper.getModel());
            // Each value must be a string, so the int count goes through String.valueOf.
            map.put("ChannelCount", String.valueOf(wrapper.getChannelCount()));
        }
        return map;
    }
}
