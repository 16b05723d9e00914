package com.bravora.commonutils.dialog;

import android.content.Context;
import android.view.View;

/**
 * A tip of a picture above a message, closed by its one button.
 */
public class ImageTipDialog extends MessageDialog {

    public ImageTipDialog(Context context) {
        super(context);
        cancelTv.setVisibility(View.GONE);
        dividerLine.setVisibility(View.GONE);
    }

    public void setImage(int resId) {
        iconIv.setImageResource(resId);
        iconIv.setVisibility(View.VISIBLE);
    }

    public void setImageResource(int resId) {
        setImage(resId);
    }

    public void setMessage(String message) {
        messageTv.setText(message);
    }
}
