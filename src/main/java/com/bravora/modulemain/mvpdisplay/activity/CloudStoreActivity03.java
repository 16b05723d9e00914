/*
 * Hosts the store web pages in a WebView and links their script to native payment, device and
 * navigation code. init injects the routed order id, applies ODM colours and reads the launch
 * extras, which creates the presenter. It then builds the URL from the from extra, the cached
 * host, account and store config, and loads it. JSBridge methods called by page script either post
 * UI work to the main thread or forward requests to the presenter. The presenter replies through
 * the CloudStoreView methods, which call page functions via javascript: URLs. The WebView clients
 * switch between page, loading overlay and error layout using loadFailed.
 */
package com.bravora.modulemain.mvpdisplay.activity;

import android.animation.ValueAnimator;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import androidx.core.text.TextUtilsCompat;
import androidx.core.view.ViewCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alipay.sdk.app.H5PayCallback;
import com.alipay.sdk.app.PayTask;
import com.alipay.sdk.util.H5PayResultModel;
import com.bradelor.moduleperson.databinding.PersonActivityCloudStoreBinding;
import com.bradelor.moduleperson.log.DataLogger;
import com.bradelor.moduleperson.log.ExposureLogger;
import com.bradelor.moduleperson.log.ExposureLoggerImpl;
import com.bradelor.moduleperson.log.GeneralDataLogger;
import com.bradelor.moduleperson.log.PageLogger;
import com.bradelor.moduleperson.log.PageLoggerImpl;
import com.google.common.reflect.TypeToken;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.dalvafen.http.api.AccountApi;
import com.dalvafen.http.api.ApiUrls;
import com.dalvafen.http.manager.ThumbManager;
import com.dalvafen.http.pojo.device.ThumbInfo;
import com.bravora.commonutils.utils.LanguageUtil;
import com.dalvafen.modulelist.manager.DeviceListManager;
import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;
import com.dalvafen.modulelogin.util.WeChatMiniProgramHelper;
import com.bravora.commonutils.cache.AppConfigCache;
import com.bravora.commonutils.cache.CacheHelper;
import com.bravora.commonutils.databinding.CommonIncludeTitleActivityBinding;
import com.bravora.commonutils.dialog.CommonDialog;
import com.bravora.commonutils.dialog.ImageTipDialog;
import com.bravora.commonutils.dialog.LoadingDialog;
import com.bravora.commonutils.dialog.MessageDialog;
import com.bravora.commonutils.helper.AccountHelper;
import com.nordatra.base.log.JALog;
import com.bravora.commonutils.mvpbase.BaseMVPActivity;
import com.bravora.commonutils.odm.JAODMManager;
import com.bravora.commonutils.odm.ListConstants;
import com.bravora.commonutils.odm.ODMUtil;
import com.bravora.commonutils.odm.ReferConstant;
import com.bravora.commonutils.odm.round2.JACloudStore;
import com.bravora.commonutils.router.RouterHelper;
import com.bravora.commonutils.utils.ActivityStarter;
import com.bravora.commonutils.utils.AppSettingsUtil;
import com.bravora.commonutils.utils.AppVersionUtil;
import com.bravora.commonutils.utils.DensityUtil;
import com.bravora.commonutils.utils.FileUtil;
import com.bravora.commonutils.utils.GsonHelper;
import com.bravora.commonutils.utils.NetworkUtil;
import com.bravora.commonutils.utils.PermissionRequester;
import com.bravora.commonutils.utils.ScreenUtil;
import com.bravora.commonutils.utils.StatusBarUtil;
import com.bravora.modulemain.R;
import com.bravora.modulemain.activity.BaseCommonH5Activity;
import com.bravora.modulemain.activity.store.WebViewActivity;
import com.bravora.modulemain.mvpdisplay.contact.CloudStorePresenter;
import com.bravora.modulemain.mvpdisplay.contact.CloudStoreView;
import com.bravora.modulemain.mvpdisplay.presenter.CloudStorePresenterImpl;
import com.bravora.modulesrc.AppStrings;

import java.io.BufferedInputStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Route path under which RouterHelper and ARouter open this screen; the ARouter injector fills
 * orderId when init calls inject.
 */
@Route(path = "/ModuleMain/CloudStoreActivity03")
public class CloudStoreActivity03 extends BaseMVPActivity<PersonActivityCloudStoreBinding> implements CloudStoreView {

    private static final String TAG = "CloudStoreActivity03";

    /**
     * Half-turn applied to back arrows when the default locale is right-to-left, so the arrow
     * points the other way.
     */
    private static final float ROTATION_ANGLE = 180.0f;
    private static final int REQUEST_CODE_EXCHANGE = 1;
    /**
     * These INT_ values are only compared with fromPage in initWebView to choose the store path
     * and query. A from value matching none of them keeps the base host with no path and no extra
     * parameters.
     */
    private static final int INT_TEN = 10;
    private static final int INT_TWELVE = 12;
    private static final int INT_THIRTEEN = 13;
    private static final int INT_FOURTEEN = 14;
    private static final int INT_FIFTEEN = 15;
    private static final int INT_SIXTEEN = 16;
    private static final int INT_EIGHTEEN = 18;
    private static final int INT_TWENTY_TWO = 22;
    private static final int INT_TWENTY_FOUR = 24;
    private static final int INT_TWENTY_SIX = 26;
    private static final int INT_THIRTY = 30;
    private static final int INT_THIRTY_ONE = 31;
    private static final int INT_THIRTY_TWO = 32;
    private static final int INT_THIRTY_THREE = 33;
    private static final int INT_THIRTY_FOUR = 34;
    private static final int INT_THIRTY_FIVE = 35;
    private static final int INT_FORTY = 40;
    private static final int INT_FORTY_ONE = 41;
    private static final int INT_FORTY_FOUR = 44;
    /**
     * Local broadcast action sent before leaving while paymentSucceeded is true. The back
     * handlers, navGoBack and the iosnavgoback URL send it, so in-process listeners can react to a
     * purchase.
     */
    private static final String CLOUD_STATE_CHANGED = "CLOUD_STATE_CHANGED";
    /**
     * Name of the page function notifyCallType calls, giving javascript:calltype(dialogType).
     */
    private static final String DIALOG_TITLE_CALL = "calltype";
    /**
     * Page function that receives the exchange scan result in onActivityResult.
     */
    private static final String JS_METHOD_REDEMPTION = "redemption";
    /**
     * Same value as Activity.RESULT_OK; used both for setResult and for checking the exchange scan
     * result.
     */
    private static final int RESULT_SUCCESS = -1;
    private static final String EXTRA_UID_KEY = "uid_key";
    private static final String EXTRA_CHANNEL = "channel";
    private static final String EXTRA_FROM = "from";
    /**
     * Request code for the in-app WebViewActivity opened by OpenAlipayApp. onActivityResult only
     * branches on REQUEST_CODE_EXCHANGE, so the return is picked up through returnFromAlipay in
     * onResume instead.
     */
    private static final int REQUEST_CODE_ALIPAY = 2;
    /**
     * Only grant results carrying this request code reach the presenter or the settings dialog in
     * onRequestPermissionsResult.
     */
    private static final int PERMISSION_REQUEST_CAMERA = 105;
    /**
     * The loading bar is animated from 10 to 90 over 15000 ms instead of tracking real load
     * progress. It stays at 90 if the page has not finished by then.
     */
    private static final int WEBVIEW_PROGRESS_MIN = 10;
    private static final int WEBVIEW_PROGRESS_MAX = 90;
    private static final int WEBVIEW_PROGRESS_DURATION = 15000;
    /**
     * Query fragments appended after the leading ?access_token= parameter, so each begins with an
     * ampersand.
     */
    private static final String PARAM_CLOUD_DESC = "&CloudDescription=true";
    private static final String PARAM_CHANNEL = "&channel=";
    private static final String PARAM_APP_BUNDLE = "&app_bundle=";
    private static final String PARAM_APP_LANGUAGE = "&goods_language=";
    private static final String PARAM_NATIVE_VERSION = "&version_number=";
    private static final String PARAM_USER_NAME = "&userName=";
    private static final String PARAM_SHOP = "&shop=";
    /**
     * Favicon requests ending in this path are answered from the bundled icon_loading.png asset
     * instead of the network.
     */
    private static final String FAVICON = "/favicon.ico";
    private static final String ASSETS_FAVICON = "icon_loading.png";
    /**
     * Appended to every URL built by initWebView; its value is only the isIOS=false flag.
     */
    private static final String URL_CLOUD_ORDER_LIST = "&isIOS=false";

    /**
     * Created in readIntentExtras; stays null if that method returns early for an unknown device.
     */
    private CloudStorePresenter presenter;
    /**
     * Set by the presenter through setPayResult and returned to the caller as the PayResult extra
     * in finishWithResult.
     */
    private boolean payResult = false;
    /**
     * Device found for deviceUid. It supplies channelCount and marks shared devices, which force
     * the iot shop parameter in initWebView.
     */
    private DeviceWrapper deviceWrapper;

    /**
     * Filled from the INTENT_ORDER_ID extra by the ARouter injector; only the fromPage 16
     * order-detail URL uses it.
     */
    @Autowired(name = "INTENT_ORDER_ID")
    int orderId;

    private String deviceUid;
    private int channel;
    /**
     * Set just before handing off to Alipay or WeChat. onResume clears whichever is set and
     * reopens the pay choice dialog once. shouldOverrideUrlLoading clears returnFromAlipay on
     * every navigation.
     */
    private boolean returnFromAlipay;
    private boolean returnFromWeChat;
    /**
     * Dialogs are created lazily and reused; onDestroy dismisses any that are showing.
     */
    private MessageDialog tipDialog;
    private MessageDialog payChoiceDialog;
    private LoadingDialog loadingDialog;
    private CommonDialog permissionDialog;
    private CommonDialog confirmDialog;
    /**
     * Fake progress animation, restarted on each onPageStarted and cancelled in onPageFinished or
     * onDestroy.
     */
    private ValueAnimator progressAnimator;
    /**
     * Becomes true on a successful pay callback and is never reset in this class. While it is
     * true, leaving the screen sends the CLOUD_STATE_CHANGED broadcast.
     */
    private boolean paymentSucceeded;
    /**
     * Read from the web_full_status extra, default true; initStatusBar picks the status bar layout
     * from it.
     */
    private boolean webFullScreen;
    private int channelCount;
    /**
     * Set by the error callbacks, cleared in onPageStarted, and read in onPageFinished to choose
     * between the page and the error layout.
     */
    private boolean loadFailed = false;
    /**
     * Only set when the matching getter hands out the logger, so onDestroy uploads just the
     * loggers that were used; dataLogger is uploaded unconditionally.
     */
    private boolean pageLogUsed;
    private boolean exposureLogUsed;

