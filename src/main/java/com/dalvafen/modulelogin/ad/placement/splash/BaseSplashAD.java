/*
 * Base class for splash ads that drives one load-and-show cycle and reports each step to the ad
 * trackers and loggers. A cycle runs performPreLoadV2, then allowLoad, then load, which arms a
 * 6000 ms timeout check. Subclasses then call performLoaded, performFailedV2 or let the timeout
 * fire, then allowShow, which arms a show timeout, then performShown, performClick and finally
 * performDismiss. mAlreadyResult is shared by the load, fail and timeout paths so only the first
 * one reports a result. mRequestTime and mResultTime feed the time costs, and canJumpToNextStep
 * with isExposing decide when pause, resume and tryToGoNextStep end the ad. Every upload and the
 * preloading of other ad types is skipped when mCanUpload is false.
 */
package com.dalvafen.modulelogin.ad.placement.splash;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.nordatra.base.log.JALog;
import com.dalvafen.bussiness.ad.ADService;
import com.dalvafen.bussiness.ad.ADTYPE;
import com.dalvafen.bussiness.ad.AdScene;
import com.dalvafen.bussiness.ad.AggregationAd;
import com.dalvafen.bussiness.ad.IAD;
import com.dalvafen.bussiness.ad.IADPlatform;
import com.dalvafen.bussiness.ad.SimpleSplashAdListener;
import com.dalvafen.http.log.ad.data.AdClickTracker;
import com.dalvafen.http.log.ad.data.AdFillTracker;
import com.dalvafen.http.log.ad.data.AdRequestTracker;
import com.dalvafen.http.log.ad.data.AdSceneTriggerTracker;
import com.dalvafen.http.log.ad.data.AdShowTracker;
import com.dalvafen.http.log.ad.data.AdShowTriggerTracker;
import com.dalvafen.http.log.ans.ADClickLogger;
import com.dalvafen.http.log.ans.ADFillLogger;
import com.dalvafen.http.log.ans.ADLoadLogger;
import com.dalvafen.http.log.ans.ADShowLogger;
import com.dalvafen.http.log.ans.ADTimeoutLogger;
import com.dalvafen.http.log.collector.ADLogger;
import com.dalvafen.http.log.collector.ADTimeLogger;
import com.dalvafen.http.utils.PackageListHelper;
import com.dalvafen.modulelogin.ad.bean.SplashConfigCache;
import com.dalvafen.modulelogin.ad.helper.RewardVideoDeductionHelper;
import com.dalvafen.modulelogin.ad.helper.TriggerScenariosHelper;
import com.dalvafen.modulelogin.ad.hook.AdClickObserver;
import com.dalvafen.modulelogin.ad.placement.BaseAD;
import com.dalvafen.modulelogin.ad.rule.CommonSplashRule;
import com.dalvafen.modulelogin.ad.tracker.TrackerData;
import com.bravora.commonutils.cache.GlobalCache;
import com.bravora.commonutils.cache.HabitCache;
import com.bravora.commonutils.utils.ViewUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * @desc 开屏广告
 */
public abstract class BaseSplashAD extends BaseAD {

    private static final String TAG = "BaseSplashAD";

    /**
     * Time, in ms, that trackerShowScene gives the ad to report its show, as long as a load gets
     * (see load). performShown removes showTimeoutRunnable if the ad reports its show before then.
     * Otherwise performDismiss(true) runs and the listener gets onAdDismissed.
     */
    protected static final int DEFAULT_DURATION_OF_TIMEOUT = 6000;
    /**
     * Sent as the ad type name by the legacy loggers (load, fill, show, click and timeout); it is
     * a non-final protected field, so a subclass can replace it before those loggers run.
     */
    protected String PLACEMENT_NAME = "开屏";
    /**
     * 是否是热启动;
     */
    protected boolean mHotStart;
    /**
     * 是否可以进入下一步;
     */
    private boolean canJumpToNextStep = false;
    /**
     * 是否已经有过加载结果;
     */
    protected boolean mAlreadyResult = false;
    /**
     * 广告容器;
     */
    protected ViewGroup mContainerLayout;
    /**
     * 广告是读缓存;
     */
    protected boolean mIsCache;
    /**
     * 请求广告开始时间, 请求到填充广告的时间;
     */
    protected long mRequestTime;

    /**
     * allowShow puts this key, set to true, into the Bundle it passes to onCreate when
     * forceReportHotStart is set.
     */
    public static final String BUNDLE_KEY_HOT_SPLASH = "hot_splash";

    /**
     * 广告收益
     */
    protected double mEcpm;

    /**
     * 每一个请求ID唯一, 用于标识一次广告请求;
     */
    private String mRequestId;

