/*
 * Keeps a per-account SharedPreferences record of whether each LTE device may show a cloud-storage
 * purchase entry, fills it from a server check and reads it back for callers. A refresh builds one
 * query entry per eligible device from its ICCID, help-center company id and cached model. It asks
 * the device API for any missing models, then posts the list to the cloud API. Results are written
 * as 0/1 flags under per-device keys, existing remind flags are updated, and registered listeners
 * are told that something changed. The preferences handle, refresh time and listener list are set
 * up in the constructor and cleared by release(), and ICCID change events start a single-device
 * refresh.
 */
package com.dalvafen.modulelist.helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.nordatra.base.http.error.HttpError;
import com.nordatra.base.http.inter.IHttpObserver;
import com.nordatra.base.log.JALog;
import com.nordatra.base.utils.util.JsonUtils;
import com.dalvafen.http.business.EseeCloudApi;
import com.dalvafen.http.business.EseeDeviceApi;
import com.dalvafen.http.cache.DeviceModelCache;
import com.dalvafen.http.pojo.cloud.CloudEntryQueryResponse;
import com.dalvafen.http.pojo.helpcenter.SupportCenterInfo;
import com.dalvafen.http.pojo.user.DeviceVersionInfo;
import com.dalvafen.modulelist.ModuleList;
import com.dalvafen.modulelist.cache.helpcenter.HelpCenterInfoCache;
import com.dalvafen.modulelist.event.IccidRefreshEvent;
import com.dalvafen.modulelist.manager.DeviceListManager;
import com.dalvafen.modulelist.pojo.CloudEntryQueryParams;
import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;
import com.bravora.commonutils.base.CommonCallBack;
import com.bravora.commonutils.cache.UserCache;
import com.bravora.commonutils.odm.JAODMManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * LTE设备云存储特殊处理
 */
public class LteDevCloudHelper implements IccidRefreshEvent.OnIccidRefreshListener {
    private static final String TAG = "LteDevCloudHelper";
    /**
     * Base name of the preferences file; the constructor appends a suffix taken from the access
     * token, so each account gets its own file.
     */
    private static final String SP_NAME = "Cloud_4_LTE";
    private static final String SP_KEY_UPDATE_TIME = "update_time";
    /**
     * Prefix of the per-device purchase flag key, followed by the device UID; the stored int is
     * LIMIT_BUY_CLOUD or ALLOW_BUY_CLOUD.
     */
    private static final String SP_KEY_STORE_PREFIX = "lte_loud_";
    /**
     * 缓存值说明:
     * 1、默认为0
     * 2、根据服务接口返回更新当前值 0 表示不允许购买\不显示；1 表示允许
     */
    private static final int LIMIT_BUY_CLOUD = 0;
    private static final int ALLOW_BUY_CLOUD = 1;

    /**
     * Prefix of the per-device remind flag key, followed by the UID. The key exists only after
     * markLteDevAdd, and holds the latest show result once a server response for that device
     * arrives.
     */
    private static final String SP_KEY_REMIND_PREFIX = "lte_dnimer_";

    private static volatile LteDevCloudHelper sHelper;

    /**
     * Minimum gap between full refreshes: 1000 * 60 * 60 = 3,600,000 ms, one hour.
     */
    private static final Long QUERY_TIME_INTERVAL = 1000 * 60 * 60L;

    private WeakReference<Context> mContextRef;

    private SharedPreferences mPreferences;
    /**
     * Epoch ms of the last recorded refresh, loaded from preferences so the hourly limit survives
     * restarts; 0 means none has been recorded.
     */
    private long mRefreshTime;

    /**
     * Copy-on-write, so the loop in parseResponse is not disturbed when a listener is added or
     * removed meanwhile, including from inside change().
     */
    private CopyOnWriteArrayList<CloudEntryQueryListener> mListeners;

