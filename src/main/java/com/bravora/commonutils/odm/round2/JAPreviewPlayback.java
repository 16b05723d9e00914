package com.bravora.commonutils.odm.round2;

/**
 * Preview and playback options of the product config.
 */
public class JAPreviewPlayback {

    private boolean ForcePlayLocal;

    public boolean isForcePlayLocal() {
        return ForcePlayLocal;
    }
}
