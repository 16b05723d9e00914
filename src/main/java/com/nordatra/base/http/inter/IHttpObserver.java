package com.nordatra.base.http.inter;

import com.nordatra.base.http.error.HttpError;

/**
 * Answer of one request: the parsed data, or the error with its HTTP status code.
 */
public interface IHttpObserver<T> {

    void onHttpSuccess(String taskId, T data);

    void onHttpError(String taskId, int statusCode, HttpError error);
}
