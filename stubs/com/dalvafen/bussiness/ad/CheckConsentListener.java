package com.dalvafen.bussiness.ad;

/**
 * Stand-in (plain): told when the ad SDKs' EEA consent was checked; no SDK is here to ask.
 */
public interface CheckConsentListener {
    void onConsentInfoUpdated(boolean canRequestAds);
}
