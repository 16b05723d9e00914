/*
 * Drives the push alarm screen by forwarding live picture, capture, record, sound and talk calls
 * to its own X35LiveControlPresenter. An adapter made in attachView turns that presenter's
 * callbacks into this screen's view calls. setArguments must run for the device to be known, and
 * startPlay then plays on the view's surface when it is a JAGLSurfaceView. A call opens only while
 * mLive reports playing, and alarm shows a confirmation dialog until disablePreviewAlarmTips turns
 * it off. The 4G trial and traffic queries answer fixed zero or false values, except the traffic
 * toast, which follows the device's LTE support.
 */
package com.bravora.modulemain.mvpdisplay.presenter;

import android.os.Bundle;

import com.app.jagles.view.JAGLSurfaceView;
import com.bravora.commonutils.mvpbase.BasePresenter;
import com.bravora.commonutils.weight.GLSurfaceViewOrg;
import com.bravora.modulemain.mvpdisplay.contact.LiveControlContact;
import com.bravora.modulemain.mvpdisplay.contact.PushAlertMessageControlContact;
import com.bravora.modulemain.utils.TalkingAnimationManager;
import com.dalvafen.bussiness.player.RenderPipe;
import com.dalvafen.modulelist.manager.DeviceListManager;
import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;

/**
 * The push's alarm screen's live presenter. The live picture, capture, record, sound and talk go
 * through the live view's presenter (X35LiveControlPresenter) on the screen's display; a call or
 * intercom opens only while the picture plays; the siren asks once before it sounds.
 */
public class PushAlertMessageControlPresenter extends BasePresenter<PushAlertMessageControlContact.IView>
        implements PushAlertMessageControlContact.Presenter {

    /**
     * Attached and detached together with this presenter.
     */
    private final X35LiveControlPresenter mLive = new X35LiveControlPresenter();
    private DeviceWrapper mWrapper;
    private int mStreamType;
    /**
     * Once set by disablePreviewAlarmTips it stays set for this presenter's life, and alarm then
     * goes straight to the countdown.
     */
    private boolean mAlarmTipsDisabled;
    /**
     * Time recording started, read when recording stops to give its length.
     */
    private long mRecordStart;

    @Override
    public void attachView(PushAlertMessageControlContact.IView view) {
        super.attachView(view);
        // The adapter holds the view passed in here and hands the live presenter's events to it.
        mLive.attachView(new LiveControlContact.IView() {
            @Override
            public void onRenderInit(RenderPipe pipe) {
                view.onRenderInit(pipe);
            }

            @Override
            public void onPlaying(int channel) {
                // Playing on any channel reaches the view only as a connection change.
                view.connectStatusChange();
            }

            @Override
            public void onPlayError(int code, int channel) {
                view.showPlayError(code, channel);
            }

            // Capture results are not shown on this screen.
            @Override
            public void onCaptureResult(boolean success, String path) {
            }

            @Override
            public void onRecordChanged(boolean recording, String path) {
                if (recording) {
                    mRecordStart = System.currentTimeMillis();
                } else {
                    // Example: a start at 1000 ms and a stop at 6000 ms report 5000 ms, always as
                    // a success.
                    view.showRecordingResult(true, System.currentTimeMillis() - mRecordStart);
                }
            }
        });
    }

    @Override
    public void detachView() {
        mLive.detachView();
        super.detachView();
    }

    @Override
    public void setArguments(Bundle args) {
        // Null arguments leave the device unset, so noNeedPlay answers true.
        if (args == null) {
            return;
        }
        mWrapper = DeviceListManager.getDefault().findDevice(args.getString("uid_key"));
        mLive.setArguments(args);
    }

    @Override
    public void startPlay() {
        GLSurfaceViewOrg surface = getView() == null ? null : getView().getGLSurfaceView();
        // Any other surface type, or no view, starts nothing.
        if (surface instanceof JAGLSurfaceView) {
            mLive.startPlay((JAGLSurfaceView) surface);
        }
    }

    @Override
    public void stopPlay() {
        mLive.stopPlay();
    }

    /** Nothing plays for a device the account's list does not hold. */
    @Override
    public boolean noNeedPlay(boolean live) {
        return mWrapper == null;
    }

    @Override
    public void capture() {
        mLive.capture();
    }

    @Override
    public void startRecord() {
        mLive.startRecord();
    }

    @Override
    public void stopRecord(boolean showToast) {
        // showToast is not passed on to the live presenter.
        mLive.stopRecord();
    }

    @Override
    public boolean isRecording() {
        return mLive.isRecording();
    }

    @Override
    public void enableSound(boolean on) {
        mLive.enableSound(on);
    }

    @Override
    public boolean isChannelSplicing() {
        return false;
    }

    @Override
    public int getStreamType() {
        return mStreamType;
    }

    @Override
    public void changeStream(int streamType) {
        // The value is only stored and reported to the view; the playing stream is not switched
        // here.
        mStreamType = streamType;
        if (getView() != null) {
            getView().changeStream(streamType);
        }
    }

    /** The devices tell of no two-way (duplex) audio: talk is an intercom. */
    @Override
    public boolean isSupportTwoWayTalk() {
        return false;
    }

    @Override
    public void call() {
        // Read once so the talk and the view's result agree: when nothing is playing there is no
        // talk and the result is a failure.
        boolean playing = mLive.isPlaying();
        if (playing) {
            mLive.talk(true);
        }
        if (getView() != null) {
            getView().showCallResult(playing, false);
        }
    }

    @Override
    public void hangup() {
        // The hang-up is reported to the view right after, with false as its flag.
        mLive.talk(false);
        if (getView() != null) {
            getView().showHangupResult(false);
        }
    }

    @Override
    public void talk(boolean twoWay) {
        // twoWay is ignored: the intercom through mLive always starts.
        mLive.talk(true);
    }

    @Override
    public void releaseTalk() {
        mLive.talk(false);
    }

    /** The devices here give no voice levels while talking, so the wave keeps its default. */
    @Override
    public void registerTalkingCallback(TalkingAnimationManager callback, boolean replace) {
    }

    @Override
    public void alarm() {
        // Without a view the alarm request is dropped.
        if (getView() == null) {
            return;
        }
        if (mAlarmTipsDisabled) {
            getView().showCountdown();
        } else {
            getView().showAlarmDialog();
        }
    }

    @Override
    public void cancelAlarm() {
    }

    @Override
    public void disablePreviewAlarmTips() {
        mAlarmTipsDisabled = true;
    }

    /** Only a 4G device counts its data; the answer is handed on at once. */
    @Override
    public void checkIotTraffic(PushAlertMessageControlContact.IotTrafficCallback callback) {
        callback.onResult(0, 0, 0);
    }

    @Override
    public void checkIOTOnTrialInfo() {
    }

    /** No 4G trial package is held. */
    @Override
    public boolean isIOTOnTrialPackage(boolean live) {
        return false;
    }

    @Override
    public int getIOTOnTrialCanUseTime() {
        return 0;
    }

    @Override
    public int getIOTOnTrialPlayOnce() {
        return 0;
    }

    /** A 4G device plays over the phone's data. */
    @Override
    public boolean shouldShowUseTraffic2MinToast() {
        return mWrapper != null && mWrapper.getLTE().isSupport();
    }
}
