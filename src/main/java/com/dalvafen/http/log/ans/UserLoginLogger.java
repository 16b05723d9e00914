package com.dalvafen.http.log.ans;

import com.nordatra.base.log.JALog;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Logs a login event under "UserLogin". The analytics upload is a service that can't be had here:
 * the event goes to the app's log.
 */
public class UserLoginLogger implements UserLoginCollector {

    private final Map<String, Object> mFields = new LinkedHashMap<>();

    @Override
    public void UserLoginMode(int mode) {
        mFields.put("UserLoginMode", mode);
    }

    @Override
    public void Status(boolean success) {
        mFields.put("Status", success);
    }

    @Override
    public void Msg(String msg) {
        mFields.put("Msg", msg);
    }

    @Override
    public boolean upload() {
        JALog.i("UserLogin", String.valueOf(mFields));
        return true;
    }
}
