package com.dalvafen.modulelogin.util.render;

/**
 * Stand-in (plain) for the first-screen interstitial of the ad SDKs: never shown.
 */
public class FirstScreenInterAdUtils {
    public static void showFirstScreenInterAd(boolean allow) {
    }
}
