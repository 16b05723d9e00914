package com.dalvafen.device.utils;

import com.bravora.commonutils.helper.ApplicationHelper;
import com.bravora.commonutils.odm.JAODMManager;

/**
 * Whether what the device screens stand on is set up: the app's context (primary) and its ODM
 * config (secondary), both set by the app's start.
 */
public class DeviceUtils {

    public static boolean isPrimaryReady() {
        return ApplicationHelper.getInstance().getContext() != null;
    }

    public static boolean isSecondaryReady() {
        return JAODMManager.mJAODMManager != null;
    }
}
