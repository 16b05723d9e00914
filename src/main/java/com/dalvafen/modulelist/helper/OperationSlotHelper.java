/*
 * Fetches operation-slot configuration from the server for the user's devices and turns each reply
 * into a typed SlotInfo for the caller. A request first builds one OperationSlotDeviceInfo per
 * device: the device ID, a company ID from the help-center data, and a model from DeviceModelCache
 * or the device-version API, with "unknowSepType" where the model is not known. It then refreshes
 * the IP location only when the current IP differs from the query of the cached location, and
 * sends the device list with continent, country, city, region and time-zone offset to
 * getOperationSlotList. The reply is dispatched through SlotCode to a per-code handler that parses
 * content_value into the matching config object. Results and failures reach the caller through
 * CommonCallBack, with failures carrying OperationSlotError codes.
 */
package com.dalvafen.modulelist.helper;

import android.content.Context;
import android.text.TextUtils;

import com.nordatra.base.http.error.HttpError;
import com.nordatra.base.http.inter.IHttpObserver;
import com.nordatra.base.log.JALog;
import com.nordatra.base.utils.thread.ThreadUtils;
import com.nordatra.base.utils.util.JsonUtils;
import com.dalvafen.http.business.EseeDeviceApi;
import com.dalvafen.http.cache.DeviceModelCache;
import com.dalvafen.http.manager.IPLocationManager;
import com.dalvafen.http.pojo.IPLocationBean;
import com.dalvafen.http.pojo.cloud.CloudNoStorageConfig;
import com.dalvafen.http.pojo.cloud.CloudVideoAlertConfig;
import com.dalvafen.http.pojo.device.ActivationConfigResultInfo;
import com.dalvafen.http.pojo.device.AddDeviceFeedbackInfo;
import com.dalvafen.http.pojo.device.BuiltinPlaybackPackageListInfo;
import com.dalvafen.http.pojo.device.ListOperationSlotInfo;
import com.dalvafen.http.pojo.device.OperationSlotDeviceInfo;
import com.dalvafen.http.pojo.device.PlayBackContentValue;
import com.dalvafen.http.pojo.device.SecurityLevelContentValue;
import com.dalvafen.http.pojo.helpcenter.SupportCenterInfo;
import com.dalvafen.http.pojo.user.DeviceVersionInfo;
import com.dalvafen.modulelist.cache.helpcenter.HelpCenterInfoCache;
import com.dalvafen.modulelist.manager.DeviceListManager;
import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;
import com.dalvafen.modulelist.util.HelpCenterUtils;
import com.bravora.commonutils.base.CommonCallBack;
import com.bravora.commonutils.cache.HabitCache;
import com.bravora.commonutils.cache.UserCache;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

public class OperationSlotHelper {

    public static final String TAG = "OperationSlotHelper";

    /**
     * Slot codes passed as the slotCode argument of the server request; the ones bound in SlotCode
     * pick their handler, and any other code ends in UNSUPPORTED_SLOT_CODE once the server returns
     * items.
     */
    public static final String DEVICELISTBOTTOM = "DeviceListBottom";
    public static final String OPS_ID = "ops_id";
    public static final String OPS_NAME = "ops_name";
    public static final String OPS_CONTENT_ID = "ops_content_id";
    public static final String OPS_CONTENT_NAME = "ops_content_name";
    public static final String OPS_CONTENT_URL = "ops_content_url";
    /**
     * Held weakly so the helper does not keep a Context reachable; each entry point that needs it
     * reads it through get() and treats a collected Context as invalid input.
     */
    private WeakReference<Context> mContextRef;
    /**
     * 视频不播报开关
     */
    public static final String PLAYBACKSWITCH = "playbackSwitch";
    /**
     * 播报语种开关
     */
    public static final String PLAYBACKCONFIG = "playbackconfig";
    /**
     * 激活页
     */
    public static final String ACTIVATIONCONFIG = "activation_config";
    /**
     * 预览页标签
     */
    public static final String PREVIEWSECURITYLEVEL = "previewSecuritylevel";
    /**
     * 无卡无云存
     */
    public static final String NOSTORAGEALERTAD = "NoStorageAlertAd";
    /**
     * 有卡无云存
     */
    public static final String VIDEOALERTAD = "VideoAlertAd";
    /**
     * 新用户判断配置
     */
    public static final String NEWUSERALERTMSG = "NewUserAlertMsg";

    /**
     * 新用户判断图片配置
     */
    public static final String NEWUSERALERTAD = "NewUserAlertAd";
    /**
     * 添加设备反馈
     */
    public static final String ADDDEVICEFEEDBACK = "addDevice_Feedback";
    /**
     * 主页广告的弹窗
     */
    public static final String HOMEPOPUP = "homePopup";
    /**
     * 头部banner
     */
    public static final String HOMETOPBANNER = "home_top_banner";
    /**
     * 云存投放策略
     */
    public static final String CLOUDLAUNCH = "CloudLaunch";
    /**
     * 画像系统评分
     */
    public static final String PROFILESYSTEMSCORE = "profileSystemScore";
    /**
     * 内置回放名称
     */
    public static final String BUILTIN_PLAYBACK_NAME_CODE = "BuiltInPlayback_Name";
    /**
     * 内置回放图标
     */
    public static final String BUILTIN_PLAYBACK_CODE = "BuiltInPlayback";
    /**
     * Store names read by GotoStore; its string switch compares them with equals, so matching is
     * exact and case-sensitive.
     */
    private static final String FOURG_MALL = "fourGMall";
    private static final String CLOUD_MALL = "cloudMall";
    private static final String CLOUD_MALL_FREETRIAL = "cloudMallFreeTrial";
    private static final String WECHAT_MALL = "wechatMall";
    private static final String AI_MALL = "AiMall";

    /**
     * Stores the Context only as a weak reference, so handleOperationSlot and handleOperationSlots
     * report INVALID_PARAM (-1) after it has been collected instead of running.
     */
    public OperationSlotHelper(Context context) {
        if (mContextRef != null) {
            mContextRef.clear();
        }
        mContextRef = new WeakReference<>(context);
    }

    /**
     * Binds each server slot code to the handler that parses its reply. getOperationSlotsList
     * looks the code up with fromCode and calls handleList, whose result must be non-empty for
     * onSuccess to be called.
     */
    private enum SlotCode {

