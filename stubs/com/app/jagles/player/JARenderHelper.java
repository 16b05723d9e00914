/*
 * Keeps the layout state in plain fields and hands it back unchanged. Channel and render indexes
 * go through the channel map only while the map reports itself enabled; otherwise the index
 * itself, one lens and the screen count are returned. Before release, each frame stores its size.
 * When a frame's channel equals the recording channel, the frame also goes to the inner
 * GLRenderHelper from offset 0. The recording channel is 0 until startRecording sets it. After
 * release, frames are dropped.
 */
package com.app.jagles.player;

import android.util.SparseArray;

import com.app.jagles.video.GLRenderHelper;
import com.app.jagles.view.ILoadingMask;
import com.app.jagles.view.JAGLSurfaceView;
import com.bravora.commonutils.pojo.Size;
import com.dalvafen.bussiness.listener.RenderListener;
import com.dalvafen.bussiness.player.IRenderChannelMap;
import com.dalvafen.bussiness.player.RenderPipe;
import com.dalvafen.bussiness.player.listener.OnRenderChangedListener;
import com.dalvafen.bussiness.player.listener.SurfaceCallback;

/**
 * Stand-in for the maker's native GL surface renderer (can't be had). It draws nothing. It
 * keeps what the screens set and read (split, scale, display mode, channel map, the size of
 * each channel's last frame), reports the surface as created once the view is laid out, shows
 * and hides the view's loading mask, and writes the frames of the recorded channel to the
 * recording file while recording (through GLRenderHelper's recording).
 */
public class JARenderHelper implements RenderPipe {
    private final JAGLSurfaceView mView;
    private final SparseArray<Size> mFrameSizes = new SparseArray<>();
    private IRenderChannelMap mChannelMap;
    private RenderListener mRenderListener;
    private OnRenderChangedListener mRenderChangedListener;
    private OnSplitModeChangeListener mSplitListener;
    private boolean mReleased;
    private int mSplit;
    private int mScreenCount = 1;
    private int mDisplayMode;
    private float mScale = 1f;
    private boolean mShowOSD = true;
    private final GLRenderHelper mRecorder = new GLRenderHelper(null, null);
    private int mRecordChannel;

    public JARenderHelper(JAGLSurfaceView view, boolean flag, boolean fisheye) {
        mView = view;
        mDisplayMode = fisheye ? 1 : 0;
    }

    public void release() {
        stopRecording(true);
        mReleased = true;
    }

    public boolean isReleased() {
        return mReleased;
    }

    public void cleanTexture() {
        mFrameSizes.clear();
    }

    @Override
    public void cleanTexture(int index) {
        mFrameSizes.remove(index);
    }

    @Override
    public void setSurfaceCallback(SurfaceCallback callback) {
        mView.post(() -> callback.onSurfaceCreated(mView.getWidth(), mView.getHeight()));
    }

    @Override
    public void setOnRenderChangedListener(OnRenderChangedListener listener) {
        mRenderChangedListener = listener;
    }

    @Override
    public void setSplitModeChangeListener(OnSplitModeChangeListener listener) {
        mSplitListener = listener;
    }

    public void setRenderListener(RenderListener listener, long ctx) {
        mRenderListener = listener;
    }

    /* ------------------------------ layout ------------------------------ */

    @Override
    public void setRenderChannelMap(IRenderChannelMap map) {
        mChannelMap = map;
    }

    public boolean renderMapEnable() {
        return mChannelMap != null && mChannelMap.renderMapEnable();
    }

    @Override
    public int getRealRenderIndex(int channel) {
        return renderMapEnable() ? mChannelMap.getRealRenderIndex(channel) : channel;
    }

    @Override
    public int getRealChannel(int renderIndex) {
        return renderMapEnable() ? mChannelMap.getRealChannel(renderIndex) : renderIndex;
    }

    @Override
    public int getChannelMaxLens(int channel) {
        return renderMapEnable() ? mChannelMap.getChannelMaxLens(channel) : 1;
    }

    public int getChannelSplicingDir(int channel) {
        return renderMapEnable() ? mChannelMap.getChannelSplicingDir(channel) : 0;
    }

    public void setChannelSplicingInfo(int channel, int dir, int maxLens, int[] types) {
        if (mChannelMap != null) {
            mChannelMap.setChannelSplicingInfo(channel, dir, maxLens, types);
        }
    }

