/*
 * Writes raw bytes, not an encoded file. Each video frame is written from its offset, capped at
 * width*height*3/2 bytes. Audio frames are written only after recordWithAudio(true). A path that
 * cannot be opened leaves recording off, and write errors are dropped. Pausing stops video writes,
 * and destory closes the file.
 */
package com.app.jagles.video;

import android.graphics.SurfaceTexture;
import android.view.TextureView;

import com.dalvafen.bussiness.player.listener.OnRenderChangedListener;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Stand-in for the maker's native texture-view renderer (can't be had). It draws nothing; it
 * keeps the state the views ask for (paused, scale) and writes the frames it is given to the
 * recording file while recording.
 */
public class GLRenderHelper {
    private final GLRendererImpl mRenderer;
    private boolean mPaused;
    private boolean mDestroyed;
    private boolean mScaleEnabled;
    private float mScale = 1f;
    private boolean mCutMode;
    private boolean mRecordAudio;
    private FileOutputStream mRecord;
    private OnRenderChangedListener mListener;

    private com.dalvafen.modulelist.util.VirtualSplicingUtil.Params mSplicingParams;

    public GLRenderHelper(SurfaceTexture surface, GLRendererImpl renderer) {
        mRenderer = renderer;
    }

    public void onPause() {
        mPaused = true;
    }

    public void onResume() {
        mPaused = false;
    }

    public void setPaused(boolean paused) {
        mPaused = paused;
    }

    public void onViewLayout() {
    }

    public void destory() {
        stopRecording(true);
        mDestroyed = true;
    }

    public void enableScale(boolean enable) {
        mScaleEnabled = enable;
        if (!enable) {
            mScale = 1f;
        }
    }

    public float getCurrentScale() {
        return mScale;
    }

    public void resetScale() {
        mScale = 1f;
    }

    public void bindTextureViewGesture(TextureView view) {
    }

    /** Keeps how a fake triple device's picture is cut into its lenses. */
    public void updateScreenDisplayParams(com.dalvafen.modulelist.util.VirtualSplicingUtil.Params params) {
        mSplicingParams = params;
    }

    public void updateScreenCutMode(boolean cut) {
        mCutMode = cut;
    }

    public void setOnRenderChangedListener(OnRenderChangedListener listener) {
        mListener = listener;
    }

    public void recordWithAudio(boolean withAudio) {
        mRecordAudio = withAudio;
    }

    public synchronized void startRecording(String path, int width, int height, float ratio) {
        try {
            mRecord = new FileOutputStream(path);
        } catch (IOException e) {
            mRecord = null;
        }
    }

    public synchronized void stopRecording(boolean immediate) {
        if (mRecord != null) {
            try {
                mRecord.close();
            } catch (IOException ignored) {
            }
            mRecord = null;
        }
    }

    public synchronized void writeAudioFrame(byte[] frame) {
        if (mRecord != null && mRecordAudio) {
            write(frame, 0, frame.length);
        }
    }

    public synchronized void renderVideoTexture(int width, int height, byte[] frame, long time, int offset,
                                                int type, boolean flag, int cropMode, int channel, int index, long ctx) {
        if (!mDestroyed && !mPaused && mRecord != null) {
            write(frame, offset, Math.min(frame.length - offset, width * height * 3 / 2));
        }
    }

    private void write(byte[] data, int offset, int length) {
        try {
            mRecord.write(data, offset, Math.max(length, 0));
        } catch (IOException ignored) {
        }
    }
}
