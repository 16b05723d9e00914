/*
 * Interceptor that repeats a request after an I/O error, up to the JARequest's retry count, and
 * rethrows the last error.
 */
package com.nordatra.base.http.interceptor;

import com.nordatra.base.http.request.base.JARequest;
import com.nordatra.base.http.util.HttpLog;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Sends a request again, as often as it allows, when it fails with an I/O error.
 */
public class RetryInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        JARequest request = chain.request().tag(JARequest.class);
        // The count is extra attempts: 2 means up to 3 calls in all; an untagged request gets
        // none.
        int retries = request == null ? 0 : request.getRetryCount();
        for (int attempt = 0; ; attempt++) {
            try {
                return chain.proceed(chain.request());
            } catch (IOException e) {
                // A cancelled call is not retried; HTTP error responses such as 500 are returned,
                // not retried, since only IOException is caught.
                if (attempt >= retries || chain.call().isCanceled()) {
                    throw e;
                }
                HttpLog.w("Retry", (attempt + 1) + "/" + retries + " " + chain.request().url() + ": " + e);
            }
        }
    }
}
