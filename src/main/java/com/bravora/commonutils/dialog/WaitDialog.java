package com.bravora.commonutils.dialog;

import android.content.Context;

/**
 * The X35-style wait dialog (spinner only) of the share page.
 */
public class WaitDialog extends X35LoadingDialog {

    public WaitDialog(Context context) {
        super(context);
    }
}
