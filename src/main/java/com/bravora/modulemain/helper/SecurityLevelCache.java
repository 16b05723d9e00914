package com.bravora.modulemain.helper;

import com.dalvafen.http.pojo.device.SecurityLevelContentValue;

/**
 * The security-level tip texts of the live view. The account server stand-in serves no such
 * configuration, so there is none and the screens show no level text.
 */
public class SecurityLevelCache {

    private static final SecurityLevelCache INSTANCE = new SecurityLevelCache();

    public static SecurityLevelCache getInstance() {
        return INSTANCE;
    }

    public SecurityLevelContentValue getSecurityLevel() {
        return null;
    }
}
