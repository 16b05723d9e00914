package com.dalvafen.http.api;

import com.dalvafen.http.http.response.ResponseCallback;

import java.lang.reflect.Type;

/**
 * Account calls: login, passwords, push settings.
 */
public class UserApi {
    private final AccountApi mApi;

    UserApi(AccountApi api) {
        mApi = api;
    }

    public <T> void login(String account, String password, Type type, ResponseCallback<Integer, T> callback) {
        mApi.post("/user/login", type, callback, "account", account, "password", password);
    }

    public <T> void getLastLoginTime(String token, Type type, ResponseCallback<Integer, T> callback) {
        mApi.post("/user/last_login_time", type, callback, "access_token", token);
    }

    /** Asks the server to mail a reset link to the account's mail address. */
    public <T> void resetPasswordByLink(String account, String mail, Type type, ResponseCallback<Integer, T> callback) {
        mApi.post("/user/reset_password_by_link", type, callback, "account", account, "mail", mail);
    }

    public <T> void changePassword(String token, String oldPassword, String newPassword, Type type, ResponseCallback<Integer, T> callback) {
        mApi.post("/user/change_password", type, callback, "access_token", token,
                "old_password", oldPassword, "new_password", newPassword);
    }

    public <T> void resetPasswordByVerifyCode(String account, String newPassword, String verifyCode, Type type, ResponseCallback<Integer, T> callback) {
        mApi.post("/user/reset_password_by_code", type, callback, "account", account,
                "new_password", newPassword, "verify_code", verifyCode);
    }

    /** Asks the server to send a verify code to the account, for resetPasswordByVerifyCode. */
    public <T> void sendVerifyCode(String token, String account, Type type, ResponseCallback<Integer, T> callback) {
        mApi.post("/user/send_verify_code", type, callback, "access_token", token, "account", account);
    }

    /** Binds (bind true) or unbinds this phone's push id. */
    public <T> void bindPush(String token, boolean bind, String platform, String pushId, Type type, ResponseCallback<Integer, T> callback) {
        mApi.post("/user/bind_push", type, callback, "access_token", token, "bind", bind,
                "platform", platform, "push_id", pushId);
    }

    /** Turns alarm pushes on or off, and their sound. */
    public <T> void setPushSwitch(String token, boolean enable, boolean sound, Type type, ResponseCallback<Integer, T> callback) {
        mApi.post("/user/push_switch", type, callback, "access_token", token, "enable", enable, "sound", sound);
    }

    /** The account's bound mail and phone number; returns the request's id. */
    public <T> int requestUserInfo(String token, Type type, ResponseCallback<Integer, T> callback) {
        return mApi.post("/user/info", type, callback, "access_token", token);
    }

    /** This phone's record on the account; returns the request's id. */
    public <T> int requestDeviceInfo(String token, Type type, ResponseCallback<Integer, T> callback) {
        return mApi.post("/user/device_info", type, callback, "access_token", token);
    }

    /** Binds a mail address to the account. */
    public <T> int bindMail(String token, String mail, Type type, ResponseCallback<Integer, T> callback) {
        return mApi.post("/user/bind_mail", type, callback, "access_token", token, "mail", mail);
    }

    /** Binds a phone number to the account. */
    public <T> int bindMobile(String token, String mobile, Type type, ResponseCallback<Integer, T> callback) {
        return mApi.post("/user/bind_mobile", type, callback, "access_token", token, "mobile", mobile);
    }
}
