package com.dalvafen.bussiness.player.listener;

import com.dalvafen.bussiness.device.base.MonitorDevice;

/** The first frame of a channel has been handed to the renderer: the channel is playing. */
public interface OnRenderedFirstFrameListener {
    void onRenderedFirstFrame(MonitorDevice device, int channel);
}
