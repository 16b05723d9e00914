/*
 * Reads the app's notification and microphone state, shows a toast when talking is not possible,
 * and opens this app's system details page so the user can change permissions there.
 */
package com.bravora.commonutils.utils;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.bravora.commonutils.R;
import com.bravora.commonutils.weight.JAToast;

/**
 * The app's system settings: notifications, microphone, and the settings page.
 */
public class AppSettingsUtil {

    public static boolean isNotificationEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /**
     * Talking needs the microphone permission.
     */
    public static boolean isTalkAvailable(Context context) {
        // Only checks and never asks, unlike the permission manager, so a denied microphone stays
        // denied until the user changes it in settings.
        return ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;
    }

    public static void showTalkUnavailableTip(Context context) {
        JAToast.show(context, R.string.common_talk_unavailable);
    }

    public static void openAppSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        // The new-task flag lets the page start even when the context is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ActivityStarter.startActivity(context, intent);
    }
}
