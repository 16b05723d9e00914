package com.dalvafen.http.pojo.user;

import com.dalvafen.http.pojo.ad.PopupNotice;

import java.util.List;
import java.util.Map;

/**
 * The ad configuration the server gives: interception, SDK choice, hot splash unit, request
 * limit, the ad-skip (offset) entries and thresholds, and the devices black-listed from ads.
 */
public class DetailParameter {
    private boolean enableInterceptAd;
    private boolean useWlAdSdk;
    private String hotSpId;
    private Integer requestLimitNum;
    private OffsetAdEntry offsetAdEntry;
    private OffsetAdThreshold offsetAdThreshold;
    private Map<String, Integer> deviceInBlackList;
    private List<String> deviceBlackList;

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

    /** The account's devices with their ad black-list state (1 listed). */
    public Map<String, Integer> getDeviceInBlackList() {
        return deviceInBlackList;
    }

    /** The ids of the devices no ad may show for. */
    public List<String> getDeviceBlackList() {
        return deviceBlackList;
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
