package com.dalvafen.device.helper;

import android.content.Context;

import com.bravora.commonutils.base.CommonCallBack;
import com.bravora.commonutils.cache.HabitCache;
import com.dalvafen.device.pojo.DeviceSetupInfo;
import com.dalvafen.http.pojo.device.AddDeviceFeedbackInfo;
import com.dalvafen.http.pojo.device.ListOperationSlotInfo;
import com.dalvafen.modulelist.helper.OperationSlotHelper;
import com.nordatra.base.log.JALog;

/**
 * The add-device feedback slot: counts the failed adds of each device (in the app's cache) and
 * fetches the slot's content from the operation slots.
 */
public class AddDeviceFeedbackSlotHelper {
    private static final String TAG = "AddDeviceFeedbackSlotHelper";

    public static void recordAddFailCount(String eseeId) {
        HabitCache.setAddDeviceFailCount(eseeId, getAddFailCount(eseeId) + 1);
    }

    public static int getAddFailCount(String eseeId) {
        return HabitCache.getAddDeviceFailCount(eseeId);
    }

    /** Answers the feedback slot's content for the device, or an error when the slot has none. */
    public static void handleAddDeviceFeedbackInfo(String eseeId, Context context,
                                                   CommonCallBack<AddDeviceFeedbackInfo> callBack) {
        new OperationSlotHelper(context).handleOperationSlot(OperationSlotHelper.ADDDEVICEFEEDBACK, eseeId,
                new CommonCallBack<ListOperationSlotInfo.SlotInfo>() {
                    @Override
                    public void onSuccess(ListOperationSlotInfo.SlotInfo data) {
                        AddDeviceFeedbackInfo info = data == null ? null : data.getAddDeviceFeedbackInfo();
                        if (info == null || info.getParams() == null || info.getLanguage() == null) {
                            callBack.onError(-1, "no add-device feedback slot");
                        } else {
                            callBack.onSuccess(info);
                        }
                    }

                    @Override
                    public void onError(int errorCode, String message) {
                        callBack.onError(errorCode, message);
                    }
                });
    }

    /** Logs that the feedback panel was shown (uploads go nowhere, as the other loggers). */
    public static void uploadFeedbackShowLog(String eseeId, DeviceSetupInfo setupInfo) {
        JALog.i(TAG, "feedback shown: " + eseeId);
    }

    /** Logs that the feedback panel's customer service was pressed. */
    public static void uploadFeedbackClickLog(String eseeId, DeviceSetupInfo setupInfo) {
        JALog.i(TAG, "feedback clicked: " + eseeId);
    }
}
