package com.alipay.sdk.app;

import com.alipay.sdk.util.H5PayResultModel;

/**
 * Stand-in (plain) for the Alipay SDK's H5 payment callback (see PayTask).
 */
public interface H5PayCallback {
    void onPayResult(H5PayResultModel result);
}
