package com.dalvafen.modulelist.pojo.wrapper;

import android.content.Context;

import com.bravora.modulesrc.SrcStringManager;
import com.dalvafen.bussiness.device.base.MonitorDevice;
import com.dalvafen.bussiness.listener.CommandResultListener;
import com.dalvafen.bussiness.player.IRenderChannelMap;
import com.dalvafen.http.http.response.JAResultListener;
import com.dalvafen.http.pojo.cloud.LocalCloudServiceInfo;
import com.dalvafen.http.pojo.device.CameraInfo;
import com.dalvafen.http.pojo.device.DeviceInfo;
import com.dalvafen.http.pojo.device.SimCardInfo;
import com.bravora.commonutils.base.RequestCallback;
import com.bravora.commonutils.cache.UserCache;
import com.dalvafen.http.api.AccountApi;
import com.dalvafen.http.business.EseeIOTApi;
import com.dalvafen.http.pojo.message.AlertSimpleInfo;
import com.dalvafen.modulelist.absInterface.CloudAPI;
import com.dalvafen.modulelist.absInterface.LTEAPI;
import com.dalvafen.modulelist.helper.wrapper.CommonDeviceAIPackageHelper;
import com.dalvafen.modulelist.helper.wrapper.RenderChannelMapHelper;
import com.dalvafen.modulelist.pojo.list.ListItemInfo;
import com.bravora.commonutils.R;
import com.nordatra.base.http.error.HttpError;
import com.nordatra.base.http.inter.IHttpObserver;

import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * One device of the account's list, as a row of the device list: the server's record (getInfo),
 * the connection to the device (getDevice) and what the list asks of it. A device that the server
 * reports with status 0 is offline; a sleeping one is dormant; else it is online. getLTE is the
 * device's 4G card as the server lists it (unsupported for a device without one); getCloud holds
 * the device's cloud services as the server lists them.
 */
public class DeviceWrapper extends ListItemInfo {

    private final DeviceInfo mInfo;
    private final MonitorDevice mDevice;
    private final boolean mTemporary;
    private final boolean mDemo;
    private final Date mOptTime = new Date();
    private int mLastConnectDescriptionId;
    private boolean mHasUpLoadListCaredLteCloudLogger;
    private CommonDeviceAIPackageHelper mAIHelper;
    private RenderChannelMapHelper mRenderChannelMap;
    private final LTEAPI mLte;
    private final CloudAPI mCloud = new DeviceCloud(this);
    private final Alarm mAlarm = new Alarm();
    private final Ap mAp = new Ap();
    private final Share mShare = new Share();
    private final CustomConfig mCustomConfig = new CustomConfig();
    private final WechatCall mWechatCall = new WechatCall();
    private final DevStatusHelper mDevStatusHelper = new DevStatusHelper();
    private final Display mDisplay = new Display();

    public DeviceWrapper(DeviceInfo info, boolean temporary) {
        this(info, temporary, false);
    }

    /** A device of the list, or (demo) a public demo device of the demo centre. */
    public DeviceWrapper(DeviceInfo info, boolean temporary, boolean demo) {
        mInfo = info;
        mTemporary = temporary;
        mLte = info.getSim_card() == null ? new NoLte() : new CardLte(info);
        mDemo = demo;
        mDevice = new MonitorDevice(info.getEseeid(), "admin", info.getDevice_password(), getChannelCount());
        switch (getChannelCount()) {
            case 4: setViewType(1); break;
            case 6: setViewType(2); break;
            case 8: setViewType(3); break;
            case 9: setViewType(4); break;
            case 12: setViewType(7); break;
            case 16: setViewType(6); break;
            default: setViewType(0); break;
        }
    }

    public DeviceInfo getInfo() {
        return mInfo;
    }

    public MonitorDevice getDevice() {
        return mDevice;
    }

    public String getUID() {
        return mInfo.getEseeid();
    }

    public String getNickname() {
        return mInfo.getNickname();
    }

    /** One channel per camera the server lists, at least one. */
    public int getChannelCount() {
        List<CameraInfo> cameras = mInfo.getCameralist();
        return cameras == null || cameras.isEmpty() ? 1 : cameras.size();
    }

    public CameraInfo getCameraInfo(int channel) {
        List<CameraInfo> cameras = mInfo.getCameralist();
        return cameras == null || channel < 0 || channel >= cameras.size() ? null : cameras.get(channel);
    }

