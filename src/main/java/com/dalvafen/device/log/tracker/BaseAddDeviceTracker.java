package com.dalvafen.device.log.tracker;

import com.dalvafen.http.log.BaseLogger;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Base of the add-device loggers: the device's id, the way it is added, whether the user left the
 * flow and how long the page was open (from its recorded start to its end), put with each entry; genSLSLogParams gives the entry that
 * reportSLSLog hands to the log service (the app's log here, AppDeviceReporter).
 */
public abstract class BaseAddDeviceTracker extends BaseLogger {

    protected String mDeviceID;
    protected String mAddDeviceWayFrom;
    protected boolean mExistClick;
    private long mPageStartTime = System.currentTimeMillis();
    private long mPageEndTime;
    private final Map<String, Object> mParams = new LinkedHashMap<>();

    @Override
    protected void put(String key, Object value) {
        super.put(key, value);
        mParams.put(key, value);
    }

    @Override
    protected boolean verifySelf() {
        return true;
    }

    protected void putAddDeviceID() {
        put("DeviceID", mDeviceID);
    }

    protected void putAddDeviceWay() {
        put("add_way", mAddDeviceWayFrom);
    }

    /** Whether the user left the add flow from this page. */
    protected void putExistClick() {
        put("exit_click", mExistClick ? 1 : 0);
    }

    /** The user left the add flow from this page. */
    public void recordExistClick() {
        mExistClick = true;
    }

    public void recordPageStartTime() {
        mPageStartTime = System.currentTimeMillis();
    }

    public void recordPageEndTime() {
        mPageEndTime = System.currentTimeMillis();
    }

    /** Seconds the page was open (until now when its end was not recorded). */
    protected void putPageStayTime() {
        long end = mPageEndTime > 0 ? mPageEndTime : System.currentTimeMillis();
        put("page_stay_time", (end - mPageStartTime) / 1000);
    }

    /** The entry as the log service takes it. */
    protected Map<String, Object> genSLSLogParams() {
        beforeGenContent();
        return new LinkedHashMap<>(mParams);
    }

    public abstract void reportSLSLog();

    public abstract boolean supportSLSInjectBaseMap();

    public abstract boolean supportSLSReport();
}
