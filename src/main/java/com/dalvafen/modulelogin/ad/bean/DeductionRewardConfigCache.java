/*
 * Holds the server config for deduction-reward ads, plus a persisted per-device state object that
 * decides when the deduction popup and ad buoys may show. The outer singleton requests the config
 * when it is built and requests it once more whenever it reads null. The nested LocalCache reads
 * that config through the singleton on every check. LocalCache is loaded lazily from
 * SharedPreferences as JSON, and each change writes the whole object back under the same store and
 * key, so the popup count, popup time, threshold timestamp and deduction budget survive restarts.
 */
package com.dalvafen.modulelogin.ad.bean;

import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;
import com.nordatra.base.utils.util.JsonUtils;
import com.dalvafen.bussiness.ad.ADTYPE;
import com.dalvafen.bussiness.ad.AdScene;
import com.dalvafen.http.log.ad.data.AdFilterTracker;
import com.dalvafen.http.pojo.ad.PopupNotice;
import com.dalvafen.http.pojo.user.DetailParameter;
import com.bravora.commonutils.cache.HabitCache;
import com.bravora.commonutils.utils.DateUtil;

/**
 * 抵扣奖励广告配置缓存管理
 */
public class DeductionRewardConfigCache extends CommonAdexPoseCache {
    /**
     * Built on the first getLocalCache call and reused afterwards, so its in-memory fields are the
     * ones apply writes out.
     */
    private LocalCache localCache;
    private static DeductionRewardConfigCache instance = null;

    /**
     * Lazy singleton; the first call also triggers the server config request through the private
     * constructor.
     */
    public static DeductionRewardConfigCache getInstance() {
        if (instance == null) {
            instance = new DeductionRewardConfigCache();
        }
        return instance;
    }

    public LocalCache getLocalCache() {
        if (localCache == null) {
            SPUtils spUtils = SPUtils.getInstance(LocalCache.TAG);
            String cacheJson = spUtils.getString(LocalCache.TAG, "");
            localCache = JsonUtils.fromJson(cacheJson, LocalCache.class);
            // If parsing gives null, a fresh LocalCache with every counter at zero is used; it
            // reaches storage only on its first apply.
            if (localCache == null) {
                //初始化本地缓存
                localCache = new LocalCache();
            }
        }
        return localCache;
    }

    private DeductionRewardConfigCache() {
        obtainServerConfig();
    }

    @Override
    public DetailParameter getDetailParameter() {
        DetailParameter detailParameter = super.getDetailParameter();
        // A null config causes one more request and a single re-read; if it is still null, callers
        // get null and every buoy and popup check in LocalCache returns false.
        if (detailParameter == null) {
            obtainServerConfig();
            detailParameter = super.getDetailParameter();
        }
        return detailParameter;
    }

    @Override
    protected ADTYPE getAdType() {
        return ADTYPE.DEDUCTION_REWARD;
    }


    /**
     * apply serializes the whole object to JSON and getLocalCache reads it back, so these field
     * names form the stored format.
     */
    public static class LocalCache {
        /**
         * Serves as both the SharedPreferences file name and the key inside it.
         */
        private final static String TAG = LocalCache.class.getName();
        int numberOfPopup;//已经弹框的次数
        long timestampOfPopupShown;//上次弹框的时间戳
        /**
         * Time of the last ad whose eCPM fell below its per-type threshold; buoys and the popup
         * show only while this falls on the current GMT day.
         */
        long timestampOfDoorsill;
        double maxDeductionEcpm;//最大可抵扣的ecpm

        public boolean isCanShowDeductionPopupEntry(AdScene adScene, boolean reportTracker) {
            if (!isCanShowAdBuoy(adScene, reportTracker)) {
                return false;
            }
            boolean canPopup = false;
            DetailParameter detailParameter = DeductionRewardConfigCache.getInstance().getDetailParameter();
            if (detailParameter != null && detailParameter.getOffsetAdEntry() != null && detailParameter.getOffsetAdEntry().getPopupNotice() != null) {
                PopupNotice popupNotice = detailParameter.getOffsetAdEntry().getPopupNotice();
                Integer popupLimit = popupNotice.getPopupLimit();
                // A missing popup limit disables the popup outright, while a missing interval
                // counts as zero seconds.
                if (popupLimit == null) {
                    return false;
                }
                Integer popupTimeInterval = popupNotice.getPopupTimeInterval();
                if (popupTimeInterval == null) {
                    popupTimeInterval = 0;
                }
                // A limit of -1 means unlimited. Example: limit 3, 2 shown, interval 60, last
                // shown 90 s ago gives 2 < 3 and 90000 > 60000 ms, so true; with 3 already shown
                // it is false.
                canPopup = (numberOfPopup < popupLimit || popupLimit == -1)//所有限制都满足后才能弹框
                        && (System.currentTimeMillis() - timestampOfPopupShown > popupTimeInterval * 1000L);
            }
            return canPopup;
        }

        /**
         * 添加弹框的次数
         */
        public void appendPopupNumber() {
            // Counts one shown popup and records its time; isCanShowDeductionPopupEntry checks
            // both values against the limit and the interval.
            numberOfPopup++;
            timestampOfPopupShown = System.currentTimeMillis();
            apply();
        }

        /**
         * 重置数据
         */
        private void resetPopupNumber() {
            numberOfPopup = 0;
            timestampOfPopupShown = 0;
            apply();
        }

