package com.bravora.modulemain.dialog;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * The playback sheet of an offline device: the card sheet's tips and action.
 */
public class TFPlaybackOffLineDialog extends TFPlaybackLackDialog {

    public TFPlaybackOffLineDialog(@NonNull Context context) {
        super(context);
    }

    /** builtin: the device records to its built-in storage (no card). */
    public void setDeviceRecordMode(boolean isDeviceRecord, boolean builtin) {
        setDeviceRecordMode(isDeviceRecord || builtin);
    }
}
