/*
 * Interceptor that turns the params of a POST JARequest into a URL-encoded form body; other
 * requests pass through.
 */
package com.nordatra.base.http.interceptor;

import com.nordatra.base.http.request.base.JARequest;

import java.io.IOException;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Sends the params of a POST request as its form body.
 */
public class RequestBodyInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        JARequest request = chain.request().tag(JARequest.class);
        if (request == null || !"POST".equals(request.getMethod())) {
            return chain.proceed(chain.request());
        }
        // An empty params map still builds an empty form, so a tagged POST always has a body.
        FormBody.Builder body = new FormBody.Builder();
        for (Map.Entry<String, String> param : request.getParams().entrySet()) {
            body.add(param.getKey(), param.getValue());
        }
        // post() replaces whatever body the request had before.
        return chain.proceed(chain.request().newBuilder().post(body.build()).build());
    }
}
