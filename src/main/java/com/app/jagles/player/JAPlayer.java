/*
 * Connects a monitoring device's stream to GL views for playback, audio, snapshots, recording and
 * optional hardware decoding. Frames arrive through onTextureAvailable and go either to the
 * software render helpers or, when PROP_HARDWARE_ON is true, through an HWDecoder. That decoder
 * draws into an offscreen texture that the surface render helper shows via mRenderListener.
 * bindSurfaceView must run before anything that touches mRenderHelper or mJAGLSurfaceView. Render
 * helpers and decoders are cached in static arrays keyed by the view's hashCode, so players that
 * bind the same view share them. A 4000 ms timeout task cancels snapshots that get no result.
 */
package com.app.jagles.player;

import android.media.MediaPlayer;
import android.os.SystemClock;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.util.SparseLongArray;
import android.view.SurfaceView;
import android.view.TextureView;

import com.app.jagles.HWCodec.DecoderCallback;
import com.app.jagles.HWCodec.HWDecoder;
import com.app.jagles.connect.JAConnectorV2;
import com.app.jagles.realDevice.GroupDevice;
import com.app.jagles.video.GLRenderHelper;
import com.app.jagles.view.GLTextureView;
import com.app.jagles.view.JAGLSurfaceView;
import com.nordatra.base.log.JALog;
import com.dalvafen.bussiness.device.base.MonitorCamera;
import com.dalvafen.bussiness.device.base.MonitorDevice;
import com.dalvafen.bussiness.device.option.Options;
import com.dalvafen.bussiness.listener.CaptureCallback;
import com.dalvafen.bussiness.listener.RenderListener;
import com.dalvafen.bussiness.player.APlay;
import com.dalvafen.bussiness.player.DevicePlayer;
import com.dalvafen.bussiness.player.RenderPipe;
import com.bravora.commonutils.odm.JAODMConfigInfo;
import com.bravora.commonutils.odm.JAODMManager;
import com.bravora.commonutils.odm.round2.JAMe;
import com.bravora.commonutils.pojo.Size;
import com.bravora.commonutils.utils.SynchronizedSparseIntArray;
import com.bravora.commonutils.utils.TimeoutManager;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Abstract base player: it implements TimeoutManager.TimeoutCallback so that an unanswered capture
 * request can be cancelled in onTimeout.
 */
