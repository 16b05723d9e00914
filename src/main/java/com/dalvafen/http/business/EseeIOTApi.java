package com.dalvafen.http.business;

import com.nordatra.base.http.inter.IHttpObserver;

/**
 * The 4G (IoT) card calls. The account server stand-in serves no 4G cards, so each call answers
 * that the service is not there (status 404).
 */
public class EseeIOTApi {

    /** Unlocks the device's card (by its ICCID) for the device. */
    public static void unLockCard(String iccid, String eseeId, IHttpObserver<String> observer) {
        EseeCloudApi.notServed("unLockCard", observer);
    }
}
