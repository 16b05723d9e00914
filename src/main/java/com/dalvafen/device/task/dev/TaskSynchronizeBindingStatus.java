/*
 * Marks a newly configured device as bound and, for setups with 4G, sends it the phone's time zone
 * and current UTC seconds. onTaskInit turns the DeviceSetupInfo into a temporary device wrapper.
 * The start reads version and capabilities, then picks one set session: the bound flag (plus time
 * zone when 4G) if the version passes the 2.0.0 comparison, time zone only for other 4G setups, or
 * a skip otherwise. Listeners ignore results once mIsRunning is false, and a nonzero id from
 * commit is reported at once as a closed-connection error.
 */
package com.dalvafen.device.task.dev;

import android.content.Context;
import android.text.TextUtils;

import com.nordatra.base.log.JALog;
import com.dalvafen.bussiness.device.option.SetOptionSession;
import com.dalvafen.device.dev.DeviceSetupTag;
import com.dalvafen.device.pojo.DeviceSetupInfo;
import com.dalvafen.device.task.TaskStateHelper;
import com.dalvafen.device.task.base.BaseTask;
import com.dalvafen.modulelist.manager.DeviceListManager;
import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;
import com.bravora.commonutils.utils.VersionComparator;

import java.util.TimeZone;

/**
 * 同步绑定状态与时间
 */
public class TaskSynchronizeBindingStatus extends BaseTask {
    private static final String TAG = "MyTaskSynchronizeBindingStatus";

    private DeviceSetupInfo mSetupInfo;
    private DeviceWrapper mWrapper;

    public TaskSynchronizeBindingStatus(Context context, DeviceSetupTag taskTag, int timeOut) {
        super(context, taskTag, timeOut);
    }

    @Override
    protected boolean onTaskInit(Object... args) {
        // With no argument, mSetupInfo keeps its earlier value, so init can still pass using the
        // info from a previous run.
        if (args.length > 0) {
            mSetupInfo = (DeviceSetupInfo) args[0];
        }
        if (mSetupInfo != null) {
            createDeviceWrapper();
        }
        return mSetupInfo != null && mWrapper != null;
    }

    @Override
    protected void onTaskStart() {
        getDeviceInfo();
    }

    @Override
    protected void onTaskStop() {
        // Only the flag is cleared. Sessions already committed are not cancelled; their listeners
        // just return.
        mIsRunning = false;
    }

    private void getDeviceInfo() {
        JALog.i(TAG, "getDeviceInfo");
        // commit returns a request id. The code treats 0 as accepted and anything else as an
        // immediate failure with CONNECT.CLOSED.
        int requestId = mWrapper.getDevice().getOptions().newGetSession()
                .appendDeviceInfo()
                .appendCapabilitySet()
                .usePassword()
                .closeAfterFinish()
                .autoConnect(true)
                .addListener((device, result, flag, extra) -> {
                    if (!mIsRunning) {
                        return;
                    }
                    JALog.i(TAG, "[getDeviceInfo]: " + result);
                    if (result == 0) {
                        String version = device.getOptions().getVersion();
                        // gt2 needs a non-empty version with compareVersions("2.0.0", version) <=
                        // 0. has4G comes from the setup code extras, not from the device reply.
                        boolean gt2 = !TextUtils.isEmpty(version) && VersionComparator.compareVersions("2.0.0", version) <= 0;
                        boolean has4G = mSetupInfo.getCodeExtra() != null && mSetupInfo.getCodeExtra().hasAbility4G();
                        // If the version passes and has4G is true, the bound flag and time zone go
                        // in one session. If it fails but has4G is true, only the time zone is
                        // sent. If neither holds, the state is SKIP and the task completes.
                        if (gt2) {
                            synchronizeBinding(has4G);
                        } else if (has4G) {
                            synchronizeTimezone();
                        } else {
                            updateState(TaskStateHelper.COMMON.SKIP);
                            requestComplete(mSetupInfo, true);
                        }
                    } else if (result == 4) {
                        updateState(TaskStateHelper.CONNECT.TIMEOUT);
                        requestTimeout(mSetupInfo, false);
                    } else {
                        if (result == 2) {
                            updateState(TaskStateHelper.CONNECT.AUTH_FAILED);
                        } else {
                            updateState(TaskStateHelper.CONNECT.FAILED);
                        }
                        requestError(mSetupInfo);
                    }
                }).commit();
        if (requestId != 0) {
            updateState(TaskStateHelper.CONNECT.CLOSED);
            requestError(mSetupInfo);
        }
    }

