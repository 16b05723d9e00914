package com.dalvafen.bussiness.device.option.base;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The settings document a device last answered (the "getting option object") and the readers
 * of its common fields.
 */
public class CommonOption {

    protected JSONObject mGettingOptionObj = new JSONObject();
    protected boolean mGot;

    public synchronized JSONObject getGettingOptionObj() {
        return mGettingOptionObj;
    }

    /** Puts another settings document in place, e.g. a cached one while none was read yet. */
    public synchronized void setGettingOptionObj(JSONObject obj) {
        mGettingOptionObj = obj;
    }

    /** Whether the settings have been read from the device at least once. */
    public synchronized boolean isGot() {
        return mGot;
    }

    /** The card state ("no_tfcard" when there is none), or null when unknown. */
    public synchronized String getTFCardStatus() {
        JSONObject tfCard = mGettingOptionObj.optJSONObject("TFCard");
        return tfCard == null ? null : tfCard.optString("Status", null);
    }

    public synchronized Integer getChannelBattery(int channel) {
        JSONObject info = channel(channel);
        return info == null || !info.has("Battery") ? null : info.optInt("Battery");
    }

    /** "charging", "full", "none", ... or null when unknown. */
    public synchronized String getChannelBatteryStatus(int channel) {
        JSONObject info = channel(channel);
        return info == null ? null : info.optString("BatteryStatus", null);
    }

    public synchronized Integer getChannelStatus(int channel) {
        JSONObject info = channel(channel);
        return info == null || !info.has("Status") ? null : info.optInt("Status");
    }

    protected JSONObject channel(int channel) {
        JSONArray channels = mGettingOptionObj.optJSONArray("Channels");
        return channels == null ? null : channels.optJSONObject(channel);
    }
}
