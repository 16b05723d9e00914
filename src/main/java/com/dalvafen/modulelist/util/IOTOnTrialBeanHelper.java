package com.dalvafen.modulelist.util;

import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;

/**
 * A 4G device's trial package state.
 */
public class IOTOnTrialBeanHelper {
    /** 0 when the device is on no trial (a device without 4G never is). */
    public static int overOnTrialStatus(DeviceWrapper wrapper) {
        return 0;
    }

    /** What is kept of the device's trial, or null. */
    public static IOTOnTrialTipsTool.OnTrialCacheBean getCacheBean(DeviceWrapper wrapper) {
        return null;
    }
}
