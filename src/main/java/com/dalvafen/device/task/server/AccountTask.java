package com.dalvafen.device.task.server;

import android.content.Context;
import android.text.TextUtils;

import com.bravora.commonutils.cache.UserCache;
import com.dalvafen.bussiness.utils.DeviceIdUtils;
import com.dalvafen.device.dev.DeviceSetupTag;
import com.dalvafen.device.pojo.DeviceSetupInfo;
import com.dalvafen.device.pojo.DeviceTempListInfo;
import com.dalvafen.device.task.TaskStateHelper;
import com.dalvafen.device.task.base.BaseTask;
import com.dalvafen.http.api.AccountApi;
import com.dalvafen.http.pojo.device.DeviceInfo;

/**
 * The account steps of adding a device, on the app's AccountApi for the logged-in account:
 * CHECK_ID_FORMAT (errors 1 the id is in the account's list, 2 not an id), GET_DEVICE_LIST (the
 * account's devices, as a DeviceTempListInfo) and ADD_TO_SERVER (the added device; the error is
 * the server's answer, e.g. a device that is already added).
 */
public class AccountTask extends BaseTask {

    private DeviceSetupInfo mSetupInfo;

    public AccountTask(Context context, DeviceSetupTag tag, int timeout) {
        super(context, tag, timeout);
    }

    @Override
    protected boolean onTaskInit(Object... params) {
        mSetupInfo = params.length > 0 && params[0] instanceof DeviceSetupInfo ? (DeviceSetupInfo) params[0] : null;
        return mSetupInfo != null || mTaskTag == DeviceSetupTag.GET_DEVICE_LIST;
    }

    @Override
    protected void onTaskStart() {
        String token = UserCache.getInstance().getAccessToken();
        switch (mTaskTag) {
            case CHECK_ID_FORMAT:
                checkId();
                break;
            case GET_DEVICE_LIST:
                AccountApi.getInstance().getDeviceApi().getDeviceList(token, null, 1, true, false,
                        DeviceTempListInfo.class, (Integer code, DeviceTempListInfo list, java.io.IOException e) -> {
                            if (code != null && code == AccountApi.RESULT_SUCCESS && list != null) {
                                list.setGotTime(System.currentTimeMillis());
                                requestComplete(list, true);
                            } else {
                                updateState(TaskStateHelper.COMMON.ERROR);
                                requestError(list);
                            }
                        });
                break;
            case ADD_TO_SERVER:
                AccountApi.getInstance().getDeviceApi().addDevice(token, mSetupInfo.getEseeId(), mSetupInfo.getSerialId(),
                        mSetupInfo.getDeviceUser(), mSetupInfo.getDevicePassword(), mSetupInfo.getDeviceNick(),
                        mSetupInfo.getChannelCount(), mSetupInfo.getDeviceType(), null, mSetupInfo.getCorseeVersion(),
                        true, DeviceInfo.class, (Integer code, DeviceInfo device, java.io.IOException e) -> {
                            if (code != null && code == AccountApi.RESULT_SUCCESS && device != null) {
                                requestComplete(device, true);
                            } else {
                                updateState(TaskStateHelper.COMMON.ERROR);
                                requestError(device);
                            }
                        });
                break;
            default:
                requestError(null);
                break;
        }
    }

    private void checkId() {
        String id = mSetupInfo.getEseeId();
        if (TextUtils.isEmpty(id) || DeviceIdUtils.toEseeId(id) == null) {
            requestError(2);
            return;
        }
        DeviceTempListInfo list = mSetupInfo.getDeviceList();
        if (list != null && list.getList() != null) {
            for (DeviceInfo device : list.getList()) {
                if (id.equals(device.getEseeid())) {
                    requestError(1);
                    return;
                }
            }
        }
        requestComplete(mSetupInfo, true);
    }

    @Override
    protected void onTaskStop() {
    }
}
