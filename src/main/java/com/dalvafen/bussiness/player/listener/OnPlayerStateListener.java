package com.dalvafen.bussiness.player.listener;

/** Player state: ready to play (its device connected), and a change of its play type. */
public interface OnPlayerStateListener {
    void onPlayReady(int type, int state);

    void onPlayTypeChanged(int oldType, int newType);
}
