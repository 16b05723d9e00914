/*
 * Makes a device's region codes match the region codes stored in the user cache. The task first
 * requires all three user codes, then gets the device connected: it reuses a live connection or
 * runs a connect task. It then reads the device's version and capabilities, and then its three
 * NetAPI P2P region values. If they all match, the task completes; if not, it writes the user's
 * values, reconnects first when the ngw region changed, and reads them back to confirm. Each step
 * is an asynchronous device session whose listener starts the next one. Failures report -24 for
 * password failures, -33 for connect failures and -34 for everything else.
 */
package com.dalvafen.device.task.dev;

import android.content.Context;
import android.text.TextUtils;

import com.nordatra.base.log.JALog;
import com.nordatra.base.utils.thread.ThreadUtils;
import com.dalvafen.device.dev.DeviceSetupTag;
import com.dalvafen.device.listener.OnTaskChangedListener;
import com.dalvafen.device.pojo.DeviceSetupInfo;
import com.dalvafen.device.task.TaskStateHelper;
import com.dalvafen.device.task.base.BaseTask;
import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;
import com.bravora.commonutils.cache.UserCache;
import com.bravora.commonutils.utils.VersionComparator;

public class TaskSyncCountryCode extends BaseTask {

    private static final String TAG = "MyTaskSyncCountryCode";

    /**
     * Delay in milliseconds passed to both connect tasks' exec before they start connecting, here
     * 2000 ms.
     */
    private static final int DELAY_RECONNECT = 1000 * 2;

    /**
     * Per-attempt timeouts for the first connect and for the reconnect after a write. The
     * callbacks compare elapsed time against these multiplied by the attempt counts, so the first
     * connect gives up at 30000 ms and the reconnect at 60000 ms.
     */
    private static final int CONNECT_TIMEOUT = 1000 * 10;
    private static final int RECONNECT_TIMEOUT = 1000 * 10;

    private static final int CONNECT_TIMES = 3;

    /**
     * Multiplier for RECONNECT_TIMEOUT: 6 x 10000 = 60000 ms before the reconnect reports -33.
     */
    private static final int RECONNECT_TIMES = 6;

    /**
     * Built once from mWrapper by generateSetupInfo and handed to both connect tasks.
     */
    private DeviceSetupInfo mSetupInfo;
    private DeviceWrapper mWrapper;
    /**
     * Created lazily on the first run that finds the device disconnected, and kept until release,
     * so a restarted task reuses the same connect task and listener.
     */
    private BaseTask mConnectTask;
    private OnTaskChangedListener mConnectCallback;
    /**
     * Used only when the ngw region has to change. Its listener is created once and reads the
     * mCheck* fields, so those fields carry each run's target codes into it.
     */
    private BaseTask mReConnectTask;
    private OnTaskChangedListener mReConnectCallback;
    /**
     * Target codes for the readback after a reconnect, written just before mReConnectTask.exec.
     */
    private String mCheckNgwRegionCode;
    private String mCheckPushContinentRegionCode;
    private String mCheckPushRegionCode;

    public TaskSyncCountryCode(Context context, DeviceSetupTag
            taskTag, int timeOut) {
        super(context, taskTag, timeOut);
    }

    @Override
    protected boolean onTaskInit(Object... args) {
        // args[0] must be a DeviceWrapper. A wrong type throws ClassCastException and an empty
        // array throws ArrayIndexOutOfBoundsException instead of returning false.
        mWrapper = (DeviceWrapper) args[0];
        return mWrapper != null;
    }

