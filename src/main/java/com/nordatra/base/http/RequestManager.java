/*
 * Singleton that cancels requests by passing each task id on to OkHttpHelper's cancelRequest, one
 * at a time.
 */
package com.nordatra.base.http;

import com.nordatra.base.http.util.OkHttpHelper;

import java.util.List;

/**
 * Cancels running requests by their task ids.
 */
public final class RequestManager {
    private static final RequestManager INSTANCE = new RequestManager();

    private RequestManager() {
    }

    public static RequestManager getInstance() {
        return INSTANCE;
    }

    public void cancelRequest(String taskId) {
        OkHttpHelper.getInstance().cancelRequest(taskId);
    }

    /**
     * Ids are cancelled in list order; a null list throws NullPointerException in the loop.
     */
    public void cancelRequest(List<String> taskIds) {
        for (String taskId : taskIds) {
            cancelRequest(taskId);
        }
    }
}
