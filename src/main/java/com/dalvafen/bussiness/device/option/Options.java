package com.dalvafen.bussiness.device.option;

import com.app.jagles.connect.JAConnectorV2;
import com.dalvafen.bussiness.device.base.MonitorDevice;
import com.dalvafen.bussiness.device.option.base.CommonOption;
import com.dalvafen.bussiness.helper.DevSettingOptionsHelper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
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

    private static final ExecutorService sRequests = Executors.newCachedThreadPool();

    private final MonitorDevice mDevice;
    private int mNextRequest = 1;

    public Options(MonitorDevice device) {
        mDevice = device;
    }

    public SetOptionSession newSetSession() {
        return new SetOptionSession(this);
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

    public synchronized boolean supportNetAPI() {
        return capability("NetAPI");
    }

    public synchronized boolean supportCountryCode() {
        return capability("CountryCode");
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

    private boolean capability(String name) {
        JSONObject set = mGettingOptionObj.optJSONObject("CapabilitySet");
        return set != null && set.optBoolean(name);
    }

    private String region(String name) {
        JSONObject p2p = mGettingOptionObj.optJSONObject("NetAPIProtocolP2P");
        return p2p == null ? null : p2p.optString(name, null);
    }

    /**
     * Sends a request document to the device on a request thread and reports to the callback:
     * connects first when asked, waits at most timeoutMs, disconnects after when asked.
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
            if (closeAfterFinish) {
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
                    mGettingOptionObj = answer.optJSONObject("State") != null ? answer.getJSONObject("State") : mGettingOptionObj;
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
