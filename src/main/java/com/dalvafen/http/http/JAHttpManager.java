package com.dalvafen.http.http;

import android.content.Context;

import com.nordatra.base.http.interceptor.HttpLoggerInterceptor;
import com.nordatra.base.http.util.HttpLog;
import com.nordatra.base.http.util.HttpsUtil;
import com.nordatra.base.utils.app.AppContext;
import com.nordatra.base.utils.thread.ThreadUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.EnumMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * One OkHttp client per server kind: ESEE for the product's own server, whose certificate the
 * client pins, COMMON for other hosts with the system's trust.
 */
public class JAHttpManager {
    private static final int DEFAULT_TIMEOUT = 15;
    private static JAHttpManager sInstance;

    private final Context mContext;
    private final Map<ClientTag, OkHttpClient> mClients = new EnumMap<>(ClientTag.class);

    public enum ClientTag {
        ESEE, COMMON
    }

    private JAHttpManager(Context context) {
        mContext = context;
    }

    public static void init(Context context) {
        AppContext.init(context);
        sInstance = new JAHttpManager(context.getApplicationContext());
    }

    public static JAHttpManager getInstance() {
        return sInstance;
    }

    /**
     * Builds the client of a kind.
     *
     * @param certAsset asset holding the PEM certificate(s) the client trusts alone; null for the
     *                  system's trust
     * @param connectTimeout, readTimeout, writeTimeout in seconds
     */
    public synchronized void initClient(ClientTag tag, String certAsset, int connectTimeout, int readTimeout, int writeTimeout) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(connectTimeout, TimeUnit.SECONDS)
                .readTimeout(readTimeout, TimeUnit.SECONDS)
                .writeTimeout(writeTimeout, TimeUnit.SECONDS)
                .dispatcher(new Dispatcher(ThreadUtils.getOkHttpThreadPool()));
        if (certAsset != null) {
            try {
                InputStream cert = mContext.getAssets().open(certAsset);
                HttpsUtil.getHttpsOkHttpClientBuilder(builder, cert);
            } catch (IOException e) {
                throw new IllegalStateException("missing certificate asset " + certAsset, e);
            }
        }
        HttpLoggingInterceptor logger = new HttpLoggingInterceptor(new HttpLoggerInterceptor());
        logger.setLevel(HttpLog.isOpenLog() ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
        builder.addInterceptor(logger);
        mClients.put(tag, builder.build());
    }

    /**
     * Sends the request on the client of the kind, which is built with the defaults when
     * initClient has not run for it; the callback runs on OkHttp's thread.
     */
    public Call doCall(ClientTag tag, Request request, Callback callback) {
        OkHttpClient client;
        synchronized (this) {
            if (!mClients.containsKey(tag)) {
                initClient(tag, null, DEFAULT_TIMEOUT, DEFAULT_TIMEOUT, DEFAULT_TIMEOUT);
            }
            client = mClients.get(tag);
        }
        Call call = client.newCall(request);
        call.enqueue(callback);
        return call;
    }
}
