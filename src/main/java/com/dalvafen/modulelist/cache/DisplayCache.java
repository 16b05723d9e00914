/*
 * Persists one device's render channel map string in the private "display_cache" preferences,
 * under an entry named by the prefix plus the key given to getNewInstance. Instances keep no copy
 * of the value, so every read goes to the preferences.
 */
package com.dalvafen.modulelist.cache;

import android.content.Context;
import android.content.SharedPreferences;

import com.dalvafen.modulelist.ModuleList;
import com.dalvafen.modulelist.absInterface.DisplayOption;

/**
 * What the display keeps of one device, in the app's preferences under the device's key.
 */
public class DisplayCache implements DisplayOption {
    /**
     * Prefix joined to the device key: key "abc" stores under render_channel_map_abc, so distinct
     * keys get distinct entries.
     */
    private static final String KEY_RENDER_CHANNEL_MAP = "render_channel_map_";

    private final String mKey;
    private final SharedPreferences mPreferences;

    private DisplayCache(String key) {
        mKey = key;
        mPreferences = ModuleList.getContext().getSharedPreferences("display_cache", Context.MODE_PRIVATE);
    }

    public static DisplayOption getNewInstance(String key) {
        return new DisplayCache(key);
    }

    @Override
    public String getRenderChannelMapString() {
        // Gives null when nothing was cached for this key yet.
        return mPreferences.getString(KEY_RENDER_CHANNEL_MAP + mKey, null);
    }

    @Override
    public void cacheRenderChannelMapString(String map) {
        // apply updates memory at once and writes to disk in the background, so a following get
        // already sees the new value.
        mPreferences.edit().putString(KEY_RENDER_CHANNEL_MAP + mKey, map).apply();
    }
}
