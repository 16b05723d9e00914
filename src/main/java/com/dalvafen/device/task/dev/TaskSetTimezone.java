/*
 * Sends the phone's time zone and current time to a newly added device in one set-option session.
 * The same session sets a new login password: a forced random one, a reusable random one, or the
 * one already in the setup info. Once the device accepts, that password is stored as the device
 * password. synCountryCodeIfNeed then either completes the task at once or first sends the user's
 * region codes in a second session, when the user cache and the device's capabilities allow it.
 * Stop and timeout both end the task through requestTimeout.
 */
package com.dalvafen.device.task.dev;

import android.content.Context;
import android.text.TextUtils;

import com.nordatra.base.log.JALog;
import com.dalvafen.bussiness.device.base.MonitorDevice;
import com.dalvafen.bussiness.device.option.OptionSessionCallback;
import com.dalvafen.bussiness.device.option.SetOptionSession;
import com.dalvafen.bussiness.utils.DeviceTool;
import com.dalvafen.device.dev.DeviceSetupTag;
import com.dalvafen.device.dev.DeviceSetupType;
import com.dalvafen.device.dev.PasswordSetupType;
import com.dalvafen.device.log.collector.AddDeviceLogCollector;
import com.dalvafen.device.log.collector.AddDeviceLogV3;
import com.dalvafen.device.pojo.DeviceSetupInfo;
import com.dalvafen.device.pojo.VConInfo;
import com.dalvafen.device.task.TaskStateHelper;
import com.dalvafen.device.task.base.BaseTask;
import com.dalvafen.modulelist.manager.DeviceListManager;
import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;
import com.bravora.commonutils.cache.UserCache;
import com.bravora.commonutils.utils.VersionComparator;

import java.util.TimeZone;

/**
 * 任务：设置设备时区
 */
public class TaskSetTimezone extends BaseTask {
    private final static String TAG = "MyTaskSetTimezone";
    private DeviceSetupInfo mSetupInfo;
    /**
     * Random password kept across runs, so a rerun sends the same value. It is cleared only on the
     * completion paths in synCountryCodeIfNeed, not after a failure.
     */
    private String mRandomPwd;

    public TaskSetTimezone(Context context, DeviceSetupTag deviceSetupTag, int timeout) {
        super(context, deviceSetupTag, timeout);
    }

