package com.dalvafen.bussiness.log.support;

import android.content.Context;
import android.content.SharedPreferences;

import com.bravora.commonutils.helper.ApplicationHelper;

/**
 * Keeps the located IP addresses (country, region, city) and the time of the last lookup.
 */
public class IPLocationHelper {

    private static SharedPreferences prefs() {
        return ApplicationHelper.getInstance().getContext().getSharedPreferences("ip_location", Context.MODE_PRIVATE);
    }

    /** The time of the last lookup (ms), 0 when none was made, -1 when it can't be read. */
    public static long getRequestTime() {
        try {
            return prefs().getLong("request_time", 0);
        } catch (ClassCastException e) {
            return -1;
        }
    }

    public static void setRequestTime(long time) {
        prefs().edit().putLong("request_time", time).apply();
    }

    /** Country, region and city of the address, or null when it was not located. */
    public static String[] getIPLocationInfo(String ip) {
        String value = prefs().getString("ip_" + ip, null);
        return value == null ? null : value.split("\n", -1);
    }

    public static void insert(String ip, String country, String region, String city) {
        prefs().edit().putString("ip_" + ip, country + "\n" + region + "\n" + city).apply();
    }
}
