/*
 * Holds one process-wide OkHttpClient, built on the first getInstance, with a fixed chain of
 * application interceptors and a dispatcher backed by a shared thread pool. newCall derives a
 * per-request client from that base. It applies the current global timeout, HTTPS setup, optional
 * wire logging and a listener that records elapsed time on the JARequest. It then registers the
 * Call under the request's taskId so cancelRequest can find it. Map entries are dropped only by
 * cancelRequest or removeCall, so callers remove finished calls themselves.
 */
package com.nordatra.base.http.util;

import android.os.SystemClock;
import android.text.TextUtils;

import com.nordatra.base.http.interceptor.AssetsInterceptor;
import com.nordatra.base.http.interceptor.ExtraQueryInterceptor;
import com.nordatra.base.http.interceptor.HeadersInterceptor;
import com.nordatra.base.http.interceptor.HttpLoggerInterceptor;
import com.nordatra.base.http.interceptor.NonceInterceptor;
import com.nordatra.base.http.interceptor.RedirectInterceptor;
import com.nordatra.base.http.interceptor.RequestBodyInterceptor;
import com.nordatra.base.http.interceptor.RetryInterceptor;
import com.nordatra.base.http.interceptor.SignInterceptor;
import com.nordatra.base.http.interceptor.TimeoutInterceptor;
import com.nordatra.base.http.request.base.JARequest;
import com.nordatra.base.utils.app.AppContext;
import com.nordatra.base.utils.app.PackageUtils;
import com.nordatra.base.utils.thread.ThreadUtils;

import java.io.IOException;
import java.net.Proxy;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Connection;
import okhttp3.Dispatcher;
import okhttp3.EventListener;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * OkHttp管理
 */
public class OkHttpHelper {
    /**
     * Milliseconds, used whenever no positive global timeout has been set.
     */
    public static final int DEFAULT_TIMEOUT = 15000;

    /**
     * The base client for every request. Per-request builders come from newBuilder, so they share
     * its dispatcher and connection pool.
     */
    private final OkHttpClient mClient;
    /**
     * 请求任务集合（以 taskId 为键）
     **/
    private final ConcurrentHashMap<String, Call> mCallMap = new ConcurrentHashMap<>(3);
    private volatile HttpLoggingInterceptor mHttpLogger;
    /**
     * A value of zero or below means the default applies. newCall reads it on each call, so
     * setTimeout affects only calls created afterwards.
     */
    private int mGlobalTimeout;

    /**
     * 静态内部类，进行单例的初始化
     */
    private static class SingletonHolder {
        /**
         * The holder class is initialised on the first getInstance, and JVM class initialisation
         * guarantees a single construction.
         */
        private static final OkHttpHelper INSTANCE = new OkHttpHelper();
    }

    public static OkHttpHelper getInstance() {
        return OkHttpHelper.SingletonHolder.INSTANCE;
    }

    private OkHttpHelper() {
        // No setTimeout can run before the constructor, so mGlobalTimeout is still 0 here and the
        // base client always uses 15000 ms.
        int timeout = mGlobalTimeout <= 0 ? DEFAULT_TIMEOUT : mGlobalTimeout;
        final OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .proxy(PackageUtils.isRelease(AppContext.getContext()) ? Proxy.NO_PROXY : null)
                .connectTimeout(timeout, TimeUnit.MILLISECONDS)
                .writeTimeout(timeout, TimeUnit.MILLISECONDS)
                .readTimeout(timeout, TimeUnit.MILLISECONDS)
                .retryOnConnectionFailure(true);
        builder.dispatcher(new Dispatcher(ThreadUtils.getOkHttpThreadPool()));
        // Application interceptors run in the order added. TimeoutInterceptor holds its own
        // timeout value, which is why newCall swaps it out when the timeout changes.
        builder.addInterceptor(new AssetsInterceptor())
                .addInterceptor(new TimeoutInterceptor(timeout))
                .addInterceptor(new NonceInterceptor())
                .addInterceptor(new ExtraQueryInterceptor())
                .addInterceptor(new HeadersInterceptor())
                .addInterceptor(new SignInterceptor())
                .addInterceptor(new RequestBodyInterceptor())
                .addInterceptor(new RedirectInterceptor())
                .addInterceptor(new RetryInterceptor());
        mClient = builder.build();
    }

