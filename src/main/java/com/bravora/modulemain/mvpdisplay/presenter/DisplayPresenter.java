package com.bravora.modulemain.mvpdisplay.presenter;

import android.os.Bundle;

import com.app.jagles.player.JAPlayer;
import com.app.jagles.view.JAGLSurfaceView;
import com.bravora.commonutils.mvpbase.BasePresenter;
import com.bravora.modulemain.mvpdisplay.contact.DisplayContactView;
import com.dalvafen.bussiness.player.DevicePlayer;
import com.dalvafen.modulelist.manager.DeviceListManager;
import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;

/**
 * Plays one device (its "uid_key" argument) on the view's surface through the device's live
 * player: once attached it creates the player and hands it to the view, then connects the device
 * (the view hears the player ready and asks for the channels to play). Play errors go to the
 * view; sound and talk switch the player's audio (talking mutes what the device sends).
 */
public class DisplayPresenter extends BasePresenter<DisplayContactView> {

    private DeviceWrapper mWrapper;
    private int mChannel;
    private JAPlayer mPlayer;
    private boolean mAudioEnabled;
    private boolean mTalking;

    public void initData(Bundle bundle) {
        mWrapper = DeviceListManager.getDefault().findDevice(bundle.getString("uid_key"));
        mChannel = bundle.getInt("channel", 0);
    }

    @Override
    public void attachView(DisplayContactView view) {
        super.attachView(view);
        if (mWrapper == null || !(view.getSurfaceView() instanceof JAGLSurfaceView)) {
            return;
        }
        JAGLSurfaceView surface = (JAGLSurfaceView) view.getSurfaceView();
        mPlayer = (JAPlayer) mWrapper.getDevice().createLivePlayer(surface.hashCode());
        mPlayer.bindSurfaceView(surface);
        mPlayer.setChannel(mChannel);
        mPlayer.setOnPlayErrorListener((device, code, channel) -> {
            if (getView() != null) {
                getView().onPlayError(code, channel);
            }
        });
        view.onPlayerCreated(mPlayer);
        mPlayer.prepare();
    }

    public void setChannel(int channel) {
        mChannel = channel;
    }

    /** The channels to play on the view's screens (one screen here). */
    public void openChannels(int[] screens, int[] channels, int[] streamTypes) {
        if (channels != null && channels.length > 0 && mPlayer != null) {
            mChannel = channels[0];
            mPlayer.setChannel(mChannel);
        }
    }

    public void startPlay(boolean autoConnect, boolean fromUser) {
        if (mPlayer != null) {
            mPlayer.start();
        }
    }

    public void pausePlay() {
        if (mPlayer != null) {
            mPlayer.pause();
        }
    }

    public void resumePlay() {
        if (mPlayer != null) {
            mPlayer.resume();
        }
    }

    public void setAudioEnabled(boolean enabled, boolean fromUser) {
        mAudioEnabled = enabled;
        applyAudio();
    }

    public void switchAudio(boolean enabled, boolean fromUser, boolean save) {
        setAudioEnabled(enabled, fromUser);
    }

    /** Starts talking to the device; the view hears whether the talk started. */
    public void call() {
        mTalking = mPlayer != null && mWrapper.getDevice().isConnected(mChannel);
        applyAudio();
        if (getView() != null) {
            getView().onTalkResult(mTalking, false);
        }
    }

    /** Mutes the microphone path of the talk; the stand-in device takes no sound from the app. */
    public void setTalkMuted(boolean muted) {
    }

    public void stopTalk() {
        mTalking = false;
        applyAudio();
    }

    /** Frees the talk's microphone; see setTalkMuted. */
    public void releaseTalk() {
    }

    private void applyAudio() {
        if (mPlayer != null) {
            mPlayer.enableAudio(mAudioEnabled && !mTalking);
        }
    }

    @Override
    public void detachView() {
        if (mPlayer != null) {
            mPlayer.release(true);
            mPlayer = null;
        }
        super.detachView();
    }
}
