/*
 * Serves the cloud store's web page by turning its payment requests into a post to the account
 * server's /cloud/pay. The answer goes to Alipay's PayTask on a worker thread or is sent as a
 * WeChat PayReq, and whether the order is paid is then read from /cloud/order_status.
 * mPendingOrder holds the order handed to a payment app until that status check answers, so the
 * order is checked again when the screen returns. Every server call goes through post, which adds
 * the access token and answers on the main thread only while a view is attached. The page's device
 * questions are answered from the local device list.
 */
package com.bravora.modulemain.mvpdisplay.presenter;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.alipay.sdk.app.PayTask;
import com.bravora.commonutils.cache.UserCache;
import com.bravora.commonutils.helper.AccountHelper;
import com.bravora.commonutils.mvpbase.BasePresenter;
import com.bravora.commonutils.router.RouterHelper;
import com.bravora.modulemain.mvpdisplay.contact.CloudStorePresenter;
import com.bravora.modulemain.mvpdisplay.contact.CloudStoreView;
import com.dalvafen.http.api.AccountApi;
import com.dalvafen.http.log.StatLog;
import com.dalvafen.modulelist.manager.DeviceListManager;
import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.nordatra.base.log.JALog;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.util.Map;

/**
 * Presenter of the cloud store. An order of the page is paid through Alipay (PayTask) or WeChat
 * pay with the parameters the account server gives for it; whether it is paid is only ever what
 * the server's order record says. A payment that is not made (cancelled, no payment app) is
 * answered to the page as not paid.
 */
public class CloudStorePresenterImpl extends BasePresenter<CloudStoreView> implements CloudStorePresenter {

    /**
     * Tag of notPaid's log line.
     */
    private static final String TAG = "CloudStorePresenter";
    /**
     * Payment types 1 and 2: pay sends them to the server as "wechat" and "alipay", and they reach
     * the page as the payType argument of sendPayResultToH5.
     */
    private static final int PAY_WECHAT = 1;
    private static final int PAY_ALI = 2;

    /**
     * Server answers and the Alipay result are posted through this main-looper handler, so the
     * view is only touched on the main thread.
     */
    private final Handler mMain = new Handler(Looper.getMainLooper());
    private String mUid;
    private int mChannel;
    /**
     * Payment type of the last pay call or setPayChannel; onPayStatus and refreshOnResume check
     * orders under it, and uploadPayStatus reports it as "channel".
     */
    private int mPayChannel;
    /** The order sent to a payment app, checked with the server when the screen comes back. */
    private String mPendingOrder;

    @Override
    public void initData(Bundle bundle) {
        // The bundle must not be null; a missing "channel" reads as 0.
        mUid = bundle.getString("uid_key");
        mChannel = bundle.getInt("channel");
    }

    @Override
    public String getUrlParams() {
        // Example: uid "A1" and channel 2 give "&eseeid=A1&channel=2"; without a uid the page gets
        // an empty string.
        return mUid == null ? "" : "&eseeid=" + mUid + "&channel=" + mChannel;
    }

