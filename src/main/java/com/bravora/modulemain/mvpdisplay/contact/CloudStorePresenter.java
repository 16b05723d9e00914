package com.bravora.modulemain.mvpdisplay.contact;

import android.os.Bundle;

import com.bravora.commonutils.mvpbase.MvpPresenter;

/**
 * The cloud store's presenter: payments (Alipay, WeChat pay, continuous plans) of the page's
 * orders, their state on the server, trials and the device calls the store page makes.
 */
public interface CloudStorePresenter extends MvpPresenter<CloudStoreView> {
    void initData(Bundle bundle);

    String getUrlParams();

    boolean isAliPayInstalled();

    void setPayChannel(int channel);

    void uploadPayStatus(int status, int success, String message, String api);

    void checkAliPayOrder();

    void evocateAliPay(String orderId, String goodsType);

    void evocateAliPayThird(String orderId, int type);

    void evocateWeChatPay(String orderId, String goodsType);

    void evocateWeChatPayThird(String orderId, int type);

    void easyWeChatPay(String url, String appId, String prepayId, String partnerId, String sign);

    void retryWeChatPay(String tradeId, int paymentId);

    /** payType 1 WeChat pay, 2 Alipay. */
    void continuousPay(String orderId, int payType, int continuous, String goodsType, String productId);

    void onPayStatus(String outTradeNo, String deviceId, int intervalPayType, int productType);

    void openOrderDetail();

    void refreshOnResume();

    void getCacheDeviceType();

    void bindDevice(String uuid, String type);

    void connectDevice(String eseeId, int masterSocketPort);

    void getDeviceModel(String eseeId, int masterSocketPort);

    void trialDevice(String eseeId, int channel, boolean trial);

    void reportBuriedPoint(String pageName, int type, int other);

    void reportBuriedPointJson(String value);

    void onPermissionGranted();
}
