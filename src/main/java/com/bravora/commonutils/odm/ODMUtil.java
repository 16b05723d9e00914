package com.bravora.commonutils.odm;

import com.google.gson.Gson;

/**
 * Hands parts of the product config to web pages as JSON.
 */
public class ODMUtil {

    /**
     * The cloud store style (header and gradient colours) as a flat JSON object; "{}" when the
     * config has none.
     */
    public static String getJaCloudStoreStr() {
        JAODMManager manager = JAODMManager.mJAODMManager;
        if (manager == null || manager.getJaCloudStore() == null) {
            return "{}";
        }
        return new Gson().toJson(manager.getJaCloudStore());
    }
}
