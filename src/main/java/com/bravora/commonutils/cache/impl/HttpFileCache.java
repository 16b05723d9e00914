/*
 * Downloads a URL's body into a caller's stream through one OkHttp client that every instance
 * shares (15 s connect, 30 s read). cancel() may run on another thread: it sets a flag and cancels
 * the call in progress. The flag is never cleared, so after a cancel every fetch on this instance
 * returns -1.
 */
package com.bravora.commonutils.cache.impl;

import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Fetches files over HTTP into a cache file; a fetch in progress can be cancelled.
 */
public class HttpFileCache {

    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS).readTimeout(30, TimeUnit.SECONDS).build();

    private volatile Call mCall;

    private volatile boolean mCancelled;

    /**
     * A file at a URL.
     */
    public static class HttpFileSource {
        private final String url;

        public HttpFileSource(String url) {
            this.url = url;
        }

        public String getUrl() {
            return url;
        }
    }

    /**
     * Copies the source's body to out; the HTTP status code on failure (-1 without an answer).
     */
    public int fetch(HttpFileSource source, OutputStream out) {
        if (mCancelled) {
            return -1;
        }
        Call call = CLIENT.newCall(new Request.Builder().url(source.getUrl()).build());
        // The call is published before the flag is checked again, which covers a cancel() that ran
        // after the first check and found no call to cancel.
        mCall = call;
        if (mCancelled) {
            call.cancel();
        }
        try (Response response = call.execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                // A non-2xx answer, or one without a body, returns its status code; a success
                // returns 0.
                return response.code();
            }
            body.byteStream().transferTo(out);
            return 0;
        } catch (IOException | IllegalArgumentException e) {
            // A cancelled call, a network or timeout error and a failed write to out all end here
            // as -1; bytes copied before the error stay in out.
            return -1;
        } finally {
            mCall = null;
        }
    }

    public void cancel() {
        mCancelled = true;
        Call call = mCall;
        if (call != null) {
            call.cancel();
        }
    }

    public boolean isCancelled() {
        return mCancelled;
    }
}