    @Override
    protected boolean onTaskInit(Object... params) {
        try {
            // A missing or wrongly typed first argument is caught, leaving mSetupInfo unset so
            // init returns false.
            mSetupInfo = (DeviceSetupInfo) params[0];
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mSetupInfo != null;
    }

    @Override
    protected void onTaskStart() {
        sendTimeZoneToDevice();
    }

    @Override
    protected void onTaskStop() {
        // Stop and timeout both report through requestTimeout and differ only in the flag passed.
        requestTimeout(mSetupInfo, false);
    }

    @Override
    protected void onTaskTimeout() {
        requestTimeout(mSetupInfo, true);
    }

    /**
     * 向设备发送时区时间信息、设定随机密码、禁用本地连接
     */
    private void sendTimeZoneToDevice() {
        DeviceWrapper deviceWrapper = DeviceListManager.getDefault().createTemporaryDevice(mSetupInfo.covertToDeviceInfo());
        //时区换算为 小时*100+分钟 的格式
        float tempTimeZone = TimeZone.getDefault().getRawOffset() / 36000 * 1.0F / 100.0F;
        // The raw offset in milliseconds divided by 36000 gives hundredths of an hour. For
        // UTC+5:30 this is 19800000 / 36000 = 550, so 5.5; hours becomes 5 and the half hour
        // becomes 30 minutes, giving 530. For UTC-3:30 the same steps give -3 and -30, so -330.
        int hours = (int) tempTimeZone;
        int timezone = hours * 100 + (int) ((tempTimeZone - hours) * 60.0F);
        //时间转换为秒数
        int timeValue = (int) (System.currentTimeMillis() / 1000);
        //同步修改配置信息中的时区字段
        if (mSetupInfo.getVconInfo() != null
                && mSetupInfo.getVconInfo().getIPCam() != null
                && mSetupInfo.getVconInfo().getIPCam().getSystemOperation() != null
                && mSetupInfo.getVconInfo().getIPCam().getSystemOperation().getTimeSync() != null) {
            // The computed value is also written into the stored VCON time-sync settings, but only
            // when every level of that nested configuration exists.
            mSetupInfo.getVconInfo().getIPCam().getSystemOperation().getTimeSync().setTimeZone(timezone);
        }
        //设置密码
        String redirectP;
        // True only for forced random passwords on GATEWAY or TABLENVR setups; it decides whether
        // the monopoly password is changed as well.
        boolean shouldDisableLocalReg;
        //产品类型为，非串联设备，且需要强制使用随机密码，则生成随机密码，并且禁止AP配网
        if (DeviceSetupInfo.passwordSetupType == PasswordSetupType.FORCE_RANDOM
                && mSetupInfo.getType() != DeviceSetupType.MONOPOLY) {
            // Forced random mode applies to every setup type except MONOPOLY and replaces any
            // password already chosen.
            redirectP = DeviceTool.getRandomPassword(mSetupInfo.getEseeId());
            mSetupInfo.setPasswordNeedToSet(redirectP);
            shouldDisableLocalReg = mSetupInfo.getType() == DeviceSetupType.GATEWAY
                    || mSetupInfo.getType() == DeviceSetupType.TABLENVR;
        } else {
            redirectP = mSetupInfo.getPasswordNeedToSet();
            // Outside share mode, the password to set is overridden by a random one that is
            // generated once and reused from mRandomPwd. In share mode the existing password to
            // set is kept, and if it is empty no password change is sent.
            if (!mSetupInfo.shouldAddWithShareMode()) {
                if (TextUtils.isEmpty(mRandomPwd)) {
                    mRandomPwd = DeviceTool.getRandomPassword(mSetupInfo.getEseeId(), 10, true);
                }
                redirectP = mRandomPwd;
                mSetupInfo.setPasswordNeedToSet(redirectP);
                JALog.i(TAG, "set real p");
            }
            shouldDisableLocalReg = false;
        }
        // The log collector is restored if one exists, otherwise a new AddDeviceLogV3 is used, and
        // the password to set is recorded in it.
        AddDeviceLogCollector addDeviceLog = AddDeviceLogCollector.restore();
        if (addDeviceLog == null) {
            addDeviceLog = new AddDeviceLogV3();
        }
        addDeviceLog.Word(redirectP);
        SetOptionSession session = deviceWrapper.getDevice().getOptions(0).newSetSession();
        if (!TextUtils.isEmpty(redirectP)) {
            //修改设备密码
            session.modifyPassword(mSetupInfo.getDeviceUser(), redirectP);
        }
        if (shouldDisableLocalReg) {
            //禁用AP模式
            if (!TextUtils.isEmpty(redirectP)) {
                session.modifyMonopolyPassword(mSetupInfo.getDeviceUser(), redirectP);
            }
        }
        // The time zone and the current time in whole seconds since the epoch go into the same
        // session as the password changes, so all of them are committed together.
        session.setTimezone(timezone).synchronisedTime(timeValue);

        session.usePassword()
                .closeAfterFinish()
                .addListener(new OptionSessionCallback() {
                    @Override
                    public void onSessionListener(MonitorDevice device, int resultCode, int errorCode, int requestCode) {
                        // Callbacks arriving after the task stopped are ignored.
                        if (!mIsRunning) {
                            return;
                        }
                        updateState(TaskStateHelper.COMMON.DEFAULT);
                        if (resultCode == 0) {
                            //设备端重置密码成功的时候，将密码初始化到设备数据中
                            if (mSetupInfo.getPasswordNeedToSet() != null) {
                                mSetupInfo.setDevicePassword(mSetupInfo.getPasswordNeedToSet());
                                //断开P2P连接
                                device.disconnect(0);
                            }
                            //检测验证是否需要在VCON上设置国别码
                            synCountryCodeIfNeed(deviceWrapper);
                        } else {
                            // Only result code 1 reports an error here; any other nonzero code
                            // leaves the state at DEFAULT and reports nothing from this listener.
                            if (resultCode == 1) {
                                updateState(TaskStateHelper.VCON.FAILED);
                                requestError(mSetupInfo);
                            }
                        }
                    }
                })
                .commit();
        JALog.i(TAG, "sendTimeZoneToDevice: --> 设置时区timezone = " + timezone);
        // Set right after commit, so the listener's later updates replace it.
        updateState(TaskStateHelper.VCON.NO_RESPONSE);
    }

    /**
     * 检测VCON设备端是否需要上报国别码，并满足同步条件，则继续国别码同步
     *
     * @param deviceWrapper IPC设备封装对象
     */
    private void synCountryCodeIfNeed(DeviceWrapper deviceWrapper) {
        // Each early exit below ends the task as completed with GOT and clears mRandomPwd, so a
        // missing country code step never fails the task.
        if (!checkUserCountryCode()) {
            //不满足国别码信息完整
            updateState(TaskStateHelper.VCON.GOT);
            requestComplete(mSetupInfo, true);
            mRandomPwd = null;
            return;
        }
        VConInfo vconInfo = mSetupInfo.getVconInfo();
        if (vconInfo == null || vconInfo.getCapabilitySet() == null) {
            //配置信息不存在
            updateState(TaskStateHelper.VCON.GOT);
            requestComplete(mSetupInfo, true);
            mRandomPwd = null;
            return;
        }
        String version = vconInfo.getVersion();
        // supportVer50 is true when the version string is non-empty and compareVersions ranks
        // 5.0.0 at or below it. The version, NetAPI and country code checks must all pass before
        // region codes are sent.
        boolean supportVer50 = !TextUtils.isEmpty(version) && (VersionComparator.compareVersions("5.0.0", version) <= 0);
        boolean supportNetApi = vconInfo.getCapabilitySet().isSpNetAPI();
        boolean supportCountryCode = vconInfo.getCapabilitySet().isSpCountryCode();
        JALog.i(TAG, "[synCountryCodeIfNeed] Device support NetAPI: " + supportNetApi + " Version>5: " + supportVer50 + " CountryCode: " + supportCountryCode);
        if (!supportVer50 || !supportNetApi || !supportCountryCode) {
            //版本5.0以下或不支持国别码
            updateState(TaskStateHelper.VCON.GOT);
            requestComplete(mSetupInfo, true);
            mRandomPwd = null;
            return;
        }
        UserCache userCache = UserCache.getInstance();
        // A second session sends the NGW, push continent and push region codes with
        // autoConnect(true); the first session's listener may already have called disconnect(0).
        deviceWrapper.getDevice().getOptions()
                .newSetSession()
                .usePassword()
                .closeAfterFinish()
                .setNetAPIProtocolP2PRegion(userCache.getNgwRegionCode(), userCache.getPushContinentRegionCode(), userCache.getPushRegionCode())
                .autoConnect(true)
                .addListener((d, resultCode, errorCode, requestCode) -> {
                    if (!mIsRunning) {
                        return;
                    }
                    JALog.i(TAG, "[synCountryCodeIfNeed] Set device country code: " + (resultCode == 0));
                    // The task completes whether or not the device accepted the region codes;
                    // channel 0 is disconnected first only on success.
                    if (resultCode == 0) {
                        d.disconnect(0);
                    }
                    updateState(TaskStateHelper.VCON.GOT);
                    requestComplete(mSetupInfo, true);
                    mRandomPwd = null;
                })
                .commit();
    }

    /**
     * 检测用户信息中国别码信息是否完整
     *
     * @return true 信息完整
     */
    private boolean checkUserCountryCode() {
        UserCache userCache = UserCache.getInstance();
        // Complete means the region code, push region code and push continent region code in the
        // user cache are all non-empty.
        return !TextUtils.isEmpty(userCache.getRegionCode())
                && !TextUtils.isEmpty(userCache.getPushRegionCode())
                && !TextUtils.isEmpty(userCache.getPushContinentRegionCode());
    }

}
