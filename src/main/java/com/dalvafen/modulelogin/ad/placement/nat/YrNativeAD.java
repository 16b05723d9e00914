/*
 * Native placement driven by the YrAds SDK wrapper. load() checks the rule first, then
 * loadAndIgnoreLoadRule() does one of three things: it shows an ad that is already ready, drops
 * the call while a load is in flight, or initializes the SDK and, on success, records the request.
 * The Activity comes from the ad's own context, or else from ApplicationHelper's current activity.
 * Failures are reported through performFailed with notifyCaller true.
 */
package com.dalvafen.modulelogin.ad.placement.nat;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.dalvafen.bussiness.ad.AdScene;
import com.dalvafen.bussiness.ad.IADPlatform;
import com.dalvafen.modulelogin.ad.platform.YrAds;
import com.dalvafen.modulelogin.ad.rule.YrAdsNativeRule;
import com.bravora.commonutils.helper.ApplicationHelper;

public class YrNativeAD extends BaseNativeAD {

    private final String TAG = "YrNativeAD";

    private ViewGroup mContainer;
    private boolean mAdReady;
    /**
     * This flag is volatile so that a write made from the SDK init callback is visible to later
     * load calls made on other threads.
     */
    private volatile boolean isLoading;

    public YrNativeAD(Context context, IADPlatform platform) {
        super(context, platform);
        mRule = new YrAdsNativeRule(this);
    }

    @Override
    public AdScene getAdScene() {
        return AdScene.DEV_LIST_NATIVE_DEFAULT;
    }

    @Override
    protected AdScene getImpressAdScene() {
        return AdScene.DEV_LIST_NATIVE_DEFAULT;
    }

    @Override
    public void loadAndIgnoreLoadRule() {
        // An ad that is already ready is shown rather than requested again.
        if (mAdReady) {
            show();
            return;
        }

        // This drops duplicate requests while a load is in flight; isLoading is raised only after
        // initNativeAd records the request.
        if (isLoading) {
            return;
        }

        // initNativeAd runs only after the SDK reports a successful init; an init failure goes to
        // performFailed instead.
        YrAds.instance().checkAndInit(new YrAds.YrInitCallback() {
            @Override
            public void success() {
                initNativeAd();
            }

            @Override
            public void failure() {
                performFailed(true, "有容sdk初始化失败!");
            }
        });


    }

    @Override
    public void load() {
        if (!allowLoad()) {
            return;
        }
        loadAndIgnoreLoadRule();
    }

    @Override
    public void show() {
        allowShow();
    }

    /**
     * The ad's own context is preferred when it is an Activity; otherwise the current activity
     * from ApplicationHelper is used, which may be null.
     */
    private Activity getActivity() {
        Activity activity;
        Context context = getContext();
        if (context instanceof Activity) {
            activity = (Activity) context;
        } else {
            activity = ApplicationHelper.getInstance().getCurrentActivity();
        }
        return activity;
    }

    private void initNativeAd() {
        Activity activity = getActivity();
        // With no activity the load is abandoned and both flags are reset, so a later load call is
        // not blocked by isLoading.
        if (activity == null) {
            isLoading = false;
            mAdReady = false;
            performFailed(true, "activity is destroy");
            return;
        }

        mAdReady = false;
        // performPreLoad stamps the request time and uploads the request log before the loading
        // flag is set.
        performPreLoad();
        isLoading = true;


    }

    public void transferContainer(ViewGroup container) {
        mContainer = container;
    }

    protected int getAdHeight() {
        return 0;
    }

    @Override
    public void onStop() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void destroy() {



    }


}