        HOME_POPUP(HOMEPOPUP) { // 主页广告的弹窗
            @Override
            ListOperationSlotInfo.SlotInfo handle(OperationSlotHelper helper,
                                                  ListOperationSlotInfo info) {
                return helper.handleHomePopup(info);
            }
        },
        HOME_TOP_BANNER(HOMETOPBANNER) { // 头部banner
            @Override
            ListOperationSlotInfo.SlotInfo handle(OperationSlotHelper helper,
                                                  ListOperationSlotInfo info) {
                return helper.handleHomeTopBanner(info);
            }

            // Unlike the default handleList, which yields only the first item, every returned item
            // keeps its place and gets its raw content_value converted into a ContentValue, so a
            // banner reply of three items reaches the caller as three entries. An item whose
            // content cannot be converted keeps a null ContentValue instead of being dropped.
            @Override
            List<ListOperationSlotInfo.SlotInfo> handleList(OperationSlotHelper helper,
                                                            ListOperationSlotInfo info) {
                List<ListOperationSlotInfo.SlotInfo> slotInfos = info.getList();
                for (ListOperationSlotInfo.SlotInfo slotInfo : slotInfos) {
                    slotInfo.setContent_Value(toContentValue(slotInfo.getContent_value()));
                }
                return slotInfos;
            }
        },
        DEVICE_LIST_BOTTOM(DEVICELISTBOTTOM) { // 首页底部banner
            @Override
            ListOperationSlotInfo.SlotInfo handle(OperationSlotHelper helper,
                                                  ListOperationSlotInfo info) {
                return helper.handleHomeBottomBanner(info);
            }

            // Same whole-list conversion as the top banner: each item's raw content is turned into
            // a ContentValue and all items are returned in reply order.
            @Override
            List<ListOperationSlotInfo.SlotInfo> handleList(OperationSlotHelper helper,
                                                            ListOperationSlotInfo info) {
                List<ListOperationSlotInfo.SlotInfo> slotInfos = info.getList();
                for (ListOperationSlotInfo.SlotInfo slotInfo : slotInfos) {
                    slotInfo.setContent_Value(toContentValue(slotInfo.getContent_value()));
                }
                return slotInfos;
            }
        },
        PREVIEW_SECURITY_LEVEL(PREVIEWSECURITYLEVEL) { // 安全标签
            @Override
            ListOperationSlotInfo.SlotInfo handle(OperationSlotHelper helper,
                                                  ListOperationSlotInfo info) {
                return helper.handlePreviewSecurityLevel(info);
            }
        },
        NO_STORAGE_ALERT_AD(NOSTORAGEALERTAD) { // 无卡无存配置
            @Override
            ListOperationSlotInfo.SlotInfo handle(OperationSlotHelper helper,
                                                  ListOperationSlotInfo info) {
                return helper.handleNoStorageAlertAd(info);
            }
        },
        VIDEO_ALERT_AD(VIDEOALERTAD) { // 有卡无云存配置
            @Override
            ListOperationSlotInfo.SlotInfo handle(OperationSlotHelper helper,
                                                  ListOperationSlotInfo info) {
                return helper.handleVideoAlertAd(info);
            }
        },
        NEW_USER_ALERT_MSG(NEWUSERALERTMSG) {
            @Override
            ListOperationSlotInfo.SlotInfo handle(OperationSlotHelper helper,
                                                  ListOperationSlotInfo info) {
                return helper.handleNewUserAlertMsg(info);
            }
        },
        NEW_USER_ALERT_AD(NEWUSERALERTAD) {
            @Override
            ListOperationSlotInfo.SlotInfo handle(OperationSlotHelper helper,
                                                  ListOperationSlotInfo info) {
                return helper.handleNewUserAlertAd(info);
            }
        },
        ACTIVATION_CONFIG(ACTIVATIONCONFIG) { // 激活页
            @Override
            ListOperationSlotInfo.SlotInfo handle(OperationSlotHelper helper,
                                                  ListOperationSlotInfo info) {
                return helper.handleActivationConfig(info);
            }
        },
        CLOUD_LAUNCH(CLOUDLAUNCH) {
            /**
             * 云存投放策略
             */
            @Override
            ListOperationSlotInfo.SlotInfo handle(OperationSlotHelper helper,
                                                  ListOperationSlotInfo info) {
                return helper.handleCloudLaunch(info);
            }
        },
        PLAYBACK_SWITCH(PLAYBACKSWITCH) { // 回放开关
            @Override
            ListOperationSlotInfo.SlotInfo handle(OperationSlotHelper helper,
                                                  ListOperationSlotInfo info) {
                return helper.handlePlaybackSwitch(info);
            }
        },
        ADD_DEVICE_FEEDBACK(ADDDEVICEFEEDBACK) { // 添加设备反馈
            @Override
            ListOperationSlotInfo.SlotInfo handle(OperationSlotHelper helper,
                                                  ListOperationSlotInfo info) {
                return helper.handleAddDeviceFeedback(info);
            }
        },
        PLAYBACK_CONFIG(PLAYBACKCONFIG) { // 播报语言
            @Override
            ListOperationSlotInfo.SlotInfo handle(OperationSlotHelper helper,
                                                  ListOperationSlotInfo info) {
                return helper.handlePlaybackConfig(info);
            }
        },
        /**
         * Needs no typed parsing: only the first item is returned, with its content converted to a
         * ContentValue.
         */
        PROFILE_SYSTEM_SCORE(PROFILESYSTEMSCORE) { // 画像系统评分
            @Override
            ListOperationSlotInfo.SlotInfo handle(OperationSlotHelper helper,
                                                  ListOperationSlotInfo info) {
                return OperationSlotHelper.getDefaultSlotInfo(info);
            }
        },
        BUILTIN_PLAYBACK(BUILTIN_PLAYBACK_CODE) { // 内置回放
            @Override
            ListOperationSlotInfo.SlotInfo handle(OperationSlotHelper helper,
                                                  ListOperationSlotInfo info) {
                return helper.handleBuiltinPlayback(info);
            }
        },
        /**
         * Handled like PROFILE_SYSTEM_SCORE: the first item only, with its content converted to a
         * ContentValue and no typed config attached.
         */
        BUILTIN_PLAYBACK_NAME(BUILTIN_PLAYBACK_NAME_CODE) { // 内置回放
            @Override
            ListOperationSlotInfo.SlotInfo handle(OperationSlotHelper helper,
                                                  ListOperationSlotInfo info) {
                return OperationSlotHelper.getDefaultSlotInfo(info);
            }
        };

        private final String code;
        /**
         * Filled in the static block below, which Java runs only after every constant above has
         * been constructed, so values() is complete there. If two constants shared a code string,
         * the later one would replace the earlier in the map.
         */
        private static final Map<String, SlotCode> CODE_MAP = new HashMap<>();
        static {
            for (SlotCode slotCode : values()) {
                CODE_MAP.put(slotCode.code, slotCode);
            }
        }

        SlotCode(String code) {
            this.code = code;
        }

        /**
         * Returns the processed item, or null when its content is missing or fails to parse;
         * through handleList the null becomes PROCESSOR_RETURNED_EMPTY (-7). Exceptions that
         * escape a handler are caught in getOperationSlotsList and reported as PROCESSOR_FAILURE
         * (-8).
         */
        abstract ListOperationSlotInfo.SlotInfo handle(OperationSlotHelper helper,
                                                       ListOperationSlotInfo info);

        /**
         * Default for codes whose handler yields one item: wraps it so every code shares the
         * list-based path. Both singletonList and emptyList are immutable, so receivers must not
         * add to the returned list.
         */
        List<ListOperationSlotInfo.SlotInfo> handleList(OperationSlotHelper helper,
                                                        ListOperationSlotInfo info) {
            ListOperationSlotInfo.SlotInfo slotInfo = handle(helper, info);
            return slotInfo != null ? Collections.singletonList(slotInfo) : Collections.emptyList();
        }

        /**
         * Returns null for a code that no constant declares, including a null code, which the
         * caller turns into UNSUPPORTED_SLOT_CODE (-9).
         */
        public static SlotCode fromCode(String code) {
            return CODE_MAP.get(code);
        }
    }

