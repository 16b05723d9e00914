package com.dalvafen.http.http.response;

/**
 * Answer of one OpenAPIManager request, in the same form as a ResponseCallback: the code
 * (AccountApi.RESULT_*), the parsed answer, or the exception when none came.
 */
public interface JAResultListener<K, T> extends ResponseCallback<K, T> {
}
