package com.dalvafen.http.pojo.user;

import com.dalvafen.http.pojo.ad.PopupNotice;

/**
 * The ad configuration the server gives: interception, SDK choice, hot splash unit, request
 * limit, and the ad-skip (offset) entries and thresholds.
 */
public class DetailParameter {
    private boolean enableInterceptAd;
    private boolean useWlAdSdk;
    private String hotSpId;
    private Integer requestLimitNum;
    private OffsetAdEntry offsetAdEntry;
    private OffsetAdThreshold offsetAdThreshold;

    public boolean enableInterceptAd() {
        return enableInterceptAd;
    }

    public boolean useWlAdSdk() {
        return useWlAdSdk;
    }

    public String getHotSpId() {
        return hotSpId;
    }

    public Integer getRequestLimitNum() {
        return requestLimitNum;
    }

    public OffsetAdEntry getOffsetAdEntry() {
        return offsetAdEntry;
    }

    public OffsetAdThreshold getOffsetAdThreshold() {
        return offsetAdThreshold;
    }

    /** Where the ad-skip entries may show. */
    public static class OffsetAdEntry {
        private boolean canShowNativeBuoy;
        private boolean canShowInterstitialBuoy;
        private PopupNotice popupNotice;

        public boolean isCanShowNativeBuoy() {
            return canShowNativeBuoy;
        }

        public boolean isCanShowInterstitialBuoy() {
            return canShowInterstitialBuoy;
        }

        public PopupNotice getPopupNotice() {
            return popupNotice;
        }
    }

    /** The eCPM under which an ad is skipped, per ad kind. */
    public static class OffsetAdThreshold {
        private Integer splashEcpm;
        private Integer interstitialEcpm;
        private Integer nativeEcpm;

        public Integer getSplashEcpm() {
            return splashEcpm;
        }

        public Integer getInterstitialEcpm() {
            return interstitialEcpm;
        }

        public Integer getNativeEcpm() {
            return nativeEcpm;
        }
    }
}
