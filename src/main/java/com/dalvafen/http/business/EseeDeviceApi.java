package com.dalvafen.http.business;

import com.dalvafen.http.api.AccountApi;
import com.dalvafen.http.pojo.device.DeviceListInfo;
import com.dalvafen.http.pojo.device.DeviceServerListInfo;
import com.google.gson.Gson;
import com.nordatra.base.http.error.HttpError;
import com.dalvafen.http.pojo.device.DeviceFWInfo;
import com.dalvafen.http.pojo.device.ListOperationSlotInfo;
import com.nordatra.base.http.inter.IHttpObserver;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

/**
 * The device calls of the device list on the account server: a device's state (from the account's
 * device list), the devices' status servers and online status, their models and firmware versions,
 * and the firmware check.
 */
public class EseeDeviceApi {
    private static final Gson GSON = new Gson();

    /** The state of the first device asked for, as the account's device list gives it. */
    public static void getDeviceState(String token, List<String> eseeIds, IHttpObserver<DeviceListInfo> observer) {
        AccountApi.getInstance().getDeviceApi().getDeviceList(token, eseeIds.get(0), 1, true, false, DeviceListInfo.class,
                (Integer code, DeviceListInfo info, java.io.IOException e) -> {
                    if (code != null && code == AccountApi.RESULT_SUCCESS && info != null) {
                        observer.onHttpSuccess("getDeviceState", info);
                    } else {
                        int status = code != null && code == AccountApi.RESULT_SERVER_ERROR ? 400 : -1;
                        observer.onHttpError("getDeviceState", status, new HttpError(status, "getDeviceState", String.valueOf(e)));
                    }
                });
    }

    /**
     * The operation slots of a code for the account's devices (a JSON list of id, company and
     * model) at a place (continent, country, city, region) and time-zone offset.
     */
    public static void getOperationSlotList(String slotCode, String devicesJson, String continentCode, String countryCode,
                                            String city, String regionName, String timeZoneOffset,
                                            IHttpObserver<com.dalvafen.http.pojo.device.ListOperationSlotInfo> observer) {
        EseeCloudApi.post("getOperationSlotList", "/operation/slot_list", com.dalvafen.http.pojo.device.ListOperationSlotInfo.class,
                observer, "access_token", com.bravora.commonutils.cache.UserCache.getInstance().getAccessToken(),
                "slot_code", slotCode, "devices", devicesJson, "continent", continentCode, "country", countryCode,
                "city", city, "region", regionName, "timezone_offset", timeZoneOffset);
    }

    /** Turns a device's pushes to the account on or off. */
    public static void enablePush(String token, String eseeId, boolean enable, IHttpObserver<String> observer) {
        EseeUserApi.post("/device/enable_push", Object::toString, observer, "access_token", token, "eseeid", eseeId, "enable", enable);
    }

    /** The 4G data packages of a SIM card: {"list": [{name, period, state}]}. */
    public static void getLtePackages(String token, String iccid, IHttpObserver<String> observer) {
        EseeUserApi.post("/lte/packages", Object::toString, observer, "access_token", token, "iccid", iccid);
    }

    /** The push state of the devices (a JSON array of ids): {"data": [{"eseeid", "status"}]}. */
    public static void getPushStatus(String token, String eseeIds, IHttpObserver<String> observer) {
        EseeUserApi.post("/device/push_status", Object::toString, observer, "access_token", token, "eseeids", eseeIds);
    }

    /** The status servers of the devices of the keywords (their ids). */
    public static void getDeviceListServer(List<String> keywords, IHttpObserver<DeviceServerListInfo> observer) {
        EseeCloudApi.post("getDeviceListServer", "/device/list_server", DeviceServerListInfo.class, observer,
                "keywords", GSON.toJson(keywords));
    }

    /** The online status of the devices, asked of their status server. */
    public static void getDeviceListStatus(String serverUrl, List<String> eseeIds, IHttpObserver<DeviceListInfo> observer) {
        EseeCloudApi.post("getDeviceListStatus", "/device/list_status", DeviceListInfo.class, observer,
                "server", serverUrl, "eseeids", GSON.toJson(eseeIds));
    }

    /**
     * The devices' ids, models and firmware versions (a list of {eseeid, module, version}), handed on
     * as the observer's type asks: the list's JSON text for an IHttpObserver&lt;String&gt;, else the
     * list parsed into its type; answered on the main thread.
     */
    @SuppressWarnings("unchecked")
    public static void getDeviceVersion(List<String> eseeIds, IHttpObserver<?> observer) {
        Type type = answerType(observer);
        EseeUserApi.post("/device/version", json -> type == String.class ? json.get("list").toString()
                : GSON.fromJson(json.get("list"), type), (IHttpObserver<Object>) observer, "eseeids", GSON.toJson(eseeIds));
    }

    /**
     * Checks the devices' firmware for updates; the answer is the JSON text of a list of
     * {newFirmware, forceUpdate} (1 for yes), on the main thread.
     */
    public static void checkFWVersion(DeviceFWInfo[] infos, IHttpObserver<String> observer) {
        EseeUserApi.post("/device/check_firmware", json -> json.get("list").toString(), observer,
                "devices", GSON.toJson(infos));
    }

    /** The T of the observer's IHttpObserver&lt;T&gt; as its class declares it; String when it names none. */
    private static Type answerType(Object observer) {
        for (Type type : observer.getClass().getGenericInterfaces()) {
            if (type instanceof ParameterizedType && ((ParameterizedType) type).getRawType() == IHttpObserver.class) {
                return ((ParameterizedType) type).getActualTypeArguments()[0];
            }
        }
        return String.class;
    }
}
