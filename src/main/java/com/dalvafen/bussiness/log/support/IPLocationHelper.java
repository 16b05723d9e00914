package com.dalvafen.bussiness.log.support;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The IP locations the app looked up (country, region, city by address) and when it last asked.
 */
public class IPLocationHelper {

    private static final Map<String, String[]> LOCATIONS = new ConcurrentHashMap<>();
    private static volatile long sRequestTime;

    /** When the location was last asked for (ms); 0 never. */
    public static long getRequestTime() {
        return sRequestTime;
    }

    public static void setRequestTime(long time) {
        sRequestTime = time;
    }

    /** The address's country, region and city; null when not looked up. */
    public static String[] getIPLocationInfo(String ipAddress) {
        return ipAddress == null ? null : LOCATIONS.get(ipAddress);
    }

    public static void insert(String ipAddress, String country, String region, String city) {
        LOCATIONS.put(ipAddress, new String[]{country, region, city});
    }
}
