/*
 * Keeps the signed-in account's data and some related settings in the SharedPreferences file
 * "user_cache", reached through one shared instance. Every accessor looks the preferences up again
 * through CacheHelper. Every setter opens its own editor and calls apply(), so setting several
 * keys makes several separate edits. String getters return an empty string for a key never set,
 * and the other getters carry their own defaults.
 */
package com.bravora.commonutils.cache;

import android.content.SharedPreferences;

/**
 * The logged-in user's account data, kept in the "user_cache" preferences. getLoginType() is -1
 * while nobody is logged in.
 */
public class UserCache {

    /**
     * Created eagerly with the class, so getInstance() needs no locking and always returns this
     * one object.
     */
    private static final UserCache INSTANCE = new UserCache();

    public static UserCache getInstance() {
        return INSTANCE;
    }

    /**
     * Called on each read and write rather than cached in a field, so the lookup happens every
     * time.
     */
    private SharedPreferences prefs() {
        return CacheHelper.prefs("user_cache");
    }

    /**
     * A key never written reads as an empty string, so callers can't tell a missing value from one
     * saved empty.
     */
    private String getString(String key) {
        return prefs().getString(key, "");
    }

    private void putString(String key, String value) {
        // apply() updates the in-memory values at once and writes to disk in the background,
        // without reporting a failure.
        prefs().edit().putString(key, value).apply();
    }

    public String getAccessToken() {
        return getString("access_token");
    }

    public void setAccessToken(String token) {
        putString("access_token", token);
    }

    /**
     * Expiry of the token, in seconds since the epoch.
     */
    public void setExpireIn(long expireIn) {
        prefs().edit().putLong("expire_in", expireIn).apply();
    }

    public void setLoginTime(long time) {
        prefs().edit().putLong("login_time", time).apply();
    }

    public int getLoginType() {
        // The -1 default holds only while the key is absent; once written, the stored type stays
        // until setLoginType overwrites it.
        return prefs().getInt("login_type", -1);
    }

    public void setLoginType(int type) {
        prefs().edit().putInt("login_type", type).apply();
    }

    public void setUserLoginMode(int mode) {
        prefs().edit().putInt("user_login_mode", mode).apply();
    }

    public String getUserName() {
        return getString("user_name");
    }

    public void setUserName(String name) {
        putString("user_name", name);
    }

    public void setUserPassword(String password) {
        putString("user_password", password);
    }

    public void setUserRememberPassword(boolean remember) {
        prefs().edit().putBoolean("user_remember_password", remember).apply();
    }

    public void setUsualLoginName(String name) {
        putString("usual_login_name", name);
    }

    public String getUserId() {
        return getString("user_id");
    }

    public String getUserRegisterTime() {
        return getString("user_register_time");
    }

    public String getUserDevBindTime() {
        return getString("user_dev_bind_time");
    }

    public String getRegionCode() {
        return getString("region_code");
    }

    public void setRegionCode(String regionCode) {
        putString("region_code", regionCode);
    }

    public String getNgwRegionCode() {
        return getString("ngw_region_code");
    }

    public String getPushRegionCode() {
        return getString("push_region_code");
    }

    public String getPushContinentRegionCode() {
        return getString("push_continent_region_code");
    }

    public void setBindPush(boolean bind) {
        prefs().edit().putBoolean("bind_push", bind).apply();
    }

    public void setPushPlatform(String platform) {
        putString("push_platform", platform);
    }

    public boolean isAdEnabled() {
        // Defaults to true, so ads count as enabled until false is stored under "ad_enabled".
        return prefs().getBoolean("ad_enabled", true);
    }

    public void setIPRequestInfo(String info) {
        putString("ip_request_info", info);
    }

    public void setGoodReviewIPRequestInfo(String info) {
        putString("good_review_ip_request_info", info);
    }

    /**
     * Reads the same key that setOperationIPRequestInfo writes, so it returns the last value set
     * there, or an empty string.
     */
    public String getOperationIPRequestInfo() {
        return getString("operation_ip_request_info");
    }

    public void setOperationIPRequestInfo(String info) {
        putString("operation_ip_request_info", info);
    }

    public void setListGoodReviewsDialogEditInterruptTime(long time) {
        prefs().edit().putLong("good_reviews_edit_interrupt_time", time).apply();
    }

    public void setListGoodReviewsDialogEditInterruptTimeData(String data) {
        putString("good_reviews_edit_interrupt_data", data);
    }
}
