package com.bravora.modulemain.x350.model;

import android.app.Application;

import androidx.annotation.NonNull;

import com.bravora.modulemain.R;

/**
 * The settings list of a device with several channels (NVR, gateway): the device's own rows and
 * one row per channel, which opens that channel's settings.
 */
public class X35DevSettingGatewayVM extends X35DevSettingVM {

    public static final String TAG_CHANNEL = "setting_channel_";

    public X35DevSettingGatewayVM(@NonNull Application application) {
        super(application);
    }

    @Override
    protected void addRows() {
        addSection(getString(R.string.devicesetting_section_channels));
        for (int channel = 0; channel < mDeviceWrapper.getChannelCount(); channel++) {
            addCommonItem(getString(R.string.devicesetting_channel_n, channel + 1)).withItemTag(TAG_CHANNEL + channel);
        }
        super.addRows();
    }
}
