package com.dalvafen.http.business;

import android.os.Handler;
import android.os.Looper;

import com.dalvafen.http.api.AccountApi;
import com.dalvafen.http.pojo.base.BaseInfo;
import com.dalvafen.http.pojo.user.CustomerFeedbackReplyStatusBean;
import com.dalvafen.http.pojo.user.LoginUserInfo;
import com.nordatra.base.http.error.HttpError;
import com.nordatra.base.http.inter.IHttpObserver;

import java.util.concurrent.atomic.AtomicLong;

/**
 * User requests that answer an IHttpObserver: third-party logins and the feedback reply state, sent to the account server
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

    /** Whether the account's help and feedback has a reply it has not read. */
    public static String getCustomerFeedbackReplyStatus(String token, IHttpObserver<CustomerFeedbackReplyStatusBean> observer) {
        return post("/user/feedback_reply_status", CustomerFeedbackReplyStatusBean.class, observer, "access_token", token);
    }

    private static String post(String path, IHttpObserver<LoginUserInfo> observer, Object... params) {
        return post(path, LoginUserInfo.class, observer, params);
    }

    /** Posts the request; the observer hears the answer on the main thread, as screens update their views there. */
    static <T extends BaseInfo> String post(String path, Class<T> type, IHttpObserver<T> observer, Object... params) {
        String taskId = "EseeUserApi-" + sTaskId.incrementAndGet();
        AccountApi.getInstance().post(path, type, (Integer code, T info, java.io.IOException e) -> new Handler(Looper.getMainLooper()).post(() -> {
            if (code == AccountApi.RESULT_SUCCESS) {
                observer.onHttpSuccess(taskId, info);
            } else {
                BaseInfo error = info == null ? new BaseInfo() : info;
                observer.onHttpError(taskId, code, new HttpError(error.getError(), path,
                        e != null ? String.valueOf(e) : error.getError_description()));
            }
        }), params);
        return taskId;
    }
}
