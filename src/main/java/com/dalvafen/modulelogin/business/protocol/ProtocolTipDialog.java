package com.dalvafen.modulelogin.business.protocol;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.dalvafen.modulelogin.R;

/**
 * Asks the user to accept the user agreement and privacy policy before logging in.
 */
public class ProtocolTipDialog {
    private final AlertDialog mDialog;

    /**
     * @param cancelListener  told when the user declines, may be null
     * @param confirmListener told when the user accepts
     */
    public ProtocolTipDialog(Context context, View.OnClickListener cancelListener, View.OnClickListener confirmListener) {
        mDialog = new AlertDialog.Builder(context)
                .setMessage(ProtocolUtil.getProtocolSpanText(context, context.getString(R.string.login_to_agree)
                        + ProtocolUtil.getUserPolicy(context) + ProtocolUtil.getPrivacyPolicy(context)))
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(R.string.login_agree, null)
                .create();
        mDialog.setOnShowListener(d -> {
            mDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(v -> {
                mDialog.dismiss();
                if (cancelListener != null) {
                    cancelListener.onClick(v);
                }
            });
            mDialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(v -> {
                mDialog.dismiss();
                confirmListener.onClick(v);
            });
        });
    }

    public void show() {
        mDialog.show();
    }
}
