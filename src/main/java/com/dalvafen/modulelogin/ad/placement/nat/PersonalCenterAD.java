/*
 * Shows a placement built from one image-and-text material fetched from the service for the
 * "PERSONAL_CENTER" placement. When that view is tapped, it hands off to an inner interstitial
 * task, with a loading dialog and a two-second timeout. load() reuses the material held in memory
 * or in SharedPreferences and reports ready at once. It refetches only when the stored timestamp
 * is missing or older than 30 minutes. show() inflates the binding on the UI thread and attaches
 * it. The perform* overrides upload request, fill, exposure and click trackers, and route fill
 * results into onTaskADFill, which shares taskTimeout, handler and loadingDialog with the click
 * handler.
 */
package com.dalvafen.modulelogin.ad.placement.nat;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.nordatra.base.utils.util.JsonUtils;
import com.dalvafen.bussiness.ad.ADTYPE;
import com.dalvafen.bussiness.ad.AdScene;
import com.dalvafen.bussiness.ad.AggregationAd;
import com.dalvafen.bussiness.ad.IADPlatform;
import com.dalvafen.http.api.OpenAPIManager;
import com.dalvafen.http.api.yrService.YRServiceController;
import com.dalvafen.http.log.ad.data.AdClickTracker;
import com.dalvafen.http.log.ad.data.AdFillTracker;
import com.dalvafen.http.log.ad.data.AdMallClickTracker;
import com.dalvafen.http.log.ad.data.AdRequestTracker;
import com.dalvafen.http.log.ad.data.AdShowTracker;
import com.dalvafen.http.pojo.yrService.AlertMessageDetailMaterialInfo;
import com.dalvafen.modulelogin.ad.rule.CommonNativeRule;
import com.dalvafen.modulelogin.ad.rule.PersonalCenterAdRule;
import com.dalvafen.modulelogin.ad.tracker.TrackerData;
import com.dalvafen.modulelogin.databinding.ActivityPersonalAdBinding;
import com.bravora.commonutils.utils.ViewUtil;
import com.bravora.commonutils.weight.JAToast2;
import com.bravora.commonutils.dialog.X35LoadingDialog;

import java.lang.reflect.Type;
import java.util.List;

public class PersonalCenterAD extends BaseNativeAD {
    /**
     * getClass() gives the runtime class, so the SPUtils table holding the cached material and its
     * timestamp is named after the actual class, including any subclass.
     */
    private final String TABLE = getClass().getSimpleName();

    /**
     * Null until restored from the preference cache or fetched; show() does nothing while it is
     * null.
     */
    private Material material;
    X35LoadingDialog loadingDialog;
    final Handler handler = new Handler();
    /**
     * Set once timeoutTask has reported failure, so that onTaskADFill ignores a late fill; the
     * click handler clears it before each new attempt.
     */
    boolean taskTimeout;
    /**
     * Calls onTaskADFill(false) before setting the flag, while taskTimeout is still false, so the
     * dialog is dismissed and the failure toast shown exactly once; only then are later results
     * blocked.
     */
    Runnable timeoutTask = new Runnable() {
        @Override
        public void run() {
            onTaskADFill(false);
            taskTimeout = true;
        }
    };


    public PersonalCenterAD(Context context, IADPlatform platform) {
        super(context, platform);
        PLACEMENT_NAME = "全屏插屏";
        mRule = new PersonalCenterAdRule(this);
    }

    @Override
    public ADTYPE getAdType() {
        return ADTYPE.PERSONAL_CENTER_AD;
    }

    @Override
    public AdScene getAdScene() {
        return AdScene.PERSONAL_CENTER_SHOPPING_CART;
    }

    @Override
    protected AdScene getImpressAdScene() {
        return getAdScene();
    }

    /**
     * In save mode it stores the current time and returns -1, which callers ignore; in read mode
     * it returns the stored value.
     */
    private long saveOrGetMaterialTimestamp(boolean save) {
        SPUtils spUtils = SPUtils.getInstance(TABLE);
        if (save) {
            spUtils.put("key_material_timestamp", System.currentTimeMillis());
        } else {
            return spUtils.getLong("key_material_timestamp");
        }
        return -1;
    }

    private boolean needUpdateMaterial() {
        long preTimestamp = saveOrGetMaterialTimestamp(false);
        // 1000 * 60 * 30 = 1,800,000 ms, i.e. 30 minutes. Saved at T, a call at T+20 min returns
        // false (no fetch) and one at T+31 min returns true. A non-positive value is treated as
        // never saved.
        return preTimestamp <= 0 || System.currentTimeMillis() - preTimestamp > 1000 * 60 * 30;
    }

