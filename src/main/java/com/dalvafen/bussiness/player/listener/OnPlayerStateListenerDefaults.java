package com.dalvafen.bussiness.player.listener;

/** The default behaviour of {@link OnPlayerStateListener} methods, for implementers to call. */
public final class OnPlayerStateListenerDefaults {

    private OnPlayerStateListenerDefaults() {
    }

    /** By default a change of play type needs no action. */
    public static void onPlayTypeChanged(OnPlayerStateListener listener, int oldType, int newType) {
    }
}
