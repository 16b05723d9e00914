package com.dalvafen.bussiness.player.listener;

/** Each played frame: its time stamp, the played duration in seconds and the channel. */
public interface FrameResultListener {
    void onFrame(long stamp, int duration, int channel);
}
