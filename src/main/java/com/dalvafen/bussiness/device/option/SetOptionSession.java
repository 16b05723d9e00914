package com.dalvafen.bussiness.device.option;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects settings to change on a device and sends them together on {@link #commit}. Channel
 * settings go to the channel chosen with {@link #enableChannelSetting} (0 unless chosen).
 */
public class SetOptionSession {

    private final Options mOptions;
    private final JSONObject mSet = new JSONObject();
    private final List<OptionSessionCallback> mListeners = new ArrayList<>();
    private int mChannel;
    private boolean mUsePassword;
    private boolean mAutoConnect = true;
    private boolean mCloseAfterFinish;
    private long mTimeout = 10000;
    private boolean mCombine;

    SetOptionSession(Options options) {
        mOptions = options;
    }

    private SetOptionSession set(String key, Object value) {
        try {
            mSet.put(key, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(key, e);
        }
        return this;
    }

    private SetOptionSession setChannel(String key, Object value) {
        try {
            JSONObject channels = mSet.optJSONObject("Channels");
            if (channels == null) {
                channels = new JSONObject();
                mSet.put("Channels", channels);
            }
            JSONObject channel = channels.optJSONObject(String.valueOf(mChannel));
            if (channel == null) {
                channel = new JSONObject();
                channels.put(String.valueOf(mChannel), channel);
            }
            channel.put(key, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(key, e);
        }
        return this;
    }

    public SetOptionSession modifyPassword(String user, String password) {
        return set("Password", password);
    }

    /** The password that also locks the device's own access point (monopoly mode). */
    public SetOptionSession modifyMonopolyPassword(String user, String password) {
        return set("MonopolyPassword", password);
    }

    public SetOptionSession setTimezone(int timezone) {
        return set("TimeZone", timezone);
    }

    public SetOptionSession setTimezone(String timezone) {
        return set("TimeZone", timezone);
    }

    /** The current UTC time in seconds. */
    public SetOptionSession synchronisedTime(int utcSeconds) {
        return set("Time", utcSeconds);
    }

    public SetOptionSession setDeviceAddSession(String session) {
        return set("AddSession", session);
    }

    public SetOptionSession setDeviceAddTimeZone(String timezone) {
        return set("AddTimeZone", timezone);
    }

    public SetOptionSession setDeviceAddLanguage(String language) {
        return set("Language", language);
    }

    public SetOptionSession setDeviceAddCountryCode(String countryCode) {
        return set("CountryCode", countryCode);
    }

    public SetOptionSession setNetAPIProtocolP2PRegion(String ngwRegion, String pushContinent, String pushRegion) {
        try {
            return set("NetAPIProtocolP2P", new JSONObject().put("NgwRegion", ngwRegion)
                    .put("PushContinent", pushContinent).put("PushRegion", pushRegion));
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public SetOptionSession systemBound(boolean bound) {
        return set("Bound", bound);
    }

    public SetOptionSession enableChannelSetting(int channel) {
        mChannel = channel;
        return this;
    }

    public SetOptionSession enableChannelCloudUpload(boolean enable, int channel, int cloudType) {
        mChannel = channel;
        setChannel("CloudUpload", enable);
        return setChannel("CloudType", cloudType);
    }

    public SetOptionSession enableAlarmPushV2(boolean enable) {
        return setChannel("AlarmPush", enable);
    }

    public SetOptionSession enableMotionPush(boolean enable) {
        return setChannel("MotionPush", enable);
    }

    /** The least time between two pushes, in seconds. */
    public SetOptionSession setAlarmAlarmPushIntervalV2(int seconds) {
        return setChannel("AlarmPushInterval", seconds);
    }

    public SetOptionSession setAlarmPushEventV2(Object event) {
        return setChannel("AlarmPushEvent", event instanceof Object[] ? new JSONArray(java.util.Arrays.asList((Object[]) event)) : event);
    }

    public SetOptionSession setAlarmPushScheduleV2(Object schedule) {
        return setChannel("AlarmPushSchedule", schedule);
    }

    public SetOptionSession setAntiFlicker(boolean enable) {
        return set("AntiFlicker", enable);
    }

    public SetOptionSession setPowerFrequency(int hz) {
        return set("PowerFrequency", hz);
    }

    public SetOptionSession setWirelessChannel(int channel, boolean is24G) {
        return set(is24G ? "WirelessChannel24G" : "WirelessChannel5G", channel);
    }

    public SetOptionSession setNightMode(String mode) {
        return set("NightMode", mode);
    }

    public SetOptionSession setLightSensLevel(int level) {
        return set("LightSensLevel", level);
    }

    /** The privacy masks, each {Left, Top, Right, Bottom} as shares of the picture. */
    public SetOptionSession setPrivacyMasks(JSONArray masks) {
        return set("PrivacyMask", masks);
    }

    public SetOptionSession setAlarmSound(boolean enable) {
        return set("AlarmSound", enable);
    }

    public SetOptionSession setAlarmTone(String tone) {
        return set("AlarmTone", tone);
    }

    public SetOptionSession setAlarmVolume(int volume) {
        return set("AlarmVolume", volume);
    }

    public SetOptionSession setAlarmLightDuration(int seconds) {
        return set("AlarmLightDuration", seconds);
    }

    /** Has the device play its alarm tone once (or stop it). */
    public SetOptionSession auditionAlarmTone(boolean play) {
        return set("AlarmAudition", play);
    }

    /**
     * The detection area: the grid (a bit row per grid row), the cordon lines, the mode ("region"
     * or "line") and whether the area is the user's own.
     */
    public SetOptionSession setMotionArea(JSONArray grid, JSONArray lines, String mode, boolean custom) {
        set("MotionAreaGrid", grid);
        set("MotionAreaLine", lines);
        set("CordonMode", mode);
        return set("MotionAreaCustom", custom);
    }

    /** Asks the device to restart. */
    public SetOptionSession reboot() {
        return set("Reboot", true);
    }

    /** Asks the device to go back to its factory settings. */
    public SetOptionSession resetDevice() {
        return set("Reset", true);
    }

    /** Sends the device's user and password with the session. */
    public SetOptionSession usePassword() {
        mUsePassword = true;
        return this;
    }

    public SetOptionSession autoConnect(boolean autoConnect) {
        mAutoConnect = autoConnect;
        return this;
    }

    /** Disconnects from the device once the session ends. */
    public SetOptionSession closeAfterFinish() {
        mCloseAfterFinish = true;
        return this;
    }

    public SetOptionSession setTimeout(long timeoutMs) {
        mTimeout = timeoutMs;
        return this;
    }

    /** Lets the settings go out together with the device's other combining sessions of the moment. */
    public SetOptionSession enableCombine(boolean combine) {
        mCombine = combine;
        return this;
    }

    public SetOptionSession addListener(OptionSessionCallback callback) {
        mListeners.add(callback);
        return this;
    }

    /** Sends the settings; 0 when sent, -1 when there is nothing to set. */
    public int commit() {
        if (mSet.length() == 0) {
            return -1;
        }
        JSONObject request = new JSONObject();
        try {
            request.put("Method", "set").put("Set", mSet);
        } catch (JSONException e) {
            return -1;
        }
        List<OptionSessionCallback> listeners = new ArrayList<>(mListeners);
        if (mCombine) {
            return mOptions.combine(mSet, mUsePassword, mAutoConnect, mCloseAfterFinish, mTimeout,
                    (device, result, error, req) -> {
                        for (OptionSessionCallback listener : listeners) {
                            listener.onSessionListener(device, result, error, req);
                        }
                    });
        }
        return mOptions.send(request, mUsePassword, mAutoConnect, mCloseAfterFinish, mTimeout,
                (device, result, error, req) -> {
                    for (OptionSessionCallback listener : listeners) {
                        listener.onSessionListener(device, result, error, req);
                    }
                });
    }
}
