package com.bravora.commonutils.cache;

import android.content.SharedPreferences;

/**
 * App settings from the server's app config, kept in the "app_config" preferences.
 */
public class AppConfigCache {

    private static SharedPreferences prefs() {
        return CacheHelper.prefs("app_config");
    }

    /**
     * Whether a config has been stored yet.
     */
    public static boolean isCacheReady() {
        return prefs().contains("cloud_store_enabled");
    }

    public static boolean isSupported() {
        return prefs().getBoolean("supported", false);
    }

    public static boolean isCloudStoreEnabled() {
        return prefs().getBoolean("cloud_store_enabled", false);
    }

    /**
     * 1 when the data plan (IoT) store is on.
     */
    public static int getIotStoreMode() {
        return prefs().getInt("iot_store_mode", 0);
    }

    /**
     * 0: the find page is shown; 1: hidden for good; otherwise hidden until that time (ms).
     */
    public static long getFindContentHideUntil() {
        return prefs().getLong("find_content_hide_until", 0L);
    }

    public static void setFindContentHideUntil(long until) {
        prefs().edit().putLong("find_content_hide_until", until).apply();
    }
}
