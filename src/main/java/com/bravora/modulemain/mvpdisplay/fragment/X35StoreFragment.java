/*
 * Shows a store page in an embedded WebView under a custom title bar with back, forward and
 * refresh buttons. init styles the title bar and wires those buttons. loadView picks the URL,
 * enables JavaScript and DOM storage, registers a JSBrige object as "AndroidBridge" and loads the
 * page. loadView runs on the first onResume, and again on each onNewIntent when isJinMaiStyle is
 * set. Page script sends JSON requests to JSBrige.callNativeMethod, and replies return by running
 * a javascript: URL on the UI thread. onDestroyView blanks and detaches the WebView before
 * destroying it.
 */
package com.bravora.modulemain.mvpdisplay.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.annotation.StringRes;

import com.google.gson.JsonObject;
import com.nordatra.base.log.JALog;
import com.nordatra.base.utils.util.JsonUtils;
import com.dalvafen.modulelist.manager.DeviceListManager;
import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;
import com.bravora.commonutils.databinding.CommonIncludeTitleActivityBinding;
import com.bravora.commonutils.mvpbase.BaseMVPFragment;
import com.bravora.commonutils.odm.JAODMManager;
import com.bravora.commonutils.utils.StatusBarUtils;
import com.bravora.commonutils.weight.JAToast;
import com.bravora.modulemain.R;
import com.bravora.modulemain.databinding.MainFragmentX35StoreLayoutBinding;
import com.bravora.modulemain.mvpdisplay.contact.X35StoreContact;
import com.bravora.modulemain.mvpdisplay.presenter.X35StorePresenter;
import com.bravora.modulesrc.SrcStringManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 电商商城
 * */
public class X35StoreFragment extends BaseMVPFragment<MainFragmentX35StoreLayoutBinding> implements X35StoreContact.IView{

    /**
     * Binds the shared title bar inside this fragment's layout; it is created in init from the
     * root view.
     */
    private CommonIncludeTitleActivityBinding mCommonIncludeBinding;

    /**
     * Set on the first onResume so that later resumes keep the current page instead of loading it
     * again.
     */
    private boolean mLoadedUrl;

    /**
     * When non-empty, this URL wins over every other source in loadView, so it must be set before
     * the first onResume to affect the first load.
     */
    private String mStoreUrl;
    private String mADSkipUrl;
    boolean iSFromDeviceList;



    private final X35StoreContact.Presenter mPresenter = new X35StorePresenter();


    /**
     * Read once in init; it decides whether new intents reload the page and whether the
     * device-list URL rules apply.
     */
    boolean isJinMaiStyle;

    @Override
    protected MainFragmentX35StoreLayoutBinding bindView(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean b) {
        return MainFragmentX35StoreLayoutBinding.inflate(getLayoutInflater(), viewGroup, false);
    }

    @Override
    protected void addPresenters() {
        addToPresenters(mPresenter);
    }

    @Override
    protected void init() {
        isJinMaiStyle = JAODMManager.mJAODMManager.getJaMe().getJingMaiStyle().isEnable();
        mCommonIncludeBinding = CommonIncludeTitleActivityBinding.bind(mBinding.getRoot());
        mCommonIncludeBinding.commonTitleTv.setText(SrcStringManager.SRC_my_store);
        mCommonIncludeBinding.commonTitleTv.setTextColor(getResources().getColor(R.color.src_white));
        mCommonIncludeBinding.commonTitleBgFl.setBackgroundColor(getResources().getColor(R.color.src_c1));

        // Grows the bar by the status bar height and pads its top by the same amount, so its
        // content sits below the status bar; e.g. a 144 px bar and a 72 px status bar give a
        // height of 216 with 72 of top padding.
        ViewGroup.LayoutParams layoutParams = mCommonIncludeBinding.commonTitleBgFl.getLayoutParams();
        if(layoutParams != null && getContext() != null){
            int statusBarHeight = StatusBarUtils.getStatusBarHeight(getContext());
            layoutParams.height = getResources().getDimensionPixelSize(R.dimen.common_utils_title_bar_height) + statusBarHeight;
            mCommonIncludeBinding.commonTitleBgFl.setLayoutParams(layoutParams);
            mCommonIncludeBinding.commonTitleBgFl.setPaddingRelative(0, statusBarHeight, 0, 0);
        }

        // Swaps the plain back button for the store's back, forward and refresh group.
        mCommonIncludeBinding.commonTitleBackFl.setVisibility(View.GONE);
        mCommonIncludeBinding.commonTitleStoreFl.setVisibility(View.VISIBLE);
        mCommonIncludeBinding.commonTitleStoreBackFl.setOnClickListener(this::onClickStoreBack);
        mCommonIncludeBinding.commonTitleStoreNextFl.setOnClickListener(this::onClickStoreNext);
        mCommonIncludeBinding.commonTitleRefreshFl.setOnClickListener(this::onClickStoreRefresh);
    }

    public void setStoreUrl(String storeUrl){
        mStoreUrl = storeUrl;
    }

    @Override
    public void onNewIntent(Intent intent) {
        // A missing "from" extra reads as 0, so the device-list flag is true only when the extra
        // is exactly 82.
        int from = intent.getIntExtra("from", 0);
        mADSkipUrl = intent.getStringExtra("ad_skip_url");
        iSFromDeviceList = from == 82;
        if(isJinMaiStyle){
            loadView();
        }

        super.onNewIntent(intent);
    }

