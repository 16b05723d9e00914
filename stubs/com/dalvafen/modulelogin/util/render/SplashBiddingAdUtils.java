package com.dalvafen.modulelogin.util.render;

/**
 * Stand-in (plain) for the splash bidding interstitial of the ad SDKs: never available.
 */
public class SplashBiddingAdUtils {
    public static boolean canShowInterBiddingAd() {
        return false;
    }
}
