package com.dalvafen.device.utils;

import android.content.Context;
import android.content.Intent;

import com.dalvafen.device.activity.discover.AddBleDeviceV3Activity;
import com.dalvafen.device.receiver.bluetooth.controller.BLEScanController;

/** The screens the add flows open. */
public final class AddDeviceTool {

    private AddDeviceTool() {
    }

    /** Adding the device a Bluetooth scan found; null without one. */
    public static Intent getAddBleDeviceIntent(Context context, BLEScanController.SerializableScanInfo scanInfo) {
        return scanInfo == null ? null : new Intent(context, AddBleDeviceV3Activity.class).putExtra("extra", scanInfo);
    }
}