    /**
     * Passed to every legacy logger as the scenarios value; performDismiss resets it to an empty
     * string, so a value set with setScenarios lasts only until the ad is dismissed.
     */
    private String scenarios;


    /**
     * 是否是预加载开屏
     */
    private boolean isPreload;

    /**
     * Set by both performShown variants and cleared by performDismiss; onPause advances toward
     * dismissal only while this is true.
     */
    private boolean isExposing;

    /**
     * 是否是热启动开屏
     */
    protected boolean forceReportHotStart;

    /**
     * 请求是否已超时
     */
    protected boolean isReqTimeout;

    /**
     * Lets the legacy performClick upload only the first click after each legacy performShown,
     * which resets it to false.
     */
    private boolean mSingleClickUploaded;
    /**
     * Fixed once in the constructor from HabitCache.isFirstInstall; while false, no tracker,
     * logger or time record is uploaded and no native or first-screen interstitial preload runs
     * for this instance.
     */
    private final boolean mCanUpload;
    /**
     * Guards preloadNativeAd so the native ad is requested at most once per instance.
     */
    private boolean mLoadedNativeAD;
    protected ADClickLogger mADClickLogger;
    protected ADFillLogger mADFillLogger;
    protected ADShowLogger mADShowLogger;
    /**
     * Time of the last fill, set by the current performLoaded; the current performShown measures
     * show time cost from it and performDismiss resets it to 0.
     */
    protected long mResultTime;

    /**
     * Decor view flags saved by toggleFullScreen; null means nothing was saved, and then
     * resetStateBar leaves the flags alone.
     */
    private Integer systemUiVisibility;

    /**
     * mRequestId is assigned before createLogger because the new collector is tagged with it;
     * mRule is a CommonSplashRule bound to this ad and is consulted by allowLoad and allowShow.
     */
    public BaseSplashAD(Context context, IADPlatform platform) {
        super(context, platform);
        mCanUpload = !HabitCache.isFirstInstall();
        mRequestId = requestId();
        createLogger();
        mRule = new CommonSplashRule(this);
    }

    @Override
    protected int getPosition() {
        // Position 0 is what createLogger passes to each new ADLogger.
        return 0;
    }

    public void setPreload(boolean preload) {
        isPreload = preload;
    }

    public void setForceReportHotStart(boolean forceReportHotStart) {
        this.forceReportHotStart = forceReportHotStart;
    }

    public boolean isForceReportHotStart() {
        return forceReportHotStart;
    }

    /**
     * 是否是热启动;
     *
     * @return
     */
    public boolean isHotStart() {
        return mHotStart;
    }


    /**
     * 广告收益;
     *
     * @return
     */
    @Override
    public double getEcpm() {
        return mEcpm;
    }

    public void setScenarios(String scenarios) {
        this.scenarios = scenarios;
    }

    /**
     * Builds a fresh collector tagged with the current request ID, log type and area 0; each path
     * that uploads mADLogCollector calls this afterwards, so one collector carries one event.
     */
    private void createLogger() {
        mADLogCollector = new ADLogger(getPosition());
        mADLogCollector.adId(mRequestId);
        mADLogCollector.adType(getAdTypeLog());
        mADLogCollector.type(mPlatform.getLogTye());
        mADLogCollector.Area(0);
    }

    /**
     * Callers use durationType 1 for request-to-fill time (legacy performLoaded) and 2 for
     * fill-to-show time (legacy performShown); the long duration is narrowed to int before upload.
     */
    private void uploadAdTimeLogger(long duration, int durationType) {
        if (mCanUpload) {
            ADTimeLogger adTimeLogger = new ADTimeLogger();
            adTimeLogger.adType(getAdTypeLog());
            adTimeLogger.type(mPlatform.getLogTye());
            adTimeLogger.adId(mRequestId);
            adTimeLogger.adDuration((int) duration);
            adTimeLogger.durationType(durationType);
            adTimeLogger.upload();
        }
    }

    @Deprecated
    protected void performPreLoad() {
        if (mCanUpload) {
            setExposeCache(false);
            mRequestId = requestId();
            mIsCache = false;
            mRequestTime = System.currentTimeMillis();
            mADLogCollector.startLoad(false);
            mADLogCollector.upload();

            createLogger();
            ADLoadLogger adLoadLogger = new ADLoadLogger();
            adLoadLogger.setADType(PLACEMENT_NAME);
            adLoadLogger.setPlacementId(getPlacementId());
            adLoadLogger.setRequestId(mRequestId);
            adLoadLogger.setAggregationId(String.valueOf(mPlatform.getLogTye()));
            long timeLine = GlobalCache.getADSetting().getStartAppTime();
            // Example: with a start time of 1000 and a current time of 3500 the logged duration is
            // 2500; with no recorded start time (0 or less) it is 0.
            if (timeLine > 0L) {
                adLoadLogger.setDuration(System.currentTimeMillis() - timeLine);
            } else {
                adLoadLogger.setDuration(0L);
            }
            adLoadLogger.setScenarios(scenarios);
            adLoadLogger.upload();

            mADFillLogger = new ADFillLogger();

            CommonSplashRule.performASplashLoaded(getAdType());
        }

        preloadNativeAd();
        preloadFirstScreenInterAd();
        TriggerScenariosHelper.getInstance().setAdExposing(false);
    }