    /**
     * Holds -1 until readIntentExtras replaces it with the from extra. That extra defaults to 0,
     * which matches no URL branch.
     */
    private int fromPage = -1;

    private final DataLogger dataLogger = new GeneralDataLogger();
    private final PageLogger pageLogger = new PageLoggerImpl();
    private final ExposureLogger exposureLogger = new ExposureLoggerImpl();


    /**
     * Finishes this screen, first opening the main activity when the account launch type is 1.
     * Most exit paths, including finishWithResult, end here.
     */
    public void backToMainPage() {

        if (AccountHelper.getInstance().getLaunchType() == 1) {
            JALog.i(TAG, "start Main Aty");
            RouterHelper.build("/ModuleMain/X35MainActivity")
                    .navigation();
        }
        finish();
    }

    /**
     * Asks which payment app to use. The dialog is styled once, according to ODM_STYLE, but both
     * listeners are rebound on every call so they carry the latest payType. Cancel leads to
     * onWeChatPayChoice and confirm to onAliPayChoice.
     */
    @Override
    public void showPayDialog(final int payType) {
        // A dialog shown on a finishing or destroyed activity would fail, so nothing is shown
        // then.
        if (this.isDestroyed() || this.isFinishing()) {
            return;
        }
        // The first call builds and shows the dialog here; later calls only reach the isShowing
        // check below.
        if (payChoiceDialog == null) {
            payChoiceDialog = new MessageDialog(this);
            payChoiceDialog.show();
            payChoiceDialog.setCanceledOnTouchOutside(false);
            payChoiceDialog.cancelTv.setVisibility(View.VISIBLE);
            payChoiceDialog.confirmTv.setVisibility(View.VISIBLE);
            payChoiceDialog.confirmTv.setTextColor(ContextCompat.getColor(this,
                    R.color.x));
            payChoiceDialog.cancelTv.setTextColor(ContextCompat.getColor(this,
                    R.color.d));
            if (ListConstants.ODM_STYLE) {
                payChoiceDialog.contentLayout.setBackgroundResource(R.drawable.w);
                payChoiceDialog.decorTop.setVisibility(View.VISIBLE);
                payChoiceDialog.decorBottom.setVisibility(View.VISIBLE);
                payChoiceDialog.confirmTv.setText(AppStrings.ts);
                payChoiceDialog.confirmTv.setTextColor(getResources().getColor(R.color.U0));
                payChoiceDialog.cancelTv.setText(AppStrings.Jk);
                payChoiceDialog.messageTv.setText(AppStrings.ds);
            } else {
                String title = getStringById(AppStrings.Ql);
                String right = getStringById(AppStrings.c0);
                String left = getStringById(AppStrings.b0);
                payChoiceDialog.confirmTv.setText(right);
                payChoiceDialog.cancelTv.setText(left);
                payChoiceDialog.messageTv.setText(title);
            }
        }
        if (!payChoiceDialog.isShowing()) {
            payChoiceDialog.show();
        }
        payChoiceDialog.cancelTv.setOnClickListener(v -> onWeChatPayChoice(payType, v));
        payChoiceDialog.confirmTv.setOnClickListener(v -> onAliPayChoice(payType, v));
    }

    /**
     * payType 0 switches the presenter to pay channel 2 and uploads an unpaid status. Values 1 and
     * 2, which onResume passes after WeChat and Alipay returns, let the page restart payment with
     * EasyPaymentCall(0). Any other value only dismisses the dialog.
     */
    private void onWeChatPayChoice(int payTypeFromH5, View view) {
        payChoiceDialog.dismiss();
        switch (payTypeFromH5) {
            case 0:
                presenter.setPayChannel(2);
                presenter.uploadPayStatus(1, 0, "未支付", "/cloud/wxpay");
                break;
            case 1:
            case 2:
                binding.webView.loadUrl("javascript:EasyPaymentCall(0)");
                break;
            default:
        }
    }

    /**
     * Counterpart of onWeChatPayChoice for the confirm button. payType 0 asks the presenter to
     * check the Alipay order, 1 and 2 call EasyPaymentCall(1), and other values only dismiss.
     */
    private void onAliPayChoice(int payTypeFromH5, View view) {
        payChoiceDialog.dismiss();
        switch (payTypeFromH5) {
            case 0:
                presenter.checkAliPayOrder();
                break;
            case 1:
            case 2:
                binding.webView.loadUrl("javascript:EasyPaymentCall(1)");
                break;
            default:
        }
    }

    /**
     * Configures the title bar, WebView, script bridge and clients, then builds the store URL and
     * loads it. It relies on readIntentExtras having already set fromPage, deviceUid, channel,
     * channelCount and the presenter.
     */
    private void initWebView() {

        bindBackButton();
        // Bound before the clients are set, because CloudWebChromeClient.onProgressChanged reads
        // titleBinding once loading starts.
        titleBinding = CommonIncludeTitleActivityBinding.bind(binding.getRoot());
        binding.errorLayout.retryBtn.setText(getStringById(AppStrings.K4));

        // Right-to-left locales also rotate the loading overlay's back arrow.
        if (TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) ==
                ViewCompat.LAYOUT_DIRECTION_RTL) {
            binding.loadingLayout.backIv.setRotation(ROTATION_ANGLE);
        }
        WebSettings webSetting = binding.webView.getSettings();
        webSetting.setDomStorageEnabled(true);
        // 设置允许执行JS脚本
        webSetting.setJavaScriptEnabled(true);
        // 设置允许访问网络图像
        webSetting.setBlockNetworkImage(false);
        // 设置自适应屏幕，两者合用
        webSetting.setUseWideViewPort(true);
        webSetting.setLoadWithOverviewMode(true);
        // 设置文字缩放
        webSetting.setTextZoom(100);
        // 允许弹窗
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        // Mixed-content mode exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //  5.0以上，打开混合模式
            webSetting.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        // 注册JS交互接口
        binding.webView.addJavascriptInterface(new JSBridge(), "androidNative");
        // 设置加载模式
        binding.webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        // 开启调试
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                && (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            // Remote debugging of the page is turned on only for debuggable builds on API 19 or
            // later.
            WebView.setWebContentsDebuggingEnabled(true);
        }
        binding.webView.setWebViewClient(new CloudWebViewClient());
        binding.webView.setWebChromeClient(new CloudWebChromeClient());


        // Retry and the loading overlay's back arrow are wired here; the title bar back button was
        // wired by bindBackButton.
        binding.errorLayout.retryBtn.setOnClickListener(this::onRetryClick);
        binding.loadingLayout.backIv.setOnClickListener(this::onLeftBackClick);

        // The host defaults to the API base URL, and fromPage picks the path and params below. A
        // cached store host can later replace the host and empty the path.
        String host = ApiUrls.getBaseUrl();
        String path = "";
        String params = "";

        // Each from code maps to a store path and a query fragment. For example, fromPage 24 with
        // deviceUid X gives params &page=cloud&eseeid=X, and without a uid just &page=cloud.
        if (fromPage == INT_TWELVE) {
            path = ApiUrls.getCloudStorePath();
            params = "";
        } else if (fromPage == INT_TWENTY_FOUR) {
            path = ApiUrls.getCloudStorePath();
            if (deviceUid != null) {
                params = "&page=cloud&eseeid=" + deviceUid;
            } else {
                params = "&page=cloud";
            }
        } else if (fromPage == INT_THIRTY_THREE) {
            path = ApiUrls.getCloudStorePath();
            params = "&page=cloud";
        } else if (fromPage == INT_TEN || fromPage == INT_FOURTEEN || fromPage == INT_TWENTY_SIX) {
            path = ApiUrls.getCloudStorePath();
            params = "&eseeid=" + deviceUid + PARAM_CHANNEL + channel +
                    "&channel_count=" + channelCount;
        } else if (fromPage == INT_THIRTY_TWO) {
            path = ApiUrls.getCloudStorePath();
            params = PARAM_CLOUD_DESC;
        } else if (fromPage == INT_FIFTEEN) {
            // The order list page uses the store path plus a hash route and sends the channel as
            // service_channel.
            path = ApiUrls.getStorePath() + "src/OrderList/OrderList.html#/";
            params = "&eseeid=" + deviceUid + "&service_channel=" + channel;
        } else if (fromPage == INT_SIXTEEN) {
            path = ApiUrls.getStorePath() + "src/OrderList/OrderListDetails.html#/";
            // orderId comes from the routed INTENT_ORDER_ID extra, injected at the start of init.
            params = "&order_id=" + orderId;
        } else if (fromPage == INT_THIRTEEN) {
            path = ApiUrls.getCloudStorePath();
            params = "&eseeid=" + deviceUid + PARAM_CHANNEL + channel +
                    "&channel_count=" + channelCount + "&renewal_fee=true";
        } else if (fromPage == INT_EIGHTEEN) {
            path = ApiUrls.getStorePath();
        } else if (fromPage == INT_TWENTY_TWO) {
            path = ApiUrls.getStorePath() + "#/";
            // Here params come from the presenter, which readIntentExtras has already created.
            params = presenter.getUrlParams();
        } else if (fromPage == INT_THIRTY_ONE) {
            path = ApiUrls.getCloudStorePath();
            params = "&toCloudOrderList=true";
        } else if (fromPage == INT_THIRTY) {
            path = ApiUrls.getCloudStorePath();
            params = "&toFlowOrderList=true";
        } else if (fromPage == INT_THIRTY_FOUR) {
            path = ApiUrls.getCloudStorePath();
            params = "&shop=cloud";
        } else if (fromPage == INT_THIRTY_FIVE) {
            path = ApiUrls.getCloudStorePath();
            params = "&shop=iot";
        } else if (fromPage == INT_FORTY) {
            path = ApiUrls.getCloudStorePath();
            params = "&toCloudMall=true";
        } else if (fromPage == INT_FORTY_ONE) {
            path = ApiUrls.getCloudStorePath();
            params = "&page=cloud";
        } else if (fromPage == INT_FORTY_FOUR) {
            path = ApiUrls.getCloudStorePath();
            params = "&toRedemptionCode=true";
        }
        // A non-empty cached store host replaces the host and drops the path, while the fromPage
        // params are still appended.
        if (!TextUtils.isEmpty(CacheHelper.getInstance().getStoreHost())) {
            host = CacheHelper.getInstance().getStoreHost();
            path = "";
        }

