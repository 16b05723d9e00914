package com.bravora.modulemain.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.bravora.commonutils.dialog.MessageDialog;
import com.bravora.commonutils.router.RouterUtil;
import com.bravora.modulemain.R;

/**
 * Tells a user of the local mode (no account) that the action needs an account; confirm opens the
 * login screen.
 */
public class LoginAlertDialog extends MessageDialog {

    public LoginAlertDialog(Context context) {
        super(context);
        messageTv.setText(R.string.login_alert_message);
        confirmTv.setText(R.string.login_alert_login);
        cancelTv.setVisibility(View.VISIBLE);
        confirmTv.setOnClickListener(v -> {
            dismiss();
            RouterUtil.build("/ModuleLogin/MainLoginActivity")
                    .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    .navigation(context);
        });
    }
}
