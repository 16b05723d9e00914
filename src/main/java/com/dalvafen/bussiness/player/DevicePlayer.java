package com.dalvafen.bussiness.player;

import android.util.SparseArray;
import android.view.SurfaceView;
import android.view.TextureView;

import com.dalvafen.bussiness.device.base.MonitorDevice;
import com.dalvafen.bussiness.listener.CaptureCallback;
import com.dalvafen.bussiness.player.listener.FrameResultListener;
import com.dalvafen.bussiness.player.listener.OnPlayErrorListener;
import com.dalvafen.bussiness.player.listener.OnPlayerStateListener;
import com.dalvafen.bussiness.player.listener.OnRenderedFirstFrameListener;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A player of one device: which channel and stream it shows (its properties), its run state
 * (start, stop, pause), the views it is bound to, and the listeners that hear the device's
 * answers. Frames reach it through {@link APlay}, which the concrete players implement.
 */
public abstract class DevicePlayer implements Player, APlay {

    /** Render pipes by the hash code of the view they draw on, shared by the players of a view. */
    protected static SparseArray<RenderPipe> sRenders = new SparseArray<>();

    protected final MonitorDevice mMonitorDevice;
    protected final Map<String, Object> mPropertyValue = Collections.synchronizedMap(new HashMap<>());
    protected final List<CaptureCallback> mCaptureCallbackList = new CopyOnWriteArrayList<>();

    protected boolean mAudioEnabled;
    protected int mAudioSampleRate = -1;
    protected volatile boolean mIsStopped = true;
    protected long mFrameCount;
    protected boolean mIsRealDualCameraDevice;
    protected boolean mIsRealTripleCameraDevice;
    protected RecordCallback mRecordCallback;
    protected HardwareDisableListener mHardwareDisableListener;

    private final Property mProperty = new Property();
    private SurfaceView mSurfaceView;
    private int mCropMode;
    private int mReplayMode;
    private boolean mPaused;
    private boolean mReleased;
    private OnPlayErrorListener mOnPlayErrorListener;
    private OnRenderedFirstFrameListener mOnRenderedFirstFrameListener;
    private FrameResultListener mFrameResultListener;
    private OnPlayerStateListener mOnPlayerStateListener;

    /** Start and end of a recording. */
    public interface RecordCallback {
        void onRecordStart();

        void onRecordStop(String path, boolean immediate);

        void onRecordStopVideoStop(String path);
    }

    /** Hardware decoding was turned off for the device, with the reason code. */
    public interface HardwareDisableListener {
        void onDisable(MonitorDevice device, int code);
    }

    public DevicePlayer(MonitorDevice device) {
        mMonitorDevice = device;
        mPropertyValue.put("PROP_CHANNEL", 0);
        mPropertyValue.put("PROP_HARDWARE_ON", false);
    }

    public MonitorDevice getDevice() {
        return mMonitorDevice;
    }

    /** 0: live view. Playback players give their own type. */
    @Override
    public int getType() {
        return 0;
    }

    /* ------------------------------ views ------------------------------ */

    public RenderPipe bindSurfaceView(SurfaceView view) {
        mSurfaceView = view;
        return getCurrentRender();
    }

    public void bindTextureView(TextureView view, boolean isMainView) {
    }

    public void bindTextureView1(TextureView view, boolean isMainView) {
    }

    public void bindTextureView2(TextureView view) {
    }

    public RenderPipe getCurrentRender() {
        return mSurfaceView == null ? null : sRenders.get(mSurfaceView.hashCode());
    }

    public int getCropMode() {
        return mCropMode;
    }

    public void setCropMode(int cropMode) {
        mCropMode = cropMode;
    }

    public boolean isHardwareOn() {
        return Boolean.TRUE.equals(mPropertyValue.get("PROP_HARDWARE_ON"));
    }

    /* ------------------------------ properties ------------------------------ */

    public Property getProperty() {
        return mProperty;
    }

    public void setChannel(int channel) {
        mPropertyValue.put("PROP_CHANNEL", channel);
    }

    protected int getChannel() {
        Object channel = mPropertyValue.get("PROP_CHANNEL");
        return channel == null ? 0 : (Integer) channel;
    }

    /** Takes over committed properties. */
    public void onPropertyChanged(Map<String, Object> props) {
        mPropertyValue.putAll(props);
    }

    /** Reads the player's properties, and stages changes that {@link #commit} hands over together. */
    public class Property {
        private final Map<String, Object> mStaged = new HashMap<>();

        public Object get(String key) {
            return mPropertyValue.get(key);
        }

