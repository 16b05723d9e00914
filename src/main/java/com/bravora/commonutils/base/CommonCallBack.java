package com.bravora.commonutils.base;

/**
 * The result of an asynchronous job: its data, or an error code and message.
 */
public interface CommonCallBack<T> {

    void onSuccess(T data);

    default void onError(int errorCode, String message) {
    }
}
