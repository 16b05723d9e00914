/*
 * Shows a help web page for a live view inside a WebView, with a loading layout and a
 * network-error layout that can reload the page. onCreate reads a PTZ flag, a device-info array
 * and an id from the intent extras. It then builds the page URL from those values, the cloud
 * language, the user's access token and other query parameters, and loads it. The WebViewClient
 * sets the shared mIsError and mIsFinish flags as a load starts, fails and finishes, and those
 * flags decide which layout is visible and what the back key does. Page scripts call back through
 * the JSBridge object to close the screen or upload chosen question types.
 */
package com.bravora.modulemain.activity.guide;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.nordatra.base.log.JALog;
import com.dalvafen.http.api.VRCamOpenApi;
import com.dalvafen.http.log.collector.LiveSurfaceHelpCollector;
import com.dalvafen.http.log.collector.LiveSurfaceHelpLogger;
import com.bravora.commonutils.utils.LanguageUtil;
import com.bravora.commonutils.cache.UserCache;
import com.bravora.commonutils.odm.JAODMManager;
import com.bravora.commonutils.utils.StatusBarUtils;
import com.bravora.modulemain.R;
import com.bravora.modulemain.base.BaseActivity;
import com.bravora.modulemain.databinding.ActivityX35LiveSurfaceHelpLactivityBinding;
import com.bravora.modulesrc.SrcStringManager;

import java.util.Arrays;

public class X35LiveSurfaceHelpLActivity extends BaseActivity {

