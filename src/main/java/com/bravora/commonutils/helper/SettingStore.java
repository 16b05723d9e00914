package com.bravora.commonutils.helper;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * A named preferences file of app settings.
 */
public class SettingStore {

    private final SharedPreferences mPrefs;

    public SettingStore(Context context, String name) {
        mPrefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * The app's own message push switch (on unless turned off).
     */
    public boolean isMessagePushEnabled() {
        return mPrefs.getBoolean("message_push_enabled", true);
    }
}
