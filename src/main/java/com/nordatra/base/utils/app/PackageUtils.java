package com.nordatra.base.utils.app;

import android.content.Context;
import android.content.pm.ApplicationInfo;

/**
 * 应用包信息
 */
public final class PackageUtils {

    private PackageUtils() {
    }

    /**
     * A build is a release when it is not debuggable.
     */
    public static boolean isRelease(Context context) {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) == 0;
    }

    public static String getAppName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }
}