    private LteDevCloudHelper() {
        try {
            mContextRef = new WeakReference<>(ModuleList.getContext());
            String accessToken = UserCache.getInstance().getAccessToken();
            // Without a token no preferences are opened and mPreferences stays null, which makes
            // the public methods return early or fall back.
            if(TextUtils.isEmpty(accessToken)) {
                return;
            }
            // The tag is the token's tail from its last '-' onward, dash included; for example, a
            // token ending in "-ab12" opens the file "Cloud_4_LTE-ab12".
            String useTag = accessToken.substring(accessToken.lastIndexOf("-"));
            if(TextUtils.isEmpty(useTag)) {
                return;
            }
            mPreferences = mContextRef.get().getSharedPreferences(SP_NAME + useTag, Context.MODE_PRIVATE);
            mRefreshTime = mPreferences.getLong(SP_KEY_UPDATE_TIME, 0);
            mListeners = new CopyOnWriteArrayList<>();
            // Registered only after the preferences exist, so an instance whose setup returned
            // early never receives ICCID events.
            IccidRefreshEvent.getInstance().addListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Double-checked lazy singleton; the volatile field makes the fully built instance visible to
     * other threads. After release() clears it, the next call builds a new instance for the
     * current account token.
     */
    public static LteDevCloudHelper getInstance() {
        if(sHelper == null) {
            synchronized (LteDevCloudHelper.class) {
                if(sHelper == null) {
                    sHelper = new LteDevCloudHelper();
                }
            }
        }
        return sHelper;
    }

    /**
     * 刷新所有设备
     */
    public void refreshAll() {
        if(mPreferences == null) {
            return;
        }
        // Throttled to once per QUERY_TIME_INTERVAL; for example, a call 30 minutes after the last
        // stamp gives 1,800,000 ≤ 3,600,000 and returns.
        if(!shouldRefresh()) {
            JALog.d(TAG, () -> "Refresh too fast！");
            return;
        }
        // The time is stamped as soon as the query is sent, before any response arrives. A false
        // return (no context, no eligible device, or none with an ICCID) leaves the time
        // unchanged, so the next call can try again.
        if(generateParamsAndQuery(getSupportDeviceList(), null)) {
            updateRefreshTime();
            JALog.d(TAG, () -> "Update refresh time.");
        }
    }

    /**
     * Single-device refresh without a result callback, used by iccidChange.
     */
    public void refreshDevice(DeviceWrapper deviceWrapper) {
        refreshDevice(deviceWrapper, null);
    }

    /**
     * 刷新单设备
     */
    public void refreshDevice(DeviceWrapper deviceWrapper, CommonCallBack<Boolean> callBack) {
        if(mPreferences == null) {
            if(callBack != null) {
                callBack.onError(-1, "Exception");
            }
            return;
        }
        // Every callback error uses code -1; only the message tells which check failed.
        if(!checkCondition(deviceWrapper)) {
            if(callBack != null) {
                callBack.onError(-1, "Check device condition failed");
            }
            return;
        }
        List<DeviceWrapper> deviceWrapperList = new ArrayList<>();
        deviceWrapperList.add(deviceWrapper);
        if(generateParamsAndQuery(deviceWrapperList, callBack)) {
            // Single-device refreshes ignore the hourly limit. They only stamp the time when none
            // has been recorded yet, so an existing stamp keeps its place in the window.
            if(mRefreshTime != 0) {
                return;
            }
            updateRefreshTime();
        } else if(callBack != null) {
            callBack.onError(-1, "Generate params failed");
        }
    }

    /**
     * 检查设备ESEEID是否在允许购买列表
     */
    public boolean isAllowBuyCloud(DeviceWrapper deviceWrapper) {
        // The ODM force flag, missing preferences and non-LTE devices all fall back to the
        // device's plain cloud support.
        if(JAODMManager.mJAODMManager.getJaMe().isForce4GDeviceCloudEnable()) {
            return deviceWrapper.getCloud().isSupport();
        }
        if(mPreferences == null) {
            return deviceWrapper.getCloud().isSupport();
        }
        if(!deviceWrapper.getLTE().isSupport()) {
            return deviceWrapper.getCloud().isSupport();
        }
        // LTE devices default to LIMIT_BUY_CLOUD, so the entry stays hidden until a server
        // response stores 1 for this UID.
        int isAdd = mPreferences.getInt(SP_KEY_STORE_PREFIX + deviceWrapper.getUID(), LIMIT_BUY_CLOUD);
        return isAdd == ALLOW_BUY_CLOUD;
    }

    /**
     * 删除设备的缓存
     */
    public void removeCache(DeviceWrapper deviceWrapper) {
        if(mPreferences == null) {
            return;
        }
        if(!checkCondition(deviceWrapper)) {
            return;
        }
        // Only the purchase flag is dropped and the remind key is left alone; hasCache then
        // reports false until the next refresh writes the flag again.
        mPreferences.edit().remove(SP_KEY_STORE_PREFIX + deviceWrapper.getUID()).apply();
    }

    /**
     * 检测设备是否已有缓存
     */
    public boolean hasCache(DeviceWrapper deviceWrapper) {
        // True here means no query is due yet. Forced mode, missing preferences and ineligible
        // devices all count as cached, so iccidChange refreshes them only when the ICCID actually
        // changed.
        if(JAODMManager.mJAODMManager.getJaMe().isForce4GDeviceCloudEnable()) {
            return true;
        }
        if(mPreferences == null) {
            return true;
        }
        if(!checkCondition(deviceWrapper)) {
            return true;
        }
        return mPreferences.contains(SP_KEY_STORE_PREFIX + deviceWrapper.getUID());
    }

    public void addChangeListener(CloudEntryQueryListener queryListener) {
        if(mPreferences == null) {
            return;
        }
        if(mListeners == null) {
            return;
        }
        // Duplicates are ignored, so a listener is notified once per response.
        if(mListeners.contains(queryListener)) {
            return;
        }
        mListeners.add(queryListener);
    }

    public void removeChangeListener(CloudEntryQueryListener queryListener) {
        if(mPreferences == null) {
            return;
        }
        if(mListeners == null) {
            return;
        }
        mListeners.remove(queryListener);
    }

    /**
     * Returns the remind flag that markLteDevAdd created and performAddNewAllowCloud later
     * overwrote, or false when the key is absent. With removeFlag the key is deleted after
     * reading, which makes this a one-shot check.
     */
    public boolean isDevAllowBuyCloud(DeviceWrapper device, boolean removeFlag) {
        if(mPreferences == null) {
            return false;
        }
        if(!checkCondition(device)) {
            return false;
        }
        if(!mPreferences.contains(SP_KEY_REMIND_PREFIX + device.getUID())) {
            return false;
        }
        boolean reminded = mPreferences.getBoolean(SP_KEY_REMIND_PREFIX + device.getUID(), false);
        if(removeFlag) {
            mPreferences.edit().remove(SP_KEY_REMIND_PREFIX + device.getUID()).apply();
        }
        return reminded;
    }

    public void markLteDevAdd(DeviceWrapper device) {
        if(mPreferences == null) {
            return;
        }
        if(!checkCondition(device)) {
            return;
        }
        // Stores false as a placeholder; the key's presence is what lets performAddNewAllowCloud
        // record the next show result for this UID.
        mPreferences.edit().putBoolean(SP_KEY_REMIND_PREFIX + device.getUID(), false).apply();
    }

    public boolean clearLteDevAdd(DeviceWrapper device) {
        if(mPreferences == null) {
            return false;
        }
        if(!checkCondition(device)) {
            return false;
        }
        // Returns true only when a remind key existed and has been removed.
        if(!mPreferences.contains(SP_KEY_REMIND_PREFIX + device.getUID())) {
            return false;
        }
        mPreferences.edit().remove(SP_KEY_REMIND_PREFIX + device.getUID()).apply();
        return true;
    }

    /**
     * Clears the singleton and all per-account state and unregisters from ICCID events. This
     * instance's methods then return early or fall back, and getInstance builds a fresh one.
     */
    public void release() {
        sHelper = null;
        mContextRef = null;
        mPreferences = null;
        mRefreshTime = 0;
        if(mListeners != null) {
            mListeners.clear();
            mListeners = null;
        }
        IccidRefreshEvent.getInstance().removeListener(this);
    }

    /**
     * change receives only response.toString(); listeners read the actual flags back through
     * isAllowBuyCloud or hasCache.
     */
    public interface CloudEntryQueryListener{
        void change(String changeData);
    }

    /**
     * 生成接口参数并请求判断接口
     * @return 是否生成成功
     */
    private boolean generateParamsAndQuery(List<DeviceWrapper> deviceWrapperList, CommonCallBack<Boolean> callBack) {
        // The context is held weakly; if it has been collected, no query is built.
        Context context = mContextRef.get();
        if(context == null) {
            return false;
        }
        if(deviceWrapperList == null || deviceWrapperList.isEmpty()) {
            return false;
        }
        List<CloudEntryQueryParams> cloudEntryQueryParamsList = new ArrayList<>();
        for(DeviceWrapper deviceWrapper : deviceWrapperList) {
            String iccid = deviceWrapper.getLTE().getICCID();
            // Devices without an ICCID are left out of the query.
            if(TextUtils.isEmpty(iccid)) {
                JALog.d(TAG, () -> "[" + deviceWrapper.getUID() + "] iccid is empty!");
                continue;
            }
            CloudEntryQueryParams queryParams = new CloudEntryQueryParams();
            //ESEEID SETTING
            queryParams.setEseeid(deviceWrapper.getUID());
            //ICCID SETTING
            queryParams.setIccid(iccid);
            //COMPANY_ID SETTING
            SupportCenterInfo.DeviceBelongListBean deviceBelongListBean = HelpCenterInfoCache.getInstance().cache(context).getSingleDeviceCompanyInfo(queryParams.getEseeid());
            // Company id 0 is sent when the help-center cache has no entry for the device.
            if(deviceBelongListBean != null) {
                queryParams.setCompanyId(deviceBelongListBean.getCompany_id());
            } else {
                queryParams.setCompanyId(0);
            }
            //SPETYPE 先使用缓存的型号，缺失的再通过接口获取
            queryParams.setSpeType(DeviceModelCache.getInstance().getDeviceModel(queryParams.getEseeid()));
            // The model may still be empty here; checkQueryParamsAndQuery looks those models up
            // before sending.
            JALog.d(TAG, () -> "[" + queryParams.getEseeid() + "] get model from upload: " + queryParams.getSpeType());
            cloudEntryQueryParamsList.add(queryParams);
        }
        if(cloudEntryQueryParamsList.isEmpty()) {
            JALog.d(TAG, () -> "Query params is empty!");
            return false;
        }
        return checkQueryParamsAndQuery(cloudEntryQueryParamsList, callBack);
    }

    /**
     * Sends at once when every entry has a model, and otherwise first fetches models for the
     * entries that lack one. Always returns true, meaning a request was started; the results
     * arrive asynchronously.
     */
    private boolean checkQueryParamsAndQuery(List<CloudEntryQueryParams> cloudEntryQueryParamsList, CommonCallBack<Boolean> callBack) {
        List<String> checkEseeIdList = new ArrayList<>();
        for(CloudEntryQueryParams queryParams : cloudEntryQueryParamsList) {
            if(TextUtils.isEmpty(queryParams.getSpeType())) {
                checkEseeIdList.add(queryParams.getEseeid());
            }
        }
        if(checkEseeIdList.isEmpty()) {
            doCheckDeviceAllowBuyRequest(cloudEntryQueryParamsList, callBack);
        } else {
            requestDeviceInfo(cloudEntryQueryParamsList, checkEseeIdList, callBack);
        }
        return true;
    }

    private void requestDeviceInfo(List<CloudEntryQueryParams> cloudEntryQueryParamsList, List<String> checkEseeIdList, CommonCallBack<Boolean> callBack) {
        // Both the success and the error path go on to the cloud check, so a failed model lookup
        // only drops the entries that still lack a model.
        EseeDeviceApi.getDeviceVersion(checkEseeIdList, new IHttpObserver<String>() {
            @Override
            public void onHttpSuccess(String tag, String result) {
                JsonArray jsonArray = JsonParser.parseString(result).getAsJsonArray();
                if(jsonArray != null) {
                    for(JsonElement jsonElement : jsonArray) {
                        DeviceVersionInfo versionInfo = JsonUtils.getGson().fromJson(jsonElement, DeviceVersionInfo.class);
                        if(versionInfo == null || TextUtils.isEmpty(versionInfo.getModule())) {
                            continue;
                        }
                        JALog.d(TAG, () -> "[" + versionInfo.getEseeid() + "] get model from api: " + versionInfo.getModule());
                        // Fills the model into the matching entry and caches it, so later queries
                        // for this ESEEID skip the lookup.
                        updateQueryModelParam(cloudEntryQueryParamsList, versionInfo.getEseeid(), versionInfo.getModule());
                        DeviceModelCache.getInstance().putDeviceModel(versionInfo.getEseeid(), versionInfo.getModule());
                    }
                }
                doCheckDeviceAllowBuyRequest(cloudEntryQueryParamsList, callBack);
            }

            @Override
            public void onHttpError(String tag, int errno, HttpError info) {
                doCheckDeviceAllowBuyRequest(cloudEntryQueryParamsList, callBack);
            }
        });
    }

    /**
     * Edits the list in place through the iterator, so only entries that have a model are sent and
     * later matched against the response.
     */
    private void removeInvalidParam(List<CloudEntryQueryParams> cloudEntryQueryParamsList) {
        Iterator<CloudEntryQueryParams> iterator = cloudEntryQueryParamsList.iterator();
        while (iterator.hasNext()) {
            CloudEntryQueryParams queryParam = iterator.next();
            if(TextUtils.isEmpty(queryParam.getSpeType())) {
                JALog.d(TAG, () -> "Remove invalid param: " + queryParam);
                iterator.remove();
            }
        }
    }

    private void doCheckDeviceAllowBuyRequest(List<CloudEntryQueryParams> cloudEntryQueryParamsList, CommonCallBack<Boolean> callBack) {
        removeInvalidParam(cloudEntryQueryParamsList);
        String jsonParam = JsonUtils.toJson(cloudEntryQueryParamsList);
        JALog.d(TAG, () -> "Request params: " + jsonParam);
        // On success, the first not-shown response whose local product model differs from the
        // model sent is queued for a second query that uses the product model.
        EseeCloudApi.checkDeviceShowBuyEntry(UserCache.getInstance().getAccessToken(), jsonParam, new IHttpObserver<List<CloudEntryQueryResponse>>() {
            @Override
            public void onHttpSuccess(String tag, List<CloudEntryQueryResponse> response) {
                JALog.d(TAG, () -> "Request result success: " + JsonUtils.toJson(response));
                List<CloudEntryQueryParams> correctParamList = new ArrayList<>();
                for(CloudEntryQueryResponse cloudEntryQueryResponse : response) {
                    if(cloudEntryQueryResponse == null) {
                        continue;
                    }
                    if(TextUtils.isEmpty(cloudEntryQueryResponse.getEseeid())) {
                        continue;
                    }
                    // Entries already allowed need no retry.
                    if(cloudEntryQueryResponse.isShow()) {
                        continue;
                    }
                    String productModel = getProductModel(cloudEntryQueryResponse.getEseeid());
                    if(TextUtils.isEmpty(productModel)) {
                        continue;
                    }
                    for (CloudEntryQueryParams queryParams : cloudEntryQueryParamsList) {
                        if(!cloudEntryQueryResponse.getEseeid().equals(queryParams.getEseeid())) {
                            continue;
                        }
                        // For example, if "X1" was sent and the device list says "X1-P", a new
                        // entry with "X1-P" and the same ESEEID, ICCID and company id is queued.
                        if(productModel.equals(queryParams.getSpeType())) {
                            continue;
                        }
                        JALog.d(TAG, () -> "[" + cloudEntryQueryResponse.getEseeid() + "] retry with product model: " + productModel);
                        CloudEntryQueryParams params = new CloudEntryQueryParams();
                        params.setEseeid(queryParams.getEseeid());
                        params.setIccid(queryParams.getIccid());
                        params.setCompanyId(queryParams.getCompanyId());
                        params.setSpeType(productModel);
                        correctParamList.add(params);
                        break;
                    }
                    // 只处理第一个符合条件的响应
                    break;
                }
                // The first response is stored and broadcast before the retry starts, so that
                // device's flag reads 0 until the retry result overwrites it.
                if(!correctParamList.isEmpty()) {
                    parseResponse(response);
                    doRetryWithProductModel(correctParamList, callBack);
                } else {
                    parseResponse(response);
                    if(callBack != null) {
                        callBack.onSuccess(true);
                    }
                }
            }

            @Override
            public void onHttpError(String tag, int errno, HttpError msg) {
                JALog.d(TAG, () -> "Request result failed: " + errno + " -> " + msg.getMessage());
                if(callBack != null) {
                    callBack.onError(errno, msg.getMessage());
                }
            }
        });
    }

    /**
     * Product model from the device list; null when the device is no longer listed, which skips
     * the retry for it.
     */
    private String getProductModel(String eseeId) {
        DeviceWrapper device = DeviceListManager.getDefault().findDevice(eseeId);
        if(device != null) {
            return device.getProductModel();
        }
        return null;
    }

    private void doRetryWithProductModel(List<CloudEntryQueryParams> correctParamList, CommonCallBack<Boolean> callBack) {
        String jsonParam = JsonUtils.toJson(correctParamList);
        JALog.d(TAG, () -> "Retry with product model params: " + jsonParam);
        // A retry failure still reports success to the caller, because the first response was
        // already stored and broadcast.
        EseeCloudApi.checkDeviceShowBuyEntry(UserCache.getInstance().getAccessToken(), jsonParam, new IHttpObserver<List<CloudEntryQueryResponse>>() {
            @Override
            public void onHttpSuccess(String tag, List<CloudEntryQueryResponse> response) {
                JALog.d(TAG, () -> "Retry result success: " + JsonUtils.toJson(response));
                parseResponse(response);
                if(callBack != null) {
                    callBack.onSuccess(true);
                }
            }

            @Override
            public void onHttpError(String tag, int errno, HttpError msg) {
                JALog.d(TAG, () -> "Retry result failed: " + errno + " -> " + msg.getMessage());
                if(callBack != null) {
                    callBack.onSuccess(true);
                }
            }
        });
    }

    private void parseResponse(List<CloudEntryQueryResponse> response) {
        // An empty response writes no flags and notifies no listener.
        if(response.isEmpty()) {
            return;
        }
        for(CloudEntryQueryResponse cloudEntryQueryResponse : response) {
            if(cloudEntryQueryResponse == null) {
                continue;
            }
            if(TextUtils.isEmpty(cloudEntryQueryResponse.getEseeid())) {
                continue;
            }
            // isShow true stores ALLOW_BUY_CLOUD (1) and false stores LIMIT_BUY_CLOUD (0); the
            // remind key is updated only if it already exists.
            updateStore(cloudEntryQueryResponse.getEseeid(), cloudEntryQueryResponse.isShow() ? ALLOW_BUY_CLOUD : LIMIT_BUY_CLOUD);
            performAddNewAllowCloud(cloudEntryQueryResponse.getEseeid(), cloudEntryQueryResponse.isShow());
        }
        //变化仅仅是通知调用者，具体变化信息需要自行去配置缓存中查找
        if(mListeners == null || mListeners.isEmpty()) {
            return;
        }
        // Listeners are notified once per response, after every flag has been written.
        for(CloudEntryQueryListener listener : mListeners) {
            listener.change(response.toString());
        }
    }

    /**
     * Only the first entry with this ESEEID is updated.
     */
    private void updateQueryModelParam(List<CloudEntryQueryParams> cloudEntryQueryParamsList, String eseeId, String module) {
        JALog.d(TAG, () -> "[" + eseeId + "] update model: " + module);
        for(CloudEntryQueryParams cloudEntryQueryParams : cloudEntryQueryParamsList) {
            if(eseeId.equals(cloudEntryQueryParams.getEseeid())) {
                cloudEntryQueryParams.setSpeType(module);
                break;
            }
        }
    }

    /**
     * 获取设备列表中符合条件的设备
     */
    private List<DeviceWrapper> getSupportDeviceList() {
        if(DeviceListManager.getDefault() == null) {
            return null;
        }
        List<DeviceWrapper> result = new ArrayList<>();
        List<DeviceWrapper> deviceWrapperList = DeviceListManager.getDefault().getList();
        // Groups, demo devices and other ineligible entries are filtered out by checkCondition.
        for(DeviceWrapper deviceWrapper : deviceWrapperList) {
            if(!checkCondition(deviceWrapper)) {
                continue;
            }
            result.add(deviceWrapper);
        }
        return result;
    }

    /**
     * A device qualifies only if it is not a group, demo, temporary or isIPDDNSDev device,
     * supports both cloud and LTE, and, when shared, has shareDeviceSupportBuyCloudService set.
     */
    private boolean checkCondition(DeviceWrapper deviceWrapper) {
        if(deviceWrapper.isGroup()) {
            return false;
        }
        if(deviceWrapper.isDemo()) {
            return false;
        }
        if(deviceWrapper.isTemporaryDev()) {
            return false;
        }
        if(deviceWrapper.isFromShare() && !deviceWrapper.shareDeviceSupportBuyCloudService()) {
            return false;
        }
        if(deviceWrapper.isIPDDNSDev()) {
            return false;
        }
        if(!deviceWrapper.getCloud().isSupport()) {
            return false;
        }
        return deviceWrapper.getLTE().isSupport();
    }

    /**
     * 判断是否可以刷新
     * @return true --> 可以刷新
     */
    private boolean shouldRefresh() {
        // The absolute value also allows a refresh when the stored time lies more than an hour in
        // the future, for example after the clock was set back.
        return Math.abs(System.currentTimeMillis() - mRefreshTime) > QUERY_TIME_INTERVAL;
    }

    /**
     * 更新刷新时间
     */
    private void updateRefreshTime() {
        if(mPreferences == null) {
            return;
        }
        mRefreshTime = System.currentTimeMillis();
        mPreferences.edit().putLong(SP_KEY_UPDATE_TIME, mRefreshTime).apply();
    }

    /**
     * Only an existing remind key is updated, so devices never marked by markLteDevAdd get no
     * remind entry.
     */
    private void performAddNewAllowCloud(String eseeId, boolean showEntry) {
        if(mPreferences == null) {
            return;
        }
        if(mPreferences.contains(SP_KEY_REMIND_PREFIX + eseeId)) {
            mPreferences.edit().putBoolean(SP_KEY_REMIND_PREFIX + eseeId, showEntry).apply();
        }
    }
    /**
     * 更新存储数据
     */
    private void updateStore(String eseeId, int showStatus) {
        if(mPreferences == null) {
            return;
        }
        JALog.d(TAG, () -> "[" + eseeId + "] update status: " + showStatus);
        mPreferences.edit().putInt(SP_KEY_STORE_PREFIX + eseeId, showStatus).apply();
    }

    /**
     * A device with no stored flag is refreshed on any ICCID event, and otherwise only when the
     * ICCID really changed. A null old ICCID is treated as empty, so a first non-empty ICCID
     * counts as a change.
     */
    @Override
    public void iccidChange(String eseeId, String oldICCID, String newICCID) {
        if(DeviceListManager.getDefault() == null) {
            return;
        }
        DeviceWrapper deviceWrapper = DeviceListManager.getDefault().findDevice(eseeId);
        if(deviceWrapper == null) {
            return;
        }
        if(!hasCache(deviceWrapper)) {
            refreshDevice(deviceWrapper);
        } else {
            oldICCID = oldICCID == null ? "" : oldICCID;
            if(!oldICCID.equals(newICCID)) {
                refreshDevice(deviceWrapper);
            }
        }
    }
}
