package com.dalvafen.device.log.tracker;

import android.text.TextUtils;

import com.nordatra.base.log.JALog;

import java.util.ArrayList;
import java.util.List;

/** The pages an add-device attempt went through, in order (the add path DeviceAddPathLogger records). */
public class AddDeviceTracker {
    private static final AddDeviceTracker INSTANCE = new AddDeviceTracker();
    private final List<String> mPages = new ArrayList<>();

    public static AddDeviceTracker getInstance() {
        return INSTANCE;
    }

    /** The user reached the named page; a page shown again right after itself counts once. */
    public synchronized void buildPageTrackerNode(String page) {
        if (mPages.isEmpty() || !TextUtils.equals(mPages.get(mPages.size() - 1), page)) {
            mPages.add(page);
            JALog.i("AddDeviceTracker", TextUtils.join(" > ", mPages));
        }
    }
}