public abstract class JAPlayer extends DevicePlayer implements APlay,
        TimeoutManager.TimeoutCallback {
    private static final String TAG = "JAPlayer";

    /**
     * Surface view given to bindSurfaceView; its hashCode is the key into sRenders and sCodecs,
     * and it is nulled by releaseRender.
     */
    protected JAGLSurfaceView mJAGLSurfaceView;
    /**
     * Main render helper, taken from sRenders or created in bindSurfaceView; most video, OSD,
     * audio-record and hardware-texture output goes through it.
     */
    protected JARenderHelper mRenderHelper;

    /**
     * Render helpers of the optional extra texture views (0, 1 and 2); which of them are non-null
     * selects the single, fusion, triple or overlap layout in onTextureAvailable.
     */
    protected GLRenderHelper mTextureRenderHelper;
    protected GLRenderHelper mTextureRenderHelper1;
    protected GLRenderHelper mTextureRenderHelper2;

    /**
     * Tag of the task registered with TimeoutManager; 0 means no task, and release resets it to 0.
     */
    private int mTimeoutTag;

    /**
     * Hardware decoder in use, created lazily on the first hardware-decoded frame and set to null
     * by releaseHardwareDecoder.
     */
    protected HWDecoder mHWDecoder;
    /**
     * Decoders shared by every player, keyed by the surface view's hashCode, so a decoder lives as
     * long as its view stays bound.
     */
    protected static SparseArray<Object> sCodecs = new SparseArray<>();
    /**
     * Connect keys of devices whose hardware decoding was found unsupported (value false);
     * handleSwitchHardware then refuses to turn it on for that device.
     */
    private static Map<String, Boolean> sHWSupportMap = new HashMap<>();
    /**
     * Per-channel play status; isPlaying treats only the value 15 as playing, and an absent
     * channel reads as -1.
     */
    protected final SparseIntArray mPlayStatus = new SynchronizedSparseIntArray();
    /**
     * Per-channel recording duration, set to 0 when recording starts and deleted when it stops, so
     * getRecordingDuration returns -1 for a channel that is not recording.
     */
    protected final SparseIntArray mTotalRecordDurations = new SparseIntArray();
    /**
     * Connection context cached per srcFlag; 0 means not yet known. It is compared with each
     * frame's ctx to drop frames from an older connection.
     */
    protected final SparseLongArray mConnectCtxs = new SparseLongArray();
    /**
     * Path of the file being recorded per channel; a non-null entry is what isRecording means by
     * recording.
     */
    protected final SparseArray<String> mRecordFiles = new SparseArray<>();
    /**
     * True when the active recording is encoded from rendered frames by a render helper rather
     * than by the device; stopRecording uses it to choose which side to stop.
     */
    protected boolean mUseRecordScreen;
    /**
     * 抓拍时通道
     */
    private int mCaptureChannel;
    /**
     * 抓拍请求
     */
    private int mCaptureRequest;

    /**
     * Counts frames that arrive while hardware decoding is on but whose type is below 15; the
     * sixth one turns hardware decoding off and resets the count.
     */
    private int mInvalidFrameCount = 0;

    /**
     * Registers a capture callback so that any capture result, success or failure, cancels the
     * pending timeout task and onTimeout does not cancel a finished capture.
     */
    public JAPlayer(MonitorDevice device) {
        super(device);

        addCaptureCallback((boolean status, int channel, int req) -> {
            if (mTimeoutTag != 0) {
                TimeoutManager.getInstance().cancelTask(mTimeoutTag);
            }
        });
    }

    /**
     * Accepts only a JAGLSurfaceView and returns the render helper bound to it. Calling it again
     * for the same view reuses the cached helper, and each call replaces the previous timeout task
     * with a new 4000 ms one.
     */
    @Override
    public RenderPipe bindSurfaceView(SurfaceView view) {
        if (!(view instanceof JAGLSurfaceView)) {
            throw new IllegalArgumentException("View must extend JAGLSurfaceView!");
        }
        mJAGLSurfaceView = (JAGLSurfaceView) view;
        // Helpers are shared through sRenders by view hashCode, so a second player on the same
        // view gets the existing helper instead of creating a GL renderer again.
        mRenderHelper = (JARenderHelper) sRenders.get(view.hashCode());
        if (mRenderHelper == null) {
            // 创建 JARenderHelper
            boolean isFisheyeDevice = isAnykaFisheyeDevice();
            mRenderHelper = new JARenderHelper(mJAGLSurfaceView, false, isFisheyeDevice);
            sRenders.put(view.hashCode(), mRenderHelper);
        }
        // Removes the old task first, so that re-binding does not leave stale tasks whose tag no
        // longer matches mTimeoutTag.
        if (mTimeoutTag != 0) {
            TimeoutManager.getInstance().removeTask(mTimeoutTag);
        }
        mTimeoutTag = TimeoutManager.getInstance().addTask(4000, this);

        // The superclass is called after the render helper is ready, so anything it triggers
        // already sees mRenderHelper set.
        super.bindSurfaceView(view);

        return mRenderHelper;
    }

    /**
     * Keeps the GLTextureView's render helper for the main extra view; a view that is not a
     * GLTextureView makes the cast throw ClassCastException.
     */
    @Override
    public void bindTextureView(TextureView view, boolean isMainView) {
        super.bindTextureView(view, isMainView);

        mTextureRenderHelper = ((GLTextureView) view).getRenderHelper();
    }

    @Override
    public void bindTextureView1(TextureView view, boolean isMainView) {
        super.bindTextureView1(view, isMainView);

        mTextureRenderHelper1 = ((GLTextureView) view).getRenderHelper();
    }

    @Override
    public void bindTextureView2(TextureView view) {
        super.bindTextureView2(view);

        mTextureRenderHelper2 = ((GLTextureView) view).getRenderHelper();
    }

    /**
     * Releases the shared helper only while it is still registered in sRenders, so a helper
     * another player already removed is not released twice; the local references are cleared in
     * every case. mJAGLSurfaceView must be non-null here.
     */
    private void releaseRender() {
        if (sRenders.indexOfKey(mJAGLSurfaceView.hashCode()) >= 0) {
            sRenders.remove(mJAGLSurfaceView.hashCode());
            mRenderHelper.release();
        }
        mRenderHelper = null;
        mJAGLSurfaceView = null;

        mTextureRenderHelper = null;
        mTextureRenderHelper1 = null;
        mTextureRenderHelper2 = null;
    }

    /**
     * Tears the player down. With isRemove true it also frees the decoder and render helper;
     * otherwise it only clears the textures so the view can be reused. Audio output is switched
     * off only when this is the last player attached to the device.
     */
    @Override
    public void release(boolean isRemove) {
        if (mTimeoutTag != 0) {
            TimeoutManager.getInstance().removeTask(mTimeoutTag);
            mTimeoutTag = 0;
        }
        // Example: with two attached players, unbindAudio becomes false and
        // nativeEnableAudio(false) is skipped so the other player keeps its sound.
        boolean unbindAudio = true;
        if (mMonitorDevice != null) {
            List players = mMonitorDevice.getAttachPlayers(-1);
            JALog.d(TAG, () -> mMonitorDevice.getConnectKey() + " --> attachPlayers size: " + players.size());
            // The device unbinds this player only when it is the sole attached one; with several
            // players the binding is left in place.
            if (players.size() == 1) {
                mMonitorDevice.unbindPlayer(this);
            }
            if (players.size() > 1) {
                unbindAudio = false;
            }
        }
        // The decoder and render helper are keyed by the surface view's hashCode, so both are
        // released only when a view was bound.
        if (isRemove) {
            if (mJAGLSurfaceView != null) {
                releaseHardwareDecoder();
                releaseRender();
            }
            if (unbindAudio) {
                JAConnectorV2.nativeEnableAudio(false);
            }
        } else {
            if (mRenderHelper != null) {
                mRenderHelper.cleanTexture();
            }
        }
        // The superclass runs last, after the decoder and GL resources that depend on this
        // player's state are gone.
        super.release(isRemove);
    }

    /**
     * Starts playback, binds this player to the device so it receives frames, and re-installs the
     * decoder's capture and error listeners when a decoder survived from an earlier run.
     */
    @Override
    public boolean start() {
        boolean ret = super.start();

        mMonitorDevice.bindPlayer(this);

        if(mHWDecoder != null){
            activeHWDecoder();
        }

        return ret;
    }

    /**
     * After a successful stop with hardware decoding on, it releases the hardware texture through
     * onHardwareDisabled. It then sets PROP_HARDWARE_ON back to true so the hardware choice still
     * holds on the next start.
     */
    @Override
    public boolean stop() {
        boolean stopSuccess = super.stop();

        if (stopSuccess && isHardwareOn()) {
            onHardwareDisabled();
            mPropertyValue.put("PROP_HARDWARE_ON", true);
        }

        return stopSuccess;
    }

    @Override
    public boolean isPlaying(int channel) {
        return mPlayStatus.get(channel, -1) == 15;
    }

    /**
     * Does nothing when the requested state is already active. The first time audio is opened, the
     * sample rate is taken from the device options, or 8000 when they give none.
     */
    @Override
    public void enableAudio(boolean open) {
        if (mAudioEnabled == open) {
            return;
        }

        if (open && mAudioSampleRate == -1 && mMonitorDevice != null) {
            Integer sampleRate = mMonitorDevice.getOptions().getAudioSample();
            mAudioSampleRate = sampleRate == null ? 8000 : sampleRate;
        }
        // Native audio output and the render helper's record-with-audio flag are switched
        // together, so recordings made through the helper follow the audio switch.
        JAConnectorV2.nativeEnableAudio(open);
        if (mRenderHelper != null) {
            mRenderHelper.recordWithAudio(open);
        }
        super.enableAudio(open);
    }

    /**
     * Takes a snapshot. A width or height of 0 lets the size come from the ODM config or the
     * decoder. In hardware mode the decoder captures the image and no timeout is armed. Otherwise
     * the device captures, and the timeout task can cancel the request if no callback cancels it
     * first.
     */
    @Override
    public void capture(String path, int req, int channel, int width, int height) {
        if (mIsStopped) return;
        // Both flags are global ODM settings: pixel-scale (HD) capture and the AR CCTV style each
        // force a fixed output size in the hardware branch below.
        boolean isSupportHD = JAODMManager.mJAODMManager.getJaMe().isPixelScaleEnable();
        JAMe.ARCCTVStyle arcctvStyle = JAODMManager.mJAODMManager.getJaMe().getARCCTVStyle();
        boolean isARRCTV = (arcctvStyle != null && arcctvStyle.isEnable());
        // The configured capture size is used only when the caller gave none and neither HD nor AR
        // CCTV is enabled.
        if ((width == 0 || height == 0) && !isSupportHD && !isARRCTV) {
            JAODMConfigInfo.CaptureBean captureBean = JAODMManager.mJAODMManager.getJaodmConfigInfo().getCapture();
            if (captureBean != null && captureBean.isSupportImageSolution()) {
                width = captureBean.getImageWidth();
                height = captureBean.getImageHeight();

                // With extra texture views bound, the height is doubled for two stacked images and
                // tripled on a real triple-camera device. Example: a configured height of 1080
                // becomes 2160, then (2160 / 2) * 3 = 3240.
                if (mTextureRenderHelper != null || mTextureRenderHelper1 != null) {
                    height = height * 2;
                    if (isRealTripeDevice()) {
                        height = (height / 2) * 3;
                    }
                }
            }
        }

        // A negative PROP_STREAM_TYPE for this channel overrides any size computed above with 0 x
        // 0.
        Object streamType = getProperty().get("PROP_STREAM_TYPE", channel);
        if (streamType != null && (int)streamType < 0) {
            // 码流类型为负时不指定抓拍尺寸
            width = 0;
            height = 0;
        }

        // Hardware path: the decoder captures the frame scaled by ratio; all branches return here,
        // so the software path and the timeout task are not used.
        if (isHardwareOn() && mHWDecoder != null && mHWDecoder.isInited()) {
            // 硬解下通过 HWDecoder.captureImage() 抓拍
            Size size = mRenderHelper.getFrameSize(channel);
            float ratio = 1.0f;
            // A caller-given width fixes the ratio directly. Example: width 1920 on a 1280-wide
            // frame gives ratio 1.5.
            if (size != null && width != 0) {
                ratio = width * 1.0f / size.getWidth();
                mHWDecoder.captureImage(path, req, ratio, width, height);
                return;
            }
            // Without a requested width, the decoder's size is the default. Frames of exactly
            // 1280x720 are scaled 1.5 to 1920x1080. Smaller frames are scaled to width 1280; for
            // 800x448 the height is taken as 450, so the ratio is 1.6 and the output is 1280x720.
            width = mHWDecoder.getWidth();
            height = mHWDecoder.getHeight();

            if (size != null && size.getWidth() == 1280 && size.getHeight() == 720) {
                ratio = 1.5f;
                width = 1920;
                height = 1080;
            } else if (size != null && size.getWidth() < 1280 && size.getHeight() < 720) {
                int realHeight = size.getHeight();
                if (size.getWidth() == 800 && size.getHeight() == 448) {
                    realHeight = 450;
                }
                ratio = 1280.0f / size.getWidth();
                width = 1280;
                height = (int) (realHeight * ratio);
            }

            // AR CCTV always outputs 2560x1440. The ratio depends on the source frame: 1.3334 for
            // 1920x1080, 1.1136 for 2304x1296, otherwise 2.0.
            if (isARRCTV) {
                if (size != null) {
                    if (size.getWidth() == 1920 && size.getHeight() == 1080) {
                        ratio = 1.3334f;
                    } else if (size.getWidth() == 2304 && size.getHeight() == 1296) {
                        ratio = 1.1136f;
                    } else {
                        ratio = 2560.0f / 1280f;
                    }
                } else {
                    ratio = 2560.0f / 1280f;
                }

                width = 2560;
                height = 1440;
            } else if (isSupportHD) {
                // HD capture always outputs 2880x1620, with the ratio set to 2880 divided by the
                // source width for the 1080p, 1296p and 1440p sizes listed, and 2880 / 1280 = 2.25
                // for any other size.
                if (size != null) {
                    if (size.getWidth() == 1920 && size.getHeight() == 1080) {
                        ratio = 2880.0f / 1920f;
                    } else if (size.getWidth() == 2304 && size.getHeight() == 1296) {
                        ratio = 2880.0f / 2304f;
                    } else if (size.getWidth() == 2560 && size.getHeight() == 1440) {
                        ratio = 2880.0f / 2560f;
                    } else {
                        ratio = 2880.0f / 1280f;
                    }
                } else {
                    ratio = 2880.0f / 1280f;
                }
                width = 2880;
                height = 1620;
            }
            mHWDecoder.captureImage(path, req, ratio, width, height);
            return;
        }

        // Software path: the device captures the image. The channel and request are stored so that
        // onTimeout can cancel that exact request if no capture callback arrives in time.
        doCapture(path, req, channel, width, height);
        TimeoutManager.getInstance().doTask(mTimeoutTag);
        mCaptureRequest = req;
        mCaptureChannel = channel;
    }

    /**
     * Shortcut with width and height 0, so the size is chosen by the rules in the full capture
     * method.
     */
    @Override
    public void capture(String path, int req, int channel) {
        capture(path, req, channel, 0, 0);
    }

    /**
     * 实际抓拍
     * @param width     期望的抓拍图片宽
     * @param height    期望的抓拍图片高
     */
    protected void doCapture(String path, int req, int channel, int width, int height) {
        // The device captures the image; the 1 passed before req is handed on unchanged.
        mMonitorDevice.startCaptureImage(path, 1, req, channel, width, height);
    }

    @Override
    public int getRecordingDuration(int channel) {
        return mTotalRecordDurations.get(channel, -1);
    }

    @Override
    public boolean isRecording(int channel) {
        return mRecordFiles.get(channel) != null;
    }

    /**
     * Starts recording a channel. It either encodes rendered frames through a render helper
     * (mUseRecordScreen true) or asks the device to record the stream. The recording state maps
     * are updated first, so isRecording is true even before the encoder starts.
     */
    @Override
    public void startRecording(String path, int channel, boolean needSurface,
                               Size resolution, int streamType, float ratio, float gop) {
        mTotalRecordDurations.put(channel, 0);
        mRecordFiles.put(channel, path);
        // Any PROP_STREAM_TYPE other than 0 drops the requested resolution to 0 x 0, which sends
        // the request down the later branches.
        Object streamProp = getProperty().get("PROP_STREAM_TYPE", channel);
        if (streamProp != null && (int) streamProp != 0) {
            // 非主码流时不指定录像分辨率
            resolution = new Size(0, 0);
        }
        // Needs a bound surface view, because mRenderHelper is used here without a null check.
        Size size = mRenderHelper.getFrameSize(channel);
        // An explicit resolution makes the render helper encode at that size, with the scale taken
        // from the source width. Example: 1920 requested on a 1280-wide frame gives scale 1.5. The
        // extra texture helper is used instead on devices that are not real dual-camera devices.
        if (needSurface && size != null && resolution.getWidth() != 0 && resolution.getHeight() != 0) {
            mUseRecordScreen = true;
            if (!mIsRealDualCameraDevice && mTextureRenderHelper != null) {
                mTextureRenderHelper.recordWithAudio(mAudioEnabled);
                mTextureRenderHelper.startRecording(path, resolution.getWidth(), resolution.getHeight(), resolution.getWidth() * 1.0f / size.getWidth());
            } else {
                mRenderHelper.recordWithAudio(mAudioEnabled);
                mRenderHelper.startRecording(path, channel, resolution.getWidth(), resolution.getHeight(), resolution.getWidth() * 1.0f / size.getWidth());
            }
        } else if (needSurface && size != null) {

            // With pixel scaling enabled, the device records the stream itself with the given
            // stream type, ratio and gop.
            if (com.bravora.commonutils.odm.JAODMManager.mJAODMManager.getJaMe().isPixelScaleEnable()) {
                mUseRecordScreen = false;
                mMonitorDevice.startRecord(path, channel, resolution.getWidth(),resolution.getHeight(),streamType, ratio,gop);
            } else {
                // Same upscaling as capture: 1280x720 becomes 1920x1080 at 1.5, and frames smaller
                // than 1280x720 are scaled to width 1280, with 800x448 treated as height 450. Only
                // an upscale (ratio above 1) makes the render helper encode; larger frames are
                // recorded by the device.
                int frameWidth = size.getWidth();
                int frameHeight = size.getHeight();
                float ratio1 = 1.0f;
                if (size.getWidth() == 1280 && size.getHeight() == 720) {
                    ratio1 = 1.5f;
                    frameWidth = 1920;
                    frameHeight = 1080;
                } else if (size.getWidth() < 1280 && size.getHeight() < 720) {
                    int realHeight = size.getHeight();
                    if (size.getWidth() == 800 && size.getHeight() == 448) {
                        realHeight = 450;
                    }
                    ratio1 = 1280.0f / size.getWidth();
                    frameWidth = 1280;
                    frameHeight = (int) (realHeight * ratio1);
                }

                if (ratio1 > 1.0f) {
                    mUseRecordScreen = true;
                    if (!mIsRealDualCameraDevice && mTextureRenderHelper != null) {
                        mTextureRenderHelper.recordWithAudio(mAudioEnabled);
                        mTextureRenderHelper.startRecording(path, frameWidth, frameHeight, ratio1);
                    } else {
                        mRenderHelper.recordWithAudio(mAudioEnabled);
                        mRenderHelper.startRecording(path, channel, frameWidth, frameHeight, ratio1);
                    }
                } else {
                    mUseRecordScreen = false;
                    mMonitorDevice.startRecord(path, channel, resolution.getWidth(),resolution.getHeight(),streamType, ratio,gop);
                }
            }
        } else if (needSurface && size != null && size.getWidth() < 1280 && size.getHeight() < 720) {
            mUseRecordScreen = true;

            int realHeight = size.getHeight();
            if (size.getWidth() == 800 && size.getHeight() == 448) {
                realHeight = 450;
            }
            float ratio1 = 1280.0f / size.getWidth();
            int frameHeight = (int) (realHeight * ratio1);
            if (!mIsRealDualCameraDevice && mTextureRenderHelper != null) {
                mTextureRenderHelper.recordWithAudio(mAudioEnabled);
                mTextureRenderHelper.startRecording(path, 1280, frameHeight, ratio1);
            } else {
                mRenderHelper.recordWithAudio(mAudioEnabled);
                mRenderHelper.startRecording(path, channel, 1280, frameHeight, ratio1);
            }
        } else {
            // Without a surface or a known frame size, the device records at the requested
            // resolution.
            mUseRecordScreen = false;
            mMonitorDevice.startRecord(path, channel, resolution.getWidth(),resolution.getHeight(),streamType, ratio,gop);
        }

        JALog.d(TAG, () -> "startRecording [mUseRecordScreen]: " + mUseRecordScreen);

        // onRecordStart fires for every path here, before any encoder or device has confirmed the
        // start.
        if (mRecordCallback != null) mRecordCallback.onRecordStart();
    }

    /**
     * Returns false when the channel is not recording. Otherwise it clears the channel's state
     * before stopping, so that isRecording is already false during the stop callbacks.
     */
    @Override
    public boolean stopRecording(int channel, boolean needImmediate) {
        String filePath = mRecordFiles.get(channel);
        if (filePath == null) {
            return false;
        }
        mRecordFiles.remove(channel);
        mTotalRecordDurations.delete(channel);

        // The encoder stopped is the one chosen when recording started: the extra texture helper
        // on non-dual devices that have one, otherwise the surface helper. This path sends no
        // record callback here.
        if (mUseRecordScreen) {
            mUseRecordScreen = false;
            if (!mIsRealDualCameraDevice && mTextureRenderHelper != null) {
                mTextureRenderHelper.stopRecording(needImmediate);
            } else {
                mRenderHelper.stopRecording(needImmediate);
            }
        } else {
            mMonitorDevice.stopRecord(channel);

            if (mRecordCallback != null) {
                // An immediate stop on an already stopped player is reported through
                // onRecordStopVideoStop instead of onRecordStop.
                if (needImmediate && mIsStopped) {
                    mRecordCallback.onRecordStopVideoStop(filePath);
                } else {
                    mRecordCallback.onRecordStop(filePath, needImmediate);
                }
            }
        }// end of else
        return true;
    }

    @Override
    public int getAllStreamSpeed() {
        return mMonitorDevice.getAllStreamSpeed();
    }

    /**
     * Only the current task tag cancels the stored capture request, so a task replaced in
     * bindSurfaceView does nothing.
     */
    @Override
    public void onTimeout(int tag) {
        if (tag == mTimeoutTag) {
            doCancelCaptureImage(mCaptureRequest);
        }
    }

    protected void doCancelCaptureImage(int req) {
        if (mMonitorDevice != null) {
            mMonitorDevice.cancelCaptureImage(req, mCaptureChannel);
        }
    }

    /**
     * Removes PROP_HARDWARE_ON from props before the superclass sees them, so this method alone
     * handles it. It returns false when the key is absent or the device is marked unsupported. A
     * non-Boolean value throws IllegalArgumentException.
     */
    private boolean handleSwitchHardware(Map<String, Object> props) {
        Object value = props.remove("PROP_HARDWARE_ON");
        if (value == null) {
            return false;
        }
        // 如果此型号设备硬解码初始化失败，不允许开启硬解码
        Boolean hwSupport = sHWSupportMap.get(mMonitorDevice.getConnectKey());
        if (hwSupport != null && !hwSupport) {
            return false;
        }
        boolean switchOn = false;
        try {
            switchOn = (Boolean) value;
        } catch (ClassCastException e) {
            throw new IllegalArgumentException("value of PROP_HARDWARE_ON is illegal");
        }
        // Acts only when the requested state differs from the current one. When
        // HWDecoder.checkSupportSize returns null, switching on silently does nothing and the
        // property stays off.
        if (switchOn != isHardwareOn()) {
            if (switchOn) {
                Size supportSize = HWDecoder.checkSupportSize();
                if (supportSize != null) {
                    onHardwareEnabled(supportSize.getWidth(), supportSize.getHeight());
                }
            } else {
                onHardwareDisabled();
            }
        }
        return true;
    }

    /**
     * Only marks hardware mode on; the decoder itself is created by renderHardwareTexture when the
     * next hardware frame arrives.
     */
    protected void onHardwareEnabled(int width, int height) {
        mPropertyValue.put("PROP_HARDWARE_ON", true);
    }

    /***
     * 关闭硬解并清除硬解纹理
     */
    protected void onHardwareDisabled(){
        // Zero size and texture tell the render helper to stop drawing the hardware texture. The
        // call is skipped for a released helper, but mRenderHelper must be non-null.
        mPropertyValue.put("PROP_HARDWARE_ON", false);

        if (!mRenderHelper.isReleased()) {
            mRenderHelper.setHardwareTexture(0, 0, 0, 0);
        }
    }

    /**
     * The return value of handleSwitchHardware is not used; it runs first so the superclass never
     * receives PROP_HARDWARE_ON.
     */
    @Override
    public void onPropertyChanged(Map<String, Object> props) {
        handleSwitchHardware(props);
        super.onPropertyChanged(props);
    }

    /**
     * Audio is dropped after stop or before a surface is bound. Playback receives frames only
     * while audio is enabled, but the render helper gets every frame so recordings made through it
     * can include sound.
     */
    @Override
    public void onAudioFrameAvailable(byte[] frame) {
        if (mIsStopped || mRenderHelper == null) {
            return;
        }
        if (mAudioEnabled) {
            JAConnectorV2.nativeEnqueueAudioBuffer(frame, frame.length, mAudioSampleRate);
        }
        mRenderHelper.writeAudioFrame(frame);

        // 双摄设备不录制音频
        if (!mIsRealDualCameraDevice && mTextureRenderHelper != null) {
            mTextureRenderHelper.writeAudioFrame(frame);
        }
    }

    /**
     * Entry point for every video frame. It drops frames from stale connections, falls back from
     * hardware to software decoding when frame types do not fit, then splits the frame among the
     * bound render helpers according to the camera layout.
     */
    @Override
    public void onTextureAvailable(int width, int height, byte[] frame, long time, int length,
                                   int type, int keepAspectRatio, int channel, int srcFlag, long ctx) {
        if (mIsStopped || (mRenderHelper == null && mTextureRenderHelper == null && mTextureRenderHelper1 == null && mTextureRenderHelper2 == null)) {
            return;
        }

        // Counted before any filtering, so frames later dropped as stale are counted too.
        mFrameCount++;

        // A ctx of 0 skips the staleness check. The first non-zero context seen for a srcFlag is
        // cached from the device, and frames whose ctx differs from it are dropped.
        if (ctx != 0) {
            long connectContext = mConnectCtxs.get(srcFlag);
            if (connectContext == 0) {
                // 更新 ConnectContext
                connectContext = mMonitorDevice.getConnectionContext(srcFlag);
                if (connectContext != 0) {
                    mConnectCtxs.put(srcFlag, connectContext);
                }
            }

            if (connectContext != 0 && connectContext != ctx) {
                // 过期数据，不渲染
                return;
            }
        }

        boolean isHardwareOn = isHardwareOn();
        // Types below 15 cannot go to the hardware decoder. The first five are dropped; on the
        // sixth the counter resets and decoding falls back to software. The device is marked
        // unsupported only if HWDecoder.canSupport rejects the frame size.
        if (isHardwareOn && type < 15) {
            // 硬解下连续收到非裸流类型的帧时，关闭硬解
            mInvalidFrameCount++;
            if (mInvalidFrameCount <= 5) {
                return;
            }
            mInvalidFrameCount = 0;
            JALog.d("player", () -> "onTextureAvailable: not raw type, reset hardware state.");

            if (!HWDecoder.canSupport(width, height)) {
                sHWSupportMap.put(mMonitorDevice.getConnectKey(), false);
            }
            onHardwareDisabled();
            if (mHardwareDisableListener != null) {
                mHardwareDisableListener.onDisable(mMonitorDevice, -1);
            }
            // The frame that triggered the fallback is still rendered, through the software branch
            // below.
            isHardwareOn = false;
        }

        if (isHardwareOn) {
            // A true result means a frame was fed to the decoder. Type 16 is passed as the isHevc
            // flag, and the aspect is refreshed for this srcFlag on each fed frame.
            boolean resized = renderHardwareTexture(width, height, frame, length, type == 16, ctx);
            if (resized) {
                if (mRenderHelper != null) mRenderHelper.setKeepAspect(width, height, srcFlag);
            }
        } else {
            if (mTextureRenderHelper != null) {
                // On real dual-camera devices the frame holds two images stacked vertically, so
                // each view gets half the height.
                int fullHeight = height;
                if (mIsRealDualCameraDevice) {
                    fullHeight = height / 2;
                }
                if(mTextureRenderHelper1 != null){
                    // Overlap mode cuts the frame into four horizontal strips. Example: height
                    // 1440 gives 360 per strip, and with length 4000 the values 1000, 2000 and
                    // 3000 are passed to the three texture helpers.
                    if(mTextureRenderHelper2 != null){
                        // overlap mode monitor device
                        height = height / 4;

                        if (mRenderHelper != null) {
                            mRenderHelper.renderVideoTexture(width, height, frame, time, length / 4, type, false, getCropMode(), channel, srcFlag, ctx);
                        }

                        mTextureRenderHelper.renderVideoTexture(width, height, frame, time, length / 4, type, false, 0, channel, srcFlag, ctx);
                        mTextureRenderHelper1.renderVideoTexture(width, height, frame, time, length / 4 * 2, type, false, 0, channel, srcFlag, ctx);
                        mTextureRenderHelper2.renderVideoTexture(width, height, frame, time, length / 4 * 3, type, false, 0, channel, srcFlag, ctx);
                        return;
                    } else if (mIsRealTripleCameraDevice) {
                        // three video mode
                        height = height / 3;

                        // Triple-camera mode cuts the frame into three strips. The two texture
                        // helpers get length / 3 and length / 3 * 2, and the surface helper gets
                        // length / 3 again.
                        mTextureRenderHelper.renderVideoTexture(width, height, frame, time, length / 3, type, false, 0, channel, srcFlag, ctx);
                        mTextureRenderHelper1.renderVideoTexture(width, height, frame, time, length / 3 * 2, type, false, 0, channel, srcFlag, ctx);
                        if (mRenderHelper != null) {
                            mRenderHelper.renderVideoTexture(width, height, frame, time, length / 3, type, false, getCropMode(), channel, srcFlag, ctx);
                        }
                        return;
                    }

                    // fusion mode
                    mTextureRenderHelper.renderVideoTexture(width, fullHeight, frame, time, length / 2, type, false, 1, channel, srcFlag, ctx);
                    // Fusion mode: both texture helpers get the same half-height data, with mode
                    // values 1 and 2 in place of the crop mode.
                    mTextureRenderHelper1.renderVideoTexture(width, fullHeight, frame, time, length / 2, type, false, 2, channel, srcFlag, ctx);
                } else {
                    // single camera or dual camera mode
                    int offset = mIsRealDualCameraDevice ? length / 2 : 0;
                    // Dual-camera devices pass half the length to the texture helper and single
                    // cameras pass 0.
                    mTextureRenderHelper.renderVideoTexture(width, fullHeight, frame, time, offset, type, false, 0, channel, srcFlag, ctx);
                }

                // The surface helper also gets the frame unless a subclass intercepts it through
                // shouldInterceptSurfaceRenderVideoTexture. It receives half the length on
                // dual-camera devices and the full length otherwise.
                if (mRenderHelper != null && !shouldInterceptSurfaceRenderVideoTexture()) {
                    int offset = length;
                    if(mIsRealDualCameraDevice){
                        offset = length / 2;
                    }
                    mRenderHelper.renderVideoTexture(width, fullHeight, frame, time, offset, type, false, getCropMode(), channel, srcFlag, ctx);
                }
                return;
            }

            // No texture views bound: only the surface helper renders from here on, but
            // mRenderHelper must be non-null for the splicing check.
            int cropMode = getCropMode();
            // In splicing mode, crop mode 1 is kept, and any other mode is recomputed from the
            // channel's splicing direction and frame shape. Direction 1 with a portrait frame
            // gives 3. Direction 2 gives 3 for portrait and 4 for landscape. Every other case,
            // including direction 1 with a landscape frame, gives 0.
            if (mRenderHelper.renderMapEnable() && cropMode != 1) {
                // 拼接模式单独处理裁剪模式
                int channelcropMode = mRenderHelper.getChannelSplicingDir(channel);
                if (channelcropMode == 1 && width < height) {
                    cropMode = 3;
                } else if (channelcropMode == 2) {
                    if (width < height) {
                        cropMode = 3;
                    } else {
                        cropMode = 4;
                    }
                } else {
                    cropMode = 0;
                }
                setCropMode(cropMode);
            }

            if (mRenderHelper != null && !shouldInterceptSurfaceRenderVideoTexture()) {
                if (mRenderHelper.renderMapEnable()) {
                    // Maps the channel to its first render slot and its lens count; each lens of
                    // the channel draws into its own slot starting at realRenderIndex.
                    int realRenderIndex = mRenderHelper.getRealRenderIndex(channel);
                    int maxLens = mRenderHelper.getChannelMaxLens(channel);
                    // Vertically spliced multi-lens frames are drawn per lens. Example: a
                    // 1280x1440 frame with two lenses gives two 1280x720 slices, each with half
                    // the length.
                    if (cropMode == 3 && maxLens > 1) {
                        // 竖向拼接的画面按镜头数切分后分别渲染
                        boolean dropFrame = height > width;
                        if (dropFrame) {
                            height = height / maxLens;
                            length = length / maxLens;
                        }

                        long lenTime = time;

                        for (int i = 0; i < maxLens; i++) {
                            // Hidden slots are skipped; the value for lens i comes from offsetData
                            // with i slices of length, and only when the frame was actually cut.
                            if (mRenderHelper.getVisibility(realRenderIndex + i)) {
                                if (dropFrame) {
                                    lenTime = mRenderHelper.offsetData(time, i * length);
                                }
                                mRenderHelper.renderVideoTexture(width, height, frame, lenTime, length, type, false, 0, channel, realRenderIndex + i, ctx);
                            }
                        }
                        return;
                    }

                    // When a multi-lens channel is judged to be showing a single lens, its
                    // splicing info is reset to one row, one column and lens 0 before drawing.
                    if (maxLens > 1 && checkChannelInSingleLens(width, height, channel)) {
                        mRenderHelper.setChannelSplicingInfo(channel, 1, 1, new int[]{0});
                    }
                    mRenderHelper.renderVideoTexture(width, height, frame, time, length, type, false, cropMode, channel, realRenderIndex, ctx);
                } else {
                    mRenderHelper.renderVideoTexture(width, height, frame, time, length, type, false, cropMode, channel, srcFlag, ctx);
                }
            }// end of if (mRenderHelper != null)
        }
    }

    /**
     * OSD frames are drawn when the display mode is above 0 or the helper is set to show OSD.
     */
    @Override
    public void onOSDTextureAvailable(int width, int height, long address, int size, int type, long ctx) {
        if (mIsStopped) {
            return;
        }
        if (mRenderHelper != null) {
            if (mRenderHelper.getDisplayMode() > 0 || mRenderHelper.isShowOSD()) {
                mRenderHelper.renderOSDTexture(width, height, address, size);
            }
        }
    }

    /**
     * This OSD variant draws only when the display mode is above 0.
     */
    @Override
    public void onOSDTextureAvailable2(String format, long address) {
        if (mIsStopped) {
            return;
        }
        if (mRenderHelper != null) {
            if (mRenderHelper.getDisplayMode() > 0) {
                mRenderHelper.renderOSDTexture2(format);
            }
        }
    }

    /**
     * Feeds one compressed frame to the hardware decoder and returns true when it was accepted.
     * Frames below 1280x720 release the decoder and return false. A size the device cannot decode
     * marks it unsupported and notifies the listener with -2.
     */
    private boolean renderHardwareTexture(int width, int height, byte[] frame, int length, boolean isHevc, long context) {
        // Both sides must reach the minimum: 1280x720 is accepted and 1280x719 is not.
        if (width < 1280 || height < 720) {
            releaseHardwareDecoder();
            return false;
        }
        if (mHWDecoder == null) {
            if (!HWDecoder.canSupport(width, height)) {
                sHWSupportMap.put(mMonitorDevice.getConnectKey(), false);
                onHardwareDisabled();
                if (mHardwareDisableListener != null) {
                    mHardwareDisableListener.onDisable(mMonitorDevice, -2);
                }
                return false;
            }
            initHardwareDecoder();
        }
        // An initialised decoder is re-created only when the size changes; an uninitialised one is
        // configured without release.
        if (mHWDecoder.isInited()) {
            // The decoder is reconfigured when either width or height differs from its current
            // size.
            if (width != mHWDecoder.getWidth() || height != mHWDecoder.getHeight()) {
                configHardwareDecoder(width, height, isHevc, true);
            }
        } else {
            configHardwareDecoder(width, height, isHevc, false);
        }
        // Init can fail inside configHardwareDecoder, so the state is checked again; on failure
        // the decoder is released and the frame is not rendered.
        if (mHWDecoder.isInited()) {
            // The listener and decoder callback are set again for every frame. Each frame is tied
            // to its connection context, and once the decoder has output, image texture 0 is
            // removed.
            mRenderHelper.setRenderListener(mRenderListener, context);
            mHWDecoder.setDecoderCallback(new DecoderCallback() {
                @Override
                public void onDecoderAvailable() {
                    mRenderHelper.removeImageTexture(0);
                }
            });
            mHWDecoder.inputCompressBuffer(frame, length);

        } else {
            releaseHardwareDecoder();
            return false;
        }
        return true;
    }

    /**
     * Reuses the decoder cached for this view or creates and caches one, then installs the
     * listeners; the decoder is configured later by configHardwareDecoder.
     */
    private void initHardwareDecoder() {
        HWDecoder decoder = (HWDecoder) sCodecs.get(mJAGLSurfaceView.hashCode());
        if (decoder == null) {
            decoder = new HWDecoder();
            sCodecs.put(mJAGLSurfaceView.hashCode(), decoder);
        }
        mHWDecoder = decoder;

        activeHWDecoder();
    }

    /**
     * The capture callback forwards the decoder's capture result to every registered capture
     * callback, including the constructor's one that cancels the timeout. A decoder error releases
     * the decoder and notifies the disable listener with -3.
     */
    private void activeHWDecoder(){
        mHWDecoder.setCaptureCallback(new CaptureCallback() {
            @Override
            public void onCapture(boolean success, int channel, int req) {
                if (mCaptureCallbackList != null && !mCaptureCallbackList.isEmpty()) {
                    for (Iterator iterator = mCaptureCallbackList.iterator(); iterator.hasNext(); ) {
                        CaptureCallback captureCallback = (CaptureCallback) iterator.next();
                        captureCallback.onCapture(success, channel, req);
                    }
                }
            }
        });

        mHWDecoder.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                releaseHardwareDecoder();
                if (mHardwareDisableListener != null) {
                    mHardwareDisableListener.onDisable(mMonitorDevice, -3);
                }
                // Returns false, so MediaPlayer.OnErrorListener reports the error as not handled.
                return false;
            }
        });
    }

    /**
     * Runs decoder setup on the GL thread, because the decoder's surface and texture must be
     * created there. The calling thread then waits for it.
     */
    private void configHardwareDecoder(final int width, final int height, final boolean isHevc, final boolean reInit) {
        // A one-element array lets the GL-thread Runnable report completion to this method's local
        // wait loop.
        final boolean[] result = new boolean[1];
        mJAGLSurfaceView.queueEvent(new Runnable() {
            @Override
            public void run() {
                if (reInit) {
                    mHWDecoder.release();
                }
                mHWDecoder.initSurface();
                try {
                    mHWDecoder.init(width, height, isHevc);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // Set after init even if it threw IOException, so the waiting thread learns of
                // failure only by checking isInited afterwards.
                result[0] = true;
            }
        });
        // 等待 GL 线程完成初始化，最多约 1000ms
        int count = 0;
        // Polls every 1 ms and gives up after about 1000 tries. On timeout the caller continues
        // with a decoder that may still be uninitialised.
        while (!result[0]) {
            try {
                Thread.sleep(1);
                count++;
                if (count > 1000) {
                    break;
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
                continue;
            }
        }
    }

    /**
     * Turns hardware mode off first, then removes the view's decoder from sCodecs and releases it
     * if it was initialised. Both mJAGLSurfaceView and mRenderHelper must be non-null.
     */
    private void releaseHardwareDecoder() {
        onHardwareDisabled();
        HWDecoder decoder = (HWDecoder) sCodecs.get(mJAGLSurfaceView.hashCode());
        if (decoder != null) {
            sCodecs.remove(mJAGLSurfaceView.hashCode());
            if (decoder.isInited()) {
                decoder.release();
            }
        }
        mHWDecoder = null;
    }

    /**
     * Registered on the render helper by renderHardwareTexture, so it runs before each draw on the
     * GL thread.
     */
    private final RenderListener mRenderListener = new RenderListener() {

        @Override
        public void beforeDraw() {
            if (mIsStopped || !isHardwareOn() || mHWDecoder == null || !mHWDecoder.isInited()) {
                return;
            }
            // Loads the newest decoded image only when the decoder reports an update. It then
            // draws into the decoder's offscreen texture and passes that texture id and size to
            // the render helper.
            if (mHWDecoder.GetUpdateSurface()) {
                mHWDecoder.UpdateSurfaceImage();
            }
            mHWDecoder.Draw(null);
            mRenderHelper.setHardwareTexture(mHWDecoder.getWidth(), mHWDecoder.getHeight(), mHWDecoder.mOffscreenTexture, 0);
        }
    };

    /**
     * Reads the PROP_HARDWARE_ON property value; final, so subclasses cannot override how the mode
     * is read.
     */
    @Override
    public final boolean isHardwareOn() {
        return (Boolean) mPropertyValue.get("PROP_HARDWARE_ON");
    }

    @Override
    public RenderPipe getCurrentRender() {
        // The superclass result is ignored; the surface render helper is always returned.
        super.getCurrentRender();
        return mRenderHelper;
    }

    /**
     * For a GroupDevice, returns the index of the camera whose connect key equals uid and whose
     * channel matches. Otherwise, or when no camera matches, the channel is returned unchanged.
     */
    protected final int findRealChannelIndex(String uid, int channel) {
        if (mMonitorDevice instanceof GroupDevice) {
            GroupDevice wrapDevice = (GroupDevice) mMonitorDevice;
            for (int i = 0; i < wrapDevice.getChannelCount(); i++) {
                MonitorCamera camera = wrapDevice.getCamera(i);
                if (uid.equals(camera.getConnectKey()) && camera.getChannel() == channel) {
                    return i;
                }
            }
        }
        return channel;
    }

    /**
     * Per-channel uptime in milliseconds when checkChannelInSingleLens last started or restarted
     * its timing; 0 means not started.
     */
    private final SparseLongArray mRenderCheckTimes = new SparseLongArray();

    /**
     * Calls isFishEyeSmartDoorLock on the device's extra object by reflection. The result is false
     * when there is no extra, the method is missing, or the call fails. It decides whether
     * bindSurfaceView creates a fisheye render helper.
     */
    private boolean isAnykaFisheyeDevice() {
        Object deviceWrapper = mMonitorDevice.getExtra();
        boolean val = false;
        if (deviceWrapper != null) {
            try {
                Method method = deviceWrapper.getClass().getMethod("isFishEyeSmartDoorLock");
                val = (boolean) method.invoke(deviceWrapper);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        JALog.i(TAG, mMonitorDevice.getConnectKey() + " -> isAnykaFisheyeDevice: " + val);
        return val;
    }

    /**
     * Decides whether a multi-lens channel should be drawn as a single lens. Devices with one
     * channel always get false. Type 0 with loaded options and channel status null or 0 gives true
     * at once and clears the timer.
     */
    private boolean checkChannelInSingleLens(int width, int height, int channel) {
        if (mMonitorDevice != null) {
            if (mMonitorDevice.getChannelCount() == 1) {
                return false;
            }
            Options options = mMonitorDevice.getOptions();
            Integer status = options.getChannelStatus(channel);
            if (getType() == 0 && options.isGot() && (status == null || status == 0)) {
                mRenderCheckTimes.put(channel, 0);
                return true;
            }
            // Timing: the first call stores the time and returns false, and calls under 500 ms
            // later return false. From 5000 ms on, the timer restarts and the call returns false.
            // Between those, the timer is updated and landscape frames return true; for example a
            // call 1200 ms after the start with a 1920x1080 frame returns true.
            long startTime = mRenderCheckTimes.get(channel);
            if (startTime == 0) {
                mRenderCheckTimes.put(channel, SystemClock.uptimeMillis());
            } else if (Math.abs(SystemClock.uptimeMillis() - startTime) < 500) {
                return false;
            } else if (Math.abs(SystemClock.uptimeMillis() - startTime) >= 5000) {
                mRenderCheckTimes.put(channel, SystemClock.uptimeMillis());
            } else {
                mRenderCheckTimes.put(channel, SystemClock.uptimeMillis());
                if (width > height) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * True only when the extra object's simple class name is DeviceWrapper and its
     * isRealTripleCameraDevice method, called by reflection, returns true; any failure gives
     * false.
     */
    protected boolean isRealTripeDevice(){
        if(mMonitorDevice == null)
            return false;

        Object deviceWrapper = mMonitorDevice.getExtra();
        if(deviceWrapper == null)
            return false;

        if(!"DeviceWrapper".equals(deviceWrapper.getClass().getSimpleName()))
            return false;

        try {
            Method method = deviceWrapper.getClass().getMethod("isRealTripleCameraDevice");
            return  (boolean) method.invoke(deviceWrapper);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Hook for subclasses: returning true stops onTextureAvailable from drawing video on the
     * surface render helper.
     */
    protected boolean shouldInterceptSurfaceRenderVideoTexture() {
        return false;
    }
}
