/*
 * Decides whether to show a splash ad when the app returns from the background, and hands out ad
 * objects for each ad type from the platform the exposure controller picks. It registers itself
 * for activity lifecycle callbacks and keeps a count of started activities. When that count drops
 * to zero in onActivityStopped, the app is marked as backgrounded, and the next onActivityStarted
 * runs the hot-start path. That path refreshes the exposure config if it is stale. Then
 * showAdWhenForeground runs interceptDisplay, may prefer a ready cold-start splash with a higher
 * eCPM, and otherwise loads the hot splash and shows it from its ready callback. The shared
 * mIgnoreAd flag is set while a splash loads or shows, and checkPushHotSplashListener releases any
 * waiter registered through waitForAd.
 */
package com.dalvafen.modulelogin.ad;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.nordatra.base.log.JALog;
import com.dalvafen.bussiness.ad.ADService;
import com.dalvafen.bussiness.ad.ADTYPE;
import com.dalvafen.bussiness.ad.CheckConsentListener;
import com.dalvafen.bussiness.ad.IAD;
import com.dalvafen.bussiness.ad.IADManagerAdapter;
import com.dalvafen.bussiness.ad.SimpleSplashAdListener;
import com.dalvafen.http.label.YrLabelsUploadHelper;
import com.dalvafen.http.log.ad.data.AdInterTracker;
import com.dalvafen.http.log.ans.AdPersonalizationLogger;
import com.dalvafen.modulelogin.activity.SplashActivity;
import com.dalvafen.modulelogin.ad.factory.ADFactory;
import com.dalvafen.modulelogin.ad.helper.TriggerScenariosHelper;
import com.dalvafen.modulelogin.ad.hook.AdClickObserver;
import com.dalvafen.modulelogin.ad.placement.nat.BaseNativeAD;
import com.dalvafen.modulelogin.ad.placement.splash.BaseSplashAD;
import com.dalvafen.modulelogin.ad.placement.splash.CommonBaseSplashAd;
import com.dalvafen.modulelogin.ad.platform.BaseADPlatform;
import com.dalvafen.modulelogin.util.render.FirstScreenInterAdUtils;
import com.dalvafen.modulelogin.util.render.SplashBiddingAdUtils;
import com.bravora.commonutils.cache.GlobalCache;
import com.bravora.commonutils.cache.UserCache;
import com.bravora.commonutils.helper.ApplicationHelper;
import com.bravora.commonutils.mvvmbase.LiveDataBus;

import java.util.Arrays;
import java.util.List;

public class ADManager implements IADManagerAdapter, Application.ActivityLifecycleCallbacks {
    private static final String TAG = "ADManager";
    /**
     * Volatile plus the double-checked lock in initialize publishes one fully built instance
     * across threads; getInstance returns null until initialize has run.
     */
    private static volatile ADManager sManager;
    public static ADManager initialize(Application application){
        if (sManager == null){
            synchronized (ADManager.class){
                if (sManager == null) {
                    sManager = new ADManager(application);
                }
            }
        }
        return sManager;
    }

    public static ADManager getInstance(){
        return sManager;
    }

    /**
     * Set only in preloadHotSplashAd after a BaseSplashAD splash starts loading, and never reset
     * here, so that preload runs at most once per instance.
     */
    private boolean preloaded;//是否预加载完毕
    
    public boolean isFinishPreloaded(){
        return preloaded;
    }

    private Application mAppContext;
    /**
     * Set true just before the hot splash loads and again when a splash shows; cleared on dismiss,
     * click, failure, or when the ready callback refuses to show. While true, interceptDisplay
     * skips a new hot splash and waitForAd defers its listener.
     */
    private boolean mIgnoreAd;
    /**
     * Holds at most one pending waiter: a later waitForAd replaces an earlier one, and
     * checkPushHotSplashListener clears it and calls it with false.
     */
    private AdWaitListener mAdWaitListener;
    /**
     * Only labels the next hot-start tracking upload, then is reset to false.
     */
    private boolean mKillByAppStrategy;

