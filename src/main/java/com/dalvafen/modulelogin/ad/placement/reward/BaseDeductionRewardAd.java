/*
 * Reward ad base for the deduction placement. It fans SDK events out to a list of listeners and
 * uploads scene, request, fill, show and click trackers keyed by the ad scene, the placement id
 * and an aggregation id that each subclass supplies. The calls run in order: allowLoad uploads the
 * ready scene, performPreLoad stamps the request time, then performLoaded or performFailed, then
 * allowShow, performShown, performClick or performReward, and finally performDismiss. The
 * inherited mRequestTime and mResultTime carry timings between these steps and are zeroed once
 * used. A reward stores its ecpm in the shared deduction config cache.
 */
package com.dalvafen.modulelogin.ad.placement.reward;

import android.content.Context;

import com.dalvafen.bussiness.ad.ADTYPE;
import com.dalvafen.bussiness.ad.AdListener;
import com.dalvafen.bussiness.ad.AdScene;
import com.dalvafen.bussiness.ad.IADPlatform;
import com.dalvafen.http.log.ad.data.AdClickTracker;
import com.dalvafen.http.log.ad.data.AdFillTracker;
import com.dalvafen.http.log.ad.data.AdRequestTracker;
import com.dalvafen.http.log.ad.data.AdSceneTriggerTracker;
import com.dalvafen.http.log.ad.data.AdShowTracker;
import com.dalvafen.http.log.ad.data.AdShowTriggerTracker;
import com.dalvafen.modulelogin.ad.bean.DeductionRewardConfigCache;
import com.dalvafen.modulelogin.ad.rule.CommonADRule;
import com.dalvafen.modulelogin.ad.tracker.TrackerData;

import java.util.ArrayList;
import java.util.List;

public  abstract class BaseDeductionRewardAd extends BaseRewardAD{

    /**
     * 广告场景
     */
    private AdScene adScene;


    /**
     * The list is created on the first setAdListener. Duplicates and nulls are kept, so a listener
     * added twice is called twice. Failure, dismissal and a load denial clear the list, while
     * ready, show, click and reward callbacks leave it in place.
     */
    private List<AdListener> listeners;


    public BaseDeductionRewardAd(Context context, IADPlatform platform) {
        super(context, platform);

    }

    @Override
    public ADTYPE getAdType() {

        return ADTYPE.DEDUCTION_REWARD;
    }

    @Override
    public void setAdListener(AdListener listener) {
        // Listeners are appended here; mListener is not set, so the base class's single-listener
        // paths do not see them.
        if (listeners == null) {
            listeners = new ArrayList<>();
        }
        listeners.add(listener);
    }

    @Override
    public boolean allowLoad() {
        // A rule denial is reported to the single mListener of the base class and to the
        // listeners list.
        if (!mRule.allow()) {
            if (null != mListener) {
                mListener.onAdFailed(false, "不允许加载");
            }
            // After a denial the list is cleared, so a later load needs listeners registered
            // again.
            if (isListenerReady()) {
                for (AdListener listener: listeners) {
                    if(listener != null){
                        listener.onAdFailed(false, "不允许加载");
                    }
                }
                listeners.clear();
            }
            return false;
        }
        // The ready-scene event is uploaded only once the deduction rule passes; super.allowLoad
        // then checks mRule.allow() a second time before BaseAD's own checks.
        trackerReadyScene();
        return super.allowLoad();
    }

    @Override
    public boolean allowShow() {
        // A show denial reaches only mListener; the listeners list is neither notified nor cleared
        // here.
        if (!mRule.allowShow()) {
            if (null != mListener) {
                mListener.onAdFailed(false, "不允许展示");
            }
            return false;
        }
        // The show trigger is uploaded before super.allowShow, which checks mRule.allowShow()
        // again.
        trackerShowScene();
        return super.allowShow();
    }

    /**
     * 加载前上报场景
     */
    protected void trackerReadyScene() {
        AdSceneTriggerTracker.create()
                .setAdScene(getAdScene().getScene())
                .setAdType(getAdScene().getTrackerAdTypeName())
                .setAdPlatform(getAggregationId())
                .setAdPlacementId(getPlacementId())
                .upload();
    }

