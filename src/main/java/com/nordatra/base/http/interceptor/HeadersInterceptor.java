/*
 * Interceptor that copies the headers of the tagged JARequest onto the outgoing request; untagged
 * requests pass through.
 */
package com.nordatra.base.http.interceptor;

import com.nordatra.base.http.request.base.JARequest;

import java.io.IOException;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the request's own headers.
 */
public class HeadersInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        JARequest request = chain.request().tag(JARequest.class);
        if (request == null) {
            return chain.proceed(chain.request());
        }
        Request.Builder builder = chain.request().newBuilder();
        for (Map.Entry<String, String> header : request.getHeaders().entrySet()) {
            // header() replaces any value already set under that name rather than adding a second
            // one, so the JARequest's value wins over one set earlier.
            builder.header(header.getKey(), header.getValue());
        }
        return chain.proceed(builder.build());
    }
}
