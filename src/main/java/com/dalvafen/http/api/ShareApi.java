package com.dalvafen.http.api;

import com.dalvafen.http.http.response.ResponseCallback;

import java.lang.reflect.Type;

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