    public void setTimeout(int timeout) {
        mGlobalTimeout = timeout;
    }

    /**
     * 新建线路请求
     *
     * @param request 请求封装
     * @return 返回一个请求，可以用于取消请求等操作
     */
    public Call newCall(JARequest request) throws Exception {
        OkHttpClient.Builder builder = mClient.newBuilder();
        int timeout = mGlobalTimeout;
        // Example: after setTimeout(30000), the connect, write and read timeouts all become 30000
        // ms and a new TimeoutInterceptor(30000) takes over.
        if (timeout > 0) {
            builder.connectTimeout(timeout, TimeUnit.MILLISECONDS)
                    .writeTimeout(timeout, TimeUnit.MILLISECONDS)
                    .readTimeout(timeout, TimeUnit.MILLISECONDS);
            // The builder's interceptor list is mutable. Replacing by index keeps the chain order
            // unchanged.
            for (int i = 0; i < builder.interceptors().size(); i++) {
                if (builder.interceptors().get(i) instanceof TimeoutInterceptor) {
                    builder.interceptors().set(i, new TimeoutInterceptor(timeout));
                }
            }
        }
        HttpsUtil.getHttpsOkHttpClientBuilder(builder);
        if (request.isOpenHttpLogger()) {
            // Added as a network interceptor, so it logs the request as sent, after every
            // application interceptor has run.
            builder.addNetworkInterceptor(getHttpLogger());
        }
        // A new listener per call, because it keeps that call's start time.
        builder.eventListener(new CallEventListener(request));

        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(request.reqUrl());
        // Keyed by JARequest.class, so interceptors can fetch the originating request with
        // request.tag(JARequest.class).
        requestBuilder.tag(JARequest.class, request);
        Call call = builder.build().newCall(requestBuilder.build());

        // A second call with the same taskId replaces the earlier entry, so cancelRequest reaches
        // only the latest one.
        mCallMap.put(request.getTaskId(), call);
        return call;
    }

    /**
     * 根据 taskId 取消请求
     *
     * @param taskId okhttp请求的 id
     */
    public synchronized void cancelRequest(String taskId) {
        // An empty or null taskId, or one with no registered call, does nothing.
        if (TextUtils.isEmpty(taskId)) {
            return;
        }
        if (!mCallMap.containsKey(taskId)) {
            return;
        }
        Call call = mCallMap.get(taskId);
        if (call != null) {
            call.cancel();
            removeCall(taskId);
        }
    }

    /**
     * 移除请求
     *
     * @param taskId okhttp请求的 id
     */
    public void removeCall(String taskId) {
        mCallMap.remove(taskId);
    }

    private HttpLoggingInterceptor getHttpLogger() {
        if (mHttpLogger == null) {
            mHttpLogger = new HttpLoggingInterceptor(new HttpLoggerInterceptor());
        }
        // The level is set again on every call, so the shared instance follows isOpenLog.
        mHttpLogger.setLevel(HttpLog.isOpenLog() ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
        return mHttpLogger;
    }

    /**
     * Measures each call with elapsedRealtime, a monotonic clock unaffected by wall-clock changes.
     * Duration is written on callEnd, callFailed and connectionReleased, so the value from the
     * last of these events stays on the request.
     */
    private static class CallEventListener extends EventListener {
        private final JARequest mJARequest;
        private long mStartTime;

        public CallEventListener(JARequest jaRequest) {
            mJARequest = jaRequest;
        }

        @Override
        public void callStart(Call call) {
            HttpLog.i("--------------------" + mJARequest.getApiTag() + "，Start:" + mJARequest.getTaskId() + "--------------------");
            mStartTime = SystemClock.elapsedRealtime();
        }

        @Override
        public void callEnd(Call call) {
            mJARequest.setDuration(SystemClock.elapsedRealtime() - mStartTime);
        }

        @Override
        public void callFailed(Call call, IOException ioe) {
            mJARequest.setDuration(SystemClock.elapsedRealtime() - mStartTime);
        }

        @Override
        public void connectionReleased(Call call, Connection connection) {
            mJARequest.setDuration(SystemClock.elapsedRealtime() - mStartTime);
        }
    }
}
