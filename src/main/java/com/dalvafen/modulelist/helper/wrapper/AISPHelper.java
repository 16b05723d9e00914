/*
 * Reads and writes the cached answer to the trial offer for each device in the private
 * "ai_package" preferences, under the prefix plus the device uid.
 */
package com.dalvafen.modulelist.helper.wrapper;

import android.content.Context;
import android.content.SharedPreferences;

import com.dalvafen.modulelist.ModuleList;

/**
 * The AI answers kept in the app's preferences: per device, "time,canBuy" of the trial offer.
 */
public class AISPHelper {
    private static final String KEY_CAN_BUY_EXPERIENCE_AI = "can_buy_experience_ai_";

    /**
     * Fetched once per helper instance through the module's application context.
     */
    private final SharedPreferences mPreferences =
            ModuleList.getContext().getSharedPreferences("ai_package", Context.MODE_PRIVATE);

    public String getCanBuyExperienceAICache(String uid) {
        // Gives null when no answer was cached for this uid.
        return mPreferences.getString(KEY_CAN_BUY_EXPERIENCE_AI + uid, null);
    }

    public void updateCanBuyExperienceAICache(String uid, String value) {
        // Replaces any earlier value; apply writes to disk in the background.
        mPreferences.edit().putString(KEY_CAN_BUY_EXPERIENCE_AI + uid, value).apply();
    }
}
