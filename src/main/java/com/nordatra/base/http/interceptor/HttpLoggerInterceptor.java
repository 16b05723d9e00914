package com.nordatra.base.http.interceptor;

import com.nordatra.base.http.util.HttpLog;

import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Hands okhttp's request and response log lines to HttpLog.
 */
public class HttpLoggerInterceptor implements HttpLoggingInterceptor.Logger {
    @Override
    public void log(String message) {
        HttpLog.i(message);
    }
}
