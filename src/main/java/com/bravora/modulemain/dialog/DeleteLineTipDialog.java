/*
 * Sets the delete texts on CommonTipDialog's views and adapts its confirm and cancel callbacks to
 * one callback that takes the DialogInterface button code.
 */
package com.bravora.modulemain.dialog;

import android.content.Context;
import android.content.DialogInterface;

import com.bravora.commonutils.dialog.CommonTipDialog;
import com.bravora.modulemain.R;

/**
 * Asks whether to delete a cordon line; the listener hears DialogInterface.BUTTON_POSITIVE (-1)
 * on delete and BUTTON_NEGATIVE on cancel.
 */
public class DeleteLineTipDialog extends CommonTipDialog {

    public interface OnClickListener {
        void onClick(int which);
    }

    public DeleteLineTipDialog(Context context) {
        super(context);
        mContentTv.setText(R.string.devicesetting_delete_line_tip);
        mConfirmBtn.setText(R.string.SRC_delete);
        mCancelBtn.setText(R.string.SRC_cancel);
    }

    /**
     * The listener is captured and called without a null check, so a null one fails on the first
     * tap.
     */
    public void setListener(OnClickListener listener) {
        setClickListener(new ClickListener() {
            @Override
            public void confirm(android.view.View v) {
                listener.onClick(DialogInterface.BUTTON_POSITIVE);
            }

            @Override
            public void cancel(android.view.View v) {
                // BUTTON_NEGATIVE is -2, so the caller can tell the two buttons apart by value
                // alone.
                listener.onClick(DialogInterface.BUTTON_NEGATIVE);
            }
        });
    }
}
