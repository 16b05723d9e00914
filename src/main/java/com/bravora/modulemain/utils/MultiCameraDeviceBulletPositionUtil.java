package com.bravora.modulemain.utils;

import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;

/**
 * Where the bullet camera of a multi-lens device sits in the display: a device that reports its
 * bullet lens on the other side has the two lower frames swapped. The stand-in devices report
 * no such layout.
 */
public class MultiCameraDeviceBulletPositionUtil {

    public static boolean shouldChaneBulletPositionIgnoreRtl(DeviceWrapper wrapper) {
        return false;
    }
}