    /** The state's string id: offline, dormant (sleeping) or online. */
    public int getConnectDescription() {
        if (mInfo.getStatus() == 0) {
            return SrcStringManager.SRC_myDevice_offline;
        }
        return mInfo.getSleep_status() == 1 ? SrcStringManager.SRC_devicelist_dormancy : SrcStringManager.SRC_myDevice_online;
    }

    public int getLastConnectDescriptionId() {
        return mLastConnectDescriptionId;
    }

    /** Keeps the state last shown, after the row was bound. */
    public void recordStatusResult() {
        mLastConnectDescriptionId = getConnectDescription();
        if (mLastConnectDescriptionId == SrcStringManager.SRC_myDevice_offline && mDevStatusHelper.offlineTime == 0) {
            mDevStatusHelper.offlineTime = System.currentTimeMillis();
        }
    }

    public boolean isForceOffline() {
        return false;
    }

    public boolean isPreConnect() {
        return false;
    }

    public int getDefaultThumbId() {
        return getConnectDescription() == SrcStringManager.SRC_myDevice_offline
                ? R.mipmap.video_img_default_offline : R.mipmap.video_img_default_online;
    }

    public Date getOptTime() {
        return mOptTime;
    }

    public String getModel() {
        return mInfo.getModel() == null ? "" : mInfo.getModel();
    }

    public String getProductModel() {
        return "";
    }

    public String getDeviceTypeName() {
        return isNVR() ? "NVR" : "IPC";
    }

    public String tryGetDeviceCurNetWorkV2() {
        return "";
    }

    public int getPort() {
        return -1;
    }

    public Object getProperty() {
        return mDevice.getProperty();
    }

    public LTEAPI getLTE() {
        return mLte;
    }

    public CloudAPI getCloud() {
        return mCloud;
    }

    public CommonDeviceAIPackageHelper getAIHelper() {
        if (mAIHelper == null) {
            mAIHelper = new CommonDeviceAIPackageHelper(this);
        }
        return mAIHelper;
    }

    public IRenderChannelMap getRenderChannelMap() {
        if (mRenderChannelMap == null) {
            mRenderChannelMap = new RenderChannelMapHelper(this);
        }
        return mRenderChannelMap;
    }

    public Alarm getAlarm() {
        return mAlarm;
    }

    public Ap getAp() {
        return mAp;
    }

    public Share getShare() {
        return mShare;
    }

    public CustomConfig getCustomConfig() {
        return mCustomConfig;
    }

    public WechatCall getWechatCall() {
        return mWechatCall;
    }

    public DevStatusHelper getDevStatusHelper() {
        return mDevStatusHelper;
    }

    public Display getDisplay() {
        return mDisplay;
    }

    public boolean hasUpLoadListCaredLteCloudLogger() {
        return mHasUpLoadListCaredLteCloudLogger;
    }

    public void setHasUpLoadListCaredLteCloudLogger(boolean uploaded) {
        mHasUpLoadListCaredLteCloudLogger = uploaded;
    }

    /** A device that another account shared with this one. */
    public boolean isFromShare() {
        return mInfo.isShared();
    }

    public boolean isTemporaryDev() {
        return mTemporary;
    }

    public boolean shareDeviceSupportBuyCloudService() {
        return !isFromShare();
    }

    public boolean isNVR() {
        return getChannelCount() > 1;
    }

    public boolean isGroup() {
        return false;
    }

    public boolean isDemo() {
        return mDemo;
    }

    public boolean isGateway() {
        return false;
    }

    public boolean isIPDDNSDev() {
        return false;
    }

    /** The key a channel's media goes by; only IP/DDNS devices have keys of their own. */
    public String getMediaKey(int channel) {
        return getUID();
    }

    /** The device's time zone as its options give it (hours); 0 while unknown. */
    public int getOffsetTime() {
        Object zone = mDevice.getOptions().getTimezone();
        return zone instanceof Number ? ((Number) zone).intValue() : 0;
    }

    /** Whether the device keeps pictures with its card recordings; plain cameras don't. */
    public boolean canRecPicRecord() {
        return false;
    }

    public boolean isHuntIPC() {
        return false;
    }

    public boolean isSupportBuiltinPlayback() {
        return com.dalvafen.modulelist.helper.BuiltinPlaybackHelper.getInstance().isSupportBuiltinPlayback(this);
    }

    public boolean isTutkDev() {
        return false;
    }

