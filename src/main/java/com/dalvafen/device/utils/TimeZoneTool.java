package com.dalvafen.device.utils;

import java.util.TimeZone;

/** The phone's time zone in the forms devices take. */
public final class TimeZoneTool {

    private TimeZoneTool() {
    }

    /** The current offset from UTC, e.g. "+05:30" or "-08:00". */
    public static String getTimezoneStr() {
        int minutes = TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 60000;
        return String.format(java.util.Locale.US, "%s%02d:%02d", minutes < 0 ? "-" : "+",
                Math.abs(minutes) / 60, Math.abs(minutes) % 60);
    }
}
