/*
 * Streams one channel of a device, looked up by uid, into a GL surface. It reuses a JAPlayer
 * already attached to that surface, or creates one and binds it to the surface. setArguments must
 * run before startPlay. The first startPlay call installs the first-frame, error and capture
 * listeners, and each posts its work to the main thread before it touches the pipe or the view.
 * Audio is enabled only while sound is on and talk is off. Capture and recording start only while
 * the selected channel plays, and stopPlay ends any recording before it stops the player.
 */
package com.bravora.modulemain.mvpdisplay.presenter;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.app.jagles.player.JAPlayer;
import com.app.jagles.view.JAGLSurfaceView;
import com.bravora.commonutils.mvpbase.BasePresenter;
import com.bravora.commonutils.pojo.Size;
import com.bravora.commonutils.utils.FileUtil;
import com.bravora.modulemain.mvpdisplay.contact.LiveControlContact;
import com.dalvafen.bussiness.device.base.MonitorDevice;
import com.dalvafen.bussiness.player.Player;
import com.dalvafen.bussiness.player.RenderPipe;
import com.dalvafen.modulelist.manager.DeviceListManager;
import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;

import java.io.File;
import java.util.List;

/**
 * Plays the live stream of the device of the arguments ("uid_key", "channel") on a display
 * surface: the device's live player of that surface (created and bound once, shared by the
 * portrait and landscape panels) connects with the device password the account's list gives,
 * and reports the first frame or the error. Captures and recordings go to the app's download
 * folder of the device.
 */
public class X35LiveControlPresenter extends BasePresenter<LiveControlContact.IView> implements LiveControlContact.Presenter {

    /**
     * Player callbacks are posted through this main-looper handler, so the loading indicator and
     * view updates run on the UI thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private DeviceWrapper mWrapper;
    private int mChannel;
    private JAPlayer mPlayer;
    private RenderPipe mPipe;
    /**
     * The user's sound choice, kept even while talking mutes the audio, so that it can be restored
     * when talk ends.
     */
    private boolean mSoundOn;
    private boolean mTalking;
    private String mRecordPath;
    private String mCapturePath;

    @Override
    public void setArguments(Bundle args) {
        // The result is null when the uid is not in the device list, and startPlay then returns at
        // once.
        mWrapper = DeviceListManager.getDefault().findDevice(args.getString("uid_key"));
        mChannel = args.getInt("channel", 0);
    }

    @Override
    public void startPlay(JAGLSurfaceView surface) {
        if (mWrapper == null || surface == null) {
            return;
        }
        MonitorDevice device = mWrapper.getDevice();
        // Setup runs once per presenter, so listeners are added a single time; later calls only
        // restart playback.
        if (mPlayer == null) {
            List<Player> players = device.getAttachPlayers(surface.hashCode());
            // The player is keyed by surface.hashCode(), and an existing one is reused only when
            // the first attached player is a JAPlayer. Otherwise a new player is created and bound
            // to the surface, which yields its render pipe.
            if (players.isEmpty() || !(players.get(0) instanceof JAPlayer)) {
                mPlayer = (JAPlayer) device.createLivePlayer(surface.hashCode());
                mPipe = mPlayer.bindSurfaceView(surface);
            } else {
                mPlayer = (JAPlayer) players.get(0);
                mPipe = mPlayer.getCurrentRender();
            }
            mPlayer.setOnRenderedFirstFrameListener((d, channel) -> mHandler.post(() -> {
                mPipe.dismissLoading(channel);
                if (getView() != null) {
                    getView().onPlaying(channel);
                }
            }));
            mPlayer.setOnPlayErrorListener((d, code, channel) -> mHandler.post(() -> {
                mPipe.dismissLoading(channel);
                if (getView() != null) {
                    getView().onPlayError(code, channel);
                }
            }));
            mPlayer.addCaptureCallback((success, channel, req) -> mHandler.post(() -> {
                // Capture requests carry mChannel + 1 (channel 0 sends request 1), so results for
                // other requests are ignored.
                if (getView() != null && req == mChannel + 1) {
                    getView().onCaptureResult(success, mCapturePath);
                }
            }));
            if (getView() != null) {
                getView().onRenderInit(mPipe);
            }
        }
        // If the selected channel already plays, the method returns so the stream is not
        // restarted.
        if (mPlayer.isPlaying(mChannel)) {
            return;
        }
        mPlayer.setChannel(mChannel);
        mPipe.showLoading(mChannel);
        // Applies the same rule as enableSound: sound on but talking gives false.
        mPlayer.enableAudio(mSoundOn && !mTalking);
        mPlayer.start();
    }

    @Override
    public void stopPlay() {
        if (mPlayer != null) {
            // The recording is stopped first so that the view hears it ended while the player
            // still holds the channel.
            stopRecord();
            mPlayer.stop();
        }
    }

    @Override
    public boolean isPlaying() {
        return mPlayer != null && mPlayer.isPlaying(mChannel);
    }

    @Override
    public void selectChannel(int channel) {
        // Only records the choice; the new channel plays on the next startPlay, and recording and
        // capture follow it at once.
        mChannel = channel;
    }

    @Override
    public void capture() {
        if (!isPlaying()) {
            return;
        }
        mCapturePath = new File(FileUtil.getExternalDownloadDir(mWrapper.getUID()), System.currentTimeMillis() + ".jpg").getPath();
        mPlayer.capture(mCapturePath, mChannel + 1, mChannel);
    }

    @Override
    public void startRecord() {
        if (!isPlaying() || isRecording()) {
            return;
        }
        mRecordPath = new File(FileUtil.getExternalDownloadDir(mWrapper.getUID()), System.currentTimeMillis() + ".mp4").getPath();
        mPlayer.startRecording(mRecordPath, mChannel, false, new Size(0, 0), 0, 1f, 25);
        if (getView() != null) {
            // The view is told recording started right after the call, without checking the call's
            // result.
            getView().onRecordChanged(true, mRecordPath);
        }
    }

    @Override
    public void stopRecord() {
        // The view is notified only when stopRecording reports true, so a call with nothing
        // recording stays silent.
        if (mPlayer != null && mPlayer.stopRecording(mChannel, false) && getView() != null) {
            getView().onRecordChanged(false, mRecordPath);
        }
    }

    @Override
    public boolean isRecording() {
        return mPlayer != null && mPlayer.isRecording(mChannel);
    }

    @Override
    public void enableSound(boolean on) {
        mSoundOn = on;
        if (mPlayer != null) {
            mPlayer.enableAudio(on && !mTalking);
        }
    }

    @Override
    public boolean isSoundOn() {
        return mSoundOn;
    }

    @Override
    public void talk(boolean on) {
        mTalking = on;
        // Re-applies the saved sound choice under the new talk state: with sound on, talk on gives
        // enableAudio(false), and talk off gives true.
        enableSound(mSoundOn);
    }

    @Override
    public boolean isTalking() {
        return mTalking;
    }
}
