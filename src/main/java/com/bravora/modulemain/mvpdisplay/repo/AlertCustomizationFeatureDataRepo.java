package com.bravora.modulemain.mvpdisplay.repo;

import java.util.HashMap;
import java.util.Map;

/**
 * The alert pages' features that a device's maker customises, by device: whether the time filter
 * locks the older days for users without cloud or AI (null: not known, no lock).
 */
public class AlertCustomizationFeatureDataRepo {
    private static final AlertCustomizationFeatureDataRepo INSTANCE = new AlertCustomizationFeatureDataRepo();
    private final Map<String, Boolean> mDateLock = new HashMap<>();

    public static AlertCustomizationFeatureDataRepo getInstance() {
        return INSTANCE;
    }

    public synchronized Boolean getIsSupportDateLockByCompanyId(String uid) {
        return mDateLock.get(uid);
    }
}
