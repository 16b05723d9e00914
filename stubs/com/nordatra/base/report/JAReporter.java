package com.nordatra.base.report;

import com.nordatra.base.log.JALog;
import com.nordatra.base.report.event.Event;
import com.nordatra.base.utils.util.JsonUtils;

/**
 * Stand-in for the maker's report library, which uploads events to the cloud log service: that
 * service can't be had, so each event is written to the app log (JALog) and uploaded nowhere.
 */
public final class JAReporter {
    public static final String TAG = "JAReporter";

    private JAReporter() {
    }

    public static void report(Event event) {
        JALog.i(TAG, event.getLogStore() + " " + event.getSource() + " (" + event.getDesc() + ", "
                + event.getOperation() + "): " + JsonUtils.toJson(event.getParams()));
    }
}
