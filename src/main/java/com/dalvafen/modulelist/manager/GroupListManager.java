package com.dalvafen.modulelist.manager;

import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;

/**
 * The account's device groups, as list rows. The device list of this program loads no groups
 * (the list the account server answers holds devices only), so no group is found.
 */
public class GroupListManager {

    private static final GroupListManager INSTANCE = new GroupListManager();

    public static GroupListManager getDefault() {
        return INSTANCE;
    }

    public DeviceWrapper findGroup(String uid) {
        return null;
    }
}