    /**
     * Set true by the setter or when an activity on the ignore list is created; while true,
     * interceptDisplay never loads a hot splash. Nothing in this class clears it except the
     * setter.
     */
    private boolean mConfigureNetworking;

    private final ADExposeController mADExposeController = new ADExposeController();

    /**
     * Holds simple class names compared with getSimpleName(), so any activity whose simple name
     * matches counts, whatever its package.
     */
    private List<String> mIgnoreActivityList;

    /**
     * Incremented in onActivityStarted and decremented in onActivityStopped; zero means no
     * activity is started, which is treated as the app being in the background.
     */
    private int mRunningActivityCount = 0;
    /**
     * Set when the started count reaches zero and cleared by the first start that runs the
     * hot-start path.
     */
    private boolean isBackgroundToForeground = false; // 是否由后台切回前台
    private boolean mHotStart = false; // 是否属于一个热启动阶段
    private boolean mCloudBootShow;//云存落地页展示了

    private boolean mCloudBootHadShow;//云存落地页是否展示过

    /**
     * Null until the first refreshAdexStrategyOverInterval call; boxed so that null can mean never
     * requested.
     */
    private Long mRequestTime = null; //广告配置请求时间

    /**
     * Re-requests the exposure parameters only when the controller reports a changed device list;
     * otherwise it only logs.
     */
    public void tryRefreshingAdexStrategy() {
        if (mADExposeController.isDevListChanged()){
            JALog.i(ADExposeController.TAG, "设备列表变化,需要更新分量配置");
            mADExposeController.requestExposeParam();
        }else {
            JALog.i(ADExposeController.TAG, "设备列表无变化,不更新分量配置");
        }
    }

    /**
     * Throttles the check to once per 300000 ms. For example, a first call at t=0 stores 0 and
     * goes on; a call at t=120000 returns because 120000 < 300000; a call at t=310000 stores
     * 310000 and goes on. The stored time moves before the effectiveness check, so a pass that
     * finds the config still effective also starts a new window.
     */
    public void refreshAdexStrategyOverInterval(){
        long interval = 300000; //5min
        if (mRequestTime != null) {
            long current = System.currentTimeMillis();
            if (current - mRequestTime < interval) {
                return;
            } else {
                mRequestTime = current; //更新时间
            }
        } else {
            mRequestTime = System.currentTimeMillis();
        }
        // Even after the throttle, the request is sent only when the stored ad setting says its
        // configuration is no longer effective.
        if (!GlobalCache.getADSetting().isConfigurationEffective()) {
            JALog.i(TAG, "超过30min更新分量或未请求过");
            mADExposeController.requestExposeParam();
        }
    }


    public void setConfigureNetworking(boolean adding) {
        this.mConfigureNetworking = adding;
    }

    /**
     * Registers this instance for lifecycle callbacks at once; initialize is the path that keeps a
     * single instance.
     */
    public ADManager(Application application) {
        mAppContext = application;
        String[] ignoreActivityArray = {
                "AddDeviceTypeActivity",
                "AddDeviceTypeActivityV2",
                "AddDeviceTypeFengKangActivity",
                "SmartScanActivity",
                "CodeScanActivity",
                "CodeScanV5Activity",
                "ScanQrCodeGuideActivity"};
        // Arrays.asList gives a fixed-size list backed by the array, and contains scans all seven
        // names linearly.
        mIgnoreActivityList = Arrays.asList(ignoreActivityArray);
        application.registerActivityLifecycleCallbacks(this);
    }

    /**
     * Asks the exposure controller which platform serves this ad type, then ADFactory builds the
     * ad object for that platform.
     */
    @Override
    public IAD obtain(Context context, ADTYPE adtype, boolean needHook) {
        return ADFactory.gen(context, mADExposeController.getExposePlatform(adtype), adtype, needHook);
    }

    private ADManager.AdListener mListener;