        /** A per-channel property is kept as a SparseArray; others hold for every channel. */
        public Object get(String key, int channel) {
            Object value = mPropertyValue.get(key);
            return value instanceof SparseArray ? ((SparseArray<?>) value).get(channel) : value;
        }

        public Property put(String key, Object value) {
            mStaged.put(key, value);
            return this;
        }

        /** Throws IllegalStateException once the player is released. */
        public void commit() {
            if (mReleased) {
                mStaged.clear();
                throw new IllegalStateException("player released");
            }
            Map<String, Object> props = new HashMap<>(mStaged);
            mStaged.clear();
            onPropertyChanged(props);
        }
    }

    /* ------------------------------ run state ------------------------------ */

    /** Connects the device ahead of playing; state listeners hear when it is ready. */
    public void prepare() {
        mMonitorDevice.bindPlayer(this);
        mMonitorDevice.connect(getChannel());
    }

    /** Plays the channel property's stream. */
    @Override
    public boolean start() {
        if (mReleased) {
            return false;
        }
        mIsStopped = false;
        mPaused = false;
        mFrameCount = 0;
        mMonitorDevice.bindPlayer(this);
        Object stream = mPropertyValue.get("PROP_STREAM_TYPE");
        mMonitorDevice.startPlay(this, getChannel(), stream instanceof Integer ? (Integer) stream : 0);
        return true;
    }

    /** Returns false when the player was not running. */
    @Override
    public boolean stop() {
        if (mIsStopped) {
            return false;
        }
        mIsStopped = true;
        mMonitorDevice.stopPlay(getChannel());
        return true;
    }

    public boolean pause() {
        if (mIsStopped || mPaused) {
            return false;
        }
        mPaused = true;
        mMonitorDevice.pausePlay(getChannel(), true);
        return true;
    }

    public boolean resume() {
        if (mIsStopped || !mPaused) {
            return false;
        }
        mPaused = false;
        mMonitorDevice.pausePlay(getChannel(), false);
        return true;
    }

    public boolean isPaused() {
        return mPaused;
    }

    /** Takes the player back into use for its view, as after a new bind. */
    public void reuse() {
        mReleased = false;
    }

    public void setReplayMode(int mode) {
        mReplayMode = mode;
    }

    public int getCurrentReplayMode() {
        return mReplayMode;
    }

    @Override
    public void release(boolean isRemove) {
        stop();
        if (isRemove) {
            mReleased = true;
            mMonitorDevice.unbindPlayer(this);
        }
    }

    public void enableAudio(boolean open) {
        mAudioEnabled = open;
    }

    /* ------------------------------ listeners ------------------------------ */

    public void addCaptureCallback(CaptureCallback callback) {
        mCaptureCallbackList.add(callback);
    }

    public void setOnPlayErrorListener(OnPlayErrorListener listener) {
        mOnPlayErrorListener = listener;
    }

    public void setOnRenderedFirstFrameListener(OnRenderedFirstFrameListener listener) {
        mOnRenderedFirstFrameListener = listener;
    }

    public void setFrameResultListener(FrameResultListener listener) {
        mFrameResultListener = listener;
    }

    public void setOnPlayerStateListener(OnPlayerStateListener listener) {
        mOnPlayerStateListener = listener;
    }

    /** A capture of the device finished. */
    public void onCaptureResult(boolean success, int channel, int req) {
        for (CaptureCallback callback : mCaptureCallbackList) {
            callback.onCapture(success, channel, req);
        }
    }

    /** An event of the device (see DeviceEventCallback): readiness, first frame, errors. */
    public void onDeviceEvent(int what, int channel) {
        if (what == 6 && mOnPlayerStateListener != null) {
            mOnPlayerStateListener.onPlayReady(getType(), what);
        } else if (what == 15 && !mIsStopped && channel == getChannel()) {
            if (mOnRenderedFirstFrameListener != null) {
                mOnRenderedFirstFrameListener.onRenderedFirstFrame(mMonitorDevice, channel);
            }
        } else if ((what == 2 || what == 9 || what == 10) && !mIsStopped) {
            mIsStopped = true;
            if (mOnPlayErrorListener != null) {
                mOnPlayErrorListener.onPlayError(mMonitorDevice, what, channel);
            }
        }
    }

    /** A frame was played: its time stamp and the seconds played so far. */
    public void onFramePlayed(long stamp, int duration, int channel) {
        if (mFrameResultListener != null) {
            mFrameResultListener.onFrame(stamp, duration, channel);
        }
    }
}
