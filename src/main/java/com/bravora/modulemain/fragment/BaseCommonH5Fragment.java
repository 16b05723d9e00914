/*
 * Hosts a single WebView in a FrameLayout built in code, loading the URL passed through fragment
 * arguments, with an optional thin horizontal progress bar drawn over it. newInstance packs the
 * URL and the progress flag into arguments, and onCreateView reads them back and builds the view
 * tree. onViewCreated then runs setupWebView, which configures the settings, loads the URL,
 * installs the clients and finally notifies the ready listener. Page-load progress from the chrome
 * client flows into updateProgress. onDestroyView detaches and destroys the WebView and clears the
 * reference.
 */
package com.bravora.modulemain.fragment;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

import com.bravora.modulemain.R;
import com.bravora.modulemain.base.BaseFragment;

public class BaseCommonH5Fragment extends BaseFragment {

    /**
     * Argument key for the page address; onCreateView reads it with "" as the default.
     */
    public static String PARAM_URL = "param_url";

    /**
     * Argument key for whether the progress bar is created at all; a missing value counts as true.
     */
    public static String PARAM_SHOW_PROGRESS = "show_progress";

    protected String url;

    /**
     * Copy of url exactly as read from the arguments, so it keeps that value even if url is
     * reassigned later.
     */
    protected String initialUrl;

    private WebView webView;

    /**
     * Stays null when progress was disabled; updateProgress checks for null before touching it.
     */
    private ProgressBar progressBar;

    public static BaseCommonH5Fragment newInstance(String url, boolean showProgress) {
        Bundle bundle = new Bundle();
        bundle.putString(PARAM_URL, url);
        bundle.putBoolean(PARAM_SHOW_PROGRESS, showProgress);
        BaseCommonH5Fragment fragment = new BaseCommonH5Fragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Settings are applied before loadUrl so the first page already runs with them; the listener
     * is called last, after both clients are installed.
     */
    protected void setupWebView(){
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);
        WebSettings settings = webView.getSettings();
        settings.setDefaultTextEncodingName("utf-8");
        settings.setJavaScriptEnabled(true);
        //允许访问文件数据
        settings.setAllowContentAccess(true);
        settings.setAllowFileAccess(true);
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(false);
        settings.setDisplayZoomControls(false);

        settings.setDomStorageEnabled(true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        // A null or empty url skips loading, leaving a blank WebView that the ready listener can
        // still drive.
        if ( !TextUtils.isEmpty(url) ) {
            webView.loadUrl(url);
        }
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing URLs
        // to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Progress callbacks can still arrive after the fragment has left its host, so
                // they are dropped then.
                if(isAdded() && !isDetached()){
                    updateProgress(newProgress);
                }
            }
        });
        // The listener is only consulted here, so it must be set before onViewCreated runs or it
        // is never notified.
        if(null != webViewListener){
            webViewListener.onWebViewReady(webView);
        }
    }

    private OnWebViewReadyListener webViewListener;

    public interface OnWebViewReadyListener{
        void onWebViewReady(WebView webView);
    }

    public void setWebViewListener(OnWebViewReadyListener webViewListener) {
        this.webViewListener = webViewListener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Without arguments, url stays null (no page is loaded) but the progress bar is still
        // created.
        boolean showProgress = true;
        Bundle extra = getArguments();
        if (extra != null) {
            url = extra.getString(PARAM_URL,"");
            initialUrl = url;
            showProgress = extra.getBoolean(PARAM_SHOW_PROGRESS,true);
        }
        FrameLayout frameLayout = new FrameLayout(context);
        webView = new WebView(context);
        webView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
        // The WebView is added first and the progress bar second, so the bar draws on top along
        // the upper edge.
        frameLayout.addView(webView);

        if(showProgress){
            progressBar = new ProgressBar(context,null, android.R.attr.progressBarStyleHorizontal);
            progressBar.setProgressDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.v,null));
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    (int)com.bravora.commonutils.utils.DensityUtil.dp2px(context,1.5f));
            progressBar.setLayoutParams(lp);
            frameLayout.addView(progressBar);
        }
        rootView = frameLayout;
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupWebView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if(null != webView){
            // The WebView is removed from its parent before stopLoading and destroy; the field is
            // then nulled so later calls cannot reach a destroyed view.
            if(webView.getParent() instanceof ViewGroup){
                ((ViewGroup) webView.getParent()).removeView(webView);
            }
            webView.stopLoading();
            webView.destroy();
            webView = null;
        }
        this.rootView = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Forwards the fragment pause so the WebView pauses its own processing in step with the
        // fragment.
        webView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        webView.onResume();
    }

    /**
     * Example: progress 40 makes a hidden bar visible and sets it to 40; progress 100 sets the
     * value and then hides the bar; the next load starting at 10 makes it visible again.
     */
    public void updateProgress(int newProgress){
        if(!isAdded() || isDetached()){
            return;
        }
        if(null != progressBar){
            if(progressBar.getVisibility()== View.GONE){
                progressBar.setVisibility(View.VISIBLE);
            }
            // The animated setProgress overload exists only from API 24; older versions jump
            // straight to the value.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                progressBar.setProgress(newProgress, true);
            } else {
                progressBar.setProgress(newProgress);
            }
            if(newProgress== 100){
                progressBar.setVisibility(View.GONE);
            }
        }
    }
}
