package com.dalvafen.bussiness.listener;

/** Result of a capture request: whether the image was written, for which channel and request. */
public interface CaptureCallback {
    void onCapture(boolean success, int channel, int req);
}
