/*
 * Turns an HTTP status code into a short message for display, with the code shown in brackets;
 * nine common codes get their own text.
 */
package com.nordatra.base.http.constant;

/**
 * HTTP状态码说明
 */
public final class HttpStatusCode {

    private HttpStatusCode() {
    }

    public static String getHttpStatusMsg(int code) {
        switch (code) {
            case 400:
                return "请求错误(400)";
            case 401:
                return "未授权(401)";
            case 403:
                return "拒绝访问(403)";
            case 404:
                return "请求地址不存在(404)";
            case 408:
                return "请求超时(408)";
            case 500:
                return "服务器错误(500)";
            case 502:
                return "网关错误(502)";
            case 503:
                return "服务不可用(503)";
            case 504:
                return "网关超时(504)";
            // Any other code, 2xx or 0 included, gets the generic network message with the code
            // appended, e.g. 418 gives "网络异常(418)".
            default:
                return "网络异常(" + code + ")";
        }
    }
}
