/*
 * Shows an auto-rotating image banner fed by a list of materials that is kept in memory and in
 * SharedPreferences and counts as fresh for 30 minutes. load() reports readiness from whatever
 * list is cached, then calls the server only when the cache is stale and keeps the first matching
 * placement entry. show() builds or reuses a LoopBannerView on the main thread, binds the list and
 * attaches it. A tap posts a bus event and either shows the task's ad or opens a loading dialog
 * guarded by a two-second timeout. The perform* hooks upload request, fill, show and click events,
 * computing time costs from the shared mRequestTime and mResultTime.
 */
package com.dalvafen.modulelogin.ad.placement.nat;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.reflect.TypeToken;
import com.nordatra.base.utils.thread.ThreadUtils;
import com.nordatra.base.utils.util.JsonUtils;
import com.dalvafen.bussiness.ad.ADTYPE;
import com.dalvafen.bussiness.ad.AdScene;
import com.dalvafen.bussiness.ad.IADPlatform;
import com.dalvafen.http.api.OpenAPIManager;
import com.dalvafen.http.api.yrService.YRServiceController;
import com.dalvafen.http.log.ad.data.AdClickTracker;
import com.dalvafen.http.log.ad.data.AdFillTracker;
import com.dalvafen.http.log.ad.data.AdRequestTracker;
import com.dalvafen.http.log.ad.data.AdShowTracker;
import com.dalvafen.http.pojo.yrService.AlertMessageDetailMaterialInfo;
import com.dalvafen.modulelogin.ad.bean.AlertTopRightCache;
import com.dalvafen.modulelogin.ad.rule.AlertTopRightRule;
import com.dalvafen.modulelogin.ad.rule.CommonNativeRule;
import com.dalvafen.modulelogin.ad.tracker.TrackerData;
import com.dalvafen.modulelogin.view.LoopBannerView;
import com.bravora.commonutils.mvvmbase.LiveDataBus;
import com.bravora.commonutils.utils.ViewUtil;
import com.bravora.commonutils.weight.JAToast2;
import com.bravora.commonutils.dialog.X35LoadingDialog;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class AlertTopRightBannerAD extends BaseNativeAD {

    /**
     * Name of the SharedPreferences table, taken from the runtime class, so the material list and
     * its timestamp are stored apart from other classes.
     */
    private final String TABLE = getClass().getSimpleName();
    LoopBannerView bannerView;

    /**
     * Shared by load(), the network callback and show(); stays null until a cache read or a
     * response fills it.
     */
    List<LoopBannerView.Material> materials;
    X35LoadingDialog loadingDialog;

    /**
     * Consulted by every banner tap to decide between showing the ad at once and waiting behind
     * the loading dialog.
     */
    final ADTask adTask = new TTADTask() {

        @Override
        protected void loadAd() {

        }

        @Override
        public boolean isAdReady() {
            return false;
        }

        @Override
        public String getPlatform() {
            return "穿山甲";
        }

        @Override
        public void showAd() {

        }

    };

    final Handler handler = new Handler();
    /**
     * Set to true only by timeoutTask and reset to false on each tap, so it tells whether the
     * latest wait expired.
     */
    boolean taskTimeout;

    /**
     * Posted 2000 ms after a tap when the task is not ready; it closes the dialog, shows a failure
     * toast and marks the wait as timed out.
     */
    Runnable timeoutTask = new Runnable() {
        @Override
        public void run() {
            dismissLoadingDialog();
            showLoadFailedTips();
            taskTimeout = true;
        }
    };

    public AlertTopRightBannerAD(Context context, IADPlatform aggregationPlatform) {
        super(context, aggregationPlatform);
        mRule = new AlertTopRightRule(this);
        PLACEMENT_NAME = "抖音电商全屏插屏";
    }

    @Override
    public ADTYPE getAdType() {
        return ADTYPE.ALARM_TOP_RIGHT_BANNER;
    }

    @Override
    public AdScene getAdScene() {
        return AdScene.ALARM_VIDEO_END_SHOPPING_CART;
    }

    @Override
    protected AdScene getImpressAdScene() {
        return getAdScene();
    }

    @Override
    protected void trackerReadyScene() {

    }

    /**
     * With save it stores the current time and returns -1; otherwise it returns the stored time,
     * and needUpdateMaterial treats any non-positive value as never saved.
     */
    private long saveOrGetMaterialTimestamp(boolean save) {
        SPUtils spUtils = SPUtils.getInstance(TABLE);
        String key = "key_material_timestamp";
        if (save) {
            spUtils.put(key, System.currentTimeMillis());
            return -1;
        } else {
            return spUtils.getLong(key);
        }
    }

    /**
     * Example: saved at T, checked at T+20 min gives 1,200,000 ms, not above 1,800,000, so no
     * update; at T+31 min it updates; exactly 30 minutes is still fresh.
     */
    private boolean needUpdateMaterial() {
        long last = saveOrGetMaterialTimestamp(false);
        return last <= 0 || (System.currentTimeMillis() - last) > 30 * 60 * 1000;
    }

    /**
     * Saving writes the in-memory list as JSON and refreshes the timestamp; reading prefers the
     * in-memory list and parses the stored JSON only when memory is empty.
     */
    private List<LoopBannerView.Material> saveOrGetMaterials(boolean save) {
        SPUtils spUtils = SPUtils.getInstance(TABLE);
        String key = "key_material";
        if (save) {
            spUtils.put(key, JsonUtils.toJson(materials));
            saveOrGetMaterialTimestamp(true);
            return null;
        }
        List<LoopBannerView.Material> cachedTemp;
        if (materials != null) {
            cachedTemp = materials;
        } else {
            cachedTemp = JsonUtils.fromJsonToList(spUtils.getString(key), LoopBannerView.Material.class);
        }
        return cachedTemp;
    }

    private void onAdReady() {
        if (mListener != null) {
            mListener.onAdReady();
        }
    }

    @Override
    public void load() {
        // Nothing below runs when the rule refuses a load, not even reporting an already cached
        // list.
        if (!allowLoad()) {
            return;
        }

        // 从内存或本地缓存中获取
        if (materials == null) {
            materials = saveOrGetMaterials(false);
        }
        // An empty cached list does not signal readiness, so the listener hears only of a banner
        // that has images.
        if (materials != null && !materials.isEmpty()) {
            onAdReady();
        }

        // Within the 30-minute window no request is made, even when the cached list is empty.
        if (!needUpdateMaterial()) {
            return;
        }

        Type dataType = new TypeToken<List<AlertMessageDetailMaterialInfo>>() {
        }.getType();
        // If no entry matches, or the request fails (onError does nothing), the list and timestamp
        // stay as they were, so the next load() requests again.
        OpenAPIManager.getInstance().getYRServiceController().alertMessageDetailBanner(dataType, "ALARM_VIDEO_UPPER_RIGHT", new YRServiceController.HttpRequestListener<List<AlertMessageDetailMaterialInfo>>() {
            @Override
            public void onResponse(List<AlertMessageDetailMaterialInfo> data) {
                if (data != null) {
                    // 只使用第一个匹配的广告位
                    for (AlertMessageDetailMaterialInfo item : data) {
                        if (item != null && item.getMaterialList() != null && !item.getMaterialList().isEmpty() && "ALARM_VIDEO_UPPER_RIGHT".equals(item.getAdPlacement())) {

                            if (materials == null) {
                                materials = new ArrayList<>();
                            }
                            // The existing list object is cleared and refilled in place rather
                            // than replaced.
                            materials.clear();

                            for (AlertMessageDetailMaterialInfo.MaterialList materialListItem : item.getMaterialList()) {
                                LoopBannerView.Material temp = new LoopBannerView.Material(materialListItem.getImageUrl(), materialListItem.getJumpLink());
                                materials.add(temp);
                            }
                            // Persisting first also stamps the time, so loads in the next 30
                            // minutes skip the network.
                            saveOrGetMaterials(true);
                            onAdReady();
                            return;
                        }
                    }
                }
            }

            @Override
            public void onError(int code, String error) {

            }
        });
    }

    @Override
    public void show() {
        if (!allowShow()) {
            return;
        }

        // Checked before switching threads so nothing is posted for an unusable context.
        if (!ViewUtil.isContextAvailable(mContext)) {
            return;
        }

        ViewUtil.switchMainThread(() -> {
            // A banner whose context is no longer usable is destroyed and dropped, so the next
            // step rebuilds it against mContext.
            if (!ViewUtil.isViewContextAvailable(bannerView)) {
                if (bannerView != null) {
                    bannerView.destroy();
                }
                bannerView = null;
            }
            if (bannerView == null) {
                bannerView = new LoopBannerView(mContext);
                bannerView.setAutoPlay(true);
                // Rotation interval comes from AlertTopRightCache, falling back to 3000 ms when it
                // holds none.
                bannerView.setInterval(getBannerInterval());
                bannerView.setOnClickListener((LoopBannerView.OnClickListener) material -> {
                    // Each tap records the ready scene and posts an empty string on the
                    // "alert_message_ad_click" channel before handling the ad task.
                    forceTrackerReadyScene();
                    LiveDataBus.getInstance().with("alert_message_ad_click", String.class).postValue("");
                    if (adTask.isAdReady()) {
                        taskTimeout = false;
                        adTask.showAd();
                    } else {
                        showLoadingDialog();
                        // Removing any pending timeout before posting restarts the 2000 ms window
                        // on repeated taps instead of stacking several timeouts.
                        handler.removeCallbacks(timeoutTask);
                        handler.postDelayed(timeoutTask, 2000);
                        taskTimeout = false;
                        adTask.initAndLoadAD();
                    }
                });
            }
            // Items are bound on every show, so a list refreshed by load() reaches a reused
            // banner.
            bannerView.setItems(materials);
            performAttachView(bannerView, null);
        });
    }

    private void dismissLoadingDialog() {
        ThreadUtils.runOnUiThread(() -> {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
        });
    }

    private void showLoadFailedTips() {
        // The connectivity check runs off the UI thread and only the toast is posted back; the
        // message depends on whether the network is available.
        ThreadUtils.runOnSingleThread(() -> {
            boolean isConnected = NetworkUtils.isAvailable();
            ThreadUtils.runOnUiThread(() -> {
                String message = isConnected ? "抖音优惠券走丢了，请稍后再试" : "网络状况不太好，请稍后再试";
                JAToast2.makeText(mContext, message).show();
            });
        });
    }

    private void showLoadingDialog() {
        ThreadUtils.runOnUiThread(() -> {
            if (!ViewUtil.isContextAvailable(mContext)) {
                return;
            }

            // The dialog is created once per instance, and the destroy listener is registered only
            // at creation, so one listener exists per dialog.
            if (loadingDialog == null) {
                loadingDialog = new X35LoadingDialog(mContext);
                listenerLoadingContextDestroy(mContext);
            }
            if (!loadingDialog.isShowing()) {
                loadingDialog.show();
            }
        });
    }

    /**
     * Only Activity contexts get a listener; for other contexts the dialog is never released this
     * way.
     */
    private void listenerLoadingContextDestroy(Context context) {
        if (context instanceof Activity) {
            ((Activity) context).getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle bundle) {

                }

                @Override
                public void onActivityStarted(@NonNull Activity activity) {

                }

                @Override
                public void onActivityResumed(@NonNull Activity activity) {

                }

                @Override
                public void onActivityPaused(@NonNull Activity activity) {

                }

                @Override
                public void onActivityStopped(@NonNull Activity activity) {

                }

                @Override
                public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {

                }

                @Override
                public void onActivityDestroyed(@NonNull Activity activity) {
                    // The callback receives every activity of the application, so it acts only
                    // when the activity that owns the dialog is destroyed; nulling the dialog
                    // makes the next showLoadingDialog build a fresh one.
                    if (context == activity) {
                        if (loadingDialog != null && loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                        loadingDialog = null;
                        ((Activity) context).getApplication().unregisterActivityLifecycleCallbacks(this);
                    }
                }
            });
        }
    }

    private int getBannerInterval() {
        Integer interval = AlertTopRightCache.getInstance().getInterval();
        // 3000 ms is used when the cache has no interval.
        return interval == null ? 3000 : interval;
    }

    @Override
    public void destroy() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onDestroy() {

    }

    /**
     * Notifies the listener with false, then uploads a failed fill whose reason is the message or
     * an empty string and whose time cost counts from mRequestTime, which is then cleared.
     */
    @Override
    protected void performFailedV2(String errorMsg) {
        if (mListener != null) {
            mListener.onAdFailed(false, errorMsg);
        }
        String failedReason = TextUtils.isEmpty(errorMsg) ? "" : errorMsg;
        AdFillTracker.create().setAdStatus(false).setAdFailReason(failedReason).setAdTimeCost(System.currentTimeMillis() - mRequestTime).setAdScene(getAdScene().getScene()).setAdType(getAdScene().getTrackerAdTypeName()).setAdPlacementId(getPlacementId()).setAdPlatform(getAggregationId()).upload();
        mRequestTime = 0;
    }

    /**
     * mResultTime marks the fill so performShown can measure fill-to-show time; the listener is
     * told only for the current request, but the fill event is always uploaded.
     */
    @Override
    protected void performLoaded(boolean currentRequest, TrackerData msg) {
        mResultTime = System.currentTimeMillis();
        if (currentRequest && mListener != null) {
            mListener.onAdReady();
        }
        AdFillTracker.create().setAdEcpm(msg.getEcpm()).setAdStatus(true).setAdFailReason(null).setAdGroupId(msg.getSegmentId()).setAdNetworkId(msg.getPlatform()).setAdSource(msg.getSourceId()).setAdTimeCost(System.currentTimeMillis() - mRequestTime).setAdScene(getAdScene().getScene()).setAdType(getAdScene().getTrackerAdTypeName()).setAdPlacementId(getPlacementId()).setAdPlatform(getAggregationId()).upload();
    }

    /**
     * Starts a request cycle: stamps mRequestTime for later time costs, takes a new request id,
     * updates the shared rule state and uploads a request event.
     */
    @Override
    protected void performPreLoadV2() {
        mRequestTime = System.currentTimeMillis();
        mRequestId = requestId();
        CommonNativeRule.performASplashLoaded(getAdType());
        AdRequestTracker.create().setAdScene(getAdScene().getScene()).setAdPlacementId(getPlacementId()).setAdPlatform(getAggregationId()).setAdType(getAdScene().getTrackerAdTypeName()).upload();
    }

    /**
     * Clears the request time, updates the shared rule state and uploads the show event with time
     * since fill, then clears mResultTime for the next cycle.
     */
    @Override
    protected void performShown(boolean currentRequest, TrackerData msg) {
        mRequestTime = 0L;
        CommonNativeRule.performASplashShown(getAdType());
        AdShowTracker.create().setAdEcpm(msg.getEcpm()).setAdCache(isExposeCache()).setAdGroupId(msg.getSegmentId()).setAdNetworkId(msg.getPlatform()).setAdSource(msg.getSourceId()).setAdTimeCost(System.currentTimeMillis() - mResultTime).setAdScene(getAdScene().getScene()).setAdType(getAdScene().getTrackerAdTypeName()).setAdPlacementId(getPlacementId()).setAdPlatform(getAggregationId()).upload();
        mResultTime = 0L;
    }

    @Override
    protected void performClick(boolean currentRequest, String where, TrackerData msg) {
        // Only uploads a click event; it does not touch the timing fields.
        AdClickTracker.create().setAdEcpm(msg.getEcpm()).setAdGroupId(msg.getSegmentId()).setAdNetworkId(msg.getPlatform()).setAdSource(msg.getSourceId()).setAdScene(getAdScene().getScene()).setAdType(getAdScene().getTrackerAdTypeName()).setAdPlacementId(getPlacementId()).setAdPlatform(getAggregationId()).upload();
    }

    /**
     * Contract the tap handler uses: check readiness, then either show the ad or start loading it.
     */
    private interface ADTask {
        void initAndLoadAD();

        boolean isAdReady();

        String getPlatform();

        void showAd();
    }

    /**
     * Supplies an empty initAndLoadAD and leaves loadAd to subclasses such as the adTask field.
     */
    private abstract class TTADTask implements ADTask {
        @Override
        public void initAndLoadAD() {

        }

        protected abstract void loadAd();
    }
}
