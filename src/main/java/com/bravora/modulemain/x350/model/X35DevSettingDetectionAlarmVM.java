package com.bravora.modulemain.x350.model;

import android.app.Application;

import androidx.annotation.NonNull;

/**
 * Detection-alarm settings list (its screen is not in this part of the program): the settings
 * adapter asks it whether the device's detection is on.
 */
public class X35DevSettingDetectionAlarmVM extends X35BaseSettingCommonListVM {

    public X35DevSettingDetectionAlarmVM(@NonNull Application application) {
        super(application);
    }

    /** Whether the device's motion detection is on, as it last said. */
    public boolean isDetectEnable() {
        return mDeviceOption != null && Boolean.TRUE.equals(mDeviceOption.isMotionEnabled(true));
    }
}
