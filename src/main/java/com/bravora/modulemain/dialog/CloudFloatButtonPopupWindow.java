package com.bravora.modulemain.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bravora.modulemain.R;

/**
 * The alert list's floating cloud button (type 0: buy, 1: renew) over the list: a text that opens
 * the store and a close mark. changeShowStatus hides it while the list scrolls.
 */
public class CloudFloatButtonPopupWindow extends CloudActionPopupWindow {
    private final int type;
    private final boolean freeTrial;
    private TextView infoTv;

    public CloudFloatButtonPopupWindow(int type, Activity context, View baseView, boolean freeTrial) {
        super(context, baseView);
        this.type = type;
        this.freeTrial = freeTrial;
        infoTv.setText(context.getString(type == 1 ? R.string.alert_cloud_renew : freeTrial
                ? R.string.message_alert_picture_free_trial : R.string.message_alert_picture_try_now));
    }

    @Override
    protected void initRootView() {
        LinearLayout layout = new LinearLayout(context);
        infoTv = new TextView(context);
        TextView closeTv = new TextView(context);
        closeTv.setText("\u00d7");
        layout.addView(infoTv);
        layout.addView(closeTv);
        infoTv.setOnClickListener(v -> {
            if (layoutClickListener != null) {
                layoutClickListener.onActionClick(v);
            }
        });
        closeTv.setOnClickListener(v -> {
            if (layoutClickListener != null) {
                layoutClickListener.onCloseClose(v);
            }
        });
        root = layout;
    }

    public void setFloatInfoText(String text) {
        infoTv.setText(text);
    }

    /** Shows (true) or hides the button without dismissing the window. */
    public void changeShowStatus(boolean show) {
        root.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
    }
}
