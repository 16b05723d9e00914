/*
 * Interceptor that signs each request. Query params and the tagged JARequest's params are merged
 * into a name-sorted map, joined as k=v pairs with &, hashed with SHA-256 into lower-case hex and
 * set as the sign query param. Only query params already on the URL when this runs are covered, so
 * interceptors adding query params must run earlier for them to be signed.
 */
package com.nordatra.base.http.interceptor;

import com.nordatra.base.http.request.base.JARequest;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Signs the request: "sign" is the SHA-256 of its query and body params sorted by name, joined
 * as k=v&amp;k=v.
 */
public class SignInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        HttpUrl url = chain.request().url();
        TreeMap<String, String> sorted = new TreeMap<>();
        // queryParameter gives only the first value of a repeated name, so for ?a=1&a=2 only a=1
        // is signed; a name with no value appears as a=null.
        for (String name : url.queryParameterNames()) {
            sorted.put(name, url.queryParameter(name));
        }
        JARequest request = chain.request().tag(JARequest.class);
        if (request != null) {
            // JARequest params are put after the query ones, so on a shared name the JARequest
            // value is signed.
            sorted.putAll(request.getParams());
        }
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> entry : sorted.entrySet()) {
            // Keys sort in String order, upper case before lower; e.g. query b=2 and param a=1
            // give the text a=1&b=2.
            text.append(text.length() == 0 ? "" : "&").append(entry.getKey()).append('=').append(entry.getValue());
        }
        HttpUrl signed = url.newBuilder().setQueryParameter("sign", sha256(text.toString())).build();
        return chain.proceed(chain.request().newBuilder().url(signed).build());
    }

    static String sha256(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