    @Override
    protected void onTaskStart() {
        // Returns without setting mIsRunning, updating state or reporting an error.
        if (mContext == null) {
            JALog.w(TAG, "Context is null");
            return;
        } else {
            // 检查用户地区信息
            if (!checkUserCountryCode()) {
                JALog.i(TAG, "No user's country code info");
                updateState(TaskStateHelper.COMMON.ERROR);
                requestError(-34);
                return;
            }
        }
        // Must be set before any session starts, because every listener below discards results
        // while isRunning() is false.
        mIsRunning = true;
        JALog.i(TAG, "Start sync country code: " + mWrapper.getUID());
        // 重置下连接的状态
        updateState(TaskStateHelper.COMMON.DEFAULT);
        // Three paths from the state reported for argument 0. Already connected goes straight to
        // the capability check. A stored auth failure ends with -24 without trying to connect.
        // Anything else runs the connect task.
        if (mWrapper.getDevice().isConnected(0)) {
            // 已连接
            JALog.i(TAG, "Device is connected");
            checkDeviceSupport();
        } else if (mWrapper.getDevice().isAuthFailed(0)) {
            JALog.i(TAG, "Device's pwd is incorrect1");
            updateState(TaskStateHelper.CONNECT.AUTH_FAILED);
            requestError(-24);
        } else {
            if (mConnectTask == null) {
                mConnectTask = new TaskConnectDevice(mContext, DeviceSetupTag
                        .CONNECT_DEVICE_2, CONNECT_TIMEOUT);
                if (mConnectCallback == null) {
                    mConnectCallback = new OnTaskChangedListener() {
                        @Override
                        public boolean onTaskTimeout(DeviceSetupTag tag, Object
                                info, long times) {
                            // Ignores callbacks that arrive after stop or release. Returns true
                            // here and when the budget is spent, and false only while the elapsed
                            // time is still under the budget.
                            if (!isRunning() || mContext == null) {
                                return true;
                            }
                            // Budget is CONNECT_TIMEOUT * CONNECT_TIMES = 30000. For example,
                            // times of 20000 returns false, while 30000 sets CONNECT.FAILED and
                            // reports -33.
                            if (times >= CONNECT_TIMEOUT * CONNECT_TIMES) {
                                // 超时了，返回错误
                                JALog.i(TAG, "Connect to device timeout");
                                updateState(TaskStateHelper.CONNECT.FAILED);
                                requestError(-33);
                                return true;
                            }
                            return false;
                        }

                        @Override
                        public void onTaskChanged(DeviceSetupTag tag, Object
                                object, boolean hasNext) {
                            if (!isRunning() || mContext == null) {
                                return;
                            }
                            JALog.i(TAG, "Connect to device success");
                            // 连接成功，获取版本号
                            checkDeviceSupport();
                        }

                        @Override
                        public void onTaskError(DeviceSetupTag tag, Object
                                object) {
                            if (!isRunning() || mContext == null) {
                                return;
                            }
                            // The error object is cast to int, so the connect task must deliver an
                            // Integer here. -24 keeps the password-failure mapping, and every
                            // other code becomes the generic connect failure -33.
                            JALog.i(TAG, "Connect to device failed: " + object);
                            // 连接失败提示
                            if (-24 == (int)
                                    object) {
                                JALog.i(TAG, "Device's pwd is incorrect2");
                                updateState(TaskStateHelper.CONNECT.AUTH_FAILED);
                                requestError(-24);
                            } else {
                                updateState(TaskStateHelper.CONNECT.FAILED);
                                requestError(-33);
                            }
                        }
                    };
                }
                // The callback is attached only when the task is first built; later runs reuse the
                // same pairing.
                mConnectTask.setCallback(mConnectCallback);
            }
            JALog.i(TAG, "Connect to device");
            // generateSetupInfo supplies the UID, user, password and serial cached from mWrapper
            // on first use.
            mConnectTask.exec(DELAY_RECONNECT, generateSetupInfo(), false, true);
        }
    }

    @Override
    protected void onTaskStop() {
        mIsRunning = false;
        // Only stops children that are running; they stay allocated for reuse until release.
        if (mConnectTask != null && mConnectTask.isRunning()) {
            mConnectTask.requestStop();
        }
        if (mReConnectTask != null && mReConnectTask.isRunning()) {
            mReConnectTask.requestStop();
        }
    }

    @Override
    public void release() {
        super.release();
        // Clearing each callback together with its task makes the next run build both afresh,
        // since each callback is created only when its field is null.
        if (mConnectTask != null) {
            mConnectTask.release();
            mConnectTask = null;
            mConnectCallback = null;
        }
        if (mReConnectTask != null) {
            mReConnectTask.release();
            mReConnectTask = null;
            mReConnectCallback = null;
        }
    }

    private DeviceSetupInfo generateSetupInfo() {
        // Filled from mWrapper only once, so later changes to the wrapper's user, password or
        // serial are not picked up by this task.
        if (mSetupInfo == null) {
            mSetupInfo = new DeviceSetupInfo();
            mSetupInfo.setEseeId(mWrapper.getUID());
            mSetupInfo.setDeviceUser(mWrapper.getInfo().getDevice_user());
            mSetupInfo.setDevicePassword(mWrapper.getInfo()
                    .getDevice_password());
            mSetupInfo.setSerialId(mWrapper.getInfo().getSerial_id());
        }
        return mSetupInfo;
    }