    protected void performPreLoadV2() {
        // Same reset as the legacy preload (new request ID, no cache, request time now), but the
        // request is reported through AdRequestTracker with the current scene and platform.
        if (mCanUpload) {
            setExposeCache(false);
            mRequestId = requestId();
            mIsCache = false;
            mRequestTime = System.currentTimeMillis();

            //广告请求
            AdRequestTracker.create().setAdScene(getAdScene().getScene())
                    .setAdPlacementId(getPlacementId())
                    .setAdPlatform(getAggregationId())
                    .setAdType(getAdScene().getTrackerAdTypeName())
                    .upload();

            CommonSplashRule.performASplashLoaded(getAdType());
        }

        // Both preloads check mCanUpload themselves, so they do nothing on first install; marking
        // the ad as not exposing is done in every case.
        preloadNativeAd();
        preloadFirstScreenInterAd();
        TriggerScenariosHelper.getInstance().setAdExposing(false);
    }

    /**
     * 预加载原生广告, 只加载一次;
     */
    private void preloadNativeAd() {
        if (mCanUpload) {
            // The flag is set before obtaining the ad, so a null IAD from ADService is not tried
            // again on later calls.
            if (mLoadedNativeAD) {
                return;
            }
            mLoadedNativeAD = true;
            IAD iad = ADService.obtain(getContext(), ADTYPE.NATIVE);
            if (iad != null) {
                iad.load();
            }
        }
    }

    /**
     * 预加载第一屏插屏广告
     */
    private void preloadFirstScreenInterAd() {
        if (mCanUpload) {
            IAD iad = ADService.obtain(getContext(), ADTYPE.FIRST_SCREEN_INTER);
            if (iad != null) {
                iad.load();
            }
        }
    }

    @Override
    public ADTYPE getAdType() {
        return ADTYPE.SPLASH;
    }

    /**
     * 从缓存加载广告;
     */
    protected void performLoadedFromCache() {
        // Used when the ad comes from cache: it only notifies readiness and makes sure a show
        // logger exists, and it does not set mAlreadyResult, so the timeout check can still report
        // a failure afterwards.
        if (mListener != null) {
            mListener.onAdReady();
        }

        if (mCanUpload && mADShowLogger == null) {
            mADShowLogger = new ADShowLogger();
        }
    }

    /**
     * 广告加载成功;
     *
     * @param callListener
     */
    @Deprecated
    protected void performLoaded(boolean callListener, boolean overTime) {
        // The listener hears onAdReady only when asked to and the fill came in time; a late fill
        // is still logged, with a failed status.
        if (callListener) {
            if (!overTime) {
                if (mListener != null) {
                    mListener.onAdReady();
                }
            }
        }

        if (mCanUpload) {

            if (mADFillLogger != null) {
                if (overTime) {
                    mADFillLogger.setStatus("失败");
                    List<String> msgs = new ArrayList<>();
                    msgs.add("广告超时后填充");
                    mADFillLogger.setMsg(msgs);
                } else {
                    mADFillLogger.setStatus("成功");
                }
                mADFillLogger.setADType(PLACEMENT_NAME);
                mADFillLogger.setPlacementId(getPlacementId());
                mADFillLogger.setRequestId(mRequestId);
                mADFillLogger.setDuration(System.currentTimeMillis() - mRequestTime);
                mADFillLogger.setAggregationId(String.valueOf(mPlatform.getLogTye()));
                mADFillLogger.setIsCache(mIsCache);
                mADFillLogger.setScenarios(scenarios);
                mADFillLogger.upload();
            }
            // A new show logger replaces any old one, so the legacy performShown reports against
            // this fill.
            mADShowLogger = new ADShowLogger();

            if (overTime) {
                mADLogCollector.error(false, "【 广告超时后填充 】");
            } else {
                mResultTime = System.currentTimeMillis();
                mADLogCollector.load(false);
            }

            // mRequestTime is 0 after performDismiss, and then no request-to-fill time is
            // uploaded.
            if (mRequestTime > 0L) {
                uploadAdTimeLogger(System.currentTimeMillis() - mRequestTime, 1);
            }
            mADLogCollector.upload();
            createLogger();
        }

        isPreload = false;
    }

