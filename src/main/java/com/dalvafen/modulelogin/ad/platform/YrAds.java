/*
 * Ad platform adapter named YrAds. One shared instance creates native and splash placements and
 * runs an SDK start-up that callers can wait on through YrInitCallback. checkAndInit queues each
 * callback and answers at once when already initialised or when no Application is found. Otherwise
 * it marks start-up in progress and passes the Application to getAdChannel. call later delivers
 * the result to every queued callback, empties the queue and clears the in-progress flag, so a
 * later attempt can start again.
 */
package com.dalvafen.modulelogin.ad.platform;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.dalvafen.bussiness.ad.ADTYPE;
import com.dalvafen.bussiness.ad.AggregationAd;
import com.dalvafen.bussiness.ad.IAD;
import com.dalvafen.modulelogin.ad.placement.nat.NativeListProxyAd;
import com.dalvafen.modulelogin.ad.placement.splash.YrSplashAD;
import com.bravora.commonutils.cache.GlobalCache;
import com.bravora.commonutils.helper.ApplicationHelper;

import java.lang.ref.SoftReference;
import java.util.concurrent.CopyOnWriteArrayList;

public class YrAds extends BaseADPlatform {

    /**
     * Exposure code returned by getExposureType; being public and static, it can be read without
     * an instance.
     */
    public static final int PLATFORM_EXPOSURE_TYPE = 19; // 曝光类型

    private static YrAds sInstance;

    private static volatile boolean sInited = false;
    /**
     * Set by checkAndInit just before getAdChannel and cleared only in call; while true, further
     * checkAndInit calls only queue their callback.
     */
    private static volatile boolean mInitializing = false; // 是否正在初始化中
    private static CopyOnWriteArrayList<YrInitCallback> mListener; // 初始化回调接口
    private static final String TAG = "YrAds";

    private static final int PLATFORM_LOG_TYPE = 16;
    private static final int PLATFORM_CONFIG_TYPE = 17;

    private static final String PLATFORM_NAME = "YrAds";

    /**
     * Held softly, so the Application may be collected under memory pressure; obtainApp then falls
     * back to the current Activity's Application.
     */
    private static SoftReference<Application> mApp; // Application

    public static YrAds instance() {
        if (sInstance == null) {
            sInstance = new YrAds();
        }
        return sInstance;
    }

    private YrAds() {

    }

    @Override
    public void init(Application app) {
        // 存储Application，在初始化的时候启动使用
        mApp = new SoftReference<>(app);
        // A null callback is queued here too, but call skips null entries, so this only triggers
        // the start-up.
        checkAndInit(null);
    }

    /**
     * Returns null when neither the stored Application nor a current Activity is available, which
     * makes checkAndInit report failure.
     */
    private Application obtainApp() {
        if (mApp != null && mApp.get() != null) {
            return mApp.get();
        }
        Activity activity = ApplicationHelper.getInstance() == null ? null : ApplicationHelper.getInstance().getCurrentActivity();
        if (activity != null) {
            return activity.getApplication();
        }
        return null;
    }

    public interface YrInitCallback {
        void success();
        void failure();
    }

    private void storeInitCallback(YrInitCallback yrInitCallback) {
        if (mListener == null) {
            mListener = new CopyOnWriteArrayList<>();
        }

        mListener.add(yrInitCallback);
    }

    private void call(boolean success) {
        if (mListener != null && !mListener.isEmpty()) {
            for (YrInitCallback yrInitCallback : mListener) {
                if (yrInitCallback != null) {
                    if (success) {
                        yrInitCallback.success();
                    } else {
                        yrInitCallback.failure();
                    }
                }
            }

            // Clearing after notifying means each queued callback is answered at most once per
            // result.
            mListener.clear();
        }
        mInitializing = false;
    }

    /**
     * 检查并初始化
     */
    public synchronized void checkAndInit(YrInitCallback yrInitCallback) {
        // 缓存监听，待初始化结果出来后进行回调
        storeInitCallback(yrInitCallback);
        // 保存app对象
        Application app = obtainApp();
        // An already initialised platform answers every queued callback with success straight
        // away, even when no Application is found.
        if (sInited) {
            call(true);
            return;
        }
        if (app == null) {
            // 初始化参数不合理的情况
            call(false);
            return;
        }

        // A start-up is already running, so the new callback stays queued and gets that attempt's
        // result when call runs.
        if (mInitializing) {
            return;
        }
        // 设置初始化中
        mInitializing = true;
        getAdChannel(app);
    }

    private void structAdLoggerSdkInit(boolean success, String reason) {
        GlobalCache.getADSetting().getStartAppTime();
    }

    @Override
    public String getPlatformName() {
        return PLATFORM_NAME;
    }

    @Override
    protected int getODMConfigType() {
        return PLATFORM_CONFIG_TYPE;
    }

    @Override
    protected boolean supportGetConfigurationFromServer() {
        return true;
    }

    private IAD mNativeAd;
    @Override
    protected IAD obtainInternal(Context context, ADTYPE type, boolean hotStart) {
        // Example: two NATIVE requests return the same NativeListProxyAd, built with the first
        // caller's context; each SPLASH request gets a new YrSplashAD carrying hotStart; any other
        // type yields null.
        switch (type) {
            case NATIVE:
                if (mNativeAd == null) {
                    mNativeAd = new NativeListProxyAd(context, this);
                }
                return mNativeAd;
            case SPLASH:
                return new YrSplashAD(context, this, hotStart);
            default:
                return null;
        }
    }

    @Override
    public boolean supportPreload() {
        return true;
    }

    @Override
    public int getLogTye() {
        return PLATFORM_LOG_TYPE;
    }

    @Override
    public int getExposureType() {
        return PLATFORM_EXPOSURE_TYPE;
    }

    @Override
    public AggregationAd getAggregationAd() {
        return null;
    }
}