    /**
     * Negative codes handed to CommonCallBack.onError. The message is either defaultMessage alone
     * or, through formatMessage, defaultMessage with the slot code or exception text appended.
     */
    public enum OperationSlotError {
        INVALID_PARAM(-1, "参数错误"),
        IP_LOCATION_FAILURE(-2, "获取IP地址失败"),
        IP_LOCATION_MISSING_CONTINENT(-3, "获取IP地址失败 + ContinentCode"),
        IP_LOCATION_MISSING_CITY(-4, "获取IP地址失败 + City"),
        DEVICE_VERSION_UNAVAILABLE(-5, "获取设备版本信息失败"),
        EMPTY_OPERATION_LIST(-6, "getListAppActivities 列表为空"),
        PROCESSOR_RETURNED_EMPTY(-7, "处理器返回空结果"),
        PROCESSOR_FAILURE(-8, "处理失败"),
        UNSUPPORTED_SLOT_CODE(-9, "不支持的slotCode"),
        REMOTE_REQUEST_FAILURE(-10, "getListAppActivities 接口获取失败"),
        EMPTY_ACCESS_TOKEN(-11, "AccessToken为空");

        private final int code;
        private final String defaultMessage;

        OperationSlotError(int code, String defaultMessage) {
            this.code = code;
            this.defaultMessage = defaultMessage;
        }

        public int getCode() {
            return code;
        }

        public String getDefaultMessage() {
            return defaultMessage;
        }

        /**
         * Appends extra verbatim, so callers build their own separator: UNSUPPORTED_SLOT_CODE with
         * ": abc" gives the default text followed by ": abc", while an empty extra leaves the
         * default text alone.
         */
        public String formatMessage(String extra) {
            return defaultMessage + extra;
        }
    }

    /**
     * Runs the all-devices flow and hands back only its first item. data.get(0) cannot hit an
     * empty list, because getOperationSlotsList calls onSuccess only with a non-empty list; for
     * the two banner codes any further items are dropped here.
     */
    public void handleOperationSlot(String slotCode, CommonCallBack<ListOperationSlotInfo.SlotInfo> callBack) {
        handleOperationSlots(slotCode, new CommonCallBack<List<ListOperationSlotInfo.SlotInfo>>() {
            @Override
            public void onSuccess(List<ListOperationSlotInfo.SlotInfo> data) {
                if (callBack != null) {
                    callBack.onSuccess(data.get(0));
                }
            }

            @Override
            public void onError(int i, String errMsg) {
                if (callBack != null) {
                    callBack.onError(i, errMsg);
                }
            }
        });
    }

    /**
     * Same request scoped to one device: builds a single entry for eseeId, refreshes the IP
     * location if needed, and delivers the first processed item. A collected Context, an empty
     * slotCode or an empty eseeId fails at once with INVALID_PARAM (-1) and no network call.
     */
    public void handleOperationSlot(String slotCode, String eseeId, CommonCallBack<ListOperationSlotInfo.SlotInfo> callBack) {
        Context context = mContextRef != null ? mContextRef.get() : null;
        if (context == null || TextUtils.isEmpty(slotCode) || TextUtils.isEmpty(eseeId)) {
            if (callBack != null) {
                callBack.onError(OperationSlotError.INVALID_PARAM.getCode(),
                        OperationSlotError.INVALID_PARAM.getDefaultMessage());
            }
            return;
        }
        // Each callback path below adds one entry for eseeId before running next, so the request
        // carries exactly that device.
        List<OperationSlotDeviceInfo> list = new ArrayList<>();
        // Deferred until the device entry exists, because the slot request serializes this list.
        // It follows the same IP check as handleIpLocation but ends in the single-item
        // getOperationSlotList.
        Runnable next = () -> {
            // 获取IP地址
            String ipaddr = HabitCache.getIpaddr();
            if(shouldRequestIpLocation()) {
                // 获取IP定位
                IPLocationManager.requestIPLocation(ipaddr, "en-US", (success, message) -> ThreadUtils.runOnUiThread(() -> {
                    if(success){
                        getOperationSlotList(list, slotCode, callBack);
                    } else {
                        if(callBack != null) {
                            callBack.onError(OperationSlotError.IP_LOCATION_FAILURE.getCode(),
                                    OperationSlotError.IP_LOCATION_FAILURE.getDefaultMessage());
                        }
                    }
                }));
            } else {
                getOperationSlotList(list, slotCode,callBack);
            }
        };

        // On success the company ID comes from the help-center lookup. The model comes from
        // DeviceModelCache unless it is empty or "unknowSepType", in which case getDeviceVersion
        // is asked about this one ID.
        HelpCenterUtils.getInstance().getCompanyInfo(context, eseeId, (statusCode, companyId, msg, companyInfo) -> {
            String cacheModel = DeviceModelCache.getInstance().getDeviceModel(eseeId);
            if (TextUtils.isEmpty(cacheModel) || "unknowSepType".equals(cacheModel)) {
                // 本地缓存的设备SPE码为空 或 未知 就去服务器获取
                EseeDeviceApi.getDeviceVersion(Collections.singletonList(eseeId), new IHttpObserver<List<DeviceVersionInfo>>() {
                    @Override
                    public void onHttpSuccess(String msg, List<DeviceVersionInfo> list1) {
                        // An empty reply or an empty module falls back to "unknowSepType", so the
                        // device is still sent and the slot request goes ahead.
                        if (list1 != null && !list1.isEmpty()) {
                            DeviceVersionInfo deviceVersionInfo = list1.get(0);
                            if (!TextUtils.isEmpty(deviceVersionInfo.getModule())) {
                                OperationSlotDeviceInfo info = getOperationSlotDeviceInfo(eseeId, companyId, deviceVersionInfo.getModule());
                                list.add(info);
                            } else {
                                OperationSlotDeviceInfo info = getOperationSlotDeviceInfo(eseeId, companyId, "unknowSepType");
                                list.add(info);
                            }
                        } else {
                            OperationSlotDeviceInfo info = getOperationSlotDeviceInfo(eseeId, companyId, "unknowSepType");
                            list.add(info);
                            JALog.d(TAG, () -> "deviceId" + eseeId +
                                    " companyId=" + companyId + " deviceModel=''" + " (no device info returned)");
                        }
                        next.run();
                    }

                    // A failed version lookup does not stop the slot request; the device is sent
                    // with "unknowSepType" as its model.
                    @Override
                    public void onHttpError(String msg, int statusCode, HttpError error) {
                        JALog.d(TAG, () -> "getDeviceVersion failed: " + statusCode + " -> " + error.getMessage());
                        OperationSlotDeviceInfo info = getOperationSlotDeviceInfo(eseeId, companyId,
                                "unknowSepType");
                        list.add(info);
                        JALog.d(TAG, () -> "deviceId" + eseeId + " companyId=" +
                                companyId + " deviceModel=''" + " (getDeviceVersion failed)");
                        next.run();
                    }
                });
            } else {
                // Cached model is usable, so no version request is made and the flow continues at
                // once.
                OperationSlotDeviceInfo info = getOperationSlotDeviceInfo(eseeId, companyId, cacheModel);
                list.add(info);
                next.run();
            }
        }, (statusCode, message) -> {
            // When the company lookup fails the device is sent with company ID "-1", using the
            // model recorded on its device-list entry if there is one and "unknowSepType"
            // otherwise; the version API is not called on this path.
            DeviceWrapper deviceWrapper = DeviceListManager.getDefault().findDevice(eseeId);
            OperationSlotDeviceInfo info = getOperationSlotDeviceInfo(eseeId, "-1",
                    deviceWrapper != null && !TextUtils.isEmpty(deviceWrapper.getModel())
                            ? deviceWrapper.getModel() : "unknowSepType" );
            list.add(info);
            JALog.d(TAG, () -> "deviceId" + eseeId
                    + " companyId= -1 deviceModel='unknowSepType' (getCompanyInfo failed)");
            next.run();
        });
    }


