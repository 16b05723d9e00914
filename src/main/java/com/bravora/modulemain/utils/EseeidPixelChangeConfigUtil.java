package com.bravora.modulemain.utils;

import com.bravora.commonutils.pojo.Size;

import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;

/**
 * The picture sizes of ModelPixelChangeConfigUtil for a device, by its model.
 */
public class EseeidPixelChangeConfigUtil {

    public static Size getOutputSize(DeviceWrapper wrapper, Size originSize, boolean isVideo) {
        return ModelPixelChangeConfigUtil.getOutputSize(wrapper.getModel(), originSize, isVideo);
    }

    public static Size getPixelChangeCfgSize(DeviceWrapper wrapper, Size originPixelSize) {
        return ModelPixelChangeConfigUtil.getPixelChangeCfgSize(wrapper.getModel(), originPixelSize);
    }
}
