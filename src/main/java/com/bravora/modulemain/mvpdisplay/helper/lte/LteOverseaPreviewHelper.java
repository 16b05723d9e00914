package com.bravora.modulemain.mvpdisplay.helper.lte;

import android.content.Context;

import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;

/**
 * The 4G (LTE) state of a previewed device, for the display screen's data-plan tips.
 */
public class LteOverseaPreviewHelper {

    private final DeviceWrapper mWrapper;

    private LteOverseaPreviewHelper(DeviceWrapper wrapper) {
        mWrapper = wrapper;
    }

    public static LteOverseaPreviewHelper create(Context context, DeviceWrapper wrapper) {
        return new LteOverseaPreviewHelper(wrapper);
    }

    /** Whether the device is a 4G device (it has a data plan to show). */
    public boolean isLteDevice() {
        return mWrapper != null && mWrapper.getLTE().isSupport();
    }
}
