package com.nordatra.base.http.interceptor;

import java.io.IOException;
import java.util.UUID;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Adds a one-time nonce and the time in seconds to the query, so that each request is unique.
 */
public class NonceInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        HttpUrl url = chain.request().url().newBuilder()
                .setQueryParameter("nonce", UUID.randomUUID().toString().replace("-", ""))
                .setQueryParameter("timestamp", String.valueOf(System.currentTimeMillis() / 1000))
                .build();
        return chain.proceed(chain.request().newBuilder().url(url).build());
    }
}