    /**
     * Requests the slot for every device in DeviceListManager and delivers all processed items. A
     * collected Context or an empty device list fails at once with INVALID_PARAM (-1). The steps
     * run in a fixed order through callbacks: refresh company IDs, build one entry per device,
     * then check the IP location and send the slot request.
     */
    public void handleOperationSlots(String slotCode, CommonCallBack<List<ListOperationSlotInfo.SlotInfo>> callBack) {
        List<DeviceWrapper> deviceWrapperList = DeviceListManager.getDefault().getList();
        Context context = mContextRef != null ? mContextRef.get() : null;
        if (context == null || deviceWrapperList == null || deviceWrapperList.isEmpty()) {
            if (callBack != null) {
                callBack.onError(OperationSlotError.INVALID_PARAM.getCode(),
                        OperationSlotError.INVALID_PARAM.getDefaultMessage());
            }
            return;
        }

        // 定义一个变量 用于存放获取到的所有设备的信息
        List<String> requestList = new ArrayList<>(); // 存放调用api接口的eseeIds
        List<OperationSlotDeviceInfo> list = new ArrayList<>();
        // Runs only after list has been filled by one of the branches of deviceRun, since the slot
        // request serializes it.
        Runnable next = () ->  handleIpLocation(list,  slotCode, callBack);
        // 收集设备的公司ID和SPE码
        Runnable deviceRun = () -> {
            boolean callVersionApi = false;
            // 先查缓存，如果uid没在缓存中查到，就调用接口获取设备的SPE码
            for (DeviceWrapper deviceWrapper : deviceWrapperList) {
                String uid  = deviceWrapper.getUID();
                requestList.add(uid);
                if (DeviceModelCache.getInstance().containsDevice(uid) &&
                        !"unknowSepType".equals(
                                DeviceModelCache.getInstance().getDeviceModel(uid))) {
                    continue;
                }
                // 有设备信息缺失 -> 需要调用接口获取版本信息
                callVersionApi = true;
            }

            if (callVersionApi) {
                EseeDeviceApi.getDeviceVersion(requestList, new IHttpObserver<List<DeviceVersionInfo>>() {
                    @Override
                    public void onHttpSuccess(String message, List<DeviceVersionInfo> deviceVersionInfos) {
                        // Keyed by the returned eseeid, so entries are added in device-list order
                        // rather than reply order; a requested device that the reply leaves out
                        // gets no entry in list.
                        Map<String, DeviceVersionInfo> infoMap = new HashMap<>();
                        if(deviceVersionInfos != null && !deviceVersionInfos.isEmpty()) {
                            for (DeviceVersionInfo info : deviceVersionInfos) {
                                infoMap.put(info.getEseeid(), info);
                            }
                            // 基于deviceWrapperList遍历 确保deviceId和companyId有对应关系
                            for (String deviceId : requestList) {
                                DeviceVersionInfo versionInfo = infoMap.get(deviceId);
                                if(versionInfo != null) {
                                    // Writing the returned model back lets a later call skip the
                                    // version request once every device is cached with a known
                                    // model.
                                    DeviceModelCache.getInstance().putDeviceModel(versionInfo.getEseeid(), versionInfo.getModule());
                                    SupportCenterInfo.DeviceBelongListBean device = HelpCenterInfoCache.getInstance().cache(context).getSingleDeviceCompanyInfo(deviceId);
                                    // Company IDs come from the help-center cache that
                                    // getAllCompanyIds refreshed; a device not found there is sent
                                    // with -1, which the concatenation below turns into the string
                                    // "-1".
                                    int companyId = device == null ? -1 : device.getCompany_id();
                                    OperationSlotDeviceInfo info = getOperationSlotDeviceInfo(
                                            versionInfo.getEseeid(), companyId + "", versionInfo.getModule());
                                    list.add(info);
                                    JALog.d(TAG, () -> "deviceId" + versionInfo.getEseeid() + " companyId=" +
                                            companyId + " deviceModel=" + versionInfo.getModule());
                                }
                            }
                        } else {
                            // 基于deviceWrapperList遍历 确保deviceId和companyId有对应关系
                            for (String deviceId : requestList) {
                                // An empty reply still sends every requested device, each with its
                                // cached company ID and "unknowSepType" as its model.
                                SupportCenterInfo.DeviceBelongListBean device = HelpCenterInfoCache.getInstance().cache(context).getSingleDeviceCompanyInfo(deviceId);
                                int companyId = device == null ? -1 : device.getCompany_id();
                                OperationSlotDeviceInfo info = getOperationSlotDeviceInfo(
                                        deviceId, companyId + "", "unknowSepType");
                                list.add(info);
                                JALog.d(TAG, () -> "deviceId" + deviceId + " companyId=" +
                                        companyId + " deviceModel=''" + " (getDeviceVersion isEmpty failed)");
                            }
                        }
                        // 调用ip定位以及最终调用getOperationSlots的接口
                        next.run();
                    }

                    @Override
                    public void onHttpError(String message, int statusCode, HttpError error) {
                        JALog.d(TAG, () -> "getDeviceVersion failed: " + statusCode + " -> " + error.getMessage());
                        // A failed version call is handled like an empty reply: every device is
                        // sent with its cached company ID and "unknowSepType".
                        for (String eseeId : requestList) {
                            SupportCenterInfo.DeviceBelongListBean device = HelpCenterInfoCache.getInstance().cache(context).getSingleDeviceCompanyInfo(eseeId);
                            int companyId = device == null ? -1 : device.getCompany_id();
                            OperationSlotDeviceInfo info = getOperationSlotDeviceInfo(
                                    eseeId, companyId + "", "unknowSepType");
                            list.add(info);
                            JALog.d(TAG, () -> "deviceId" + eseeId + " companyId=" +
                                    companyId + " deviceModel=''" + " (getDeviceVersion failed)");
                        }
                        // 调用ip定位以及最终调用getOperationSlots的接口
                        next.run();
                    }
                });
            } else {
                // 所有设备信息都已从缓存中找到
                for (String eseeId : requestList) {
                    // Every device passed the cache check, but an empty cached model is still sent
                    // as "unknowSepType" so the model field is never empty.
                    SupportCenterInfo.DeviceBelongListBean device = HelpCenterInfoCache.getInstance().cache(context).getSingleDeviceCompanyInfo(eseeId);
                    int companyId = device == null ? -1 : device.getCompany_id();
                    String model = DeviceModelCache.getInstance().getDeviceModel(eseeId);
                    OperationSlotDeviceInfo info = getOperationSlotDeviceInfo(
                            eseeId, companyId + "", TextUtils.isEmpty(model) ? "unknowSepType" : model);
                    list.add(info);
                }
                // 调用ip定位以及最终调用getOperationSlots的接口
                next.run();
            }
        };

        // 调用getAllCompanyIds()刷新设备公司信息
        HelpCenterUtils.getInstance().getAllCompanyIds(context, companyIds -> deviceRun.run(), (statusCode, message) -> {
            // getAllCompanyIds调用失败也要执行
            JALog.d(TAG, () -> "getAllCompanyIds failed: " + statusCode + " -> " + message);
            // On failure deviceRun reads whatever HelpCenterInfoCache already holds, so the flow
            // continues with the company data stored earlier.
            deviceRun.run();
        });
    }

