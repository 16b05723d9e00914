/*
 * Defines the callback contract for a sensitivity level, 1 for low and 2 for high, plus a static
 * flag shared by all callers that marks a request in progress.
 */
package com.dalvafen.modulelogin.ad;

import android.app.Activity;

/**
 * GroMore敏感度配置请求
 * <br>AD_LOAD_LOW : 敏感度低
 * <br>AD_LOAD_HIGH : 敏感度高
 */
public class GroMoreSensitivityHelper {

    public static final String TAG = "GroMoreSensitivityHelper";

    public static boolean isRequestSensitivity;

    public static void requestSensitivity(Activity activity, SensitivityGetListener listener) {
    }

    /**
     * Calls onFail only when a listener is passed, then clears isRequestSensitivity either way.
     */
    public static void callFailed(String msg, SensitivityGetListener listener) {
        if (listener != null) {
            listener.onFail(msg);
        }
        isRequestSensitivity = false;
    }


    public interface SensitivityGetListener {

        /**
         * 敏感度低
         */
        int AD_LOAD_LOW = 1;

        /**
         * 敏感度高
         */
        int AD_LOAD_HIGH = 2;

        void onSuccess(int sensitiveValue);

        void onFail(String msg);
    }
}