    private static final String TAG = X35LiveSurfaceHelpLActivity.class.getSimpleName();
    /**
     * Read from the "is_support_ptz" extra and sent to the page as the isptz query value; it stays
     * 0 when the intent has no extras.
     */
    private int mIsSupportPtz;
    private String mMainWebUrl;
    private ActivityX35LiveSurfaceHelpLactivityBinding mBinding;
    private String mEseeid;
    /**
     * Device details from the "live_help" extra; JSBridge reads index 0 as device id, 1 as model
     * and 2 as device type.
     */
    private String[] mDeviceInfo;
    /**
     * True only after a page load finished with no connection error; onBackPressed uses it to
     * choose between closing the screen and calling into the page.
     */
    private boolean mIsFinish;
    /**
     * Set by onReceivedError for timeout, connect and host-lookup failures and cleared at each
     * page start, so one failed load does not mark the next one as failed.
     */
    private boolean mIsError;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityX35LiveSurfaceHelpLactivityBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        // initData must run first because initView puts the extra values into the URL it loads.
        initData();
        initView();
    }

    private void initData() {
        mMainWebUrl = "https://download.example/appweb/preview/index.html";
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mIsSupportPtz = bundle.getInt("is_support_ptz");
            mDeviceInfo = bundle.getStringArray("live_help");
            mEseeid = bundle.getString("uid_key");
        }
    }

    private void initView() {
        StatusBarUtils.setRootViewFitsSystemWindows(this, true);
        StatusBarUtils.setTranslucentStatus(this);
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.src_c93));
        StatusBarUtils.setStatusBarDarkTheme(this, true);

        mBinding.commonNetworkError.reloadTv.setText(SrcStringManager.SRC_me_cloudStore_reload);
        // Reload re-requests the current page; onPageStarted then clears the error flag and hides
        // the error layout.
        mBinding.commonNetworkError.reloadTv.setOnClickListener(this::onClickReload);
        mBinding.commonLoad.layoutLoad.setBackgroundColor(getResources().getColor(R.color.src_c93));
        mBinding.commonLoad.back.setOnClickListener(view -> finish());
        bindFinish();

        WebSettings webSettings = mBinding.customKnowledgeWebview.getSettings();
        // Webview WebSettings
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setTextZoom(100);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        webSettings.setAllowFileAccess(true);
        webSettings.setAllowFileAccessFromFileURLs(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        // Expose the native bridge to the page scripts
        mBinding.customKnowledgeWebview.addJavascriptInterface(new JSBridge(), "androidNative");
        mBinding.customKnowledgeWebview.setWebViewClient(new MyWebViewClient());
        mBinding.customKnowledgeWebview.setWebChromeClient(new MyWebChromeClient());

        if (!TextUtils.isEmpty(mMainWebUrl)) {
            // Appends the query parameters; with PTZ support 1 the query begins
            // "?isptz=1&language=" followed by the cloud language code and ends with
            // "&isIOS=false".
            mMainWebUrl = mMainWebUrl + "?isptz=" + mIsSupportPtz + "&language="
                    + LanguageUtil.getCloudLanguage() + "&access_token=" + UserCache.getInstance().getAccessToken() + "&app_bundle="
                    + VRCamOpenApi.REAL_APP_BUNDLE + "&mEseeid=" + mEseeid + "&helpCenterArea=" + getResources().getConfiguration().locale.getCountry()
                    + "&show_customer=" + getShowCustom() + "&isIOS=false";
            mBinding.customKnowledgeWebview.loadUrl(mMainWebUrl);
        }
    }

    /**
     * @return 1 if the customer entry is displayed, otherwise 0.
     */
    private int getShowCustom() {
        // Returns 1 only when the manager instance exists, its getJaMe result is non-null and the
        // style reports enabled; any missing object gives 0 instead of an exception.
        int isShow = 0;
        if (JAODMManager.mJAODMManager != null && JAODMManager.mJAODMManager.getJaMe() != null) {
            if (JAODMManager.mJAODMManager.getJaMe().getJingMaiStyle().isEnable()) {
                isShow = 1;
            }
        }
        return isShow;
    }

    // Drops the query so the access token does not end up in logs
    private static String stripQuery(String url) {
        if (url == null) {
            return null;
        }
        // For example "page.html?a=1" becomes "page.html", and a URL with no '?' is returned
        // unchanged.
        int index = url.indexOf('?');
        return index < 0 ? url : url.substring(0, index);
    }

    @Override
    public void onBackPressed() {
        // Before a successful load, or after a network error, back closes the screen; once the
        // page has loaded, back calls the page's viewDetailsFn script function instead of closing.
        if (!mIsFinish) {
            finish();
        } else {
            mBinding.customKnowledgeWebview.loadUrl("javascript:viewDetailsFn()");
        }
    }


    public class JSBridge {

        @JavascriptInterface
        public void onClickBack() {
            // JavascriptInterface methods run off the main thread, so finishing the activity is
            // posted to the UI thread.
            X35LiveSurfaceHelpLActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            });
        }

        @JavascriptInterface
        public void questionTypeParams(String params) {
            LiveSurfaceHelpCollector collector = new LiveSurfaceHelpLogger();
            // Device fields are set only when the array has at least three entries; otherwise only
            // the question types are uploaded.
            if (mDeviceInfo != null && mDeviceInfo.length > 2) {
                collector.deviceId(mDeviceInfo[0]);
                collector.model(mDeviceInfo[1]);
                collector.deviceType(mDeviceInfo[2]);
            }
            // The page sends question types joined by '&', so "a&b" becomes the list [a, b] before
            // upload.
            String[] p = params.split("&");
            collector.questionType(Arrays.asList(p));
            collector.upload();
        }
    }

    private class MyWebViewClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            JALog.d(TAG, () -> "onPageStarted: url-->" + stripQuery(url));
            // Each load starts clean: the error flag is cleared, the WebView stays invisible until
            // onPageFinished shows it, and the loading and error layouts are hidden.
            mIsError = false;
            mBinding.commonLoad.layoutLoad.setVisibility(View.GONE);
            mBinding.customKnowledgeWebview.setVisibility(View.INVISIBLE);
            mBinding.commonNetworkError.webViewErrorLl.setVisibility(View.GONE);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            JALog.i(TAG, "onPageFinished: url-->" + stripQuery(url));
            // Set before the isFinishing check so the flag is updated even while the activity is
            // closing.
            mIsFinish = !mIsError;
            if (isFinishing()) {
                return;
            }
            mBinding.commonLoad.layoutLoad.setVisibility(View.GONE);
            // After an error the WebView stays hidden and the error layout stays shown, because
            // onReceivedError already switched them.
            if (!mIsError) {
                mBinding.customKnowledgeWebview.setVisibility(View.VISIBLE);
                mBinding.commonNetworkError.webViewErrorLl.setVisibility(View.GONE);
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(final WebView view, String url) {
            JALog.d(TAG, () -> "shouldOverrideUrlLoading: url-->" + stripQuery(url));
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            JALog.d(TAG, () -> "shouldOverrideUrlLoading: -->" + errorCode + ", " + stripQuery(failingUrl));
            // Only these three connection failures show the error layout with its reload button;
            // other error codes leave mIsError false, so onPageFinished still reveals the WebView.
            if (errorCode == WebViewClient.ERROR_TIMEOUT || errorCode == WebViewClient.ERROR_CONNECT || errorCode == WebViewClient.ERROR_HOST_LOOKUP) {
                mBinding.customKnowledgeWebview.setVisibility(View.GONE);
                mBinding.commonNetworkError.webViewErrorLl.setVisibility(View.VISIBLE);
                mBinding.commonNetworkError.errorTv.setText(getSourceString(SrcStringManager.SRC_me_cloudStore_error_network));
                mBinding.commonNetworkError.reloadTv.setVisibility(View.VISIBLE);
                mIsError = true;
                mIsFinish = false;
            }
        }
    }

    private class MyWebChromeClient extends WebChromeClient {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // The progress bar inside the error layout is updated only while that layout is
            // visible; it is hidden at 100 and otherwise shows the current percentage.
            if (mBinding.commonNetworkError.webViewErrorLl.getVisibility() == View.VISIBLE) {
                if (newProgress == 100) {
                    mBinding.commonNetworkError.horizontalView.setVisibility(View.INVISIBLE);
                } else {
                    mBinding.commonNetworkError.horizontalView.setVisibility(View.VISIBLE);
                    mBinding.commonNetworkError.horizontalView.setProgressValue(newProgress);
                }
            }
        }
    }

    void onClickReload(View view) {
        mBinding.customKnowledgeWebview.reload();
    }

}
