/*
 * Runs a web captcha step in a translucent screen and relays its outcome through VerifyEvent. It
 * first has the user API confirm that the account may use the third-party captcha, then loads an
 * H5 page in a WebView. The page's config is an encrypted Base64 string taken from HabitCache or
 * the custom-app endpoint. It is decrypted into ThirdCaptchaInfo only to validate it and to read
 * channel and region, and is passed still encrypted in the page URL. The page calls back through
 * CaptchaJsInterface, ending in EVENT_REQUEST_SMS or EVENT_REQUEST_CANCEL. Most failures show a
 * toast, post EVENT_REQUEST_CANCEL and finish.
 */
package com.dalvafen.modulelogin.business.security;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.nordatra.base.http.error.HttpError;
import com.nordatra.base.http.inter.IHttpObserver;
import com.nordatra.base.log.JALog;
import com.bravora.commonutils.utils.NetworkUtil;
import com.nordatra.base.utils.util.JsonUtils;
import com.dalvafen.http.api.AccountApi;
import com.dalvafen.http.api.VRCamOpenApi;
import com.dalvafen.http.business.EseeCloudApi;
import com.dalvafen.http.business.EseeUserApi;
import com.dalvafen.http.pojo.cloud.CustomInfo;
import com.dalvafen.http.pojo.user.AllowUseThirdCaptchaResp;
import com.bravora.commonutils.utils.LanguageUtil;
import com.dalvafen.modulelogin.R;
import com.dalvafen.modulelogin.base.activity.BaseActivity;
import com.dalvafen.modulelogin.databinding.ActivityAliCaptchaBinding;
import com.dalvafen.modulelogin.event.VerifyEvent;
import com.bravora.commonutils.cache.HabitCache;
import com.bravora.commonutils.dialog.X35LoadingDialog;
import com.bravora.commonutils.utils.ANSPageTitleTool;
import com.bravora.commonutils.weight.JAToast;
import com.bravora.modulesrc.SrcStringManager;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 阿里云人机验证码页面
 * 嵌入webview加载人机验证码网页
 */
public class AliCaptchaActivity extends BaseActivity implements VerifyEvent.OnEventListener {

    private static final String TAG = "#AliCaptchaActivity";

    private static final String EXTRA_ACCOUNT = "extra_account";

    private static final String RELEASE_AND_BETA_URL = "https://download.vendor.example/webhd/GraphicValidation/index.html#/captcha";
    private static final String TEST_URL = "http://192.168.199.8/CMS/web_scattered_view/eseecloud_verify/#/captcha";

    private ActivityAliCaptchaBinding mBinding;

    private int mActionType;
    private String mAccount;

    /**
     * Guards startCaptchaFlow so the WebView is set up and loaded at most once per activity.
     */
    private boolean mCaptchaFlowStarted;
    /**
     * True from the start of the captcha flow until dismissLoading closes the dialog; while it is
     * true, a dismissal of the dialog by the user cancels the whole flow.
     */
    private boolean mWaitingWebViewInit;
    /**
     * Set by dismissLoading just before it closes the dialog, so the dismiss listener can tell a
     * dismissal made by code from one made by the user; the listener then clears it.
     */
    private boolean mDialogDismissedByCode;
    private X35LoadingDialog mLoadingDialog;
    /**
     * Decrypted config, which pushCaptchaVerify reads for channel and region.
     */
    private ThirdCaptchaInfo mCaptchaInfo;

    public static void startActivity(Activity thisAct, int actionType, String account) {
        checkAndJump(thisAct, actionType, account);
    }

    public static void startActivity(Fragment thisFragment, int actionType, String account) {
        checkAndJump(thisFragment.getActivity(), actionType, account);
    }

