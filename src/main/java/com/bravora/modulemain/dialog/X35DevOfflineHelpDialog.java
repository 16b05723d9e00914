package com.bravora.modulemain.dialog;

import android.content.Context;

import com.bravora.modulemain.R;
import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;

/**
 * Help for an offline device (power, network, restart); for a device that records to the cloud
 * it can offer the cloud store. Shown as soon as it is built.
 */
public class X35DevOfflineHelpDialog extends X35PlayErrorDialog {

    public X35DevOfflineHelpDialog(Context context) {
        super(context);
        setTitle(context.getString(R.string.main_device_offline_help_title));
        appendContent(context.getString(R.string.main_device_offline_help));
    }

    @Override
    public X35DevOfflineHelpDialog setShowBuyCLoudTips(boolean show) {
        super.setShowBuyCLoudTips(show);
        return this;
    }

    @Override
    public X35DevOfflineHelpDialog setChannel(int channel) {
        super.setChannel(channel);
        return this;
    }

    @Override
    public X35DevOfflineHelpDialog setDeviceWrapper(DeviceWrapper wrapper) {
        super.setDeviceWrapper(wrapper);
        show();
        return this;
    }
}
