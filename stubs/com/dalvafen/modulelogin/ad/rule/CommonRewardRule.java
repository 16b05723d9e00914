package com.dalvafen.modulelogin.ad.rule;

import com.dalvafen.modulelogin.ad.placement.BaseAD;

/**
 * Stand-in (plain): the reward video rule; like every rule here it allows nothing, so no reward
 * is ever given.
 */
public class CommonRewardRule extends CommonADRule {
    public CommonRewardRule(BaseAD ad) {
    }
}