    /**
     * 广告加载成功;
     *
     * @param callback
     */
    protected void performLoaded(boolean callback, boolean overTime, String segmentId, String adPlatform, String adSource) {
        // Recorded before the mCanUpload check so the show time cost in performShown has a start
        // point even when nothing is uploaded.
        mResultTime = System.currentTimeMillis();
        if (mCanUpload) {
            // Status is true and the fail reason null for an in-time fill; a fill after overTime
            // reports false with a late-fill reason. Time cost is measured from mRequestTime set
            // by performPreLoadV2.
            AdFillTracker.create().setAdEcpm(mEcpm)
                    .setAdStatus(!overTime)
                    .setAdFailReason(!overTime ? null : "广告超时后填充")
                    .setAdGroupId(segmentId)
                    .setAdNetworkId(adPlatform)
                    .setAdSource(adSource)
                    .setAdTimeCost(System.currentTimeMillis() - mRequestTime)
                    .setAdScene(getAdScene().getScene())
                    .setAdType(getAdScene().getTrackerAdTypeName())
                    .setAdPlacementId(getPlacementId())
                    .setAdPlatform(getAggregationId())
                    .upload();
        }
        if (callback) {
            if (!overTime) {
                if (mListener != null) {
                    mListener.onAdReady();
                }
            }
        }
        // Set even for a late fill, so a later performFailedV2 or TimeoutCheckingRunnable finds a
        // result already there and reports nothing.
        mAlreadyResult = true;
        isPreload = false;
    }

    protected void performLoaded(boolean callback, boolean overTime, TrackerData trackerData) {
        performLoaded(callback, overTime,
                trackerData.getSegmentId(),
                trackerData.getPlatform(),
                trackerData.getSourceId());
    }

    /**
     * Falls back to the name of a fixed AggregationAd constant when no platform is set.
     */
    protected String getAggregationId() {
        if (mPlatform != null) {
            return mPlatform.getAggregationAd().getPlatformName();
        } else {
            return AggregationAd.TAKU.getPlatformName();
        }
    }

    public AdScene getAdScene() {
        // Non-short-circuit OR of two booleans: either flag picks the hot-start scene, and this
        // scene and its tracker type name go into every tracker upload.
        return forceReportHotStart | mHotStart ? AdScene.SPLASH_HOT_START : AdScene.SPLASH_COLD_START;
    }

    /**
     * 广告完全显示;
     *
     * @param callback
     */
    @Deprecated
    protected void performShown(boolean callback) {
        // Legacy show path: it marks the ad as exposed and resets the single-click flag so the
        // next legacy click is uploaded once.
        isExposing = true;
        mAlreadyResult = true;
        mSingleClickUploaded = false;
        if (callback && mListener != null) {
            mListener.onAdShow(false);
        }
        if (mCanUpload) {

            if (mADShowLogger != null) {
                mADShowLogger.setADType(PLACEMENT_NAME);
                mADShowLogger.setPlacementId(getPlacementId());
                mADShowLogger.setRequestId(mRequestId);
                mADShowLogger.setIsCache(isExposeCache());
                mADShowLogger.setScenarios(scenarios);
                // A request time of 0 (after performDismiss) is logged as a 0 duration instead of
                // the time since epoch.
                if (mRequestTime == 0L) {
                    mADShowLogger.setDuration(0L);
                } else {
                    mADShowLogger.setDuration(System.currentTimeMillis() - mRequestTime);
                }
                mADShowLogger.setAggregationId(String.valueOf(mPlatform.getLogTye()));
                mADShowLogger.upload();
            }

            mADClickLogger = new ADClickLogger();
            // Uploads fill-to-show time as type 2, then zeroes mResultTime so a second show does
            // not reuse the same fill time.
            if (mResultTime > 0L) {
                uploadAdTimeLogger(System.currentTimeMillis() - mResultTime, 2);
            }
            mResultTime = 0L;
            mADLogCollector.show(false);
            mADLogCollector.upload();
            createLogger();

            PackageListHelper.report();
        }
        CommonSplashRule.performASplashShown(getAdType());
        setExposeCache(true);
        TriggerScenariosHelper.getInstance().appendScenariosNum(getAdType());
        TriggerScenariosHelper.getInstance().setAdExposing(true);
    }