    /**
     * Applies the switch to the platform that serves SPLASH ads and stores it. It uploads the
     * personalization log only when the value changed, and always uploads the label: 1 when on, 2
     * when off.
     */
    @Override
    public void openPersonAdSwitch(boolean status) {
        ADFactory.openPersonAdSwitch(status, mADExposeController.getExposePlatform(ADTYPE.SPLASH));

        // The comparison must read the old value before put overwrites it; otherwise change would
        // always be false.
        boolean change = GlobalCache.getADSetting().getPersonAdSwitch() != status;
        GlobalCache.getADSetting().putPersonAdSwitch(status);
        if (change) {
            new AdPersonalizationLogger().upload();
        }

        YrLabelsUploadHelper.upload("personalizationSettings",
                "switch", GlobalCache.getADSetting().getPersonAdSwitch() ? 1 : 2);
    }


    @Override
    public void checkEEConsentInfoUpdate(Activity activity, CheckConsentListener onConsentInfoUpdateListener) {
        // This and the two consent methods below act on the platform ADFactory.getPlatform(9)
        // returns; if that is null, the check and the form are skipped.
        BaseADPlatform platform = ADFactory.getPlatform(9);
        if (platform != null) {
            platform.checkEEAContentInfoUpdate(activity, onConsentInfoUpdateListener);
        }
    }

    @Override
    public void loadAndShowConsentFormIfRequired(Activity activity) {
        BaseADPlatform platform = ADFactory.getPlatform(9);
        if (platform != null) {
            platform.loadAndShowConsentFormIfRequired(activity);
        }
    }

    @Override
    public boolean canRequestAdInEEA() {
        BaseADPlatform platform = ADFactory.getPlatform(9);

        // With no such platform, ad requests are reported as allowed.
        return platform != null ? platform.canRequestAdInEEA() : true;
    }

    public void setAdListener(AdListener listener) {
        mListener = listener;
    }

    /**
     * Holds a single callback, replaced by setAdListener, that is told when a splash shown on
     * return to the foreground, cold or hot, is dismissed, and whether it was a splash
     * interstitial.
     */
    public interface AdListener {
        /**
         * 广告关闭
         */
        void onAdClosed(boolean isSplshInter);

    }

    /**
     * Checks in a fixed order: interstitial, cloud reward, ad-free reward, first-screen
     * interstitial, splash bidding, then the cloud landing-page flag. It returns true at the first
     * hit; ads are obtained with needHook false.
     */
    private boolean isOtherAdShowing(Activity activity) {
        IAD interAd = ADService.obtain(activity, ADTYPE.INTERSTITIAL, false);
        if (interAd != null) {
            if (interAd.isInterShowing()) {
                JALog.d(TAG, () -> "【 插屏广告正在展示 】");
                return true;
            }
        }
        IAD cloudRewardAd = ADService.obtain(activity, ADTYPE.CLOUD_REWARD, false);
        if (cloudRewardAd != null && cloudRewardAd.isRewardShowing()) {
            JALog.d(TAG, () -> "【 云存激励广告正在展示 】");
            return true;
        }
        IAD adFreeRewardAd = ADService.obtain(activity, ADTYPE.AD_FREE_REWARD, false);
        if (adFreeRewardAd != null && adFreeRewardAd.isRewardShowing()) {
            JALog.d(TAG, () -> "【 免广告激励广告正在展示 】");
            return true;
        }
        IAD firstScreenAD = ADService.obtain(activity, ADTYPE.FIRST_SCREEN_INTER, false);
        if (firstScreenAD != null && firstScreenAD.isInterShowing()) {
            JALog.d(TAG, () -> "【 首屏插屏广告正在展示 】");
            return true;
        }

        IAD splashAd = ADService.obtain(activity, ADTYPE.SPLASH_BIDDING_AD, false);
        if (splashAd != null && splashAd.isInterShowing()) {
            JALog.d(TAG, () -> "【 开插屏广告正在展示 】");
            return true;
        }

        if (isCloudBootShow()) {
            JALog.d(TAG, () -> "【 云存落地页正在展示 】");
            return true;
        }

        return false;
    }

