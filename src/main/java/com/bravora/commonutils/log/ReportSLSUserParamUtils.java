/*
 * Builds a new map of the current user's id, region code and login type, read from the UserCache
 * singleton at call time, for statistics logs to carry.
 */
package com.bravora.commonutils.log;

import com.bravora.commonutils.cache.UserCache;

import java.util.HashMap;
import java.util.Map;

/**
 * The user's parameters that every statistics log carries.
 */
public class ReportSLSUserParamUtils {

    public static Map<String, String> genUserParamMap() {
        UserCache cache = UserCache.getInstance();
        Map<String, String> params = new HashMap<>();
        params.put("userId", cache.getUserId());
        params.put("regionCode", cache.getRegionCode());
        params.put("loginType", String.valueOf(cache.getLoginType()));
        return params;
    }
}
