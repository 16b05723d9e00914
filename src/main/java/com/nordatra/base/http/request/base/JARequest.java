package com.nordatra.base.http.request.base;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/**
 * One request for OkHttpHelper: the interceptors read it back from the okhttp request's tag and
 * build the query, headers, body, timeout and retries from it.
 */
public class JARequest {
    private final String mTaskId = UUID.randomUUID().toString();
    private final String mApiTag;
    private final String mUrl;
    private final String mMethod;
    private final Map<String, String> mParams = new LinkedHashMap<>();
    private final Map<String, String> mHeaders = new LinkedHashMap<>();
    private int mTimeout;
    private int mRetryCount;
    private String mAssetsPath;
    private boolean mOpenHttpLogger = true;
    private volatile long mDuration;

    /**
     * @param apiTag name of the API, for the logs
     * @param method "GET" sends the params as query, "POST" as a form body
     */
    public JARequest(String apiTag, String url, String method) {
        mApiTag = apiTag;
        mUrl = url;
        mMethod = method;
    }

    public JARequest param(String key, Object value) {
        if (value != null) {
            mParams.put(key, String.valueOf(value));
        }
        return this;
    }

    public JARequest header(String key, String value) {
        mHeaders.put(key, value);
        return this;
    }

    /** Timeout in ms for this request alone; 0 keeps the client's. */
    public JARequest timeout(int timeout) {
        mTimeout = timeout;
        return this;
    }

    public JARequest retry(int retryCount) {
        mRetryCount = retryCount;
        return this;
    }

    /** Answers the request from this asset file instead of the network. */
    public JARequest assets(String assetsPath) {
        mAssetsPath = assetsPath;
        return this;
    }

    public JARequest openHttpLogger(boolean open) {
        mOpenHttpLogger = open;
        return this;
    }

    public String reqUrl() {
        return mUrl;
    }

    public String getTaskId() {
        return mTaskId;
    }

    public String getApiTag() {
        return mApiTag;
    }

    public String getMethod() {
        return mMethod;
    }

    public Map<String, String> getParams() {
        return mParams;
    }

    public Map<String, String> getHeaders() {
        return mHeaders;
    }

    public int getTimeout() {
        return mTimeout;
    }

    public int getRetryCount() {
        return mRetryCount;
    }

    public String getAssetsPath() {
        return mAssetsPath;
    }

    public boolean isOpenHttpLogger() {
        return mOpenHttpLogger;
    }

    public long getDuration() {
        return mDuration;
    }

    public void setDuration(long duration) {
        mDuration = duration;
    }
}
