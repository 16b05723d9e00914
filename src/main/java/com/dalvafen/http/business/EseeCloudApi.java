package com.dalvafen.http.business;

import com.dalvafen.http.api.AccountApi;
import com.dalvafen.http.pojo.cloud.CloudEntryQueryResponse;
import com.dalvafen.http.pojo.cloud.CloudServiceInfoList;
import com.dalvafen.http.pojo.cloud.CloudEventList;
import com.dalvafen.http.pojo.cloud.CustomInfo;
import com.dalvafen.http.pojo.cloud.DeviceEligibleGoodsTypesResponse;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.nordatra.base.http.error.HttpError;
import com.nordatra.base.http.inter.IHttpObserver;

import java.util.List;

/**
 * The cloud-service calls on the account server: a device's services, its cloud recordings and
 * their playlists, whether devices show the cloud purchase entry and which goods a device may buy.
 */
public class EseeCloudApi {

    /**
     * Whether each device of the query (a JSON list of eseeid, iccid, companyId, speType) shows the
     * cloud purchase entry; answered on the main thread.
     */
    public static void checkDeviceShowBuyEntry(String token, String jsonParam,
                                               IHttpObserver<List<CloudEntryQueryResponse>> observer) {
        EseeUserApi.post("/cloud/buy_entry", json -> new Gson().fromJson(json.get("list"),
                new TypeToken<List<CloudEntryQueryResponse>>() { }.getType()), observer,
                "access_token", token, "devices", jsonParam);
    }

    /** Which of the goods types (kind fromSource) the device of the model may buy. */
    public static void getDeviceEligibleGoodsTypes(String token, int fromSource, String eseeId, String model,
                                                   String iccid, List<Integer> goodsTypes,
                                                   IHttpObserver<DeviceEligibleGoodsTypesResponse> observer) {
        post("getDeviceEligibleGoodsTypes", "/cloud/eligible_goods", DeviceEligibleGoodsTypesResponse.class, observer,
                "access_token", token, "from_source", fromSource, "eseeid", eseeId, "model", model, "iccid", iccid,
                "goods_types", new Gson().toJson(goodsTypes));
    }


    /** The app's custom configuration (the captcha's). */
    public static void customApp(String appBundle, String version, String language, IHttpObserver<CustomInfo> observer) {
        EseeUserApi.post("/app/custom", json -> new Gson().fromJson(json, CustomInfo.class), observer,
                "app_bundle", appBundle, "version", version, "language", language);
    }

    /** The cloud services of a device's channels. */
    public static void getDeviceCloudServices(String token, String eseeId, IHttpObserver<CloudServiceInfoList> observer) {
        post("getDeviceCloudServices", "/cloud/service_info", CloudServiceInfoList.class, observer,
                "access_token", token, "eseeid", eseeId);
    }

    /**
     * The account's services of a kind (fromSource, e.g. 11 built-in playback) on its devices,
     * each with the device it is bound to; page 0 lists them all.
     */
    public static void getUserAndDeviceService(String token, int fromSource, int page, IHttpObserver<CloudServiceInfoList> observer) {
        post("getUserAndDeviceService", "/cloud/user_services", CloudServiceInfoList.class, observer,
                "access_token", token, "from_source", fromSource, "page", page);
    }

    /** The cloud recordings of a device's channel between from and to (seconds). */
    public static void getCloudEvents(String token, String eseeId, int channel, int from, int to,
                                      IHttpObserver<CloudEventList> observer) {
        post("getCloudEvents", "/cloud/events", CloudEventList.class, observer, "access_token", token,
                "eseeid", eseeId, "channel", channel, "from", from, "to", to);
    }
    /** The playlist (m3u8 text, under "m3u8") of a cloud recording. */
    public static void getCloudEventM3u8(String token, String eseeId, int channel, String path,
                                         IHttpObserver<com.google.gson.JsonObject> observer) {
        post("getCloudEventM3u8", "/cloud/m3u8", com.google.gson.JsonObject.class, observer, "access_token", token,
                "eseeid", eseeId, "channel", channel, "path", path);
    }

    static <T> void post(String api, String path, Class<T> type, IHttpObserver<T> observer, Object... params) {
        AccountApi.getInstance().post(path, type, (Integer code, T data, java.io.IOException e) -> {
            if (code != null && code == AccountApi.RESULT_SUCCESS && data != null) {
                observer.onHttpSuccess(api, data);
            } else {
                int status = code != null && code == AccountApi.RESULT_SERVER_ERROR ? 400 : -1;
                observer.onHttpError(api, status, new HttpError(status, api, String.valueOf(e)));
            }
        }, params);
    }
}
