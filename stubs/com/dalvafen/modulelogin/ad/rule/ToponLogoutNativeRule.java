package com.dalvafen.modulelogin.ad.rule;

import com.dalvafen.modulelogin.ad.placement.BaseAD;

/**
 * Stand-in (plain) for the logout dialog's native ad rule: as every rule here, no load or show is
 * allowed.
 */
public class ToponLogoutNativeRule extends CommonADRule {
    public ToponLogoutNativeRule(BaseAD ad) {
    }
}
