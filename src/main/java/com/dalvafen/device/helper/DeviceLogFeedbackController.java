package com.dalvafen.device.helper;

import android.app.Activity;
import android.view.View;

import com.dalvafen.device.pojo.DeviceSetupInfo;

/**
 * Hands a BLE device's logs over as feedback while its screen is open. The BLE device can't be
 * had here, so no feedback starts and Back is never held.
 */
public class DeviceLogFeedbackController {

    public DeviceLogFeedbackController(Activity activity, DeviceSetupInfo setupInfo, View logView) {
    }

    /** True when feedback started (and its view should show). */
    public boolean startFeedback() {
        return false;
    }

    /** True when the log view should show again after resuming. */
    public boolean onResume() {
        return false;
    }

    /**
     * True when the controller holds the Back press; it then calls exit once leaving is allowed.
     */
    public boolean onBackPressed(View.OnClickListener exit) {
        return false;
    }
}
