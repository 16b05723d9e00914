package com.dalvafen.modulelogin.ad.rule;

import com.dalvafen.http.pojo.user.DetailParameter;

/**
 * Stand-in (plain) for the web-page ad rules of the ad service: as every rule here, the ad is
 * always limited.
 */
public class CommonDemoCenterRule {
    public static boolean isLimitedByCloud(DetailParameter parameter) {
        return true;
    }

    public static boolean isLimitedByDevice(DetailParameter parameter) {
        return true;
    }
}
