/*
 * Checks and requests storage and location permissions, and sends the user to notification or app
 * settings. From Android 10 storage writes count as allowed. Below that, a missing permission can
 * be asked for from an Activity under request code 101, and the answer arrives later in that
 * Activity's onRequestPermissionsResult. Notification state and the app settings page come from
 * AppSettingsUtil.
 */
package com.bravora.commonutils.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Storage, location and notification permissions.
 */
public class PermissionUtil {

    /**
     * This code travels with the storage request, so an Activity's onRequestPermissionsResult can
     * tell this answer from others.
     */
    static final int REQUEST_SD_CARD_WRITE = 101;

    private static boolean granted(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * From Android 10 the app writes its files without the permission. Otherwise, when it is
     * missing and request is true, it is asked for (request code 101) and false returned.
     */
    public static boolean isHasSDCardWritePermission(Context context, boolean request) {
        // Below API 29 (Q) the held permission alone decides.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q || granted(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            return true;
        }
        if (request) {
            // This path always asks for read as well as write.
            requestSDCardWrite(context, true);
        }
        // False is returned even after a request is sent, because the user's answer only comes
        // later.
        return false;
    }

    public static void requestSDCardWrite(Context context, boolean alsoRead) {
        // A context that is not an Activity cannot show the dialog, so nothing is asked and no
        // answer follows.
        if (!(context instanceof Activity)) {
            return;
        }
        String[] permissions = alsoRead
                ? new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}
                : new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
        ActivityCompat.requestPermissions((Activity) context, permissions, REQUEST_SD_CARD_WRITE);
    }

    public static boolean isHasLocationPermission(Context context) {
        // Fine or coarse location, either one, is enough.
        return granted(context, Manifest.permission.ACCESS_FINE_LOCATION)
                || granted(context, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    public static boolean isNotificationEnabled(Context context) {
        return AppSettingsUtil.isNotificationEnabled(context);
    }

    public static void gotoNotificationSetting(Context context) {
        Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        // NEW_TASK lets a context that is not an Activity start the settings screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // When ActivityStarter reports false, the general app settings page is opened instead.
        if (!ActivityStarter.startActivity(context, intent)) {
            gotoPermissionPage(context);
        }
    }

    public static void gotoPermissionPage(Context context) {
        AppSettingsUtil.openAppSettings(context);
    }
}
