/*
 * Builds the renew banner's content as a row of two texts: the renew action and a close mark. It
 * hands the row to CloudActionPopupWindow through root, and both taps are reported to the parent's
 * layoutClickListener.
 */
package com.bravora.modulemain.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bravora.modulemain.R;

/**
 * The alert list's banner that asks to renew the expired cloud storage, with a close mark.
 */
public class RenewCloudBannerPopupWindow extends CloudActionPopupWindow {

    public RenewCloudBannerPopupWindow(Activity context, View baseView) {
        super(context, baseView);
    }

    @Override
    protected void initRootView() {
        LinearLayout layout = new LinearLayout(context);
        TextView actionTv = new TextView(context);
        actionTv.setText(R.string.alert_cloud_renew);
        TextView closeTv = new TextView(context);
        closeTv.setText("\u00d7");
        layout.addView(actionTv);
        layout.addView(closeTv);
        // The listener is read at tap time, not when wiring, so one set after initRootView still
        // gets clicks. With none set, a tap does nothing.
        actionTv.setOnClickListener(v -> {
            if (layoutClickListener != null) {
                layoutClickListener.onActionClick(v);
            }
        });
        // The close mark reports through onCloseClose, separately from onActionClick.
        closeTv.setOnClickListener(v -> {
            if (layoutClickListener != null) {
                layoutClickListener.onCloseClose(v);
            }
        });
        // Hands the finished row to the base class as its root view.
        root = layout;
    }
}
