package com.bravora.modulemain.mvpdisplay.contact;

import android.os.Bundle;

import com.bravora.commonutils.mvpbase.MvpPresenter;
import com.bravora.commonutils.mvpbase.MvpView;
import com.bravora.commonutils.weight.GLSurfaceViewOrg;
import com.bravora.modulemain.utils.TalkingAnimationManager;
import com.dalvafen.bussiness.player.RenderPipe;
import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;

/**
 * Contract of the push's alarm screen and its live presenter: the device's live picture, talk and
 * call, the siren, the stream (definition) and the 4G data checks.
 */
public interface PushAlertMessageControlContact {

    /** Hears a 4G device's data use: code 0 when it was had. */
    interface IotTrafficCallback {
        void onResult(int code, long totalKbs, long playTotalKbs);
    }

    interface IView extends MvpView {
        GLSurfaceViewOrg getGLSurfaceView();

        void onRenderInit(RenderPipe renderPipe);

        void showPlayError(int errorCode, int channel);

        void showLoadingDialog();

        void hideLoadingDialog();

        /** The device's talk kind (two-way call or intercom) is known. */
        void updateTwoWayTalk();

        void showCallResult(boolean success, boolean disableMicrophone);

        void showHangupResult(boolean enableMicrophone);

        void onDeviceHangUp();

        /** The siren wants the user's confirmation first. */
        void showAlarmDialog();

        /** The siren sounds: its countdown runs. */
        void showCountdown();

        void cancelAlarmStateShow();

        void connectStatusChange();

        void showSteamDisconnectStatus();

        void showRecordingResult(boolean success, long recordTime);

        void updateOnTrialTipsFromLive(int secondsPlayed);

        void hideIOTOnTrialTipsFromLive(DeviceWrapper deviceWrapper, int errorState, boolean isWatch);

        void changeStream(int streamType);
    }

    interface Presenter extends MvpPresenter<IView> {

        void setArguments(Bundle args);

        /** Plays the device's live picture on the view's display. */
        void startPlay();

        void stopPlay();

        /** Whether the live picture (live true) or the recording must not be played. */
        boolean noNeedPlay(boolean live);

        void capture();

        void startRecord();

        void stopRecord(boolean showToast);

        boolean isRecording();

        void enableSound(boolean on);

        boolean isChannelSplicing();

        /** 0 the main (HD) stream, 1 the sub (SD) one. */
        int getStreamType();

        void changeStream(int streamType);

        boolean isSupportTwoWayTalk();

        void call();

        void hangup();

        void talk(boolean twoWay);

        void releaseTalk();

        void registerTalkingCallback(TalkingAnimationManager callback, boolean replace);

        void alarm();

        void cancelAlarm();

        /** The siren sounds without asking from now on. */
        void disablePreviewAlarmTips();

        void checkIotTraffic(IotTrafficCallback callback);

        void checkIOTOnTrialInfo();

        boolean isIOTOnTrialPackage(boolean live);

        int getIOTOnTrialCanUseTime();

        int getIOTOnTrialPlayOnce();

        boolean shouldShowUseTraffic2MinToast();
    }
}
