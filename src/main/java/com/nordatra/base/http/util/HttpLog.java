/*
 * Static logging facade for the HTTP layer that forwards every message to JALog under the fixed
 * tag "HttpLog", with an optional sub-tag added as "[subTag]: ". fail writes a framed block of
 * error code, message and URL at error level.
 */
package com.nordatra.base.http.util;

import com.nordatra.base.http.constant.HttpStatusCode;
import com.nordatra.base.log.JALog;

/**
 * 网络请求日志
 */
public final class HttpLog {
    public static final String TAG = "HttpLog";

    private HttpLog() {
    }

    public static void fail(String error, int code, String url) {
        if (!isOpenLog()) return;
        String str1 = "错误码: " + code;
        // If the error text contains "Exception", the status message for the code goes on its own
        // line before it. Otherwise the text is printed as is. error must not be null, since
        // contains would throw.
        String str2 = "错误信息: " + (error.contains("Exception") ? HttpStatusCode.getHttpStatusMsg(code) + "\n" + error : error);
        String str3 = "接口: " + url;
        e("---------------------------Http Request OnFail--------------------------------------------");
        e(str1);
        e(str2);
        e(str3);
        e("----------------------------******** End *********-----------------------------------------");
    }


    public static void d(String subTag, String msg) {
        // The message is wrapped in a lambda, so the concatenation runs only if JALog invokes the
        // supplier.
        JALog.d(TAG, () -> "[" + subTag + "]: " + msg);
    }

    public static void d(String msg) {
        JALog.d(TAG, () -> msg);
    }

    public static void i(String msg) {
        JALog.i(TAG, msg);
    }

    public static void i(String subTag, String msg) {
        JALog.i(TAG, "[" + subTag + "]: " + msg);
    }

    public static void w(String subTag, String msg) {
        JALog.w(TAG, "[" + subTag + "]: " + msg);
    }

    public static void e(String msg) {
        JALog.e(TAG, msg);
    }

    public static void e(String subTag, String msg) {
        JALog.e(TAG, "[" + subTag + "]: " + msg);
    }

    public static void e(String msg, Throwable tr) {
        JALog.e(TAG, msg, tr);
    }

    public static void e(String subTag, String msg, Throwable tr) {
        JALog.e(TAG, "[" + subTag + "]: " + msg, tr);
    }

    /**
     * Always returns true, so fail never returns early and OkHttpHelper sets its wire logger to
     * BODY level.
     */
    public static boolean isOpenLog() {
        return true;
    }
}
