package com.dalvafen.bussiness.ad;

/**
 * Stand-in (plain): an ad listener that ignores every event; owners override what they need.
 */
public class SimpleAdListener implements AdListener {
    @Override
    public void onAdReady() {
    }

    @Override
    public void onAttachView(Object... args) {
    }

    @Override
    public void onAdClick(String requestId) {
    }

    @Override
    public void onAdShow(boolean asSubAd, Object... args) {
    }

    @Override
    public void onAdReward() {
    }

    @Override
    public void onAdDismissed() {
    }

    @Override
    public void onAdFailed(boolean isWaterfall, String errorMessage) {
    }
}
