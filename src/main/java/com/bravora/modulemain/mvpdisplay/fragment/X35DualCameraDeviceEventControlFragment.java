package com.bravora.modulemain.mvpdisplay.fragment;

/**
 * The playback panel of a multi-lens device (portrait).
 */
public class X35DualCameraDeviceEventControlFragment extends X35EventControlFragment {

    /** Whether the storage-card guide may point at the playback (a card playback without a card). */
    public boolean canShowTFCardGuideTip() {
        return false;
    }
}
