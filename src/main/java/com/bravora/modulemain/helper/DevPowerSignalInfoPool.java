package com.bravora.modulemain.helper;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The battery power devices last reported, by device; -1 when none did.
 */
public class DevPowerSignalInfoPool {
    private static final Map<String, Float> POWER = new ConcurrentHashMap<>();

    private static int sPreviewClickWeakHelpCnt;
    private static int sCardClickWeakHelpCnt;

    /** Counts a tap on the weak-signal help of the live view; reset starts the count again. */
    public static void addPreviewClickWeakHelpCnt(boolean reset) {
        sPreviewClickWeakHelpCnt = reset ? 0 : sPreviewClickWeakHelpCnt + 1;
    }

    /** Counts a tap on the weak-signal help of card playback; reset starts the count again. */
    public static void addCardClickWeakHelpCnt(boolean reset) {
        sCardClickWeakHelpCnt = reset ? 0 : sCardClickWeakHelpCnt + 1;
    }

    public static float getDevicePower(String uid) {
        Float power = POWER.get(uid);
        return power == null ? -1 : power;
    }
}