    @SuppressWarnings("SimplifiableIfStatement")
    private boolean checkUserCountryCode() {
        UserCache userCache = UserCache.getInstance();
        // All three values must be non-empty. This check reads getRegionCode, while the later
        // comparison reads getNgwRegionCode.
        if (TextUtils.isEmpty(userCache.getRegionCode())
                || TextUtils.isEmpty(userCache.getPushRegionCode())
                || TextUtils.isEmpty(userCache.getPushContinentRegionCode())) {
            return false;
        }
        return true;
    }

    private void checkDeviceSupport() {
        // Read session fetching capabilities and device info with the stored password, closed once
        // it finishes. Result 0 is success and 2 is handled as a password failure.
        mWrapper.getDevice().getOptions().newGetSession()
                .usePassword()
                .closeAfterFinish()
                .appendCapabilitySet()
                .appendDeviceInfo()
                .addListener((device, result, flag, extra) -> {
                    if (!isRunning() || mContext == null) {
                        return;
                    }
                    JALog.i(TAG, "Get device info: " + (result == 0));
                    if (result == 0) {
                        String version = device.getOptions().getVersion();
                        // The version must be non-empty and compareVersions("5.0.0", version) must
                        // be <= 0, which the log shows as Version>5. A null from either Boolean
                        // capability getter counts as unsupported.
                        boolean isVersionSupport = !TextUtils.isEmpty(version)
                                && VersionComparator.compareVersions
                                ("5.0.0", version) <= 0;
                        boolean isNetApiSupport = device.getOptions()
                                .supportNetAPI() != null &&
                                device.getOptions().supportNetAPI();
                        boolean isSupportCountryCode = device.getOptions()
                                .supportCountryCode() != null &&
                                device.getOptions().supportCountryCode();
                        JALog.i(TAG, "Device support NetAPI: " +
                                isNetApiSupport + " Version>5: " +
                                isVersionSupport + " CountryCode: "
                                + isSupportCountryCode);
                        // All three conditions are required. The region read is posted to the UI
                        // thread instead of being started inside this listener.
                        if (isVersionSupport && isNetApiSupport &&
                                isSupportCountryCode) {
                            ThreadUtils.runOnUiThread(() -> {
                                getDeviceCountryCode();
                            });
                        } else {
                            if (!isSupportCountryCode) {
                                JALog.i(TAG, "Device NOT support country code " +
                                        "capability");
                            }
                            updateState(TaskStateHelper.COMMON.ERROR);
                            requestError(-34);
                        }
                        return;
                    } else if (result == 2) {
                        JALog.i(TAG, "Device's pwd is incorrect3");
                        updateState(TaskStateHelper.CONNECT.AUTH_FAILED);
                        requestError(-24);
                    } else {
                        // Any other result code marks the VCON state failed and reports -34.
                        updateState(TaskStateHelper.VCON.FAILED);
                        requestError(-34);
                    }
                }).commit();
    }

