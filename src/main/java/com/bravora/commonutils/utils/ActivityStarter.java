package com.bravora.commonutils.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

/**
 * Starts an intent that may have no handler (outside apps, links) without crashing.
 */
public class ActivityStarter {

    /**
     * False when no app handles the intent.
     */
    public static boolean startActivity(Context context, Intent intent) {
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException | SecurityException e) {
            return false;
        }
    }
}