    public boolean isVnDevice() {
        return false;
    }

    public boolean isLvDevice() {
        return false;
    }

    public boolean isMGDevice() {
        return false;
    }

    public boolean isBatteryDev() {
        return false;
    }

    public boolean isBatterySingleDoorBellDev() {
        return false;
    }

    public boolean isBatteryDualDoorBellDev() {
        return false;
    }

    public boolean isSmartDoorLock() {
        return false;
    }

    public boolean isNoTFCardDev() {
        return false;
    }

    public boolean isSupportBLEConfig() {
        return false;
    }

    public boolean isMonopolyDevice() {
        return false;
    }

    public boolean isDoorBellDev() {
        return false;
    }

    public boolean isVideoCallDev() {
        return false;
    }

    /** Whether the device's pushes reach this account (as last asked of the server), or null. */
    public Boolean isMapped() {
        return com.dalvafen.modulelogin.push.JAPushSystem.getDefault().isMapped(getUID());
    }

    /** Asks the server whether the device's pushes reach this account. */
    public void checkMappingStatus(com.dalvafen.bussiness.push.PushHttpCallback callback) {
        com.dalvafen.modulelogin.push.JAPushSystem.getDefault().checkMappingStatus(getUID(), callback);
    }

    /** Has the device's pushes sent to this account. */
    public void mapping(com.dalvafen.bussiness.push.PushHttpCallback callback) {
        com.dalvafen.modulelogin.push.JAPushSystem.getDefault().mapping(getUID(), callback);
    }

    public void unMapping(com.dalvafen.bussiness.push.PushHttpCallback callback) {
        com.dalvafen.modulelogin.push.JAPushSystem.getDefault().unMapping(getUID(), callback);
    }

    /** Whether the device's maker offers online service for it (none in this program). */
    public boolean isSupportServiceSdk() {
        return false;
    }

    /** Whether the device asks for the camouflage look of its screens (its options say so). */
    public boolean isShowCamouflageStyleDevice() {
        return mDevice.getOptions().getGettingOptionObj().optBoolean("CamouflageStyle");
    }

    public boolean isBinocularDevice() {
        return false;
    }

    public boolean isDualCameraDevice() {
        return false;
    }

    public boolean isLensSupportLinkageDevice() {
        return false;
    }

    public boolean isTripleCameraDevice() {
        return false;
    }

    public boolean isRealTripleCameraDevice() {
        return false;
    }

    /** The device shown on a channel: a group's member, here the device itself. */
    public DeviceWrapper getRealWrapper(int channel) {
        return this;
    }

    /** Whether the device records to its built-in storage instead of a card. */
    public boolean isDeviceRecord() {
        return false;
    }

    public boolean isLensNotSupportLinkageDevice() {
        return false;
    }

    public boolean isPanoramaDev() {
        return false;
    }

    public boolean isCloseupDevice() {
        return false;
    }

    public boolean isFakeTripleCameraDevice() {
        return false;
    }

    public boolean isQuadrupleCameraDevice() {
        return false;
    }

    public boolean isTouchNVR() {
        return false;
    }

    public boolean isSingleDev() {
        return getChannelCount() == 1;
    }

    public boolean nvrSupportSetting() {
        return true;
    }

    /** Whether the sharer lets this account play the device's cloud recordings. */
    public boolean shareDeviceSupportCloudPlayback() {
        return getShare().isAllow(0);
    }

    public int getRealChannel(int channel) {
        return channel;
    }

    /** The key under which the cloud keeps the device's recordings and their playlists (m3u8). */
    public String retrieveM3u8FileList() {
        return getUID();
    }

    public boolean isOneKeyCallDev() {
        return false;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DeviceWrapper && getUID() != null && getUID().equals(((DeviceWrapper) o).getUID());
    }

    @Override
    public int hashCode() {
        return getUID() == null ? 0 : getUID().hashCode();
    }

    /** The device's alarm messages: the unread count and those of a day. */
    public class Alarm {
        private int unreadCount;

        public int getUnreadCount() {
            return unreadCount;
        }

