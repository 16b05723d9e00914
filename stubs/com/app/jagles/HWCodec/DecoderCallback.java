package com.app.jagles.HWCodec;

/** Stand-in part of the maker's hardware decoder (can't be had): a decoded image is ready. */
public interface DecoderCallback {
    void onDecoderAvailable();
}
