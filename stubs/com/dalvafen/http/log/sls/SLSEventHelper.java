package com.dalvafen.http.log.sls;

/** Stand-in (plain): SLSEventHelper of the ad / log service, which can't be had; shows nothing, logs nothing. */
public class SLSEventHelper {

    /** The IP location the logs would carry (continent, country, city). */
    public static void updateSLSIPLocationProperty(String continent, String country, String city) {
    }
}
