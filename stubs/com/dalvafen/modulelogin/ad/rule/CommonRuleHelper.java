package com.dalvafen.modulelogin.ad.rule;

import com.dalvafen.bussiness.ad.ADTYPE;

/**
 * Stand-in (plain) for the ad service's user and device limits: as every rule here, each ad kind
 * is limited for every user.
 */
public class CommonRuleHelper {
    public static boolean isNewUserLimit(ADTYPE type) {
        return true;
    }

    public static boolean isDealerLimit(ADTYPE type) {
        return true;
    }

    public static boolean isDeviceTypeLimit(ADTYPE type) {
        return true;
    }

    public static boolean isEnableBlackSwitch(ADTYPE type) {
        return true;
    }
}
