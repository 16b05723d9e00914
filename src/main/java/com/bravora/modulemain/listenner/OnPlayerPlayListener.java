package com.bravora.modulemain.listenner;

/** Hears how far a video job (e.g. saving a clip) has got, in seconds of the video. */
public interface OnPlayerPlayListener {
    int onProgressChanged(int progressBySec, int totalProgressBySec, boolean fromUser);
}
