/*
 * Offers reward-video deduction entry points and runs the load-and-show flow for the deduction
 * reward ad. Interstitial-closed callbacks may pop a dialog, buoy entries are added as content
 * views over the top activity, and native list entries are toggled by list visibility. Every click
 * path ends in loadingRewardAd, which shows a loading dialog, races a 3-second timeout against the
 * ad's ready and failed callbacks, and after a rewarded dismiss posts CLEAR_NATIVE_AD_TAG on
 * LiveDataBus. The singleton holds the shared loading and deduction dialogs, the buoy-click flag
 * and a ToastUtil that decides whether to announce a skipped ad.
 */
package com.dalvafen.modulelogin.ad.helper;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.dalvafen.bussiness.ad.ADService;
import com.dalvafen.bussiness.ad.ADTYPE;
import com.dalvafen.bussiness.ad.AdScene;
import com.dalvafen.bussiness.ad.IAD;
import com.dalvafen.bussiness.ad.SimpleAdListener;
import com.dalvafen.http.log.ad.data.AdFreeClickTracker;
import com.dalvafen.http.log.ad.data.AdFreeShowTracker;
import com.dalvafen.modulelogin.ad.bean.DeductionRewardConfigCache;
import com.dalvafen.modulelogin.ad.bean.FirstScreenConfigCache;
import com.dalvafen.modulelogin.ad.bean.SplashConfigCache;
import com.dalvafen.modulelogin.ad.hook.AdClickObserver;
import com.dalvafen.modulelogin.ad.placement.reward.BaseDeductionRewardAd;
import com.dalvafen.modulelogin.databinding.RewardEntryDevListBinding;
import com.dalvafen.modulelogin.dialog.DeductionAdDialog;
import com.bravora.commonutils.helper.ApplicationHelper;
import com.bravora.commonutils.mvvmbase.LiveDataBus;
import com.bravora.commonutils.router.RouterUtil;
import com.bravora.commonutils.utils.Opt;
import com.bravora.commonutils.utils.ViewUtil;
import com.bravora.commonutils.weight.JAToast2;
import com.bravora.commonutils.dialog.X35LoadingDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class RewardVideoDeductionHelper {
    public final static String TAG = RewardVideoDeductionHelper.class.getName();
    public final static String CLEAR_NATIVE_AD_TAG = TAG + "_clear_native_ad";

    private static RewardVideoDeductionHelper instance;
    /**
     * Set when a buoy entry is clicked and cleared when a new buoy is added; while it is set,
     * onDevListInterAdClosed shows no dialog.
     */
    private final AtomicBoolean isCLickBuoyEntry = new AtomicBoolean(false);

    private X35LoadingDialog loadingDialog;
    /**
     * Reused only while its context matches the caller's, and set to null once the reward ad
     * shows.
     */
    private DeductionAdDialog deductionAdDialog;
    /**
     * Built with the singleton, so its target list reflects the config caches as they were on
     * first getInstance call.
     */
    private final ToastUtil toastUtil = new ToastUtil();

    /**
     * Lazily creates the single instance on first call.
     */
    public static RewardVideoDeductionHelper getInstance() {
        if (instance == null) {
            instance = new RewardVideoDeductionHelper();
        }
        return instance;
    }

    public static ToastUtil getToastUtil() {
        return getInstance().toastUtil;
    }

    /**
     * Pops the deduction dialog after an interstitial closes, unless a buoy click already started
     * the reward flow. The config cache decides eligibility; a dialog built for another context is
     * dismissed and replaced. Showing is skipped if the dialog is already up or the context is
     * unavailable; otherwise the popup counter is incremented and a show event uploaded.
     */
    public void onDevListInterAdClosed(Context activity) {
        if (isCLickBuoyEntry.get()) {
            return;
        }
        DeductionRewardConfigCache.LocalCache localCache = DeductionRewardConfigCache.getInstance().getLocalCache();
        if (localCache.isCanShowDeductionPopupEntry(AdScene.POPUP_WINDOW_DEDUCTION_REWARD, true)) {
            if (deductionAdDialog == null || !isSameContext(deductionAdDialog.getContext(), activity)) {
                if (deductionAdDialog != null) {
                    deductionAdDialog.dismiss();
                }
                deductionAdDialog = new DeductionAdDialog(activity);
            }
            if (!deductionAdDialog.isShowing() && ViewUtil.isContextAvailable(activity)) {
                deductionAdDialog.show();
                localCache.appendPopupNumber();
                AdFreeShowTracker.create().setAdFreeType("弹窗提示").setAdFreeStatus("成功").upload();
            }
        }
    }

    /**
     * The first-screen interstitial shares the list-page dialog logic.
     */
    public void onFirstScreenInterAdClosed(Context activity) {
        onDevListInterAdClosed(activity);
    }

    /**
     * A Dialog can hold a ContextWrapper around the context it was built with, so a wrapper whose
     * base is the given context counts as the same; only one level of wrapping is unwrapped.
     */
    private static boolean isSameContext(Context dialogContext, Context context) {
        if (dialogContext == context) {
            return true;
        }
        return dialogContext instanceof ContextWrapper && ((ContextWrapper) dialogContext).getBaseContext() == context;
    }

    /**
     * Adds a floating reward entry over the top activity when the inter-ad buoy config allows it;
     * trackerName labels both the show and click events.
     */
    private void appendInterBuoyEntry(String trackerName) {
        DeductionRewardConfigCache.LocalCache localCache = DeductionRewardConfigCache.getInstance().getLocalCache();
        if (!localCache.isCanShowInterAdBuoy(AdScene.INTER_DEDUCTION_REWARD, true)) {
            return;
        }

        Activity activity = ActivityUtils.getTopActivity();
        if (activity == null) {
            return;
        }

        // The click starts the reward flow with finishActivity true, so a rewarded dismiss
        // finishes this host activity.
        RewardEntryDevListBinding binding = RewardEntryDevListBinding.inflate(activity.getLayoutInflater());
        binding.videoFreeAdSl.setOnClickListener(v -> {
            loadingRewardAd(activity, true, AdScene.INTER_DEDUCTION_REWARD);
            AdFreeClickTracker.create().setAdClickType(trackerName).upload();
            isCLickBuoyEntry.set(true);
        });

        // The buoy is never added on the main activity or on classes the click observer reports as
        // internal; the click listener set above then has no visible view.
        if ("X35MainActivity".equals(activity.getClass().getSimpleName()))
            return;
        if (AdClickObserver.getInstance().isInternalClass(activity.getClass().getName())) {
            return;
        }

        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Places the buoy about 15% down the area below the status and action bars; e.g. screen
        // 2000 px, status 60, action 140 gives (2000-60-140)*0.1502463 ≈ 270 px.
        layoutParams.topMargin = (int) ((ScreenUtils.getScreenHeight() - BarUtils.getStatusBarHeight() - BarUtils.getActionBarHeight()) * 0.1502463f);
        activity.addContentView(binding.getRoot(), layoutParams);
        AdFreeShowTracker.create().setAdFreeType(trackerName).setAdFreeStatus("成功").upload();
        // Cleared so interstitial closings can show the dialog again until this buoy is clicked.
        isCLickBuoyEntry.set(false);

        binding.getRoot().setVisibility(View.VISIBLE);

        // Hide the buoy once an internal ad page resumes or the host activity is destroyed
        activity.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            // Hides the buoy and removes this callback, so the hiding happens only once per buoy.
            private void unregisterActLifecycleCallback() {
                binding.getRoot().setVisibility(View.GONE);
                activity.getApplication().unregisterActivityLifecycleCallbacks(this);
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

            }

            @Override
            public void onActivityStarted(Activity activity) {

            }

            @Override
            public void onActivityResumed(Activity activity) {
                // The parameter shadows the host: any internal activity resuming anywhere hides
                // this buoy.
                if (AdClickObserver.getInstance().isInternalClass(activity.getClass().getName())) {
                    unregisterActLifecycleCallback();
                }
            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity destroyedActivity) {
                // Compares with the captured host activity, not the shadowed parameter name above.
                if (destroyedActivity == activity) {
                    unregisterActLifecycleCallback();
                }
            }
        });
    }

    public void appendDevInterEntry() {
        appendInterBuoyEntry("列表页插屏浮标");
    }

    public void appendFirstScreenInterEntry() {
        appendInterBuoyEntry("首屏插屏浮标");
    }

    /**
     * Wires the native list entries: the cloud entry routes to cloud storage, and both video
     * entries start the reward flow without finishing the activity, only when their context is an
     * Activity. A visibility listener on listFg shows all three together or hides them together.
     */
    public void handleNativeDeductionEvent(View nativeCloudEntry, View nativeVideoFullEntry, View nativeVideShortEntry, ViewGroup listFg) {
        nativeCloudEntry.setOnClickListener(v -> gotoCloudStorage());

        Opt.Function<Activity, Void> loadingFunction = activity -> {
            loadingRewardAd(activity, false, AdScene.NATIVE_DEDUCTION_REWARD);
            AdFreeClickTracker.create().setAdClickType("信息流浮标").upload();
            return null;
        };

        nativeVideoFullEntry.setOnClickListener(v -> {
            if (nativeVideoFullEntry.getContext() instanceof Activity) {
                loadingFunction.apply((Activity) nativeVideoFullEntry.getContext());
            }
        });

        nativeVideShortEntry.setOnClickListener(v -> {
            if (nativeVideShortEntry.getContext() instanceof Activity) {
                loadingFunction.apply((Activity) nativeVideShortEntry.getContext());
            }
        });

        AtomicBoolean shown = new AtomicBoolean(false);
        AtomicBoolean lastHidden = new AtomicBoolean(false);
        ViewUtil.attachViewVisibilityChangedV2(listFg, visible -> {
            // Hidden means not visible and not really visible, or collapsed to a height of 1 px or
            // less.
            boolean currentHidden = (!visible && !ViewUtil.isViewRealVisible(listFg)) || listFg.getHeight() <= 1;
            // The second argument is true only on a hidden-to-visible transition, e.g. lastHidden
            // true and currentHidden false; lastHidden is updated after this so the next call
            // compares against this one.
            boolean canShowEntry = DeductionRewardConfigCache.getInstance().getLocalCache().isCanShowNativeAdBuoy(AdScene.NATIVE_DEDUCTION_REWARD, lastHidden.get() && !currentHidden);
            IAD ad = ADService.obtain(listFg.getContext(), ADTYPE.DEDUCTION_REWARD);
            lastHidden.set(currentHidden);

            if (!currentHidden && canShowEntry && ad != null) {
                // The show event is uploaded once per visible stretch; shown is reset when the
                // entries hide.
                if (!shown.get()) {
                    AdFreeShowTracker.create().setAdFreeType("信息流浮标").setAdFreeStatus("成功").upload();
                }

                shown.set(true);
                // A GONE parent would keep the children hidden, so the parent container is made
                // visible too.
                ViewParent parent = nativeCloudEntry.getParent();
                if (parent instanceof ViewGroup) {
                    ((ViewGroup) parent).setVisibility(View.VISIBLE);
                }
                nativeCloudEntry.setVisibility(View.VISIBLE);
                nativeVideoFullEntry.setVisibility(View.VISIBLE);
                nativeVideShortEntry.setVisibility(View.VISIBLE);
            } else {
                nativeCloudEntry.setVisibility(View.GONE);
                nativeVideoFullEntry.setVisibility(View.GONE);
                nativeVideShortEntry.setVisibility(View.GONE);

                shown.set(false);
            }
        });
    }

    private void gotoCloudStorage() {
        // Opens the cloud store screen with a from value of 80.
        RouterUtil.build("/ModuleDevice/CloudStoreActivity03").withInt("from", 80).navigation();
    }

    /**
     * Returns quietly if the context is unavailable or no deduction ad exists. The canceled flag
     * lets only the first of timeout, ready or failure act; rewarded, set by onAdReward, decides
     * what the dismiss reports.
     */
    public void loadingRewardAd(Activity activity, boolean finishActivity, AdScene adScene) {
        if (!ViewUtil.isContextAvailable(activity)) {
            return;
        }
        IAD ad = ADService.obtain(activity, ADTYPE.DEDUCTION_REWARD);
        if (ad == null) {
            return;
        }

        // The scene flag is true only while the ad is on screen; it is cleared here, on dismiss
        // and on failure.
        AdClickObserver.getInstance().setInDeductionRewardVodScene(false);

        AtomicBoolean canceled = new AtomicBoolean(false);
        AtomicBoolean rewarded = new AtomicBoolean(false);
        showLoading(true, activity);
        Handler main = new Handler(Looper.getMainLooper());
        // Give up loading after a timeout
        main.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (canceled.get()) {
                    return;
                }
                canceled.set(true);
                // Removes this runnable from the handler after it has run once.
                main.removeCallbacks(this);
                showLoading(false, activity);
                alertToast(activity, "载入失败，请稍后再试");
            }
        }, 3000);
        ad.setAdListener(new SimpleAdListener() {
            @Override
            public void onAdReady() {
                if (canceled.get()) {
                    return;
                }
                canceled.set(true);
                showLoading(false, activity);
                AdClickObserver.getInstance().setInDeductionRewardVodScene(true);
                ad.show();
            }

            @Override
            public void onAdShow(boolean asSubAd, Object... args) {
                // Closes the deduction dialog once the video appears and drops it, so the next
                // interstitial close builds a fresh one.
                if (deductionAdDialog != null) {
                    deductionAdDialog.dismiss();
                }
                deductionAdDialog = null;
            }

            @Override
            public void onAdReward() {
                rewarded.set(true);
            }

            @Override
            public void onAdDismissed() {
                AdClickObserver.getInstance().setInDeductionRewardVodScene(false);
                // Only a reward received before dismissal counts as success.
                if (rewarded.get()) {
                    if (finishActivity) {
                        activity.finish();
                    }
                    // After 500 ms, posts the clear-native-ad event and toasts on whatever
                    // activity is then on top, which after finish() is the one below.
                    main.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            LiveDataBus.getInstance().with(CLEAR_NATIVE_AD_TAG, Void.class).postValue(null);
                            alertToast(ActivityUtils.getTopActivity(), "领取成功，生效后抵扣可自动跳过广告");
                            main.removeCallbacks(this);
                        }
                    }, 500);
                } else {
                    alertToast(activity, "视频未完播，领取失败");
                }
            }

            @Override
            public void onAdFailed(boolean asSubAd, String errorMsg) {
                // The scene flag is cleared even when the timeout already fired; the loading and
                // toast steps run only if nothing else has claimed canceled.
                AdClickObserver.getInstance().setInDeductionRewardVodScene(false);
                if (canceled.get()) {
                    return;
                }
                canceled.set(true);
                showLoading(false, activity);
                alertToast(activity, "载入失败，请稍后再试");
            }
        });
        if (ad instanceof BaseDeductionRewardAd) {
            ((BaseDeductionRewardAd) ad).setAdScene(adScene);
        }
        ad.load();
        canceled.set(false);
    }

    private void alertToast(Context context, String content) {
        JAToast2.makeText(context, content).show();
    }

    private void showLoading(boolean isShow, Activity activity) {
        if (!ViewUtil.isContextAvailable(activity)) {
            return;
        }
        // Reuses the dialog only for the identical activity, without the wrapper check used for
        // the deduction dialog; hiding for a new activity creates a dialog and dismisses it at
        // once.
        if (loadingDialog == null || loadingDialog.getContext() != activity) {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
            loadingDialog = new X35LoadingDialog(activity);
        }
        if (isShow) {
            if (!loadingDialog.isShowing()) {
                loadingDialog.show();
            }
        } else {
            loadingDialog.dismiss();
        }
    }

    /**
     * Collects the ad types still pending in this launch and toasts once that a deduction skipped
     * an ad, only after every pending type reported, a deduction occurred and no ad was shown.
     */
    public class ToastUtil {
        private final List<ADTYPE> targetList = new ArrayList<>();
        private boolean occurredDeduction = false;
        private boolean occurredShown = false;
        private boolean occurredToast = false;

        /**
         * Splash and first-screen are awaited only when their config has detail parameters; native
         * only when a native ad can be obtained.
         */
        ToastUtil() {
            if (SplashConfigCache.getInstance().getDetailParameter() != null) {
                targetList.add(ADTYPE.SPLASH);
            }

            if (FirstScreenConfigCache.getInstance().getDetailParameter() != null) {
                targetList.add(ADTYPE.FIRST_SCREEN_INTER);
            }

            if (ADService.obtain(ApplicationHelper.getInstance().getContext(), ADTYPE.NATIVE) != null) {
                targetList.add(ADTYPE.NATIVE);
            }
        }

        public void occurredDeduction(ADTYPE adtype) {
            occurredDeduction = true;

            // Removing a type that is not pending, or is already removed, changes nothing.
            targetList.remove(adtype);
            check();
        }

        public void completeProcess(ADTYPE adtype, boolean shown) {
            targetList.remove(adtype);

            // Once any step reports a shown ad, the toast can never fire.
            occurredShown |= shown;

            check();
        }

        private void check() {
            // E.g. targets [SPLASH, NATIVE]: occurredDeduction(SPLASH) leaves [NATIVE];
            // completeProcess(NATIVE, false) empties the list with nothing shown, so the toast
            // fires once and occurredToast blocks repeats.
            if (!targetList.isEmpty() || !occurredDeduction || occurredShown || occurredToast) {
                return;
            }

            alertToast(ActivityUtils.getTopActivity(), "通过激励视频抵扣已跳过本次广告");
            occurredToast = true;
        }
    }

}
