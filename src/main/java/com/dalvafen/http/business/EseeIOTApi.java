package com.dalvafen.http.business;

import com.bravora.commonutils.cache.UserCache;
import com.dalvafen.http.pojo.device.SimCardInfo;
import com.google.gson.Gson;
import com.nordatra.base.http.inter.IHttpObserver;

/**
 * The 4G (IoT) card calls, to the account server: a card is named by its ICCID and the device it
 * sits in.
 */
public class EseeIOTApi {

    /** The card's state and data, as the server has them now. */
    public static void getCardInfo(String iccid, String eseeId, IHttpObserver<SimCardInfo> observer) {
        EseeUserApi.post("/iot/card_info", json -> new Gson().fromJson(json, SimCardInfo.class), observer,
                "access_token", UserCache.getInstance().getAccessToken(), "iccid", iccid, "eseeid", eseeId);
    }

    /** Unlocks the device's card (by its ICCID) for the device. */
    public static void unLockCard(String iccid, String eseeId, IHttpObserver<String> observer) {
        EseeUserApi.post("/iot/unlock_card", Object::toString, observer,
                "access_token", UserCache.getInstance().getAccessToken(), "iccid", iccid, "eseeid", eseeId);
    }
}
