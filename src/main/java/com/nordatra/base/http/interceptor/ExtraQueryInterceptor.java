/*
 * Interceptor that copies the params of a GET JARequest onto the URL's query string and passes the
 * rewritten request on.
 */
package com.nordatra.base.http.interceptor;

import com.nordatra.base.http.request.base.JARequest;

import java.io.IOException;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Puts the params of a GET request into its query.
 */
public class ExtraQueryInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        JARequest request = chain.request().tag(JARequest.class);
        // The comparison is case-sensitive, so only the exact string "GET" qualifies.
        if (request == null || !"GET".equals(request.getMethod())) {
            return chain.proceed(chain.request());
        }
        HttpUrl.Builder url = chain.request().url().newBuilder();
        // addQueryParameter appends, so a param sharing a name with an existing query key yields
        // both, e.g. ?a=1&a=2.
        for (Map.Entry<String, String> param : request.getParams().entrySet()) {
            url.addQueryParameter(param.getKey(), param.getValue());
        }
        return chain.proceed(chain.request().newBuilder().url(url.build()).build());
    }
}