    private boolean activityInLandscape(Activity activity) {
        return Configuration.ORIENTATION_LANDSCAPE == activity.getResources().getConfiguration().orientation;
    }

    /**
     * Returns true when no hot splash may load. Once the first check passes, it assigns
     * mHotSplashAd, preferring the SPLASH_BIDDING_AD object and falling back to SPLASH. So when it
     * returns false, mHotSplashAd is non-null.
     */
    private boolean interceptDisplay(Activity activity) {
        // 其他广告正在展示或当前为启动页时，不进行热启动开屏广告展示
        if (isOtherAdShowing(activity)
                || TextUtils.equals("SplashActivity", activity.getClass().getSimpleName())) {
            checkPushHotSplashListener();
            return true;
        }

        mHotSplashAd = ADService.obtain(activity, ADTYPE.SPLASH_BIDDING_AD, true);
        if (mHotSplashAd == null) {
            mHotSplashAd = ADService.obtain(activity, ADTYPE.SPLASH, true);
        }

        // 不满足展示条件或热启动开屏对象为null，则直接展示首屏插屏广告
        if (mIgnoreAd
                || mConfigureNetworking
                || TextUtils.isEmpty(UserCache.getInstance().getAccessToken())
                || mHotSplashAd == null) {
            FirstScreenInterAdUtils.showFirstScreenInterAd(true);
            checkPushHotSplashListener();
            return true;
        }

        // 触发场景受限，不展示
        if (TriggerScenariosHelper.getInstance().isScenariosLimit(activity)) {
            checkPushHotSplashListener();
            return true;
        }

        if (mHotSplashAd instanceof CommonBaseSplashAd && ((CommonBaseSplashAd) mHotSplashAd).isSplashAdIsShowing()) {
            JALog.i(TAG, "Splash ad is showing, not load new ad");
            checkPushHotSplashListener();
            return true;
        }

        // Unlike the branches above, this one returns without checkPushHotSplashListener, so a
        // pending waiter stays registered.
        if (activityInLandscape(activity)) {
            return true;
        }

        return false;
    }

    /**
     * Applies only when the hot ad is a BaseSplashAD and a cold SPLASH ad is ready. The cold ad is
     * shown if the hot ad is not ready, or if its eCPM is strictly higher: cold 2.5 against hot
     * 2.0 shows cold, while equal prices keep the hot path. It returns true once
     * startShowColdSplashAd is called, even if that method then declines to show.
     */
    private boolean shouldShowColdStartAd(Activity activity) {
        if (mHotSplashAd instanceof BaseSplashAD) {
            IAD coldSplashAd = ADService.obtain(activity, ADTYPE.SPLASH, false);
            if (coldSplashAd != null && coldSplashAd.isAdReady()) {
                if (!mHotSplashAd.isAdReady()) {
                    JALog.d(TAG, () -> "仅冷启有缓存,展示冷启开屏");
                    startShowColdSplashAd(coldSplashAd, activity);
                    return true;
                } else if (coldSplashAd instanceof BaseSplashAD) {
                    double coldSplashAdPrice = ((BaseSplashAD) coldSplashAd).getEcpm();
                    double hotSplashAdPrice = ((BaseSplashAD) mHotSplashAd).getEcpm();
                    if (coldSplashAdPrice > hotSplashAdPrice) {
                        JALog.d(TAG, () -> "展示冷启开屏广告, 冷启动价格: " + coldSplashAdPrice + ", 热启动价格: " + hotSplashAdPrice);
                        startShowColdSplashAd(coldSplashAd, activity);
                        return true;
                    } else {
                        JALog.d(TAG, () -> "展示热启开屏广告, 冷启动价格: " + coldSplashAdPrice + ", 热启动价格: " + hotSplashAdPrice);
                    }
                }
            }
        }
        return false;
    }

