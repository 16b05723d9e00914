package com.dalvafen.http.business;

import com.dalvafen.http.pojo.cloud.CloudEntryQueryResponse;
import com.dalvafen.http.pojo.cloud.CustomInfo;
import com.dalvafen.http.pojo.cloud.DeviceEligibleGoodsTypesResponse;
import com.google.gson.Gson;
import com.nordatra.base.http.error.HttpError;
import com.nordatra.base.http.inter.IHttpObserver;

import java.util.List;

/**
 * The cloud-service calls of the device list. The account server stand-in serves no cloud
 * packages, so each call answers that the service is not there (status 404).
 */
public class EseeCloudApi {

    public static void checkDeviceShowBuyEntry(String token, String jsonParam,
                                               IHttpObserver<List<CloudEntryQueryResponse>> observer) {
        notServed("checkDeviceShowBuyEntry", observer);
    }

    public static void getDeviceEligibleGoodsTypes(String token, int fromSource, String eseeId, String model,
                                                   String iccid, List<Integer> goodsTypes,
                                                   IHttpObserver<DeviceEligibleGoodsTypesResponse> observer) {
        notServed("getDeviceEligibleGoodsTypes", observer);
    }

    /** The app's custom configuration (the captcha's). */
    public static void customApp(String appBundle, String version, String language, IHttpObserver<CustomInfo> observer) {
        EseeUserApi.post("/app/custom", json -> new Gson().fromJson(json, CustomInfo.class), observer);
    }

    static void notServed(String api, IHttpObserver<?> observer) {
        observer.onHttpError(api, 404, new HttpError(404, api, "not served"));
    }
}
