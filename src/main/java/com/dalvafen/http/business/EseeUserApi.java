package com.dalvafen.http.business;

import com.dalvafen.http.api.AccountApi;
import com.dalvafen.http.pojo.base.BaseInfo;
import com.dalvafen.http.pojo.user.LoginUserInfo;
import com.nordatra.base.http.error.HttpError;
import com.nordatra.base.http.inter.IHttpObserver;

import java.util.concurrent.atomic.AtomicLong;

/**
 * User requests that answer an IHttpObserver: third-party logins, sent to the account server
 * through AccountApi. Each returns its task id.
 */
public class EseeUserApi {

    private static final AtomicLong sTaskId = new AtomicLong();

    /** Logs in with a LINE access token as the OAuth auth code. */
    public static String lineLoginByOAuth(String authCode, IHttpObserver<LoginUserInfo> observer) {
        return post("/user/login_line", observer, "auth_code", authCode);
    }

    /** Logs in with a Google id token. */
    public static String loginByGoogle(String idToken, IHttpObserver<LoginUserInfo> observer) {
        return post("/user/login_google", observer, "id_token", idToken);
    }

    private static String post(String path, IHttpObserver<LoginUserInfo> observer, Object... params) {
        String taskId = "EseeUserApi-" + sTaskId.incrementAndGet();
        AccountApi.getInstance().post(path, LoginUserInfo.class, (Integer code, LoginUserInfo info, java.io.IOException e) -> {
            if (code == AccountApi.RESULT_SUCCESS) {
                observer.onHttpSuccess(taskId, info);
            } else {
                BaseInfo error = info == null ? new BaseInfo() : info;
                observer.onHttpError(taskId, code, new HttpError(error.getError(), path,
                        e != null ? String.valueOf(e) : error.getError_description()));
            }
        }, params);
        return taskId;
    }
}