    /**
     * Builds one entry of the device list that is serialized into the slot request; companyId is a
     * string so that the "-1" fallback and numeric IDs share one format.
     */
    private static OperationSlotDeviceInfo getOperationSlotDeviceInfo(String deviceId, String companyId,
                                                                      String deviceType) {
        OperationSlotDeviceInfo info = new OperationSlotDeviceInfo();
        info.setDeviceId(deviceId);
        info.setCompanyId(companyId);
        info.setSpeType(deviceType);
        return info;
    }

    /**
     * Goes straight to getOperationSlotsList when the cached location still matches the current
     * IP, otherwise refreshes it first with the fixed "en-US" argument. The refresh result is
     * moved to the UI thread before continuing, and a failed refresh ends with IP_LOCATION_FAILURE
     * (-2).
     */
    private void handleIpLocation(List<OperationSlotDeviceInfo> list,
                                  String slotCode, CommonCallBack<List<ListOperationSlotInfo.SlotInfo>> callBack) {
        String ipaddr = HabitCache.getIpaddr();
        if(shouldRequestIpLocation()) {
            // 获取IP定位
            IPLocationManager.requestIPLocation(ipaddr, "en-US", (success, message) -> ThreadUtils.runOnUiThread(() -> {
                if(success){
                    getOperationSlotsList(list, slotCode, callBack);
                } else {
                    if(callBack != null) {
                        callBack.onError(OperationSlotError.IP_LOCATION_FAILURE.getCode(),
                                OperationSlotError.IP_LOCATION_FAILURE.getDefaultMessage());
                    }
                }
            }));
        } else {
            getOperationSlotsList(list, slotCode, callBack);
        }
    }

    /**
     * Requests a slot without any device from the device list: the request carries one entry built
     * from the fixed constants below, sent as they stand. It reads neither the Context nor
     * DeviceListManager, so it runs with an empty device list, and it delivers only the first
     * processed item.
     */
    public void handleAddFailFeedBackNoDeviceOperationSlot(String slotCode, CommonCallBack<ListOperationSlotInfo.SlotInfo> callBack) {
        JALog.d(TAG, () -> "handleFeedBackNoDeviceOperationSlot" );
        OperationSlotDeviceInfo deviceInfo = new OperationSlotDeviceInfo();
        deviceInfo.setDeviceId("binding-failed-0917");
        deviceInfo.setCompanyId("-66");
        deviceInfo.setSpeType("binding-failed-0917");
        List<OperationSlotDeviceInfo> deviceInfos = new ArrayList<>();
        deviceInfos.add(deviceInfo);

        String ipaddr = HabitCache.getIpaddr();
        // Same IP check and UI-thread handoff as handleIpLocation, ending in the single-item
        // getOperationSlotList.
        if(shouldRequestIpLocation()) {
            // 获取IP定位
            IPLocationManager.requestIPLocation(ipaddr, "en-US", (success, message) -> ThreadUtils.runOnUiThread(() -> {
                if(success){
                    getOperationSlotList(deviceInfos, slotCode, callBack);
                } else {
                    if(callBack != null) {
                        callBack.onError(OperationSlotError.IP_LOCATION_FAILURE.getCode(),
                                OperationSlotError.IP_LOCATION_FAILURE.getDefaultMessage());
                    }
                }
            }));
        } else {
            getOperationSlotList(deviceInfos, slotCode, callBack);
        }
    }

    /**
     * Compares the current IP from HabitCache with the query stored in the cached IPLocationBean.
     * Both empty gives true; otherwise the result is true only when they differ, so the same IP on
     * both sides gives false, while a changed IP or an IP present on only one side gives true.
     */
    private boolean shouldRequestIpLocation() {
        String currentIp = HabitCache.getIpaddr();
        String lastIp = getCacheIpLocation().getQuery();

        // 本地缓存的IP数据为空 或 IP有变化 => 都要再去调接口
        if (TextUtils.isEmpty(currentIp) && TextUtils.isEmpty(lastIp)) {
            return true;
        }
        JALog.d(TAG, () -> "ipHasChanged: currentIp=" + currentIp + ", lastIp=" + lastIp);
        return !TextUtils.equals(currentIp, lastIp);
    }

    /**
     * Single-item adapter over getOperationSlotsList; get(0) relies on that method calling
     * onSuccess only with a non-empty list.
     */
    private void getOperationSlotList(List<OperationSlotDeviceInfo> deviceInfos, String slotCode,
                                      CommonCallBack<ListOperationSlotInfo.SlotInfo> callBack) {
        getOperationSlotsList(deviceInfos, slotCode, new CommonCallBack<List<ListOperationSlotInfo.SlotInfo>>() {
            @Override
            public void onSuccess(List<ListOperationSlotInfo.SlotInfo> deviceInfos) {
                if(callBack != null) {
                    callBack.onSuccess(deviceInfos.get(0));
                }
            }

            @Override
            public void onError(int errCode, String errInfo) {
                if(callBack != null) {
                    callBack.onError(errCode, errInfo);
                }
            }
        });
    }