    /**
     * 广告完全显示;
     *
     * @param callback
     */
    protected void performShown(boolean callback, String segmentId, String adPlatform, String adSource) {
        // Cancels the show timeout posted by trackerShowScene; without this, performDismiss(true)
        // would run 6000 ms after allowShow even though the ad did show.
        getHandler().removeCallbacks(showTimeoutRunnable);

        isExposing = true;
        mAlreadyResult = true;
        if (callback && mListener != null) {
            mListener.onAdShow(false);
        }

        //广告展示
        if (mCanUpload) {
            // Show time cost is the time since mResultTime, which performLoaded sets when the fill
            // is reported.
            AdShowTracker.create().setAdEcpm(mEcpm)
                    .setAdCache(isExposeCache())
                    .setAdGroupId(segmentId)
                    .setAdNetworkId(adPlatform)
                    .setAdSource(adSource)
                    .setAdTimeCost(System.currentTimeMillis() - mResultTime)
                    .setAdScene(getAdScene().getScene())
                    .setAdType(getAdScene().getTrackerAdTypeName())
                    .setAdPlacementId(getPlacementId())
                    .setAdPlatform(getAggregationId()).upload();

            PackageListHelper.report();
        }

        CommonSplashRule.performASplashShown(getAdType());
        setExposeCache(true);
        TriggerScenariosHelper.getInstance().appendScenariosNum(getAdType());
        TriggerScenariosHelper.getInstance().setAdExposing(true);

        // Ends the reward-video deduction process for this ad type as a success; the fail paths
        // call the same method with false.
        RewardVideoDeductionHelper.getToastUtil().completeProcess(getAdType(), true);

        // Gives AdClickObserver the tracker fields for this show, and setInterceptJump(true) stays
        // on until performDismiss turns it off.
        AdClickObserver.getInstance()
                .setMaterial(AdClickObserver.Material.create()
                        .setAdEcpm(mEcpm)
                        .setAdGroupId(segmentId)
                        .setAdNetworkId(adPlatform)
                        .setAdSource(adSource)
                        .setAdScene(getAdScene().getScene())
                        .setAdType(getAdScene().getTrackerAdTypeName())
                        .setAdPlacementId(getPlacementId())
                        .setAdPlatform(getAggregationId()));
        AdClickObserver.getInstance().setInterceptJump(true);
    }

    protected void performShown(boolean callback, TrackerData trackerData) {
        performShown(callback,
                trackerData.getSegmentId(),
                trackerData.getPlatform(),
                trackerData.getSourceId());
    }

    @Deprecated
    protected void performClick(boolean callback, String errMsg) {
        if (callback && mListener != null) {
            mListener.onAdClick(errMsg);
        }

        if (mCanUpload) {
            // Only the first click after a legacy show is uploaded; later clicks still reach the
            // listener and the hot splash check.
            if (!mSingleClickUploaded) {
                mSingleClickUploaded = true;
                mADLogCollector.show(false);
                mADLogCollector.click();
                mADLogCollector.upload();
                createLogger();

                if (mADClickLogger != null) {
                    mADClickLogger.setADType(PLACEMENT_NAME);
                    mADClickLogger.setPlacementId(getPlacementId());
                    mADClickLogger.setRequestId(mRequestId);
                    mADClickLogger.setAggregationId(String.valueOf(mPlatform.getLogTye()));
                    mADClickLogger.setScenarios(scenarios);
                    mADClickLogger.upload();
                }
            }
        }
        TriggerScenariosHelper.getInstance().checkPushHotSplashListener();
    }

    /**
     * 广告点击;
     *
     * @param callback
     */
    protected void performClick(boolean callback, String errMsg, String segmentId, String adPlatform, String adSource) {
        // Unlike the legacy variant, each call uploads an AdClickTracker, so repeated clicks are
        // each reported.
        if (callback && mListener != null) {
            mListener.onAdClick(errMsg);
        }

        if (mCanUpload) {
            AdClickTracker.create().setAdEcpm(mEcpm)
                    .setAdGroupId(segmentId)
                    .setAdNetworkId(adPlatform)
                    .setAdSource(adSource)
                    .setAdScene(getAdScene().getScene())
                    .setAdType(getAdScene().getTrackerAdTypeName())
                    .setAdPlacementId(getPlacementId())
                    .setAdPlatform(getAggregationId())
                    .upload();
        }
        TriggerScenariosHelper.getInstance().checkPushHotSplashListener();
    }

    protected void performClick(boolean callback, String errMsg, TrackerData trackerData) {
        performClick(callback, errMsg,
                trackerData.getSegmentId(),
                trackerData.getPlatform(),
                trackerData.getSourceId());
    }

