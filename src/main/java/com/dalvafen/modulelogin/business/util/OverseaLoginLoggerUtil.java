package com.dalvafen.modulelogin.business.util;

import com.nordatra.base.log.JALog;

/**
 * Logs the result of an overseas (mail or phone) login.
 */
public class OverseaLoginLoggerUtil {
    public static void uploadLogger(boolean failed) {
        JALog.i("OverseaLogin", failed ? "login failed" : "login succeeded");
    }
}
