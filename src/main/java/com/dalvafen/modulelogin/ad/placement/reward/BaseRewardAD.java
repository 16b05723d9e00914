/*
 * Base class for reward video placements. It notifies a single mListener and keeps two logging
 * channels: per-event loggers (load, fill, show, click) tied to a request id, and an ADLogger
 * collector that is uploaded and then recreated after each stage. Subclasses call performPreLoad
 * before the SDK request, then performLoaded or performFailed, then performShown, performClick,
 * performReward and performDismiss as callbacks arrive. mRequestTime and mResultTime carry
 * timestamps between these steps. allowLoad and allowShow gate work through CommonRewardRule and
 * report denials to mListener.
 */
package com.dalvafen.modulelogin.ad.placement.reward;

import android.content.Context;
import android.text.TextUtils;

import com.nordatra.base.log.JALog;
import com.dalvafen.bussiness.ad.ADTYPE;
import com.dalvafen.bussiness.ad.IAD;
import com.dalvafen.bussiness.ad.IADPlatform;
import com.dalvafen.http.log.ans.ADClickLogger;
import com.dalvafen.http.log.ans.ADFillLogger;
import com.dalvafen.http.log.ans.ADLoadLogger;
import com.dalvafen.http.log.ans.ADShowLogger;
import com.dalvafen.http.log.collector.ADLogger;
import com.dalvafen.http.log.collector.ADTimeLogger;
import com.dalvafen.modulelogin.ad.bean.RewardVideSkipAdCache;
import com.dalvafen.modulelogin.ad.placement.BaseAD;
import com.dalvafen.modulelogin.ad.rule.CommonADRule;
import com.dalvafen.modulelogin.ad.rule.CommonRewardRule;

import java.util.ArrayList;
import java.util.List;

/**
 * 激励视频广告基础类
 */
public abstract class BaseRewardAD extends BaseAD implements IAD {
    private static final String TAG = BaseRewardAD.class.getSimpleName();

    // 日志名称
    protected static String PLACEMENT_NAME = "激励视频";

    //当前是否正在展示激励视频
    private static boolean mIsShowing = false;

    /**
     * This is set at construction so that createLogger, run from the constructor, has an id;
     * performPreLoad replaces it with a fresh id for each request.
     */
    protected String mRequestId = requestId();

    /**
     * Each logger is created by the step before it: the fill logger in performPreLoad, the show
     * logger in performLoaded and the click logger in performShown. Each stays null until that
     * step has run.
     */
    protected ADFillLogger mADFillLogger;
    protected ADShowLogger mADShowLogger;
    protected ADClickLogger mADClickLogger;

    /**
     * Both timestamps are epoch milliseconds, and 0 means there is no pending measurement; the
     * perform methods check them before timing and reset them afterwards.
     */
    protected long mRequestTime;    // requester发起时间
    protected long mResultTime;     // 填充成功时间

    //通过拉取得到的广告，属于第一次请求，非缓存，上报log参数需要
    private boolean mIsCache = true;
    /**
     * This allows at most one click upload per show and is reset in performShown.
     */
    private boolean mSingleClickUploaded;

    /**
     * createLogger needs mPlatform from BaseAD, so it runs after super(). Subclass constructors
     * run after this one and can replace mRule.
     */
    public BaseRewardAD(Context context, IADPlatform platform) {
        super(context, platform);
        createLogger();
        mRule = new CommonRewardRule(this);
    }

    /***************************
     * 对外展示相关接口
     **************************/

    @Override
    protected int getAdTypeLog() {
        return IADPlatform.AdType.REWARD.getAdType();
    }

    @Override
    public ADTYPE getAdType() {
        return ADTYPE.CLOUD_REWARD;
    }

    @Override
    public boolean isRewardShowing() {
        return mIsShowing;
    }

    @Override
    public boolean allowLoad() {
        // A denial reaches only mListener and returns before BaseAD's own checks in
        // super.allowLoad.
        if (!mRule.allow()) {
            JALog.d(TAG, () -> "【 激励视频不允许加载 】");
            if (null != mListener) {
                mListener.onAdFailed(false, "不允许加载");
            }
            return false;
        }
        return super.allowLoad();
    }

    @Override
    public boolean allowShow() {
        if (!mRule.allowShow()) {
            JALog.d(TAG, () -> "【 激励视频不允许展示 】");
            if (null != mListener) {
                mListener.onAdFailed(false, "不允许展示");
            }
            return false;
        }
        return super.allowShow();
    }

    /***************************
     * 日志处理相关
     **************************/

    private void createLogger() {
        // This starts a fresh collector stamped with the current request id, position and platform
        // type. Each collector upload below is followed by a call here, so each collector is
        // uploaded once.
        mADLogCollector = new ADLogger(getPosition());
        mADLogCollector.adId(mRequestId);
        mADLogCollector.adType(getAdTypeLog());
        mADLogCollector.type(mPlatform.getLogTye());
        mADLogCollector.Area(0);
    }

