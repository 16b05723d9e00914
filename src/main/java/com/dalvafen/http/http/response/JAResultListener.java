package com.dalvafen.http.http.response;

import java.io.IOException;

/**
 * Answer of one OpenAPIManager call, in the same form as ResponseCallback: a result code, the
 * parsed answer, and the exception when there was no answer.
 */
public interface JAResultListener<K, T> {

    void onResultBack(K code, T result, IOException e);
}
