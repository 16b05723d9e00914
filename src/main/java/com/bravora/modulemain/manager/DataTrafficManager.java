package com.bravora.modulemain.manager;

import android.net.TrafficStats;

import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;
import com.nordatra.base.log.JALog;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Counts the mobile data a 4G device's page uses: a page is entered and left by the device's id
 * and the page's source, and what was received in between is written to the app log.
 */
public class DataTrafficManager {

    private static final String TAG = "DataTrafficManager";
    private static final DataTrafficManager INSTANCE = new DataTrafficManager();

    /** The bytes received when a page was entered, by device id and source. */
    private final Map<String, Long> mEntered = new ConcurrentHashMap<>();

    public static DataTrafficManager getInstance() {
        return INSTANCE;
    }

    /** Only 4G devices count their data. */
    public static boolean isSupportUploadDataTraffic(DeviceWrapper wrapper, int channel) {
        return wrapper != null && wrapper.getLTE().isSupport();
    }

    public void enterPage(String uid, int channel, String source) {
        mEntered.put(uid + "/" + source, TrafficStats.getTotalRxBytes());
    }

    /** Ends a page entered before; a page never entered counts nothing. */
    public void leavePage(String uid, String source) {
        Long start = mEntered.remove(uid + "/" + source);
        if (start != null) {
            long used = TrafficStats.getTotalRxBytes() - start;
            JALog.i(TAG, "data traffic of " + uid + " on " + source + ": " + used + " bytes");
        }
    }
}
