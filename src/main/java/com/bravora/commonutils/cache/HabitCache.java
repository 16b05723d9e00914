/*
 * Reads and writes per-user flags, counters and times in one preferences file. Keys are a fixed
 * prefix plus a device uid, tip key or type numbers, so each device or tip keeps its own value.
 * isFirstInstall keeps its answer in a static field for the process. The battery-tip pair compares
 * a stored show time with the current clock.
 */
package com.bravora.commonutils.cache;

import android.content.SharedPreferences;

/**
 * The user's habits and one-time tips, per app or per device uid, kept in the "habit_cache"
 * preferences.
 */
public class HabitCache {

    /**
     * A battery-saving tip is shown once a day per device, page type and tip type.
     */
    static final long BATTERY_TIPS_INTERVAL_MS = 24 * 60 * 60 * 1000L;

    /**
     * Null until isFirstInstall first runs; after that it holds the answer for the rest of the
     * process, so later calls skip the preferences.
     */
    private static Boolean sFirstInstall;

    /**
     * Opened through CacheHelper, which takes its context from ApplicationHelper, so that context
     * must be set before any call here.
     */
    private static SharedPreferences prefs() {
        return CacheHelper.prefs("habit_cache");
    }

    /**
     * Shared helpers keep every getter and setter on the same file.
     */
    private static boolean getBoolean(String key, boolean defValue) {
        return prefs().getBoolean(key, defValue);
    }

    /**
     * apply makes the value readable at once in this process and writes it to disk later.
     */
    private static void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    private static long getLong(String key, long defValue) {
        return prefs().getLong(key, defValue);
    }

    private static void putLong(String key, long value) {
        prefs().edit().putLong(key, value).apply();
    }