    /**
     * 广告失败;
     *
     * @param callListener
     */
    @Deprecated
    protected void performFailed(boolean callListener, String errMsg) {
        // Only the first result after load is reported, so a failure after a fill or a timeout
        // returns here with no listener call.
        if (mAlreadyResult) {
            return;
        }

        mAlreadyResult = true;

        if (callListener && mListener != null) {
            mListener.onAdFailed(false, errMsg);
        }

        if (mCanUpload) {
            // Null or empty messages become an empty string so the fill log always holds one
            // entry.
            if (TextUtils.isEmpty(errMsg)) {
                errMsg = "";
            }
            //上报加载失败
            ADFillLogger adFillLogger = new ADFillLogger();
            adFillLogger.setStatus("失败");
            List<String> msgs = new ArrayList<>();
            msgs.add(errMsg);
            adFillLogger.setMsg(msgs);
            adFillLogger.setADType(PLACEMENT_NAME);
            adFillLogger.setPlacementId(getPlacementId());
            adFillLogger.setRequestId(mRequestId);
            adFillLogger.setDuration(System.currentTimeMillis() - mRequestTime);
            adFillLogger.setAggregationId(String.valueOf(mPlatform.getLogTye()));
            adFillLogger.setScenarios(scenarios);
            adFillLogger.upload();

            mADLogCollector.error(false, errMsg);
            mADLogCollector.upload();
            createLogger();
        }
        TriggerScenariosHelper.getInstance().checkPushHotSplashListener();
        isPreload = false;
    }

    /**
     * 广告失败;
     *
     * @param errMsg 错误内容;
     */
    protected void performFailedV2(String errMsg) {
        // Guarded by mAlreadyResult like the timeout runnable: if performLoaded or the timeout
        // already ran, nothing is reported. Unlike the legacy variant, the listener is always told
        // if present.
        if (mAlreadyResult) {
            return;
        }

        mAlreadyResult = true;

        if (mListener != null) {
            mListener.onAdFailed(false, errMsg);
        }

        if (mCanUpload) {
            AdFillTracker.create().setAdStatus(false)
                    .setAdFailReason(errMsg)
                    .setAdTimeCost(System.currentTimeMillis() - mRequestTime)
                    .setAdScene(getAdScene().getScene())
                    .setAdType(getAdScene().getTrackerAdTypeName())
                    .setAdPlacementId(getPlacementId())
                    .setAdPlatform(getAggregationId()).upload();
        }
        // Ends the reward-video deduction process with a failure before the hot splash check runs.
        RewardVideoDeductionHelper.getToastUtil().completeProcess(getAdType(), false);
        TriggerScenariosHelper.getInstance().checkPushHotSplashListener();
        isPreload = false;
    }

    /**
     * 延迟检查广告加载是否超时;
     *
     * @param delayMillis 延迟;
     */
    protected void delayAndCheckTimeout(int delayMillis) {
        // Each call posts a new runnable and none is removed, so every posted check fires; only
        // the first one that finds mAlreadyResult false reports a timeout.
        getHandler().postDelayed(new TimeoutCheckingRunnable(this), delayMillis);
    }

    /**
     * Two-call gate: the first call only arms the flag and the second dismisses. Example: onPause
     * while exposing clears then arms it, and the next onResume sees it armed and dismisses.
     */
    protected final void tryToGoNextStep() {
        if (canJumpToNextStep) {
            performDismiss(true);
        } else {
            canJumpToNextStep = true;
        }
    }

    @Override
    public final boolean allowLoad() {
        //Rule规则集的判断;
        if (mRule.allow()) {
            // Preloads skip the ready-scene report; the base class still has the last say through
            // super.allowLoad.
            if (!isPreload) {
                trackerReadyScene();
            }
            return super.allowLoad();
        } else {
            // When the rule refuses, the listener fails with a not-allowed message and the
            // deduction process ends with false.
            JALog.d(TAG, () -> "【 开屏不允许加载 】");
            if (mListener != null) {
                mListener.onAdFailed(false, "不允许加载");
            }
            RewardVideoDeductionHelper.getToastUtil().completeProcess(getAdType(), false);
            return false;
        }
    }

    @Override
    public final boolean allowShow() {
        // For a forced hot start, the ready scene is reported here and onCreate gets a Bundle
        // marking a hot splash. The show trigger and its timeout are posted before super.allowShow
        // is asked.
        if (mRule.allowShow()) {
            //热启动开屏那里也要上传事件
            if (forceReportHotStart) {
                trackerReadyScene();
                Bundle bundle = new Bundle();
                bundle.putBoolean(BUNDLE_KEY_HOT_SPLASH, true);
                onCreate(mContext, bundle);
            }

            trackerShowScene();
            return super.allowShow();
        } else {
            JALog.d(TAG, () -> "【 开屏不允许展示 】");
            if (mListener != null) {
                mListener.onAdFailed(false, "不允许展示");
            }
            RewardVideoDeductionHelper.getToastUtil().completeProcess(getAdType(), false);
            return false;
        }
    }

