package com.dalvafen.modulelogin.ad.rule;

import com.dalvafen.modulelogin.ad.placement.splash.BaseSplashAD;

/**
 * Stand-in (plain) for the splash ad's load and show rule: as every rule here, no load or show is
 * allowed.
 */
public class CommonSplashRule extends CommonADRule {
    public CommonSplashRule(BaseSplashAD ad) {
    }
}
