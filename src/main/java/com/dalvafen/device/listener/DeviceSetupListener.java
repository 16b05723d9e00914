package com.dalvafen.device.listener;

import com.dalvafen.device.dev.DeviceSetupTag;

/** Hears the steps of an add-device flow. */
public interface DeviceSetupListener {
    /** A step's result; finished when the step is done (a search reports each find unfinished). */
    void onSetupResult(DeviceSetupTag tag, Object userData, boolean finished);

    void onSetupError(DeviceSetupTag tag, Object errorMsg);

    /** A step ran out of time after the given milliseconds; true when handled (the step ends). */
    boolean onSetupTimeout(DeviceSetupTag tag, Object userData, long dataNumber);
}