    /**
     * Save mode serializes the current field to JSON and refreshes the timestamp, then returns
     * null. Read mode prefers the in-memory field and falls back to parsing the cached JSON, which
     * may give null when nothing was stored.
     */
    private Material saveOrGetMaterials(boolean save) {
        SPUtils spUtils = SPUtils.getInstance(TABLE);
        if (save) {
            spUtils.put("key_material", JsonUtils.toJson(material));
            saveOrGetMaterialTimestamp(true);
        } else {
            if (material != null) {
                return material;
            } else {
                return JsonUtils.fromJson(spUtils.getString("key_material"), Material.class);
            }
        }
        return null;
    }

    /**
     * Called for a cached material and again after a successful fetch, so one load() can notify
     * the listener twice.
     */
    private void onAdReady() {
        if (null != mListener) {
            mListener.onAdReady();
        }
    }

    @Override
    public void load() {
        if (!allowLoad()) {
            return;
        }
        // Restoring first lets a stale cached material report ready immediately, even when a
        // network refresh follows below.
        if (material == null) {
            material = saveOrGetMaterials(false);
        }
        if (null != material) {
            onAdReady();
        }
        // Within the 30-minute window the cached material is kept and no request is made.
        if (!needUpdateMaterial()) {
            return;
        }
        // The TypeToken keeps the generic List element type, so the controller can deserialize the
        // response into a list of infos.
        Type type = new TypeToken<List<AlertMessageDetailMaterialInfo>>() {
        }.getType();
        OpenAPIManager.getInstance().getYRServiceController().alertMessageDetailBanner(
                type, "PERSONAL_CENTER", new YRServiceController.HttpRequestListener<List<AlertMessageDetailMaterialInfo>>() {
                    @Override
                    public void onError(int code, String msg) {

                    }

                    @Override
                    public void onResponse(List<AlertMessageDetailMaterialInfo> result) {
                        // Takes the first entry that is non-null, has a non-empty material list
                        // and the "PERSONAL_CENTER" placement. It keeps only that entry's first
                        // material, persists it with a new timestamp, reports ready and stops. If
                        // nothing matches, the field and the cache are left untouched.
                        if (null != result) {
                            for (AlertMessageDetailMaterialInfo info : result) {
                                if (null == info || null == info.getMaterialList() || info.getMaterialList().isEmpty()) {
                                    continue;
                                } else if (!"PERSONAL_CENTER".equals(info.getAdPlacement())) {
                                    continue;
                                }
                                // The break ends the loop on its first pass, so only the first
                                // material of the list is used.
                                for (AlertMessageDetailMaterialInfo.MaterialList materialList : info.getMaterialList()) {
                                    material = new Material(materialList.getImageUrl(), materialList.getMaterialText());
                                    break;
                                }
                                saveOrGetMaterials(true);
                                onAdReady();
                                break;
                            }
                        }
                    }
                });
    }

    @Override
    protected void trackerReadyScene() {
    }

    @Override
    public void show() {
        if (!allowShow()) {
            return;
        }
        if (!ViewUtil.isContextAvailable(mContext)) {
            return;
        }
        // Returns only when both fields are empty; an image without text, or text without an
        // image, is still shown.
        if (material == null) {
            return;
        }
        String imgUrl = material.getImageUrl();
        String text = material.getMaterialText();
        if (TextUtils.isEmpty(imgUrl) && TextUtils.isEmpty(text)) {
            return;
        }
        // Inflating and binding run on the UI thread because Android views must be created and
        // changed there.
        ThreadUtils.runOnUiThread(() -> {
            LayoutInflater inflater = LayoutInflater.from(mContext);
            ActivityPersonalAdBinding adBinding = ActivityPersonalAdBinding.inflate(inflater);
            adBinding.itemTitleTv.setText(text);
            Glide.with(mContext).load(imgUrl).into(adBinding.titleIconIv);
            performAttachView(getConstraintLayout(adBinding), null);
        });
    }