    /**
     * Final step of every flow, reading the location only from UserCache through
     * getCacheIpLocation. Preconditions are checked in this order, each ending the call with its
     * own error: continent code (-3), city (-4), access token (-11). A missing region code is
     * replaced by "unknowcountry" instead of failing.
     */
    private void getOperationSlotsList(List<OperationSlotDeviceInfo> list, String slotCode,
                                       CommonCallBack<List<ListOperationSlotInfo.SlotInfo>> callBack) {
        IPLocationBean locationBean = getCacheIpLocation();
        if(TextUtils.isEmpty(locationBean.getContinentCode())) {
            if(callBack != null) {
                callBack.onError(OperationSlotError.IP_LOCATION_MISSING_CONTINENT.getCode(),
                        OperationSlotError.IP_LOCATION_MISSING_CONTINENT.getDefaultMessage());
            }
            return;
        }
        if(TextUtils.isEmpty(locationBean.getCity())) {
            if(callBack != null) {
                callBack.onError(OperationSlotError.IP_LOCATION_MISSING_CITY.getCode(),
                        OperationSlotError.IP_LOCATION_MISSING_CITY.getDefaultMessage());
            }
            return;
        }
        if(TextUtils.isEmpty(UserCache.getInstance().getAccessToken())) {
            if(callBack != null) {
                callBack.onError(OperationSlotError.EMPTY_ACCESS_TOKEN.getCode(),
                        OperationSlotError.EMPTY_ACCESS_TOKEN.getDefaultMessage());
            }
            return;
        }

        String countryCode = UserCache.getInstance().getRegionCode();
        if (TextUtils.isEmpty(countryCode)){
            countryCode = "unknowcountry";
        }

        // The device list goes as one JSON string, alongside the location fields of the cached
        // bean and the offset string from getCurrentTimeZoneOffset.
        EseeDeviceApi.getOperationSlotList(slotCode, JsonUtils.toJson(list), locationBean.getContinentCode(),
                countryCode, locationBean.getCity(),
                locationBean.getRegionName(), getCurrentTimeZoneOffset(),
                new IHttpObserver<ListOperationSlotInfo>() {
                    @Override
                    public void onHttpSuccess(String message, ListOperationSlotInfo obj) {
                        // Dispatch happens only with at least one item, which every handler needs
                        // since each starts from getList().get(0); a null or empty list gives
                        // EMPTY_OPERATION_LIST (-6).
                        if (obj.getList() != null && !obj.getList().isEmpty()){
                            // 处理运营位信息，并返回
                            SlotCode slotCodeEnum = SlotCode.fromCode(slotCode);
                            if (slotCodeEnum != null) {
                                try {
                                    // Any exception thrown while processing is caught below and
                                    // reported as PROCESSOR_FAILURE (-8) with ": " and its message
                                    // appended; a null or empty result gives
                                    // PROCESSOR_RETURNED_EMPTY (-7) with ": " and the slot code
                                    // appended.
                                    List<ListOperationSlotInfo.SlotInfo> slotInfos = slotCodeEnum.handleList(OperationSlotHelper.this, obj);
                                    if (slotInfos != null && !slotInfos.isEmpty()) {
                                        if(callBack != null) {
                                            callBack.onSuccess(slotInfos);
                                        }
                                    } else {
                                        String extra = TextUtils.isEmpty(slotCode) ? "" : ": " + slotCode;
                                        if(callBack != null) {
                                            callBack.onError(OperationSlotError.PROCESSOR_RETURNED_EMPTY.getCode(),
                                                    OperationSlotError.PROCESSOR_RETURNED_EMPTY.formatMessage(extra));
                                        }
                                    }
                                } catch (Exception e) {
                                    String extra = TextUtils.isEmpty(e.getMessage()) ? "" : ": " + e.getMessage();
                                    if(callBack != null) {
                                        callBack.onError(OperationSlotError.PROCESSOR_FAILURE.getCode(),
                                                OperationSlotError.PROCESSOR_FAILURE.formatMessage(extra));
                                    }
                                }
                                // Returning here keeps the unsupported-code error below from
                                // following a code that was dispatched.
                                return;
                            }
                            // Reached only for a code with no SlotCode constant; the code is
                            // appended to the message, e.g. ": abc" for slotCode "abc".
                            String extra = TextUtils.isEmpty(slotCode) ? "" : ": " + slotCode;
                            if(callBack != null) {
                                callBack.onError(OperationSlotError.UNSUPPORTED_SLOT_CODE.getCode(),
                                        OperationSlotError.UNSUPPORTED_SLOT_CODE.formatMessage(extra));
                            }
                            return;
                        }
                        if(callBack != null) {
                            callBack.onError(OperationSlotError.EMPTY_OPERATION_LIST.getCode(),
                                    OperationSlotError.EMPTY_OPERATION_LIST.getDefaultMessage());
                        }
                    }

                    @Override
                    public void onHttpError(String message, int statusCode, HttpError error) {
                        // The HTTP status and error are not passed on; callers only see
                        // REMOTE_REQUEST_FAILURE (-10) with its default message.
                        if(callBack != null) {
                            callBack.onError(OperationSlotError.REMOTE_REQUEST_FAILURE.getCode(),
                                    OperationSlotError.REMOTE_REQUEST_FAILURE.getDefaultMessage());
                        }
                    }
                });
    }