    /**
     * Launch guard shared by both entry points: a null activity (as from a detached fragment) or a
     * finishing one is ignored, and with no network only a toast is shown and no screen opens.
     */
    private static void checkAndJump(Activity thisAct, int actionType, String account) {
        if (thisAct == null || thisAct.isFinishing()) {
            return;
        }

        if (!NetworkUtil.isNetworkConnected(thisAct)) {
            Toast.makeText(thisAct, SrcStringManager.SRC_network_anomalies, Toast.LENGTH_SHORT).show();
            return;
        }
        thisAct.startActivity(new Intent(thisAct, AliCaptchaActivity.class)
                .putExtra("action_type", actionType)
                .putExtra(EXTRA_ACCOUNT, account));
        thisAct.overridePendingTransition(-1, -1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityAliCaptchaBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        // A transparent window plus an invisible root leave only the loading dialog on screen
        // until startCaptchaFlow reveals the page.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mBinding.getRoot().setVisibility(View.INVISIBLE);
        // Defaults to -1 when no action type was passed; any value but 0 is tagged "_pwd" below.
        mActionType = getIntent().getIntExtra("action_type", -1);
        mAccount = getIntent().getStringExtra(EXTRA_ACCOUNT);

        mLoadingDialog = new X35LoadingDialog(this);
        // Only a dismissal not made by dismissLoading, while the page is still loading, counts as
        // the user cancelling. Before the flow starts mWaitingWebViewInit is false, so dismissing
        // the dialog during the permission check only closes it.
        mLoadingDialog.setOnDismissListener(di -> {
            if (mWaitingWebViewInit && !mDialogDismissedByCode) {
                VerifyEvent.getInstance().post(VerifyEvent.EVENT_REQUEST_CANCEL);
                finish();
            }
            mDialogDismissedByCode = false;
        });

        showSystemStatus(true);
        setActionBarColor(Color.WHITE);
        setStatusBar();
        getWindow().setNavigationBarColor(getResources().getColor(R.color.src_c9));
        // Removing first keeps this listener registered once even if it was already added.
        VerifyEvent.getInstance().removeListener(this);
        VerifyEvent.getInstance().addListener(this);
        ANSPageTitleTool.getInstance().addPageByObjName(this, mActionType == 0 ? "_reg" : "_pwd");

        // A null or empty account aborts before any request, with the usual cancel and finish.
        if (TextUtils.isEmpty(mAccount)) {
            JALog.e(TAG, "Account is empty, aborting captcha flow");
            showErrorTips(getString(SrcStringManager.SRC_send_verify_fail), true);
            return;
        }

        showLoading();
        requestAllowUseThirdCaptcha();
    }

    @Override
    protected int getStatusBarColor() {
        return getResources().getColor(R.color.src_c9);
    }


    private void initWebView() {
        WebView webView = mBinding.webView;
        webView.setBackgroundColor(getColor(R.color.src_trans_zero));
        webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        WebSettings webSettings = webView.getSettings();
        WebView.setWebContentsDebuggingEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);

        // A fixed 100 percent text zoom keeps the page layout independent of the system font size.
        webSettings.setTextZoom(100);

        // LOAD_NO_CACHE fetches the page from the network each time instead of using a cached
        // copy.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);

        // Page script reaches the callbacks below as window.androidNative.
        webView.addJavascriptInterface(new CaptchaJsInterface(), "androidNative");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Only a failure of the main page ends the flow; failed subresources such as
                // images or scripts are ignored.
                if (request.isForMainFrame()) {
                    dismissLoading();
                    showErrorTips(getString(SrcStringManager.SRC_network_anomalies), true);
                }
            }
        });
    }

    private void requestAllowUseThirdCaptcha() {
        // Both outcomes are posted with runOnUiThread before they touch the dialog or start the
        // flow; a refusal or an HTTP error ends the screen with the verify-fail message.
        EseeUserApi.checkAllowUseThirdCaptcha(mAccount, new IHttpObserver<AllowUseThirdCaptchaResp>() {
            @Override
            public void onHttpSuccess(String taskId, AllowUseThirdCaptchaResp info) {
                if (info.isAllow()) {
                    // allow third captcha, get captcha info from cache or server, and start captcha flow
                    runOnUiThread(() -> startCaptchaFlow());
                } else {
                    // not allow third captcha, dismiss loading and show error
                    runOnUiThread(() -> {
                        dismissLoading();
                        showErrorTips(getString(SrcStringManager.SRC_send_verify_fail), true);
                    });
                }
            }

            @Override
            public void onHttpError(String taskId, int statusCode, HttpError error) {
                runOnUiThread(() -> {
                    dismissLoading();
                    showErrorTips(getString(SrcStringManager.SRC_send_verify_fail), true);
                });
            }
        });
    }

    private void startCaptchaFlow() {
        // A repeated call, or one made after finish began, is ignored.
        if (mCaptchaFlowStarted || isFinishing()) {
            return;
        }
        mCaptchaFlowStarted = true;
        mWaitingWebViewInit = true;
        if (mBinding != null) {
            // Reveals the content that onCreate kept invisible.
            mBinding.getRoot().setVisibility(View.VISIBLE);
        }
        initWebView();

        String thirdCaptchaInfo = HabitCache.getThirdCaptchaInfo();
        // check if captcha info is valid, if not, request it from server
        mCaptchaInfo = decryptCaptchaInfo(thirdCaptchaInfo);
        if (!TextUtils.isEmpty(thirdCaptchaInfo) && mCaptchaInfo != null) {
            JALog.d(TAG, () -> "Get captcha info from cache");
            loadUrl(thirdCaptchaInfo);
        } else {
            JALog.e(TAG, "Failed to get captcha info from cache");
            requestThirdCaptchaInfo();
        }
    }

    @Override
    public void onBackPressed() {
        // post event to cancel third captcha flow
        VerifyEvent.getInstance().post(VerifyEvent.EVENT_REQUEST_CANCEL);
        super.onBackPressed();
    }

    private void showLoading() {
        if (!isFinishing()) {
            runOnUiThread(() -> {
                // isFinishing is checked again inside the posted task because the activity may
                // start finishing before the task runs.
                if (isFinishing()) {
                    return;
                }
                if (mLoadingDialog != null && !mLoadingDialog.isShowing()) {
                    mLoadingDialog.show();
                }
            });
        }
    }

    private void dismissLoading() {
        if (!isFinishing()) {
            runOnUiThread(() -> {
                if (isFinishing()) {
                    return;
                }
                if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                    // The flag is set before dismiss so the dismiss listener treats this as a code
                    // dismissal and does not cancel; mWaitingWebViewInit is cleared because
                    // loading is over.
                    mDialogDismissedByCode = true;
                    mWaitingWebViewInit = false;
                    mLoadingDialog.dismiss();
                }
            });
        }
    }

    private void showErrorTips(String tips, boolean isFinish) {
        JAToast.show(this, tips);
        // Every caller passes true, so each error toast also cancels the flow and closes the
        // screen.
        if (isFinish) {
            VerifyEvent.getInstance().post(VerifyEvent.EVENT_REQUEST_CANCEL);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistered before teardown so VerifyEvent stops calling back into this activity.
        VerifyEvent.getInstance().removeListener(this);
        super.onDestroy();

        if (mLoadingDialog != null) {
            // A dialog still showing when its activity is destroyed leaks its window, so it is
            // closed here.
            if (mLoadingDialog.isShowing()) {
                mLoadingDialog.dismiss();
            }
            mLoadingDialog = null;
        }
    }

    @Override
    public void onEvent(final String event, final Object... obj) {
        // A code success closes the screen without posting anything further.
        if (TextUtils.equals(VerifyEvent.EVENT_CODE_SUCCESS, event)) { // pass verify
            finish();
        } else if (TextUtils.equals(VerifyEvent.EVENT_CODE_FAIL, event)) { // verify fail
            runOnUiThread(() -> {
                // Failure codes 3238 and 621 in the second argument only close the screen; any
                // other failure, including a missing or non-Integer code, also posts
                // EVENT_REQUEST_CANCEL.
                if (obj.length >= 2 && obj[1] instanceof Integer &&
                        ((Integer) obj[1] == 3238 ||
                                (Integer) obj[1] == 621)) {
                    finish();
                } else {
                    finish();
                    VerifyEvent.getInstance().post(VerifyEvent.EVENT_REQUEST_CANCEL);
                }
            });
        }
    }

    /**
     * Maps the cloud language tag to the captcha page's language code by exact match. Null, empty
     * and unlisted tags fall back to "en", so "en_US" gives "en", "id_ID" gives "in", and both
     * "zh_HK" and "zh_TW" give "tw".
     */
    private static String mapCaptchaLanguage(String cloudLanguage) {
        if (TextUtils.isEmpty(cloudLanguage)) {
            return "en";
        }
        switch (cloudLanguage) {
            case "ar_AE":
                return "ar";
            case "de_DE":
                return "de";
            case "es_ES":
                return "es";
            case "fr_FR":
                return "fr";
            case "id_ID":
                return "in";
            case "it_IT":
                return "it";
            case "ja_JP":
                return "ja";
            case "ko_KR":
                return "ko";
            case "nb_NO":
                return "nb";
            case "pt_BR":
            case "pt_PT":
                return "pt";
            case "ru_RU":
                return "ru";
            case "th_TH":
                return "th";
            case "tr_TR":
                return "tr";
            case "vi_VN":
                return "vi";
            case "zh_CN":
                return "cn";
            case "zh_HK":
            case "zh_TW":
                return "tw";
            default:
                return "en";
        }
    }

    /**
     * Target of the JSON parsed in decryptCaptchaInfo; thirdChannel and region are the fields read
     * in this class.
     */
    static class ThirdCaptchaInfo {
        int thirdChannel;
        String region;
        String sceneId;
        String prefix;
    }

    public class CaptchaJsInterface {
        // Js调用该方法，初始化获取验证码
        @JavascriptInterface
        public void noticeInit(String param) {
            JALog.i(TAG, "noticeInit");
            Map<String, String> data = new HashMap<>();
            String captchaLanguage = mapCaptchaLanguage(LanguageUtil.getCloudLanguage());
            data.put("language", captchaLanguage);
            String json = JsonUtils.toJson(data);
            JALog.i(TAG, "H5 getCaptcha data=" + json);
            // JSONObject.quote escapes the JSON into a JavaScript string literal, so the page
            // receives a call such as getCaptcha("{\"language\":\"en\"}").
            String callbackDataParams = JSONObject.quote(json);
            runOnUiThread(() -> {
                if (mBinding != null) {
                    mBinding.webView.loadUrl("javascript:getCaptcha(" + callbackDataParams + ")");
                }
            });
        }

        @JavascriptInterface
        public void pushCaptchaVerify(String resultJson) {
            JALog.i(TAG, "pushCaptchaVerify resultJson = " + resultJson);
            try {
                JSONObject successJson = new JSONObject(resultJson);
                // optString returns "" when "success" is missing, so such a result does nothing
                // and the page stays open.
                String successResult = successJson.optString("success");
                if (!TextUtils.isEmpty(successResult)) {
                    // The SMS request gets the page's verify parameter together with the channel
                    // and region from the decrypted config, as one JSON string.
                    JsonObject jsonObject = new JsonObject();
                    jsonObject.addProperty("captchaVerifyParam", successResult);
                    jsonObject.addProperty("thirdChannel", mCaptchaInfo.thirdChannel);
                    jsonObject.addProperty("region", mCaptchaInfo.region);

                    VerifyEvent.getInstance().post(VerifyEvent.EVENT_REQUEST_SMS, jsonObject.toString());
                    finish();
                }
            } catch (JSONException e) {
                JALog.e(TAG, "Failed to parse captcha result", e);
                // A malformed result posts EVENT_CODE_FAIL with the message "Parse error" and code
                // 0, rather than posting the cancel event directly.
                VerifyEvent.getInstance().post(VerifyEvent.EVENT_CODE_FAIL, "Parse error", 0);
            }
        }

        // Js调用该方法关闭H5页面
        @JavascriptInterface
        public void closeVerify(String param) {
            JALog.i(TAG, "closeVerify");
            // post event to cancel third captcha flow
            VerifyEvent.getInstance().post(VerifyEvent.EVENT_REQUEST_CANCEL);
            finish();
        }

        // Js调用该方法可以关闭AndroidNative 加载窗
        @JavascriptInterface
        public void initFinished(String param) {
            JALog.i(TAG, "initFinished");
            // Going through dismissLoading marks this as a code dismissal, so closing the dialog
            // does not trigger the user-cancel path.
            if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                dismissLoading();
            }
        }
    }

    private void requestThirdCaptchaInfo() {
        // The fetched value is written to HabitCache before it is decrypted; an empty value, an
        // undecryptable value or an HTTP error ends the screen with the verify-fail message.
        EseeCloudApi.customApp(null, null, null, new IHttpObserver<CustomInfo>() {
            @Override
            public void onHttpSuccess(String taskId, CustomInfo info) {
                String thirdCaptchaInfo = info.getThirdCaptchaInfo();
                if (!TextUtils.isEmpty(thirdCaptchaInfo)) {
                    HabitCache.setThirdCaptchaInfo(thirdCaptchaInfo);
                    ThirdCaptchaInfo checkIsValidCaptchaInfo = decryptCaptchaInfo(thirdCaptchaInfo);
                    if (checkIsValidCaptchaInfo == null) {
                        showErrorTips(getString(SrcStringManager.SRC_send_verify_fail), true);
                        return;
                    }
                    mCaptchaInfo = checkIsValidCaptchaInfo;
                    loadUrl(thirdCaptchaInfo);
                } else {
                    JALog.e(TAG, "Failed to get captcha info from server");
                    showErrorTips(getString(SrcStringManager.SRC_send_verify_fail), true);
                }
            }

            @Override
            public void onHttpError(String taskId, int statusCode, HttpError error) {
                showErrorTips(getString(SrcStringManager.SRC_send_verify_fail), true);
            }
        });
    }

    private void loadUrl(String encryptThirdCaptchaInfo) {
        // When VRCamOpenApi.useHostType is 2 the test page is the default, otherwise the release
        // page; a captcha_url string in the AccountApi.SETTINGS preferences replaces either.
        String baseUrl = VRCamOpenApi.useHostType == 2
                ? TEST_URL
                : RELEASE_AND_BETA_URL;
        // the setting (http_settings, captcha_url) points the page at another host
        baseUrl = getSharedPreferences(AccountApi.SETTINGS, MODE_PRIVATE).getString("captcha_url", baseUrl);

        // The page gets the config still encrypted, plus the app bundle and an isIOS=false marker,
        // in the form baseUrl?thirdCaptchaInfo=<base64>&app_bundle=<bundle>&isIOS=false.
        String url = baseUrl +
                "?thirdCaptchaInfo=" +
                encryptThirdCaptchaInfo +
                "&app_bundle=" +
                VRCamOpenApi.REAL_APP_BUNDLE +
                "&isIOS=false";

        JALog.i(TAG, "Load url: " + url);

        if (mBinding != null) {
            mBinding.webView.loadUrl(url);
        }
    }

    /**
     * Derives the AES key as the MD5 digest of the app bundle plus a fixed suffix; the 16 digest
     * bytes give an AES-128 key. It then decrypts the Base64 text in ECB mode without padding.
     */
    private ThirdCaptchaInfo decryptCaptchaInfo(String thirdCaptchaInfo) {
        if (TextUtils.isEmpty(thirdCaptchaInfo)) {
            return null;
        }
        try {
            String key = VRCamOpenApi.REAL_APP_BUNDLE + "YOUR_CAPTCHA_KEY_SALT";
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            byte[] keyBytes = key.getBytes(StandardCharsets.UTF_8);
            byte[] secretKey = md5.digest(keyBytes);
            // AES
            SecretKeySpec sks = new SecretKeySpec(secretKey, "AES");
            byte[] cipherBytes = Base64.decode(thirdCaptchaInfo, Base64.DEFAULT);
            // Any exception thrown here, such as bad Base64 or decoded input that is not a whole
            // number of 16-byte blocks (required by NoPadding), is caught and yields null.
            Cipher cipher = Cipher.getInstance("AES/ECB/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, sks);

            byte[] plain = cipher.doFinal(cipherBytes);
            // Trailing NUL characters are trimmed before parsing; a 40-byte JSON text filled with
            // NULs to 48 bytes comes back as the original 40.
            String plainText = new String(plain, StandardCharsets.UTF_8)
                    .replaceAll("\0+$", "");
            return JsonUtils.fromJson(plainText, ThirdCaptchaInfo.class);
        } catch (Exception e) {
            JALog.e(TAG, "decryptCaptchaInfo error", e);
            return null;
        }
    }
}
