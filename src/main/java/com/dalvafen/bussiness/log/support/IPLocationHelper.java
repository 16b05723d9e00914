package com.dalvafen.bussiness.log.support;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The IP locations learnt so far (country, region, city by IP address) and when the last location
 * request was made, kept for the app's run.
 */
public class IPLocationHelper {
    private static final Map<String, String[]> sLocations = new ConcurrentHashMap<>();
    private static volatile long sRequestTime;

    private IPLocationHelper() {
    }

    /** When the last location request was made (ms); 0 when none was. */
    public static long getRequestTime() {
        return sRequestTime;
    }

    public static void setRequestTime(long time) {
        sRequestTime = time;
    }

    /** {country, region, city} of the address; null when it was not learnt. */
    public static String[] getIPLocationInfo(String ipAddress) {
        return ipAddress == null ? null : sLocations.get(ipAddress);
    }

    public static void insert(String ipAddress, String country, String regionName, String city) {
        if (ipAddress != null) {
            sLocations.put(ipAddress, new String[]{country, regionName, city});
        }
    }
}
