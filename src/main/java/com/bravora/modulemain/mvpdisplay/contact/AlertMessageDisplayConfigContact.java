package com.bravora.modulemain.mvpdisplay.contact;

import android.os.Bundle;

import com.bravora.commonutils.mvpbase.MvpPresenter;
import com.bravora.commonutils.mvpbase.MvpView;
import com.dalvafen.http.pojo.cloud.CloudAlertMessageListConfig;
import com.dalvafen.http.pojo.message.AlertMessageInfo;
import com.dalvafen.http.pojo.message.AlertMessageList;
import com.dalvafen.http.pojo.message.AlertSimpleInfo;
import com.bravora.modulemain.pojo.FilterTypeInfo;
import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;

import java.util.List;

/**
 * The alert message screen's configuration: the device whose messages it lists, its message
 * pages, the AI search, and the cloud / AI / TF card state that gates what it offers.
 */
public interface AlertMessageDisplayConfigContact {

    /** The state an AI search ended in. */
    enum UIState {
        NONE, NO_RESULT, NETWORK_ERROR, UNKNOWN
    }

    /** An answer handed back once. */
    interface Callback<T> {
        void onResult(T result);
    }

    interface IView extends MvpView {
        void showAlertMessageListResult(boolean isSuccess, boolean isLoadMore, AlertMessageList alertMessageList);

        void showAISearchResult(List<AlertSimpleInfo> list, String searchText, UIState uiState);

        void showAISearchNoResult(UIState uiState);

        void showSearchError();

        void showSearchCountLimitToast();

        void showCloudActionTips(boolean buyType, boolean afterClose, boolean showFreeTrail);

        void hideCloudActionTips();

        void updateBuyAITips(boolean hasAIFreePackage);
    }

    interface Presenter extends MvpPresenter<IView> {
        void setArguments(Bundle bundle);

        DeviceWrapper getSelectDevice();

        void selectChannel(int channel);

        int getSelectedChannel();

        void onDeviceChange(int channel);

        void requestAlertMessageList(boolean isLoadMore, int startTime, int endTime, int pageTime, String[] types, List<Integer> channels);

        void getAISearchResult(String searchText, int startTime, int endTime);

        void readMessage(AlertMessageInfo messageInfo);

        void analyseMsgInfo(List<AlertMessageInfo> list);

        void handleNoMessage();

        void loadPicture(String filePath, int channel);

        List<FilterTypeInfo> getFilterTypeList();

        int getMaxCheckDay();

        int getTimezoneOffset();

        boolean isQuadrupleCameraDevice();

        boolean isNoSharePermissionDev(DeviceWrapper deviceWrapper);

        boolean isSupportBuiltinPlayback();

        Boolean hasTFCard();

        boolean isUsingOtherCard();

        boolean isLteCardStateException();

        boolean isLimitTraffic();

        boolean isNewUser();

        boolean hasBoughtCloudService();

        boolean isAIPackageIsService();

        boolean isAIProIsService();

        boolean existFreeAIPackage();

        boolean existFreeTrailPackage();

        boolean shouldPromptBuyCloud();

        boolean shouldPromptBuyAIService();

        boolean shouldChaneBulletPosition();

        boolean checkDisplayCloudConfig();

        void checkTodayShowCloudTips(List<Integer> channels, boolean refresh, int displayTag);

        void markTodayCloseCloudTips(int displayTag, boolean buy);

        void getCloudOperationConfig(Callback<Boolean> callback);

        void getVideoAlertAdConfig(Callback<CloudAlertMessageListConfig.FloatingAdConfig> callback);

        void checkIOTOnTrialInfo();

        int getIOTOnTrialPlayOnce();

        void goCloudStore(String referTag);

        void goAIStore(boolean buyAI, String referTag);

        void uploadCloudActionTipsLog(boolean show, boolean close, boolean click, boolean buy, boolean freeTrial);

        void uploadCloudDisplayTipsLog(boolean show, boolean close, String buttonText);

        void uploadCloudListTipsLog(boolean click);

        void uploadANSPlayPlotLog();

        void uploadANSPlayBackLog(boolean gotoPlayback, int playCompleteCnt, int chooseTimeCnt, int screenShotCnt, int recordingCnt);

        /** Whether the device's cloud is bought (any channel). */
        boolean hasBoughtCloud();

        /** Whether the cloud banner shows today on the screen of the tag. */
        boolean checkTodayShouldShowBuyCloudTips(int displayTag);

        boolean haveDeviceVideoControlPermission();

        /** Whether the definition pop-up keeps the HD look for the main stream. */
        boolean isKeepHDStyle();

        boolean shouldShowOneKeyCallGuideTips();

        /** Crops the picture to the display (or shows it whole) from now on. */
        void switchFullScreen();

        /** The device's settings, where its card and recording are set. */
        void gotoTfCardSetting();

        /** The whole recording of the time in the device's playback. */
        void gotoCompleteVideo(int timeInSec, boolean cloud, int displayTag);
    }
}
