package com.alipay.sdk.app;

import android.app.Activity;

import com.alipay.sdk.util.H5PayResultModel;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in (plain) for the Alipay SDK's payment task, a billing service that can't be had: no
 * payment is ever made. payV2 answers the SDK's "cancelled by the user" result (6001) and an
 * Alipay H5 page is answered the same way. Only a test's own call (setPaidForTest) makes it answer
 * paid (9000).
 */
public class PayTask {
    public static final String RESULT_PAID = "9000";
    public static final String RESULT_CANCELLED = "6001";

    private static volatile boolean sPaidForTest;

    public PayTask(Activity activity) {
    }

    /** Tests only: the next payments answer paid (true) or cancelled (false). */
    public static void setPaidForTest(boolean paid) {
        sPaidForTest = paid;
    }

    /** Pays the order; answers the result map {resultStatus, result, memo}. */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", sPaidForTest ? RESULT_PAID : RESULT_CANCELLED);
        result.put("result", "");
        result.put("memo", sPaidForTest ? "" : "cancelled");
        return result;
    }

    /** An Alipay H5 payment page: taken over and answered cancelled, with no page to return to. */
    public boolean payInterceptorWithUrl(String url, boolean showLoading, H5PayCallback callback) {
        callback.onPayResult(new H5PayResultModel(sPaidForTest ? RESULT_PAID : RESULT_CANCELLED, ""));
        return true;
    }
}
