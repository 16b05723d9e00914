package com.bravora.commonutils.cache;

import android.content.Context;
import android.content.SharedPreferences;

import com.bravora.commonutils.helper.ApplicationHelper;

/**
 * Account and message state of the current session. The token and user name are the ones
 * UserCache keeps; the rest is stored in the "cache_helper" preferences.
 */
public class CacheHelper {

    private static final CacheHelper INSTANCE = new CacheHelper();

    public static CacheHelper getInstance() {
        return INSTANCE;
    }

    /**
     * The app's preferences file of that name (the app context comes from ApplicationHelper).
     */
    static SharedPreferences prefs(String name) {
        return ApplicationHelper.getInstance().getContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    private SharedPreferences prefs() {
        return prefs("cache_helper");
    }

    public String getAccessToken() {
        return UserCache.getInstance().getAccessToken();
    }

    public String getUserName() {
        return UserCache.getInstance().getUserName();
    }

    /**
     * 0 for the mainland area, other values for the overseas areas.
     */
    public int getAreaType() {
        return prefs().getInt("area_type", 0);
    }

    public String getStoreHost() {
        return prefs().getString("store_host", null);
    }

    public String getCurrentId() {
        return prefs().getString("current_id", null);
    }

    public String getCachedRequestId() {
        return prefs().getString("cached_request_id", null);
    }

    public int getSystemMessageCount() {
        return prefs().getInt("system_message_count", 0);
    }

    public void setSystemMessageCount(int count) {
        prefs().edit().putInt("system_message_count", count).apply();
    }

    /**
     * Until this time (ms) alarm messages are ignored; 0 for none.
     */
    public long getIgnoreMessageEndTime() {
        return prefs().getLong("ignore_message_end_time", 0L);
    }

    public void setIgnoreMessageEndTime(long time) {
        prefs().edit().putLong("ignore_message_end_time", time).apply();
    }
}
