package com.bravora.commonutils.base;

/**
 * The result of a request: whether it worked, and its data.
 */
public interface RequestCallback<T> {

    void result(boolean success, T data);
}
