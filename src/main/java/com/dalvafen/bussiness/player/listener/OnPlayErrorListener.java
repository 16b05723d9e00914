package com.dalvafen.bussiness.player.listener;

import com.dalvafen.bussiness.device.base.MonitorDevice;

/** A player could not play: the device's error code for the channel. */
public interface OnPlayErrorListener {
    void onPlayError(MonitorDevice device, int errorCode, int channel);
}