    private static void putInt(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    /**
     * True for the whole first run after install: the first call records the install and later
     * runs answer false.
     */
    public static synchronized boolean isFirstInstall() {
        // The method is synchronized, so two first callers cannot both run the check and the
        // write.
        if (sFirstInstall == null) {
            // install_time exists only after an earlier first call, so its absence means a fresh
            // install.
            sFirstInstall = !prefs().contains("install_time");
            if (sFirstInstall) {
                // Stored at once, so the next process start finds the key and answers false, while
                // this process keeps answering true from the static field.
                putLong("install_time", System.currentTimeMillis());
            }
        }
        return sFirstInstall;
    }

    public static String getIpaddr() {
        // The string getters here return an empty string when nothing is stored.
        return prefs().getString("ipaddr", "");
    }

    public static String getDeviceListCache() {
        return prefs().getString("device_list_cache", "");
    }

    public static String getLastLoginUserRegionCode() {
        return prefs().getString("last_login_user_region_code", "");
    }

    public static String getThirdCaptchaInfo() {
        return prefs().getString("third_captcha_info", "");
    }

    public static void setThirdCaptchaInfo(String info) {
        prefs().edit().putString("third_captcha_info", info).apply();
    }

    public static String getModelPixelChangeConfig() {
        return prefs().getString("model_pixel_change_config", "");
    }

    public static String getDeviceOnLineWaringInfo(String uid) {
        return prefs().getString("device_online_warning_" + uid, "");
    }

    public static boolean enableCloudStore() {
        return getBoolean("enable_cloud_store", false);
    }

    public static boolean getAvailableCloudStorage() {
        return getBoolean("available_cloud_storage", false);
    }

    /**
     * 1 when the account has 4G (IoT) devices.
     */
    public static int getIOT4G() {
        return prefs().getInt("iot_4g", 0);
    }

    public static boolean tfRecordDownloadOptimizeEnable() {
        return getBoolean("tf_record_download_optimize", false);
    }

    public static long get450UpdateTime() {
        return getLong("450_update_time", 0L);
    }

    public static long getLteCloudNewTipShowTime() {
        return getLong("lte_cloud_new_tip_show_time", 0L);
    }

    public static boolean isLteCloudNewTipClicked(String uid) {
        return getBoolean("lte_cloud_new_tip_clicked_" + uid, false);
    }

    /**
     * Unlike most getters here, the fallback comes from the caller.
     */
    public static long getDeviceAddTime(String uid, long defValue) {
        return getLong("device_add_time_" + uid, defValue);
    }

    /** How many times adding this device has failed. */
    public static int getAddDeviceFailCount(String uid) {
        return prefs().getInt("add_device_fail_count_" + uid, 0);
    }

    public static void setAddDeviceFailCount(String uid, int count) {
        putInt("add_device_fail_count_" + uid, count);
    }

    public static long getDoorBellTurnOnRealTimeTime(String uid) {
        return getLong("doorbell_real_time_" + uid, 0L);
    }

    public static boolean isDevFirmwareUpdating(String uid) {
        return getBoolean("dev_firmware_updating_" + uid, false);
    }

    public static boolean isCloseupViewEnable(String uid) {
        // True until it is turned off for that device.
        return getBoolean("closeup_view_" + uid, true);
    }

    /**
     * Gives defValue until an index has been saved.
     */
    public static int getDeviceListShowAIIndex(int defValue) {
        return prefs().getInt("device_list_ai_index", defValue);
    }

    public static void saveDeviceListShowAIIndex(int index) {
        putInt("device_list_ai_index", index);
    }

    public static int getDeviceListShowFreeAIIndex(int defValue) {
        return prefs().getInt("device_list_free_ai_index", defValue);
    }

    public static void saveDeviceListShowFreeAIIndex(int index) {
        putInt("device_list_free_ai_index", index);
    }

    public static int getDeviceListShowCloudIndex(int defValue) {
        return prefs().getInt("device_list_cloud_index", defValue);
    }

    public static void saveDeviceListShowCloudIndex(long index) {
        // The long is narrowed to int so that getDeviceListShowCloudIndex, which reads an int,
        // finds the same type.
        putInt("device_list_cloud_index", (int) index);
    }

    public static boolean isEnableEventSound(String uid) {
        // Event sound is on for a device until it is saved as off.
        return getBoolean("event_sound_" + uid, true);
    }

    public static void saveEnableEventSound(String uid, boolean enable) {
        putBoolean("event_sound_" + uid, enable);
    }

    public static long getShareTipAnchorTime(String uid) {
        return getLong("share_tip_anchor_" + uid, 0L);
    }

    public static void saveShareTipAnchorTime(String uid, long time) {
        putLong("share_tip_anchor_" + uid, time);
    }

    public static long getShareTipLastClickTime(String uid) {
        return getLong("share_tip_last_click_" + uid, 0L);
    }

    public static void saveShareTipLastClickTime(String uid, long time) {
        putLong("share_tip_last_click_" + uid, time);
    }

    public static void setDeviceSuccessfullyShared(String uid, boolean shared) {
        putBoolean("device_shared_" + uid, shared);
    }

    public static void setEnableLandFullScreen(boolean enable) {
        putBoolean("land_full_screen", enable);
    }

    public static boolean getShowNoModifyChanceTip() {
        return getBoolean("show_no_modify_chance_tip", false);
    }

    public static void setShowNoModifyChanceTip(boolean shown) {
        putBoolean("show_no_modify_chance_tip", shown);
    }

    public static boolean getShowNotificationPermissionTip(String uid) {
        return getBoolean("notification_permission_tip_" + uid, false);
    }

    public static void setShowNotificationPermissionTip(String uid, boolean shown) {
        putBoolean("notification_permission_tip_" + uid, shown);
    }

    public static boolean hasShowFirmwareUpdateTip(String key) {
        return getBoolean("firmware_update_tip_" + key, false);
    }

    public static void setHasShowFirmwareUpdateTip(String key) {
        // Only ever stores true; nothing in this class clears the flag.
        putBoolean("firmware_update_tip_" + key, true);
    }

    /**
     * The open-motion tip of a gateway device is shown once per key.
     */
    public static boolean shouldShowGWDevHasShowOpenMotionTip(String key) {
        // Inverted: true until setGWDevHasShowOpenMotionTip has stored true for the same key.
        return !getBoolean("gw_open_motion_tip_" + key, false);
    }

    public static void setGWDevHasShowOpenMotionTip(String key) {
        putBoolean("gw_open_motion_tip_" + key, true);
    }

    /**
     * Records when a battery-saving tip of that page type and tip type was shown on the device.
     */
    public static void setShowBatterySaveTips(String uid, long time, int imageType, int tipsType) {
        // The key joins uid, page type and tip type, e.g. uid "abc", 2 and 5 give
        // "battery_save_tips_abc_2_5", so each combination keeps its own time.
        putLong("battery_save_tips_" + uid + "_" + imageType + "_" + tipsType, time);
    }

    /**
     * False while that tip was shown on the device less than a day ago.
     */
    public static boolean isShowBatterySaveTips(String uid, int imageType, int tipsType) {
        // With no record the stored time is 0, so the difference is the whole clock value and the
        // tip shows.
        long shown = getLong("battery_save_tips_" + uid + "_" + imageType + "_" + tipsType, 0L);
        // For example, a tip shown at 10:00 gives false until 10:00 the next day. A clock set back
        // before the stored time makes the difference negative and keeps the tip hidden.
        return System.currentTimeMillis() - shown >= BATTERY_TIPS_INTERVAL_MS;
    }
}
