package com.bravora.commonutils.utils;

import android.content.Context;
import android.content.Intent;

/**
 * The name under which some screens start outside apps; the same as ActivityStarter.
 */
public class IntentUtils {

    public static boolean startActivity(Context context, Intent intent) {
        return ActivityStarter.startActivity(context, intent);
    }
}
