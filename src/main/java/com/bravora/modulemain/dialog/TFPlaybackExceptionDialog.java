package com.bravora.modulemain.dialog;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * The playback sheet of a storage card in an abnormal state: the card sheet's tips and action
 * (go to the cloud store), whose listener also hears the fix action.
 */
public class TFPlaybackExceptionDialog extends TFPlaybackLackDialog {

    public interface IActionListener extends TFPlaybackLackDialog.IActionListener {
        void onFixActionClick();
    }

    public TFPlaybackExceptionDialog(@NonNull Context context) {
        super(context);
    }
}
