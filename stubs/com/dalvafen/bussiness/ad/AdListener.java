package com.dalvafen.bussiness.ad;

/**
 * Stand-in (plain): what an ad tells its owner (ready, view attached, dismissed, failed).
 */
public interface AdListener {
    void onAdReady();

    void onAttachView(Object... args);

    void onAdClick(String requestId);

    void onAdShow(boolean asSubAd, Object... args);

    void onAdReward();

    void onAdDismissed();

    void onAdFailed(boolean isWaterfall, String errorMessage);
}