    private void getDeviceCountryCode() {
        // Reads the NetAPI P2P region block, whose three values are compared with the user cache.
        mWrapper.getDevice().getOptions().newGetSession()
                .usePassword()
                .closeAfterFinish()
                .appendNetAPIProtocolP2P()
                .addListener((device, result, flag, extra) -> {
                    if (!isRunning() || mContext == null) {
                        return;
                    }
                    JALog.i(TAG, "Get device country code: " + (result == 0));
                    if (result == 0) {
                        String ngwRegionCode;
                        String pushContinentRegionCode;
                        String pushRegionCode;

                        // The user's values are read when the device answers, not when the task
                        // started.
                        UserCache userCache = UserCache.getInstance();
                        ngwRegionCode = userCache.getNgwRegionCode();
                        pushContinentRegionCode = userCache.getPushContinentRegionCode();
                        pushRegionCode = userCache.getPushRegionCode();

                        String deviceNgwRegion = device.getOptions().getNetAPIProtocolP2PNgwRegion();
                        String devicePushContinentRegion = device.getOptions().getNetAPIProtocolP2PPushContinent();
                        String devicePushRegionCode = device.getOptions().getNetAPIProtocolP2PPushRegion();

                        JALog.i(TAG, "user country code: " + ngwRegionCode +
                                " " + pushContinentRegionCode + " "
                                + pushRegionCode + ", device country code: " +
                                deviceNgwRegion + " " +
                                devicePushContinentRegion + " "
                                + devicePushRegionCode);

                        // A missing value in the device reply is a failure. A null user value only
                        // makes the comparison below fail, which leads to a write.
                        if (deviceNgwRegion == null || devicePushContinentRegion ==
                                null || devicePushRegionCode == null) {
                            JALog.i(TAG, "Get device's info failed!");
                            updateState(TaskStateHelper.VCON.FAILED);
                            requestError(-34);
                            return;
                        }

                        // Only a changed ngw region requests a disconnect and reconnect after the
                        // write. If ngw matches and only the push values differ, rebootDevice is
                        // false, so the readback follows the write directly.
                        final boolean rebootDevice = !TextUtils.equals(deviceNgwRegion, ngwRegionCode);
                        // Nothing is written when all three values match, and the task completes
                        // with null as its result.
                        if (TextUtils.equals(deviceNgwRegion, ngwRegionCode) &&
                                TextUtils.equals(devicePushContinentRegion, pushContinentRegionCode) &&
                                TextUtils.equals(devicePushRegionCode, pushRegionCode)) {
                            JALog.i(TAG, "Country code is same");
                            updateState(TaskStateHelper.COMMON.DEFAULT);
                            requestComplete(null, true);
                        } else {
                            ThreadUtils.runOnUiThread(() -> {
                                updateDeviceRegion(ngwRegionCode, pushContinentRegionCode,
                                        pushRegionCode, rebootDevice);
                            });
                        }
                    } else if (result == 2) {
                        JALog.i(TAG, "Device's pwd is incorrect4");
                        updateState(TaskStateHelper.CONNECT.AUTH_FAILED);
                        requestError(-24);
                    } else {
                        updateState(TaskStateHelper.VCON.FAILED);
                        requestError(-34);
                    }
                }).commit();
    }

    private void updateDeviceRegion(String ngwRegionCode, String pushContinentRegionCode,
                                    String pushRegionCode, boolean rebootDevice) {
        // Writes all three user values in one set session with autoConnect(true). The reboot flag
        // is passed through unchanged to connectAndCheckRegion.
        mWrapper.getDevice().getOptions().newSetSession()
                .usePassword()
                .closeAfterFinish()
                .setNetAPIProtocolP2PRegion(ngwRegionCode, pushContinentRegionCode, pushRegionCode)
                .autoConnect(true)
                .addListener((device, result, flag, extra) -> {
                    if (!isRunning() || mContext == null) {
                        return;
                    }
                    JALog.i(TAG, "Set device country code: " + (result == 0));
                    // Only result 2 stops here. Any other result, success or not, still goes on to
                    // connectAndCheckRegion, and its readback decides the outcome.
                    if (result == 2) {
                        JALog.i(TAG, "Device's pwd is incorrect5");
                        updateState(TaskStateHelper.CONNECT.AUTH_FAILED);
                        requestError(-24);
                        return;
                    }
                    ThreadUtils.runOnUiThread(() -> {
                        connectAndCheckRegion(ngwRegionCode, pushContinentRegionCode,
                                pushRegionCode, rebootDevice);
                    });
                }).commit();
    }

