package com.dalvafen.http.api;

import com.dalvafen.http.http.response.JAResultListener;

/**
 * The open API's entry: its controllers over AccountApi, and the switch between the local server
 * and the product's server.
 */
public class OpenAPIManager {

    private static final OpenAPIManager INSTANCE = new OpenAPIManager();

    private final UserController mUserController = new UserController();
    private volatile boolean mLocalMode;

    public static OpenAPIManager getInstance() {
        return INSTANCE;
    }

    public UserController getUserController() {
        return mUserController;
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
}