    /**
     * Re-checks orientation, other ads and finishing before showing. Unlike the hot path, it does
     * not set mIgnoreAd before showing; the onAdShow callback sets it.
     */
    private void startShowColdSplashAd(IAD coldSplashAd, Activity activity) {
        if (activityInLandscape(activity)) {
            // 如果当前是横屏，直接放弃展示开屏广告
            return;
        }
        if (isOtherAdShowing(activity)) {
            return;
        }
        if (activity.isFinishing()) return;

        if (coldSplashAd instanceof BaseSplashAD) {
            // 冷启动广告在热启动时展示，强制按热启动上报
            ((BaseSplashAD) coldSplashAd).setForceReportHotStart(true);
            coldSplashAd.setAdListener(new SimpleSplashAdListener() {
                @Override
                public void onAdReady(boolean packageIsInstalled) {
                }

                @Override
                public void onAdShow(boolean isHook, Object... hook) {
                    mIgnoreAd = true;
                }

                @Override
                public void onAdFreeClick() {
                    coldSplashAd.destroy();
                }

                @Override
                public void onAdClick(String tag) {
                    mIgnoreAd = false;
                    coldSplashAd.destroy();
                    coldSplashAd.setAdListener(null);
                    checkPushHotSplashListener();
                }

                @Override
                public void onAdDismissed() {
                    mIgnoreAd = false;
                    Activity topActivity = ActivityUtils.getTopActivity();
                    // If SplashActivity is on top when the ad closes, it is told to go on via
                    // startAct(null).
                    if (topActivity instanceof SplashActivity) {
                        ((SplashActivity) topActivity).startAct(null);
                    }
                    coldSplashAd.destroy();
                    if (mListener != null) {
                        mListener.onAdClosed(((BaseSplashAD) coldSplashAd).isSplashInter());
                    }
                    if (!SplashBiddingAdUtils.canShowInterBiddingAd()) {
                        FirstScreenInterAdUtils.showFirstScreenInterAd(true);
                    }
                    checkPushHotSplashListener();
                }
            });
            // Trigger scenarios are updated with this ad before show, and the first-screen call
            // with false follows show.
            TriggerScenariosHelper.getInstance().updateSplashAdScenarios(coldSplashAd);
            coldSplashAd.show();
            FirstScreenInterAdUtils.showFirstScreenInterAd(false);
        }
    }

    /**
     * Returns early if already preloaded or if a SPLASH_BIDDING_AD object exists. Otherwise it
     * loads the SPLASH ad in preload mode. If that object is null or not a BaseSplashAD, preloaded
     * stays false and a later call tries again.
     */
    public void preloadHotSplashAd(Activity activity) {
        if(preloaded){
            return;
        }
        IAD newAD = ADService.obtain(activity, ADTYPE.SPLASH_BIDDING_AD, true);
        if (newAD != null) return;
        //预加载热启动广告
        IAD splashAD = ADService.obtain(activity, ADTYPE.SPLASH, true);
        if (splashAD instanceof BaseSplashAD) {
            // 预加载模式
            ((BaseSplashAD) splashAD).setPreload(true);
            splashAD.load();
            preloaded = true;
        }
    }

