/*
 * Manages a per-device built-in playback cloud service for single-channel cameras: deciding
 * eligibility, redeeming the service, reading its state and switching it on or off. Redemption
 * runs in this order: the device's UID is recorded as pending and persisted, a package ID is
 * resolved from the operation-slot config for the user's region, then the extra-service API is
 * called. A successful redemption clears the pending record and refreshes the device list. Pending
 * UIDs that never succeeded are retried by refreshServiceList, one device at a time. Bound and
 * open checks read only mDeviceUseServiceMap, so refreshDeviceServiceList must have filled it
 * first, or every bound check answers false.
 */
package com.dalvafen.modulelist.helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.blankj.utilcode.util.CollectionUtils;
import com.nordatra.base.http.error.HttpError;
import com.nordatra.base.http.inter.IHttpObserver;
import com.nordatra.base.log.JALog;
import com.nordatra.base.utils.thread.ThreadUtils;
import com.nordatra.base.utils.util.JsonUtils;
import com.dalvafen.bussiness.device.option.OptionSessionCallback;
import com.dalvafen.bussiness.device.option.Options;
import com.dalvafen.http.api.extraService.FromSourceType;
import com.dalvafen.http.business.EseeCloudApi;
import com.dalvafen.http.business.EseeExtraServiceApi;
import com.dalvafen.http.cache.DeviceModelCache;
import com.dalvafen.http.log.stat.EventSourceDefine;
import com.dalvafen.http.log.stat.NewAliStatLog;
import com.dalvafen.http.pojo.cloud.CloudServiceInfo;
import com.dalvafen.http.pojo.cloud.CloudServiceInfoList;
import com.dalvafen.http.pojo.device.BuiltinPlaybackPackageListInfo;
import com.dalvafen.http.pojo.device.CameraInfo;
import com.dalvafen.http.pojo.device.ListOperationSlotInfo;
import com.dalvafen.http.pojo.device.ServiceInfo;
import com.dalvafen.http.pojo.helpcenter.SupportCenterInfo;
import com.dalvafen.modulelist.ModuleList;
import com.dalvafen.modulelist.cache.helpcenter.HelpCenterInfoCache;
import com.dalvafen.modulelist.listener.ListChangedCallback;
import com.dalvafen.modulelist.manager.DeviceListManager;
import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;
import com.dalvafen.modulelist.util.ReportSLSDeviceParamUtils;
import com.bravora.commonutils.base.CommonCallBack;
import com.bravora.commonutils.cache.HabitCache;
import com.bravora.commonutils.cache.UserCache;
import com.bravora.commonutils.pojo.RedeemServiceListInfo;
import com.bravora.commonutils.utils.DateUtil;
import com.bravora.modulesrc.SrcStringManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A single lazily created instance holds three in-memory caches and, when a login token existed at
 * creation, a per-account preferences file for the display name and the pending redeem list.
 */
public class BuiltinPlaybackHelper {

    private static final String TAG = "BuiltinPlaybackHelper";

    private static final int BUILTIN_PLAYBACK_SCENE = 2;

    /**
     * volatile so the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    private static volatile BuiltinPlaybackHelper instance;

    /**
     * 运营位套餐ID对应缓存
     */
    private final Map<String, BuiltinPlaybackPackageListInfo> mBuiltinPlaybackServiceMap = new ConcurrentHashMap<>();

    /**
     * 参与过绑定的设备
     */
    private final List<String> mRedeemRecordList = new CopyOnWriteArrayList<>();

    /**
     * 设备对应的服务缓存
     */
    private final Map<String, CloudServiceInfo> mDeviceUseServiceMap = new ConcurrentHashMap<>();

    /**
     * Stays null when no access token existed at construction. Every write checks for null, so
     * persistence then silently does nothing.
     */
    private SharedPreferences mPreferences;

    /**
     * 内置回放产品名称，支持策划配置
     */
    private static String DEFAULT_BUILTIN_PLAYBACK_NAME = "内置回放";

    /**
     * Joined with the token's suffix from its last '-', so each account gets its own file: token
     * "abc-123" gives "Builtin_Playback_-123".
     */
    private static final String SP_NAME_PREFIX = "Builtin_Playback_";

    private static final String SP_KEY_DISPLAY_NAME = "display_name";

    private static final String SP_KEY_REDEEM_RECORD_LIST = "redeem_record_list";

    /**
     * 内置回放服务状态
     */
    private static final int BUILTIN_SERVER_STATUS_CLOSE = 0;
    /**
     * Matches the open_status value 1 written by setServiceStatus on open. getServiceStatus also
     * returns the CLOSE value 0 when no service entry is cached.
     */
    private static final int BUILTIN_SERVER_STATUS_OPEN = 1;

    /**
     * 获取 {@link BuiltinPlaybackHelper} 实例
     *
     * @return {@link BuiltinPlaybackHelper} 实例
     */
    public static BuiltinPlaybackHelper getInstance() {
        // Double-checked locking: the lock is taken only while no instance exists. The context
        // comes from ModuleList, and the preferences file is chosen once here for the app's
        // lifetime.
        if (instance == null) {
            synchronized (BuiltinPlaybackHelper.class) {
                if (instance == null) {
                    instance = new BuiltinPlaybackHelper(ModuleList.getContext());
                }
            }
        }
        return instance;
    }

    /**
     * 构造函数
     *
     * @param context 上下文
     */
    private BuiltinPlaybackHelper(Context context) {
        // Replaces the static fallback name with the localized resource string.
        // getBuiltinPlaybackName returns it when no slot-configured title is cached.
        DEFAULT_BUILTIN_PLAYBACK_NAME = context.getString(SrcStringManager.SRC_built_in_playback);
        String accessToken = UserCache.getInstance().getAccessToken();
        if (!TextUtils.isEmpty(accessToken)) {
            // Precondition: the token contains '-'. The suffix keeps the dash, so a suffix found
            // here is never empty.
            String accountSuffix = accessToken.substring(accessToken.lastIndexOf("-"));
            if (!TextUtils.isEmpty(accountSuffix)) {
                mPreferences = context.getSharedPreferences(SP_NAME_PREFIX + accountSuffix, Context.MODE_PRIVATE);
                // Asynchronous; the fetched title only shows up on later getBuiltinPlaybackName
                // calls, after the slot request has answered.
                requestBuiltinPlaybackName(context);
                // Reloads UIDs whose redemption started but never succeeded, so refreshServiceList
                // can retry them after an app restart.
                restoreCacheRedeemFailedList();
            }
        }
    }

