package com.dalvafen.bussiness.push;

/**
 * Told whether a push request to the account server succeeded.
 */
public interface PushHttpCallback {
    void onComplete(boolean success);
}
