package com.bravora.modulemain.utils;

import com.bravora.commonutils.pojo.Size;
import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;

/**
 * The pixel change (stream size) configured for a device, looked up by its model in the
 * configuration ModelPixelChangeConfigUtil reads.
 */
public class EseeidPixelChangeConfigUtil {

    private EseeidPixelChangeConfigUtil() {
    }

    /** The output size for the device's frames of originSize; 0x0 when none is configured. */
    public static Size getOutputSize(DeviceWrapper wrapper, Size originSize, boolean isVideo) {
        return ModelPixelChangeConfigUtil.getOutputSize(wrapper == null ? "" : wrapper.getModel(), originSize, isVideo);
    }

    /** The size a saved video of the device is changed to from srcSize; 0x0 when none. */
    public static Size getPixelChangeCfgSize(DeviceWrapper wrapper, Size srcSize) {
        return getOutputSize(wrapper, srcSize, true);
    }
}
