package com.dalvafen.http.api;

import com.dalvafen.http.api.yrService.YRServiceController;
import com.dalvafen.http.cache.DeviceModelCache;
import com.dalvafen.http.http.response.JAResultListener;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

/**
 * The open API's entry: its controllers over AccountApi, and the switch between the local server
 * and the product's server.
 */
public class OpenAPIManager {

    private static final OpenAPIManager INSTANCE = new OpenAPIManager();

    private final UserController mUserController = new UserController();
    private final DeviceController mDeviceController = new DeviceController();
    private final YRServiceController mYRServiceController = new YRServiceController();
    private volatile boolean mLocalMode;

    public static OpenAPIManager getInstance() {
        return INSTANCE;
    }

    public UserController getUserController() {
        return mUserController;
    }

    public DeviceController getDeviceController() {
        return mDeviceController;
    }

    public YRServiceController getYRServiceController() {
        return mYRServiceController;
    }

    /** true: requests go to the local server; false: to the product's server. */
    public void enableLocalAPI(boolean enable) {
        mLocalMode = enable;
        AccountApi.getInstance().setLocalMode(enable);
    }

    public boolean isLocalMode() {
        return mLocalMode;
    }

    /**
     * User requests of the open API.
     */
    public static class UserController {

        /** The accounts that logged in lately, the latest first. */
        public <T> void getUsualLoginUsers(Class<T> type, JAResultListener<Integer, T> listener) {
            AccountApi.getInstance().post("/user/usual_login_users", type, listener::onResultBack);
        }
    }

    /**
     * Device requests of the open API.
     */
    public static class DeviceController {

        /** The device's record kept on this phone: its model, as the model cache holds it (result 1), else 0. */
        public <T> void readGlobalDeviceInfo(String eseeId, Class<T> type, JAResultListener<Integer, T> listener) {
            String model = DeviceModelCache.getInstance().getDeviceModel(eseeId);
            if (model == null) {
                listener.onResultBack(0, null, null);
                return;
            }
            JsonObject info = new JsonObject();
            info.addProperty("deviceType", model);
            listener.onResultBack(1, new Gson().fromJson(info, type), null);
        }
    }
}