        // The optional referrer extra is added after the fromPage params.
        String redefine = getIntent().getStringExtra(ReferConstant.REFER_FROM);
        if (!TextUtils.isEmpty(redefine)) {
            params += "&refermodel=" + redefine;
        }
        StringBuilder urlSpliced = new StringBuilder();

        // Layout:
        // host+path?access_token=T&app_bundle=B&goods_language=L&isIOS=false&version_number=V&userName=U,
        // followed by params. With host H, an empty path and params &page=cloud, the URL ends in
        // &userName=U&page=cloud.
        urlSpliced.append(host)
                .append(path)

                .append("?access_token=")
                .append(CacheHelper.getInstance().getAccessToken())
                .append(PARAM_APP_BUNDLE)
                .append(ApiUrls.appBundle)
                .append(PARAM_APP_LANGUAGE)
                .append(LanguageUtil.getLanguage())
                .append(URL_CLOUD_ORDER_LIST)
                .append(PARAM_NATIVE_VERSION)
                .append(AppVersionUtil.getVersionName(this))
                .append(PARAM_USER_NAME)
                .append(encodedUserName())
                .append(params);

        // 传入 shop=cloud 用于提示进入云存储商城
        // 传入 shop=iot 用于提示进入流量商城

        if (AppConfigCache.isCloudStoreEnabled() && AppConfigCache.getIotStoreMode() != 1) {
            // A shop value already in params (fromPage 34 or 35) is kept. Otherwise cloud is added
            // when the cloud store is enabled and IoT mode is not 1, and iot when only IoT mode 1
            // applies. The other two combinations add nothing.
            if (urlSpliced.indexOf(PARAM_SHOP) == -1) {
                urlSpliced.append(PARAM_SHOP)
                        .append("cloud");
            }
        } else if (!AppConfigCache.isCloudStoreEnabled() && AppConfigCache.getIotStoreMode() == 1) {
            if (urlSpliced.indexOf(PARAM_SHOP) == -1) {
                urlSpliced.append(PARAM_SHOP)
                        .append("iot");
            }
        }

        // Shared devices in IoT mode 1 are forced to iot. Everything from the last &shop= to the
        // end is cut, then &shop=iot is appended. The cut also drops parameters, such as
        // refermodel, that followed a shop value from params.
        if (AppConfigCache.getIotStoreMode() == 1 && deviceWrapper != null && deviceWrapper.isFromShare()) {
            // 如果 UID 为分享设备的 ID ，进入流量商城 .
            int lastIndex = urlSpliced.lastIndexOf(PARAM_SHOP);
            // lastIndex is -1 when no shop was present; 0 cannot occur because the host comes
            // first.
            if (lastIndex > 0) {
                urlSpliced.delete(lastIndex, urlSpliced.length());
            }
            urlSpliced.append(PARAM_SHOP)
                    .append("iot");
        }
        String url = urlSpliced.toString();

