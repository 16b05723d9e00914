/*
 * Turns a MessageDialog into a one-button tip by hiding the confirm button and its divider. The
 * remaining cancel button still closes the dialog through MessageDialog's default listener. The
 * Builder creates the dialog at once and writes each setting straight into its views, and each
 * setter returns the same Builder, so calls can be chained in any order before show displays the
 * dialog and returns it.
 */
package com.bravora.commonutils.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

/**
 * A tip dialog built step by step: title, content and one (negative) button that closes it.
 */
public class MaterialTipDialog extends MessageDialog {

    public MaterialTipDialog(Context context) {
        super(context);
        confirmTv.setVisibility(View.GONE);
        dividerLine.setVisibility(View.GONE);
    }

    public static class Builder {
        private final MaterialTipDialog dialog;

        public Builder(Context context) {
            dialog = new MaterialTipDialog(context);
        }

        public Builder title(CharSequence title) {
            dialog.titleTv.setText(title);
            // The title is made visible here, so a given title shows whatever visibility the
            // layout starts with.
            dialog.titleTv.setVisibility(View.VISIBLE);
            return this;
        }

        public Builder titleColor(int color) {
            dialog.titleTv.setTextColor(color);
            return this;
        }

        public Builder content(CharSequence content) {
            dialog.messageTv.setText(content);
            return this;
        }

        public Builder contentCentered(boolean centered) {
            // START rather than LEFT, so the text follows right-to-left layouts.
            dialog.messageTv.setGravity(centered ? Gravity.CENTER : Gravity.START);
            return this;
        }

        public Builder negativeText(CharSequence text) {
            dialog.cancelTv.setText(text);
            return this;
        }

        public Builder negativeTextColor(int color) {
            dialog.cancelTv.setTextColor(color);
            return this;
        }

        public MaterialTipDialog show() {
            // The Builder keeps its dialog, so calling show again shows the same instance.
            dialog.show();
            return dialog;
        }
    }
}
