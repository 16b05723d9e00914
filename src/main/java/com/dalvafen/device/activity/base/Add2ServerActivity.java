package com.dalvafen.device.activity.base;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewbinding.ViewBinding;

import com.dalvafen.bussiness.utils.DeviceTool;
import com.dalvafen.device.activity.X35DeviceBoundGuideActivity;
import com.dalvafen.device.activity.X35DeviceExistActivity;
import com.dalvafen.device.dev.DeviceSetupTag;
import com.dalvafen.device.dev.DeviceSetupType;
import com.dalvafen.device.listener.DeviceSetupListener;
import com.dalvafen.device.pojo.DeviceSetupInfo;
import com.dalvafen.device.pojo.DeviceTempListInfo;
import com.dalvafen.device.task.DeviceSetupController;
import com.dalvafen.device.task.TaskData;
import com.dalvafen.http.pojo.base.BaseInfo;
import com.dalvafen.http.pojo.device.DeviceInfo;
import com.nordatra.base.log.JALog;

/**
 * Base of the screens that add a found device (deviceSetupInfo) to the logged-in account:
 * startAddDevice runs the steps of the setup type one after another (the id check, the account's
 * list, the device's password, adding it on the server, its binding state), each with the
 * parameters prepareTaskData gives it. When the last step is done onAddDeviceSuccess tells the
 * device list and goes back to the main screen; a device the server already has opens
 * X35DeviceExistActivity when the account has it, else X35DeviceBoundGuideActivity (bound to
 * another account); another failure shows the server's answer.
 */
public abstract class Add2ServerActivity<B extends ViewBinding> extends BaseActivity implements DeviceSetupListener {
    private static final String TAG = "Add2ServerActivity";
    /** The server's error code for a device that is already added. */
    static final int ERROR_EXISTS = 4;

    protected B binding;
    protected DeviceSetupInfo deviceSetupInfo;
    private DeviceSetupType mSetupType = DeviceSetupType.ID;
    private DeviceSetupController mController;

    protected abstract B createViewBinding();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = createViewBinding();
        setContentView(binding.getRoot());
    }

    protected void setSetupType(DeviceSetupType setupType) {
        mSetupType = setupType;
    }

    /** A device was found on the way; it is added when the screen starts adding it. */
    protected void onDeviceFound(DeviceSetupInfo setupInfo) {
        JALog.i(TAG, "found device " + setupInfo.getEseeId());
    }

    /** Adds deviceSetupInfo from the first step of the setup type. */
    protected void startAddDevice() {
        if (mController == null) {
            mController = new DeviceSetupController(this);
            mController.setListener(this);
        }
        mController.setSetupType(mSetupType);
        deviceSetupInfo.setType(mSetupType);
        showLoading();
        runStep(mController.getFirstTag());
    }

    private void runStep(DeviceSetupTag tag) {
        if (tag == null) {
            onAddDeviceSuccess();
            return;
        }
        TaskData data = new TaskData();
        prepareTaskData(tag, data);
        mController.execute(tag, data.delay, data.params);
    }

    /** The parameters of a step: the device being added; a new password for the password step. */
    protected void prepareTaskData(DeviceSetupTag tag, TaskData prepareDate) {
        if (tag == DeviceSetupTag.SET_PWD_TO_DEVICE && TextUtils.isEmpty(deviceSetupInfo.getPasswordNeedToSet())) {
            deviceSetupInfo.setPasswordNeedToSet(DeviceTool.getRandomPassword(deviceSetupInfo.getEseeId(), 10, true));
        }
        prepareDate.params = new Object[]{deviceSetupInfo};
    }

    @Override
    public void onSetupResult(DeviceSetupTag tag, Object userData, boolean finished) {
        if (!finished) {
            return;
        }
        if (tag == DeviceSetupTag.GET_DEVICE_LIST && userData instanceof DeviceTempListInfo) {
            deviceSetupInfo.setDeviceList((DeviceTempListInfo) userData);
        } else if (tag == DeviceSetupTag.CHECK_NICK_EXIST && userData instanceof String) {
            deviceSetupInfo.setDeviceNick((String) userData);
            onDeviceNickChanged(deviceSetupInfo.getEseeId(), (String) userData);
        } else if (tag == DeviceSetupTag.ADD_TO_SERVER && userData instanceof DeviceInfo) {
            onDeviceNickChanged(deviceSetupInfo.getEseeId(), ((DeviceInfo) userData).getNickname());
            LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("DEVICE_ADDED"));
        }
        runStep(mController.getNextTag());
    }

    @Override
    public void onSetupError(DeviceSetupTag tag, Object errorMsg) {
        dismissLoading();
        JALog.i(TAG, "step " + tag + " failed: " + errorMsg);
        if (tag == DeviceSetupTag.ADD_TO_SERVER && errorMsg instanceof BaseInfo
                && ((BaseInfo) errorMsg).getError() == ERROR_EXISTS) {
            if (isInAccountList(deviceSetupInfo.getEseeId())) {
                startActivity(new Intent(this, X35DeviceExistActivity.class).putExtra("uid_key", deviceSetupInfo.getEseeId()));
            } else {
                startActivity(new Intent(this, X35DeviceBoundGuideActivity.class)
                        .putExtra("INTENT_SETUP_INFO", deviceSetupInfo)
                        .putExtra(X35DeviceBoundGuideActivity.KEY_FROM_ID_ADD, true));
            }
            finish();
        } else if (errorMsg instanceof BaseInfo) {
            showErrorMsg(((BaseInfo) errorMsg).getError_description());
        }
    }

    private boolean isInAccountList(String id) {
        DeviceTempListInfo list = deviceSetupInfo.getDeviceList();
        if (list != null && list.getList() != null) {
            for (DeviceInfo device : list.getList()) {
                if (TextUtils.equals(id, device.getEseeid())) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public boolean onSetupTimeout(DeviceSetupTag tag, Object userData, long dataNumber) {
        onSetupError(tag, userData);
        return true;
    }

    /** The server named the device being added; subclasses keep the nick. */
    protected void onDeviceNickChanged(String id, String nickName) {
    }

    /** Every found device is added: the device list reloads and the main screen comes forward. */
    protected void onAddDeviceSuccess() {
        dismissLoading();
        backToMain(1, true, 0);
    }

    @Override
    protected void onDestroy() {
        if (mController != null) {
            mController.cancel();
        }
        super.onDestroy();
    }
}
