package com.dalvafen.modulelist.listener;

import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;

import java.util.List;

/**
 * A device-list listener that only hears that a refresh completed (type 1, a list refresh).
 */
public abstract class ListChangedCallback implements OnListChangedListener {

    @Override
    public void onListChanged(int code, List<DeviceWrapper> list) {
        onRefreshCompleted(1, false);
    }

    public abstract void onRefreshCompleted(int type, boolean hasAutoRefreshAction);
}
