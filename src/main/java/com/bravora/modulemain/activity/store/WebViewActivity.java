/*
 * Hosts a WebView that loads the http or https URL from the launching intent's "url" extra. It
 * shows a simulated progress bar while loading and swaps the page for an error layout when loading
 * fails. PageClient and ChromeClient share the hasLoadError flag and progressAnimator with the
 * activity: a new page start clears the flag and restarts the animator, error callbacks set the
 * flag and show the error layout, and onPageFinished reads the flag to decide which view stays
 * visible. Navigation goes through shouldOverrideUrlLoading, which sends payment and .apk links
 * out of the page, drops other non-web schemes and loads the rest in place.
 */
package com.bravora.modulemain.activity.store;

import android.animation.ValueAnimator;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.text.TextUtilsCompat;

import com.alipay.sdk.app.H5PayCallback;
import com.alipay.sdk.app.PayTask;
import com.alipay.sdk.util.H5PayResultModel;
import com.bradelor.moduleperson.R;
import com.bradelor.moduleperson.base.BaseActivity;
import com.bradelor.moduleperson.databinding.PersonActivityCloudStoreBinding;
import com.bravora.commonutils.databinding.CommonIncludeTitleActivityBinding;
import com.bravora.commonutils.odm.ODMUtil;
import com.bravora.commonutils.odm.round2.JACloudStore;
import com.bravora.commonutils.utils.GsonHelper;
import com.bravora.commonutils.utils.NetworkUtil;
import com.bravora.commonutils.utils.DensityUtil;
import com.bravora.commonutils.utils.StatusBarUtil;
import com.bravora.commonutils.weight.ToastUtils;
import com.bravora.modulesrc.AppStrings;

import java.io.BufferedInputStream;
import java.util.Locale;

public class WebViewActivity extends BaseActivity {

