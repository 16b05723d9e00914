package com.dalvafen.http.http.response;

import java.io.IOException;

/**
 * Answer of one AccountApi request. The code is AccountApi.RESULT_SUCCESS (1) with the parsed
 * answer, RESULT_SERVER_ERROR (-2) with the server's error answer (error, error_description), or
 * RESULT_NETWORK_ERROR (-1) with no answer and the exception.
 */
public interface ResponseCallback<K, T> {

    void onResultBack(K code, T result, IOException e);
}
