package com.dalvafen.bussiness.ad;

/**
 * Stand-in (plain) for the ad service's ad kinds; the ad SDKs can't be had.
 */
public enum ADTYPE {
    NATIVE, SPLASH, DEDUCTION_REWARD, CLOUD_REWARD, FIRST_SCREEN_INTER, INTERSTITIAL,
    SPLASH_BIDDING_AD, AD_FREE_REWARD, LOGOUT_NATIVE, PERSONAL_CENTER_AD, HELP_CENTER_NATIVE, ALARM_NATIVE, ALARM_TOP_RIGHT_BANNER;

    /** The kind's name in the ad settings. */
    public String getName() {
        return name().toLowerCase(java.util.Locale.ROOT);
    }
}
