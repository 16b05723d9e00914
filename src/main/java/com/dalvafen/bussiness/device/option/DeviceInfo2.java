package com.dalvafen.bussiness.device.option;

import org.json.JSONObject;

/** The device-information section of a device's settings (SIM and network access). */
public class DeviceInfo2 {
    private final JSONObject mDeviceInfo;
    private final JSONObject mLteModule;

    DeviceInfo2(JSONObject deviceInfo, JSONObject lteModule) {
        mDeviceInfo = deviceInfo;
        mLteModule = lteModule;
    }

    /** Whether a SIM card is in; null when the device did not say. */
    public Boolean getHasSim() {
        return mDeviceInfo.has("HasSim") ? mDeviceInfo.optBoolean("HasSim") : null;
    }

    /** The network access of the SIM ("Gsm", ...), as the device information gives it. */
    public String getAccessModel() {
        return mDeviceInfo.optString("AccessModel", null);
    }

    /**
     * The access model read again: from the device information when fromDeviceInfo is set, else
     * from the LTE module's own section.
     */
    public String readAccessModel(boolean fromDeviceInfo) {
        if (fromDeviceInfo || mLteModule == null) {
            return getAccessModel();
        }
        return mLteModule.optString("AccessModel", null);
    }

    public String getSimFlag() {
        return mDeviceInfo.optString("SimFlag", null);
    }
}