        /**
         * 是否显示原生广告浮标
         *
         * @return true 能显示原生广告浮标
         */
        public boolean isCanShowNativeAdBuoy(AdScene adScene, boolean reportTracker) {
            if (!isCanShowAdBuoy(adScene, reportTracker)) {
                return false;
            }
            boolean canShowNativeBuoy = false;

            DetailParameter detailParameter = DeductionRewardConfigCache.getInstance().getDetailParameter();
            if (detailParameter != null) {
                // Reached only after isCanShowAdBuoy has found an offset entry in the config.
                canShowNativeBuoy = detailParameter.getOffsetAdEntry().isCanShowNativeBuoy();
            }

            return canShowNativeBuoy;
        }

        /**
         * 是否显示插屏广告浮标
         *
         * @return true 能显示插屏广告浮标
         */
        public boolean isCanShowInterAdBuoy(AdScene adScened, boolean reportTracker) {
            if (!isCanShowAdBuoy(adScened, reportTracker)) {
                return false;
            }
            boolean canShowInterstitialBuoy = false;

            DetailParameter detailParameter = DeductionRewardConfigCache.getInstance().getDetailParameter();
            if (detailParameter != null) {
                canShowInterstitialBuoy = detailParameter.getOffsetAdEntry().isCanShowInterstitialBuoy();
            }
            return canShowInterstitialBuoy;
        }


        private void reportAdFilterTracker(AdScene adScene, String reason, boolean reportTracker) {
            // With reportTracker false the rejection reason is dropped, so callers can test the
            // gate without uploading a filter event.
            if(reportTracker){
                AdFilterTracker.create().setAdReason(reason).setAdScene(adScene.getScene()).setAdType(adScene.getTrackerAdTypeName()).upload();
            }
        }

        /**
         * Shared gate for the popup and both buoys: it needs a non-empty device list, no
         * cloud-storage entitlement, a config with threshold and entry sections, and a threshold
         * hit today.
         */
        private boolean isCanShowAdBuoy(AdScene adScene, boolean reportTracker) {
            if (TextUtils.isEmpty(HabitCache.getDeviceListCache())) {
                reportAdFilterTracker(adScene, "无设备不展示", reportTracker);
                return false;
            }
            if (HabitCache.getAvailableCloudStorage()) {
                reportAdFilterTracker(adScene, "云存付费用户不展示", reportTracker);
                return false;
            }

            DetailParameter detailParameter = DeductionRewardConfigCache.getInstance().getDetailParameter();
            if (detailParameter == null || detailParameter.getOffsetAdThreshold() == null || detailParameter.getOffsetAdEntry() == null) {
                return false;
            }

            // True only when the threshold timestamp falls on the same GMT day as now; the initial
            // zero timestamp gives false.
            boolean isOverHardCap = DateUtil.isTheSameDay(timestampOfDoorsill, System.currentTimeMillis(), "GMT");
            if (!isOverHardCap) {
                // Each failed check clears and saves the popup count and time, so the popup limit
                // starts over once a new threshold day begins.
                resetPopupNumber();
            }
            return isOverHardCap;
        }


        /**
         * 设置门槛的时间戳
         *
         * @param adType
         * @param ecpm
         */
        public void checkTimestampOfDoorsill(ADTYPE adType, double ecpm) {
            DetailParameter detailParameter = getInstance().getDetailParameter();
            if (detailParameter == null || detailParameter.getOffsetAdThreshold() == null) {
                return;
            }

            Integer dnThreshold = null;
            // Only splash, interstitial and native types map to a threshold; any other type leaves
            // it null and never moves the timestamp.
            switch (adType) {
                case SPLASH:
                    dnThreshold = detailParameter.getOffsetAdThreshold().getSplashEcpm();
                    break;
                case INTERSTITIAL:
                case FIRST_SCREEN_INTER:
                    dnThreshold = detailParameter.getOffsetAdThreshold().getInterstitialEcpm();
                    break;
                case NATIVE:
                    dnThreshold = detailParameter.getOffsetAdThreshold().getNativeEcpm();
                    break;
            }
            // Example: native threshold 50 with ecpm 30 sets the timestamp to now, which enables
            // buoys for the rest of that GMT day; ecpm 60 changes nothing.
            if (dnThreshold != null && ecpm < dnThreshold) {
                timestampOfDoorsill = System.currentTimeMillis();
                apply();
            }
        }

        /**
         * @param ecpm 被抵扣ecpm数值
         * @return true 当前可抵扣
         */
        public boolean canDeduction(double ecpm) {
            // Example: with a budget of 10, ecpm 4 gives true, while ecpm 0 or 12 gives false.
            return maxDeductionEcpm >= ecpm && ecpm > 0;
        }

        /**
         * ecpm值抵扣
         *
         * @param ecpm 抵扣ecpm值
         */
        public void deductionEcpm(double ecpm) {
            // Subtracts with no check of its own and saves at once; a budget of 10 after deducting
            // 4 is 6.
            maxDeductionEcpm -= ecpm;
            apply();
        }

        public double getMaxDeductionEcpm() {
            return maxDeductionEcpm;
        }

        /**
         * 累加可抵扣的ecpm总额
         *
         * @param deductionEcpm
         */
        public void setMaxDeductionEcpm(double deductionEcpm) {
            // Saved immediately, so the accumulated budget survives restarts.
            this.maxDeductionEcpm += deductionEcpm;
            apply();
        }

        private void apply() {
            // Uses the same store and key that getLocalCache reads, so the next process start
            // restores this object.
            SPUtils spUtils = SPUtils.getInstance(TAG);
            spUtils.put(TAG, JsonUtils.toJson(this));
        }

    }
}
