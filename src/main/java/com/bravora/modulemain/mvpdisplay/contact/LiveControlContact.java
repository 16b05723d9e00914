package com.bravora.modulemain.mvpdisplay.contact;

import android.os.Bundle;

import com.app.jagles.view.JAGLSurfaceView;
import com.bravora.commonutils.mvpbase.MvpPresenter;
import com.bravora.commonutils.mvpbase.MvpView;
import com.dalvafen.bussiness.player.RenderPipe;

/**
 * Contract of the live-view control panels and their presenter, which plays the device's live
 * stream on the screen's surface through the device's player.
 */
public interface LiveControlContact {

    interface IView extends MvpView {

        /** The player was bound to the surface: the screen takes the render pipe. */
        void onRenderInit(RenderPipe pipe);

        /** The first frame of the channel is shown. */
        void onPlaying(int channel);

        /** The device could not be played: its error code (2 not reached, 9 lost, 10 wrong password). */
        void onPlayError(int code, int channel);

        void onCaptureResult(boolean success, String path);

        /** A recording started (path given, stopped false) or stopped and was written. */
        void onRecordChanged(boolean recording, String path);
    }

    interface Presenter extends MvpPresenter<IView> {

        void setArguments(Bundle args);

        /** Plays the selected channel on the surface; the device's player of that surface is reused. */
        void startPlay(JAGLSurfaceView surface);

        void stopPlay();

        boolean isPlaying();

        void selectChannel(int channel);

        /** Writes the shown picture to a JPEG in the app's download folder. */
        void capture();

        void startRecord();

        void stopRecord();

        boolean isRecording();

        void enableSound(boolean on);

        boolean isSoundOn();

        /** Talking to the device mutes the sound from it until the talk ends. */
        void talk(boolean on);

        boolean isTalking();
    }
}