        /** The device's alarm messages of a day (yyyyMMdd, GMT), from the account server. */
        public void getAlertSimpleMessageListByDay(String day, RequestCallback<List<AlertSimpleInfo>> callback) {
            String date = day.length() == 8 ? day.substring(0, 4) + "-" + day.substring(4, 6) + "-" + day.substring(6) : day;
            AccountApi.getInstance().getDeviceApi().getAlarmList(UserCache.getInstance().getAccessToken(), getUID(), 0, 100,
                    date, AlertSimpleList.class, (Integer code, AlertSimpleList list, java.io.IOException e) ->
                            callback.result(code != null && code == AccountApi.RESULT_SUCCESS && list != null,
                                    list == null ? null : list.list));
        }

        /**
         * Counts the alarm messages of the devices (a JSON array of uids) on each of the last 7
         * days, oldest first, from the account server; the callback gets null for a failed request.
         */
        public void checkExistMessage(String uids, String shareUids, RequestCallback<int[]> callback) {
            String eseeids = uids.replaceAll("[\\[\\]\" ]", "");
            int[] counts = new int[7];
            int[] pending = {counts.length};
            boolean[] failed = {false};
            java.util.Calendar day = java.util.Calendar.getInstance();
            day.set(java.util.Calendar.HOUR_OF_DAY, 0);
            day.set(java.util.Calendar.MINUTE, 0);
            day.set(java.util.Calendar.SECOND, 0);
            day.set(java.util.Calendar.MILLISECOND, 0);
            day.add(java.util.Calendar.DAY_OF_MONTH, -(counts.length - 1));
            for (int i = 0; i < counts.length; i++) {
                int index = i;
                int start = (int) (day.getTimeInMillis() / 1000);
                day.add(java.util.Calendar.DAY_OF_MONTH, 1);
                AccountApi.getInstance().getDeviceApi().getAlarmMessages(UserCache.getInstance().getAccessToken(), eseeids, "",
                        start, start + 86399, 0, 0, com.google.gson.JsonObject.class,
                        (Integer code, com.google.gson.JsonObject answer, java.io.IOException e) -> {
                            synchronized (counts) {
                                if (e != null || code == null || code != AccountApi.RESULT_SUCCESS || answer == null || !answer.has("list")) {
                                    failed[0] = true;
                                } else {
                                    for (com.google.gson.JsonElement group : answer.getAsJsonArray("list")) {
                                        counts[index] += group.getAsJsonObject().has("count")
                                                ? group.getAsJsonObject().get("count").getAsInt() : 0;
                                    }
                                }
                                if (--pending[0] == 0) {
                                    callback.result(!failed[0], failed[0] ? null : counts);
                                }
                            }
                        });
            }
        }

        /** Whether the device sends alarm messages; every camera of the list does. */
        public boolean isSupport() {
            return true;
        }
    }

    /** A page of the alarm list, in short. */
    private static class AlertSimpleList {
        List<AlertSimpleInfo> list;
    }

    /** The device's own access point (AP mode). */
    public static class Ap {
        public boolean isEnable() {
            return false;
        }
    }

    /** What a share of the device allows, by permission bit. */
    public class Share {
        public boolean isAllow(int permission) {
            return !isFromShare();
        }
    }

    /** The maker's custom configuration of the device. */
    public static class CustomConfig {
        public boolean supportService() {
            return false;
        }
    }

    /** Which call-by-chat device kind the device is (0: none). */
    public static class WechatCall implements com.dalvafen.modulelist.helper.wrapper.WechatCallAPI {
        public int getSupportWechatCallDeviceType() {
            return 0;
        }

        /** No device kind supports the call service. */
        @Override
        public WechatCallServiceStatus getWechatCallSimpleState(int channel) {
            return getSupportWechatCallDeviceType() == 0 ? WechatCallServiceStatus.NOT_SUPPORTED : WechatCallServiceStatus.NOT_BOUGHT;
        }

        @Override
        public boolean getDevAlarmStoreEntrance(android.content.Context context, String uid) {
            return getSupportWechatCallDeviceType() != 0;
        }
    }

    /** When the device was first seen offline. */
    public static class DevStatusHelper {
        public long offlineTime;
    }

    /** What the display keeps of the device. */
    public static class Display {
        private final Cache mCache = new Cache();
        private final LteCache mLteCache = new LteCache();

        public Cache getCache() {
            return mCache;
        }

        public LteCache getLteCache() {
            return mLteCache;
        }

        /** The 4G card's access model ("Gsm", ...) as last read from the device. */
        public static class LteCache {
            private String accessModel;

            public String getAccessModel() {
                return accessModel;
            }

            public void setAccessModel(String accessModel) {
                this.accessModel = accessModel;
            }
        }

