package com.bravora.commonutils.odm.round2;

/**
 * Add-device options of the product config.
 */
public class JAAddDeviceKinds {

    private boolean SimpleCode;

    public boolean isSimpleCode() {
        return SimpleCode;
    }
}
