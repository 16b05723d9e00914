package com.dalvafen.modulelogin.ad.rule;

import com.dalvafen.modulelogin.ad.placement.BaseAD;

/**
 * Stand-in (plain): the device list's native ad rule; like every rule here it allows nothing.
 */
public class YrAdsNativeRule extends CommonADRule {
    public YrAdsNativeRule(BaseAD ad) {
    }
}