    /**
     * The from argument tags the interval: 1 is request-to-fill (from performLoaded) and 2 is
     * fill-to-show (from performShown). The int cast wraps for intervals above about 24.8 days.
     */
    private void uploadAdTimeLogger(long time, int from) {
        ADTimeLogger logger = new ADTimeLogger();
        logger.adType(getAdTypeLog());
        logger.type(mPlatform.getLogTye());
        logger.adId(mRequestId);
        logger.adDuration((int) time);
        logger.durationType(from);
        logger.upload();
    }

    /**
     * 请求日志
     * 调用sdk的请求之前，请调用此方法
     * 调用过后会进行对应的计时及日志记录
     */
    protected void performPreLoad() {
        // A new request id for each load ties the load, fill, show and click logs together.
        mRequestTime = System.currentTimeMillis();
        mRequestId = requestId();
        ADLoadLogger loadLogger = new ADLoadLogger();
        loadLogger.setADType(PLACEMENT_NAME);
        loadLogger.setPlacementId(getPlacementId());
        loadLogger.setRequestId(mRequestId);
        loadLogger.setAggregationId(String.valueOf(mPlatform.getLogTye()));
        loadLogger.upload();
        mADFillLogger = new ADFillLogger();
    }

    /** 激励视频广告标价 **/
    protected void performLadedEcpm(double price) {
        //设置激励视频缓存信息的ecpm
        RewardVideSkipAdCache.structure().setCurrentRewardEcpm(price);
    }

    /**
     * 填充日志
     * 调用sdk的{@link AdListener#onAdReady()}方法之前需要调用的方法
     * 调用过后会进行对应的计时及日志记录
     * @param notifyCaller sdk回调本地的{@link AdListener#onAdReady()}方法之前调用,则传递true
     *                      sdk主动调用本地{@link AdListener#onAdReady()}方法之前调用,则传递false，否则会引起双回调
     */
    protected void performLoaded(boolean notifyCaller) {
        //新拉取的广告，非缓存
        mIsCache = false;
        if (notifyCaller && mListener != null) {
            mListener.onAdReady();
        }
        // This is skipped when mRequestTime is 0; for example, a request at t=1000 and a fill at
        // t=1800 upload 800 with tag 1.
        if (mRequestTime > 0L) {
            uploadAdTimeLogger(System.currentTimeMillis() - mRequestTime, 1);
        }
        mADFillLogger.setStatus("成功");
        mADFillLogger.setADType(PLACEMENT_NAME);
        mADFillLogger.setPlacementId(getPlacementId());
        mADFillLogger.setRequestId(mRequestId);
        mADFillLogger.setDuration(System.currentTimeMillis() - mRequestTime);
        mADFillLogger.setAggregationId(String.valueOf(mPlatform.getLogTye()));
        mADFillLogger.upload();
        // The show logger is prepared now so that performShown reports under this fill's request
        // id.
        mADShowLogger = new ADShowLogger();
        //重置，避免打点问题
        mRequestTime = 0L;
        //请求结束，记录结束时间
        mResultTime = System.currentTimeMillis();
        // The load stage is uploaded with Play(0), and a fresh collector is started for the show.
        mADLogCollector.load(false);
        mADLogCollector.Play(0);
        mADLogCollector.upload();
        createLogger();
        //执行广告计划的后续处理
        CommonADRule.performASplashLoaded(getAdType());
    }

    /**
     * 展示日志（调用该方法，会将当前日志上传，并创建新的日志收集器）
     * 调用SDK的{@link AdListener#onAdShow(boolean) }方法之前调用
     * @param notifyCaller    是否代理的 onAdShow
     */
    protected void performShown(boolean notifyCaller) {
        // The flag is set before mListener.onAdShow, so isRewardShowing already returns true
        // inside that callback; clearing the click flag allows one click upload for this show.
        mIsShowing = true;
        mSingleClickUploaded = false;
        if (notifyCaller && mListener != null) {
            mListener.onAdShow(false);
        }
        if (mResultTime > 0L) {
            uploadAdTimeLogger(System.currentTimeMillis() - mResultTime, 2);
        }
        // The show logger is nulled after its upload, so a second performShown for the same fill
        // skips this log.
        if (mADShowLogger != null) {
            mADShowLogger.setADType(PLACEMENT_NAME);
            mADShowLogger.setPlacementId(getPlacementId());
            mADShowLogger.setRequestId(mRequestId);
            mADShowLogger.setIsCache(mIsCache);
            // performLoaded zeroes mRequestTime, so after a normal fill this duration is 0.
            if (mRequestTime == 0) {
                mADShowLogger.setDuration(0);
            } else {
                mADShowLogger.setDuration(System.currentTimeMillis() - mRequestTime);
            }
            mADShowLogger.setAggregationId(String.valueOf(mPlatform.getLogTye()));
            mADShowLogger.upload();
            mADShowLogger = null;
        }
        // A new click logger is created for each show, and mResultTime is cleared so the
        // fill-to-show time is uploaded once.
        mADClickLogger = new ADClickLogger();
        mResultTime = 0L;
        // The show stage is uploaded, then the new collector gets show(false) again so the later
        // click, reward or dismiss records of this show carry it.
        mADLogCollector.show(false);
        mADLogCollector.Play(1);
        mADLogCollector.upload();
        createLogger();
        mADLogCollector.show(false);
        //执行广告计划的后续处理
        CommonADRule.performASplashShown(getAdType());
    }

