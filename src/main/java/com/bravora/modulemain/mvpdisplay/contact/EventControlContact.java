/*
 * Splits event playback into a view and a presenter that is typed to it through
 * MvpPresenter<IView>. The presenter takes its arguments as a Bundle and searches a day's events.
 * It answers lookups by time and plays, seeks, records and downloads on the chosen channel. The
 * view supplies the GL surface and up to three textures, and it receives the search, play, record
 * schedule, cloud and battery states. EventLogger is what getLogger returns, and it notes a
 * finished connection.
 */
package com.bravora.modulemain.mvpdisplay.contact;

import android.os.Bundle;

import com.app.jagles.video.GLRenderHelper;
import com.app.jagles.view.GLTextureView;
import com.bravora.commonutils.mvpbase.MvpPresenter;
import com.bravora.commonutils.mvpbase.MvpView;
import com.bravora.commonutils.weight.GLSurfaceViewOrg;
import com.dalvafen.bussiness.device.event.AIAbstractInfo;
import com.dalvafen.bussiness.device.event.EventProperty;
import com.dalvafen.bussiness.player.RenderPipe;
import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;

import java.util.List;

/**
 * Playback of recorded events (cloud or built-in storage): the presenter searches a day's events
 * and plays them on the view's surface; the view shows the results, the play time and the
 * service states.
 */
public interface EventControlContact {

    /** What the view records of a connection for its statistics. */
    interface EventLogger {
        void connectFinish();
    }

    interface IView extends MvpView {
        EventLogger getLogger();

        GLSurfaceViewOrg getGLSurfaceView();

        GLTextureView getGLTextureView();

        /**
         * The numbered texture getters pair with onGLRenderHelperInit1 and onGLRenderHelperInit2,
         * so each of the three textures has its own render helper callback.
         */
        GLTextureView getGLTextureView1();

        GLTextureView getGLTextureView2();

        void onGLRenderHelperInit(GLRenderHelper helper);

        void onGLRenderHelperInit1(GLRenderHelper helper);

        void onGLRenderHelperInit2(GLRenderHelper helper);

        void onRenderInit(RenderPipe renderPipe);

        void onSearchStart(int fromTimeInSec);

        /** The events of the searched day (null: none); success false: the search failed. */
        void showSearchResult(boolean success, List<EventProperty> events, int fromTimeInSec);

        void showRecordSchedule(List<EventProperty> schedule, int channel);

        void onSeekSuccess(int timeInSec);

        void showPlayTime(long timeInMillis);

        /**
         * This overload also passes an end time in seconds, while the play time itself is in
         * milliseconds.
         */
        void showPlayTime(long timeInMillis, int endTimeInSec);

        void showPlayButton();

        void hidePlayButton();

        void sendReplayState(int replayMode);

        void showLoading();

        void showNoRecord();

        void showPlayError(int errorCode, int channel);

        void showPlayCompleted(boolean lastPlay);

        void showExpirePlayCompleted(boolean expired, boolean freeService);

        void hideRecordStatus();

        void restart();

        void onTFCardDetected();

        void showNormalCloudLayout();

        void showNoCloudAndBuy();

        void showCloudDisabledWithShare();

        void showCloudNotBoughtWithShare();

        void showCloudDisabledAndOpen();

        void showCloudCanMigration();

        void showCloudExpiring(String tips);

        void showEnableMotionDialog(String uid, int channel);

        void showBatteryTips(int batterySaveStatus, int batteryPercent, boolean supportPtzMt);

        void showDownloadResult(boolean success);

        void handleProgressChanged(int progress);
    }

    interface Presenter extends MvpPresenter<IView> {
        void setArguments(Bundle bundle);

        void init();

        /**
         * enabled can be read back through isEnabled; render has no getter in this contract.
         */
        void setEnabled(boolean enabled, boolean render);

        boolean isEnabled();

        void onResume();

        void onPause();

        void selectChannel(int channel);

        int getCurrentChannel();

        DeviceWrapper getDeviceWrapper();

        void setSearchCacheTime(int seconds);

        void searchSameDayRecord(long date);

        /**
         * This overload adds force to the search. The search methods take the date as a long,
         * while events are looked up by int seconds.
         */
        void searchSameDayRecord(long date, boolean force);

        void preSearchSameDayRecord(long date);

        void searchOnExistSession(boolean searchIfNotExist, long date);

        /**
         * Because date is a varargs parameter, a call with no date passes an empty array, not
         * null.
         */
        List<EventProperty> getRecords(String... date);

        void loadRecordSchedule();

        List<EventProperty> findEvents(int from, int to);

        EventProperty findEvent(int time);

        AIAbstractInfo getAIAbstractInfo(int time);

        boolean startPlay(int time);

        /**
         * Both startPlay forms, as well as playNext, seekToTime, pausePlay and stopPlay, return a
         * boolean the caller can check.
         */
        boolean startPlay(int time, boolean next);

        boolean playNext();

        boolean seekToTime(int time);

        boolean pausePlay();

        boolean stopPlay();

        /** Stops the play; ui: the screen shows it stopped. */
        default boolean stopPlay(boolean ui) {
            // The default ignores ui and returns whatever stopPlay() returns, so an implementation
            // that acts on ui has to override it.
            return stopPlay();
        }

        boolean reconnectAndPlay(int time);

        void changeReplayMode(int replayMode, int progress);

        int getCurrentReplayMode();

        boolean isSupportFastMode();

        boolean is4GSpeedLimited();

        String getReferModelfromOperation();

        void enableSound(boolean enable);

        /** Turns the sound on or off; the flags tell who asked, which the sound does not depend on. */
        default void enableSound(boolean enable, boolean... flags) {
            // Only enable is passed on. A call with a single boolean picks the non-varargs
            // enableSound, so this default runs only when flags are given.
            enableSound(enable);
        }

        void capture();

        void startRecord();

        void stopRecord(boolean ui);

        boolean isRecording();

        /**
         * Recording can be asked about for the current state or for a given channel.
         */
        boolean isRecording(int channel);

        boolean checkRecording();

        boolean checkRecording(String msg);

        boolean isChannelSplicing();

        void screenOrientationChange(int orientation);

        void checkAlarmEnable();

        void checkBatterySaveStatus();

        void updateBatterySave();

        /**
         * The start time and the duration are both ints, and timeInSec is in seconds like the
         * other time arguments.
         */
        void downloadRecord(int timeInSec, int duration);

        void stopDownload();

        String getDownloadRecordPath();

        boolean isUsingOtherCard();

        void gotoTfCardSetting();

        void rememberLastBackToTime(int timeInSec);

        Bundle getCloudStoreBundle();

        boolean isThirdDevice(String thirdChannel);

        void recordPlotLog(int code, boolean upload);

        boolean isEnableEventSound();

        void saveEnableEventSound(boolean enable);

        boolean maybeOnTrialTimeCountTimeOut();

        boolean forceFormatTFCard();

        void cancelForceFormatTFCard();

        boolean isNvrDevice();

        void onClickLive();

        void release();
    }
}
