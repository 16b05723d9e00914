/*
 * Builds a confirmation alert for stopping an add-device flow: OK runs the caller's quit listener,
 * and Cancel dismisses the dialog.
 */
package com.dalvafen.device.dialog;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.dalvafen.device.R;

/** Asks whether to stop adding the device; confirming runs the given action. */
public class QuitAddingDeviceDialog extends AlertDialog {

    public QuitAddingDeviceDialog(Context context, View.OnClickListener onQuit) {
        super(context);
        setMessage(context.getString(R.string.quit_adding_device_tip));
        // The listener is called with null as its view, so onQuit must not read the view it is
        // passed.
        setButton(BUTTON_POSITIVE, context.getString(android.R.string.ok), (dialog, which) -> onQuit.onClick(null));
        setButton(BUTTON_NEGATIVE, context.getString(android.R.string.cancel), (dialog, which) -> dismiss());
    }
}
