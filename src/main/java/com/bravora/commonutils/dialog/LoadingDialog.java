package com.bravora.commonutils.dialog;

import android.content.Context;

/**
 * The plain loading dialog (spinner only) of the non-X35 style.
 */
public class LoadingDialog extends X35LoadingDialog {

    public LoadingDialog(Context context) {
        super(context);
        setDim(true);
    }
}
