package com.dalvafen.device.task.dev;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.dalvafen.bussiness.device.base.MonitorDevice;
import com.dalvafen.device.dev.DeviceSetupTag;
import com.dalvafen.device.pojo.DeviceSetupInfo;
import com.dalvafen.device.task.TaskStateHelper;
import com.dalvafen.device.task.base.BaseTask;
import com.dalvafen.modulelist.manager.DeviceListManager;

/**
 * 任务：连接设备. Connects to the device being set up (params[0], a DeviceSetupInfo) with its id,
 * user and password, trying again every second until it is connected (the result is the setup
 * info), its password is refused (error -24), or the callback gives up on a timeout.
 */
public class TaskConnectDevice extends BaseTask {
    private static final long RETRY_DELAY = 1000;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private DeviceSetupInfo mSetupInfo;
    private MonitorDevice mDevice;

    public TaskConnectDevice(Context context, DeviceSetupTag tag, int timeout) {
        super(context, tag, timeout);
    }

    @Override
    protected boolean onTaskInit(Object... params) {
        mSetupInfo = params.length > 0 && params[0] instanceof DeviceSetupInfo ? (DeviceSetupInfo) params[0] : null;
        return mSetupInfo != null;
    }

    @Override
    protected void onTaskStart() {
        mDevice = DeviceListManager.getDefault().createTemporaryDevice(mSetupInfo.covertToDeviceInfo()).getDevice();
        connect();
    }

    private void connect() {
        mDevice.runConnected(true, ctx -> {
            if (!mIsRunning) {
                return;
            }
            if (ctx > 0) {
                updateState(TaskStateHelper.CONNECT.CONNECTED);
                requestComplete(mSetupInfo, true);
            } else if (mDevice.isAuthFailed(0)) {
                updateState(TaskStateHelper.CONNECT.AUTH_FAILED);
                requestError(-24);
            } else {
                mHandler.postDelayed(this::connect, RETRY_DELAY);
            }
        });
    }

    @Override
    protected void onTaskStop() {
        mHandler.removeCallbacksAndMessages(null);
    }
}
