package com.dalvafen.http.http.request;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Request;

/**
 * Builds an okhttp request: a POST with its params as form body, or after setGet a GET with them
 * in the query.
 */
public class JARequestBuild {
    private String mUrl;
    private Object mTag;
    private boolean mGet;
    private final Map<String, String> mParams = new LinkedHashMap<>();

    public void setUrl(String url) {
        mUrl = url;
    }

    public void setTag(long tag) {
        mTag = tag;
    }

    public void setGet() {
        mGet = true;
    }

    /** A null value is left out. */
    public void addParam(String key, Object value) {
        if (value != null) {
            mParams.put(key, String.valueOf(value));
        }
    }

    public Request build() {
        Request.Builder builder = new Request.Builder().tag(mTag);
        if (mGet) {
            HttpUrl.Builder url = HttpUrl.get(mUrl).newBuilder();
            for (Map.Entry<String, String> param : mParams.entrySet()) {
                url.addQueryParameter(param.getKey(), param.getValue());
            }
            return builder.url(url.build()).get().build();
        }
        FormBody.Builder body = new FormBody.Builder();
        for (Map.Entry<String, String> param : mParams.entrySet()) {
            body.add(param.getKey(), param.getValue());
        }
        return builder.url(mUrl).post(body.build()).build();
    }
}
