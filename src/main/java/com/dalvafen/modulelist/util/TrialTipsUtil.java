package com.dalvafen.modulelist.util;

import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;

import java.util.HashMap;
import java.util.Map;

/**
 * The 4G trial kept per device: what the trial gives and until when. A device whose trial was
 * never read has an empty one (no time, no uses).
 */
public class TrialTipsUtil {

    private static final Map<String, IOTOnTrialTipsTool.OnTrialCacheBean> CACHE = new HashMap<>();

    public static synchronized IOTOnTrialTipsTool.OnTrialCacheBean getTrialCache(DeviceWrapper device) {
        IOTOnTrialTipsTool.OnTrialCacheBean bean = CACHE.get(device.getUID());
        if (bean == null) {
            bean = new IOTOnTrialTipsTool.OnTrialCacheBean();
            CACHE.put(device.getUID(), bean);
        }
        return bean;
    }
}
