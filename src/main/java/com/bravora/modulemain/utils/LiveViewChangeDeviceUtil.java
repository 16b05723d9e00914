package com.bravora.modulemain.utils;

import android.app.Activity;

import com.bravora.commonutils.router.RouterUtil;
import com.dalvafen.modulelist.manager.DeviceListManager;
import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;

import java.util.List;

/**
 * Swiping the live view to the next or previous device of the account's list.
 */
public class LiveViewChangeDeviceUtil {

    /** Whether there is another device to swipe to. */
    public static boolean canChangeDevice() {
        return DeviceListManager.getDefault().getList().size() > 1;
    }

    /**
     * Opens the live view of the device after (next) or before the given one, around the list,
     * and closes the current screen.
     */
    public static void changeDevice(String uid, int channel, boolean next, Activity activity) {
        List<DeviceWrapper> list = DeviceListManager.getDefault().getList();
        int index = -1;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getUID().equals(uid)) {
                index = i;
            }
        }
        if (index < 0 || list.size() < 2) {
            return;
        }
        DeviceWrapper target = list.get((index + (next ? 1 : list.size() - 1)) % list.size());
        RouterUtil.build("/ModuleMain/CommonDisplayActivityV3")
                .withString("uid_key", target.getUID())
                .withInt("channel", 0)
                .navigation(activity);
        activity.finish();
    }
}