    protected void performAdFree() {
        // Only a SimpleSplashAdListener hears the ad-free click; clearing canJumpToNextStep means
        // the next tryToGoNextStep only re-arms instead of dismissing.
        if (mListener instanceof SimpleSplashAdListener) {
            ((SimpleSplashAdListener) mListener).onAdFreeClick();
            canJumpToNextStep = false;
        }

        // The current collector is uploaded without calling createLogger.
        if (mCanUpload) {
            mADLogCollector.upload();
        }
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

    }

    public abstract boolean isSplashInter();

    @Override
    public void onResume() {
        // Dismisses only if the flag was armed while paused, for example by onPause during
        // exposure; in every case the flag is then armed so a later tryToGoNextStep dismisses at
        // once.
        if (canJumpToNextStep) {
            tryToGoNextStep();
        }
        canJumpToNextStep = true;
    }

    @Override
    public void onPause() {
        // Clearing first means a paused, exposing ad only arms the gate here, and the dismissal
        // waits for onResume.
        canJumpToNextStep = false;
        if (isExposing) {
            tryToGoNextStep();
        }
    }

    protected void performDismiss(boolean callListener) {
        // Resets the cycle: request and result times go to 0, the ad is marked as cached for later
        // use, scenarios are cleared both here and in TriggerScenariosHelper, and click
        // interception is turned off.
        if (callListener && mListener != null) {
            mListener.onAdDismissed();
        }
        if (mCanUpload) {
            mADLogCollector.upload();
        }
        mResultTime = 0L;
        mRequestTime = 0L;
        mIsCache = true;//销毁后设置成缓存
        TriggerScenariosHelper.getInstance().clearScenarios(getAdType());
        TriggerScenariosHelper.getInstance().setAdExposing(false);
        TriggerScenariosHelper.getInstance().checkPushHotSplashListener();
        scenarios = "";
        isExposing = false;
        AdClickObserver.getInstance().setInterceptJump(false);
    }

    /**
     * 开屏加载, 同时开启超时检查;
     */
    @Override
    public void load() {
        // Clears the previous result so the timeout check and the fail paths can report again;
        // 6000 ms is the same value as DEFAULT_DURATION_OF_TIMEOUT.
        mAlreadyResult = false;
        //默认延迟6s
        delayAndCheckTimeout(6000);
    }

    @Override
    public void show() {

    }

    /**
     * Holds the ad only weakly so a pending handler message does not keep it reachable;
     * isReqTimeout is set false when the check is posted and true when it fires.
     */
    private static class TimeoutCheckingRunnable implements Runnable {
        WeakReference<BaseSplashAD> splashAdRef;

        private TimeoutCheckingRunnable(BaseSplashAD splashAD) {
            splashAdRef = new WeakReference<>(splashAD);
            syncReqTimeout(false);
        }

        private void syncReqTimeout(boolean timeout) {
            if (splashAdRef != null) {
                if (splashAdRef.get() != null) {
                    splashAdRef.get().isReqTimeout = timeout;
                }
            }
        }

        @Override
        public void run() {
            // Runs before the null and result checks, so the hot splash check happens on each
            // fire.
            TriggerScenariosHelper.getInstance().checkPushHotSplashListener();
            BaseSplashAD splashAD = splashAdRef.get();
            // Marked as timed out on each fire, even when a result already arrived.
            syncReqTimeout(true);
            if (splashAD == null) {
                return;
            }
            if (splashAD.mAlreadyResult) {
                return;
            }
            // The runnable claims the result itself so a later performLoaded or performFailedV2
            // call cannot also report.
            splashAD.isPreload = false;
            splashAD.mAlreadyResult = true;
            // This class's own getAdType returns SPLASH, so this collector upload runs only when
            // an override of getAdType returns INTERSTITIAL.
            if (splashAD.getAdType() == ADTYPE.INTERSTITIAL) {
                splashAD.mADLogCollector.error(false, "[ 广告超时 ]");
                splashAD.mADLogCollector.upload();
                splashAD.createLogger();
            }

            if (splashAD.mListener != null) {
                splashAD.mListener.onAdFailed(false, "[ 广告超时 ]");
            }

            if (splashAD.mCanUpload) {
                AdFillTracker.create().setAdStatus(false)
                        .setAdFailReason("[ 广告超时 ]")
                        .setAdTimeCost(System.currentTimeMillis() - splashAD.mRequestTime)
                        .setAdScene(splashAD.getAdScene().getScene())
                        .setAdType(splashAD.getAdScene().getTrackerAdTypeName())
                        .setAdPlacementId(splashAD.getPlacementId())
                        .setAdPlatform(splashAD.getAggregationId()).upload();
            }
        }
    }