    @Override
    public boolean isAliPayInstalled() {
        // The attached view must be an Activity; getPackageInfo throws NameNotFoundException when
        // the Alipay package is absent, which answers false.
        try {
            ((Activity) getView()).getPackageManager().getPackageInfo("com.eg.android.AlipayGphone", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    @Override
    public void setPayChannel(int channel) {
        mPayChannel = channel;
    }

    @Override
    public void uploadPayStatus(int status, int success, String message, String api) {
        new StatLog("CloudPayStatus").putStatItem("status", status).putStatItem("success", success)
                .putStatItem("message", message).putStatItem("api", api).putStatItem("channel", mPayChannel).upload();
    }

    @Override
    public void checkAliPayOrder() {
        // Only an order already handed to a payment app is checked; with none pending nothing is
        // sent.
        if (mPendingOrder != null) {
            checkOrder(mPendingOrder, PAY_ALI);
        }
    }

    @Override
    public void evocateAliPay(String orderId, String goodsType) {
        pay(orderId, goodsType, PAY_ALI);
    }

    @Override
    public void evocateAliPayThird(String orderId, int type) {
        // The numeric type goes to the server as the goods type's text, e.g. 3 becomes "3".
        pay(orderId, String.valueOf(type), PAY_ALI);
    }

    @Override
    public void evocateWeChatPay(String orderId, String goodsType) {
        pay(orderId, goodsType, PAY_WECHAT);
    }

    @Override
    public void evocateWeChatPayThird(String orderId, int type) {
        pay(orderId, String.valueOf(type), PAY_WECHAT);
    }

    @Override
    public void easyWeChatPay(String url, String appId, String prepayId, String partnerId, String sign) {
        JsonObject params = new JsonObject();
        params.addProperty("appid", appId);
        params.addProperty("prepayid", prepayId);
        params.addProperty("partnerid", partnerId);
        params.addProperty("sign", sign);
        // noncestr and timestamp are not put in params, so weChatPay reads them as null; the
        // prepay id serves as the order id for failure reports and the pending order.
        weChatPay(prepayId, params);
    }

    @Override
    public void retryWeChatPay(String tradeId, int paymentId) {
        // No goods type is sent: post keeps a null value as null.
        pay(tradeId, null, PAY_WECHAT);
    }

    @Override
    public void continuousPay(String orderId, int payType, int continuous, String goodsType, String productId) {
        // Any payType other than 2 pays through WeChat.
        pay(orderId, goodsType, payType == PAY_ALI ? PAY_ALI : PAY_WECHAT);
    }

    @Override
    public void onPayStatus(String outTradeNo, String deviceId, int intervalPayType, int productType) {
        // The order is checked under the last recorded payment type, not one given by the caller.
        checkOrder(outTradeNo, mPayChannel);
    }

    @Override
    public void openOrderDetail() {
        RouterHelper.build("/ModuleMain/CloudStoreActivity03").withInt("from", 31).navigation();
    }

    @Override
    public void refreshOnResume() {
        // A pending order is checked when the screen returns, which is how a WeChat payment learns
        // its outcome; checkOrder clears mPendingOrder once the server answers.
        if (mPendingOrder != null) {
            checkOrder(mPendingOrder, mPayChannel);
        }
    }

    @Override
    public void getCacheDeviceType() {
        JsonArray devices = new JsonArray();
        // Every device of the local list goes in; an empty list sends "[]".
        for (DeviceWrapper device : DeviceListManager.getDefault().getList()) {
            devices.add(deviceJson(device));
        }
        if (getView() != null) {
            getView().notifyJsCallData(devices.toString());
        }
    }

    @Override
    public void bindDevice(String uuid, String type) {
        RouterHelper.build("/ModuleDevice/AddDeviceTypeActivity").withString("uid_key", uuid).withString("type", type).navigation();
    }

    @Override
    public void connectDevice(String eseeId, int masterSocketPort) {
        DeviceWrapper device = DeviceListManager.getDefault().findDevice(eseeId);
        if (getView() != null) {
            // A device missing from the local list reports status 0.
            getView().notifyOnlineStatus(device == null ? 0 : device.getInfo().getStatus());
        }
    }

    @Override
    public void getDeviceModel(String eseeId, int masterSocketPort) {
        DeviceWrapper device = DeviceListManager.getDefault().findDevice(eseeId);
        // An unknown device sends nothing to the page.
        if (device != null && getView() != null) {
            getView().notifyJsCallData(deviceJson(device).toString());
        }
    }

    /** Asks the server for the device's trial; only the server's records grant one. */
    @Override
    public void trialDevice(String eseeId, int channel, boolean trial) {
        post("/cloud/trial", answer -> {
            // Only an answer whose "trial" is true counts; a missing answer or field takes the
            // error branch, which shows the server's "error" text or "-1".
            if (answer != null && answer.has("trial") && answer.get("trial").getAsBoolean()) {
                getView().showTipMessage(1, "trial", 0);
            } else {
                getView().showJsExceptionPrompt(answer != null && answer.has("error") ? answer.get("error").getAsString() : "-1");
            }
        }, "eseeid", eseeId, "channel", channel, "trial", trial);
    }

    @Override
    public void reportBuriedPoint(String pageName, int type, int other) {
        new StatLog("CloudStorePage").putStatItem("page", pageName).putStatItem("type", type).putStatItem("other", other).upload();
    }

    @Override
    public void reportBuriedPointJson(String value) {
        new StatLog("CloudStorePage").putStatItem("value", value).upload();
    }

    @Override
    public void onPermissionGranted() {
        RouterHelper.build("/ModuleDevice/SmartScanActivity").navigation();
    }

    private static JsonObject deviceJson(DeviceWrapper device) {
        // Entry shape shared by getCacheDeviceType and getDeviceModel: eseeid, model and
        // channel_count.
        JsonObject o = new JsonObject();
        o.addProperty("eseeid", device.getUID());
        o.addProperty("model", device.getModel());
        o.addProperty("channel_count", device.getChannelCount());
        return o;
    }

    /** Gets the order's payment parameters from the server and hands them to the payment app. */
    private void pay(String orderId, String goodsType, int payType) {
        // Recorded first, so later status checks and stat uploads use this payment type even if
        // the server refuses the order.
        mPayChannel = payType;
        // Needs an attached view; the loading is dismissed in the callback, which runs only while
        // a view is still attached.
        getView().showLoading();
        post("/cloud/pay", answer -> {
            getView().dismissLoading();
            // An answer without order_id starts no payment, and the page is told the order is
            // unpaid.
            if (answer == null || !answer.has("order_id")) {
                getView().showOrderFailedToast();
                notPaid(orderId, payType, "order refused");
            } else if (payType == PAY_ALI) {
                // Alipay gets the server's order_info string; WeChat gets the whole answer, from
                // which weChatPay reads the PayReq fields.
                aliPay(orderId, answer.get("order_info").getAsString());
            } else {
                weChatPay(orderId, answer);
            }
        }, "order_id", orderId, "goods_type", goodsType, "pay_type", payType == PAY_ALI ? "alipay" : "wechat");
    }

    private void aliPay(String orderId, String orderInfo) {
        // Taken on the main thread before the worker starts, since payV2 needs the Activity to
        // show the Alipay screen.
        Activity activity = (Activity) getView();
        // Set before paying, so a return to the screen during the payment can already check the
        // order.
        mPendingOrder = orderId;
        new Thread(() -> {
            // payV2 blocks until the user leaves Alipay, which is why it runs on its own thread;
            // its result map is read back on the main thread.
            Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
            mMain.post(() -> {
                // A view detached during the payment drops the result, and mPendingOrder then
                // stays set.
                if (getView() == null) {
                    return;
                }
                // Alipay's paid status alone does not settle the order: the server's record is
                // asked. Any other status clears the pending order and reports Alipay's memo as
                // the cause.
                if (PayTask.RESULT_PAID.equals(result.get("resultStatus"))) {
                    checkOrder(orderId, PAY_ALI);
                } else {
                    mPendingOrder = null;
                    notPaid(orderId, PAY_ALI, result.get("memo"));
                }
            });
        }, "AliPay").start();
    }

    /** Sends the pay request to WeChat; without WeChat (or refused) the order stays unpaid. */
    private void weChatPay(String orderId, JsonObject params) {
        IWXAPI api = AccountHelper.getInstance().getWxApi();
        PayReq req = new PayReq();
        req.appId = string(params, "appid");
        req.partnerId = string(params, "partnerid");
        req.prepayId = string(params, "prepayid");
        req.nonceStr = string(params, "noncestr");
        req.timeStamp = string(params, "timestamp");
        // Fixed package value of a WeChat app-pay request.
        req.packageValue = "Sign=WXPay";
        req.sign = string(params, "sign");
        // With no WeChat app, or a request WeChat does not accept, the payment ends at once;
        // otherwise the order stays pending until the screen resumes.
        if (!api.isWXAppInstalled() || !api.sendReq(req)) {
            notPaid(orderId, PAY_WECHAT, "WeChat is not installed");
        } else {
            mPendingOrder = orderId;
        }
    }

    /** The server's record of the order decides whether it is paid. */
    private void checkOrder(String orderId, int payType) {
        post("/cloud/order_status", answer -> {
            // Cleared on any answer, paid or not, so the next resume does not ask again.
            mPendingOrder = null;
            // An order counts as paid only when the answer holds "paid" as true; a null answer
            // counts as unpaid.
            if (answer != null && answer.has("paid") && answer.get("paid").getAsBoolean()) {
                getView().setPayResult(true);
                // Status 1 with an empty cause tells the page the order is paid.
                getView().sendPayResultToH5(orderId, payType, 1, "", "");
                getView().callOrderPayJs(orderId);
            } else {
                notPaid(orderId, payType, "not paid");
                getView().onPayStatusChanged(false);
            }
        }, "order_id", orderId);
    }

    private void notPaid(String orderId, int payType, String cause) {
        // Logs the cause, then tells the view and the page the order is unpaid, with status 0 and
        // that cause; needs an attached view.
        JALog.i(TAG, "order " + orderId + " not paid: " + cause);
        getView().setPayResult(false);
        getView().sendPayResultToH5(orderId, payType, 0, cause, "");
        getView().notifyPaymentFailed(orderId);
    }

    private static String string(JsonObject o, String key) {
        // Returns null for a missing key or a JSON null, so absent PayReq fields stay null.
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    private interface Answer {
        void onAnswer(JsonObject answer);
    }

    /** Posts to the account server with the account's token; the answer (null when none) comes on the main thread while a view is attached. */
    private void post(String path, Answer answer, Object... params) {
        // Builds key/value pairs with the access token first and the caller's params after it in
        // order, e.g. ("order_id", "7") becomes [access_token, token, order_id, "7"].
        Object[] all = new Object[params.length + 2];
        all[0] = "access_token";
        all[1] = UserCache.getInstance().getAccessToken();
        System.arraycopy(params, 0, all, 2, params.length);
        // Odd indices from 3 hold the caller's values; each becomes its String form (2 becomes
        // "2", true becomes "true") and null stays null. Callers must pass whole key/value pairs.
        for (int i = 3; i < all.length; i += 2) {
            all[i] = all[i] == null ? null : String.valueOf(all[i]);
        }
        // The status code and exception are not passed on; the callback sees only the parsed
        // object, which is null when there is none.
        AccountApi.getInstance().post(path, JsonObject.class, (Integer code, JsonObject info, java.io.IOException e) ->
                mMain.post(() -> {
                    // An answer that arrives after the view is detached is dropped, so callbacks
                    // may call getView() without a null check.
                    if (getView() != null) {
                        answer.onAnswer(info);
                    }
                }), all);
    }
}
