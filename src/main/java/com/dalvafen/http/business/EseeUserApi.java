package com.dalvafen.http.business;

import android.os.Handler;
import android.os.Looper;
import android.util.Pair;

import com.dalvafen.http.api.AccountApi;
import com.dalvafen.http.pojo.PushResp;
import com.dalvafen.http.pojo.base.BaseInfo;
import com.dalvafen.http.pojo.user.AllowUseThirdCaptchaResp;
import com.dalvafen.http.pojo.user.CustomerFeedbackReplyStatusBean;
import com.dalvafen.http.pojo.user.LoginUserInfo;
import com.dalvafen.modulelogin.bean.user.LoginInfoBean;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.nordatra.base.http.error.HttpError;
import com.nordatra.base.http.inter.IHttpObserver;

import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Function;

/**
 * User requests that answer an IHttpObserver: third-party logins, the account's region, the
 * captcha check and the feedback reply state, sent to the account server through AccountApi and
 * answered on the main thread.
 * Each returns its task id.
 */
public class EseeUserApi {

    private static final AtomicLong sTaskId = new AtomicLong();
    private static final Gson GSON = new Gson();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /** Logs in with a LINE access token as the OAuth auth code. */
    public static String lineLoginByOAuth(String authCode, IHttpObserver<LoginUserInfo> observer) {
        return post("/user/login_line", parse(LoginUserInfo.class), observer, "auth_code", authCode);
    }

    /** Logs in with a Google id token. */
    public static String loginByGoogle(String idToken, IHttpObserver<LoginUserInfo> observer) {
        return post("/user/login_google", parse(LoginUserInfo.class), observer, "id_token", idToken);
    }

    /** Logs in with the carrier's one-click token. */
    public static String oneKeyLogin(String processToken, int type, IHttpObserver<LoginInfoBean> observer) {
        return post("/user/one_key_login", parse(LoginInfoBean.class), observer, "process_token", processToken, "type", type);
    }

    /** The account's region code (empty when none) and how many times it may still change it. */
    public static String getRegion(String token, IHttpObserver<Pair<String, Integer>> observer) {
        return post("/user/region", json -> new Pair<>(json.get("region_code").getAsString(),
                json.get("edit_times").getAsInt()), observer, "access_token", token);
    }

    /** Sets the account's region; answers the region code kept. */
    public static String editeRegion(String token, String regionCode, IHttpObserver<String> observer) {
        return post("/user/edit_region", json -> json.get("region_code").getAsString(), observer,
                "access_token", token, "region_code", regionCode);
    }

    /** Whether the account may verify through the third-party captcha. */
    public static String checkAllowUseThirdCaptcha(String account, IHttpObserver<AllowUseThirdCaptchaResp> observer) {
        return post("/user/allow_third_captcha", parse(AllowUseThirdCaptchaResp.class), observer, "account", account);
    }

    /** Whether the account's help and feedback has a reply it has not read. */
    public static String getCustomerFeedbackReplyStatus(String token, IHttpObserver<CustomerFeedbackReplyStatusBean> observer) {
        return post("/user/feedback_reply_status", parse(CustomerFeedbackReplyStatusBean.class), observer, "access_token", token);
    }

    /** Binds (act true) or unbinds a pusher's token on the account. */
    public static String pushOperation(String token, boolean act, String platform, String regId, IHttpObserver<PushResp> observer) {
        return post("/user/bind_push", parse(PushResp.class), observer, "access_token", token, "bind", act,
                "platform", platform, "push_id", regId);
    }

    /** Binds a token of a phone maker's push platform (by its code). */
    public static String bindPushToService(String token, int platformType, String regId, IHttpObserver<PushResp> observer) {
        return pushOperation(token, true, String.valueOf(platformType), regId, observer);
    }

    /** Unbinds every token of a phone maker's push platform. */
    public static String unBindPushFromService(String token, int platformType, IHttpObserver<PushResp> observer) {
        return post("/user/bind_push", parse(PushResp.class), observer, "access_token", token, "bind", false,
                "platform", String.valueOf(platformType));
    }

    private static <T> Function<JsonObject, T> parse(Class<T> type) {
        return json -> GSON.fromJson(json, type);
    }

    static <T> String post(String path, Function<JsonObject, T> answer, IHttpObserver<T> observer, Object... params) {
        String taskId = "EseeUserApi-" + sTaskId.incrementAndGet();
        // the observer is answered on the main thread
        AccountApi.getInstance().post(path, JsonObject.class, (Integer code, JsonObject json, java.io.IOException e) -> MAIN.post(() -> {
            if (code != null && code == AccountApi.RESULT_SUCCESS) {
                observer.onHttpSuccess(taskId, answer.apply(json));
            } else {
                BaseInfo error = json == null ? new BaseInfo() : GSON.fromJson(json, BaseInfo.class);
                observer.onHttpError(taskId, code, new HttpError(error.getError(), path,
                        e != null ? String.valueOf(e) : error.getError_description()));
            }
        }), params);
        return taskId;
    }
}
