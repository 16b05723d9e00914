package com.dalvafen.http.api;

import com.dalvafen.http.http.response.ResponseCallback;

import java.lang.reflect.Type;

/**
 * Device calls: the account's devices and their cameras, camera groups, private data, the demo
 * and alarm lists.
 */
public class DeviceApi {
    private final AccountApi mApi;

    DeviceApi(AccountApi api) {
        mApi = api;
    }

    /** Stores the account's private data (any text), replacing what was stored. */
    public <T> void setPrivateData(String token, String data, Type type, ResponseCallback<Integer, T> callback) {
        mApi.post("/device/set_private_data", type, callback, "access_token", token, "data", data);
    }

    public <T> void getPrivateData(String token, boolean withUpdateTime, Type type, ResponseCallback<Integer, T> callback) {
        mApi.post("/device/get_private_data", type, callback, "access_token", token, "with_update_time", withUpdateTime);
    }

    /**
     * @param channelCount number of cameras; 0 for one
     * @param push         whether the device's alarms are pushed
     */
    public <T> void addDevice(String token, String eseeid, String serialNo, String user, String password, String nickname,
                              int channelCount, int deviceType, String model, String version, boolean push,
                              Type type, ResponseCallback<Integer, T> callback) {
        mApi.post("/device/add", type, callback, "access_token", token, "eseeid", eseeid, "serial_no", serialNo,
                "user", user, "password", password, "nickname", nickname, "channel_count", channelCount,
                "device_type", deviceType, "model", model, "version", version, "push", push);
    }

    /** @param shared false: remove an own device; true: drop a device shared with the account */
    public <T> void removeDevice(String token, long deviceId, boolean shared, Type type, ResponseCallback<Integer, T> callback) {
        mApi.post("/device/remove", type, callback, "access_token", token, "device_id", deviceId, "shared", shared);
    }

    /** Null strings and a channelCount of 0 leave those values as they are. */
    public <T> void modifyDevice(String token, long deviceId, String eseeid, String user, String password, String nickname,
                                 int channelCount, int deviceType, String model, boolean push,
                                 Type type, ResponseCallback<Integer, T> callback) {
        mApi.post("/device/modify", type, callback, "access_token", token, "device_id", deviceId, "eseeid", eseeid,
                "user", user, "password", password, "nickname", nickname, "channel_count", channelCount,
                "device_type", deviceType, "model", model, "push", push);
    }

    /** Null strings leave those values as they are. */
    public <T> void modifyCamera(String token, int cameraId, String name, String cover, Type type, ResponseCallback<Integer, T> callback) {
        mApi.post("/device/modify_camera", type, callback, "access_token", token, "camera_id", cameraId,
                "name", name, "cover", cover);
    }

    /**
     * @param eseeid      only this device; null for all
     * @param page        1-based page of 20
     * @param withShared  also the devices shared with the account
     * @param withCameras each device with its cameras
     */
    public <T> void getDeviceList(String token, String eseeid, int page, boolean withShared, boolean withCameras,
                                  Type type, ResponseCallback<Integer, T> callback) {
        mApi.post("/device/list", type, callback, "access_token", token, "eseeid", eseeid, "page", page,
                "with_shared", withShared, "with_cameras", withCameras);
    }

    /** @param keyword only demos whose name holds it; empty for all */
    public <T> void getDemoList(int start, int count, String keyword, Type type, ResponseCallback<Integer, T> callback) {
        mApi.post("/device/demo_list", type, callback, "start", start, "count", count, "keyword", keyword);
    }

    /** Counts one more play of the demo with this share id. */
    public <T> void increasePlayCount(String shareId, Type type, ResponseCallback<Integer, T> callback) {
        mApi.post("/device/increase_play_count", type, callback == null ? (Integer code, T result, java.io.IOException e) -> { } : callback,
                "shareid", shareId);
    }

    /**
     * @param eseeid only this device's alarms; empty for all the account's devices
     * @param date   only alarms of this day (yyyy-MM-dd); empty for all
     */
    public <T> void getAlarmList(String token, String eseeid, int start, int count, String date, Type type, ResponseCallback<Integer, T> callback) {
        mApi.post("/device/alarm_list", type, callback, "access_token", token, "eseeid", eseeid, "start", start,
                "count", count, "date", date);
    }

    /** @param cameras JSON {"count":n,"list":[cameraId, ...]} */
    public <T> void addGroup(String token, String groupId, String name, String cameras, Type type, ResponseCallback<Integer, T> callback) {
        mApi.post("/group/add", type, callback, "access_token", token, "group_id", groupId, "name", name, "cameras", cameras);
    }

    public <T> void removeGroup(String token, String groupId, Type type, ResponseCallback<Integer, T> callback) {
        mApi.post("/group/remove", type, callback, "access_token", token, "group_id", groupId);
    }

    /** Null values leave those values as they are; cameras replaces the group's cameras. */
    public <T> void modifyGroup(String token, String groupId, String name, String icon, String cameras, Type type, ResponseCallback<Integer, T> callback) {
        mApi.post("/group/modify", type, callback, "access_token", token, "group_id", groupId, "name", name,
                "icon", icon, "cameras", cameras);
    }

    /**
     * @param withCameraInfo each camera of a group with its name and device, not just its id
     * @param countOnly      only the number of groups
     */
    public <T> void getGroupList(String token, boolean withCameraInfo, boolean countOnly, Type type, ResponseCallback<Integer, T> callback) {
        mApi.post("/group/list", type, callback, "access_token", token, "with_camera_info", withCameraInfo, "count_only", countOnly);
    }

    public <T> void addCameraToGroup(String token, String groupId, String cameraId, Type type, ResponseCallback<Integer, T> callback) {
        mApi.post("/group/add_camera", type, callback, "access_token", token, "group_id", groupId, "camera_id", cameraId);
    }

    public <T> void removeCameraFromGroup(String token, String groupId, String cameraId, Type type, ResponseCallback<Integer, T> callback) {
        mApi.post("/group/remove_camera", type, callback, "access_token", token, "group_id", groupId, "camera_id", cameraId);
    }

    /**
     * The alarm messages of the devices for a time range, one group per device in the order asked:
     * {"list":[{"eseeid","devName","count","unread_count","list_count","list":[...]}]}; count and
     * unread_count cover the range, list the latest count messages before the cursor.
     *
     * @param eseeids comma-separated devices; empty for all the account's devices
     * @param types   comma-separated alarm types; empty for all
     * @param before  only messages before this time (seconds); 0 for the range's end
     */
    public <T> void getAlarmMessages(String token, String eseeids, String types, int startTime, int endTime, int before,
                                     int count, Type type, ResponseCallback<Integer, T> callback) {
        mApi.post("/device/alarm_messages", type, callback, "access_token", token, "eseeids", eseeids, "types", types,
                "start_time", startTime, "end_time", endTime, "before", before, "count", count);
    }

    /** Marks the alarm messages of the devices in the time range read; answers {"count": n marked}. */
    public <T> void readAlarmMessages(String token, String eseeids, int startTime, int endTime, Type type,
                                      ResponseCallback<Integer, T> callback) {
        mApi.post("/device/alarm_read", type, callback, "access_token", token, "eseeids", eseeids,
                "start_time", startTime, "end_time", endTime);
    }
}