    @Override
    public int getMaxRenderCount() {
        return renderMapEnable() ? mChannelMap.getMaxRenderCount() : mScreenCount;
    }

    /** Whether a render slot is on the current page of the split. */
    public boolean getVisibility(int index) {
        return mSplit <= 0 || index < mSplit;
    }

    /** The address of a frame's data moved on by offset bytes. */
    public long offsetData(long address, int offset) {
        return address + offset;
    }

    @Override
    public void setSplit(int split) {
        int old = mSplit;
        mSplit = split;
        if (mSplitListener != null && old != split) {
            mSplitListener.onSplitModeChanged(split, old);
        }
    }

    @Override
    public int getSplitMode() {
        return mSplit;
    }

    @Override
    public void setScreenCount(int count) {
        mScreenCount = count;
    }

    @Override
    public void markSingleScreen(boolean single) {
    }

    @Override
    public boolean isWallMode() {
        return mDisplayMode == 2;
    }

    @Override
    public void setIsX35Display(boolean isX35Display) {
    }

    @Override
    public void selectScreen(int index) {
    }

    @Override
    public void setBorderColor(int color, int index) {
    }

    @Override
    public int getDisplayMode() {
        return mDisplayMode;
    }

    @Override
    public void setDisplayMode(int mode) {
        mDisplayMode = mode;
    }

    public boolean isShowOSD() {
        return mShowOSD;
    }

    @Override
    public void disableOSDTexture() {
        mShowOSD = false;
    }

    @Override
    public void enableChannelMode(boolean enable) {
    }

    @Override
    public void enableDoubleClick(boolean enable) {
    }

    @Override
    public void enableScale(boolean enable) {
        if (!enable) {
            mScale = 1f;
        }
    }

    @Override
    public void enableScrollChangePageOrDevice(boolean enable) {
    }

    @Override
    public void enableKeepAspect(boolean enable, int channel) {
    }

    @Override
    public void switchFullScreenEnableKeepAspect(boolean enable) {
    }

    @Override
    public void setTextureVerticalOffset(float offset, int channel) {
    }

    @Override
    public void scaleTo(float scale, int duration) {
        mScale = scale;
    }

    @Override
    public float getCurrentScale() {
        return mScale;
    }

    @Override
    public void resetScaleScreen(int channel) {
        mScale = 1f;
    }

    /* ------------------------------ loading ------------------------------ */

    @Override
    public void showLoading(int channel) {
        ILoadingMask mask = mView.getILoadingMask();
        if (mask != null) {
            mask.showLoading(channel);
        }
    }

    @Override
    public void dismissLoading(int channel) {
        ILoadingMask mask = mView.getILoadingMask();
        if (mask != null) {
            mask.hideLoading(channel);
        }
    }

    /* ------------------------------ frames ------------------------------ */

    @Override
    public Size getFrameSize(int channel) {
        synchronized (mFrameSizes) {
            return mFrameSizes.get(channel);
        }
    }

    public void setKeepAspect(int width, int height, int index) {
    }

    public void setHardwareTexture(int width, int height, int texture, int index) {
    }

    public void removeImageTexture(int index) {
    }

    /** length: the bytes of the frame's picture, from its start (the top half of a dual-camera frame). */
    public void renderVideoTexture(int width, int height, byte[] frame, long time, int length, int type,
                                   boolean flag, int cropMode, int channel, int index, long ctx) {
        if (mReleased) {
            return;
        }
        if (mRenderListener != null) {
            mRenderListener.beforeDraw();
        }
        synchronized (mFrameSizes) {
            mFrameSizes.put(channel, new Size(width, height));
        }
        if (channel == mRecordChannel) {
            mRecorder.renderVideoTexture(width, height, frame, time, 0, type, flag, cropMode, channel, index, ctx);
        }
    }

    public void renderOSDTexture(int width, int height, long address, int size) {
    }

    public void renderOSDTexture2(String format) {
    }

    /* ------------------------------ recording ------------------------------ */

    public void recordWithAudio(boolean withAudio) {
        mRecorder.recordWithAudio(withAudio);
    }

    public void startRecording(String path, int channel, int width, int height, float ratio) {
        mRecordChannel = channel;
        mRecorder.startRecording(path, width, height, ratio);
    }

    public void stopRecording(boolean immediate) {
        mRecorder.stopRecording(immediate);
    }

    public void writeAudioFrame(byte[] frame) {
        mRecorder.writeAudioFrame(frame);
    }
}
