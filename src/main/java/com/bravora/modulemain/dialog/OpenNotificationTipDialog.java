/*
 * Builds one dialog per instance that asks the user to turn on notifications. show displays that
 * same dialog, so it can be shown again after it closes.
 */
package com.bravora.modulemain.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.provider.Settings;

import com.bravora.modulemain.R;

/**
 * Asks to turn on the app's notifications; its button opens the system's notification settings.
 */
public class OpenNotificationTipDialog {

    private final AlertDialog mDialog;

    public OpenNotificationTipDialog(Activity activity) {
        // OK opens the system's notification settings page for this app's package, given through
        // EXTRA_APP_PACKAGE. Cancel has no listener, so it only closes the dialog.
        mDialog = new AlertDialog.Builder(activity)
                .setMessage(R.string.main_open_notification_tip)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, (d, which) -> activity.startActivity(
                        new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                                .putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName())))
                .create();
    }

    public void show() {
        mDialog.show();
    }
}