    private void requestBuiltinPlaybackName(Context context) {
        new OperationSlotHelper(context).handleOperationSlot("BuiltInPlayback_Name", new CommonCallBack<ListOperationSlotInfo.SlotInfo>() {
            @Override
            public void onSuccess(ListOperationSlotInfo.SlotInfo info) {
                // The try block catches a missing slot content or title, which would otherwise
                // throw inside the callback; such a failure is only logged.
                try {
                    JALog.i(TAG, "requestBuiltinPlaybackName success: " + info.getContent_Value().getTitle());
                    // 缓存运营位配置的显示名称
                    if (mPreferences != null) {
                        mPreferences.edit().putString(SP_KEY_DISPLAY_NAME, info.getContent_Value().getTitle()).apply();
                    }
                } catch (Exception e) {
                    JALog.w(TAG, "requestBuiltinPlaybackName exception: " + e.getMessage());
                }
            }

            @Override
            public void onError(int errorCode, String message) {
                JALog.e(TAG, "requestBuiltinPlaybackName failed: " + errorCode + ": " + message);
            }
        });
    }

    /**
     * The list is stored as one JSON array of UIDs. A parse result of null leaves the in-memory
     * list as it is; otherwise the list is replaced, not merged.
     */
    private void restoreCacheRedeemFailedList() {
        if (mPreferences != null && mPreferences.contains(SP_KEY_REDEEM_RECORD_LIST)) {
            String cache = mPreferences.getString(SP_KEY_REDEEM_RECORD_LIST, "");
            if (!TextUtils.isEmpty(cache)) {
                List<String> uidList = JsonUtils.fromJsonToList(cache, String.class);
                if (uidList != null) {
                    mRedeemRecordList.clear();
                    mRedeemRecordList.addAll(uidList);
                }
            }
        }
    }

    /**
     * 获取内置回放名称
     *
     * @return 内置回放名称
     */
    public String getBuiltinPlaybackName() {
        // A non-empty title cached from the operation slot wins over the localized default. An
        // empty cached string falls back to the default.
        if (mPreferences != null && mPreferences.contains(SP_KEY_DISPLAY_NAME)) {
            String cache = mPreferences.getString(SP_KEY_DISPLAY_NAME, "");
            if (!TextUtils.isEmpty(cache)) {
                return cache;
            }
        }
        return DEFAULT_BUILTIN_PLAYBACK_NAME;
    }

    /**
     * 检查并刷新内置回放服务列表信息
     *
     * @param callBack 回调
     */
    public void checkAndRefreshServiceList(final CommonCallBack<Boolean> callBack) {
        // Each precondition failure reports error code 0 with a text reason.
        if (TextUtils.isEmpty(UserCache.getInstance().getAccessToken())) {
            JALog.d(TAG, () -> "refreshServiceList failed: accessToken is empty!");
            if (callBack != null) {
                callBack.onError(0, "accessToken is empty!");
            }
            return;
        }
        if (DeviceListManager.getDefault() == null) {
            JALog.d(TAG, () -> "refreshServiceList failed: deviceList manager is empty!");
            if (callBack != null) {
                callBack.onError(0, "deviceList manager is empty!");
            }
            return;
        }

        List<DeviceWrapper> deviceList = DeviceListManager.getDefault().getList();
        if (deviceList == null || deviceList.isEmpty()) {
            JALog.d(TAG, () -> "refreshServiceList failed: deviceList is empty!");
            if (callBack != null) {
                callBack.onError(0, "deviceList is empty!");
            }
            return;
        }

        // Only the first device whose channel 0 already lists a built-in playback service triggers
        // a server refresh, so the refresh runs at most once however many devices qualify. Its
        // callback gets onSuccess(true).
        for (DeviceWrapper deviceWrapper : deviceList) {
            // 是否支持内置回放
            if (isSupportBuiltinPlaybackInternal(deviceWrapper)) {
                // 拉取服务详情
                refreshDeviceServiceList(callBack);
                return;
            }
        }

        // onSuccess(false) means the list was loaded but no device carries the service, so no
        // request was sent.
        if (callBack != null) {
            callBack.onSuccess(false);
        }
    }

    /**
     * 刷新服务列表信息
     */
    public void refreshServiceList() {
        // Unlike checkAndRefreshServiceList, this reports nothing to any caller; it only logs why
        // it stopped.
        if (TextUtils.isEmpty(UserCache.getInstance().getAccessToken())) {
            JALog.d(TAG, () -> "refreshServiceList failed: accessToken is empty!");
            return;
        }
        if (DeviceListManager.getDefault() == null) {
            JALog.d(TAG, () -> "refreshServiceList failed: deviceList manager is empty!");
            return;
        }

        List<DeviceWrapper> deviceList = DeviceListManager.getDefault().getList();
        if (deviceList == null || deviceList.isEmpty()) {
            JALog.d(TAG, () -> "refreshServiceList failed: deviceList is empty!");
            return;
        }

        List<DeviceWrapper> redeemList = new ArrayList<>();
        for (DeviceWrapper deviceWrapper : deviceList) {
            if (!isSupport(deviceWrapper)) {
                continue;
            }
            boolean hasRedeemed = false;
            // Only channel 0 is inspected because isSupport has already required exactly one
            // channel.
            CameraInfo cameraInfo = deviceWrapper.getCameraInfo(0);
            if (cameraInfo != null) {
                List<ServiceInfo> serviceInfoList = cameraInfo.getServiceInfoList();
                if (!CollectionUtils.isEmpty(serviceInfoList)) {
                    for (ServiceInfo serviceInfo : serviceInfoList) {
                        // 内置回放
                        if ((FromSourceType.BUILTIN_PLAYBACK.getCode() + "").equals(serviceInfo.getFromSource())) {
                            hasRedeemed = true;
                            // 本设备已经兑换成功了，清除兑换记录
                            removeRedeemRecord(deviceWrapper);
                            break;
                        }
                    }
                }
            }
            // 内置回放服务没有开通，即尝试兑换
            if (!hasRedeemed && !mRedeemRecordList.isEmpty() && mRedeemRecordList.contains(deviceWrapper.getUID())) {
                redeemList.add(deviceWrapper);
            }
        }

        if (!redeemList.isEmpty()) {
            // The service map is refreshed only through this path, after the last retry; with
            // nothing to retry it is not refreshed here.
            performRedeemServiceOnce(redeemList);
        }
    }

