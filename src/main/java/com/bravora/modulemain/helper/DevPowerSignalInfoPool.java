package com.bravora.modulemain.helper;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The battery power devices last reported, by device; -1 when none did.
 */
public class DevPowerSignalInfoPool {
    private static final Map<String, Float> POWER = new ConcurrentHashMap<>();

    public static float getDevicePower(String uid) {
        Float power = POWER.get(uid);
        return power == null ? -1 : power;
    }
}