    /**
     * Legacy timeout report guarded by the same mAlreadyResult flag as the other result paths; the
     * collector is uploaded without being recreated.
     */
    protected final void performLoadTimeout() {

        if (mAlreadyResult) {
            return;
        }

        mAlreadyResult = true;

        if (mCanUpload) {

            //上报请求超时
            mADLogCollector.error(false, "广告请求超时");
            mADLogCollector.upload();
            ADTimeoutLogger adTimeoutLogger = new ADTimeoutLogger();
            adTimeoutLogger.setStatus("失败");
            List<String> msgs = new ArrayList<>();
            msgs.add("广告请求超时");
            adTimeoutLogger.setMsg(msgs);
            adTimeoutLogger.setADType(PLACEMENT_NAME);
            adTimeoutLogger.setPlacementId(getPlacementId());
            adTimeoutLogger.setRequestId(mRequestId);
            adTimeoutLogger.setDuration(System.currentTimeMillis() - mRequestTime);
            adTimeoutLogger.setAggregationId(String.valueOf(mPlatform.getLogTye()));
            adTimeoutLogger.upload();
        }

        if (mListener != null) {
            mListener.onAdFailed(false, "广告请求超时");
        }

        TriggerScenariosHelper.getInstance().checkPushHotSplashListener();
    }

    /**
     * 展示广告超时定时器
     */
    Runnable showTimeoutRunnable = () -> performDismiss(true);

    /**
     * 上报广告的触发状态
     */
    private void trackerShowScene() {
        // Reports that a show was triggered, with the current scene, placement and platform.
        AdShowTriggerTracker.create()
                            .setAdScene(getAdScene().getScene())
                            .setAdPlacementId(getPlacementId())
                            .setAdPlatform(getAggregationId())
                            .setAdType(getAdScene().getTrackerAdTypeName())
                            .upload();

        // Removing before posting keeps a single pending timeout, so each call restarts the full
        // 6000 ms window.
        getHandler().removeCallbacks(showTimeoutRunnable);
        getHandler().postDelayed(showTimeoutRunnable, DEFAULT_DURATION_OF_TIMEOUT);
    }

    private void trackerReadyScene() {
        // Bidding splash ads are left out of the ready-scene report.
        if (ADTYPE.SPLASH_BIDDING_AD == getAdType()) {
            //过滤竞价开屏
            return;
        }

        AdSceneTriggerTracker.create().setAdScene(getAdScene().getScene())
                             .setAdType(getAdScene().getTrackerAdTypeName())
                             .setAdPlatform(getAggregationId())
                             .setAdPlacementId(getPlacementId())
                             .upload();
    }

    @Override
    protected int getAdTypeLog() {
        return IADPlatform.AdType.SPLASH.getAdType();
    }

    /**
     * 获取广告位
     * 热启动方式，从开屏配置缓存里获取广告位
     *
     * @return 广告位
     */
    @Override
    public String getPlacementId() {
        // A hot start takes its unit ID from SplashConfigCache, and this choice flows into every
        // tracker and logger placement field.
        if (mHotStart) {
            return SplashConfigCache.getInstance().getHotSplashUnitId();
        } else {
            return super.getPlacementId();
        }
    }

    /**
     * 全屏隐藏状态栏;
     */
    protected void toggleFullScreen(View view) {
        // Cleared first so that, without an Activity window, nothing is saved and resetStateBar
        // does nothing. Otherwise the current flags are saved, and each visibility change of the
        // view switches to immersive full screen or back to them.
        systemUiVisibility = null;
        if (mContext != null && mContext instanceof Activity) {
            Window window = ((Activity) mContext).getWindow();
            if (window != null) {
                View decorView = window.getDecorView();
                systemUiVisibility = decorView.getSystemUiVisibility();
                ViewUtil.attachViewVisibilityChanged(view, isVisible -> {
                    if (!isVisible) {
                        resetStateBar();
                    } else {
                        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY //沉浸式, 滑动后自动恢复隐藏
                                | View.SYSTEM_UI_FLAG_FULLSCREEN //隐藏状态栏
                                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION); //隐藏导航栏
                    }
                });
            }
        }
    }

    /**
     * 状态栏重置
     */
    protected void resetStateBar() {
        // Restores only flags that toggleFullScreen saved and only on an Activity window.
        if (mContext != null && mContext instanceof Activity) {
            Window window = ((Activity) mContext).getWindow();
            if (window != null && systemUiVisibility != null) {
                window.getDecorView().setSystemUiVisibility(systemUiVisibility);
            }
        }
    }

    /**
     * 按键监听;
     *
     * @param keyCode
     * @param event
     * @return
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns false so no key event is consumed here.
        return false;
    }
}
