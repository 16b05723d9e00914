/*
 * Wraps one AlertDialog, built at construction, with a reboot tip and a single online-service
 * button. The button forwards to an optional listener; show, isShowing and dismiss pass straight
 * to the dialog.
 */
package com.bravora.modulemain.dialog;

import android.app.Activity;
import android.app.AlertDialog;

import com.bravora.modulemain.R;

/**
 * Tells how to restart a Bluetooth-configured device that does not answer; its button opens the
 * online service.
 */
public class BLEDevRebootDialog {

    public interface OnClickListener {
        void onClick();
    }

    private final AlertDialog mDialog;
    private OnClickListener mListener;

    public BLEDevRebootDialog(Activity activity) {
        mDialog = new AlertDialog.Builder(activity)
                .setMessage(R.string.main_ble_device_reboot_tip)
                .setPositiveButton(R.string.main_online_service, (d, which) -> {
                    // The listener is read at click time, so it may be set after construction;
                    // with none set, the tap only closes the dialog, as AlertDialog buttons do.
                    if (mListener != null) {
                        mListener.onClick();
                    }
                })
                .create();
    }

    public void setOnClickListener(OnClickListener listener) {
        mListener = listener;
    }

    public void show() {
        mDialog.show();
    }

    public boolean isShowing() {
        return mDialog.isShowing();
    }

    public void dismiss() {
        mDialog.dismiss();
    }
}
