/*
 * The float panel's view and its presenter, bound through MvpPresenter<IView>. The view offers
 * show and hide pairs for the play button, record time, talk state and tips, plus toasts. The
 * presenter holds the arguments Bundle, the device uid and wrapper, and the selected channel. It
 * answers permission, cloud and LTE queries, and it starts settings, the cloud store or migration.
 */
package com.bravora.modulemain.mvpdisplay.contact;

import android.content.Intent;
import android.os.Bundle;

import com.bravora.commonutils.mvpbase.MvpPresenter;
import com.bravora.commonutils.mvpbase.MvpView;
import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;

/**
 * Contract of the float panel over the video (play button, prompts, errors, record and battery
 * state) and its presenter, which knows the device shown.
 */
public interface FloatWidgetContact {

    interface IView extends MvpView {

        void showPlayButton();

        void hidePlayButton();

        /**
         * This is the view's only query: through it the presenter can read back whether the play
         * button is showing.
         */
        boolean isPlayButtonShowing();

        void showRecordStatus(int time);

        void hideRecordStatus();

        /**
         * Takes the index and the total; the presenter's shouldShowPage answers whether paging
         * applies.
         */
        void showPage(int currentIndex, int totalCount);

        void showSignalNUmber(boolean isOpen, int signalNumber);

        void showBatteryInfo(String status, int battery, boolean charging);

        void checkShowLowBatteryTips();

        void changeControlCurtain(boolean show);

        void setBallCameraTagVisibility(boolean hasBallCamera);

        void handlePTZSender();

        void onPlayTypeChange(boolean isLive);

        void showLTEDataTraffic(float usedData);

        void showMobileDataTips(boolean isShow);

        void showSteamDisconnectStatus();

        void showStreamSpeed(String speed);

        void showTalkStatus(int stringRes, int imageRes);

        void hideTalkStatus();

        void showCruise(boolean show);

        void switchCruise(boolean enable);

        void showWeekNetworkUI(boolean isWeekNet);

        void showTransferCloudTips();

        void handleLastPlayBackTo(int lastSaveTime, String lastSaveClipInfo);

        void updateOnTrialTips(int leftPlayCount);

        void updateSurfaceViewHalfScreenStyle(boolean isHalfScreen);

        /**
         * The two toast forms take either a string resource id or the text itself.
         */
        void showToast(int resId);

        void showToast(String content);
    }

    interface Presenter extends MvpPresenter<IView> {

        void setArguments(Bundle args);

        String getDeviceUid();

        DeviceWrapper getDeviceWrapper();

        int getSelectChannel();

        void selectChannel(int channel);

        /**
         * isPlaying takes a channel apart from getSelectChannel, so any channel can be asked
         * about.
         */
        boolean isPlaying(int channel);

        boolean isGroupDevice();

        boolean isShareDevice();

        boolean hasSettingPermission();

        boolean shouldShowPage();

        void signalNumber();

        boolean checkRecording();

        void resetStartPlayTime();

        void goSetting();

        void goCloudStore(String referTag);

        boolean supportCloud();

        boolean hasCloudBought();

        boolean canBuyExperienceCloud();

        boolean shouldShowBuyCloudTip();

        boolean supportTFCard2CloudStrategy(int type);

        boolean checkAndManagementLte(boolean manage);

        boolean devSupportBLEConfig();

        int getIOTOnTrialPlayOnce();

        void checkCanShowCloudTransfer();

        boolean enhanceMigrationTips();

        void gotoCloudMigrateIfCan();

        void closeCloudMigrateTips();

        /**
         * Returns an Intent instead of starting it, which leaves the launch to the caller.
         */
        Intent handleOnlineServices();
    }
}
