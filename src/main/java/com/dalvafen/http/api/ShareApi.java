package com.dalvafen.http.api;

import com.dalvafen.http.http.response.ResponseCallback;
import com.dalvafen.modulelist.manager.DeviceListManager;
import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Device sharing: a share code (shown as a QR code) that another account accepts.
 */
public class ShareApi {
    /** removeShare's role: the owner takes the device back from everyone. */
    public static final int ROLE_OWNER = 1;
    /** removeShare's role: the receiver drops a device shared with them. */
    public static final int ROLE_RECEIVER = 2;

    private final AccountApi mApi;

    ShareApi(AccountApi api) {
        mApi = api;
    }

    /**
     * @param permission bit mask of what the receiver may do
     * @param validHours how long the code can be accepted; 0 for no limit
     */
    public <T> void createShare(String token, String deviceId, int permission, int validHours, Type type, ResponseCallback<Integer, T> callback) {
        mApi.post("/share/create", type, callback, "access_token", token, "device_id", deviceId,
                "permission", permission, "valid_hours", validHours);
    }

    /**
     * A share code of one of the account's listed devices (by its id), for the share screen.
     *
     * @param codeLifeSeconds how long the code can be accepted, in seconds (rounded up to hours)
     * @param validSeconds    how long the share lasts; the server keeps a share until it is removed
     */
    public <T> void requestShareQRCode(String token, String eseeId, int permission, long codeLifeSeconds, long validSeconds,
                                       Type type, List<?> capabilities, ResponseCallback<Integer, T> callback) {
        DeviceWrapper wrapper = DeviceListManager.getDefault().findDevice(eseeId);
        if (wrapper == null) {
            callback.onResultBack(AccountApi.RESULT_NETWORK_ERROR, null, new java.io.IOException("no device " + eseeId));
            return;
        }
        createShare(token, String.valueOf(wrapper.getInfo().getDevice_id()), permission,
                (int) Math.min(Integer.MAX_VALUE, (codeLifeSeconds + 3599) / 3600), type, callback);
    }

    public <T> void acceptShare(String token, String code, Type type, ResponseCallback<Integer, T> callback) {
        mApi.post("/share/accept", type, callback, "access_token", token, "code", code);
    }

    /** @param role ROLE_OWNER or ROLE_RECEIVER */
    public <T> void removeShare(String token, String deviceId, int role, Type type, ResponseCallback<Integer, T> callback) {
        mApi.post("/share/remove", type, callback, "access_token", token, "device_id", deviceId, "role", role);
    }

    /** The shares the account gave and got. */
    public <T> void getShareList(String token, Type type, ResponseCallback<Integer, T> callback) {
        mApi.post("/share/list", type, callback, "access_token", token);
    }
}
