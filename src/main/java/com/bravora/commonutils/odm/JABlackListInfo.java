package com.bravora.commonutils.odm;

import java.util.Collections;
import java.util.List;

/**
 * The product config's local blacklist of device ids (key "BlackList").
 */
public class JABlackListInfo {

    private static final JABlackListInfo EMPTY = new JABlackListInfo();

    private List<String> Devices;

    /**
     * The configured blacklist, or an empty one.
     */
    public static JABlackListInfo getInstance() {
        JAODMManager manager = JAODMManager.mJAODMManager;
        return manager != null && manager.getJaBlackListInfo() != null ? manager.getJaBlackListInfo() : EMPTY;
    }

    /**
     * True when one of the devices is on the list.
     */
    public boolean inDeviceBlackList(List<String> devices) {
        List<String> black = Devices == null ? Collections.emptyList() : Devices;
        for (String device : devices) {
            if (device != null && black.contains(device)) {
                return true;
            }
        }
        return false;
    }
}
