package com.dalvafen.modulelist.util;

import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;

/**
 * How a triple-lens device's picture is cut into its lenses.
 */
public class VirtualSplicingUtil {
    public static int[] getVirtualSplicingParams(DeviceWrapper wrapper) {
        return new int[0];
    }
}
