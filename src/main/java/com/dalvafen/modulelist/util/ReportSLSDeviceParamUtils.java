package com.dalvafen.modulelist.util;

import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;

import java.util.HashMap;
import java.util.Map;

/**
 * The device fields that the stat logs report.
 */
public class ReportSLSDeviceParamUtils {
    public static Map<String, Object> genDeviceParamMap(DeviceWrapper wrapper) {
        Map<String, Object> map = new HashMap<>();
        if (wrapper != null) {
            map.put("DeviceID", wrapper.getUID());
            map.put("Model", wrapper.getModel());
            map.put("ChannelCount", wrapper.getChannelCount());
        }
        return map;
    }
}
