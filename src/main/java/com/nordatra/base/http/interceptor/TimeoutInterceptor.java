/*
 * Interceptor that swaps in a JARequest's own timeout for connect, read and write on this call
 * only, leaving the client's defaults for every other call.
 */
package com.nordatra.base.http.interceptor;

import com.nordatra.base.http.request.base.JARequest;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Gives a request its own connect, read and write timeout when it sets one other than the
 * client's.
 */
public class TimeoutInterceptor implements Interceptor {
    /**
     * The client's timeout in ms; a request asking for this same value keeps the default chain.
     */
    private final int mDefaultTimeout;

    public TimeoutInterceptor(int defaultTimeout) {
        mDefaultTimeout = defaultTimeout;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        JARequest request = chain.request().tag(JARequest.class);
        // Zero or less means the request set no timeout of its own.
        if (request == null || request.getTimeout() <= 0 || request.getTimeout() == mDefaultTimeout) {
            return chain.proceed(chain.request());
        }
        int timeout = request.getTimeout();
        // The one value in ms replaces all three timeouts, e.g. timeout(5000) gives 5 s for
        // connect, read and write.
        return chain.withConnectTimeout(timeout, TimeUnit.MILLISECONDS)
                .withReadTimeout(timeout, TimeUnit.MILLISECONDS)
                .withWriteTimeout(timeout, TimeUnit.MILLISECONDS)
                .proceed(chain.request());
    }
}
