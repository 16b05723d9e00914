package com.dalvafen.device.listener;

import com.dalvafen.device.dev.DeviceSetupTag;

/** Hears one task: done (hasNext when more may follow), failed, or out of time. */
public interface OnTaskChangedListener {
    /** @return true when the timeout is handled and the task ends; false lets it keep trying */
    boolean onTaskTimeout(DeviceSetupTag tag, Object info, long times);

    void onTaskChanged(DeviceSetupTag tag, Object object, boolean hasNext);

    void onTaskError(DeviceSetupTag tag, Object object);
}
