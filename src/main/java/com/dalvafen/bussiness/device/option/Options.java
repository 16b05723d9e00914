package com.dalvafen.bussiness.device.option;

import com.app.jagles.connect.JAConnectorV2;
import com.dalvafen.bussiness.device.base.MonitorDevice;
import com.dalvafen.bussiness.device.option.base.CommonOption;
import com.dalvafen.bussiness.helper.DevSettingOptionsHelper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * A device's settings as last read from it, and the sessions that read and change them. The
 * device answers each session with its whole settings document, which is taken over and cached.
 */
public class Options extends CommonOption {

    static final int RESULT_OK = 0;
    static final int RESULT_REFUSED = 1;
    static final int RESULT_AUTH_FAILED = 2;
    static final int RESULT_NOT_CONNECTED = 3;
    static final int RESULT_TIMEOUT = 4;

    static final long COMBINE_MS = 200;
    private static final ScheduledExecutorService sCombiner = Executors.newSingleThreadScheduledExecutor(runnable -> {
        Thread thread = new Thread(runnable, "option-combine");
        thread.setDaemon(true);
        return thread;
    });
    private static final ExecutorService sRequests = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "option-session");
        thread.setDaemon(true);
        return thread;
    });

    private final MonitorDevice mDevice;
    private int mNextRequest = 1;
    private JSONObject mPrevious;
    private JSONObject mCombined;
    private List<OptionSessionCallback> mCombinedListeners;

    public Options(MonitorDevice device) {
        mDevice = device;
    }

    public SetOptionSession newSetSession() {
        return new SetOptionSession(this);
    }

    /**
     * For a session that must read the device itself: every get session answers with the whole
     * settings document the device sends, none is answered from the cache.
     */
    public Options disableMatchExistsGettingObj() {
        return this;
    }

    public GetOptionSession newGetSession() {
        return new GetOptionSession(this);
    }

    public synchronized String getVersion() {
        return mGettingOptionObj.optString("Version", null);
    }

    public synchronized Integer getAudioSample() {
        return mGettingOptionObj.has("AudioSample") ? mGettingOptionObj.optInt("AudioSample") : null;
    }

    public synchronized Object getTimezone() {
        return mGettingOptionObj.opt("TimeZone");
    }

    /** Capabilities: null while unknown. */
    public synchronized Boolean supportNetAPI() {
        return bool(mGettingOptionObj.optJSONObject("CapabilitySet"), "NetAPI");
    }

    public synchronized Boolean supportCountryCode() {
        return bool(mGettingOptionObj.optJSONObject("CapabilitySet"), "CountryCode");
    }

    public synchronized String getLTEICCID() {
        JSONObject lte = mGettingOptionObj.optJSONObject("LTE");
        return lte == null ? null : lte.optString("ICCID", null);
    }

    public synchronized String getNetAPIProtocolP2PNgwRegion() {
        return region("NgwRegion");
    }

    public synchronized String getNetAPIProtocolP2PPushContinent() {
        return region("PushContinent");
    }

    public synchronized String getNetAPIProtocolP2PPushRegion() {
        return region("PushRegion");
    }

    /** The device-information section, or null before the device gave one. */
    public synchronized DeviceInfo2 getDeviceInfo() {
        JSONObject info = mGettingOptionObj.optJSONObject("DeviceInfo");
        return info == null ? null : new DeviceInfo2(info, mGettingOptionObj.optJSONObject("LteModule"));
    }

    /** Whether the device sends alarm pushes (V2 settings, channel 0). */
    public synchronized Boolean getAlarmEnableV2() {
        return channelBool(0, "AlarmPush");
    }

    public synchronized Boolean isPushEnabled(boolean fromChannel) {
        return fromChannel ? channelBool(0, "Push") : bool(mGettingOptionObj, "Push");
    }

    public synchronized Boolean isMotionEnabled(boolean fromChannel) {
        return fromChannel ? channelBool(0, "MotionPush") : bool(mGettingOptionObj, "MotionPush");
    }

    public synchronized Boolean isPIREnabled(boolean fromChannel) {
        return fromChannel ? channelBool(0, "PIR") : bool(mGettingOptionObj, "PIR");
    }

    public synchronized Boolean isSmartDetectEnable() {
        return bool(mGettingOptionObj, "SmartDetect");
    }

    public synchronized Boolean isChannelCloudEnabled(int channel) {
        return channelBool(channel, "CloudUpload");
    }

    public synchronized Boolean isCloudBound() {
        return bool(mGettingOptionObj, "Bound");
    }

    public synchronized Integer getChannelSignal(int channel) {
        JSONObject info = channel(channel);
        return info == null || !info.has("Signal") ? null : info.optInt("Signal");
    }

    /** Firmware fields of a channel; channel -1 gives the device's own. */
    public synchronized String getChannelFWVersion(int channel) {
        return firmware(channel, "FWVersion");
    }

    public synchronized String getChannelFWMagic(int channel) {
        return firmware(channel, "FWMagic");
    }

    public synchronized String getChannelODMNum(int channel) {
        return firmware(channel, "ODMNum");
    }

    public synchronized String getDeviceId() {
        JSONObject info = mGettingOptionObj.optJSONObject("DeviceInfo");
        return info == null ? null : info.optString("ID", null);
    }

    /** The door state of a smart lock ("open", "close", ...), or null. */
    public synchronized String getSmartLockDoor() {
        return mGettingOptionObj.optString("SmartLockDoor", null);
    }

    /** The detection work mode; with fromChannel set, channel 0's. */
    public synchronized String getDetectWorkModeType(boolean fromChannel) {
        JSONObject source = fromChannel ? channel(0) : mGettingOptionObj;
        return source == null ? null : source.optString("DetectWorkMode", null);
    }

    public synchronized int getBatterySavaStatus() {
        JSONObject save = mGettingOptionObj.optJSONObject("BatterySaveStatus");
        return save == null ? -1 : save.optInt("Status", -1);
    }

    public synchronized Boolean supportAOV() {
        return bool(mGettingOptionObj.optJSONObject("CapabilitySet"), "AOV");
    }

    public synchronized Boolean supportBatterySave() {
        return bool(mGettingOptionObj.optJSONObject("CapabilitySet"), "BatterySave");
    }

    public synchronized Boolean isSupportPtzMt() {
        return bool(mGettingOptionObj.optJSONObject("CapabilitySet"), "PtzMt");
    }

    public synchronized Boolean isLiveFeatureEnabled(boolean fromChannel) {
        return fromChannel ? channelBool(0, "LiveFeature") : bool(mGettingOptionObj, "LiveFeature");
    }

    public synchronized Boolean isPlaybackFeatureEnabled(boolean fromChannel) {
        return fromChannel ? channelBool(0, "PlaybackFeature") : bool(mGettingOptionObj, "PlaybackFeature");
    }

    /** Whether the picture's anti-flicker is on; null when the device did not say. */
    public synchronized Boolean getAntiFlicker() {
        return bool(mGettingOptionObj, "AntiFlicker");
    }

    /** The mains frequency the anti-flicker follows (50 or 60 Hz), or null. */
    public synchronized Integer getPowerFrequency() {
        return integer("PowerFrequency");
    }

    /** The Wi-Fi channel of the 2.4 GHz (is24G) or the 5 GHz band, or null. */
    public synchronized Integer getWirelessChannel(boolean is24G) {
        return integer(is24G ? "WirelessChannel24G" : "WirelessChannel5G");
    }

    /** The channels the device offers on the band, or null when it did not list them. */
    public synchronized List<Integer> getWirelessChannelOptions(boolean is24G) {
        JSONArray array = mGettingOptionObj.optJSONArray(is24G ? "WirelessChannel24GOpt" : "WirelessChannel5GOpt");
        if (array == null) {
            return null;
        }
        List<Integer> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            list.add(array.optInt(i));
        }
        return list;
    }

    /** The night-vision mode ("auto", "color", ...), or null. */
    public synchronized String getNightMode() {
        return mGettingOptionObj.optString("NightMode", null);
    }

    /** The light sensitivity of the night vision: 1 high, 0 low; null when unknown. */
    public synchronized Integer getLightSensLevel() {
        return integer("LightSensLevel");
    }

    /** The privacy masks, each {Left, Top, Right, Bottom} as shares of the picture; null when unknown. */
    public synchronized JSONArray getPrivacyMasks() {
        return mGettingOptionObj.optJSONArray("PrivacyMask");
    }

    /** Whether the device sounds its alarm on a detection; null when unknown. */
    public synchronized Boolean getAlarmSound() {
        return bool(mGettingOptionObj, "AlarmSound");
    }

    /** The tone the alarm sounds, as the device names it, or null. */
    public synchronized String getAlarmTone() {
        return mGettingOptionObj.optString("AlarmTone", null);
    }

    /** The tones the device offers, or null when it did not list them. */
    public synchronized List<String> getAlarmToneOptions() {
        JSONArray array = mGettingOptionObj.optJSONArray("AlarmToneOpt");
        if (array == null) {
            return null;
        }
        List<String> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            list.add(array.optString(i));
        }
        return list;
    }

    /** The alarm's volume (0..100), or null. */
    public synchronized Integer getAlarmVolume() {
        return integer("AlarmVolume");
    }

    /** How long the alarm light flashes, in seconds, or null. */
    public synchronized Integer getAlarmLightDuration() {
        return integer("AlarmLightDuration");
    }

    /** Whether the channel's V2 alarm pushes are on (channel 0); null when unknown. */
    public synchronized Boolean getAlarmPushEnableV2() {
        return channelBool(0, "AlarmPush");
    }

    /** The least time between two pushes, in seconds, or null. */
    public synchronized Integer getAlarmPushIntervalV2() {
        JSONObject channel = channel(0);
        return channel == null || !channel.has("AlarmPushInterval") ? null : channel.optInt("AlarmPushInterval");
    }

    /** The push time windows as the device keeps them (a JSON list of Weekday/BeginTime/EndTime), or null. */
    public synchronized String getAlarmPushScheduleV2() {
        JSONObject channel = channel(0);
        return channel == null || !channel.has("AlarmPushSchedule") ? null : channel.optString("AlarmPushSchedule");
    }

    /** The events the device pushes ("HumanDetect", "FaceDetect", ...), or null. */
    public synchronized List<String> getAlarmPushEventV2() {
        return strings(channel(0), "AlarmPushEvent");
    }

    /** The events the device can push, or null. */
    public synchronized List<String> getAlarmPushEventOptV2() {
        return strings(channel(0), "AlarmPushEventOpt");
    }

    public synchronized Boolean isHumanDetectionEnabled(boolean fromChannel) {
        return fromChannel ? channelBool(0, "HumanDetection") : bool(mGettingOptionObj, "HumanDetection");
    }

    private static List<String> strings(JSONObject source, String name) {
        JSONArray array = source == null ? null : source.optJSONArray(name);
        if (array == null) {
            return null;
        }
        List<String> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            list.add(array.optString(i));
        }
        return list;
    }

    private Integer integer(String name) {
        return mGettingOptionObj.has(name) ? mGettingOptionObj.optInt(name) : null;
    }

    /** Puts back the settings held before the last session's answer (e.g. after a channel's read). */
    public synchronized void restoreSession() {
        if (mPrevious != null) {
            mGettingOptionObj = mPrevious;
            mPrevious = null;
        }
    }

    private static Boolean bool(JSONObject source, String name) {
        return source == null || !source.has(name) ? null : source.optBoolean(name);
    }

    private Boolean channelBool(int channel, String name) {
        return bool(channel(channel), name);
    }

    private String firmware(int channel, String name) {
        JSONObject source = channel == -1 ? mGettingOptionObj.optJSONObject("DeviceInfo") : channel(channel);
        return source == null ? null : source.optString(name, null);
    }

    private String region(String name) {
        JSONObject p2p = mGettingOptionObj.optJSONObject("NetAPIProtocolP2P");
        return p2p == null ? null : p2p.optString(name, null);
    }

    /**
     * Merges the settings into the set request gathering now and sends it once COMBINE_MS have
     * passed since the first; every merged session hears the one result.
     */
    synchronized int combine(JSONObject set, boolean usePassword, boolean autoConnect,
                             boolean closeAfterFinish, long timeoutMs, OptionSessionCallback callback) {
        try {
            if (mCombined == null) {
                mCombined = new JSONObject();
                mCombinedListeners = new ArrayList<>();
                JSONObject pending = mCombined;
                List<OptionSessionCallback> listeners = mCombinedListeners;
                sCombiner.schedule(() -> {
                    synchronized (this) {
                        mCombined = null;
                    }
                    try {
                        send(new JSONObject().put("Method", "set").put("Set", pending), usePassword,
                                autoConnect, closeAfterFinish, timeoutMs, (device, result, error, req) -> {
                                    for (OptionSessionCallback listener : listeners) {
                                        listener.onSessionListener(device, result, error, req);
                                    }
                                });
                    } catch (JSONException ignored) {
                    }
                }, COMBINE_MS, TimeUnit.MILLISECONDS);
            }
            merge(mCombined, set);
        } catch (JSONException e) {
            return -1;
        }
        mCombinedListeners.add(callback);
        return 0;
    }

    /** Puts source's values into target, merging objects found under the same key. */
    private static void merge(JSONObject target, JSONObject source) throws JSONException {
        for (Iterator<String> keys = source.keys(); keys.hasNext(); ) {
            String key = keys.next();
            Object value = source.get(key);
            if (value instanceof JSONObject && target.opt(key) instanceof JSONObject) {
                merge(target.getJSONObject(key), (JSONObject) value);
            } else {
                target.put(key, value);
            }
        }
    }

    /**
     * Sends a request document to the device on a request thread and reports to the callback:
     * connects first when asked, waits at most timeoutMs, disconnects after when asked (unless a
     * player uses the connection).
     */
    synchronized int send(JSONObject request, boolean usePassword, boolean autoConnect,
                          boolean closeAfterFinish, long timeoutMs, OptionSessionCallback callback) {
        final int requestCode = mNextRequest++;
        try {
            if (usePassword) {
                request.put("Authorization", new JSONObject()
                        .put("Username", mDevice.getUser())
                        .put("Password", mDevice.getPassword()));
            }
        } catch (JSONException e) {
            return -1;
        }
        sRequests.execute(() -> {
            int[] answer = {RESULT_TIMEOUT};
            CountDownLatch done = new CountDownLatch(1);
            mDevice.runConnected(autoConnect, ctx -> {
                answer[0] = ctx != 0 ? exchange(ctx, request)
                        : mDevice.isAuthFailed(0) ? RESULT_AUTH_FAILED : RESULT_NOT_CONNECTED;
                done.countDown();
            });
            int result;
            try {
                result = done.await(timeoutMs, TimeUnit.MILLISECONDS) ? answer[0] : RESULT_TIMEOUT;
            } catch (InterruptedException e) {
                result = RESULT_TIMEOUT;
            }
            // A connection that a player of the device still uses stays open.
            if (closeAfterFinish && mDevice.getAttachPlayers(-1).isEmpty()) {
                mDevice.disconnect(0);
            }
            if (callback != null) {
                callback.onSessionListener(mDevice, result, 0, requestCode);
            }
        });
        return 0;
    }

    /** One request and its answer; a get answer replaces the settings, a set answer merges in. */
    private int exchange(long ctx, JSONObject request) {
        try {
            String reply = JAConnectorV2.getInstance().optionSession(ctx, request.toString());
            if (reply == null) {
                return RESULT_NOT_CONNECTED;
            }
            JSONObject answer = new JSONObject(reply);
            int result = answer.optInt("Result", RESULT_REFUSED);
            if (result == RESULT_OK) {
                synchronized (this) {
                    if (answer.optJSONObject("State") != null) {
                        mPrevious = mGettingOptionObj;
                        mGettingOptionObj = answer.getJSONObject("State");
                    }
                    mGot = mGot || "get".equals(request.optString("Method"));
                }
                DevSettingOptionsHelper.getInstance().putCache(mDevice.getConnectKey(), getGettingOptionObj());
                JSONObject set = request.optJSONObject("Set");
                if (set != null && set.has("Password")) {
                    mDevice.setPassword(set.getString("Password"));
                }
            }
            return result;
        } catch (JSONException e) {
            return RESULT_REFUSED;
        }
    }
}
