package com.bravora.modulemain.mvpdisplay.contact;

import androidx.annotation.NonNull;

import com.bradelor.moduleperson.log.DataLogger;
import com.bradelor.moduleperson.log.ExposureLogger;
import com.bradelor.moduleperson.log.PageLogger;
import com.bravora.commonutils.mvpbase.MvpView;

/**
 * The cloud store screen (CloudStoreActivity03) as its presenter drives it: dialogs, loading and
 * the answers it hands to the store page's JS.
 */
public interface CloudStoreView extends MvpView {
    void showPayDialog(int payType);

    void showOrderFailedToast();

    void onPayStatusChanged(boolean success);

    void showJsExceptionPrompt(String error);

    /** The order is paid: the page shows it. */
    void callOrderPayJs(@NonNull String tradeId);

    void notifyPaymentFailed(@NonNull String tradeId);

    void notifyCallType(String dialogType);

    void showPayTip(boolean needDispose, String tradeId, int paymentId);

    void setPayResult(boolean isPaySuccess);

    void notifyJsCallData(String result);

    void showTipMessage(int type, String status, int productType);

    void showLoading();

    void dismissLoading();

    void dismissPayDialog();

    /** The payment's result for the page: success 1 paid, 0 not paid with its cause. */
    void sendPayResultToH5(String orderId, int payType, int success, String failCause, String sign);

    void notifyOnlineStatus(int status);

    ExposureLogger getExposureLogger();

    DataLogger getDataLogger();

    PageLogger getPageLogger();
}