    /**
     *  点击日志（每次展示只上报一次点击）
     *  调用SDK的{@link AdListener#onAdClick} 方法之前，调用
     * @param notifyCaller 是否代理的onAdClick
     * @param url 点击跳转的外链（SDK不支持可传递空字符串，避免空指针）
     */
    protected void performClick(boolean notifyCaller, String url) {
        if (notifyCaller && mListener != null) {
            mListener.onAdClick(url);
        }
        // For example, two taps both reach mListener, but only the first one uploads the click
        // logger and the collector.
        if (!mSingleClickUploaded) {
            mSingleClickUploaded = true;
            if (mADClickLogger != null) {
                mADClickLogger.setADType(PLACEMENT_NAME);
                mADClickLogger.setPlacementId(getPlacementId());
                mADClickLogger.setRequestId(mRequestId);
                mADClickLogger.setIsCache(mIsCache);
                mADClickLogger.setAggregationId(String.valueOf(mPlatform.getLogTye()));
                mADClickLogger.upload();
            }
            mADLogCollector.show(false);
            mADLogCollector.click();
            mADLogCollector.Play(1);
            mADLogCollector.upload();
            createLogger();
            mADLogCollector.show(false);
        }

    }

    /**
     *  激励奖励日志
     *  调用SDK的{@link AdListener#onAdReward} 方法之前，调用
     * @param notifyCaller 是否代理onAdReward
     */
    protected void performReward(boolean notifyCaller) {
        if (notifyCaller && mListener != null) {
            mListener.onAdReward();
        }
        // The reward stage is recorded with Play(2) and uploaded, then a new collector is started.
        mADLogCollector.Play(2);
        mADLogCollector.show(false);
        mADLogCollector.upload();
        createLogger();
    }

    /**
     * 广告填充失败日志
     * 调用sdk的{@link AdListener#onAdFailed(boolean, String)} 方法
     * 之前调用，但是非{@link AdListener#onAdReady()}方法之后调用
     * @param notifyCaller sdk回调本地的{@link AdListener#onAdFailed(boolean, String)}方法之前调用，则传递true
     *                     sdk主动调用本地{@link AdListener#onAdFailed(boolean, String)}方法之前调用，则传递false，
     *                     否则会引起双回调
     * @param msg 失败原因
     */
    protected void performFailed(boolean notifyCaller, String msg) {
        // The flag is cleared before notifying, so isRewardShowing is already false inside
        // onAdFailed.
        mIsShowing = false;
        if (notifyCaller && mListener != null) {
            mListener.onAdFailed(false, msg);
        }
        //错误信息都不能为空
        if (TextUtils.isEmpty(msg)) {
            msg = "";
        }
        ADFillLogger logger = new ADFillLogger();
        logger.setStatus("失败");
        List<String> errMsgList = new ArrayList<>();
        errMsgList.add(msg);
        logger.setMsg(errMsgList);
        logger.setADType(PLACEMENT_NAME);
        logger.setPlacementId(getPlacementId());
        logger.setRequestId(mRequestId);
        // The duration falls back to 0 when no request is pending.
        logger.setDuration(mRequestTime > 0L ? System.currentTimeMillis() - mRequestTime : 0L);
        logger.setAggregationId(String.valueOf(mPlatform.getLogTye()));
        logger.upload();
        // The collector records the error text, which is already coerced to non-null, and is then
        // replaced.
        mADLogCollector.error(false, msg);
        mADLogCollector.upload();
        createLogger();
    }

    /**
     * 关闭广告日志
     * 调用sdk的{@link AdListener#onAdDismissed()}方法之前调用
     * @param notifyCaller sdk回调本地的{@link AdListener#onAdDismissed()}方法之前调用，则传递true
     *                     sdk主动调用本地{@link AdListener#onAdDismissed()}方法之前调用，则传递false,
     *                     否则会引起双回调
     * @param complete 广告是否播放完毕（播放时可以点关闭按钮关闭，也可以播放完毕后关闭）
     */
    protected void performDismiss(boolean notifyCaller, boolean complete) {
        // The showing flag is cleared before mListener.onAdDismissed runs.
        mIsShowing = false;
        if (notifyCaller && mListener != null) {
            mListener.onAdDismissed();
        }
        // Only an early close uploads Play(1) here. In both cases the timestamps reset and
        // mIsCache returns to true, so a later show without a new fill is logged as cached.
        if (!complete) {
            mADLogCollector.Play(1);
            mADLogCollector.show(false);
            mADLogCollector.upload();
            createLogger();
        }
        mResultTime = 0L;
        mRequestTime = 0L;
        mIsCache = true;
    }

    @Override
    public void onDestroy() {

    }

    /**
     * This is called from the constructor through createLogger, so an override runs before
     * subclass fields are initialized and must not depend on them.
     */
    @Override
    protected int getPosition() {
        return 6;
    }
}
