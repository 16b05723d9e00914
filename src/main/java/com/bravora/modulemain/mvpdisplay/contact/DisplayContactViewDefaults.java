package com.bravora.modulemain.mvpdisplay.contact;

import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;

/**
 * What a DisplayContactView does for the device and network events it does not show: nothing.
 */
public final class DisplayContactViewDefaults {

    private DisplayContactViewDefaults() {
    }

    public static void showNetworkTip(DisplayContactView view) {
    }

    public static void hideNetworkTip(DisplayContactView view) {
    }

    public static void onSettingChanged(DisplayContactView view) {
    }

    public static void onDeviceInfoChanged(DisplayContactView view, DeviceWrapper wrapper) {
    }

    public static void onSetResult(DisplayContactView view, boolean success) {
    }

    public static void onDeviceUpdated(DisplayContactView view) {
    }
}
