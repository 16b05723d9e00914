package com.dalvafen.http.business;

import com.nordatra.base.http.inter.IHttpObserver;

import java.util.List;

/**
 * The device-version call of the device list. The account server stand-in keeps no firmware
 * versions, so it answers that the service is not there (status 404).
 */
public class EseeDeviceApi {

    public static void getDeviceVersion(List<String> eseeIds, IHttpObserver<String> observer) {
        EseeCloudApi.notServed("getDeviceVersion", observer);
    }
}
