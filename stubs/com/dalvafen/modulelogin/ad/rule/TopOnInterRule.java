package com.dalvafen.modulelogin.ad.rule;

import com.dalvafen.modulelogin.ad.placement.BaseAD;

/**
 * Stand-in (plain) for the interstitial ad rule of the ad service: its limits (interval, loads a
 * day) are the subclass's; as every rule here, no load or show is allowed.
 */
public abstract class TopOnInterRule extends CommonADRule {
    /** The interval between two ads, in seconds. */
    protected long intervalSec;

    public TopOnInterRule(BaseAD ad) {
    }

    protected abstract long getLimitOfLoadIntervalInMillis();

    protected abstract int getLimitOfLoadTimesFromConfig();

    protected abstract void uploadSkipAdReason(String msg);
}
