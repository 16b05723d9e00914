package com.bravora.modulemain.mvpdisplay.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.bravora.commonutils.cache.UserCache;
import com.bravora.commonutils.helper.ApplicationHelper;
import com.bravora.commonutils.mvpbase.BasePresenter;
import com.bravora.commonutils.router.RouterHelper;
import com.bravora.modulemain.mvpdisplay.contact.AlertMessageDisplayConfigContact;
import com.bravora.modulemain.pojo.FilterTypeInfo;
import com.bravora.modulesrc.AppStrings;
import com.dalvafen.http.api.AccountApi;
import com.dalvafen.http.pojo.cloud.CloudAlertMessageListConfig;
import com.dalvafen.http.pojo.message.AlertMessageInfo;
import com.dalvafen.http.pojo.message.AlertMessageList;
import com.dalvafen.modulelist.manager.DeviceListManager;
import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.nordatra.base.log.JALog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.TimeZone;

/**
 * The alert message screen's presenter: the device of the screen's arguments (uid_key, channel),
 * its alarm messages from the account server, a page at a time, and the cloud / AI state of the
 * selected channel. Nothing is bought unless the device's cloud or AI package says so; the stores
 * are reached by route.
 */
public class AlertMessageDisplayConfigPresenter extends BasePresenter<AlertMessageDisplayConfigContact.IView>
        implements AlertMessageDisplayConfigContact.Presenter {
    private static final String TAG = "AlertMessageDisplayConfig";
    /** Messages of one page. */
    private static final int PAGE_SIZE = 20;
    /** The days whose messages can be looked at. */
    private static final int MAX_CHECK_DAY = 7;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Gson mGson = new Gson();
    private DeviceWrapper mDevice;
    private int mChannel;

    @Override
    public void setArguments(Bundle bundle) {
        if (bundle == null) {
            return;
        }
        mDevice = DeviceListManager.getDefault().findDevice(bundle.getString("uid_key"));
        mChannel = Math.max(bundle.getInt("channel", 0), 0);
    }

    @Override
    public DeviceWrapper getSelectDevice() {
        return mDevice;
    }

    @Override
    public void selectChannel(int channel) {
        mChannel = Math.max(channel, 0);
    }

    @Override
    public int getSelectedChannel() {
        return mChannel;
    }

    @Override
    public void onDeviceChange(int channel) {
        if (channel >= 0) {
            selectChannel(channel);
        }
    }

    /**
     * Asks the server for the device's messages between startTime and endTime before pageTime
     * (of the given types, all when null), keeps those of the chosen channels (all when none) and
     * hands the page to the view; an empty page is no success (the view shows no message, or a
     * load-more steps back a day).
     */
    @Override
    public void requestAlertMessageList(boolean isLoadMore, int startTime, int endTime, int pageTime, String[] types,
                                        List<Integer> channels) {
        if (mDevice == null) {
            return;
        }
        int before = pageTime >= endTime ? endTime + 1 : pageTime;
        AccountApi.getInstance().getDeviceApi().getAlarmMessages(UserCache.getInstance().getAccessToken(),
                mDevice.getUID(), types == null ? "" : TextUtils.join(",", types), startTime, endTime, before,
                PAGE_SIZE, JsonObject.class, (Integer code, JsonObject answer, java.io.IOException e) -> {
                    AlertMessageList page = page(code, answer, e);
                    if (page != null && page.getList() != null && channels != null && !channels.isEmpty()) {
                        for (Iterator<AlertMessageInfo> it = page.getList().iterator(); it.hasNext(); ) {
                            if (!channels.contains(it.next().getChannel())) {
                                it.remove();
                            }
                        }
                    }
                    mHandler.post(() -> {
                        if (getView() != null) {
                            getView().showAlertMessageListResult(page != null && page.getList() != null
                                    && !page.getList().isEmpty(), isLoadMore, page);
                        }
                    });
                });
    }

    /** The device's group of an answer (empty when it has none), or null for a failed request. */
    private AlertMessageList page(Integer code, JsonObject answer, java.io.IOException e) {
        if (e != null || code == null || code != AccountApi.RESULT_SUCCESS || answer == null || !answer.has("list")) {
            JALog.e(TAG, "alarm messages failed: " + code + " " + e);
            return null;
        }
        List<AlertMessageList> groups = mGson.fromJson(answer.get("list"),
                new TypeToken<List<AlertMessageList>>() {}.getType());
        for (AlertMessageList group : groups) {
            if (mDevice.getUID().equals(group.getEseeid())) {
                return group;
            }
        }
        return mGson.fromJson("{\"eseeid\":\"" + mDevice.getUID() + "\",\"list\":[]}", AlertMessageList.class);
    }

    /** The AI search is a paid service: without an AI package it finds nothing. */
    @Override
    public void getAISearchResult(String searchText, int startTime, int endTime) {
        if (getView() != null) {
            getView().showAISearchNoResult(AlertMessageDisplayConfigContact.UIState.NO_RESULT);
        }
    }

    /** Marks the message read on the server. */
    @Override
    public void readMessage(AlertMessageInfo messageInfo) {
        if (mDevice == null || messageInfo == null || messageInfo.isRead()) {
            return;
        }
        messageInfo.setRead(true);
        int time = (int) messageInfo.getTime();
        AccountApi.getInstance().getDeviceApi().readAlarmMessages(UserCache.getInstance().getAccessToken(),
                mDevice.getUID(), time, time, JsonObject.class, (code, answer, e) -> { });
    }

    @Override
    public void analyseMsgInfo(List<AlertMessageInfo> list) {
    }

    @Override
    public void handleNoMessage() {
    }

    @Override
    public void loadPicture(String filePath, int channel) {
    }

    /**
     * "all", then the alarm types of the Messages tab's filter (X35MessageFilterDialog's event
     * list): motion and human detection, and the one-key call for a one-key call, binocular or
     * video call device.
     */
    @Override
    public List<FilterTypeInfo> getFilterTypeList() {
        Context context = ApplicationHelper.getInstance().getContext();
        List<FilterTypeInfo> list = new ArrayList<>();
        list.add(new FilterTypeInfo(0, "all", "all"));
        list.add(new FilterTypeInfo(1, "md", context.getResources().getString(AppStrings.motionDetection)));
        list.add(new FilterTypeInfo(1, "hd", context.getResources().getString(AppStrings.humanDetection)));
        if (mDevice != null && (mDevice.isOneKeyCallDev() || mDevice.isBinocularDevice() || mDevice.isVideoCallDev())) {
            list.add(new FilterTypeInfo(1, "one_key_call", context.getResources().getString(AppStrings.oneKeyCall)));
        }
        return list;
    }

    @Override
    public int getMaxCheckDay() {
        return MAX_CHECK_DAY;
    }

    /** The phone's offset from UTC in seconds. */
    @Override
    public int getTimezoneOffset() {
        return TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 1000;
    }

    @Override
    public boolean isQuadrupleCameraDevice() {
        return false;
    }

    @Override
    public boolean isNoSharePermissionDev(DeviceWrapper deviceWrapper) {
        return false;
    }

    @Override
    public boolean isSupportBuiltinPlayback() {
        return false;
    }

    @Override
    public Boolean hasTFCard() {
        return null;
    }

    @Override
    public boolean isUsingOtherCard() {
        return false;
    }

    @Override
    public boolean isLteCardStateException() {
        return false;
    }

    @Override
    public boolean isLimitTraffic() {
        return false;
    }

    @Override
    public boolean isNewUser() {
        return false;
    }

    /** Whether the selected channel's cloud service has been bought. */
    @Override
    public boolean hasBoughtCloudService() {
        return mDevice != null && mDevice.getCloud() != null && mDevice.getCloud().hasBought(mChannel);
    }

    /** Whether the selected channel's AI package is in service. */
    @Override
    public boolean isAIPackageIsService() {
        return mDevice != null && mDevice.getAIHelper() != null && mDevice.getAIHelper().isAIPackageIsService(mChannel);
    }

    @Override
    public boolean isAIProIsService() {
        return isAIPackageIsService() && mDevice.getAIHelper().isAIPro(mChannel);
    }

    @Override
    public boolean existFreeAIPackage() {
        return false;
    }

    @Override
    public boolean existFreeTrailPackage() {
        return false;
    }

    @Override
    public boolean shouldPromptBuyCloud() {
        return !hasBoughtCloudService();
    }

    @Override
    public boolean shouldPromptBuyAIService() {
        return !isAIPackageIsService();
    }

    @Override
    public boolean shouldChaneBulletPosition() {
        return false;
    }

    @Override
    public boolean checkDisplayCloudConfig() {
        return false;
    }

    @Override
    public void checkTodayShowCloudTips(List<Integer> channels, boolean refresh, int displayTag) {
    }

    @Override
    public void markTodayCloseCloudTips(int displayTag, boolean buy) {
    }

    /** The cloud operation config comes with the device list; the answer is handed on at once. */
    @Override
    public void getCloudOperationConfig(AlertMessageDisplayConfigContact.Callback<Boolean> callback) {
        mHandler.post(() -> callback.onResult(true));
    }

    /** No ad is configured. */
    @Override
    public void getVideoAlertAdConfig(AlertMessageDisplayConfigContact.Callback<CloudAlertMessageListConfig.FloatingAdConfig> callback) {
        callback.onResult(null);
    }

    @Override
    public void checkIOTOnTrialInfo() {
    }

    @Override
    public int getIOTOnTrialPlayOnce() {
        return 0;
    }

    @Override
    public void goCloudStore(String referTag) {
        RouterHelper.build("/ModuleMain/CloudStoreActivity03").with(storeBundle(referTag)).navigation();
    }

    @Override
    public void goAIStore(boolean buyAI, String referTag) {
        Bundle bundle = storeBundle(referTag);
        bundle.putInt("from", 58);
        RouterHelper.build("/ModuleMain/CloudStoreActivity03").with(bundle).navigation();
    }

    private Bundle storeBundle(String referTag) {
        Bundle bundle = new Bundle();
        bundle.putString("uid_key", mDevice == null ? null : mDevice.getUID());
        bundle.putInt("channel", mChannel);
        bundle.putString("refer_from", referTag);
        return bundle;
    }

    @Override
    public void uploadCloudActionTipsLog(boolean show, boolean close, boolean click, boolean buy, boolean freeTrial) {
    }

    @Override
    public void uploadCloudDisplayTipsLog(boolean show, boolean close, String buttonText) {
    }

    @Override
    public void uploadCloudListTipsLog(boolean click) {
    }

    @Override
    public void uploadANSPlayPlotLog() {
    }

    @Override
    public boolean hasBoughtCloud() {
        if (mDevice == null || mDevice.getCloud() == null) {
            return false;
        }
        for (int channel = 0; channel < mDevice.getChannelCount(); channel++) {
            if (mDevice.getCloud().hasBought(channel)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean checkTodayShouldShowBuyCloudTips(int displayTag) {
        return shouldPromptBuyCloud();
    }

    /** A sharer's device is played but not talked to. */
    @Override
    public boolean haveDeviceVideoControlPermission() {
        return mDevice != null && !mDevice.isFromShare();
    }

    @Override
    public boolean isKeepHDStyle() {
        return false;
    }

    /** The one-key call is not among this part's device kinds. */
    @Override
    public boolean shouldShowOneKeyCallGuideTips() {
        return false;
    }

    /** The screen keeps the crop state (and HabitCache); the renderer stand-in crops nothing. */
    @Override
    public void switchFullScreen() {
    }

    @Override
    public void gotoTfCardSetting() {
        if (mDevice == null) {
            return;
        }
        Context context = ApplicationHelper.getInstance().getContext();
        context.startActivity(X35SurfaceConfigPresenter.settingIntent(context, mDevice, mChannel)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /** The device's live view at the time, in its playback. */
    @Override
    public void gotoCompleteVideo(int timeInSec, boolean cloud, int displayTag) {
        if (mDevice == null) {
            return;
        }
        RouterHelper.build("/ModuleMain/CommonDisplayActivityV3").withString("uid_key", mDevice.getUID())
                .withInt("channel", mChannel).withInt("timestamp", timeInSec).withInt("from", 7).navigation();
    }

    @Override
    public void uploadANSPlayBackLog(boolean gotoPlayback, int playCompleteCnt, int chooseTimeCnt, int screenShotCnt,
                                     int recordingCnt) {
    }
}