    private final String TAG = "WebViewActivity";
    private PersonActivityCloudStoreBinding binding;
    /**
     * Set by the error callbacks for the current load and cleared when a new page starts;
     * onPageFinished reads it to keep the error layout up instead of the page.
     */
    private boolean hasLoadError = false;
    /**
     * Rebuilt on every page start; null before the first page start and after onDestroy.
     */
    private ValueAnimator progressAnimator;
    /**
     * Created on the main thread, so it uses the main looper; onPageStarted posts its UI work
     * here, and any message delivered to it calls cancelLoading.
     */
    private final Handler progressHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            cancelLoading();
        }
    };

    @Override
    public void onBackPressed() {
        handleBackPress();
    }

    private boolean firstLoad = true;

    @Override
    protected void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        binding = PersonActivityCloudStoreBinding.inflate(getLayoutInflater());
        // Binds the title include from the same root, so the inherited titleBinding points into
        // this layout; ChromeClient toggles its titleContainer.
        titleBinding = CommonIncludeTitleActivityBinding.bind(binding.getRoot());
        super.setContentView(binding.getRoot());
        initTitleBar();
        setTitle("");
        applyCloudStoreTheme();
        // Starts with no recorded error before the WebView clients exist.
        resetLoadError();
        initWebView();
    }

    /**
     * While the error layout is showing, Back closes the activity instead of stepping back into
     * history hidden behind it; otherwise it walks the WebView history and finishes once none is
     * left.
     */
    private void handleBackPress() {
        if (binding.errorPage.errorLayout.getVisibility() == View.VISIBLE) {
            Log.i(TAG, "onBackPressed -->出错 ");
            finish();
        } else if (binding.webView.canGoBack()) {
            binding.webView.goBack();
        } else {
            finish();
        }
    }

    private void resetLoadError() {
        hasLoadError = false;
    }

    /**
     * Reads the store theme JSON and, only when it names a header background, tints the status bar
     * and the retry button. It does nothing if the JSON is empty, parses to null or has no header
     * background. If Color.parseColor rejects a value, it throws IllegalArgumentException, which
     * is caught below and skips every later step.
     */
    private void applyCloudStoreTheme() {
        String cloudStr = ODMUtil.getJaCloudStoreStr();
        if (!TextUtils.isEmpty(cloudStr)) {
            JACloudStore cloudStore = GsonHelper.getGson().fromJson(cloudStr, JACloudStore.class);
            if (cloudStore != null) {
                if (!TextUtils.isEmpty(cloudStore.getHead_Bg())) {
                    String headBg = cloudStore.getHead_Bg();
                    String gCol1 = cloudStore.getGradient_color();
                    String gCol2 = cloudStore.getGradient_color2();
                    try {
                        if (!TextUtils.isEmpty(headBg)) {
                            // Values may lack the leading '#', e.g. "FF8800" becomes "#FF8800",
                            // the form parseColor needs.
                            if (!headBg.startsWith("#")) {
                                headBg = "#" + headBg;
                            }
                            int parsedColor = Color.parseColor(headBg);
                            // The status bar is restyled only when the colour differs from the
                            // inherited default and StatusBarUtil reports support.
                            if (parsedColor != defaultStatusBarColor && StatusBarUtil.isSupported(this)) {
                                StatusBarUtil.setImmersive(this, true);
                                StatusBarUtil.applyImmersive(this);
                                StatusBarUtil.setStatusBarColor(this, parsedColor);
                                StatusBarUtil.setStatusBarLightMode(this, true);
                            }
                        }
                        // Both gradient colours are required; with either missing, the retry
                        // button keeps its layout style.
                        if (!TextUtils.isEmpty(gCol1) && !TextUtils.isEmpty(gCol2)) {
                            if (!gCol1.startsWith("#")) gCol1 = "#" + gCol1;
                            if (!gCol2.startsWith("#")) gCol2 = "#" + gCol2;
                            int startColor = Color.parseColor(gCol1);
                            int centerColor = Color.parseColor(gCol2);
                            Locale locale = Locale.getDefault();
                            int layoutDirection = TextUtilsCompat.getLayoutDirectionFromLocale(locale);
                            if (1 == layoutDirection) {
                            }
                            // The second configured colour sits on the left and the first on the
                            // right, with corners rounded to 15dp.
                            GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{centerColor, startColor});
                            drawable.setCornerRadius(DensityUtil.dp2px(this, 15.0F));
                            binding.errorPage.retryButton.setBackground(drawable);
                            binding.errorPage.retryButton.setTextColor(getResources().getColor(R.color.B));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Sets up the error page, header and WebView settings, then loads the intent URL; a missing or
     * non-web URL leaves the WebView blank with only a warning logged.
     */
    private void initWebView() {
        binding.errorPage.retryButton.setText(getLocalizedString(AppStrings.retry));
        Locale locale = Locale.getDefault();
        int layoutDirection = TextUtilsCompat.getLayoutDirectionFromLocale(locale);
        // 1 is the right-to-left direction returned by TextUtilsCompat, so the back arrow is
        // mirrored for RTL locales.
        if (1 == layoutDirection) {
            binding.header.backButton.setRotation(180);
        }
        binding.errorPage.retryButton.setOnClickListener(this::onRetryClick);
        binding.header.backButton.setOnClickListener(this::onBackClick);
        WebSettings webSettings = binding.webView.getSettings();
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBlockNetworkImage(false);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setTextZoom(100);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // An https page may not load http subresources.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        // Each load goes to the network instead of the HTTP cache.
        binding.webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Remote inspection of page contents is turned on only for debuggable builds.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                && (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
        // The clients are attached before loadUrl so the first load already reports to them.
        binding.webView.setWebViewClient(new PageClient());
        binding.webView.setWebChromeClient(new ChromeClient());
        String url = getIntent().getStringExtra("url");
        if (!isWebUrl(url)) {
            Log.w(TAG, "initWebView: unsupported url");
            return;
        }
        binding.webView.loadUrl(url);
    }

    /**
     * Accepts only http and https schemes, in any case. Null or empty gives false, and a
     * scheme-less string such as "page.html" has a null scheme and is rejected.
     */
    private boolean isWebUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        String scheme = Uri.parse(url).getScheme();
        return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
    }


    /**
     * The header back button closes the page outright, unlike system Back, which walks the WebView
     * history first.
     */
    private void onBackClick(View view) {
        finishPage();
    }

    public void finishPage() {
        finish();
    }

    /**
     * 点击重试
     */
    void onRetryClick(View view) {
        // Reloads the current URL; the resulting onPageStarted clears hasLoadError.
        binding.webView.reload();
    }

    @Override
    protected void onDestroy() {
        // Loads an empty document to stop the current page, clears history and cache, then
        // detaches the WebView from its parent before destroy().
        if (binding != null) {
            binding.webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            binding.webView.clearHistory();
            binding.webView.clearCache(true);
            binding.webView.removeAllViews();
            ((ViewGroup) binding.webView.getParent()).removeView(binding.webView);
            binding.webView.destroy();
        }
        cancelLoading();
        // Removes the update listeners before cancel so no pending frame touches the released
        // views.
        if (progressAnimator != null) {
            progressAnimator.removeAllUpdateListeners();
            progressAnimator.cancel();
            progressAnimator = null;
        }
        super.onDestroy();
    }

    @Override
    public void setODMColor(View v) {
        // Replaces the inherited title styling with a white bar and a visible bottom divider.
        v.setBackgroundColor(Color.WHITE);
        ((TextView) v.findViewById(R.id.common_title_tv)).setTextColor(getResources().getColor(R.color.O));
        ((ImageView) v.findViewById(R.id.common_title_back_iv)).setImageResource(R.mipmap.a);
        findViewById(R.id.common_title_bottom_line).setVisibility(View.VISIBLE);
    }

    /**
     * 浏览器Client
     */
    private class ChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // Acts only while the error layout is visible, i.e. during a retry from the error
            // page. It shows the error page's own indicator and hides the title bar until progress
            // reaches 100, then reverses both.
            if (binding.errorPage.errorLayout.getVisibility() == View.VISIBLE) {
                if (newProgress == 100) {
                    binding.errorPage.loadingProgress.setVisibility(View.INVISIBLE);
                    titleBinding.titleContainer.setVisibility(View.VISIBLE);
                } else {
                    binding.errorPage.loadingProgress.setVisibility(View.VISIBLE);
                    titleBinding.titleContainer.setVisibility(View.GONE);
                    binding.errorPage.loadingProgress.setProgressValue(newProgress);
                }
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // onReceivedHttpError is not delivered below API 23, so on older devices the page
            // title is checked for "404", "500" or "Error" instead.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                if (title.contains("404") || title.contains("500") || title.contains("Error")) {
                    Log.i(TAG, "onReceivedTitle: title--->" + title);
                    binding.webView.setVisibility(View.GONE);
                    binding.header.progressLayout.setVisibility(View.GONE);
                    binding.errorPage.errorLayout.setVisibility(View.VISIBLE);
                    binding.errorPage.errorText.setText(getLocalizedString(AppStrings.pageLoadError));
                    // A title containing "404" hides retry; "500" or "Error" keep it.
                    if (title.contains("404")) {
                        binding.errorPage.retryButton.setVisibility(View.GONE);
                    } else {
                        binding.errorPage.retryButton.setVisibility(View.VISIBLE);
                    }
                    // Lets onPageFinished keep the error layout instead of showing the page.
                    hasLoadError = true;
                }
            }
        }
    }

    /**
     * 网页相关Client
     */
    private class PageClient extends WebViewClient {

        /**
         * 页面加载完成
         */
        @Override
        public void onPageFinished(WebView webView, String s) {
            super.onPageFinished(webView, s);
            Log.i(TAG, "onPageFinished: url-->" + s);
            // Nothing is updated once the activity is finishing.
            if (!isFinishing()) {
                binding.header.progressLayout.setVisibility(View.GONE);

                if (progressAnimator != null) {
                    // cancel leaves the listeners attached; the next page start removes them.
                    progressAnimator.cancel();
                }

                // With no recorded error, connectivity decides between showing the page and the
                // network error text. With an error, the layout set by the error callback stays.
                if (!hasLoadError) {
                    if (NetworkUtil.isNetworkAvailable(WebViewActivity.this)) {
                        binding.webView.setVisibility(View.VISIBLE);
                        binding.errorPage.errorLayout.setVisibility(View.GONE);
                    } else {
                        binding.webView.setVisibility(View.GONE);
                        binding.errorPage.errorLayout.setVisibility(View.VISIBLE);
                        binding.errorPage.errorText.setText(getLocalizedString(AppStrings.networkError));
                    }
                } else {
                    binding.webView.setVisibility(View.GONE);
                    binding.errorPage.errorLayout.setVisibility(View.VISIBLE);
                }

            }
        }


        /**
         * 页面开始加载
         */
        @Override
        public void onPageStarted(final WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Runs after this callback returns, on the main thread; hasLoadError is cleared there
            // rather than inline.
            progressHandler.post(new Runnable() {
                @Override
                public void run() {
                    hasLoadError = false;
                    if (!isFinishing()) {
                        // The header bar appears only while the error layout is hidden; during a
                        // retry, ChromeClient drives the error page's indicator instead.
                        if (binding.errorPage.errorLayout.getVisibility() != View.VISIBLE) {
                            binding.header.progressLayout.setVisibility(View.VISIBLE);
                        }
                    } else {
                        return;
                    }

                    // The previous animator is detached and stopped so only one updates the bar.
                    if (progressAnimator != null) {
                        progressAnimator.removeAllUpdateListeners();
                        progressAnimator.cancel();
                    }

                    // Fakes progress from 10 to 90 over 15 seconds with the default ease-in-out
                    // curve, reaching 50 at 7.5 seconds; onPageFinished cancels it, so the bar
                    // never shows 100 from here.
                    progressAnimator = ValueAnimator.ofInt(10, 90);
                    progressAnimator.setDuration(15000);
                    progressAnimator.addUpdateListener(animator -> {
                        if (isFinishing()) {
                            return;
                        }
                        int val = (Integer) animator.getAnimatedValue();
                        binding.header.progressBar.setProgress(val);
                        // Connectivity is checked on every frame; losing the network mid-load
                        // shows the network error layout without setting hasLoadError.
                        if (!NetworkUtil.isNetworkAvailable(WebViewActivity.this)) {
                            binding.webView.setVisibility(View.GONE);
                            binding.header.progressLayout.setVisibility(View.GONE);
                            binding.errorPage.errorLayout.setVisibility(View.VISIBLE);
                            binding.errorPage.errorText.setText(getLocalizedString(AppStrings.networkError));
                        }
                    });
                    progressAnimator.start();
                }
            });
            Log.d(TAG, "onPageStarted: url-->" + url);
        }

        /**
         * 加载网页时：拦截资源
         */
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            // Favicon requests are answered with the bundled icon_loading.png as image/png instead
            // of being fetched. If the asset fails to open, null lets the WebView fetch as usual,
            // as it does for all other URLs.
            if (url.toLowerCase().contains("/favicon.ico")) {
                try {
                    return new WebResourceResponse("image/png", null, new BufferedInputStream(view.getContext().getAssets().open("icon_loading.png")));
                } catch (Exception e) {
                    e.printStackTrace();
                    return null;
                }
            }
            return null;
        }


        @Override
        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            // The API 21 overload skips main-frame requests and matches the path end only, so a
            // query string after the favicon name does not defeat the match.
            if (!request.isForMainFrame() && request.getUrl().getPath().endsWith("/favicon.ico")) {
                try {
                    return new WebResourceResponse("image/png", null, new BufferedInputStream(view.getContext().getAssets().open("icon_loading.png")));
                } catch (Exception e) {
                    e.printStackTrace();
                    return null;
                }
            }
            return null;
        }


        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);
            int statusCode = errorResponse.getStatusCode();
            Log.i(TAG, "onReceivedHttpError: url-->" + request.getUrl() + ", " + statusCode);
            // Only 404 is handled. A missing subresource favicon is ignored; any other 404,
            // including other subresources, replaces the page with the load error layout, hides
            // retry and sets hasLoadError.
            if (404 == statusCode) {
                Log.i(TAG, "onReceivedHttpError: statuscode-->" + statusCode);
                if (!request.isForMainFrame() && request.getUrl().getPath().endsWith("/favicon.ico")) {
                    Log.i(TAG, "onReceivedHttpError: favicon 请求错误，不做处理");
                } else {
                    binding.webView.setVisibility(View.GONE);
                    binding.header.progressLayout.setVisibility(View.GONE);
                    binding.errorPage.errorLayout.setVisibility(View.VISIBLE);
                    binding.errorPage.errorText.setText(getLocalizedString(AppStrings.pageLoadError));
                    binding.errorPage.retryButton.setVisibility(View.GONE);
                    hasLoadError = true;
                }
            }


        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            // Only DNS lookup, connection and timeout failures count as network errors and keep
            // retry visible; other codes leave the views unchanged.
            if (errorCode == WebViewClient.ERROR_HOST_LOOKUP || errorCode == WebViewClient.ERROR_CONNECT ||
                    errorCode == WebViewClient.ERROR_TIMEOUT) {
                Log.i(TAG, "onReceivedError: ");
                binding.webView.setVisibility(View.GONE);
                binding.header.progressLayout.setVisibility(View.GONE);
                binding.errorPage.errorLayout.setVisibility(View.VISIBLE);
                binding.errorPage.errorText.setText(getLocalizedString(AppStrings.networkError));
                binding.errorPage.retryButton.setVisibility(View.VISIBLE);
                hasLoadError = true;
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Log.d(TAG, "Gray url is  " + url);
            // Apart from this null case, every path returns true, so the WebView never navigates
            // on its own and allowed URLs are loaded explicitly below.
            if (url == null) {
                return false;
            }

            if (url.contains("alipay") || url.contains("alipays")) {
                Uri uri = Uri.parse("alipays://platformapi/startApp");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);

                // Checks whether any installed app handles the payment scheme; if none does, a
                // toast is shown and the navigation is dropped.
                ComponentName componentName = intent.resolveActivity(getPackageManager());
                if (componentName == null) {
                    ToastUtils.show(WebViewActivity.this, AppStrings.alipayNotInstalled);
                    return true;
                }

                // PayTask decides whether this is an H5 payment it can take over; its callback
                // reloads the WebView with the result's return URL on the UI thread, and an empty
                // return URL is ignored.
                boolean isIntercepted = new PayTask(WebViewActivity.this).payInterceptorWithUrl(url,
                        true, new H5PayCallback() {
                            @Override
                            public void onPayResult(H5PayResultModel result) {
                                final String returnUrl = result.getReturnUrl();
                                if (!TextUtils.isEmpty(returnUrl)) {
                                    runOnUiThread(() -> {
                                        Log.d("Gray", "return url--->" + returnUrl);
                                        view.loadUrl(returnUrl);
                                    });
                                }
                            }
                        });

                if (isIntercepted) {
                    return true;
                }

                // A link PayTask did not take that carries the lower-case startapp path is handed
                // to the system, and this activity closes.
                if (url.contains("platformapi/startapp")) {
                    Uri uri1 = Uri.parse(url);
                    Intent intent1 = new Intent(Intent.ACTION_VIEW, uri1);
                    startActivity(intent1);
                    finish();
                    return true;
                }
            }
            // Package downloads go to the system viewer, and the activity closes.
            if (url.endsWith(".apk")) {
                Uri uri1 = Uri.parse(url);
                Intent intent1 = new Intent(Intent.ACTION_VIEW, uri1);
                startActivity(intent1);
                finish();
                return true;
            }
            // Any remaining non-http(s) scheme is swallowed with a warning.
            if (!isWebUrl(url)) {
                Log.w(TAG, "shouldOverrideUrlLoading: unsupported url");
                return true;
            }
            view.loadUrl(url);
            return true;
        }
    }


}
