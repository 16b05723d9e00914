package com.dalvafen.modulelogin.ad.rule;

import com.dalvafen.modulelogin.ad.placement.BaseAD;

/**
 * Stand-in (plain) for the alarm message list's native ad rule: as every rule here, no load or show
 * is allowed.
 */
public class TopOnAlarmNativeRule extends CommonADRule {
    public TopOnAlarmNativeRule(BaseAD ad) {
    }
}
