/*
 * Keeps one push service that binds the device's push registration to the logged-in account and
 * turns push on or off per device id. register and unregister go through operatePush, which picks
 * a backend call by platform and, on success, updates the inherited registration fields and
 * UserCache. mapping and unMapping go through enablePush, which records the new state in
 * mMappingMap before the request and rolls it back if the request fails. checkMappingStatus
 * refreshes that map from the server and isMapped reads it; every request uses the access token
 * currently in UserCache.
 */
package com.dalvafen.modulelogin.push;

import android.text.TextUtils;

import com.nordatra.base.http.error.HttpError;
import com.nordatra.base.http.inter.IHttpObserver;
import com.nordatra.base.log.JALog;
import com.dalvafen.bussiness.push.IPushFactory;
import com.dalvafen.bussiness.push.IPusher;
import com.dalvafen.bussiness.push.PushHttpCallback;
import com.dalvafen.bussiness.push.PushSystem;
import com.dalvafen.http.business.EseeDeviceApi;
import com.dalvafen.http.business.EseeUserApi;
import com.dalvafen.http.pojo.PushResp;
import com.bravora.commonutils.cache.UserCache;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JAPushSystem extends PushSystem {
    private static final String TAG = "JAPushSystem";

    private static final int STATE_DISABLED = 0;
    private static final int STATE_ENABLED = 1;
    private static JAPushSystem sInstance;

    /**
     * Maps a device id to its last known push state: STATE_ENABLED, STATE_DISABLED, or whatever
     * status checkMappingStatus read from the server; a missing id means unknown.
     */
    private final Map<String, Integer> mMappingMap;

    private JAPushSystem() {
        mMappingMap = new HashMap<>();
    }

    /**
     * Lazily creates the single instance on first call; the constructor is private, so this is the
     * only way to get one.
     */
    public static JAPushSystem getDefault() {
        if (sInstance == null) {
            sInstance = new JAPushSystem();
        }
        return sInstance;
    }

    @Override
    public Set<IPushFactory.PlatformType> getRequirePlatforms() {
        Set<IPushFactory.PlatformType> platformSet = new HashSet<>();
        platformSet.add(IPushFactory.PlatformType.FCM);
        platformSet.add(IPushFactory.PlatformType.HMS);
        platformSet.add(IPushFactory.PlatformType.HONOR);
        platformSet.add(IPushFactory.PlatformType.JPUSH);
        platformSet.add(IPushFactory.PlatformType.MEIZU);
        platformSet.add(IPushFactory.PlatformType.MI);
        platformSet.add(IPushFactory.PlatformType.OPPO);
        platformSet.add(IPushFactory.PlatformType.VIVO);
        return platformSet;
    }

    @Override
    public void register(final IPusher pusher) {
        // Does nothing once registered or for a null pusher, so a second register call with
        // another platform is ignored until unregister runs.
        if (this.mIsRegistered || null == pusher) {
            return;
        }

        final String regId = pusher.getRegId();
        // Without a registration id, only the platform is remembered in the inherited
        // mBindingPushPlatform and no request is sent.
        if (TextUtils.isEmpty(regId)) {
            this.mBindingPushPlatform = pusher.getPlatformType();
            return;
        }
        operatePush(true, pusher);
    }

    @Override
    public void unregister() {
        if (!this.mIsRegistered || null == this.mRegisteredPusher) {
            return;
        }

        // The flag is cleared before the request, so it stays false even if unbinding fails on the
        // server.
        this.mIsRegistered = false;
        operatePush(false, this.mRegisteredPusher);
    }

    private void operatePush(final boolean act, final IPusher pusher) {
        JALog.d(TAG, () -> {
            return "# operatePush act:" + act + ", pusher:" + pusher.getPlatform();
        });

        IHttpObserver<PushResp> ob = new IHttpObserver<PushResp>() {
            @Override
            public void onHttpSuccess(String tag, PushResp info) {
                JALog.d(TAG, () -> {
                    return "# operatePush called with: change = [" + info.getChange() + "]";
                });

                // A change value of -1 leaves both the registration fields and UserCache
                // untouched.
                if (info.getChange() == -1) {
                    return;
                }

                // Only a successful bind sets the registered fields; a successful unbind needs no
                // update here because unregister already cleared the flag.
                if (act) {
                    JAPushSystem.this.mIsRegistered = true;
                    JAPushSystem.this.mRegisteredPusher = pusher;
                }

                UserCache userCache = UserCache.getInstance();
                if (userCache == null) {
                    return;
                }
                if (act) {
                    userCache.setBindPush(true);
                    userCache.setPushPlatform(pusher.getPlatform());
                } else {
                    userCache.setBindPush(false);
                    userCache.setPushPlatform("");
                }
            }

            @Override
            public void onHttpError(String tag, int errCode, HttpError error) {
                JALog.i(TAG, "# operatePush onHttpError:" + error);
            }
        };

        int platformType;
        // OPPO, VIVO and HONOR use dedicated bind and unbind endpoints keyed by a numeric code.
        // Every other platform, for example FCM, gets -1 and goes through pushOperation with its
        // platform name and the act flag.
        switch (pusher.getPlatformType()) {
            case OPPO:
                platformType = 6;
                break;
            case VIVO:
                platformType = 7;
                break;
            case HONOR:
                platformType = 9;
                break;
            default:
                platformType = -1;
                break;
        }

        final String accessToken = UserCache.getInstance().getAccessToken();
        if (platformType == -1) {
            EseeUserApi.pushOperation(accessToken, act, pusher.getPlatform(), pusher.getRegId(), ob);
        } else {
            if (act) {
                EseeUserApi.bindPushToService(accessToken, platformType, pusher.getRegId(), ob);
            } else {
                EseeUserApi.unBindPushFromService(accessToken, platformType, ob);
            }
        }
    }

    private void enablePush(final String uid, final boolean act, final PushHttpCallback callback) {
        // Captured before the map changes so the error callback can restore it.
        final Integer preState = mMappingMap.get(uid);
        if (preState != null) {
            final int currState = act ? STATE_ENABLED : STATE_DISABLED;
            // any state other than enabled counts as disabled
            if ((preState == STATE_ENABLED ? STATE_ENABLED : STATE_DISABLED) == currState) {
                // The requested state equals the known one (for example, already enabled and
                // mapped again), so success is reported without a request.
                if (callback != null) {
                    callback.onComplete(true);
                }
                return;
            }
        }

        // Recorded before the request so isMapped reflects the new state right away; the error
        // handler undoes it.
        mMappingMap.put(uid, act ? STATE_ENABLED : STATE_DISABLED);
        final String accessToken = UserCache.getInstance().getAccessToken();
        EseeDeviceApi.enablePush(accessToken, uid, act, new IHttpObserver<String>() {
            @Override
            public void onHttpSuccess(String tag, String info) {
                if (callback != null) {
                    callback.onComplete(true);
                }
            }

            @Override
            public void onHttpError(String tag, int errCode, HttpError error) {
                // On rollback, an id that had no entry before is removed again rather than set to
                // disabled.
                if (preState != null) {
                    mMappingMap.put(uid, preState);
                } else {
                    mMappingMap.remove(uid);
                }

                if (callback != null) {
                    callback.onComplete(false);
                }
            }
        });
    }

    @Override
    public void mapping(final String uid) {
        enablePush(uid, true, null);
    }

    @Override
    public void mapping(String uid, PushHttpCallback callback) {
        enablePush(uid, true, callback);
    }

    @Override
    public void unMapping(String uid) {
        enablePush(uid, false, null);
    }

    @Override
    public void unMapping(String uid, PushHttpCallback callback) {
        enablePush(uid, false, callback);
    }

    @Override
    public Boolean isMapped(String uid) {
        // Returns null, not false, when the id has never been mapped or checked, so callers can
        // tell unknown from disabled.
        final Integer state = mMappingMap.get(uid);
        if (state != null) {
            return (state == STATE_ENABLED);
        }
        return null;
    }

    @Override
    public void checkMappingStatus(final String uid, final PushHttpCallback callback) {
        final String accessToken = UserCache.getInstance().getAccessToken();
        // Builds a one-element JSON array by hand; for example, uid abc becomes ["abc"].
        final String eseeIds = "[\"" + uid + "\"]";

        EseeDeviceApi.getPushStatus(accessToken, eseeIds, new IHttpObserver<String>() {
            @Override
            public void onHttpSuccess(String tag, String info) {
                try {
                    JSONArray array = new JSONObject(info).getJSONArray("data");
                    // Only the first entry is read; an empty data array throws JSONException and
                    // reports failure.
                    JSONObject object = array.getJSONObject(0);
                    String id = object.getString("eseeid");
                    int result = object.getInt("status");
                    // A reply for a different id leaves the map unchanged, but the callback still
                    // reports success.
                    if (TextUtils.equals(id, uid)) {
                        // Stores the server status as is; isMapped treats only STATE_ENABLED as
                        // mapped.
                        mMappingMap.put(uid, result);
                    }
                } catch (JSONException ex) {
                    // Fail to read push state
                    JALog.i(TAG, "# checkMappingStatus parse error:" + ex);
                    if (callback != null) {
                        callback.onComplete(false);
                    }
                    return;
                }

                // Reached only when the reply was parsed.
                if (callback != null) {
                    callback.onComplete(true);
                }
            }

            @Override
            public void onHttpError(String tag, int errCode, HttpError error) {
                if (callback != null) {
                    callback.onComplete(false);
                }
            }
        });
    }

    @Override
    public void setEnabled(boolean enable) {

    }

    @Override
    public Boolean getEnabledState(PushHttpCallback callback) {
        return null;
    }

}
