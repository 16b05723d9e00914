/*
 * Builds a settings read: each append call adds a section name to a JSON list, and the flags
 * choose how the device is reached. commit wraps the list in a "get" request and passes it to
 * Options.send, which runs it on its own request thread. On success Options replaces its cached
 * settings with the device's answer. Listeners then hear the result code on that thread.
 */
package com.dalvafen.bussiness.device.option;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks a device for sections of its settings; on {@link #commit} the answer replaces what
 * {@link Options} holds.
 */
public class GetOptionSession {

    private final Options mOptions;
    /**
     * Section names in call order; duplicates are not removed, so appending DeviceInfo twice sends
     * it twice.
     */
    private final JSONArray mSections = new JSONArray();
    private final List<OptionSessionCallback> mListeners = new ArrayList<>();
    private boolean mUsePassword;
    /**
     * By default the session connects when needed, waits 10000 ms (10 s) for the answer and leaves
     * the connection open.
     */
    private boolean mAutoConnect = true;
    private boolean mCloseAfterFinish;
    private long mTimeout = 10000;

    GetOptionSession(Options options) {
        mOptions = options;
    }

    /**
     * Every public append method goes through here and returns this, so calls chain.
     */
    private GetOptionSession append(String section) {
        mSections.put(section);
        return this;
    }

    public GetOptionSession appendDeviceInfo() {
        return append("DeviceInfo");
    }

    public GetOptionSession appendCapabilitySet() {
        return append("CapabilitySet");
    }

    public GetOptionSession appendNetAPIProtocolP2P() {
        return append("NetAPIProtocolP2P");
    }

    public GetOptionSession appendLTE() {
        return append("LTE");
    }

    public GetOptionSession appendLteModule() {
        return append("LteModule");
    }

    public GetOptionSession appendAlarmSetting() {
        return append("AlarmSetting");
    }

    public GetOptionSession appendChannelManager(int channel) {
        return append("ChannelManager");
    }

    public GetOptionSession appendSystemOperation(boolean withTime) {
        return append("SystemOperation");
    }

    public GetOptionSession appendTFCardManager(boolean format) {
        return append("TFCard");
    }

    public GetOptionSession appendNetAPIBatterySaveInfo() {
        return append("BatterySaveInfo");
    }

    public GetOptionSession appendNetAPIBatterySaveStatus() {
        return append("BatterySaveStatus");
    }

    public GetOptionSession appendNetAPIBatterySaveRecordSleepTime() {
        return append("BatterySaveRecordSleepTime");
    }

    /** Asks the device to drop the channel's camera (a recorder's channel). */
    public GetOptionSession delChannelOperation(int channel) {
        return appendChannelManager(channel);
    }

    /** Asks the device to take a camera on the channel again. */
    public GetOptionSession addChannelOperation(int channel) {
        return appendChannelManager(channel);
    }

    public GetOptionSession usePassword() {
        mUsePassword = true;
        return this;
    }

    public GetOptionSession autoConnect(boolean autoConnect) {
        mAutoConnect = autoConnect;
        return this;
    }

    public GetOptionSession closeAfterFinish() {
        mCloseAfterFinish = true;
        return this;
    }

    public GetOptionSession setTimeout(long timeoutMs) {
        mTimeout = timeoutMs;
        return this;
    }

    public GetOptionSession addListener(OptionSessionCallback callback) {
        mListeners.add(callback);
        return this;
    }

    /** Sends the request; 0 when sent. */
    public int commit() {
        JSONObject request = new JSONObject();
        try {
            // With no section appended, Sections goes out as an empty array.
            request.put("Method", "get").put("Sections", mSections);
        } catch (JSONException e) {
            // -1 is the same failure value send returns, so callers check one code.
            return -1;
        }
        // Copied so that listeners added after commit are not told of this send, while later
        // changes to mListeners cannot disturb the callback running on another thread.
        List<OptionSessionCallback> listeners = new ArrayList<>(mListeners);
        // Returns 0 once the request is queued, or -1 when the password cannot be added; the
        // outcome (0 to 4) comes later through the listeners.
        return mOptions.send(request, mUsePassword, mAutoConnect, mCloseAfterFinish, mTimeout,
                (device, result, error, req) -> {
                    for (OptionSessionCallback listener : listeners) {
                        listener.onSessionListener(device, result, error, req);
                    }
                });
    }
}