    /**
     * 展示前上报展示场景
     */
    protected void trackerShowScene() {
        AdShowTriggerTracker.create()
                .setAdScene(getAdScene().getScene())
                .setAdPlacementId(getPlacementId())
                .setAdPlatform(getAggregationId())
                .setAdType(getAdScene().getTrackerAdTypeName())
                .upload();

    }

    /**
     * 强制上报 场景上报
     */
    public void forceTrackerReadyScene() {
        // This uploads the same event as trackerReadyScene, but it is not affected by a subclass
        // that overrides trackerReadyScene, and it can be called outside allowLoad.
        AdSceneTriggerTracker.create()
                .setAdScene(getAdScene().getScene())
                .setAdType(getAdScene().getTrackerAdTypeName())
                .setAdPlatform(getAggregationId())
                .setAdPlacementId(getPlacementId())
                .upload();
    }


    /**
     * 请求日志
     * 调用sdk的请求之前，请调用此方法
     * 调用过后会进行对应的计时及日志记录
     */
    @Override
    protected void performPreLoad() {
        // This replaces the base request logging: only the timestamp is set, and mRequestId and
        // mADFillLogger are not renewed here.
        mRequestTime = System.currentTimeMillis();

        AdRequestTracker.create()
                .setAdScene(getAdScene().getScene())
                .setAdPlacementId(getPlacementId())
                .setAdPlatform(getAggregationId())
                .setAdType(getAdScene().getTrackerAdTypeName())
                .upload();
    }

    private boolean isListenerReady(){
        // This is true when at least one entry, possibly null, is registered.
        return null != listeners && listeners.size() > 0;
    }

    /**
     * 填充日志
     * 调用sdk的{@link AdListener#onAdReady()}方法之前需要调用的方法
     * 调用过后会进行对应的计时及日志记录
     *
     * @param notifyCaller sdk回调本地的{@link AdListener#onAdReady()}方法之前调用,则传递true
     *                     sdk主动调用本地{@link AdListener#onAdReady()}方法之前调用,则传递false，否则会引起双回调
     */
    protected void performLoaded(boolean notifyCaller, TrackerData trackerData) {
        //notifyCaller = true：广告sdk，准备好，主动回调本地
        //notifyCaller = false：本地，主动调用广告sdk，准备好了
        if(notifyCaller && isListenerReady()){
            // Listeners are notified but kept, because show, click and reward callbacks still
            // follow for the same ad.
            for (AdListener listener: listeners) {
                if(listener != null){
                    listener.onAdReady();
                }
            }
        }

        // The time cost runs from performPreLoad; for example, a request at t=1000 and a fill at
        // t=1450 report 450 ms. This overload does not call BaseRewardAD.performLoaded(boolean),
        // so the ADLogger, the fill logger and the mIsCache update in that class do not run.
        AdFillTracker.create()
                .setAdStatus(true)
                .setAdEcpm(trackerData.getEcpm())
                .setAdGroupId(trackerData.getSegmentId())
                .setAdNetworkId(trackerData.getPlatform())
                .setAdSource(trackerData.getSourceId())
                .setAdTimeCost(System.currentTimeMillis() - mRequestTime)
                .setAdScene(getAdScene().getScene())
                .setAdType(getAdScene().getTrackerAdTypeName())
                .setAdPlacementId(getPlacementId())
                .setAdPlatform(getAggregationId())
                .upload();

        //重置，避免打点问题
        mRequestTime = 0L;
        //请求结束，记录结束时间
        mResultTime = System.currentTimeMillis();
        //执行广告计划的后续处理
        CommonADRule.performASplashLoaded(getAdType());
    }

