package com.dalvafen.bussiness.player.listener;

/** The render surface is ready. */
public interface SurfaceCallback {
    void onSurfaceCreated(int index, int count);
}
