package com.bravora.modulemain.x350.model;

import android.app.Application;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bravora.modulemain.R;
import com.bravora.modulemain.pojo.X35SettingItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The Wi-Fi channels of the device's 2.4 GHz and 5 GHz bands, read from the device and written
 * back to it. The channels offered are those the device lists, else the common ones of the band.
 */
public class X35DevSettingWirelessSignalVM extends X35BaseSettingCommonListVM {

    static final String TAG_24G = "base_wifi6_signal_path_setting_24g";
    static final String TAG_5G = "base_wifi6_signal_path_setting_5g";
    private static final List<Integer> CHANNELS_24G = Arrays.asList(1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13);
    private static final List<Integer> CHANNELS_5G = Arrays.asList(36, 40, 44, 48, 149, 153, 157, 161, 165);

    public X35DevSettingWirelessSignalVM(@NonNull Application application) {
        super(application);
    }

    @Override
    public void initData(@Nullable Intent args) {
        super.initData(args);
        loadOptions(() -> {
            addCommonItem(getString(R.string.devicesetting_advanced_channel_24))
                    .withRightText(channelText(true)).withItemTag(TAG_24G);
            addCommonItem(getString(R.string.devicesetting_advanced_channel_5))
                    .withRightText(channelText(false)).withItemTag(TAG_5G);
            postItems();
        });
    }

    /** The band's current channel as text ("" when the device did not say). */
    public String getCurrentChannel(boolean is24G) {
        Integer channel = mDeviceOption == null ? null : mDeviceOption.getWirelessChannel(is24G);
        return channel == null ? "" : String.valueOf(channel);
    }

    public List<Integer> getSignalPathList(boolean is24G) {
        List<Integer> offered = mDeviceOption == null ? null : mDeviceOption.getWirelessChannelOptions(is24G);
        return new ArrayList<>(offered != null ? offered : is24G ? CHANNELS_24G : CHANNELS_5G);
    }

    /** Writes the band's channel; its row shows it once the device took it. */
    public void changWirelessChannel(String channel, boolean is24G) {
        commitSetting(mDeviceOption.newSetSession().setWirelessChannel(Integer.parseInt(channel), is24G), ok -> {
            X35SettingItem item = getItemByTag(is24G ? TAG_24G : TAG_5G);
            if (ok && item != null) {
                item.setRightText(channelText(is24G));
            }
        });
    }

    private String channelText(boolean is24G) {
        String channel = getCurrentChannel(is24G);
        return channel.isEmpty() ? "" : getString(R.string.devicesetting_advanced_channel_x, channel);
    }
}
