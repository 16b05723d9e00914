package com.dalvafen.device.activity.common;

import android.os.Bundle;

import com.dalvafen.device.activity.base.BaseActivity;

/**
 * Confirming a device whose code was scanned, a screen of a flow that this part of the program does not hold: it closes at once, as a
 * route to a screen that is not here opens nothing.
 */
public class X35ConfirmScanDeviceActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