    /**
     * Clicking uploads a mall-click tracker and forces the ready-scene tracking. If the task is
     * ready, it shows at once through onTaskADFill(true). Otherwise it shows the loading dialog,
     * arms the 2000 ms timeout and starts a load. The outcome returns through performLoaded,
     * performFailedV2 or the timeout.
     */
    private ConstraintLayout getConstraintLayout(ActivityPersonalAdBinding adBinding) {
        ConstraintLayout mAdView = adBinding.getRoot();
        Runnable tracker = () -> {
            AdMallClickTracker.create()
                    .setAdLocation("个人中心")
                    .setAdOrientation("竖屏")
                    .upload();
            forceTrackerReadyScene();
        };
        mAdView.setOnClickListener((v) -> {
            tracker.run();
            ThreadUtils.runOnUiThread(() -> {
                if (adTask.isAdReady()) {
                    // Clears a flag left by an earlier timed-out attempt; otherwise onTaskADFill
                    // would return without showing.
                    taskTimeout = false;
                    onTaskADFill(true);
                    return;
                }
                if (ViewUtil.isContextAvailable(mContext)) {
                    // The dialog is created once and reused, so the destroy listener is registered
                    // only at creation.
                    if (loadingDialog == null) {
                        loadingDialog = new X35LoadingDialog(mContext);
                        listenerLoadingContextDestroy(mContext);
                    }
                    if (!loadingDialog.isShowing()) {
                        loadingDialog.show();
                    }
                }
                // The flag is cleared before initAndLoadAD, so a fill reported synchronously from
                // inside that call is not ignored. A fill arriving first removes the pending
                // timeout.
                handler.postDelayed(timeoutTask, 2000);
                taskTimeout = false;
                adTask.initAndLoadAD();
            });
        });
        return mAdView;
    }

