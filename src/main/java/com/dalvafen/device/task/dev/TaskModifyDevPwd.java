/*
 * Changes a device's login password to the value held in the setup info and reports the outcome to
 * the task base. Init takes the setup info and an optional session timeout. Start builds a
 * temporary device wrapper once, then commits one set-option session that changes the password and
 * closes the connection. The session listener maps the result code onto a connection state and
 * calls complete, timeout or error. It ignores callbacks that arrive after the task has been
 * stopped.
 */
package com.dalvafen.device.task.dev;

import android.content.Context;
import android.text.TextUtils;

import com.nordatra.base.log.JALog;
import com.dalvafen.bussiness.device.base.MonitorDevice;
import com.dalvafen.device.dev.DeviceSetupTag;
import com.dalvafen.device.pojo.DeviceSetupInfo;
import com.dalvafen.device.task.TaskStateHelper;
import com.dalvafen.device.task.base.BaseTask;
import com.dalvafen.modulelist.manager.DeviceListManager;
import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;

/**
 * 任务：设备修改自定义的设备密码
 */
public class TaskModifyDevPwd extends BaseTask {
    private final static String TAG = "MyTaskModifyDevPwd";
    private DeviceWrapper mWrapper;
    private DeviceSetupInfo mSetupInfo;
    /**
     * Value passed to the session's setTimeout; it defaults to 20000 and can be replaced by the
     * second init argument, separately from the timeout given to the base constructor.
     */
    private int mTimeout = 20000;

    public TaskModifyDevPwd(Context context, DeviceSetupTag setupTag, int timeout) {
        super(context, setupTag, timeout);
    }

    @Override
    protected boolean onTaskInit(Object... params) {
        if (params.length > 0) {
            mSetupInfo = (DeviceSetupInfo) params[0];
            if (params.length > 1) {
                mTimeout = (int) params[1];
            }
        }
        // Init fails unless a setup info was given and it carries a non-empty password to set, so
        // modifyDevPwd can rely on both.
        return mSetupInfo != null && !TextUtils.isEmpty(mSetupInfo.getPasswordNeedToSet());
    }

    @Override
    protected void onTaskStart() {
        createDeviceWrapper();
        modifyDevPwd();
    }

    @Override
    protected void onTaskStop() {
        // Clearing the running flag makes the session listener drop any result that arrives later.
        mIsRunning = false;
    }

    /**
     * 创建设备信息对象
     */
    private void createDeviceWrapper() {
        // The wrapper is built only once per task instance and is reused if the task starts again.
        if (mWrapper == null) {
            mWrapper = DeviceListManager.getDefault().createTemporaryDevice(mSetupInfo.covertToDeviceInfo());
        }
    }


    /**
     * 设备连接密码修改
     */
    private void modifyDevPwd() {
        // If no temporary device could be created, the method returns without updating state or
        // reporting a result.
        if (mWrapper == null) {
            return;
        }
        updateState(TaskStateHelper.COMMON.DEFAULT);
        String redirectP = mSetupInfo.getPasswordNeedToSet();
        JALog.i(TAG, "set real p");
        MonitorDevice device = mWrapper.getDevice();
        //修改设备密码
        int result = device
                .getOptions(0)
                .newSetSession()
                .modifyPassword(mSetupInfo.getDeviceUser(), redirectP)
                /*无论修改密码成功与否，都要关闭连接*/
                .closeAfterFinish()
                .setTimeout(mTimeout)
                .usePassword()
                .addListener((d, resultCode, errorCode, requestCode) -> {
                            JALog.i(TAG, "modifyPwd: " + resultCode + "\t" + errorCode + "\t" + requestCode + "\t" + mIsRunning);
                            if (!mIsRunning) {
                                return;
                            }
                            // Result 0 means the new password is in effect, so it is copied into
                            // the device password before completion is reported. Result 4 is
                            // reported as a timeout. Result 2 becomes an authentication failure
                            // and any other value a plain failure, and both of these go through
                            // requestError.
                            if (resultCode == 0) {
                                updateState(TaskStateHelper.CONNECT.CONNECTED);
                                mSetupInfo.setDevicePassword(mSetupInfo.getPasswordNeedToSet());
                                requestComplete(mSetupInfo, true);
                            } else {
                                if (resultCode == 4) {
                                    updateState(TaskStateHelper.CONNECT.TIMEOUT);
                                    requestTimeout(mSetupInfo, false);
                                } else {
                                    if (resultCode == 2) {
                                        updateState(TaskStateHelper.CONNECT.AUTH_FAILED);
                                    } else {
                                        updateState(TaskStateHelper.CONNECT.FAILED);
                                    }
                                    requestError(mSetupInfo);
                                }
                            }
                        }
                )
                .commit();
        // A nonzero return from commit is reported straight away as a closed connection plus an
        // error.
        if (result != 0) {
            updateState(TaskStateHelper.CONNECT.CLOSED);
            requestError(mSetupInfo);
        }
    }
}