    /**
     * Reads only the first item. content_value is serialized back to JSON and parsed as
     * ActivationConfigResultInfo, whose activation config is stored on the item; null content or
     * any exception during parsing returns null.
     */
    private ListOperationSlotInfo.SlotInfo handleActivationConfig(ListOperationSlotInfo o) {
        ListOperationSlotInfo.SlotInfo slotInfo = o.getList().get(0);
        Object contentValue = slotInfo.getContent_value();
        if(contentValue == null) {
            return null;
        }
        try {
            ActivationConfigResultInfo result = JsonUtils.fromJson(JsonUtils.toJson(contentValue),
                    ActivationConfigResultInfo.class);
            slotInfo.setActivationConfigInfo(result.getActivationConfig());
            return slotInfo;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Stores the "alarmDisplay" text from the first item's content as the item's new-user alert
     * type; other fields of the content are ignored.
     */
    private ListOperationSlotInfo.SlotInfo handleNewUserAlertMsg(ListOperationSlotInfo o) {
        ListOperationSlotInfo.SlotInfo slotInfo = o.getList().get(0);
        Object contentValue = slotInfo.getContent_value();
        if(contentValue == null) {
            return null;
        }
        try {
            // A string content is parsed as is, any other value from its JSON form. A missing or
            // empty "alarmDisplay" returns null and is reported as -7.
            org.json.JSONObject jsonObject = new org.json.JSONObject(contentValue instanceof String
                    ? (String) contentValue : JsonUtils.toJson(contentValue));
            String alarmDisplay = jsonObject.optString("alarmDisplay");
            if (TextUtils.isEmpty(alarmDisplay)) {
                return null;
            }
            slotInfo.setNewUserAlertMsgType(alarmDisplay);
            return slotInfo;
        } catch (Exception e) {
            JALog.e(TAG, "新用户判断图片/视频配置解析失败: " + e.getMessage());
            return null;
        }
    }
    /**
     * Parses the first item's content as PlayBackContentValue and attaches it to the item; null
     * content or any exception while parsing or logging returns null.
     */
    private ListOperationSlotInfo.SlotInfo handlePlaybackSwitch(ListOperationSlotInfo o) {
        ListOperationSlotInfo.SlotInfo slotInfo = o.getList().get(0);
        Object contentValue = slotInfo.getContent_value();
        if (contentValue == null){
            return null;
        }
        try {
            PlayBackContentValue result = JsonUtils.fromJson(JsonUtils.toJson(contentValue), PlayBackContentValue.class);
            slotInfo.setPlayBackContentValue(result);
            JALog.i(TAG , "回放开关数据解析成功: " + result.toString());
            return slotInfo;
        } catch (Exception e) {
            JALog.e(TAG , "回放开关数据解析失败: " + e.getMessage());
            return null;
        }
    }
    /**
     * Walks every item but writes all results onto the first one, so the caller gets one merged
     * item. For each item with content, the top-level language is copied into the display config
     * and the list's message and floating-ad configs before they are stored, and a later item
     * overwrites a config set by an earlier one. E.g. item 0 with only a display config and item 1
     * with only a list config yield item 0 carrying both. If every content is null, item 0 is
     * returned unchanged.
     */
    private ListOperationSlotInfo.SlotInfo handleNewUserAlertAd(ListOperationSlotInfo o) {
        List<ListOperationSlotInfo.SlotInfo> slotInfos = o.getList();
        ListOperationSlotInfo.SlotInfo slotInfo = o.getList().get(0);
        for (int i = 0; i < slotInfos.size(); i++) {
            Object contentValue = slotInfos.get(i).getContent_value();
            if(contentValue == null) {
                continue;
            }
            try {
                CloudNoStorageConfig result = JsonUtils.fromJson(JsonUtils.toJson(contentValue),
                        CloudNoStorageConfig.class);
                if(result.getDisplayConfig() != null) {
                    result.getDisplayConfig().setLanguage(result.getLanguage());
                    slotInfo.setCloudAlertMessageDisplayConfig(result.getDisplayConfig());
                    JALog.d(TAG, () -> "有卡无云存新用户图片配置解析成功: " + result.getDisplayConfig().toString());
                }
                if(result.getListConfig() != null) {
                    if (result.getListConfig().getMessageConfig() != null) {
                        result.getListConfig().getMessageConfig().setLanguage(result.getLanguage());
                    }
                    if (result.getListConfig().getFloatingAdConfig() != null) {
                        result.getListConfig().getFloatingAdConfig().setLanguage(result.getLanguage());
                    }
                    slotInfo.setCloudAlertMessageListConfig(result.getListConfig());
                    JALog.d(TAG, () -> "有卡无云存新用户图片配置解析成功: " + result.getListConfig().toString());
                }
            } catch (Exception e) {
                // One item that fails to parse discards the whole result, even when earlier items
                // were merged successfully.
                JALog.e(TAG, "有卡无云存新用户图片配置解析失败: " + e.getMessage());
                return null;
            }

        }

        return slotInfo;
    }
    /**
     * Same merge onto the first item as handleNewUserAlertAd, but each content is parsed as
     * CloudVideoAlertConfig, whose floating-ad config sits at the top level and is stored through
     * setFloatingAdConfig; no list config is read.
     */
    private ListOperationSlotInfo.SlotInfo handleVideoAlertAd(ListOperationSlotInfo o) {
        List<ListOperationSlotInfo.SlotInfo> slotInfos = o.getList();
        ListOperationSlotInfo.SlotInfo slotInfo = o.getList().get(0);
        for (int i = 0; i < slotInfos.size(); i++) {
            Object contentValue = slotInfos.get(i).getContent_value();
            if(contentValue == null) {
                continue;
            }
            try {
                CloudVideoAlertConfig result = JsonUtils.fromJson(JsonUtils.toJson(contentValue),
                        CloudVideoAlertConfig.class);
                if(result.getDisplayConfig() != null) {
                    result.getDisplayConfig().setLanguage(result.getLanguage());
                    slotInfo.setCloudAlertMessageDisplayConfig(result.getDisplayConfig());
                    JALog.d(TAG, () -> "有卡无云存视频配置解析成功: " + result.getDisplayConfig().toString());
                }
                if(result.getFloatingAdConfig() != null) {
                    result.getFloatingAdConfig().setLanguage(result.getLanguage());
                    slotInfo.setFloatingAdConfig(result.getFloatingAdConfig());
                    JALog.d(TAG, () -> "有卡无云存悬浮配置解析成功: " + result.getFloatingAdConfig().toString());
                }
            } catch (Exception e) {
                JALog.e(TAG, "有卡无云存配置解析失败: " + e.getMessage());
                return null;
            }

        }

        return slotInfo;
    }
    /**
     * Same parsing and merging as handleNewUserAlertAd with the same CloudNoStorageConfig type:
     * language copied into the sub-configs, later items overwriting earlier ones, any parse
     * failure returning null.
     */
    private ListOperationSlotInfo.SlotInfo handleNoStorageAlertAd(ListOperationSlotInfo o) {
        List<ListOperationSlotInfo.SlotInfo> slotInfos = o.getList();
        ListOperationSlotInfo.SlotInfo slotInfo = o.getList().get(0);
        for (int i = 0; i < slotInfos.size(); i++) {
            Object contentValue = slotInfos.get(i).getContent_value();
            if(contentValue == null) {
                continue;
            }
            try {
                CloudNoStorageConfig result = JsonUtils.fromJson(JsonUtils.toJson(contentValue),
                        CloudNoStorageConfig.class);
                if(result.getDisplayConfig() != null) {
                    result.getDisplayConfig().setLanguage(result.getLanguage());
                    slotInfo.setCloudAlertMessageDisplayConfig(result.getDisplayConfig());
                    JALog.d(TAG, () -> "无卡无云存配置解析成功: " + result.getDisplayConfig().toString());
                }
                if(result.getListConfig() != null) {
                    if (result.getListConfig().getMessageConfig() != null) {
                        result.getListConfig().getMessageConfig().setLanguage(result.getLanguage());
                    }
                    if (result.getListConfig().getFloatingAdConfig() != null) {
                        result.getListConfig().getFloatingAdConfig().setLanguage(result.getLanguage());
                    }
                    slotInfo.setCloudAlertMessageListConfig(result.getListConfig());
                    JALog.d(TAG, () -> "无卡无云存配置解析成功: " + result.getListConfig().toString());
                }
            } catch (Exception e) {
                JALog.e(TAG, "无卡无云存配置解析失败: " + e.getMessage());
                return null;
            }
        }

        return slotInfo;
    }

    /**
     * Attaches the first item's content parsed as SecurityLevelContentValue; null content or any
     * exception while parsing or logging returns null.
     */
    private ListOperationSlotInfo.SlotInfo handlePreviewSecurityLevel(ListOperationSlotInfo o) {
        ListOperationSlotInfo.SlotInfo slotInfo = o.getList().get(0);
        Object contentValue = slotInfo.getContent_value();
        if (contentValue == null){
            return null;
        }
        try{
            SecurityLevelContentValue result = JsonUtils.fromJson(JsonUtils.toJson(contentValue), SecurityLevelContentValue.class);
            slotInfo.setSecurityContent_Value(result);
            JALog.i(TAG , "安全标签数据解析成功: " + result.toString());
            return slotInfo;
        }catch (Exception e){
            JALog.e(TAG,"安全标签数据解析失败: " + e.getMessage());
            return null;
        }
    }

    /**
     * Popup items need no typed parsing, so the first item is returned with its content converted
     * to a ContentValue.
     */
    private ListOperationSlotInfo.SlotInfo handleHomePopup(ListOperationSlotInfo listOperationSlotInfo) {
        return getDefaultSlotInfo(listOperationSlotInfo);
    }

    private ListOperationSlotInfo.SlotInfo handleHomeTopBanner(ListOperationSlotInfo listOperationSlotInfo) {
        return getDefaultSlotInfo(listOperationSlotInfo);
    }

    private ListOperationSlotInfo.SlotInfo handleHomeBottomBanner(ListOperationSlotInfo listOperationSlotInfo) {
        return getDefaultSlotInfo(listOperationSlotInfo);
    }

    /**
     * Same default handling as the popup: first item only, content converted to a ContentValue.
     */
    private ListOperationSlotInfo.SlotInfo handleCloudLaunch(ListOperationSlotInfo listOperationSlotInfo) {
        return getDefaultSlotInfo(listOperationSlotInfo);
    }

    /**
     * Parses the first item's content as AddDeviceFeedbackInfo and attaches it; the failure log
     * records the whole exception rather than only its message.
     */
    private ListOperationSlotInfo.SlotInfo handleAddDeviceFeedback(ListOperationSlotInfo obj) {
        ListOperationSlotInfo.SlotInfo slotInfo = obj.getList().get(0);
        Object contentValue = slotInfo.getContent_value();
        if (contentValue == null){
            return null;
        }
        try {
            AddDeviceFeedbackInfo result = JsonUtils.fromJson(JsonUtils.toJson(contentValue), AddDeviceFeedbackInfo.class);
            slotInfo.setAddDeviceFeedbackInfo(result);
            JALog.i(TAG , "添加设备反馈数据解析成功: " + result.toString());
            return slotInfo;
        } catch (Exception e) {
            JALog.e(TAG , "添加设备反馈数据解析失败: " + e);
            return null;
        }
    }

    /**
     * Stores its result on the same PlayBackContentValue field as handlePlaybackSwitch, so both
     * codes produce items of the same shape; any exception during conversion or the logging that
     * follows returns null, which becomes -7.
     */
    private ListOperationSlotInfo.SlotInfo handlePlaybackConfig(ListOperationSlotInfo obj) {
        ListOperationSlotInfo.SlotInfo slotInfo = obj.getList().get(0);
        Object contentValue = slotInfo.getContent_value();
        try {
            PlayBackContentValue result = JsonUtils.fromJson(JsonUtils.toJson(contentValue), PlayBackContentValue.class);
            slotInfo.setPlayBackContentValue(result);
            JALog.i(TAG , "回放开关数据解析成功: " + result.toString());
            return slotInfo;
        } catch (Exception e) {
            JALog.e(TAG , "回放开关数据解析失败: " + e.getMessage());
            return null;
        }
    }

    /**
     * Succeeds only when the parsed content holds a non-empty data list, which is wrapped in a new
     * BuiltinPlaybackPackageListInfo. Null content, a null parse result, empty data or an
     * exception all return null, so the caller gets PROCESSOR_RETURNED_EMPTY (-7).
     */
    private ListOperationSlotInfo.SlotInfo handleBuiltinPlayback(ListOperationSlotInfo listOperationSlotInfo) {
        ListOperationSlotInfo.SlotInfo slotInfo = listOperationSlotInfo.getList().get(0);
        Object contentValue = slotInfo.getContent_value();
        if (contentValue == null){
            return null;
        }
        try{
            BuiltinPlaybackPackageListInfo.BuiltinPlaybackPackageDataInfo result =
                    JsonUtils.fromJson(JsonUtils.toJson(contentValue), BuiltinPlaybackPackageListInfo.BuiltinPlaybackPackageDataInfo.class);
            if (result != null && result.getData() != null && !result.getData().isEmpty()){
                slotInfo.setBuiltinPlaybackListInfo(new BuiltinPlaybackPackageListInfo(result.getData()));
                JALog.i(TAG , "领取内置回放数据解析成功: " + result.getData());
                return slotInfo;
            }
        }catch (Exception e){
            JALog.e(TAG,"领取内置回放数据解析失败: " + e);
            return null;
        }
        return null;
    }

    /**
     * Returns the first item with its raw content converted to a ContentValue. Unlike the typed
     * handlers it does not return null, so content that fails to convert still succeeds, with a
     * null ContentValue on the item.
     */
    private static ListOperationSlotInfo.SlotInfo getDefaultSlotInfo(ListOperationSlotInfo listOperationSlotInfo) {
        ListOperationSlotInfo.SlotInfo slotInfo = listOperationSlotInfo.getList().get(0);
        slotInfo.setContent_Value(toContentValue(slotInfo.getContent_value()));
        return slotInfo;
    }

    /**
     * Reads the location saved as JSON in UserCache; when nothing is saved a new IPLocationBean is
     * returned, so getQuery and the field checks in getOperationSlotsList run on its default
     * values rather than on null.
     */
    private IPLocationBean getCacheIpLocation() {
        String requestInfo = UserCache.getInstance().getOperationIPRequestInfo();
        if(TextUtils.isEmpty(requestInfo)) {
            return new IPLocationBean();
        }
        return JsonUtils.fromJson(requestInfo, IPLocationBean.class);
    }

    /**
     * Converts by a JSON round trip: the raw content is serialized and parsed back as
     * ContentValue. A null input or any exception during conversion gives null.
     */
    private static ListOperationSlotInfo.ContentValue toContentValue(Object contentValue) {
        if(contentValue == null) {
            return null;
        }
        try {
            return JsonUtils.fromJson(JsonUtils.toJson(contentValue), ListOperationSlotInfo.ContentValue.class);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Maps a store name to a number in two steps: the name selects an intermediate type, and the
     * type selects the returned value. Traced: "cloudMallFreeTrial" keeps type 0 and gives 66;
     * "fourGMall" gives 54; "AiMall" 55; "wechatMall" 10; "cloudMall" (type 4) and any other name
     * (type -1) both fall to the default 53.
     */
    public static int GotoStore(String jumpStore) {
        int goType = 0;
        // Returning 0 here also keeps a null from reaching the string switch, which would throw a
        // NullPointerException.
        if (TextUtils.isEmpty(jumpStore)) {
            return 0;
        }
        switch (jumpStore) {
            case CLOUD_MALL_FREETRIAL:
                break;
            case FOURG_MALL:
                goType = 1;
                break;
            case AI_MALL:
                goType = 2;
                break;
            case WECHAT_MALL:
                goType = 3;
                break;
            case CLOUD_MALL:
                goType = 4;
                break;
            default:
                goType = -1;
                break;
        }
        switch (goType) {
            case 0:
                return 66;
            case 1:
                return 54;
            case 2:
                return 55;
            case 3:
                return 10;
            default:
                return 53;
        }
    }

    /**
     * Returns 13 when the first argument contains the exact text "EnterGuidedRatingPage=true"
     * anywhere; otherwise, and for an empty or null first argument, the second argument comes back
     * unchanged. E.g. ("a&EnterGuidedRatingPage=true", 7) gives 13, while ("a", 7) gives 7.
     */
    public static int getActionType(String userId, int iotDeviceNeedUpgradeRemind) {
        if (TextUtils.isEmpty(userId)) {
            return iotDeviceNeedUpgradeRemind;
        }
        return userId.contains("EnterGuidedRatingPage=true")
                ? 13
                : iotDeviceNeedUpgradeRemind;
    }

    /**
     * Formats the default time zone's offset at the current instant, so a daylight-saving shift in
     * effect now is included; the %+03d pattern always prints a sign and at least two hour digits.
     */
    private String getCurrentTimeZoneOffset() {
        TimeZone tz = TimeZone.getDefault();
        long currentTimeMillis = System.currentTimeMillis();
        int offsetMillis = tz.getOffset(currentTimeMillis);
        // Traced: +5:30 is 19,800,000 ms, giving hours 5 and minutes 30, printed "+05:30". For
        // -3:30 the integer division truncates toward zero to -3, the remainder gives -30 minutes,
        // and abs makes that 30, printed "-03:30".
        int offsetHours = offsetMillis / (1000 * 60 * 60);
        int offsetMinutes = Math.abs((offsetMillis % (1000 * 60 * 60)) / (1000 * 60));
        return String.format(Locale.US, "%+03d:%02d", offsetHours, offsetMinutes);
    }
}
