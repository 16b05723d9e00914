package com.dalvafen.bussiness.player;

/** A player attached to a device: its type (0 live, 3 cloud/record playback, ...) and its run state. */
public interface Player {
    int getType();

    boolean start();

    boolean stop();

    void release(boolean isRemove);
}
