/*
 * Each instance runs one account step, chosen by its tag. The three server steps call AccountApi
 * with the cached access token and report from the response callback. The ID and nick checks work
 * only on the device list already stored in the setup info. Each server failure sets the
 * COMMON.ERROR state, while checkId reports its error code without changing state.
 */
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
import com.dalvafen.http.pojo.base.BaseInfo;
import com.dalvafen.http.pojo.device.DeviceInfo;

/**
 * The account steps of adding a device, on the app's AccountApi for the logged-in account:
 * CHECK_ID_FORMAT (errors 1 the id is in the account's list, 2 not an id), GET_DEVICE_LIST (the
 * account's devices, as a DeviceTempListInfo), GET_PRIVATE_INFO (the account's private data, kept
 * in the setup info, which is the result), CHECK_NICK_EXIST (a free nick when the device's nick is
 * taken in the list, else null) and ADD_TO_SERVER (the added device; the error is the server's
 * answer, e.g. a device that is already added).
 */
public class AccountTask extends BaseTask {

    private DeviceSetupInfo mSetupInfo;

    public AccountTask(Context context, DeviceSetupTag tag, int timeout) {
        super(context, tag, timeout);
    }

    @Override
    protected boolean onTaskInit(Object... params) {
        // A later DeviceSetupInfo param overwrites an earlier one, so the last one wins, and
        // params of other types are ignored.
        for (Object param : params) {
            if (param instanceof DeviceSetupInfo) {
                mSetupInfo = (DeviceSetupInfo) param;
            }
        }
        // Only GET_DEVICE_LIST may start without setup info. For any other step, a false here
        // makes BaseTask report an error with a null payload.
        return mSetupInfo != null || mTaskTag == DeviceSetupTag.GET_DEVICE_LIST;
    }

    @Override
    protected void onTaskStart() {
        // The token is read when the step starts, not when the task is built.
        String token = UserCache.getInstance().getAccessToken();
        switch (mTaskTag) {
            case CHECK_ID_FORMAT:
                checkId();
                break;
            case GET_DEVICE_LIST:
                AccountApi.getInstance().getDeviceApi().getDeviceList(token, null, 1, true, false,
                        DeviceTempListInfo.class, (Integer code, DeviceTempListInfo list, java.io.IOException e) -> {
                            if (code != null && code == AccountApi.RESULT_SUCCESS && list != null) {
                                // The list is stamped with its arrival time in ms before it is
                                // reported.
                                list.setGotTime(System.currentTimeMillis());
                                requestComplete(list, true);
                            } else {
                                updateState(TaskStateHelper.COMMON.ERROR);
                                // The error payload is the parsed body, which may be null. A
                                // non-null list that came with a non-success code is passed on as
                                // the error.
                                requestError(list);
                            }
                        });
                break;
            case GET_PRIVATE_INFO:
                AccountApi.getInstance().getDeviceApi().getPrivateData(token, false, BaseInfo.class,
                        (Integer code, BaseInfo data, java.io.IOException e) -> {
                            if (code != null && code == AccountApi.RESULT_SUCCESS && data != null) {
                                // The private data goes into the shared setup info object, and
                                // that same object is the result.
                                mSetupInfo.setPrivateInfo(data);
                                requestComplete(mSetupInfo, true);
                            } else {
                                updateState(TaskStateHelper.COMMON.ERROR);
                                requestError(data);
                            }
                        });
                break;
            case CHECK_NICK_EXIST:
                // This step runs synchronously, but its result is still posted to the callback
                // like the server steps.
                requestComplete(freeNick(), true);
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
                // Tags this class has no step for end at once with a null error.
                requestError(null);
                break;
        }
    }

    private void checkId() {
        String id = mSetupInfo.getEseeId();
        // An id that is empty, or that DeviceIdUtils.toEseeId cannot convert, gets error 2 before
        // the list is looked at.
        if (TextUtils.isEmpty(id) || DeviceIdUtils.toEseeId(id) == null) {
            requestError(2);
            return;
        }
        DeviceTempListInfo list = mSetupInfo.getDeviceList();
        // Without a stored list the duplicate check is skipped and the id passes.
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

    /** The device's nick with the lowest " (n)" that no device of the list has; null when free. */
    private String freeNick() {
        String nick = mSetupInfo.getDeviceNick();
        DeviceTempListInfo list = mSetupInfo.getDeviceList();
        // With no nick or no list there is nothing to compare, so null is returned.
        if (TextUtils.isEmpty(nick) || list == null || list.getList() == null) {
            return null;
        }
        java.util.Set<String> taken = new java.util.HashSet<>();
        for (DeviceInfo device : list.getList()) {
            taken.add(device.getNickname());
        }
        if (!taken.contains(nick)) {
            return null;
        }
        // For example, nick "Door" with "Door" and "Door (1)" taken tries (1), then (2), and
        // returns "Door (2)". Counting starts at 1 even when only higher numbers are taken.
        int n = 1;
        while (taken.contains(nick + " (" + n + ")")) {
            n++;
        }
        return nick + " (" + n + ")";
    }

    @Override
    protected void onTaskStop() {
    }
}
