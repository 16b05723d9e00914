package com.app.jagles.HWCodec;

import android.media.MediaPlayer;

import com.bravora.commonutils.pojo.Size;
import com.dalvafen.bussiness.listener.CaptureCallback;

import java.io.IOException;

/**
 * Stand-in for the maker's hardware decoder (MediaCodec into a GL texture; can't be had here):
 * it supports no size, so players keep to software decoding; the other calls keep state only.
 */
public class HWDecoder {
    public int mOffscreenTexture;
    private boolean mInited;
    private int mWidth;
    private int mHeight;
    private DecoderCallback mDecoderCallback;
    private CaptureCallback mCaptureCallback;
    private MediaPlayer.OnErrorListener mErrorListener;

    /** The largest size the decoder takes; none here. */
    public static Size checkSupportSize() {
        return null;
    }

    public static boolean canSupport(int width, int height) {
        return false;
    }

    public boolean isInited() {
        return mInited;
    }

    public void initSurface() {
    }

    /** Keeps the size it is asked for; no decoder takes it. */
    public void init(int width, int height, boolean hevc) throws IOException {
        mWidth = width;
        mHeight = height;
        throw new IOException("no hardware decoder");
    }

    public void release() {
        mInited = false;
    }

    public int getWidth() {
        return mWidth;
    }

    public int getHeight() {
        return mHeight;
    }

    public void captureImage(String path, int req, float ratio, int width, int height) {
        if (mCaptureCallback != null) {
            mCaptureCallback.onCapture(false, 0, req);
        }
    }

    public void inputCompressBuffer(byte[] frame, int length) {
    }

    public void setDecoderCallback(DecoderCallback callback) {
        mDecoderCallback = callback;
    }

    public void setCaptureCallback(CaptureCallback callback) {
        mCaptureCallback = callback;
    }

    public void setOnErrorListener(MediaPlayer.OnErrorListener listener) {
        mErrorListener = listener;
    }

    public boolean GetUpdateSurface() {
        return false;
    }

    public void UpdateSurfaceImage() {
    }

    public void Draw(Object matrix) {
    }
}
