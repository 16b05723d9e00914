/*
 * Pushes the add-device session from a scanned QR code to a device over P2P, together with the
 * phone's time zone, its language and, when supported, the user's region code. sendSession checks
 * its inputs in order and stops with an error state at the first missing one. Otherwise it builds
 * one set-option session, commits it and marks the task as waiting for the device. The session
 * listener then reports completion, authentication failure, timeout or error. On success,
 * clearConnection may drop the P2P link.
 */
package com.dalvafen.device.task.dev;

import android.content.Context;
import android.text.TextUtils;

import com.nordatra.base.log.JALog;
import com.nordatra.base.utils.util.JsonUtils;
import com.dalvafen.bussiness.device.base.MonitorDevice;
import com.dalvafen.bussiness.device.option.SetOptionSession;
import com.dalvafen.device.dev.DeviceSetupTag;
import com.dalvafen.device.pojo.DeviceSetupInfo;
import com.dalvafen.device.task.TaskStateHelper;
import com.dalvafen.device.task.base.BaseTask;
import com.dalvafen.device.utils.TimeZoneTool;
import com.dalvafen.modulelist.manager.DeviceListManager;
import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;
import com.bravora.commonutils.cache.UserCache;
import com.bravora.commonutils.pojo.LanguageComparison;
import com.bravora.commonutils.utils.FileUtil;
import com.bravora.commonutils.utils.LanguageUtil;

import java.util.List;

public class TaskSendSessionByP2P extends BaseTask {
    private static final String TAG = "TaskSendSessionByP2P";

    private DeviceSetupInfo mSetupInfo;
    /**
     * Delay handed to requestTimeout when the device answers with result code 4; it defaults to
     * 5000.
     */
    private long mDelayTime = 5000;

    public TaskSendSessionByP2P(Context context, DeviceSetupTag setupTag, int timeout) {
        super(context, setupTag, timeout);
    }

    @Override
    protected boolean onTaskInit(Object... params) {
        // Cast failures are caught here. If the second argument is not a boxed Long, the delay
        // keeps 5000, and an already-read setup info still lets init succeed.
        try {
            if (params.length > 0) {
                mSetupInfo = (DeviceSetupInfo) params[0];
            }
            if (params.length > 1) {
                mDelayTime = (long) params[1];
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mSetupInfo != null;
    }

    @Override
    protected void onTaskStart() {
        sendSession();
    }

    @Override
    protected void onTaskStop() {

    }


    protected void sendSession() {
        // A new temporary device is created on every call; none is kept in a field.
        DeviceWrapper deviceWrapper = DeviceListManager.getDefault().createTemporaryDevice(mSetupInfo.covertToDeviceInfo());
        if (deviceWrapper == null) {
            updateState(TaskStateHelper.COMMON.ERROR);
            // Every failed precondition in this method ends the same way, with the ERROR state and
            // requestError with the same code.
            requestError(-0x22);
            return;
        }
        if (TextUtils.isEmpty(mSetupInfo.getQrSession())) {
            updateState(TaskStateHelper.COMMON.ERROR);
            requestError(-0x22);
            return;
        }
        JALog.d(TAG, () -> "sendSession! QrSession:" + mSetupInfo.getQrSession());

        //加载语言映射表
        List<LanguageComparison> languageComparisons = null;
        // The language table is read from the app's assets. A missing, empty or unparsable file
        // leaves the list null or empty, and the task stops below before getLanguageCountry is
        // ever called.
        String comparisonJsonStr = FileUtil.getAssetFileToString(mContext, "language_comparison_table.json");
        if (!TextUtils.isEmpty(comparisonJsonStr)) {
            languageComparisons = JsonUtils.fromJsonToList(comparisonJsonStr, LanguageComparison.class);
        }

        if (languageComparisons == null || languageComparisons.isEmpty()) {
            updateState(TaskStateHelper.COMMON.ERROR);
            requestError(-0x22);
            return;
        }

        MonitorDevice device = deviceWrapper.getDevice();
        if (device == null) {
            updateState(TaskStateHelper.COMMON.ERROR);
            requestError(-0x22);
            return;
        }
        SetOptionSession session = device.getOptions(0)
                .newSetSession();
        //会话信息
        session.setDeviceAddSession(mSetupInfo.getQrSession())
                //时区设置
                .setDeviceAddTimeZone(TimeZoneTool.getTimezoneStr())
                //语言设置
                .setDeviceAddLanguage(LanguageUtil.getLanguageCountry(languageComparisons));

        // The region code is added only when the device supports country codes and the user cache
        // holds a non-empty NGW region code; otherwise the session carries no country code.
        if (mSetupInfo.isSupportCountryCode()) {
            String regionCode = UserCache.getInstance().getNgwRegionCode();
            if (!TextUtils.isEmpty(regionCode)) {
                session.setDeviceAddCountryCode(regionCode);
            }
        }
        session.usePassword()
                .closeAfterFinish()
                .addListener((d, resultCode, errorCode, requestCode) -> {
                    // Each callback first resets the state to DEFAULT and then sets the VCON state
                    // that matches the result.
                    updateState(TaskStateHelper.COMMON.DEFAULT);
                    JALog.d(TAG, () -> "sendSession! resultCode:" + resultCode + ", errorCode:" + errorCode);
                    // The outcome is chosen by resultCode: 0 completes, 2 reports error 3803, 4
                    // reports a timeout after mDelayTime, and anything else is a generic error.
                    switch (resultCode) {
                        case 0: {
                            updateState(TaskStateHelper.VCON.GOT);
                            requestComplete(mSetupInfo, true);
                            // After success the P2P link is dropped only under the conditions
                            // checked in clearConnection.
                            clearConnection(deviceWrapper);
                        }
                        break;
                        case 2: {
                            updateState(TaskStateHelper.VCON.AUTH_FAILED);
                            requestError(3803);
                            break;
                        }
                        case 4: {
                            updateState(TaskStateHelper.VCON.FAILED);
                            requestTimeout(mSetupInfo, mDelayTime);
                        }
                        break;
                        default: {
                            updateState(TaskStateHelper.VCON.FAILED);
                            requestError(mSetupInfo);
                        }
                    }
                })
                .commit();
        //等待设备返回
        updateState(TaskStateHelper.VCON.NO_RESPONSE);
    }

    /**
     * Disconnects channel 0 only when the NGW region code is cached, the device supports country
     * codes and the channel is still connected. These are the same conditions under which
     * sendSession added the country code. For example, a device without country code support keeps
     * its connection after success.
     */
    private void clearConnection (DeviceWrapper wrapper) {
        if (wrapper == null || mSetupInfo == null) {
            return;
        }
        String userCode = UserCache.getInstance().getNgwRegionCode();
        if (TextUtils.isEmpty(userCode)) {
            return;
        }
        if (mSetupInfo.isSupportCountryCode()) {
            if (wrapper.getDevice().isConnected(0)) {
                wrapper.getDevice().disconnect(0);
                JALog.d(TAG, () -> "clearConnection! ");
            }
        }
    }
}
