package com.bravora.commonutils.dialog;

import android.content.Context;

/**
 * A loading dialog shown while a page's work runs.
 */
public class ProgressDialog extends LoadingDialog {

    public ProgressDialog(Context context) {
        super(context);
    }
}
