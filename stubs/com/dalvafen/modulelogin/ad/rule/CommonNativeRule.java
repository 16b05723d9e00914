package com.dalvafen.modulelogin.ad.rule;

import com.dalvafen.modulelogin.ad.placement.BaseAD;

/**
 * Stand-in (plain) for the load rules of the native ads: as every rule here, no load or show is
 * allowed, so a rule's skip reason, load limit and push limit are never asked for.
 */
public abstract class CommonNativeRule extends CommonADRule {
    protected final BaseAD mAd;

    public CommonNativeRule(BaseAD ad) {
        mAd = ad;
    }

    /** Logs why a load was skipped. */
    protected abstract void uploadSkipAdReason(String reason);

    /** The most loads a day the configuration allows; -1 without one. */
    protected abstract int getLimitOfLoadTimesFromConfig();

    /** Whether a push message holds the ad back. */
    protected abstract boolean isLimitedByPushMessage();
}
