package com.dalvafen.http.business;

import com.dalvafen.http.pojo.cloud.CloudEntryQueryResponse;
import com.dalvafen.http.pojo.cloud.CloudServiceInfoList;
import com.dalvafen.http.pojo.cloud.DeviceEligibleGoodsTypesResponse;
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

    /** The account's extra services of one source (e.g. built-in playback). */
    public static void getUserAndDeviceService(String token, int fromSource, int page,
                                               IHttpObserver<CloudServiceInfoList> observer) {
        notServed("getUserAndDeviceService", observer);
    }

    static void notServed(String api, IHttpObserver<?> observer) {
        observer.onHttpError(api, 404, new HttpError(404, api, "not served"));
    }
}
