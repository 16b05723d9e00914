package com.dalvafen.device.activity;

import android.os.Bundle;

import com.dalvafen.device.activity.base.BaseActivity;

/**
 * The guide to power on a device, a screen of a flow that this part of the program does not hold:
 * it closes at once, as a route to a screen that is not here opens nothing.
 */
public class DevPowerOnGuideActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
