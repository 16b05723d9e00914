package com.bravora.commonutils.cache;

import android.content.SharedPreferences;

/**
 * App-wide caches; getADSetting() holds the ad settings ("ad_setting" preferences).
 */
public class GlobalCache {

    private static final ADSetting AD_SETTING = new ADSetting();

    public static ADSetting getADSetting() {
        return AD_SETTING;
    }

    public static class ADSetting {

        /**
         * The ad exposure config stays valid for 30 minutes after it was fetched.
         */
        static final long CONFIGURATION_VALID_MS = 30 * 60 * 1000L;

        private SharedPreferences prefs() {
            return CacheHelper.prefs("ad_setting");
        }

        public long getStartAppTime() {
            return prefs().getLong("start_app_time", 0L);
        }

        public boolean getPersonAdSwitch() {
            return prefs().getBoolean("person_ad_switch", true);
        }

        public void putPersonAdSwitch(boolean on) {
            prefs().edit().putBoolean("person_ad_switch", on).apply();
        }

        /**
         * Seconds between two shows of that ad type, or -1 when the config sets none.
         */
        public long getShowLimitIntervalOf(String adType) {
            return prefs().getLong("show_limit_interval_" + adType, -1L);
        }

        /**
         * When the app went to the background while that ad type was in use.
         */
        public void putTimeOfBackend(String adType, long time) {
            prefs().edit().putLong("time_of_backend_" + adType, time).apply();
        }

        /**
         * False when the config was never fetched or was fetched 30 minutes ago or more.
         */
        public boolean isConfigurationEffective() {
            long fetched = prefs().getLong("configuration_time", 0L);
            return fetched > 0 && System.currentTimeMillis() - fetched < CONFIGURATION_VALID_MS;
        }
    }
}