    private void loadView(){
        String storeUrl = mPresenter.getStoreUrl();
        if(isJinMaiStyle && iSFromDeviceList){
            storeUrl = JAODMManager.mJAODMManager.getJaMe().getJingMaiStyle().getBottomBannerADUrl();
            if(!TextUtils.isEmpty(mADSkipUrl) && isWebUrl(mADSkipUrl)){
                storeUrl = mADSkipUrl;
            }
            if(storeUrl.isEmpty()){
                storeUrl = "https://www.baidu.com";
            }
        }

        if(mStoreUrl != null && !mStoreUrl.isEmpty()){
            storeUrl = mStoreUrl;
        }

        // Effectively final copy so the lazy log lambda can capture it.
        String finalStoreUrl = storeUrl;
        JALog.d("X35StoreFragment",()->"load url: " + finalStoreUrl);

        WebSettings webSettings = mBinding.mainWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setDomStorageEnabled(true);
        // Page script reaches callNativeMethod as window.AndroidBridge.
        mBinding.mainWebView.addJavascriptInterface(new JSBrige(),"AndroidBridge");
        mBinding.mainWebView.loadUrl(storeUrl);
        // With a WebViewClient set, links the page follows load inside this WebView rather than
        // being handed to another app; the overrides add no behaviour of their own.
        mBinding.mainWebView.setWebViewClient(new WebViewClient(){

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
            }

            @Override
            public void onPageFinished(WebView view, String url) {
            }
        });

    }

    private static boolean isWebUrl(String url){
        String scheme = Uri.parse(url).getScheme();
        return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!mLoadedUrl) {
            mLoadedUrl = true;
            loadView();
        }
    }

    @Override
    public void onDestroyView() {
        if(mBinding != null){
            // Loads a blank page and clears history, then detaches the view from its parent before
            // destroy, so the destroyed WebView is no longer in the layout.
            mBinding.mainWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            mBinding.mainWebView.clearHistory();
            ((ViewGroup)mBinding.mainWebView.getParent()).removeView(mBinding.mainWebView);
            mBinding.mainWebView.destroy();
        }
        super.onDestroyView();

    }

    /**
     * Moves back through the WebView's own history.
     */
    public void onClickStoreBack(View view){
        mBinding.mainWebView.goBack();
    }

    public void onClickStoreNext(View view){
        mBinding.mainWebView.goForward();
    }

    /**
     * The first click builds a 600 ms rotation about the icon's centre; later clicks cancel a
     * running one. Every click then restarts the animation and reloads the page.
     */
    public void onClickStoreRefresh(View view){
        Animation animation = view.getAnimation();
        // 如果图标不在旋转中
        if (animation == null) {
            view.clearAnimation();
            animation = new RotateAnimation(0, 359,Animation.RELATIVE_TO_SELF, 0.5f
                    ,Animation.RELATIVE_TO_SELF, 0.5f);
            animation.setDuration(600);
            animation.setRepeatMode(Animation.INFINITE);

            view.setAnimation(animation);

        } else if (!animation.hasEnded()) {
            animation.cancel();
        }
        animation.start();
        mBinding.mainWebView.reload();
    }

    /**
     * The overloads fall through to the three-argument one, defaulting to a short toast and
     * gravity -1.
     */
    @Override
    public void showToast(@StringRes int resId) {
        showToast(getString(resId));
    }

    @Override
    public void showToast(String toast) {
        showToast(toast, false);
    }

    @Override
    public void showToast(@StringRes int resId, boolean longToast) {
        showToast(getString(resId), longToast);
    }

    @Override
    public void showToast(String toast, boolean longToast) {
        showToast(toast, longToast, -1);

    }

    @Override
    public void showToast(String toast, boolean longToast, int gravity) {
        // Does nothing once the fragment is detached or the text is empty.
        if(getContext() == null || TextUtils.isEmpty(toast)){
            return;
        }
        if(longToast){
            JAToast.show(getContext(), toast, gravity, Toast.LENGTH_LONG);
        }else
        {
            JAToast.show(getContext(), toast, gravity, Toast.LENGTH_SHORT);
        }
    }

    public class JSBrige{

        @JavascriptInterface
        public void callNativeMethod(String jsonParams) {
            JALog.i("X35storeFragment", "callNativeMethod: " + jsonParams);
            try {
                JsonObject jsonObject = JsonUtils.fromJson(jsonParams, JsonObject.class);
                if (jsonObject != null) {
                    String method = jsonObject.get("method").getAsString();
                    String callbackId = jsonObject.get("callbackId").getAsString();
                    if (!TextUtils.isEmpty(method) && !TextUtils.isEmpty(callbackId)) {
                        switch (method) {
                            case "getUserModels":
                                // Collects distinct, non-empty device models in list order; e.g.
                                // models A, B, A and "" yield ["A","B"].
                                List<DeviceWrapper> deviceWrapperList = DeviceListManager.getDefault().getList();
                                List<String> models = new ArrayList<>();
                                if (deviceWrapperList != null && !deviceWrapperList.isEmpty()) {
                                    for (DeviceWrapper deviceWrapper : deviceWrapperList) {
                                        if (deviceWrapper.getModel() != null && !deviceWrapper.getModel().isEmpty() && !models.contains(deviceWrapper.getModel())) {
                                            models.add(deviceWrapper.getModel());
                                        }
                                    }
                                }
                                String jsonResult = JsonUtils.toJson(models);
                                JALog.d("X35StoreFragment", () ->"jsonResult: " + jsonResult);
                                // The callback name is "handleCallback" plus the method, e.g.
                                // javascript:handleCallbackgetUserModels(["A","B"]). It is posted
                                // because WebView calls must run on the UI thread.
                                mBinding.mainWebView.post(() -> mBinding.mainWebView.loadUrl("javascript:handleCallback" + method + "(" + jsonResult + ")"));
                                break;
                            default:
                                break;
                        }
                    }
                }
            } catch (Exception e) {
                JALog.e("X35StoreFragment",e.getMessage());
            }
        }
    }
}
