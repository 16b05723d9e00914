package com.dalvafen.http.log.sls;

/** Stand-in (plain): SLSEventHelper of the ad / log service, which can't be had; shows nothing, logs nothing. */
public class SLSEventHelper {
    public static void updateSLSIPLocationProperty(String country, String region, String city) {
    }
}
