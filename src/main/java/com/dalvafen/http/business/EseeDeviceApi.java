package com.dalvafen.http.business;

import com.dalvafen.http.api.AccountApi;
import com.dalvafen.http.pojo.device.DeviceListInfo;
import com.dalvafen.http.pojo.device.DeviceServerListInfo;
import com.nordatra.base.http.error.HttpError;
import com.dalvafen.http.pojo.device.ListOperationSlotInfo;
import com.nordatra.base.http.inter.IHttpObserver;

import java.util.List;

/**
 * The device calls of the device list. A device's state comes from the account server's device
 * list; the account server stand-in keeps no firmware versions and no status servers, so those
 * calls answer that the service is not there (status 404).
 */
public class EseeDeviceApi {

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

    /** Turns a device's pushes to the account on or off. */
    public static void enablePush(String token, String eseeId, boolean enable, IHttpObserver<String> observer) {
        EseeUserApi.post("/device/enable_push", Object::toString, observer, "access_token", token, "eseeid", eseeId, "enable", enable);
    }

    /** The push state of the devices (a JSON array of ids): {"data": [{"eseeid", "status"}]}. */
    public static void getPushStatus(String token, String eseeIds, IHttpObserver<String> observer) {
        EseeUserApi.post("/device/push_status", Object::toString, observer, "access_token", token, "eseeids", eseeIds);
    }

    public static void getDeviceListServer(List<String> keywords, IHttpObserver<DeviceServerListInfo> observer) {
        EseeCloudApi.notServed("getDeviceListServer", observer);
    }

    public static void getDeviceListStatus(String serverUrl, List<String> eseeIds, IHttpObserver<DeviceListInfo> observer) {
        EseeCloudApi.notServed("getDeviceListStatus", observer);
    }

    public static void getDeviceVersion(List<String> eseeIds, IHttpObserver<?> observer) {
        EseeCloudApi.notServed("getDeviceVersion", observer);
    }

    /** The operation slots (app activities) of a slot code for the devices and the user's location. */
    public static void getOperationSlotList(String slotCode, String devices, String continentCode, String countryCode,
                                            String city, String regionName, String timeZone,
                                            IHttpObserver<ListOperationSlotInfo> observer) {
        EseeCloudApi.notServed("getOperationSlotList", observer);
    }
}
