package com.dalvafen.device.activity.discover;

import android.os.Bundle;

import com.dalvafen.device.activity.base.BaseActivity;

/**
 * Adding a device found over Bluetooth, a screen of a flow that this part of the program does not hold: it closes at once, as a
 * route to a screen that is not here opens nothing.
 */
public class AddBleDeviceV3Activity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
