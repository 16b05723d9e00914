/*
 * Interceptor that answers a request whose JARequest tag names an asset file: it reads that file
 * and returns it as a 200 JSON response, so no later interceptor runs and no network call is made.
 */
package com.nordatra.base.http.interceptor;

import com.nordatra.base.http.request.base.JARequest;
import com.nordatra.base.utils.app.AppContext;

import java.io.IOException;
import java.io.InputStream;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Answers a request that names an asset file with that file's content, without the network.
 */
public class AssetsInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        JARequest request = chain.request().tag(JARequest.class);
        // Requests with no JARequest tag or no asset path go on down the chain untouched.
        if (request == null || request.getAssetsPath() == null) {
            return chain.proceed(chain.request());
        }
        byte[] content;
        // AppContext must be initialised before this runs; a missing file throws IOException out
        // of the chain, and the stream is closed either way.
        try (InputStream in = AppContext.getContext().getAssets().open(request.getAssetsPath())) {
            content = in.readAllBytes();
        }
        // The content type is always JSON, whatever the file holds.
        return new Response.Builder()
                .request(chain.request())
                .protocol(Protocol.HTTP_1_1)
                .code(200)
                .message("OK")
                .body(ResponseBody.create(content, MediaType.get("application/json; charset=utf-8")))
                .build();
    }
}
