package com.nordatra.base.utils.app;

import android.content.Context;

/**
 * Holds the application context for the base library, set once at start.
 */
public final class AppContext {
    private static Context sContext;

    private AppContext() {
    }

    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }

    public static Context getContext() {
        return sContext;
    }
}