        binding.webView.loadUrl(url);
    }

    /**
     * Title bar back goes straight to backToMainPage, without the CLOUD_STATE_CHANGED broadcast
     * that onBackClicked sends.
     */
    private void bindBackButton() {
        View btnBack = findViewById(com.bravora.commonutils.R.id.common_title_back_fl);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JALog.i(TAG, "onClickBack");
                backToMainPage();
            }
        });
        if (TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) ==
                ViewCompat.LAYOUT_DIRECTION_RTL) {
            btnBack.setRotation(ROTATION_ANGLE);
        }
    }

    /**
     * Used when the page asks for full screen: content is laid out under the status bar, and the
     * status bar font colour follows darkFont.
     */
    private void applyStatusBarStyle(boolean darkFont) {
        ScreenUtil.setFullScreen(this, true);
        StatusBarUtil.setStatusBarDarkFont(this, darkFont);
        StatusBarUtil.setNavigationBarDarkFont(this, false);
    }

    /**
     * Sets a white status bar colour for removeFullScreen; the navigation bar font is set the same
     * way as in applyStatusBarStyle.
     */
    private void resetStatusBar() {
        ScreenUtil.setStatusColor(this, Color.WHITE);
        StatusBarUtil.setNavigationBarDarkFont(this, false);
    }

    private void onLeftBackClick(View v) {
        onBackClicked();

    }

    /**
     * Back from the loading overlay: broadcasts the state change if a payment succeeded, then
     * leaves through backToMainPage.
     */
    public void onBackClicked() {
        if (paymentSucceeded) {
            LocalBroadcastManager.getInstance(CloudStoreActivity03.this)
                    .sendBroadcast(new Intent(CLOUD_STATE_CHANGED));
        }
        JALog.i(TAG, "onClickBack");
        backToMainPage();
    }

    /**
     * Offline, only a message is shown. With history, the page is told through Disconnected() and
     * handles recovery itself; without history, the WebView reloads the current URL.
     */
    void onRetryClick(View v) {
        if (!NetworkUtil.isNetworkAvailable(this)) {
            showMessage(getString(R.string.N));
            return;
        }
        if (binding.webView.canGoBack()) {
            binding.webView.loadUrl("javascript:Disconnected()");
        } else {
            binding.webView.reload();
        }
    }

    public class JSBridge {


        /**
         * Pairs a device id with its thumbnail data for getAvatar; imgPath stays empty when no
         * thumbnail can be read.
         */
        private class AvatarItem {
            private String eseeId;
            private String imgPath;
        }


        @JavascriptInterface
        public void showHelp() {

        }

        /**
         * Opens the URL in an external handler; the recharge-alert setting may put a confirmation
         * dialog in front of it.
         */
        @JavascriptInterface
        public void jumpOutside(final String url) {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            runOnUiThread(() -> startIntentOrRecharge(intent));
        }

        /**
         * type 2 opens the URL in the in-app H5 activity. Any other type opens an ACTION_VIEW
         * intent directly, without the recharge confirmation that jumpOutside applies.
         */
        @JavascriptInterface
        public void jumpOutsideWithType(final String url, final int type) {
            if (type == 2) {
                BaseCommonH5Activity.startActivity(CloudStoreActivity03.this, url, null);
            } else {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                ActivityStarter.startActivity(CloudStoreActivity03.this, intent);
            }
        }

        /**
         * When the ODM recharge-alert flag is on, the intent waits behind startIntentWithConfirm;
         * otherwise it starts at once.
         */
        private void startIntentOrRecharge(final Intent intent) {
            if (JAODMManager.mJAODMManager.getJaMe().isRechargeAlertEnable()) {
                // 是否开启再次充值确认弹窗
                startIntentWithConfirm(intent);
            } else {
                ActivityStarter.startActivity(CloudStoreActivity03.this, intent);
            }
        }

        /**
         * url is relative to the store path, so src/Goods/Goods.html loads base URL + store path +
         * src/Goods/Goods.html. The load is skipped if the activity is finishing.
         */
        @JavascriptInterface
        public void loadUrl(final String url) {
            String googUrl = ApiUrls.getBaseUrl() + ApiUrls.getStorePath() + url;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (!isFinishing()) {
                        Log.i(TAG, "run --url: " + googUrl);
                        binding.webView.loadUrl(googUrl);
                    }
                }
            });
        }

        /**
         * Marks the account as logged out and clears saved login data. It then opens the login
         * screen with CLEAR_TOP and SINGLE_TOP, so an existing login activity in the task is
         * reused and the activities above it are finished.
         */
        @JavascriptInterface
        public void goAppLogin() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    AccountApi.getInstance().setLoggedIn(false);
                    AccountHelper.getInstance().clearLoginInfo();
                    RouterHelper.build("/ModuleLogin/MainLoginActivity")
                            .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            .navigation(CloudStoreActivity03.this);
                }
            });

        }

        @JavascriptInterface
        public void gotoCloudIntroduce() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                }
            });

        }

        /**
         * Sets RESULT_OK before asking the presenter to bind uuid with type, and deviceToken is
         * not forwarded. finishWithResult later replaces this result with one carrying extras.
         */
        @JavascriptInterface
        public void bindDevice(String uuid, String type, String deviceToken) {
            setResult(RESULT_SUCCESS);
            presenter.bindDevice(uuid, type);
        }

        /**
         * Only the id and the master socket port reach the presenter; the other arguments are
         * ignored.
         */
        @JavascriptInterface
        public void connectDevice(String eseeId, String deviceTypeInteger,
                                            String deviceToken, int masterSocketPort) {
            presenter.connectDevice(eseeId, masterSocketPort);
        }

        /**
         * Only eseeId and masterSocketPort are passed on; the type, token, activation key and
         * access URL arguments are unused.
         */
        @JavascriptInterface
        public void getDeviceModel(String eseeId, String deviceTypeInteger,
                                                 String deviceToken, int masterSocketPort, String activationKey, String thirdAccessUrl) {
            presenter.getDeviceModel(eseeId, masterSocketPort);
        }

        /**
         * Forwards the pay status to the presenter. paymentSucceeded turns true when
         * intervalPayType is 0, and a later non-zero call does not clear it.
         */
        @JavascriptInterface
        public void Pay_status(String outTradeNo, String deviceId, int intervalPayType,
                                         int productType) {
            presenter.onPayStatus(outTradeNo, deviceId, intervalPayType, productType);
            if(!paymentSucceeded) {
                paymentSucceeded = intervalPayType == 0;
            }
        }

        /**
         * value is a JSON string that the presenter reports as is; a null value is dropped.
         */
        @JavascriptInterface
        public void CloudBuried_point(String value) {
            Log.e(TAG, "CloudBuried_point: " + value);
            if (value == null) {
                return;
            }
            presenter.reportBuriedPointJson(value);
        }

        @JavascriptInterface
        public void CloudBuriedPoint(String pageName, int type, int other) {
            presenter.reportBuriedPoint(pageName, type, other);
        }

        /**
         * Script back runs the same handleBackPress logic as the system back key, on the UI
         * thread.
         */
        @JavascriptInterface
        public void onClickBack() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    handleBackPress();
                }
            });
        }

        private void enterFullScreen() {
            applyStatusBarStyle(true);
        }

        private void exitFullScreen() {
            resetStatusBar();
        }

        /**
         * The page asks to draw under the status bar with a dark status font.
         */
        @JavascriptInterface
        public void setFullScreen() {
            Log.w(TAG, "setFullScreen: ");
            runOnUiThread(() -> enterFullScreen());
        }

        @JavascriptInterface
        public void removeFullScreen() {
            Log.w(TAG, "removeFullScreen: ");
            runOnUiThread(() -> {
                exitFullScreen();
            });
        }

        /**
         * Sends the stored ODM store config to getODM, adding a statusBarHeight entry as a string
         * holding the dp value cast to int. If the config is empty or not a flat JSON object, Gson
         * returns null or throws, and the catch ignores it. The unchanged string is then sent.
         */
        @JavascriptInterface
        public void getODMData() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (isFinishing()) {
                        return;
                    }
                    String odmDataStr = ODMUtil.getJaCloudStoreStr();
                    try {
                        Type type = new TypeToken<Map<String, String>>() {
                        }.getType();
                        Map<String, String> odmMap = GsonHelper.getGson().fromJson(odmDataStr, type);
                        int statusBarHeight = ScreenUtil.getStatusBarHeight(CloudStoreActivity03.this);
                        odmMap.put("statusBarHeight", "" + (int) DensityUtil.px2dp(CloudStoreActivity03.this, statusBarHeight));
                        odmDataStr = GsonHelper.getGson().toJson(odmMap);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Log.d(TAG, "H5 ODM str--->" + odmDataStr);
                    // The JSON is passed unquoted, as an object literal argument.
                    binding.webView.loadUrl("javascript:getODM(" + odmDataStr + ")");
                }
            });
        }

        /**
         * Only type alreadySee gets a reply,
         * CallFreeCloudStorage({"type":"alreadySee","data":[]}); other types and the data argument
         * are ignored.
         */
        @JavascriptInterface
        public void FreeCloudStorage(String type, String data) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (isFinishing()) {
                        return;
                    }
                    JsonObject object = new JsonObject();
                    object.addProperty("type", type);
                    if (TextUtils.equals("alreadySee", type)) {
                        JsonArray array = new JsonArray();
                        object.add("data", array);
                        binding.webView.loadUrl("javascript:CallFreeCloudStorage(" + object + ")");
                    }
                }
            });
        }

        /**
         * Opens the support centre in feedback mode for the given device id.
         */
        @JavascriptInterface
        public void GoHelpPage(final String device) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("feedback", true);
                    bundle.putString("esee_id", device);
                    RouterHelper.build("/ModulePerson/SupportCenterActivity").with(bundle).navigation();
                }
            });
        }

        /**
         * params is JSON with id, path, outUrl and browserType. The fallback listener runs when
         * the helper cannot open the mini program. With no outUrl it shows a toast; browserType 2
         * opens outUrl in the in-app H5 activity; any other value, including a missing one read as
         * 0, opens it externally. Malformed JSON does nothing.
         */
        @JavascriptInterface
        public void JumpToWeChatMiniProgram(final String params) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        JSONObject jsonObject = new JSONObject(params);
                        String id = jsonObject.optString("id");
                        String path = jsonObject.optString("path");
                        String outUrl = jsonObject.optString("outUrl");
                        int browserType = jsonObject.optInt("browserType");
                        WeChatMiniProgramHelper.getInstance().setFallbackListener(new WeChatMiniProgramHelper.FallbackListener() {
                            @Override
                            public void onFallback() {
                                if (TextUtils.isEmpty(outUrl)) {
                                    showToast(getStringById(AppStrings.pX));
                                } else if (browserType == 2) {
                                    BaseCommonH5Activity.startActivity(CloudStoreActivity03.this, outUrl, null);
                                } else {
                                    Uri uri = Uri.parse(outUrl);
                                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                    ActivityStarter.startActivity(CloudStoreActivity03.this, intent);
                                }
                            }
                        });
                        WeChatMiniProgramHelper.getInstance().open(CloudStoreActivity03.this, id, path);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        }

        /**
         * Starts the scan flow, then finishes this screen in the same step, unlike
         * addDeviceByScan, which keeps it open. With smart scan enabled, the flow is camera
         * permission then the scan screen; otherwise it is the add-device type screen.
         */
        @JavascriptInterface
        public void addDeviceByScanCode() {

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (DensityUtil.smartScanEnabled) {
                        PermissionRequester.requestCameraPermission(CloudStoreActivity03.this, granted -> {
                            startScan(granted);
                        });
                    } else {
                        RouterHelper.navigate("/ModuleDevice/AddDeviceTypeActivity");
                    }
                    finish();
                }
            });
        }

        @JavascriptInterface
        public void showToast(String toast) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(CloudStoreActivity03.this, toast, Toast.LENGTH_SHORT).show();
                }
            });
        }

        @JavascriptInterface
        public void nativeShowLoading() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showLoading();
                }
            });
        }

        @JavascriptInterface
        public void nativeDismissLoading() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    dismissLoading();
                }
            });
        }

        @JavascriptInterface
        public void navGoBack() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (paymentSucceeded) {
                        LocalBroadcastManager.getInstance(CloudStoreActivity03.this)
                                .sendBroadcast(new Intent(CLOUD_STATE_CHANGED));
                    }
                    backToMainPage();
                }
            });
        }

        @JavascriptInterface
        public void navGoCloudList() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            });
        }

        @JavascriptInterface
        public void addDeviceByScan() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (DensityUtil.smartScanEnabled) {
                        PermissionRequester.requestCameraPermission(CloudStoreActivity03.this, granted -> {
                            startScan(granted);
                        });
                    } else {
                        RouterHelper.navigate("/ModuleDevice/AddDeviceTypeActivity");
                    }
                }
            });
        }

        /**
         * Opens the scan screen with SINGLE_TOP; the granted argument does not change what
         * happens.
         */
        private void startScan(boolean isPermissionGranted) {
            RouterHelper.build("/ModuleDevice/SmartScanActivity")
                    .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    .navigation(CloudStoreActivity03.this);
        }

        /**
         * Opens the scan screen in exchange mode for a result; onActivityResult hands its
         * ExchangeResult extra to the page's redemption function.
         */
        @JavascriptInterface
        public void exchangeMethod() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (isFinishing()) {
                        return;
                    }
                    PermissionRequester.requestCameraPermission(CloudStoreActivity03.this, granted -> {
                        RouterHelper.build("/ModuleDevice/SmartScanActivity")
                                .withBoolean("cloudExchange", true)
                                .withBoolean("otherAddWay", false)
                                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                                .navigation(CloudStoreActivity03.this, REQUEST_CODE_EXCHANGE);
                    });
                }
            });
        }


        /**
         * Page payType 0 maps to presenter pay type 1 and 1 maps to 2, both with third argument 1
         * and an empty product id; other values are ignored.
         */
        @JavascriptInterface
        public void continuousPackagePay(String orderid, int payType, String goodsType) {
            if (payType == 0) {
                presenter.continuousPay(orderid, 1, 1, goodsType, "");
            } else if (payType == 1) {
                presenter.continuousPay(orderid, 2, 1, goodsType, "");
            }
        }

        @JavascriptInterface
        public void evocateWeChatPay(String orderid, String goodsType) {
            presenter.evocateWeChatPay(orderid, goodsType);
        }

        /**
         * Variant without a signature: delegates to EasyWeChatPayV2 with a null sign.
         */
        @JavascriptInterface
        public void EasyWeChatPay(String url, String appid, String prepayid,
                                            String partnerid) {
            EasyWeChatPayV2(url, appid, prepayid, partnerid, null);
        }

        /**
         * After handing the WeChat parameters to the presenter, marks a WeChat return so onResume
         * shows the pay choice dialog with payType 1.
         */
        @JavascriptInterface
        public void EasyWeChatPayV2(String url, String appid, String prepayid,
                                              String partnerid, String sign) {
            presenter.easyWeChatPay(url, appid, prepayid, partnerid, sign);
            returnFromWeChat = true;
            returnFromAlipay = false;
        }

        @JavascriptInterface
        public void evocateWeChatPay_Third(String orderid, int type) {
            presenter.evocateWeChatPayThird(orderid, type);
        }

        @JavascriptInterface
        public void evocateAliPay(String orderid, String goodsType) {
            presenter.evocateAliPay(orderid, goodsType);
        }

        @JavascriptInterface
        public void evocateAliPay_Third(String orderid, int type) {
            presenter.evocateAliPayThird(orderid, type);
        }

        /**
         * Opens the Alipay link ly in the in-app WebViewActivity and marks an Alipay return, so
         * onResume shows the pay choice dialog with payType 2.
         */
        @JavascriptInterface
        public void OpenAlipayApp(String ly) {

            Intent intent = new Intent(CloudStoreActivity03.this, WebViewActivity.class);
            intent.putExtra("url", ly);

            returnFromAlipay = true;
            returnFromWeChat = false;
            startActivityForResult(intent, REQUEST_CODE_ALIPAY);
        }

        @JavascriptInterface
        public void getCacheDeviceType() {
            presenter.getCacheDeviceType();
        }

        /**
         * Unlike continuousPackagePay, payType is passed through unmapped. payType, orderid and
         * goodsType are required, and a missing one throws and drops the call; paymentId defaults
         * to null. For example, {"payType":1,"orderid":"A","goodsType":"g"} becomes
         * continuousPay("A",1,1,"g",null).
         */
        @JavascriptInterface
        public void ContinuousPay(String s) {
            try {
                JSONObject jsonObject = new JSONObject(s);
                int payType = jsonObject.getInt("payType");
                String orderId = jsonObject.getString("orderid");
                String goodType = jsonObject.getString("goodsType");
                String productId = jsonObject.optString("paymentId",null);
                presenter.continuousPay(orderId, payType, 1, goodType,productId);
            } catch (JSONException e) {
            }
        }

        /**
         * Only payType 0 is handled, mapped to presenter pay type 1.
         */
        @JavascriptInterface
        public void flowRechargeAutomaticRenewal(String orderId, int payType, String goodType,String productId){
            if (payType == 0) {
                presenter.continuousPay(orderId, 1, 1, goodType,productId);
            }
        }

        /**
         * Uses fixed pay type 2 and goods type iot.
         */
        @JavascriptInterface
        public void fourGAutoRenewAli(String orderId,String productId){
            presenter.continuousPay(orderId, 2, 1, "iot", productId);
        }

        /**
         * goodsType is not forwarded.
         */
        @JavascriptInterface
        public void trialDevice(String eseeId, int channel, String goodsType, boolean trial) {
            presenter.trialDevice(eseeId, channel, trial);
        }

        /**
         * Expects {"type":T,"arr":[id,...]}. The ids are collected in order, and fetchAvatars
         * replies to getAvatar; malformed JSON produces no reply.
         */
        @JavascriptInterface
        public void getDeviceId(String params) {
            try {
                JSONObject jsonObject = new JSONObject(params);
                String type = jsonObject.getString("type");
                JSONArray array = jsonObject.getJSONArray("arr");
                List<String> ids = new ArrayList<>();
                for (int i = 0; i < array.length(); i++) {
                    ids.add(array.getString(i));
                }
                fetchAvatars(type, ids, new ArrayList<>());
            } catch (JSONException e) {
            }
        }

        /**
         * Each call removes one id from the head of ids, consuming the list, and recurses until it
         * is empty, so recursion depth equals the id count. Thumbnails are read on the bridge
         * thread; only the final send runs on the UI thread. For [A, B] where only A has a
         * thumbnail, the result is [{A, data}, {B, ""}].
         */
        private void fetchAvatars(String type, List<String> ids, final List<AvatarItem> items) {
            if (ids == null || ids.isEmpty()) {
                runOnUiThread(() -> sendAvatarsToWeb(type, items));
                return;
            }
            String eseeId = ids.remove(0);
            final AvatarItem item = new AvatarItem();
            item.eseeId = eseeId;
            item.imgPath = "";
            items.add(item);

            // 读取设备缩略图作为头像
            ThumbInfo thumbInfo = ThumbManager.getInstance().getThumb(eseeId, 0);
            // A missing thumbnail or unreadable data leaves imgPath as the empty string set above.
            if (thumbInfo != null && thumbInfo.getPath() != null) {
                String imagePath = FileUtil.loadImageData(thumbInfo.getPath());
                if (!TextUtils.isEmpty(imagePath)) {
                    item.imgPath = imagePath;
                }
            }

            fetchAvatars(type, ids, items);
        }

        /**
         * Sends getAvatar({"type":T,"eseeidImg":[{"eseeid":id,"img":data},...]}). An empty or null
         * list sends an empty array, and nothing is sent while the activity is finishing.
         */
        private void sendAvatarsToWeb(String type, List items) {
            if (isFinishing()) {
                return;
            }
            JsonObject object = new JsonObject();
            object.addProperty("type", type);
            JsonArray array = new JsonArray();
            if (items != null && items.size() > 0) {
                for (AvatarItem item : (List<AvatarItem>) items) {
                    JsonObject eseeInfo = new JsonObject();
                    eseeInfo.addProperty("eseeid", item.eseeId);
                    eseeInfo.addProperty("img", item.imgPath);
                    array.add(eseeInfo);
                }
            }
            object.add("eseeidImg", array);
            binding.webView.loadUrl("javascript:getAvatar(" + object + ")");
        }

    }

    /**
     * Shared by the back key and script onClickBack. With the error layout shown, or with no
     * history, the screen finishes with a result. Otherwise the current URL decides between
     * finishing, calling a page function that navigates inside the page, or plain goBack. Each
     * finishing branch first sends CLOUD_STATE_CHANGED when paymentSucceeded is true.
     */
    private void handleBackPress() {
        if (binding.errorLayout.errorRoot.getVisibility() == View.VISIBLE) {
            Log.i(TAG, "onBackPressed -->出错 ");
            if (paymentSucceeded) {
                LocalBroadcastManager.getInstance(CloudStoreActivity03.this)
                        .sendBroadcast(new Intent(CLOUD_STATE_CHANGED));
            }
            finishWithResult();
        } else {
            if (binding.webView.canGoBack()) {
                Log.i(TAG, "onBackPressed url --> " + binding.webView.getUrl());
                // Checks run in order and the first matching substring wins. A URL containing
                // GoodsDetailsFromDevice finishes here before the later GoodsDetails.html check is
                // reached.
                if (binding.webView.getUrl().contains("src/Goods/Goods.html") ||
                        binding.webView.getUrl().contains("GoodsDetailsFromDevice")) {
                    if (paymentSucceeded) {
                        LocalBroadcastManager.getInstance(CloudStoreActivity03.this)
                                .sendBroadcast(new Intent(CLOUD_STATE_CHANGED));
                    }
                    finishWithResult();
                } else if (binding.webView.getUrl().contains("OrderDetails.html")) {
                    binding.webView.loadUrl("javascript:goOrderPage()");
                } else if (binding.webView.getUrl().contains("OrderListDetails.html")) {
                    binding.webView.loadUrl("javascript:baycall()");
                } else if (binding.webView.getUrl().contains("src/Appeal/AppealList.html")) {
                    binding.webView.loadUrl("javascript:goBackGoods()");
                } else if (binding.webView.getUrl().contains("src/Appeal/AppealDetails.html")) {
                    binding.webView.loadUrl("javascript:goBackOrderListDetails()");
                } else if (binding.webView.getUrl().contains("src/OrderList/OrderList.html")) {
                    binding.webView.loadUrl("javascript:baycodey()");
                } else if (binding.webView.getUrl().contains("src/GoodsDetails/GoodsDetails.html")) {
                    // Goods details both notifies the page through goMallPage and steps back in
                    // history.
                    binding.webView.loadUrl("javascript:goMallPage()");
                    binding.webView.goBack();
                } else if (binding.webView.getUrl().contains("src/Redemption/Redemption.html")) {
                    binding.webView.loadUrl("javascript:showWin()");
                } else if (binding.webView.getUrl().contains("src/Appeal/AppealAdd.html")) {
                    binding.webView.loadUrl("javascript:goAppealList()");
                } else if (binding.webView.getUrl().contains("src/Details/Details.html")) {
                    binding.webView.loadUrl("javascript:backgoods()");
                } else {
                    binding.webView.goBack();
                }
            } else {
                if (paymentSucceeded) {
                    LocalBroadcastManager.getInstance(CloudStoreActivity03.this)
                            .sendBroadcast(new Intent(CLOUD_STATE_CHANGED));
                }
                finishWithResult();
            }
        }
    }

    /**
     * Reads the from, channel, uid and full-screen extras, resolves the device and creates the
     * presenter. For an unknown uid it calls backToMainPage and returns without creating the
     * presenter, and init still goes on to initWebView.
     */
    private void readIntentExtras() {
        loadFailed = false;

        Intent intent = getIntent();
        fromPage = intent.getIntExtra(EXTRA_FROM, 0);
        channel = intent.getIntExtra(EXTRA_CHANNEL, 0);
        deviceUid = intent.getStringExtra(EXTRA_UID_KEY);
        webFullScreen = intent.getBooleanExtra("web_full_status", true);

        // The presenter receives only the uid and channel; a null uid is stored as null.
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_UID_KEY, deviceUid);
        bundle.putInt(EXTRA_CHANNEL, channel);
        if (deviceUid != null) {
            deviceWrapper = DeviceListManager.getDefault().findDevice(deviceUid);
            if (deviceWrapper == null) {
                backToMainPage();
                return;
            }
            // channelCount stays 0 when no uid was passed.
            channelCount = deviceWrapper.getChannelCount();
        }
        presenter = new CloudStorePresenterImpl();
        presenter.initData(bundle);
    }

    /**
     * Styles the screen from the ODM store JSON: a Head_Bg colour tints the status bar, and two
     * gradient colours style the retry button. Colours without # get one, so FF0000 becomes
     * #FF0000. A value that Color.parseColor rejects throws, is caught, and stops the remaining
     * styling.
     */
    private void applyOdmStyle() {
        String styleStr = ODMUtil.getJaCloudStoreStr();
        if (TextUtils.isEmpty(styleStr)) {
            return;
        }
        JACloudStore cloudStoreStyle = GsonHelper.getGson().fromJson(styleStr, JACloudStore.class);
        if (cloudStoreStyle == null || TextUtils.isEmpty(cloudStoreStyle.getHead_Bg())) {
            return;
        }
        String statusStr = cloudStoreStyle.getHead_Bg();
        String backColor1Str = cloudStoreStyle.getGradient_color();
        String backColor2Str = cloudStoreStyle.getGradient_color2();
        try {
            int statusBarColor = 0;
            int backButtonColor1 = 0;
            int backButtonColor2 = 0;

            if (!TextUtils.isEmpty(statusStr)) {
                statusStr = statusStr.startsWith("#") ? statusStr : "#" + statusStr;
                statusBarColor = Color.parseColor(statusStr);
                // The status bar is recoloured only when Head_Bg differs from the ODM theme colour
                // and immersive mode is supported.
                if (statusBarColor != Color.parseColor(JAODMManager.mJAODMManager.getJaodmConfigInfo().getThemeColor())
                        && StatusBarUtil.isImmersiveSupported(this)) {
                    StatusBarUtil.setTranslucentStatus(this, true);
                    StatusBarUtil.setRootViewFitsSystemWindows(this);
                    StatusBarUtil.setStatusBarColor(this, statusBarColor);
                    StatusBarUtil.setStatusBarDarkFont(this, true);
                }
            }
            // Both gradient colours are needed; if either is empty, the retry button keeps its
            // default look.
            if (!TextUtils.isEmpty(backColor1Str) && !TextUtils.isEmpty(backColor2Str)) {
                backColor1Str = backColor1Str.startsWith("#") ? backColor1Str : "#" + backColor1Str;
                backColor2Str = backColor2Str.startsWith("#") ? backColor2Str : "#" + backColor2Str;

                backButtonColor1 = Color.parseColor(backColor1Str);
                backButtonColor2 = Color.parseColor(backColor2Str);
            } else {
                return;
            }
            if (1 == TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault())
                    ) {
            }
            // LEFT_RIGHT with {color2, color1} puts Gradient_color2 on the left and Gradient_color
            // on the right, with corners rounded by 15 dp.
            GradientDrawable gr = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{backButtonColor2, backButtonColor1});
            gr.setCornerRadius(DensityUtil.dp2px(this, 15.0f));
            binding.errorLayout.retryBtn.setBackground(gr);
            binding.errorLayout.retryBtn.setTextColor(getResources().getColor(R.color.j0));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private String getStringById(@StringRes final int id) {
        return getResources().getString(id);
    }

    /**
     * URLEncoder uses form encoding, which turns spaces into +, and these are replaced by %20 for
     * the query: a b becomes a+b, then a%20b. A literal + in the name is already %2B, so only
     * former spaces change. An encoding failure yields the empty string.
     */
    private String encodedUserName() {
        String encoderUserName = "";
        try {
            encoderUserName = URLEncoder.encode(CacheHelper.getInstance().getUserName(), "utf-8");
            encoderUserName = encoderUserName.replaceAll("\\+", "%20");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return encoderUserName;
    }

    /**
     * Returns RESULT_OK with the Channel and PayResult extras to the caller, then leaves through
     * backToMainPage.
     */
    private void finishWithResult() {
        Intent intent = new Intent();
        intent.putExtra("Channel", channel);
        intent.putExtra("PayResult", payResult);
        setResult(RESULT_SUCCESS, intent);
        backToMainPage();
    }

    /**
     * Reuses one message dialog for several tip types, dismissing loading first. The dismiss
     * listener is replaced even when the dialog is already showing, but in that case the text is
     * not updated. Confirm opens the order detail for type 2, retries WeChat pay with tradeId and
     * paymentId for type 4, and otherwise only dismisses.
     */
    private void showTipDialog(final int type, final DialogInterface.OnDismissListener dismissListener, final String tradeId, final int paymentId) {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        dismissLoading();

        if (tipDialog == null) {
            tipDialog = new MessageDialog(this);
        }

        tipDialog.setOnDismissListener(dismissListener);
        if (tipDialog.isShowing() || this.isDestroyed() || this.isFinishing()) {
            return;
        }
        tipDialog.show();
        tipDialog.setCanceledOnTouchOutside(false);
        // Cancel visibility and confirm colour are reset on every show because types 1 and 6 hide
        // cancel and type 1 recolours confirm on the shared dialog.
        tipDialog.cancelTv.setVisibility(View.VISIBLE);
        tipDialog.confirmTv.setTextColor(ContextCompat.getColor(this,
                R.color.x));

        String message = "";
        String confirmText = getStringById(AppStrings.j);
        String cancel = getStringById(AppStrings.W);
        // Type 0, used by showPayTip, and any unknown type fall to default: an empty message with
        // the default confirm and cancel texts.
        switch (type) {
            case 1:
                message = getStringById(AppStrings.pl);
                tipDialog.cancelTv.setVisibility(View.GONE);
                tipDialog.confirmTv.setTextColor(ContextCompat.getColor(this,
                        R.color.j0));
                break;
            case 2:
                message = getStringById(AppStrings.Vj);
                confirmText = getStringById(AppStrings.Wj);
                cancel = getStringById(AppStrings.W);
                tipDialog.cancelTv.setTextColor(ContextCompat.getColor(this,
                        R.color.d));
                break;
            case 4:
                message = getStringById(AppStrings.og);
                confirmText = getStringById(AppStrings.Au);
                cancel = getStringById(AppStrings.W);
                tipDialog.cancelTv.setTextColor(ContextCompat.getColor(this,
                        R.color.j));

                tipDialog.confirmTv.setTextColor(ContextCompat.getColor(this,
                        R.color.U0));
                break;
            case 6:
                message = getStringById(AppStrings.Yj);
                tipDialog.cancelTv.setVisibility(View.GONE);
                break;
            default:
                break;
        }

        tipDialog.messageTv.setText(message);
        tipDialog.confirmTv.setText(confirmText);
        tipDialog.cancelTv.setText(cancel);
        tipDialog.confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipDialog.dismiss();
                if (type == 2) {
                    presenter.openOrderDetail();
                } else if (type == 4) {
                    presenter.retryWeChatPay(tradeId, paymentId);
                }
            }
        });
        tipDialog.cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipDialog.dismiss();
            }
        });
    }

    /**
     * A new image dialog is built on each call.
     */
    public void showPayErrorDialog() {
        dismissLoading();
        ImageTipDialog imageTipDialog = new ImageTipDialog(this);
        imageTipDialog.setImage(R.mipmap.Q1);
        imageTipDialog.setMessage(getStringById(AppStrings.Xj));
        imageTipDialog.show();
    }

    /**
     * Built once and reused after a denied camera request; its confirm button opens this app's
     * system settings.
     */
    private void showPermissionDialog() {
        if (null == permissionDialog) {
            permissionDialog = new CommonDialog(this);
            permissionDialog.show();
            permissionDialog.messageTv.setText(AppStrings.Ik);
            permissionDialog.setMessagePadding(11.0f, 38.0f, 11.0f, 27.0f);
            permissionDialog.cancelTv.setText(AppStrings.W);
            permissionDialog.confirmTv.setText(AppStrings.Wj);
            permissionDialog.confirmTv.setTextColor(getResources().getColor(R.color.x));
            permissionDialog.setConfirmListener(new CommonDialog.ConfirmListener() {
                @Override
                public void confirm(View view) {
                    AppSettingsUtil.openAppSettings(CloudStoreActivity03.this);
                }

                @Override
                public void onCheckChanged(boolean checked) {

                }

                @Override
                public void cancel(View view) {

                }
            });
        }
        if (!permissionDialog.isShowing()) {
            permissionDialog.show();
        }
    }

    @Override
    public void showOrderFailedToast() {
        showMessage(getStringById(AppStrings.Qk));
    }

    /**
     * true opens the image tip dialog; false opens tip type 2, whose confirm button opens the
     * order detail.
     */
    @Override
    public void onPayStatusChanged(boolean success) {
        if (success) {
            showPayErrorDialog();
        } else {
            showTipDialog(2, null, "", 0);
        }
    }

    /**
     * Digits-only text is passed as a number, anything else as a double-quoted string. An empty
     * string counts as digits-only and yields exceptionPrompt() with no argument.
     */
    @Override
    public void showJsExceptionPrompt(String error) {
        if (binding == null) {
            return;
        }
        if (TextUtils.isDigitsOnly(error)) {
            binding.webView.loadUrl("javascript:exceptionPrompt(" + error + ")");
        } else {
            binding.webView.loadUrl("javascript:exceptionPrompt(\"" + error + "\")");
        }
    }

    /**
     * Uses the same quoting rule as showJsExceptionPrompt. Telling the page about a paid order
     * also sets paymentSucceeded, so later exits broadcast CLOUD_STATE_CHANGED.
     */
    @Override
    public void callOrderPayJs(@NonNull String tradeId) {
        if (binding == null) {
            return;
        }
        if (TextUtils.isDigitsOnly(tradeId)) {
            binding.webView.loadUrl("javascript:orderPaycall(" + tradeId + ")");
        } else {
            binding.webView.loadUrl("javascript:orderPaycall(\"" + tradeId + "\")");
        }

        if(!paymentSucceeded) {
            paymentSucceeded = true;
        }
    }

    /**
     * Uses the same number-or-quoted-string rule; paymentSucceeded is left unchanged.
     */
    @Override
    public void notifyPaymentFailed(@NonNull String tradeId) {
        if (binding == null) {
            return;
        }
        if (TextUtils.isDigitsOnly(tradeId)) {
            binding.webView.loadUrl("javascript:payment_failed(" + tradeId + ")");
        } else {
            binding.webView.loadUrl("javascript:payment_failed(\"" + tradeId + "\")");
        }
    }

    /**
     * dialogType is inserted raw and must already be valid script; for example, 3 gives
     * calltype(3).
     */
    @Override
    public void notifyCallType(final String dialogType) {
        binding.webView.loadUrl("javascript:" + DIALOG_TITLE_CALL + "(" + dialogType + ")");
    }

    /**
     * Shows tip type 0, the default dialog, only when needDispose is true.
     */
    @Override
    public void showPayTip(boolean needDispose, String tradeId, int paymentId) {
        if (needDispose) {
            showTipDialog(0, null, tradeId, paymentId);
        }
    }

    @Override
    public void setPayResult(boolean isPaySuccess) {
        payResult = isPaySuccess;
    }

    /**
     * result is inserted raw as the argument of calldata, so it has to be a JSON or script
     * literal.
     */
    @Override
    public void notifyJsCallData(final String result) {
        binding.webView.loadUrl("javascript:calldata(" + result + ")");
    }

    /**
     * status and productType fill the tradeId and paymentId slots that type 4's retry uses.
     */
    @Override
    public void showTipMessage(final int type, String status, int productType) {
        showTipDialog(type, null, status, productType);
    }

    /**
     * One loading dialog is kept and never shown twice; nothing happens while the activity is
     * finishing.
     */
    @Override
    public void showLoading() {
        if (isFinishing()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    @Override
    public void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void dismissPayDialog() {
        if (payChoiceDialog != null && payChoiceDialog.isShowing()) {
            payChoiceDialog.dismiss();
        }
    }

    /**
     * Wraps the result as
     * pay_result_H5({"payInfo":{"orderId":...,"payType":...,"success":...,"failCause":...,"sign":...}}),
     * built with Gson so string values are JSON-escaped.
     */
    @Override
    public void sendPayResultToH5(String orderId, int payType, int success, String failCause, String sign) {
        if (binding == null) {
            return;
        }
        JsonObject payResult = new JsonObject();
        payResult.addProperty("orderId", orderId);
        payResult.addProperty("payType", payType);
        payResult.addProperty("success", success);
        payResult.addProperty("failCause", failCause);
        payResult.addProperty("sign", sign);

        JsonObject payInfo = new JsonObject();
        payInfo.add("payInfo", payResult);

        binding.webView.loadUrl("javascript:pay_result_H5(" + payInfo + ")");
    }

    /**
     * status is sent as a number, so status 1 gives online(1).
     */
    @Override
    public void notifyOnlineStatus(final int status) {
        binding.webView.loadUrl("javascript:online(" + status + ")");
    }

    /**
     * Drives the loading overlay and error layout around page loads, and routes payment, download
     * and exit URLs out of the WebView.
     */
    private class CloudWebViewClient extends WebViewClient {

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            Log.i(TAG, "onPageFinished: url-->" + url);
            if (isFinishing()) {
                return;
            }
            // For goods, order list and order list detail pages, the overlay and progress
            // animation are left running here.
            if (!((url.contains("src/Goods/Goods.html") || url.contains("src/OrderList/OrderList.html") || url.contains("src/OrderList/OrderListDetails.html")))) {
                binding.loadingLayout.loadingRoot.setVisibility(View.GONE);
                if (progressAnimator != null) {
                    progressAnimator.cancel();
                }
            }
            // Without a recorded error, the page shows if the network is up and the network error
            // tip shows if not. After an error, the error layout stays.
            if (!loadFailed) {
                if (NetworkUtil.isNetworkAvailable(CloudStoreActivity03.this)) {
                    binding.webView.setVisibility(View.VISIBLE);
                    binding.errorLayout.errorRoot.setVisibility(View.GONE);
                } else {
                    binding.webView.setVisibility(View.GONE);
                    binding.errorLayout.errorRoot.setVisibility(View.VISIBLE);
                    binding.errorLayout.errorTipTv.setText(getStringById(AppStrings.Qs));
                }
            } else {
                binding.webView.setVisibility(View.GONE);
                binding.errorLayout.errorRoot.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // WebViewClient callbacks already run on the UI thread, so runOnUiThread executes this
            // block immediately. loadFailed is cleared for the new load before the finishing
            // check.
            super.onPageStarted(view, url, favicon);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    loadFailed = false;
                    if (isFinishing()) {
                        return;
                    }

                    // While the error layout is visible the overlay stays hidden, so a retry shows
                    // progress only inside the error layout, through onProgressChanged.
                    if (binding.errorLayout.errorRoot.getVisibility() != View.VISIBLE) {
                        binding.loadingLayout.loadingRoot.setVisibility(View.VISIBLE);
                    }

                    // The previous animator's listeners are removed before cancel, so a stale
                    // update cannot flip the layout during the new load.
                    if (progressAnimator != null) {
                        progressAnimator.removeAllUpdateListeners();
                        progressAnimator.cancel();
                    }
                    progressAnimator = ValueAnimator.ofInt(WEBVIEW_PROGRESS_MIN, WEBVIEW_PROGRESS_MAX);
                    progressAnimator.setDuration(WEBVIEW_PROGRESS_DURATION);
                    progressAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator valueAnimator) {
                            if (isFinishing()) {
                                return;
                            }
                            // Every animation frame also checks connectivity and switches to the
                            // network error layout when offline.
                            int progress = (Integer) valueAnimator.getAnimatedValue();
                            binding.loadingLayout.progressBar.setProgress(progress);
                            if (!NetworkUtil.isNetworkAvailable(CloudStoreActivity03.this)) {
                                binding.webView.setVisibility(View.GONE);
                                binding.loadingLayout.loadingRoot.setVisibility(View.GONE);
                                binding.errorLayout.errorRoot.setVisibility(View.VISIBLE);
                                binding.errorLayout.errorTipTv.setText(getStringById(AppStrings.Qs));
                            }
                        }
                    });
                    progressAnimator.start();
                }
            });
            Log.d(TAG, "onPageStarted: url-->" + url);
        }


        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            if (errorCode == ERROR_HOST_LOOKUP || errorCode == WebViewClient.ERROR_CONNECT
                    || errorCode == ERROR_TIMEOUT) {
                // 域名解析失败、网络连接错误、网络超时
                Log.i(TAG, "onReceivedError: " + errorCode);
                binding.webView.setVisibility(View.GONE);
                binding.loadingLayout.loadingRoot.setVisibility(View.GONE);
                binding.errorLayout.errorRoot.setVisibility(View.VISIBLE);
                binding.errorLayout.errorTipTv.setText(getStringById(AppStrings.Qs));
                binding.errorLayout.retryBtn.setVisibility(View.VISIBLE);
                loadFailed = true;

            }
        }


        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Log.d(TAG, "Gray url is  " + url);
            // Any navigation cancels a pending Alipay return, so onResume only reopens the pay
            // dialog for a hand-off made after the last page navigation.
            returnFromAlipay = false;
            if (url == null) return false;
            // Without the Alipay app, a message is shown and the URL is swallowed.
            if (url.contains("alipay") || url.contains("alipays")) {
                final boolean isAliPayValid = presenter.isAliPayInstalled();
                if (!isAliPayValid) {
                    showMessageRes(AppStrings.vf);
                    return true;
                }
                // The Alipay SDK tries to turn the H5 pay URL into a native payment. When its
                // callback gets a return URL, that page is loaded on the UI thread.
                PayTask task = new PayTask(CloudStoreActivity03.this);
                boolean isiInterceptor = task.payInterceptorWithUrl(url, true,
                        new H5PayCallback() {
                            @Override
                            public void onPayResult(final H5PayResultModel result) {
                                final String url2 = result.getReturnUrl();
                                if (!TextUtils.isEmpty(url2)) {
                                    CloudStoreActivity03.this.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            Log.d("Gray", "return url--->" + url2);
                                            view.loadUrl(url2);
                                        }
                                    });
                                }
                            }
                        });

                if (isiInterceptor) {
                    return true;
                } else {
                    // If the SDK did not intercept it, a platformapi/startapp URL launches the
                    // Alipay app directly and marks the return for onResume. Other Alipay URLs
                    // fall through to the checks below.
                    if (url.contains("platformapi/startapp")) {
                        Uri uri = Uri.parse(url);
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(intent);
                        returnFromAlipay = true;
                        return true;
                    }
                }

            }

            // APK links are handed to the system viewer instead of being loaded.
            if (url.endsWith(".apk")) {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
                return true;
            }

            // WeChat pay pages are reloaded with a Referer header set to the API base URL.
            if (url.contains("wx.tenpay.com")) {
                HashMap<String, String> extraHeaders = new HashMap<String, String>();
                extraHeaders.put("Referer", ApiUrls.getBaseUrl());
                binding.webView.loadUrl(url, extraHeaders);
                return true;
            }
            // The weixin pay scheme opens the WeChat app. If starting it throws, a message is
            // shown and the URL falls through to the final return true.
            if (url.contains("weixin://wap/pay?prepayid")) {
                try {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    startActivity(intent);
                    return true;
                } catch (Exception e) {
                    showMessageRes(AppStrings.Ed);
                }
            }

            if (url.contains("weixin://dl/business/?")) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                startActivity(intent);
                return true;
            }

            // Exit URLs from the page: iosnavgoback broadcasts a succeeded payment first, while
            // iospushviewcontroller leaves without it.
            if (url.contains("iosnavgoback")) {
                if (paymentSucceeded) {
                    LocalBroadcastManager.getInstance(CloudStoreActivity03.this)
                            .sendBroadcast(new Intent(CLOUD_STATE_CHANGED));
                }
                backToMainPage();
                return true;
            } else if (url.contains("iospushviewcontroller")) {
                backToMainPage();
                return true;
            } else if (url.startsWith("http") || url.startsWith("https")) {
                Log.i(TAG, "shouldOverrideUrlLoading: " + url);
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    view.loadUrl(url);
                } else {
                    return false;
                }
                return true;
            }

            return true;
        }

        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            if (!request.isForMainFrame() && request.getUrl().getPath().endsWith(FAVICON)) {
                try {
                    WebResourceResponse xml = new WebResourceResponse("image/png", null,
                            new BufferedInputStream(view.getContext().getAssets().open(ASSETS_FAVICON)));
                    return xml;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return null;
        }

        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);
            int statusCode = errorResponse.getStatusCode();
            Log.i(TAG, "onReceivedHttpError: url-->" + request.getUrl() + ", " + statusCode);
            if (404 != statusCode || !request.isForMainFrame()) {
                return;
            }
            Log.i(TAG, "onReceivedHttpError: statuscode-->" + statusCode);
            if (!request.isForMainFrame() && request.getUrl().getPath().endsWith(FAVICON)
                    || request.getUrl().toString().contains("/device/device?method=list_v3")) {
                Log.i(TAG, "onReceivedHttpError: favicon \u8bf7\u6c42\u9519\u8bef\uff0c\u4e0d\u505a\u5904\u7406");
                return;
            }
            binding.webView.setVisibility(View.GONE);
            binding.loadingLayout.loadingRoot.setVisibility(View.GONE);
            binding.errorLayout.errorRoot.setVisibility(View.VISIBLE);
            binding.errorLayout.errorTipTv.setText(getStringById(AppStrings.h8));
            if (statusCode == 404) {
                binding.errorLayout.retryBtn.setVisibility(View.GONE);
            } else {
                binding.errorLayout.retryBtn.setVisibility(View.VISIBLE);
            }
            loadFailed = true;

        }

        /**
         * Older overload: any URL whose lower-cased form contains /favicon.ico, in any frame, is
         * answered from the asset. It is reached only before API 21, because the
         * WebResourceRequest overload above does not call super.
         */
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            if (url.toLowerCase().contains(FAVICON)) {
                try {
                    WebResourceResponse xml = new WebResourceResponse("image/png", null,
                            new BufferedInputStream(view.getContext().getAssets().open(ASSETS_FAVICON)));
                    return xml;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return null;
        }
    }

    /**
     * Before API 23, where onReceivedHttpError is not delivered, it shows the error layout based
     * on the page title. It also reports load progress inside the error layout.
     */
    private class CloudWebChromeClient extends WebChromeClient {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // A title containing 404, 500 or Error counts as an error page; 404 hides retry, while
            // the others show it.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M &&
                    (title.contains("404") || title.contains("500") || title.contains("Error"))) {
                //错误页判断，包括404，500
                Log.i(TAG, "onReceivedTitle: " + "title--->" + title);
                binding.webView.setVisibility(View.GONE);
                binding.loadingLayout.loadingRoot.setVisibility(View.GONE);
                binding.errorLayout.errorRoot.setVisibility(View.VISIBLE);
                binding.errorLayout.errorTipTv.setText(getStringById(AppStrings.h8));
                if (title.contains("404")) {
                    binding.errorLayout.retryBtn.setVisibility(View.GONE);
                } else {
                    binding.errorLayout.retryBtn.setVisibility(View.VISIBLE);
                }
                loadFailed = true;
            }
        }

        /**
         * Progress only matters while the error layout is visible, where the progress view
         * replaces the title bar until the load reaches 100.
         */
        @Override
        public void onProgressChanged(WebView webView, int newProgress) {
            // 仅在错误页显示时更新其中的进度
            if (binding.errorLayout.errorRoot.getVisibility() != View.VISIBLE) {
                return;
            }

            if (newProgress == 100) {
                binding.errorLayout.progressView.setVisibility(View.INVISIBLE);
                titleBinding.titleContainer.setVisibility(View.VISIBLE);
            } else {
                binding.errorLayout.progressView.setVisibility(View.VISIBLE);
                titleBinding.titleContainer.setVisibility(View.GONE);
                binding.errorLayout.progressView.setProgressValue(newProgress);
            }
        }

    }

    @Override
    protected PersonActivityCloudStoreBinding createViewBinding() {
        return PersonActivityCloudStoreBinding.inflate(getLayoutInflater());
    }

    /**
     * Order matters: inject first so orderId exists for the fromPage 16 URL, then apply ODM
     * styling. readIntentExtras then creates the presenter, which initWebView needs for fromPage
     * 22 and the bridge uses once the page loads.
     */
    @Override
    protected void init() {
        ARouter.getInstance().inject(this);
        applyOdmStyle();

        readIntentExtras();
        initWebView();

    }

    /**
     * Attaches the presenter created in readIntentExtras to the base activity.
     */
    @Override
    protected void initPresenter() {
        attachPresenter(presenter);
    }

    /**
     * Only a RESULT_OK exchange scan is handled. Its ExchangeResult extra is passed to redemption
     * as a quoted JSON string, so ABC becomes redemption("ABC") and a missing extra becomes
     * redemption("null").
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_EXCHANGE && resultCode ==  RESULT_SUCCESS) {
            final String exchangeResult = data.getStringExtra("ExchangeResult");
            Log.d(TAG, "exchange result: " + exchangeResult);
            // Posting defers the script call to a later main-thread turn, after the result
            // dispatch completes.
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    binding.webView.loadUrl("javascript:" + JS_METHOD_REDEMPTION + "(" + JSONObject.quote(String.valueOf(exchangeResult)) + ")");
                }
            });
        }
    }

    @Override
    public void onBackPressed() {
        handleBackPress();
    }

    /**
     * Tears the WebView down before super.onDestroy. The page gets removelocs(), a blank page
     * replaces it, history and cache are cleared, and the view is detached from its parent before
     * destroy. Dialogs and the animator are then released and the loggers uploaded.
     */
    @Override
    protected void onDestroy() {
        if (binding != null) {
            binding.webView.loadUrl("javascript:removelocs()");
            binding.webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            binding.webView.clearHistory();
            binding.webView.clearCache(true);
            binding.webView.removeAllViews();
            ((ViewGroup) binding.webView.getParent()).removeView(binding.webView);
            binding.webView.destroy();
        }
        // CookieManager is shared by every WebView in the process, so this removes all of the
        // app's WebView cookies, not just the store's. createInstance is needed before
        // CookieManager on older platform versions.
        CookieSyncManager.createInstance(this);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeAllCookie();

        dismissLoading();
        if (tipDialog != null && tipDialog.isShowing()) {
            tipDialog.dismiss();
        }

        if (payChoiceDialog != null && payChoiceDialog.isShowing()) {
            payChoiceDialog.dismiss();
        }

        if (null != permissionDialog) {
            if (permissionDialog.isShowing()) {
                permissionDialog.dismiss();
            }
            permissionDialog = null;
        }

        if (null != confirmDialog) {
            if (confirmDialog.isShowing()) {
                confirmDialog.dismiss();
            }
            confirmDialog = null;
        }
        if (progressAnimator != null) {
            progressAnimator.removeAllUpdateListeners();
            progressAnimator.cancel();
            progressAnimator = null;
        }
        // dataLogger uploads every time; the page and exposure loggers upload only if their
        // getters were called.
        dataLogger.upload();
        if(pageLogUsed) {
            pageLogger.upload();
        }

        if(exposureLogUsed) {
            exposureLogger.upload();
        }

        super.onDestroy();
    }

    /**
     * Acts only on PERMISSION_REQUEST_CAMERA with at least one result. A grant goes to the
     * presenter; a denial dismisses loading and offers the settings dialog.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (grantResults != null && grantResults.length > 0) {
            if (requestCode == PERMISSION_REQUEST_CAMERA) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    presenter.onPermissionGranted();
                } else {
                    dismissLoading();
                    showPermissionDialog();
                }
            }
        }
    }

    /**
     * A pending WeChat or Alipay return is consumed once and reopens the pay choice dialog, 1 for
     * WeChat and 2 for Alipay, so the page can restart payment. Otherwise the presenter refreshes.
     * Alipay is checked first if both flags are set.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (returnFromAlipay) {
            returnFromAlipay = false;
            showPayDialog(2);
        } else if (returnFromWeChat) {
            returnFromWeChat = false;
            showPayDialog(1);
        }else {
            presenter.refreshOnResume();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Sets up the shared title bar and the status bar. Right-to-left locales rotate the back
     * arrow, X35 style gives a white navigation bar with dark icons, and without immersive support
     * the rest is skipped. With webFullScreen, the overlay and error layout are kept clear of the
     * status bar; otherwise a white status bar with a dark font is used.
     */
    @Override
    public void initStatusBar() {
        TextView mTvTitle = findViewById(R.id.common_title_tv);
        ImageView mIvBack = findViewById(R.id.common_title_back_iv);
        TextView mTvReserved = findViewById(R.id.common_title_right_tv);
        if (TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) ==
                ViewCompat.LAYOUT_DIRECTION_RTL) {
            mIvBack.setRotation(ROTATION_ANGLE);
        }
        mTvTitle.setText("");
        mTvTitle.setTextColor(getResources().getColor(R.color.P0));
        mTvReserved.setTextColor(getResources().getColor(R.color.P0));
        mIvBack.setImageResource(R.mipmap.h);

        if (ListConstants.X35_STYLE_ENABLED) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // Android 10 去掉系统导航栏隔离,不更改底部导航栏即可实现全屏
                getWindow().setNavigationBarContrastEnforced(false);
            }
            getWindow().setNavigationBarColor(Color.WHITE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // The light-navigation-bar flag is OR-ed into the existing visibility flags, so
                // the others are kept.
                int flags = getWindow().getDecorView().getSystemUiVisibility();
                flags |= View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
                getWindow().getDecorView().setSystemUiVisibility(flags);
            }
        }
        findViewById(com.bravora.commonutils.R.id.common_title_bg_fl).setVisibility(View.VISIBLE);

        if (!StatusBarUtil.isImmersiveSupported(this)) {
            // 沉浸式失效 退出
            return;
        }
        if (webFullScreen) {
            StatusBarUtil.setTranslucentStatus(this, false);
            binding.loadingLayout.loadingRoot.setFitsSystemWindows(true);
            // Pads the error layout by the status bar height so its contents are not drawn beneath
            // the status bar.
            binding.errorLayout.errorRoot.setPadding(0, ScreenUtil.getStatusBarHeight(this), 0, 0);
        } else {
            StatusBarUtil.setTranslucentStatus(this, true);
            StatusBarUtil.setRootViewFitsSystemWindows(this);
            StatusBarUtil.setStatusBarColor(this, Color.WHITE);
            StatusBarUtil.setStatusBarDarkFont(this, true);
        }
    }

    /**
     * Handing out the logger marks it for upload in onDestroy.
     */
    @Override
    public ExposureLogger getExposureLogger() {
        exposureLogUsed = true;
        return exposureLogger;
    }

    @Override
    public DataLogger getDataLogger() {
        return dataLogger;
    }

    @Override
    public PageLogger getPageLogger() {
        pageLogUsed = true;
        return pageLogger;
    }

    /**
     * Builds a new confirm dialog on each call and stores it in confirmDialog so the listener can
     * dismiss it.
     */
    private void showConfirmDialog(CommonDialog.ConfirmListener li) {
        confirmDialog = new CommonDialog(this);
        confirmDialog.show();
        confirmDialog.useDefaultStyle();
        confirmDialog.cancelTv.setText(AppStrings.W);
        confirmDialog.confirmTv.setText(AppStrings.pI);
        confirmDialog.messageTv.setText(AppStrings.qI);
        confirmDialog.setConfirmListener(li);
    }

    /**
     * The listener captures this intent: confirm dismisses the dialog and starts the intent,
     * cancel only dismisses. An existing dialog gets the new listener, so a repeated request
     * launches the latest intent.
     */
    private void startIntentWithConfirm(Intent intent) {
        CommonDialog.ConfirmListener li =  new CommonDialog.ConfirmListener() {
            @Override
            public void confirm(View view) {
                if (confirmDialog != null) {
                    confirmDialog.dismiss();
                }
                ActivityStarter.startActivity(CloudStoreActivity03.this, intent);
            }

            @Override
            public void onCheckChanged(boolean checked) {

            }

            @Override
            public void cancel(View view) {
                if (confirmDialog != null) {
                    confirmDialog.dismiss();
                }

            }
        };
        if (null == confirmDialog) {
            showConfirmDialog(li);
        } else {
            confirmDialog.setConfirmListener(li);
            if (!confirmDialog.isShowing()) {
                confirmDialog.show();
            }
        }
    }
}
