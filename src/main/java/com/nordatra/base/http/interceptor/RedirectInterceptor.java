/*
 * Interceptor that passes the request on and, when the final response came after a redirect, logs
 * the start and end URLs.
 */
package com.nordatra.base.http.interceptor;

import com.nordatra.base.http.util.HttpLog;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Logs where a request ended up when the server redirected it.
 */
public class RedirectInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        // priorResponse is non-null only when okhttp followed up an earlier response, such as a
        // redirect, to get this one.
        if (response.priorResponse() != null) {
            HttpLog.i("Redirect", chain.request().url() + " -> " + response.request().url());
        }
        return response;
    }
}
