/*
 * Replaces MessageDialog's default button listeners. Confirm only calls the callback and leaves
 * the dialog open for it to close, while cancel dismisses first and then calls the callback. The
 * setters fill the icon, title, message and button texts, and make the icon and title visible when
 * they are set. The callback is read at click time, so it may be set after construction.
 */
package com.bravora.commonutils.dialog;

import android.content.Context;
import android.view.View;

/**
 * The share tip: icon, title, content, and confirm / cancel that go to the callback (confirm
 * leaves closing to it, cancel closes).
 */
public class ShareTipsDialog extends MessageDialog {

    private DialogCallback mCallback;

    public ShareTipsDialog(Context context) {
        super(context);
        confirmTv.setOnClickListener(v -> {
            // Without a callback, a confirm click does nothing, and the dialog does not close
            // either.
            if (mCallback != null) {
                mCallback.onConfirm();
            }
        });
        cancelTv.setOnClickListener(v -> {
            dismiss();
            if (mCallback != null) {
                mCallback.onCancel();
            }
        });
    }

    public void setIcon(int resId) {
        iconIv.setImageResource(resId);
        iconIv.setVisibility(View.VISIBLE);
    }

    public void setTitleText(String title) {
        titleTv.setText(title);
        // The title is shown only once a title is set.
        titleTv.setVisibility(View.VISIBLE);
    }

    public void setContentText(String content) {
        messageTv.setText(content);
    }

    public void setConfirmText(String text) {
        confirmTv.setText(text);
    }

    public void setCancelText(String text) {
        cancelTv.setText(text);
    }

    public void setCallback(DialogCallback callback) {
        mCallback = callback;
    }

    public interface DialogCallback {
        void onConfirm();

        default void onCancel() {
        }
    }
}