    /**
     *
     * @param notifyCaller 是否回调各监听的 onAdShow
     */
    protected void performShown(boolean notifyCaller, TrackerData trackerData) {
        // The time cost counts from the fill timestamp set in performLoaded; for example, a fill
        // at t=2000 and a show at t=5000 report 3000 ms. mIsShowing is not set here, so
        // isRewardShowing is unaffected.
        if(notifyCaller && isListenerReady()){
            for (AdListener listener: listeners) {
                if(listener != null){
                    listener.onAdShow(false);
                }
            }
        }
        AdShowTracker.create()
                .setAdEcpm(trackerData.getEcpm())
                .setAdCache(isExposeCache())
                .setAdGroupId(trackerData.getSegmentId())
                .setAdNetworkId(trackerData.getPlatform())
                .setAdSource(trackerData.getSourceId())
                .setAdTimeCost(System.currentTimeMillis() - mResultTime)
                .setAdScene(getAdScene().getScene())
                .setAdType(getAdScene().getTrackerAdTypeName())
                .setAdPlacementId(getPlacementId())
                .setAdPlatform(getAggregationId()).upload();
        //展示后上报日志时间重置
        mResultTime = 0L;
        //执行广告计划的后续处理
        CommonADRule.performASplashShown(getAdType());
    }

    protected void performClick(boolean notifyCaller, TrackerData trackerData) {
        if(notifyCaller && isListenerReady()){
            for (AdListener listener: listeners) {
                if(listener != null){
                    listener.onAdClick("");
                }
            }
        }


        // Unlike BaseRewardAD.performClick, there is no once-per-show guard, so every click
        // uploads a tracker.
        AdClickTracker.create()
                .setAdEcpm(trackerData.getEcpm())
                .setAdGroupId(trackerData.getSegmentId())
                .setAdNetworkId(trackerData.getPlatform())
                .setAdSource(trackerData.getSourceId())
                .setAdScene(getAdScene().getScene())
                .setAdType(getAdScene().getTrackerAdTypeName())
                .setAdPlacementId(getPlacementId())
                .setAdPlatform(getAggregationId()).upload();
    }

    protected void performReward(boolean notifyCaller, TrackerData trackerData) {
        if(notifyCaller && isListenerReady()){
            for (AdListener listener: listeners) {
                if(listener != null){
                    listener.onAdReward();
                }
            }
        }
        // The ecpm of the rewarded ad is written as the max deduction ecpm, overwriting the cached
        // value without any comparison.
        DeductionRewardConfigCache.getInstance().getLocalCache().setMaxDeductionEcpm(trackerData.getEcpm());


    }


    /**
     * The aggregation id is sent as the platform on every tracker and scene event of this class.
     */
    protected abstract String getAggregationId();

    /**
     * This overrides the base failure path, so the base ADFillLogger and ADLogger uploads and the
     * mIsShowing reset do not run. Listeners are cleared only when notifyCaller is true, and
     * mRequestTime is left untouched.
     */
    @Override
    protected void performFailed(boolean notifyCaller, String msg) {
        if(notifyCaller && isListenerReady()) {
            for (AdListener listener: listeners) {
                if(listener != null){
                    listener.onAdFailed(false,msg);
                }
            }
            listeners.clear();
        }

        AdFillTracker.create()
                .setAdStatus(false)
                .setAdFailReason(msg)
                .setAdTimeCost(System.currentTimeMillis() - mRequestTime)
                .setAdScene(getAdScene().getScene())
                .setAdType(getAdScene().getTrackerAdTypeName())
                .setAdPlacementId(getPlacementId())
                .setAdPlatform(getAggregationId()).upload();
    }

    /**
     * This has no notifyCaller flag, so listeners are always told and then cleared, and both
     * timestamps are zeroed for the next load. It is a separate overload from the base
     * performDismiss(boolean, boolean), which is not called.
     */
    protected void performDismiss() {
        if(isListenerReady()) {
            for (AdListener listener: listeners) {
                if(listener != null){
                    listener.onAdDismissed();
                }
            }
            listeners.clear();
        }
        mResultTime = 0L;
        mRequestTime = 0L;
    }



    /**
     * When no scene was set, this falls back to UNKNOW_REWARD and caches that value in adScene.
     */
    private AdScene getAdScene(){
        if(adScene == null){
            adScene = AdScene.UNKNOW_REWARD;
        }
        return  adScene;
    }

    /**
     * Each tracker reads the scene at upload time, so this should be set before load; a change
     * made mid-flow splits one ad's events across two scenes.
     */
    public void setAdScene(AdScene adScene){
        this.adScene = adScene;
    }
    @Override
    public void destroy() {

    }
    @Override
    public void onStop() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {

    }
}