    /**
     * Redeems the devices one after another by recursing from each callback, and consumes the list
     * it is given. Example with [A, B]: A is removed and redeemed, its callback recurses with [B],
     * B is redeemed, then the empty list triggers one service-list refresh.
     */
    private void performRedeemServiceOnce(List<DeviceWrapper> deviceList) {
        if (deviceList.isEmpty()) {
            JALog.d(TAG, () -> "performRedeemServiceOnce finish");
            refreshDeviceServiceList(null);
            return;
        }
        DeviceWrapper wrapper = deviceList.remove(0);
        // Dropped first, but redeemBuiltinPlaybackService records the UID again. Success removes
        // it there; failure removes it in onError below, so a failed retry is not attempted again
        // by later refreshes.
        removeRedeemRecord(wrapper);
        redeemBuiltinPlaybackService("设备列表", wrapper, new CommonCallBack<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                JALog.i(TAG, "performRedeemServiceOnce success: " + wrapper.getUID() + " " + aBoolean);
                performRedeemServiceOnce(deviceList);
            }

            @Override
            public void onError(int errorCode, String message) {
                JALog.e(TAG, "performRedeemServiceOnce failed: " + wrapper.getUID() + " " + errorCode + " " + message);
                removeRedeemRecord(wrapper);
                performRedeemServiceOnce(deviceList);
            }
        });
    }

    /**
     * 设备是否支持内置回放
     *
     * @return 是否支持
     */
    private boolean isSupport(DeviceWrapper deviceWrapper) {
        // Purely local checks with no network call: cloud storage enabled in the app, a single
        // real device with cloud support and exactly one channel, and not a Vn, Lv, temporary or
        // smart-door-lock device.
        if (!HabitCache.enableCloudStore()) {
            return false;
        }

        // 是否是组
        if (deviceWrapper.isGroup()) {
            return false;
        }

        // 是否支持云存
        if (!deviceWrapper.getCloud().isSupport()) {
            return false;
        }

        // 是否是单通道设备
        if (deviceWrapper.getChannelCount() != 1) {
            return false;
        }

        if (deviceWrapper.isVnDevice()) {
            return false;
        }

        if (deviceWrapper.isLvDevice()) {
            return false;
        }

        // 是否是临时设备
        if (deviceWrapper.isTemporaryDev()) {
            return false;
        }

        // 是否是智能门锁
        return !deviceWrapper.isSmartDoorLock();
    }

    /**
     * 设备是否支持内置回放
     *
     * @param deviceId 设备ID
     * @return 是否支持
     */
    public boolean isSupportBuiltinPlayback(String deviceId) {
        // An unknown ID, or no device manager, yields a null wrapper and so false.
        DeviceWrapper deviceWrapper = null;
        if (DeviceListManager.getDefault() != null) {
            deviceWrapper = DeviceListManager.getDefault().findDevice(deviceId);
        }
        return isSupportBuiltinPlayback(deviceWrapper);
    }

    /**
     * 设备是否支持内置回放
     *
     * @param deviceWrapper 设备
     * @return 是否支持
     */
    public boolean isSupportBuiltinPlayback(final DeviceWrapper deviceWrapper) {
        // Despite the name, this returns whether the device holds an unexpired bound service in
        // the cached server list. It looks the device up again by UID, so a wrapper the manager no
        // longer knows gives false.
        if (deviceWrapper == null) {
            JALog.d(TAG, () -> "isSupportBuiltinPlayback failed: deviceWrapper is empty!");
            return false;
        }
        return isBoundBuiltinPlayback(deviceWrapper.getUID(), true);
    }

    /**
     * 是否绑定过内置回放
     *
     * @param deviceId   设备ID
     * @param checkValid 是否检查有效性（未过期）
     * @return 是否绑定过
     */
    public boolean isBoundBuiltinPlayback(String deviceId, boolean checkValid) {
        // Each check fails closed and returns false: unknown device, no login, unsupported device,
        // no cached service, or a cached service without a positive cloud ID.
        DeviceWrapper deviceWrapper = null;
        if (DeviceListManager.getDefault() != null) {
            deviceWrapper = DeviceListManager.getDefault().findDevice(deviceId);
        }
        if (deviceWrapper == null) {
            JALog.d(TAG, () -> "isBoundBuiltinPlayback: deviceWrapper is empty!");
            return false;
        }

        if (TextUtils.isEmpty(UserCache.getInstance().getAccessToken())) {
            JALog.d(TAG, () -> "isBoundBuiltinPlayback: accessToken is empty!");
            return false;
        }

        if (!isSupport(deviceWrapper)) {
            JALog.d(TAG, () -> "isBoundBuiltinPlayback: device is not support!");
            return false;
        }

        // The map is filled only by parseDeviceServiceList, so before any refresh this always
        // returns false.
        if (!mDeviceUseServiceMap.containsKey(deviceId)) {
            JALog.d(TAG, () -> "isBoundBuiltinPlayback: service not found or expired!");
            return false;
        }

        CloudServiceInfo cloudServiceInfo = mDeviceUseServiceMap.get(deviceId);
        // A cloud ID of zero or below counts as no service. The null check covers an entry removed
        // between containsKey and get.
        if (cloudServiceInfo == null || cloudServiceInfo.getCloud_id() <= 0) {
            JALog.d(TAG, () -> "isBoundBuiltinPlayback: service not found or expired!");
            return false;
        }

        // Compared in seconds. With an end time of 1000, a current time of 999 is valid and 1000
        // is already expired.
        if (checkValid) {
            // 是否超过绑定有效期
            boolean expired = DateUtil.getCurrentTimeInSec() >= cloudServiceInfo.getCloud_endtime();
            return !expired;
        }
        return true;
    }

    /**
     * 设备是否支持内置回放
     *
     * @param deviceWrapper 通道0是否支持内置回放
     * @return 是否支持
     */
    private boolean isSupportBuiltinPlaybackInternal(final DeviceWrapper deviceWrapper) {
        // 是否支持内置回放
        if (!isSupport(deviceWrapper)) {
            // Unlike isBoundBuiltinPlayback, this reads the service list the device itself
            // carries, not the server cache. That lets it decide whether a server refresh is worth
            // making.
            return false;
        }

        CameraInfo cameraInfo = deviceWrapper.getCameraInfo(0);
        if (cameraInfo == null) {
            return false;
        }

        List<ServiceInfo> serviceInfoList = cameraInfo.getServiceInfoList();
        if (CollectionUtils.isEmpty(serviceInfoList)) {
            JALog.d(TAG, () -> "isBoundBuiltinPlayback: serviceInfoList is empty!");
            return false;
        }

        for (ServiceInfo serviceInfo : serviceInfoList) {
            // 内置回放
            if ((FromSourceType.BUILTIN_PLAYBACK.getCode() + "").equals(serviceInfo.getFromSource())) {
                return true;
            }
        }

        return false;
    }

    /**
     * 获取设备对应的内置回放套餐ID
     *
     * @param deviceWrapper 设备
     * @param callBack      回调
     */
    private void requestBuiltinPlaybackPackageId(final DeviceWrapper deviceWrapper, final CommonCallBack<String> callBack) {
        // callBack must not be null; it is called without a null check on every path.
        if (!isSupport(deviceWrapper)) {
            callBack.onError(-1, "设备不支持内置回放");
            return;
        }
        // 获取设备对应的套餐ID缓存
        BuiltinPlaybackPackageListInfo cacheInfo = mBuiltinPlaybackServiceMap.get(deviceWrapper.getUID());
        if (cacheInfo != null) {
            parsePackageListInfo(cacheInfo, callBack);
            return;
        }

        // 运营位接口获取设备对应的套餐ID
        new OperationSlotHelper(ModuleList.getContext()).handleOperationSlot("BuiltInPlayback", deviceWrapper.getUID(), new CommonCallBack<ListOperationSlotInfo.SlotInfo>() {
            @Override
            public void onSuccess(ListOperationSlotInfo.SlotInfo slotInfo) {
                JALog.i(TAG, "requestBuiltinPlaybackPackageId success: " + deviceWrapper.getUID() + " " + slotInfo.getBuiltinPlaybackListInfo());
                BuiltinPlaybackPackageListInfo packageListInfo = slotInfo.getBuiltinPlaybackListInfo();
                if (packageListInfo != null) {
                    // 设备对应的套餐ID集合缓存
                    mBuiltinPlaybackServiceMap.put(deviceWrapper.getUID(), packageListInfo);
                    parsePackageListInfo(packageListInfo, callBack);
                } else {
                    callBack.onError(-1, "运营位未配置对应的套餐ID");
                }
            }

            @Override
            public void onError(int errorCode, String message) {
                JALog.e(TAG, "requestBuiltinPlaybackPackageId failed: " + deviceWrapper.getUID() + " " + errorCode + " " + message);
                // An empty operation-slot list is reported as missing configuration; any other
                // failure is reported as a request failure, with the original error code in both
                // cases.
                if (OperationSlotHelper.OperationSlotError.EMPTY_OPERATION_LIST.getCode() == errorCode) {
                    callBack.onError(errorCode, "运营位未配置对应的套餐ID");
                } else {
                    callBack.onError(errorCode, "运营位接口请求失败");
                }
            }
        });
    }

    private void parsePackageListInfo(BuiltinPlaybackPackageListInfo packageListInfo, CommonCallBack<String> callBack) {
        // Every failure here reports code -1 with the same missing-configuration message, whether
        // the list is empty or no region matches.
        if (packageListInfo.getInfoList() == null || packageListInfo.getInfoList().isEmpty()) {
            callBack.onError(-1, "运营位未配置对应的套餐ID");
            return;
        }

        String packageId = null;
        String regionCode = UserCache.getInstance().getRegionCode();
        for (BuiltinPlaybackPackageListInfo.BuiltinPlaybackPackageInfo packageInfo : packageListInfo.getInfoList()) {
            if (packageInfo.getCountry() == null || packageInfo.getCountry().isEmpty()) {
                continue;
            }
            // The first entry whose country value contains the user's region code wins; later
            // matches are ignored. Entries with a null or empty country are skipped.
            if (packageInfo.getCountry().contains(regionCode)) {
                packageId = packageInfo.getPackage_id();
                break;
            }
        }
        if (!TextUtils.isEmpty(packageId)) {
            callBack.onSuccess(packageId);
        } else {
            callBack.onError(-1, "运营位未配置对应的套餐ID");
        }
    }

    /**
     * 申请绑定内置回放
     *
     * @param deviceId 设备ID
     * @param callBack 回调
     */
    public void redeemBuiltinPlaybackService(String pageName, String deviceId, final CommonCallBack<Boolean> callBack) {
        // With an unknown ID the wrapper stays null, so the overload below reports the error
        // "deviceWrapper is empty!".
        DeviceWrapper deviceWrapper = null;
        if (DeviceListManager.getDefault() != null) {
            deviceWrapper = DeviceListManager.getDefault().findDevice(deviceId);
        }
        redeemBuiltinPlaybackService(pageName, deviceWrapper, callBack);
    }

    /**
     * 申请绑定内置回放
     *
     * @param deviceWrapper 设备
     * @param callBack      回调
     */
    public void redeemBuiltinPlaybackService(String pageName, final DeviceWrapper deviceWrapper, final CommonCallBack<Boolean> callBack) {
        // pageName only labels the stat log. Null device or missing login reports -1 before
        // anything is recorded.
        if (deviceWrapper == null) {
            JALog.d(TAG, () -> "redeemBuiltinPlaybackService failed: deviceWrapper is empty!");
            if (callBack != null) {
                callBack.onError(-1, "deviceWrapper is empty!");
            }
            return;
        }
        if (TextUtils.isEmpty(UserCache.getInstance().getAccessToken())) {
            JALog.d(TAG, () -> "redeemBuiltinPlaybackService failed: accessToken is empty!");
            if (callBack != null) {
                callBack.onError(-1, "accessToken is empty!");
            }
            return;
        }

        // 记录设备报名
        addRedeemRecord(deviceWrapper);
        requestBuiltinPlaybackPackageId(deviceWrapper, new CommonCallBack<String>() {
            @Override
            public void onSuccess(String packageId) {
                // With a null callback, a package ID found here is not redeemed; the flow stops
                // after the lookup, and without a log upload.
                if (callBack != null) {
                    if (TextUtils.isEmpty(packageId)) {
                        callBack.onError(-1, "packageId is empty!");
                        uploadRedeemResultLog(deviceWrapper, false, pageName, "", "运营位未配置对应的套餐ID");
                        return;
                    }
                    JALog.i(TAG, "requestBuiltinPlaybackPackageId success: " + deviceWrapper.getUID() + " " + packageId);
                    performRedeemService(deviceWrapper, packageId, new CommonCallBack<Boolean>() {
                        @Override
                        public void onSuccess(Boolean success) {
                            uploadRedeemResultLog(deviceWrapper, true, pageName, packageId, "成功");
                            // 绑定过了，移除报名
                            removeRedeemRecord(deviceWrapper);
                            callBack.onSuccess(success);
                        }

                        @Override
                        public void onError(int errorCode, String message) {
                            uploadRedeemResultLog(deviceWrapper, false, pageName, packageId, message);
                            callBack.onError(errorCode, message);
                        }
                    });
                }
            }

            @Override
            public void onError(int errorCode, String message) {
                if (callBack != null) {
                    callBack.onError(errorCode, message);
                }
                // Package-lookup failures are logged with an empty package ID and the lookup's
                // error message.
                uploadRedeemResultLog(deviceWrapper, false, pageName, "", message);
            }
        });
    }

    private void uploadRedeemResultLog(DeviceWrapper deviceWrapper, boolean success, String pageName, String packageId, String failMsg) {
        NewAliStatLog aliStatLog = new NewAliStatLog(EventSourceDefine.BUILTIN_PLAYBACK_REDEEM, "");
        // Copies the device parameter map, so the result keys added below do not change the map
        // returned by the utility.
        Map<String, Object> paramMap = new HashMap<>(ReportSLSDeviceParamUtils.genDeviceParamMap(deviceWrapper));
        paramMap.put("result", success ? "成功" : "失败");
        paramMap.put("page", pageName);
        // Null package ID or failure text is sent as "", so every upload carries all four keys.
        paramMap.put("PackageID", packageId == null ? "" : packageId);
        paramMap.put("failmsg", failMsg == null ? "" : failMsg);
        aliStatLog.putStatMap(paramMap);
        aliStatLog.upload();
    }

    /**
     * 设置内置回放服务是否开启
     *
     * @param deviceId 设备ID
     * @param isOpen   是否开启
     * @param callBack 回调
     */
    public void setServiceStatus(String deviceId, boolean isOpen, final CommonCallBack<Boolean> callBack) {
        DeviceWrapper deviceWrapper = null;
        if (DeviceListManager.getDefault() != null) {
            deviceWrapper = DeviceListManager.getDefault().findDevice(deviceId);
        }
        setServiceStatus(deviceWrapper, isOpen, callBack);
    }

    /**
     * 设置内置回放服务是否开启
     *
     * @param deviceWrapper 设备
     * @param isOpen        是否开启
     * @param callBack      回调
     */
    public void setServiceStatus(final DeviceWrapper deviceWrapper, final boolean isOpen, final CommonCallBack<Boolean> callBack) {
        // Both overloads report -1 for a missing device, an unsupported device, or a device with
        // no unexpired bound service. No request is sent in those cases.
        if (deviceWrapper == null) {
            JALog.d(TAG, () -> "setServiceStatus failed: deviceWrapper is empty!");
            if (callBack != null) {
                callBack.onError(-1, "deviceWrapper is empty!");
            }
            return;
        }
        if (!isSupport(deviceWrapper)) {
            JALog.d(TAG, () -> "setServiceStatus failed: device is not support!");
            if (callBack != null) {
                callBack.onError(-1, "device is not support!");
            }
            return;
        }
        if (!isSupportBuiltinPlayback(deviceWrapper)) {
            JALog.d(TAG, () -> "setServiceStatus failed: device is not support builtin playback!");
            if (callBack != null) {
                callBack.onError(-1, "device is not support builtin playback!");
            }
            return;
        }
        JALog.i(TAG, "setServiceStatus: " + deviceWrapper.getUID() + " " + isOpen);
        // 服务开关状态，1：开启，2：关闭
        EseeExtraServiceApi.setExtraServiceStatus(FromSourceType.BUILTIN_PLAYBACK, isOpen ? 1 : 2, deviceWrapper.getUID(), new IHttpObserver<String>() {
            @Override
            public void onHttpSuccess(String tag, String apiContent) {
                JALog.i(TAG, "setServiceStatus success");
                try {
                    JSONObject jsonObject = new JSONObject(apiContent);
                    JSONObject data = jsonObject.optJSONObject("data");
                    // Without a "data" object, or when the body is not valid JSON, the callback is
                    // never called and the cached status is left unchanged.
                    if (data != null) {
                        // success，1:成功，其他失败
                        int ackCode = data.optInt("success");
                        if (callBack != null) {
                            // A reply with any code other than 1 is delivered as onSuccess(false),
                            // not as an error.
                            callBack.onSuccess(ackCode == 1);
                        }
                        // The cached open_status is updated only on a confirmed switch, so
                        // getServiceStatus reflects the change without another server refresh.
                        if (ackCode == 1 && mDeviceUseServiceMap.containsKey(deviceWrapper.getUID())) {
                            CloudServiceInfo cloudServiceInfo = mDeviceUseServiceMap.get(deviceWrapper.getUID());
                            if (cloudServiceInfo != null) {
                                cloudServiceInfo.getBind_status().setOpen_status(isOpen ? 1 : 2);
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onHttpError(String tag, int errType, HttpError error) {
                JALog.e(TAG, "setServiceStatus failed: " + error.getMessage());
                if (callBack != null) {
                    // The server's ack code and raw response body are passed on as the error code
                    // and message.
                    callBack.onError(error.getAckCode(), error.getApiContent());
                }
            }
        });
    }

    /**
     * 获取内置回放服务是否开启
     *
     * @param deviceId 设备ID
     * @return 是否开启
     */
    public int getServiceStatus(String deviceId) {
        DeviceWrapper deviceWrapper = null;
        if (DeviceListManager.getDefault() != null) {
            deviceWrapper = DeviceListManager.getDefault().findDevice(deviceId);
        }
        return getServiceStatus(deviceWrapper);
    }

    /**
     * 获取内置回放服务是否开启
     *
     * @param deviceWrapper 设备
     * @return 是否开启
     */
    public int getServiceStatus(DeviceWrapper deviceWrapper) {
        // Negative codes mean it could not be decided: -1 no device, -2 unsupported, -3 not bound
        // or expired. Otherwise the cached open_status is returned (1 open, 2 closed as set
        // above), or 0 when no entry is cached.
        if (deviceWrapper == null) {
            return -1;
        }
        if (!isSupport(deviceWrapper)) {
            JALog.i(TAG, "getServiceStatus failed: device is not support!");
            return -2;
        }
        if (!isSupportBuiltinPlayback(deviceWrapper)) {
            JALog.i(TAG, "getServiceStatus failed: device is not support builtin playback!");
            return -3;
        }
        int ret = BUILTIN_SERVER_STATUS_CLOSE;
        if (mDeviceUseServiceMap.containsKey(deviceWrapper.getUID())) {
            CloudServiceInfo cloudServiceInfo = mDeviceUseServiceMap.get(deviceWrapper.getUID());
            if (cloudServiceInfo == null) {
                return BUILTIN_SERVER_STATUS_CLOSE;
            }
            int openStatus = cloudServiceInfo.getBind_status().getOpen_status();
            JALog.i(TAG, "getServiceStatus: " + deviceWrapper.getUID() + " " + openStatus);
            ret = openStatus;
        }
        return ret;
    }

    /**
     * 获取内置回放服务剩余天数
     *
     * @param deviceWrapper 设备
     * @return 剩余天数
     */
    public int getServiceCloudDays(DeviceWrapper deviceWrapper) {
        // Returns 0 both when the device is ineligible and when the cached service reports zero
        // days, so callers cannot tell these apart.
        if (deviceWrapper == null) {
            return 0;
        }
        if (!isSupport(deviceWrapper)) {
            JALog.i(TAG, "getServiceCloudDays failed: device is not support!");
            return 0;
        }
        if (!isSupportBuiltinPlayback(deviceWrapper)) {
            JALog.i(TAG, "getServiceCloudDays failed: device is not support builtin playback!");
            return 0;
        }
        int cloudDays = 0;
        if (mDeviceUseServiceMap.containsKey(deviceWrapper.getUID())) {
            CloudServiceInfo cloudServiceInfo = mDeviceUseServiceMap.get(deviceWrapper.getUID());
            if (cloudServiceInfo == null) {
                return 0;
            }
            cloudDays = cloudServiceInfo.getCloud_days();
            JALog.i(TAG, "getServiceCloudDays: " + deviceWrapper.getUID() + " " + cloudDays);
        }
        return cloudDays;
    }

    /**
     * 根据运营位返回的套餐ID执行兑换
     *
     * @param deviceWrapper 设备
     * @param packageId     套餐ID
     * @param callBack      回调
     */
    private void performRedeemService(final DeviceWrapper deviceWrapper, final String packageId, final CommonCallBack<Boolean> callBack) {
        // The package ID must parse as an int: "1024" gives 1024, while "abc" or a value out of
        // int range ends here with the missing-configuration message.
        int goodsId;
        try {
            goodsId = Integer.parseInt(packageId);
        } catch (Exception ex) {
            JALog.e(TAG, "performRedeemService failed: " + ex.getMessage());
            if (callBack != null) {
                callBack.onError(-1, "运营位未配置对应的套餐ID");
            }
            return;
        }
        // 4G设备需要带上ICCID兑换
        getDeviceIccid(deviceWrapper, new CommonCallBack<String>() {
            @Override
            public void onSuccess(String iccid) {
                // Channel 0 is always redeemed, which matches the single-channel rule in
                // isSupport.
                if (deviceWrapper.getLTE().isSupport()) {
                    check4GDeviceCloudEntry(deviceWrapper, new CommonCallBack<Boolean>() {
                        @Override
                        public void onSuccess(Boolean success) {
                            if (success != null && success) {
                                realPerformRedeemService(deviceWrapper, goodsId, 0, iccid, callBack);
                            } else {
                                if (callBack != null) {
                                    callBack.onError(-1, "4G设备不支持云存相关入口");
                                }
                                JALog.i(TAG, "performRedeemService failed: 4G设备不支持云存相关入口");
                            }
                        }

                        @Override
                        public void onError(int errorCode, String message) {
                            if (callBack != null) {
                                callBack.onError(errorCode, "4G设备不支持云存相关入口");
                            }
                            JALog.w(TAG, "performRedeemService failed: 4G设备不支持云存相关入口");
                        }
                    });
                } else {
                    realPerformRedeemService(deviceWrapper, goodsId, 0, iccid, callBack);
                }
            }

            @Override
            public void onError(int errorCode, String message) {
            }
        });
    }

    /**
     * Builds the redeem request: a one-element channel list, the cached device model, and the
     * company ID from the help-center cache, or -1 when the device has no company entry.
     */
    private void realPerformRedeemService(final DeviceWrapper deviceWrapper, int goodsId, int channel, String iccid, final CommonCallBack<Boolean> callBack) {
        List<Integer> channelList = new ArrayList<>();
        channelList.add(channel);
        String deviceModel = DeviceModelCache.getInstance().getDeviceModel(deviceWrapper.getUID());

        SupportCenterInfo.DeviceBelongListBean singleDeviceCompanyInfo = HelpCenterInfoCache.getInstance()
                .cache(ModuleList.getContext())
                .getSingleDeviceCompanyInfo(deviceWrapper.getUID());
        int companyId = singleDeviceCompanyInfo == null ? -1 : singleDeviceCompanyInfo.getCompany_id();

        EseeExtraServiceApi.redeemService(
                FromSourceType.BUILTIN_PLAYBACK.getCode(),
                goodsId,
                deviceWrapper.getUID(),
                channelList,
                deviceModel,
                iccid,
                companyId,
                2,
                "BuiltInPlayback",
                new IHttpObserver<RedeemServiceListInfo>() {
                    @Override
                    public void onHttpSuccess(String tag, RedeemServiceListInfo redeemServiceListInfo) {
                        JALog.i(TAG, "performRedeemService success: " + deviceWrapper.getUID() + " " + redeemServiceListInfo);
                        parseRedeemServiceResult(deviceWrapper, channel, redeemServiceListInfo, callBack);
                    }

                    @Override
                    public void onHttpError(String tag, int errType, HttpError error) {
                        JALog.e(TAG, "performRedeemService failed: " + errType + ": " + error);
                        if (callBack != null) {
                            // The HTTP error type is passed on as the error code, and a null error
                            // gives a null message.
                            callBack.onError(errType, error != null ? error.getMessage() : null);
                        }
                    }
                });
    }

    /**
     * Redemption counts as successful when any returned entry has the requested channel and a
     * positive cloud ID. Example: entries {channel 0, id 0} and {channel 0, id 57} give success at
     * the second entry; a list with only {channel 1, id 57} fails for channel 0.
     */
    private void parseRedeemServiceResult(DeviceWrapper deviceWrapper, int channel, RedeemServiceListInfo redeemServiceListInfo, final CommonCallBack<Boolean> callBack) {
        if (redeemServiceListInfo.getCloud_list() == null || redeemServiceListInfo.getCloud_list().isEmpty()) {
            if (callBack != null) {
                callBack.onError(-1, "redeem failed!");
            }
            return;
        }
        boolean success = false;
        for (RedeemServiceListInfo.RedeemServiceInfo cloudService : redeemServiceListInfo.getCloud_list()) {
            // 通道及云存是否有效
            if (cloudService.getChannel() == channel && cloudService.getCloud_id() > 0) {
                success = true;
                break;
            }
        }
        if (success) {
            JALog.i(TAG, "parseRedeemServiceResult success: " + deviceWrapper.getUID());
            // Without a device manager, success is reported at once on the current thread, with no
            // refresh.
            if (DeviceListManager.getDefault() == null) {
                if (callBack != null) {
                    callBack.onSuccess(true);
                }
                return;
            }
            // Refreshes the device list so the device's own service list includes the new service,
            // as isSupportBuiltinPlaybackInternal needs. Success is then reported on the UI thread
            // once the refresh completes, whatever its error value.
            DeviceListManager.getDefault().refresh(1, new ListChangedCallback() {
                @Override
                public void onRefreshCompleted(int error, boolean aleadyExists) {
                    ThreadUtils.runOnUiThread(() -> {
                        if (callBack != null) {
                            callBack.onSuccess(true);
                        }
                    });
                }

                @Override
                public void onDeviceAdded(DeviceWrapper list) {
                }

                @Override
                public void onDeviceRemoved(DeviceWrapper list) {
                }

                @Override
                public void onDeviceInfoChanged(DeviceWrapper list) {
                }

                @Override
                public void onCameraCountChanged(DeviceWrapper list, int originNumber, int currentNumber) {
                }

                @Override
                public void onCommandResult(int result) {
                }
            });
        } else {
            if (callBack != null) {
                callBack.onError(-1, "redeem failed!");
            }
        }
    }

    /**
     * 添加兑换记录，未完成兑换的设备会在刷新服务列表时重新兑换
     *
     * @param deviceWrapper 设备
     */
    private void addRedeemRecord(DeviceWrapper deviceWrapper) {
        // Duplicate UIDs are ignored, so the list holds each device at most once. Each change
        // rewrites the whole list as JSON in preferences.
        if (mRedeemRecordList.contains(deviceWrapper.getUID())) {
            return;
        }
        mRedeemRecordList.add(deviceWrapper.getUID());
        if (mPreferences != null) {
            mPreferences.edit().putString(SP_KEY_REDEEM_RECORD_LIST, JsonUtils.toJson(mRedeemRecordList)).apply();
        }
    }

    /**
     * 移除绑定记录
     *
     * @param deviceWrapper 设备
     */
    private void removeRedeemRecord(DeviceWrapper deviceWrapper) {
        removeRedeemRecord(deviceWrapper.getUID());
    }

    private void removeRedeemRecord(String deviceUid) {
        // Preferences are rewritten only when the UID was actually present, so removing an unknown
        // UID costs nothing.
        if (mRedeemRecordList.remove(deviceUid)) {
            if (mPreferences != null) {
                mPreferences.edit().putString(SP_KEY_REDEEM_RECORD_LIST, JsonUtils.toJson(mRedeemRecordList)).apply();
            }
        }
    }

    private void getDeviceIccid(final DeviceWrapper deviceWrapper, CommonCallBack<String> callBack) {
        // Never calls onError; every failure is reported as onSuccess(null). Non-LTE devices get
        // null at once.
        if (!deviceWrapper.getLTE().isSupport()) {
            callBack.onSuccess(null);
            return;
        }
        String iccid = deviceWrapper.getLTE().getICCID();
        // A locally known ICCID is used without contacting the device.
        if (!TextUtils.isEmpty(iccid)) {
            callBack.onSuccess(iccid);
            return;
        }
        // 本地没有ICCID时，从设备获取
        int result = deviceWrapper.getDevice().getOptions().newGetSession()
                .usePassword()
                .closeAfterFinish()
                .appendLTE()
                .appendLteModule()
                .autoConnect(true)
                .addListener((device, resultCode, arg1, ext) -> {
                    // Result code 0 means the session succeeded. The ICCID is then read from the
                    // device's options after the LTE data has been saved.
                    if (resultCode == 0) {
                        deviceWrapper.getLTE().trySaveData();
                        callBack.onSuccess(device.getOptions().getLTEICCID());
                    } else {
                        callBack.onSuccess(null);
                    }
                }).commit();
        // A non-zero commit result reports null right away.
        if (result != 0) {
            callBack.onSuccess(null);
        }
    }

    /**
     * Non-LTE devices get an error, which performRedeemService turns into its "4G device has no
     * cloud entry" failure.
     */
    private void check4GDeviceCloudEntry(DeviceWrapper deviceWrapper, final CommonCallBack<Boolean> callBack) {
        if (!deviceWrapper.getLTE().isSupport()) {
            if (callBack != null) {
                callBack.onError(-1, "Not support 4G feature!");
            }
            return;
        }
        LteDevCloudHelper.getInstance().refreshDevice(deviceWrapper, new CommonCallBack<Boolean>() {
            @Override
            public void onSuccess(Boolean success) {
                if (callBack != null) {
                    // The refresh's own Boolean is ignored. Only isAllowBuyCloud, read after the
                    // refresh, decides the result.
                    callBack.onSuccess(LteDevCloudHelper.getInstance().isAllowBuyCloud(deviceWrapper));
                }
            }

            @Override
            public void onError(int error, String message) {
                if (callBack != null) {
                    callBack.onError(error, message);
                }
            }
        });
    }

    /**
     * 清除所有缓存数据
     */
    public void clearAllCache() {
        // Clears only the in-memory caches. The pending list stored in preferences is not
        // rewritten, so a new instance would restore it.
        mBuiltinPlaybackServiceMap.clear();
        mRedeemRecordList.clear();
        mDeviceUseServiceMap.clear();
    }

    /**
     * 清除指定设备缓存数据
     *
     * @param deviceUid 设备ID
     */
    public void clearDeviceCache(String deviceUid) {
        if (TextUtils.isEmpty(deviceUid)) {
            return;
        }
        BuiltinPlaybackPackageListInfo packageListInfo = mBuiltinPlaybackServiceMap.remove(deviceUid);
        // Unlike clearAllCache, this also rewrites the persisted pending list when the UID was in
        // it.
        removeRedeemRecord(deviceUid);
        CloudServiceInfo serviceInfo = mDeviceUseServiceMap.remove(deviceUid);
        JALog.d(TAG, () -> "clearDeviceCache: " + deviceUid + ": " + packageListInfo + " / " + serviceInfo);
    }

    /**
     * 从服务端获取设备内置回放服务详细信息
     *
     * @param callBack 回调
     */
    private void refreshDeviceServiceList(final CommonCallBack<Boolean> callBack) {
        // Asks for all of the account's services filtered by the built-in playback source code.
        // Success is reported as true even when the list comes back empty.
        EseeCloudApi.getUserAndDeviceService(UserCache.getInstance().getAccessToken(), FromSourceType.BUILTIN_PLAYBACK.getCode(), 0, new IHttpObserver<CloudServiceInfoList>() {
            @Override
            public void onHttpSuccess(String tag, CloudServiceInfoList cloudServiceInfos) {
                JALog.i(TAG, "refreshDeviceServiceList: success");
                parseDeviceServiceList(cloudServiceInfos);
                if (callBack != null) {
                    callBack.onSuccess(true);
                }
            }

            @Override
            public void onHttpError(String tag, int errType, HttpError error) {
                JALog.e(TAG, "refreshDeviceServiceList: failed, errorCode = " + errType + " " + error);
                if (callBack != null) {
                    callBack.onError(errType, error.getMessage());
                }
            }
        });
    }

    private void parseDeviceServiceList(CloudServiceInfoList cloudServiceInfos) {
        // An empty or missing list returns before the clear, so the entries from the last
        // non-empty response stay in place.
        if (cloudServiceInfos.getList() == null || cloudServiceInfos.getList().isEmpty()) {
            JALog.i(TAG, "parseDeviceServiceList: empty");
            return;
        }
        mDeviceUseServiceMap.clear();
        for (CloudServiceInfo cloudServiceInfo : cloudServiceInfos.getList()) {
            String deviceId = cloudServiceInfo.getBind_status().getEseeid();
            if (TextUtils.isEmpty(deviceId)) {
                continue;
            }
            // Only entries with bind state 1 are kept. If two entries name the same device, the
            // later one overwrites the earlier.
            if (cloudServiceInfo.getBind_status().getState() == 1) {
                mDeviceUseServiceMap.put(deviceId, cloudServiceInfo);
            }
        }
    }

    /**
     * Keeps the server switch opposite to TF card presence: a card closes an open service, and no
     * card opens a closed one and then pushes the cloud-upload setting to the device. Example:
     * status "no_tfcard" or an empty status counts as no card.
     */
    public void checkShouldUpdateServiceSwitch(final DeviceWrapper deviceWrapper) {
        if (!isSupport(deviceWrapper)) {
            JALog.i(TAG, "checkShouldUpdateServiceSwitch: not support builtin playback");
            return;
        }
        if (!isSupportBuiltinPlayback(deviceWrapper)) {
            JALog.i(TAG, "checkShouldUpdateServiceSwitch: not support builtin playback service");
            return;
        }

        String tfCardStatus = deviceWrapper.getDevice().getOptions().getTFCardStatus();
        boolean hasTFCard = !TextUtils.isEmpty(tfCardStatus) && !"no_tfcard".equals(tfCardStatus);
        JALog.i(TAG, "checkShouldUpdateServiceSwitch: hasTFCard = " + hasTFCard + " / " + deviceWrapper.getUID() + " / " + tfCardStatus);
        if (hasTFCard) {
            if (getServiceStatus(deviceWrapper) == BUILTIN_SERVER_STATUS_OPEN) {
                // The null callback means the switch's outcome is not checked. The cached status
                // changes only if the server confirms.
                setServiceStatus(deviceWrapper, false, null);
            } else {
                JALog.i(TAG, "checkShouldUpdateServiceSwitch: hasTFCard, service closed");
            }
        } else {
            if (getServiceStatus(deviceWrapper) != BUILTIN_SERVER_STATUS_OPEN) {
                setServiceStatus(deviceWrapper, true, null);
            } else {
                JALog.i(TAG, "checkShouldUpdateServiceSwitch: no hasTFCard, service opened");
            }
            // Runs right away, not after the open request is answered, and reads the cloud type
            // from the cache as it stands now.
            syncCloudUploadStatusToDev(deviceWrapper, null);
        }
    }

    /**
     * Pushes cloud upload to channel 0 of the device only when eligibility and a bound, unexpired
     * service both hold, and the device reports cloud binding or upload as off.
     */
    private void syncCloudUploadStatusToDev(DeviceWrapper deviceWrapper, OptionSessionCallback callback) {
        if (!isSupport(deviceWrapper)) {
            JALog.i(TAG, "syncCloudUploadStatusToDev: not support builtin playback");
            return;
        }
        if (!isSupportBuiltinPlayback(deviceWrapper)) {
            JALog.i(TAG, "syncCloudUploadStatusToDev: not support builtin playback service");
            return;
        }

        Options options = deviceWrapper.getDevice().getOptions();
        Boolean cloudBound = options.isCloudBound();
        Boolean cloudUploadEnabled = options.isChannelCloudEnabled(0);
        JALog.i(TAG, "syncCloudUploadStatusToDev: cloudBound = " + cloudBound + " / cloudUploadEnabled = " + cloudUploadEnabled + " / " + deviceWrapper.getUID());
        // Null means the device has not reported the value yet; nothing is sent until both are
        // known.
        if (cloudBound == null || cloudUploadEnabled == null) {
            return;
        }
        if (!cloudBound || !cloudUploadEnabled) {
            // 要区分设备上报的套餐类型
            int cloudType = 0;
            if (mDeviceUseServiceMap.containsKey(deviceWrapper.getUID())) {
                CloudServiceInfo cloudServiceInfo = mDeviceUseServiceMap.get(deviceWrapper.getUID());
                if (cloudServiceInfo != null) {
                    cloudType = cloudServiceInfo.getCloud_video();
                }
            }
            JALog.i(TAG, "syncCloudUploadStatusToDev: cloudType = " + cloudType);
            options.newSetSession().usePassword()
                    .addListener((device, resultCode, arg2, ext) -> {
                        JALog.i(TAG, "syncCloudUploadStatusToDev: set cloud upload status, resultCode = " + resultCode + " / " + arg2);
                        if (callback != null) {
                            callback.onSessionListener(device, resultCode, arg2, ext);
                        }
                    })
                    .enableChannelCloudUpload(true, 0, cloudType)
                    .commit();
        }
    }

}
