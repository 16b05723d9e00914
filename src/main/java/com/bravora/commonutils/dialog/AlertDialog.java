/*
 * Exposes the MessageDialog's root, message and two buttons under other names, and sends clicks on
 * both buttons to one listener.
 */
package com.bravora.commonutils.dialog;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A message dialog whose button clicks go to one listener, which closes it as it sees fit.
 */
public class AlertDialog extends MessageDialog {

    public LinearLayout alertRootLayout;
    public TextView contentTv;
    public TextView confirmBtn;
    public TextView cancelBtn;

    public AlertDialog(Context context) {
        super(context);
        alertRootLayout = contentLayout;
        contentTv = messageTv;
        confirmBtn = confirmTv;
        cancelBtn = cancelTv;
    }

    public void setOnAlertDialogClickListener(OnAlertDialogClickListener listener) {
        // Setting these listeners replaces MessageDialog's default dismiss, so the dialog stays
        // open unless the listener closes it. The listener tells the buttons apart by the view it
        // receives, for example by comparing it with confirmBtn.
        View.OnClickListener click = listener::onAlertDialogClick;
        confirmTv.setOnClickListener(click);
        cancelTv.setOnClickListener(click);
    }

    public interface OnAlertDialogClickListener {
        void onAlertDialogClick(View view);
    }
}
