package com.bravora.modulemain.dialog;

import android.app.Activity;
import android.app.AlertDialog;

import com.bravora.modulemain.R;

/**
 * Hint that a battery (PIR) camera sleeps until it detects motion; type 1 is the live-view hint.
 */
public class PIRHintDialog {

    private final AlertDialog mDialog;

    public PIRHintDialog(Activity activity) {
        mDialog = new AlertDialog.Builder(activity).setPositiveButton(android.R.string.ok, null).create();
    }

    public void setType(int type) {
        mDialog.setMessage(mDialog.getContext().getString(type == 1 ? R.string.main_pir_hint_live : R.string.main_pir_hint));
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