    private void createDeviceWrapper() {
        // The wrapper is made once and kept for later runs, even if mSetupInfo is replaced.
        if (mWrapper == null) {
            mWrapper = DeviceListManager.getDefault().createTemporaryDevice(mSetupInfo.covertToDeviceInfo());
        }
    }

    /**
     * 同步设备绑定状态
     * @param withTimeZone 是否需要时区
     */
    private void synchronizeBinding(boolean withTimeZone) {
        JALog.i(TAG, "synchronizeBinding: withTimeZone - " + withTimeZone);

        SetOptionSession session = mWrapper.getDevice()
                .getOptions()
                .newSetSession()
                .usePassword()
                .closeAfterFinish()
                .systemBound(true)
                .autoConnect(true)
                .addListener((device, result, flag, extra) -> {
                    if (!mIsRunning) {
                        return;
                    }
                    JALog.i(TAG, "[synchronizeBinding]: " + result);
                    if (result == 0) {
                        updateState(TaskStateHelper.COMMON.DEFAULT);
                        requestComplete(mSetupInfo, true);
                    } else if (result == 4) {
                        updateState(TaskStateHelper.CONNECT.TIMEOUT);
                        requestTimeout(mSetupInfo, false);
                    } else {
                        if (result == 2) {
                            updateState(TaskStateHelper.CONNECT.AUTH_FAILED);
                        } else {
                            updateState(TaskStateHelper.CONNECT.FAILED);
                        }
                        requestError(mSetupInfo);
                    }
                });
        // Time zone and UTC time are added to the same session before commit, so they go out in
        // one request with the bound flag.
        if (withTimeZone) {
            addTimeZoneAndUTCTime(session);
        }

        int requestId = session.commit();
        if (requestId != 0) {
            updateState(TaskStateHelper.CONNECT.CLOSED);
            requestError(mSetupInfo);
        }
    }

    private void synchronizeTimezone() {
        JALog.i(TAG, "synchronizeTimezone");
        SetOptionSession session = mWrapper.getDevice()
                .getOptions()
                .newSetSession()
                .usePassword()
                .autoConnect(true)
                .closeAfterFinish();

        addTimeZoneAndUTCTime(session);

        int requestId = session.addListener((device, result, flag, extra) -> {
                    if (!mIsRunning) {
                        return;
                    }
                    JALog.i(TAG, "[synchronizeTimezone]: " + result);
                    if (result == 0) {
                        updateState(TaskStateHelper.COMMON.DEFAULT);
                        requestComplete(mSetupInfo, true);
                    } else if (result == 4) {
                        updateState(TaskStateHelper.CONNECT.TIMEOUT);
                        requestTimeout(mSetupInfo, false);
                    } else {
                        if (result == 2) {
                            updateState(TaskStateHelper.CONNECT.AUTH_FAILED);
                        } else {
                            updateState(TaskStateHelper.CONNECT.FAILED);
                        }
                        requestError(mSetupInfo);
                    }
                }).commit();

        if (requestId != 0) {
            updateState(TaskStateHelper.CONNECT.CLOSED);
            requestError(mSetupInfo);
        }
    }

    private void addTimeZoneAndUTCTime(SetOptionSession session) {
        TimeZone tz = TimeZone.getDefault();
        // getRawOffset is in milliseconds. Integer division by 36000 gives hundredths of an hour,
        // and /100 turns that into hours. For example, +5:30 is 19800000 ms, which gives 550 and
        // then 5.5.
        float timeZone = tz.getRawOffset() / 36000 * 1.0f / 100;
        // 获取时区
        int shortZone = (int) timeZone;
        float minute = (timeZone - shortZone) * 60;
        // Packs hours and minutes as HHMM: 5.5 gives 5*100 + 30 = 530, and -3.5 gives -300 + -30 =
        // -330. The raw offset leaves out daylight saving.
        shortZone = shortZone * 100 + (int) minute;

        // 获取时间秒数
        long now = System.currentTimeMillis();
        // Seconds since the epoch, narrowed to int.
        int utcTime = (int) (now / 1000);

        session.setTimezone(shortZone)
                .synchronisedTime(utcTime);
    }

    /**
     * 判断当前配置的是 多模多电 设备
     */
    private boolean isConfigMultiNetBatteryDev() {
        // Null extras give false. Otherwise the device type must be 57 and both the 4G and
        // multi-net abilities must be set.
        return mSetupInfo.getCodeExtra() != null && mSetupInfo.getCodeExtra().getDeviceType() == 57
                && mSetupInfo.getCodeExtra().hasAbility4G() && mSetupInfo.getCodeExtra().hasAbilityMultiNet();
    }
}