    private void showAdWhenForeground(final Activity activity) {
        if (interceptDisplay(activity)) {
            // Posts false on the same bus key that onActivityStopped sets to true when the app
            // goes to the background.
            LiveDataBus.getInstance().with("action_back_to_the_backend", Boolean.class).postValue(false);
            return;
        }

        if (mHotSplashAd != null) {
            if (shouldShowColdStartAd(activity)) {
                return;
            }

            // The ad gets onApplicationCreate, then onCreate with hot_splash=true, before its
            // listener is set and it loads.
            mHotSplashAd.onApplicationCreate(mAppContext);
            Bundle bundle = new Bundle();
            bundle.putBoolean("hot_splash", true);
            mHotSplashAd.onCreate(activity, bundle);

            mHotSplashAd.setAdListener(new SimpleSplashAdListener() {
                @Override
                public void onAdFreeClick() {
                    mHotSplashAd.destroy();
                }

                // Re-checked at ready time because orientation, other ads or the activity may have
                // changed while the ad loaded.
                private boolean noAllowShowHotStartSplashAd() {
                    if (activityInLandscape(activity)) {
                        // 如果当前是横屏，直接放弃展示开屏广告
                        return true;
                    }
                    if (isOtherAdShowing(activity)) {
                        return true;
                    }
                    return activity.isFinishing();
                }

                @Override
                public void onAdReady(boolean packageIsInstalled) {
                    // 是否不允许展示热启动开屏广告
                    if (noAllowShowHotStartSplashAd()) {
                        mIgnoreAd = false;
                        mHotSplashAd.destroy();
                        checkPushHotSplashListener();
                        return;
                    }
                    // Both branches show the ad; only the not-installed branch first calls the
                    // first-screen interstitial with false.
                    if (!packageIsInstalled) {
                        FirstScreenInterAdUtils.showFirstScreenInterAd(false);
                        mHotSplashAd.show();
                    } else {
                        mHotSplashAd.show();
                    }
                }

                // The ready overload without the installed flag uses the same gate and then shows.
                @Override
                public void onAdReady() {
                    // 是否不允许展示热启动开屏广告
                    if (noAllowShowHotStartSplashAd()) {
                        mIgnoreAd = false;
                        mHotSplashAd.destroy();
                        checkPushHotSplashListener();
                        return;
                    }
                    mHotSplashAd.show();
                }

                @Override
                public void onAdShow(boolean isHook, Object... hook) {
                    mIgnoreAd = true;
                }

                @Override
                public void onAdFailed(boolean isHook, String msg) {
                    mIgnoreAd = false;
                    mHotSplashAd.destroy();
                    FirstScreenInterAdUtils.showFirstScreenInterAd(true);
                    checkPushHotSplashListener();
                }

                @Override
                public void onAdClick(String tag) {
                    mIgnoreAd = false;
                    mHotSplashAd.destroy();
                    mHotSplashAd.setAdListener(null);
                    checkPushHotSplashListener();
                }

                @Override
                public void onAdDismissed() {
                    mIgnoreAd = false;
                    mHotSplashAd.destroy();
                    if (mListener != null && mHotSplashAd instanceof BaseSplashAD) {
                        mListener.onAdClosed(((BaseSplashAD) mHotSplashAd).isSplashInter());
                    }
                    if (!SplashBiddingAdUtils.canShowInterBiddingAd()) {
                        FirstScreenInterAdUtils.showFirstScreenInterAd(true);
                    }
                    checkPushHotSplashListener();
                }
            });
            TriggerScenariosHelper.getInstance().updateSplashAdScenarios(mHotSplashAd);
            // Set before load so that a waitForAd call made while the ad loads is deferred until
            // the ad resolves.
            mIgnoreAd = true;
            mHotSplashAd.load();
            FirstScreenInterAdUtils.showFirstScreenInterAd(false);
        } else {
            TriggerScenariosHelper.getInstance().setAdExposing(false);
            checkPushHotSplashListener();
            JALog.d(TAG, () -> "Restore the front-end, hot start screen opening advertisement does not comply with display rules, no request is initiated");
        }

    }

    /**
     * Reassigned whenever interceptDisplay passes its first check, and forwarded onResume/onPause
     * from every activity while non-null.
     */
    private IAD mHotSplashAd;

    /**
     * Notifies the trigger helper, then takes and clears the waiter before calling it, so a
     * listener that calls waitForAd again inside onResult is not wiped out.
     */
    private void checkPushHotSplashListener() {
        TriggerScenariosHelper.getInstance().checkPushHotSplashListener();
        AdWaitListener waiting = mAdWaitListener;
        mAdWaitListener = null;
        if (waiting != null) {
            waiting.onResult(false);
        }
    }

    /** Whether a splash ad is on the screen now. */
    public boolean isAdShowing() {
        return mIgnoreAd;
    }

    /** Tells the listener when the splash on screen is gone (no ad left ready), at once if none shows. */
    public void waitForAd(AdWaitListener listener) {
        // Only one waiter is kept; a second call while mIgnoreAd is true replaces the first
        // without calling it.
        if (mIgnoreAd) {
            mAdWaitListener = listener;
        } else {
            listener.onResult(false);
        }
    }

