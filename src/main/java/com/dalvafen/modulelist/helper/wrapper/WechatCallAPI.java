package com.dalvafen.modulelist.helper.wrapper;

import android.content.Context;

/**
 * A device's call-by-chat service: its state on a channel and whether the alarm page offers it.
 */
public interface WechatCallAPI {

    /** The state of the call service on a channel. */
    enum WechatCallServiceStatus {
        NOT_SUPPORTED, NOT_BOUGHT, IN_SERVICE, EXPIRED
    }

    WechatCallServiceStatus getWechatCallSimpleState(int channel);

    /** Whether the device's alarm page shows the service's store entrance. */
    boolean getDevAlarmStoreEntrance(Context context, String uid);
}