    private void connectAndCheckRegion(String ngwRegionCode, String pushContinentRegionCode,
                                       String pushRegionCode, boolean rebootDevice) {
        JALog.i(TAG, "connectAndCheckRegion: " + mWrapper.getUID() +
                " / " + ngwRegionCode + " / " + pushContinentRegionCode + " / " + pushRegionCode + " -> " + rebootDevice);
        // When the ngw region changed, the connection is dropped and rebuilt before the readback.
        // Otherwise the readback runs on the current connection.
        if (rebootDevice) {
            if (mWrapper.getDevice().isConnected(0)) {
                mWrapper.getDevice().disconnect();
            }
            if (mReConnectTask == null) {
                mReConnectTask = new TaskConnectDevice(mContext, DeviceSetupTag
                        .CONNECT_DEVICE_2, RECONNECT_TIMEOUT);
                if (mReConnectCallback == null) {
                    mReConnectCallback = new OnTaskChangedListener() {
                        @Override
                        public boolean onTaskTimeout(DeviceSetupTag tag, Object
                                info, long times) {
                            if (!isRunning() || mContext == null) {
                                return true;
                            }
                            // Budget is RECONNECT_TIMEOUT * RECONNECT_TIMES = 60000 ms. For
                            // example, times of 50000 still returns false.
                            if (times >= RECONNECT_TIMEOUT * RECONNECT_TIMES) {
                                // 超时了，返回错误
                                JALog.i(TAG, "connectAndCheckRegion: [timeout]"
                                        + mWrapper.getUID() + " / " + times);
                                updateState(TaskStateHelper.CONNECT.FAILED);
                                requestError(-33);
                                return true;
                            }
                            return false;
                        }

                        @Override
                        public void onTaskChanged(DeviceSetupTag tag, Object
                                object, boolean hasNext) {
                            if (!isRunning() || mContext == null) {
                                return;
                            }
                            // Reads the targets from the mCheck* fields rather than from
                            // parameters, because this listener outlives the call that created it.
                            JALog.i(TAG, "connectAndCheckRegion: [success]"
                                    + mWrapper.getUID());
                            // 检查固件区域代码
                            checkSetRegion(mCheckNgwRegionCode, mCheckPushContinentRegionCode,
                                    mCheckPushRegionCode);
                        }

                        @Override
                        public void onTaskError(DeviceSetupTag tag, Object
                                object) {
                            if (!isRunning() || mContext == null) {
                                return;
                            }
                            // Same mapping as the first connect: the error object must be an
                            // Integer, -24 keeps the password failure, and anything else is -33.
                            JALog.e(TAG, "connectAndCheckRegion: [error]" +
                                    mWrapper.getUID() + " / " + object);
                            // 连接失败提示
                            if (-24 == (int)
                                    object) {
                                JALog.i(TAG, "Device's pwd is incorrect6");
                                updateState(TaskStateHelper.CONNECT.AUTH_FAILED);
                                requestError(-24);
                            } else {
                                updateState(TaskStateHelper.CONNECT.FAILED);
                                requestError(-33);
                            }
                        }
                    };
                    // setCallback sits inside the callback null check, so it runs when both the
                    // task and the callback are new.
                    mReConnectTask.setCallback(mReConnectCallback);
                }
            }
            // Stored before exec so the success callback sees this run's targets rather than a
            // previous run's.
            mCheckNgwRegionCode = ngwRegionCode;
            mCheckPushContinentRegionCode = pushContinentRegionCode;
            mCheckPushRegionCode = pushRegionCode;
            mReConnectTask.exec(DELAY_RECONNECT, generateSetupInfo(), false, true);
        } else {
            // Without a reconnect, the readback starts at once on the thread this call was posted
            // to.
            checkSetRegion(ngwRegionCode, pushContinentRegionCode, pushRegionCode);
        }
    }

    private void checkSetRegion(String ngwRegionCode, String pushContinentRegionCode,
                                String pushRegionCode) {
        JALog.i(TAG, "checkSetRegion: " + mWrapper.getUID() +
                " / " + ngwRegionCode + " / " + pushContinentRegionCode + " / " + pushRegionCode);
        // A fresh read of the region block. Success needs all three values to equal what was
        // written; anything else ends with -34.
        mWrapper.getDevice().getOptions().newGetSession()
                .usePassword()
                .closeAfterFinish()
                .appendNetAPIProtocolP2P()
                .addListener((device, result, flag, extra) -> {
                    if (!isRunning() || mContext == null) {
                        return;
                    }
                    JALog.i(TAG, "Check device country code: " + (result == 0));
                    // The whole outcome, including the comparison, is handled on the UI thread.
                    ThreadUtils.runOnUiThread(() -> {
                        if (result == 0) {
                            String deviceNgwRegion = device.getOptions().getNetAPIProtocolP2PNgwRegion();
                            String devicePushContinentRegion = device.getOptions().getNetAPIProtocolP2PPushContinent();
                            String devicePushRegionCode = device.getOptions().getNetAPIProtocolP2PPushRegion();
                            if (TextUtils.equals(ngwRegionCode, deviceNgwRegion) &&
                                    TextUtils.equals(pushContinentRegionCode, devicePushContinentRegion)
                                    && TextUtils.equals(pushRegionCode, devicePushRegionCode)) {
                                updateState(TaskStateHelper.COMMON.DEFAULT);
                                requestComplete(null, true);
                            } else {
                                updateState(TaskStateHelper.COMMON.ERROR);
                                requestError(-34);
                            }
                        } else if (result == 2) {
                            JALog.i(TAG, "Device's pwd is incorrect7");
                            updateState(TaskStateHelper.CONNECT.AUTH_FAILED);
                            requestError(-24);
                        } else {
                            updateState(TaskStateHelper.VCON.FAILED);
                            requestError(-34);
                        }
                    });
                }).commit();
    }
}