    public interface AdWaitListener {
        void onResult(boolean ready);
    }


    public void setKillByAppStrategy(boolean killByAppStrategy) {
        mKillByAppStrategy = killByAppStrategy;
    }

    public boolean isBackgroundToForeground() {
        return isBackgroundToForeground;
    }

    public boolean isHotStart() {
        return mHotStart;
    }

    public void setHotStart(boolean hotStart) {
        this.mHotStart = hotStart;
    }

    public boolean isCloudBootShow() {
        return mCloudBootShow;
    }

    public void setCloudBootShow(boolean cloudBootShow) {
        mCloudBootShow = cloudBootShow;
    }

    public boolean isCloudBootHadShow() {
        return mCloudBootHadShow;
    }

    public void setCloudBootHadShow(boolean cloudBootHadShow) {
        mCloudBootHadShow = cloudBootHadShow;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Only sets the flag; leaving one of these activities does not clear it.
        if (mIgnoreActivityList != null && mIgnoreActivityList.contains(activity.getClass().getSimpleName())) {
            mConfigureNetworking = true;
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // The count goes up before the hot-start check, including for NotificationClickedActivity,
        // so its later stop balances it.
        mRunningActivityCount++;
        if (isBackgroundToForeground) {
            mHotStart = true;

            // The notification trampoline is removed from the helper's stack, and the previous
            // current activity is brought forward with SINGLE_TOP and REORDER_TO_FRONT. The method
            // returns before isBackgroundToForeground is cleared, so the next activity start still
            // runs the hot-start path.
            if ("NotificationClickedActivity".equals(activity.getClass().getSimpleName())) {
                ApplicationHelper.getInstance().removeActivity(activity);
                // 点击通知栏后，返回当前页时，不检测广告展示
                Activity current = ApplicationHelper.getInstance().getCurrentActivity();
                if (current != null) {
                    Intent intent = new Intent(activity, current.getClass());
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    activity.startActivity(intent);
                }
                return;
            }

            // Cleared before the work so only the first start after backgrounding runs it.
            isBackgroundToForeground = false;
            refreshAdexStrategyOverInterval();
            AdInterTracker.create()
                    .setAdInterType("热启动")
                    .setAdHotType(mKillByAppStrategy ? "杀死页面" : "不杀死页面")
                    .upload();
            // Reset after the upload so the label covers one return from the background only.
            mKillByAppStrategy = false;
            showAdWhenForeground(activity);
            preloadNativeAd(activity);
        }
    }

    /**
     * Preloads a BaseNativeAD and detaches its listener unless inDeviceListFragment reports true.
     */
    private void preloadNativeAd(Activity activity) {
        IAD nativeAd = ADService.obtain(activity, ADTYPE.NATIVE);
        if (nativeAd != null && nativeAd instanceof BaseNativeAD) {
            ((BaseNativeAD) nativeAd).preload();
            if (!((BaseNativeAD) nativeAd).inDeviceListFragment()) {
                nativeAd.setAdListener(null);
            }
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (mHotSplashAd != null) {
            mHotSplashAd.onResume();
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (mHotSplashAd != null) {
            mHotSplashAd.onPause();
        }
    }

    /**
     * When the last started activity stops, it marks the return path, resets the trigger helper's
     * finished state, posts true on the bus, stores the background time and reports deep-link
     * behavior.
     */
    @Override
    public void onActivityStopped(Activity activity) {
        mRunningActivityCount--;
        if (mRunningActivityCount == 0) {
            isBackgroundToForeground = true;

            TriggerScenariosHelper.getInstance().setFinished(false);

            LiveDataBus.getInstance().with("action_back_to_the_backend", Boolean.class).postValue(true);

            // The background time is keyed by the SPLASH type's name.
            GlobalCache.getADSetting().putTimeOfBackend(ADTYPE.SPLASH.getName(), System.currentTimeMillis());
            AdClickObserver.getInstance().reportDeepLinkBehavior();
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }
}