    /**
     * Only Activity contexts get a listener; for others nothing is registered. The callbacks are
     * application-wide and last until the owning activity is destroyed.
     */
    private void listenerLoadingContextDestroy(Context context) {
        if (context instanceof Activity) {
            ((Activity) context).getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                }

                @Override
                public void onActivityStarted(Activity activity) {
                }

                @Override
                public void onActivityResumed(Activity activity) {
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
                public void onActivityDestroyed(Activity activity) {
                    // Application callbacks fire for every activity, so only the activity that
                    // owns the dialog is handled. The field is nulled so that the next click
                    // builds a dialog on a live context, and the callback unregisters itself.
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


    /********************************************插屏广告任务加载********************************************/
    protected void onTaskADFill(boolean fillSuccess) {
        // After a timeout every fill result is dropped until the next click resets the flag.
        if (taskTimeout) {
            return;
        }
        // Both outcomes close the dialog and cancel any pending timeout, so the timeout cannot
        // fire after a result has been handled.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        handler.removeCallbacks(timeoutTask);
        if (fillSuccess) {
            adTask.showAd();
        } else {
            // NetworkUtils.isAvailable is a blocking check, so it runs on a worker thread. The
            // toast, whose text depends on its result, is posted back to the UI thread.
            ThreadUtils.getSinglePool().execute(() -> {
                boolean isAvailable = NetworkUtils.isAvailable();
                ThreadUtils.runOnUiThread(() -> {
                    JAToast2.makeText(mContext, isAvailable ? "抖音优惠券走丢了，请稍后再试" : "网络状况不太好，请稍后再试").show();
                });
            });
        }
    }


    /**
     * The contract that the click flow relies on: isAdReady decides between showing at once and
     * loading, initAndLoadAD starts loading, and showAd displays after a fill.
     */
    private interface ADTask {
        void initAndLoadAD();

        void showAd();

        boolean isAdReady();

        String getPlatform();
    }

    private abstract class TTADTask implements ADTask {

        @Override
        public void initAndLoadAD() {
        }

        protected abstract void loadAd();
    }

    /**
     * The single task instance that both the click handler and onTaskADFill use.
     */
    final ADTask adTask = new TTInterADTAsk();

    private class TTInterADTAsk extends TTADTask {

        @Override
        public void loadAd() {
        }

        @Override
        public void showAd() {
        }

        /**
         * Returning false sends every click down the loading-dialog and timeout path.
         */
        @Override
        public boolean isAdReady() {
            return false;
        }

        @Override
        public String getPlatform() {
            return "穿山甲";
        }
    }
    /********************************************插屏广告任务加载********************************************/


    @Override
    protected void performFailedV2(String msg) {
        // Notifies the listener, then uploads a failed fill record with an empty-string reason in
        // place of null. The time cost is measured from mRequestTime, and a fixed aggregation
        // platform name is used instead of getAggregationId().
        if (null != mListener) {
            mListener.onAdFailed(false, msg);
        }
        String errMsg = TextUtils.isEmpty(msg) ? "" : msg;
        AdFillTracker.create()
                .setAdStatus(false)
                .setAdFailReason(errMsg)
                .setAdTimeCost(System.currentTimeMillis() - mRequestTime)
                .setAdScene(getAdScene().getScene())
                .setAdType(getAdScene().getTrackerAdTypeName())
                .setAdPlacementId(getPlacementId())
                .setAdPlatform(AggregationAd.GROMORE.getPlatformName())
                .upload();
        // Reset after reporting; performPreLoadV2 sets it again before the next request.
        mRequestTime = 0;
        // Closes the click flow, so a waiting user sees the failure toast instead of waiting for
        // the timeout.
        onTaskADFill(false);
    }

    @Override
    protected void performLoaded(boolean needInvoke, TrackerData data) {
        // Saved so that performShown can measure the time from fill to exposure.
        mResultTime = System.currentTimeMillis();
        if (needInvoke && null != mListener) {
            mListener.onAdReady();
        }
        //**************广告填充数据统计**************//
        AdFillTracker.create()
                .setAdEcpm(data.getEcpm())
                .setAdStatus(true)
                .setAdFailReason(null)
                .setAdGroupId(data.getSegmentId())
                .setAdNetworkId(data.getPlatform())
                .setAdSource(data.getSourceId())
                .setAdTimeCost(System.currentTimeMillis() - mRequestTime)
                .setAdScene(getAdScene().getScene())
                .setAdType(getAdScene().getTrackerAdTypeName())
                .setAdPlacementId(getPlacementId())
                .setAdPlatform(getAggregationId())
                .upload();

        // Passes the fill to the click flow, which shows the ad unless the timeout has already
        // fired.
        onTaskADFill(true);
    }

    @Override
    protected void performPreLoadV2() {
        // Starts the clock for the fill time cost and assigns a fresh request id before the
        // request tracker is uploaded.
        mRequestTime = System.currentTimeMillis();
        mRequestId = requestId();
        CommonNativeRule.performASplashLoaded(getAdType());
        //**************广告请求触发要求填充数据统计**********//
        AdRequestTracker.create()
                .setAdScene(getAdScene().getScene())
                .setAdPlacementId(getPlacementId())
                .setAdPlatform(getAggregationId())
                .setAdType(getAdScene().getTrackerAdTypeName())
                .upload();
    }

    /**
     * Uploads the exposure with the time since the fill, then zeroes both timestamps so the next
     * request measures from its own start.
     */
    @Override
    protected void performShown(boolean forceChon, TrackerData data) {
        //**************广告曝光统计********//
        AdShowTracker.create()
                .setAdEcpm(data.getEcpm())
                .setAdCache(isExposeCache())
                .setAdGroupId(data.getSegmentId())
                .setAdNetworkId(data.getPlatform())
                .setAdSource(data.getSourceId())
                .setAdTimeCost(System.currentTimeMillis() - mResultTime)
                .setAdScene(getAdScene().getScene())
                .setAdType(getAdScene().getTrackerAdTypeName())
                .setAdPlacementId(getPlacementId())
                .setAdPlatform(getAggregationId())
                .upload();
        //广告位真正的曝光完成，必须重置以下状态
        mResultTime = 0;
        mRequestTime = 0;
        // Tells the shared rule that this ad type was shown, matching the performASplashLoaded
        // call made at request time.
        CommonNativeRule.performASplashShown(getAdType());
    }

    @Override
    protected void performClick(boolean forceChon, String source, TrackerData data) {
        // Uploads the same ecpm, segment, network and source fields as the fill record, without a
        // time cost.
        AdClickTracker.create()
                .setAdEcpm(data.getEcpm())
                .setAdGroupId(data.getSegmentId())
                .setAdNetworkId(data.getPlatform())
                .setAdSource(data.getSourceId())
                .setAdScene(getAdScene().getScene())
                .setAdType(getAdScene().getTrackerAdTypeName())
                .setAdPlacementId(getPlacementId())
                .setAdPlatform(getAggregationId())
                .upload();
    }

    @Override
    public void destroy() {
    }

    @Override
    public void onDestroy() {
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


    /**
     * Holds the image URL and caption that show() binds, and is serialized to JSON for the
     * preference cache.
     */
    private static class Material {
        private String imageUrl;
        private String materialText;

        public Material(String imageUrl, String materialText) {
            this.imageUrl = imageUrl;
            this.materialText = materialText;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getMaterialText() {
            return materialText;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setMaterialText(String materialText) {
            this.materialText = materialText;
        }
    }
}