        public static class Cache {
            private int playType;
            private int lastBackToCloudTime;

            public boolean alreadyObtainOptionLte() {
                return false;
            }

            /** What the display plays now: 1 cloud playback, 2 built-in playback. */
            public void setPlayType(int playType) {
                this.playType = playType;
            }

            public int getPlayType() {
                return playType;
            }

            /** The playback time (seconds) the user last went back to. */
            public void setLastBackToCloudTime(int time) {
                lastBackToCloudTime = time;
            }

            public int getLastBackToCloudTime() {
                return lastBackToCloudTime;
            }
        }
    }

    /** A device's 4G card, as the server's device list gives it; checkMobileTraffic reads it again. */
    private static class CardLte extends NoLte {
        private final String mEseeId;
        private SimCardInfo mCard;

        CardLte(DeviceInfo info) {
            mEseeId = info.getEseeid();
            mCard = info.getSim_card();
        }

        public boolean isSupport() { return true; }
        public String getICCID() { return mCard.getIccid(); }
        public int getCardStatus() { return mCard.getStatus(); }
        public float getAllFlow() { return mCard.getAll_flow(); }
        public float getLeftFlow() { return mCard.getLeft_flow(); }
        public float getUsedFlow() { return mCard.getAll_flow() - mCard.getLeft_flow(); }
        public float getLeftFlowPercent() { return mCard.getAll_flow() > 0 ? mCard.getLeft_flow() / mCard.getAll_flow() : 0; }

        @Override
        public void checkMobileTraffic(CommandResultListener listener, boolean force) {
            EseeIOTApi.getCardInfo(getICCID(), mEseeId, new IHttpObserver<SimCardInfo>() {
                @Override
                public void onHttpSuccess(String taskId, SimCardInfo card) {
                    mCard = card;
                    listener.onCommandResult(mEseeId, 0, 0);
                }

                @Override
                public void onHttpError(String taskId, int statusCode, HttpError error) {
                    listener.onCommandResult(mEseeId, -1, 0);
                }
            });
        }
    }

    /** A device without a 4G card. */
    private static class NoLte implements LTEAPI {
        public boolean isSupport() { return false; }
        public String getICCID() { return ""; }
        public boolean trySaveData() { return false; }
        public boolean canRecharge() { return false; }
        public float getAllFlow() { return 0; }
        public float getLeftFlow() { return 0; }
        public float getUsedFlow() { return 0; }
        public float getUnUsedFlow() { return 0; }
        public long getFlowStopTime() { return 0; }
        public long getLteOptionCloseOrClickTime() { return 0; }
        public void saveLteOptionCloseOrClickTime() { }
        public int getLteRemainDay() { return 0; }
        public int getLteExpiredDay() { return 0; }
        public List<?> getPackList(int type) { return Collections.emptyList(); }
        public int getPackageType() { return 0; }
        public int getSpChannel() { return 0; }
        public int getCardStatus() { return 0; }
        public String getTipsType() { return ""; }
        public List<String> getTelephoneCustomer() { return Collections.emptyList(); }
        public boolean hasCanUsePackAfterOnTrial() { return false; }
        public boolean hasKnowPackageTotalFlow() { return false; }
        public boolean hasPaidPackageType() { return false; }
        public boolean hasValidPackageBoughtByTime() { return false; }
        public boolean isCardStateException() { return false; }
        public boolean isExpired() { return false; }
        public boolean isLimitByUsingOtherCard() { return false; }
        public Boolean isLimitTraffic() { return null; }
        public boolean isLockCard() { return false; }
        public boolean isNoFlow() { return false; }
        public boolean isPreSpeedLimited() { return false; }
        public boolean isUnlimited() { return false; }
        public boolean lifeTimePackage() { return false; }
        public int getLteStatus() { return -1; }
        public void queryLteStatus(CommandResultListener listener, boolean force) { }
        public void queryPackageInfo(boolean force, CommandResultListener listener) { }
        public boolean isPackageValid() { return false; }
        public float getLeftFlowPercent() { return 0; }
        public void checkMobileTraffic(CommandResultListener listener, boolean force) { listener.onCommandResult("", -1, 0); }
        public String getRechargeUrl() { return ""; }
        public String getOfficialAccountRechargeUrl() { return ""; }
        public SimCardInfo.MiniProgramConfig getRechargeMiniProgram() { return null; }
        public boolean useEmbeddedBrowser2Recharge() { return false; }
    }
}
