package com.dalvafen.modulelogin.ad.bean;

/**
 * Stand-in (plain): the eCPM credit a watched reward video gives; no reward is ever given here.
 */
public class RewardVideSkipAdCache {
    private static final RewardVideSkipAdCache INSTANCE = new RewardVideSkipAdCache();
    private double mCurrentRewardEcpm;

    public static RewardVideSkipAdCache structure() {
        return INSTANCE;
    }

    public void setCurrentRewardEcpm(double ecpm) {
        mCurrentRewardEcpm = ecpm;
    }
}
